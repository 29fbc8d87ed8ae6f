// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.uispecs.component.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** A dialog built from a title part and a footer of confirm and cancel buttons. */
public class FamilyDialog {
    private final Builder builder;

    private FamilyDialog(Builder builder) {
        this.builder = builder;
    }

    public void show(Context context) {
        FooterConfirmAndCancelManager footer = builder.footer;
        new AlertDialog.Builder(context).setMessage(builder.title.title).setCancelable(builder.cancelable)
                .setPositiveButton(footer.confirm, (d, w) -> footer.listener.onConfirm(null))
                .setNegativeButton(footer.cancel, (d, w) -> footer.listener.onCancel(null))
                .show();
    }

    public static final class Builder {
        private TitleManager title;
        private FooterConfirmAndCancelManager footer;
        private boolean cancelable = true;

        public static Builder create() {
            return new Builder();
        }

        public Builder TitleBuild(TitleManager title) {
            this.title = title;
            return this;
        }

        public Builder FooterBuild(FooterConfirmAndCancelManager footer) {
            this.footer = footer;
            return this;
        }

        public Builder CancelBuild(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public FamilyDialog build() {
            return new FamilyDialog(this);
        }
    }
}
