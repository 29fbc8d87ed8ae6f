// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.widget.common.clearedittext;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tuya.smart.widget.TYEditText;

/** A text field with a clear button; here the field alone. */
public class TYCommonClearEditText extends FrameLayout {
    private final TYEditText editText;

    public TYCommonClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new TYEditText(context, null);
        editText.setSingleLine();
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TYEditText getEditText() {
        return editText;
    }

    public String getEditTextContent() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public void setEditTextStr(String text) {
        if (!getEditTextContent().equals(text)) editText.setText(text);
    }

    public void addEditTextChangedListener(TextWatcher watcher) {
        editText.removeTextChangedListener(watcher);
        editText.addTextChangedListener(watcher);
    }
}
