// Stand-in for XPopup (com.lxj.xpopup), not served: builds the popups the app asks for; each shows as
// a plain Dialog and its buttons call back.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.ListPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return apply(new ConfirmPopupView(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel));
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence hint, OnInputConfirmListener listener) {
            return apply(new InputConfirmPopupView(context, title, hint, listener));
        }

        public ListPopupView asBottomList(CharSequence title, String[] items, OnSelectListener listener) {
            return apply(new ListPopupView(context, title, items, null, listener));
        }

        /**
         * The builder's atView is passed on, but the list still shows as a plain dialog and is not
         * placed beside that view as in XPopup.
         */
        public ListPopupView asAttachList(String[] items, int[] iconIds, OnSelectListener listener) {
            return apply(new ListPopupView(context, null, items, iconIds, listener));
        }

        private <T extends BasePopupView> T apply(T popup) {
            popup.setOptions(dismissOnBackPressed, dismissOnTouchOutside, atView);
            return popup;
        }
    }
}
