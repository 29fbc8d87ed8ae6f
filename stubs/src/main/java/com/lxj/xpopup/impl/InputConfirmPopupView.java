// Stand-in for XPopup (com.lxj.xpopup), not served: a confirm popup with a text field; confirm hands
// on the text entered.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {

    private EditText editText;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence hint, OnInputConfirmListener listener) {
        super(context, title, null, null, null, null, null, false);
        getConfirmTextView().setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm(editText.getText().toString());
        });
        editText = new EditText(context);
        editText.setHint(hint);
        body.addView(editText, 1);
    }

    public EditText getEditText() {
        return editText;
    }
}
