// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.widget.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

/** The kit's message dialog: a title, a message placed by its gravity and one confirm button. */
public class TYCommonDialog {
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private int messageGravity = android.view.Gravity.CENTER;
        private String positive;
        private boolean dismissOnTouchOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            messageGravity = gravity;
            return this;
        }

        public Builder setPositiveButton(String text) {
            positive = text;
            return this;
        }

        public Builder setDismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(positive, null).create();
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            dialog.show();
            TextView text = dialog.findViewById(android.R.id.message);
            if (text != null) text.setGravity(messageGravity);
            return dialog;
        }
    }
}
