/*
 * Root of the loaded configuration: the feedback email used by Ciojet's rate dialog, plus the ad,
 * link and image groups the activities read through getters.
 */
package ta.ye.ta.nelyh;

class Settings {
    private String Metrika, Email;
    private AdMob AdMob;
    private Links Links;
    private Images Images;

    public String getEmail() {
        return Email;
    }

    public String getMetrika() {
        return Metrika;
    }

    public AdMob getAd() {
        return AdMob;
    }

    public Links getLinks() {
        return Links;
    }

    public Images getImages() {
        return Images;
    }
}
