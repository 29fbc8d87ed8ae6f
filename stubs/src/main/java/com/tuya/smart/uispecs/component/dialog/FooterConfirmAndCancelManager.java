// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;

/** A family dialog's buttons: cancel and confirm texts and what they do (bold texts are drawn by the kit). */
public class FooterConfirmAndCancelManager {
    final String cancel;
    final String confirm;
    final BooleanConfirmAndCancelListener listener;

    public FooterConfirmAndCancelManager(Context context, String cancel, String confirm, BooleanConfirmAndCancelListener listener) {
        this.cancel = cancel;
        this.confirm = confirm;
        this.listener = listener;
    }

    public void setConfirmBold(boolean bold) {
    }

    public void setCancelBold(boolean bold) {
    }
}
