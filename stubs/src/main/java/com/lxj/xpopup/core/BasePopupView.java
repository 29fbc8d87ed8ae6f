// Stand-in for XPopup (com.lxj.xpopup), not served: a popup is this view shown in a plain Dialog;
// onCreate runs once, on the first show.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    boolean dismissOnBackPressed = true;
    boolean dismissOnTouchOutside = true;
    /**
     * Stored but never read by show, so the popup is not placed against this view.
     */
    View atView;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Applies the builder's options. */
    public void setOptions(boolean dismissOnBackPressed, boolean dismissOnTouchOutside, View atView) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.atView = atView;
    }

    protected void onCreate() {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.setContentView(this);
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        }
        if (!created) {
            created = true;
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
