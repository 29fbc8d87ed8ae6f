// Stand-in for XPopup (com.lxj.xpopup), not served: title, content and cancel/confirm buttons;
// a button dismisses the popup and calls its listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    protected final LinearLayout body;
    private final TextView titleView;
    private final TextView contentView;
    private final Button cancelButton;
    private final Button confirmButton;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirm, OnCancelListener cancel, boolean isHideCancel) {
        super(context);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        contentView = new TextView(context);
        contentView.setText(content);
        // Spans in the content (links) stay tappable.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        body.addView(titleView);
        body.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText(cancelText == null ? "取消" : cancelText);
        cancelButton.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(v -> {
            dismiss();
            if (cancel != null) cancel.onCancel();
        });
        confirmButton = new Button(context);
        confirmButton.setText(confirmText == null ? "确定" : confirmText);
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (confirm != null) confirm.onConfirm();
        });
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        body.addView(buttons);
        // Views are built in code and getImplLayoutId stays 0, so addInnerContent inflates
        // nothing; XPopup's confirm popup inflates its own layout.
        addView(body);
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public Button getCancelTextView() {
        return cancelButton;
    }

    public Button getConfirmTextView() {
        return confirmButton;
    }
}
