package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Duration;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

/**
 * Small replacement for MaterialStyledDialogs' dialog (the library is not served here). It hands on
 * to material-dialogs' MaterialDialog: the title, the description, the header picture (shown as the
 * dialog's icon), the cancelable flag and both buttons work for real, and each button's callback
 * gets the MaterialDialog that is showing. The buttons leave dismissing to their callbacks.
 */
public class MaterialStyledDialog {

    private final MaterialDialog dialog;

    private MaterialStyledDialog(Builder builder) {
        dialog = builder.builder.build();
        if (builder.darkerOverlay) {
            dialog.getWindow().setDimAmount(0.8f);
        }
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {

        private final MaterialDialog.Builder builder;
        private boolean darkerOverlay;

        public Builder(Context context) {
            builder = new MaterialDialog.Builder(context).autoDismiss(false);
        }

        public Builder setTitle(int title) {
            builder.title(title);
            return this;
        }

        public Builder setDescription(int description) {
            builder.content(description);
            return this;
        }

        /**
         * HEADER_WITH_TITLE is the only style: the header picture above a title.
         */
        public Builder setStyle(Style style) {
            return this;
        }

        public Builder setHeaderDrawable(int drawable) {
            builder.iconRes(drawable);
            return this;
        }

        public Builder withDarkerOverlay(boolean darkerOverlay) {
            this.darkerOverlay = darkerOverlay;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.cancelable(cancelable);
            return this;
        }

        /**
         * The dialog opens with the window's own animation.
         */
        public Builder withDialogAnimation(boolean animate, Duration duration) {
            return this;
        }

        public Builder setPositiveText(int text) {
            builder.positiveText(text);
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            builder.onPositive(callback);
            return this;
        }

        public Builder setNeutralText(int text) {
            builder.neutralText(text);
            return this;
        }

        public Builder onNeutral(MaterialDialog.SingleButtonCallback callback) {
            builder.onNeutral(callback);
            return this;
        }

        public MaterialStyledDialog build() {
            return new MaterialStyledDialog(this);
        }
    }
}
