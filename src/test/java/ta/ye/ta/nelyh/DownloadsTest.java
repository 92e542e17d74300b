/*
 * Tests the download and unpack path end to end against a real local HTTP server, started before
 * and stopped after each test, on the address the settings' links name. A test puts a zip built in
 * memory at a link's path; any other path gets 404, which the app turns into its error toast.
 * Success is judged by the dialog with the expected title and the exact bytes of each unpacked
 * file in the folder the settings name.
 */
package ta.ye.ta.nelyh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Install on Yotyreyedhes, the bonus and the rate dialog on Ciojet, with the zips served on the
 * address that the shipped settings name.
 */
public class DownloadsTest extends Screens {

    /**
     * Response bodies keyed by URL path; each test fills it before the screen asks for the link.
     */
    private final Map<String, byte[]> served = new HashMap<>();
    private Settings settings;
    private HttpServer server;

    @Before
    public void serve() throws IOException {
        // The same settings.json the app ships, so the links and folder the test checks are the
        // ones the app uses.
        try (FileReader reader = new FileReader("src/main/assets/settings.json")) {
            settings = new Gson().fromJson(reader, Settings.class);
        }
        // Only the map link's port is used; the bonus link is answered by the same server, so the
        // bonus tests rely on it naming that port too.
        server = HttpServer.create(new InetSocketAddress("localhost", URI.create(settings.getLinks().getMap()).getPort()), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            // A missing body gets 404 with length -1, meaning no body is sent; a known one is sent
            // with its exact length.
            exchange.sendResponseHeaders(body == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Serves a zip of two files, one in a folder, at the link's path.
     */
    private void serveZip(String link, String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Each entry holds its own name as content, for example map.txt holds the bytes of
            // map.txt, so unpacked can check it without a second table; map/inner.txt has no
            // folder entry, so the app must make the folder itself.
            for (String entry : new String[]{name + ".txt", name + "/inner.txt"}) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(entry.getBytes(StandardCharsets.UTF_8));
            }
        }
        served.put(URI.create(link).getPath(), bytes.toByteArray());
    }

    /**
     * Waits for the dialog with that title, and checks that the zip's files are in the settings'
     * folder.
     */
    private MaterialDialog unpacked(String name, int title) throws IOException {
        // The title is compared with the string resource, so an earlier dialog such as consent
        // does not end the wait.
        waitUntil(() -> dialog() != null && dialog().getTitleView().getText().toString().equals(dialog().getContext().getString(title)));
        File folder = new File(Environment.getExternalStorageDirectory(), settings.getLinks().getUnzip());
        for (String entry : new String[]{name + ".txt", name + "/inner.txt"}) {
            assertArrayEquals(entry.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(folder, entry).toPath()));
        }
        return dialog();
    }

    @Test
    public void installUnpacksTheMapAndGetBonusOpensCiojet() throws IOException {
        serveZip(settings.getLinks().getMap(), "map");
        Yotyreyedhes screen = open(Yotyreyedhes.class, true);
        screen.findViewById(R.id.yuey).performClick();

        // Positive on the success dialog is expected to start Ciojet.
        tap(unpacked("map", R.string.successfully), DialogAction.POSITIVE);
        assertEquals(Ciojet.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedDownloadShowsTheErrorAndNoDialog() {
        Yotyreyedhes screen = open(Yotyreyedhes.class, true);
        screen.findViewById(R.id.yuey).performClick();

        // Nothing is served, so the request gets 404 and unpack fails: the toast shows and no
        // dialog does.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.downloadError), ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
    }

    @Test
    public void videoRewardUnpacksTheBonus() throws Exception {
        serveZip(settings.getLinks().getBonus(), "bonus");
        Ciojet screen = open(Ciojet.class, true);
        // The tap waits until the rewarded video has loaded.
        waitUntil(field(screen, RewardedVideoAd.class)::isLoaded);
        screen.findViewById(R.id.yuey).performClick();

        unpacked("bonus", R.string.successfully);
        assertEquals(screen.getString(R.string.textSuccessInstallBonus), dialog().getContentView().getText().toString());
    }

    @Test
    public void videoTappedBeforeItLoadsPlaysOnceLoaded() throws IOException {
        serveZip(settings.getLinks().getBonus(), "bonus");
        // Built without open, so the tap comes before consent is answered and the video loaded;
        // load then answers consent and the bonus must still arrive.
        Ciojet screen = Robolectric.buildActivity(Ciojet.class).setup().get();
        screen.findViewById(R.id.yuey).performClick();
        load(screen, true);

        unpacked("bonus", R.string.successfully);
    }

    @Test
    public void failedVideoLoadWithATapWaitingStillGrantsTheBonus() throws IOException {
        serveZip(settings.getLinks().getBonus(), "bonus");
        Ciojet screen = Robolectric.buildActivity(Ciojet.class).setup().get();
        screen.findViewById(R.id.yuey).performClick();
        // The early tap brings up a dialog, whose positive button is tapped before the load is
        // made to fail.
        waitUntil(() -> dialog() != null);
        tap(dialog(), DialogAction.POSITIVE);
        // The SDK's part: the video's load fails before it ever loads.
        screen.onRewardedVideoAdFailedToLoad(3);

        unpacked("bonus", R.string.successfully);
    }

    @Test
    public void rateOpensTheStoreOrWritesAnEmail() {
        Ciojet screen = open(Ciojet.class, true);
        screen.findViewById(R.id.jaiyitwo).performClick();
        assertEquals(screen.getString(R.string.buttonRate), dialog().getTitleView().getText().toString());
        tap(dialog(), DialogAction.POSITIVE);
        // Both intents come wrapped in a chooser, so the target is read from EXTRA_INTENT.
        Intent store = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=ta.ye.ta.nelyh"), store.getData());

        // Waits for the first dialog to close so that dialog() then returns the second one.
        waitUntil(() -> dialog() == null);
        screen.findViewById(R.id.jaiyitwo).performClick();
        tap(dialog(), DialogAction.NEUTRAL);
        Intent email = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The email address is URI-encoded and the subject uses %20 for its spaces.
        assertEquals("mailto:" + Uri.encode(settings.getEmail()) + "?subject=Suggestions%20for%20improvement", email.getDataString());
    }
}
