/*
 * Wraps an inflated layout holding a text field and two buttons in a dialog. The dialog handles
 * both button clicks itself and then calls the caller's listeners, and the ensure listener can
 * read the trimmed text with getEdit before the dialog decides whether to close.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotec.pontexlife.R;

/**
 * A dialog that asks for one line of text, with a title and 取消 / 确定 buttons; the text is at most
 * DEFAULT_MAX characters unless setMaxnum says otherwise.
 */
public class EditDialog extends Dialog implements View.OnClickListener {

    private static final int DEFAULT_MAX = 20;

    private final View mContentView;
    private final EditText edit;
    private final View.OnClickListener mCancelListener;
    private final View.OnClickListener mEnsureListener;

    public EditDialog(Context context, View.OnClickListener cancelListener, View.OnClickListener ensureListener) {
        super(context, R.style.LoadingDialogStyle);
        mContentView = getLayoutInflater().inflate(R.layout.dialog_edit, null);
        edit = mContentView.findViewById(R.id.dialog_edit_txt);
        mContentView.findViewById(R.id.dialog_ensure_btn).setOnClickListener(this);
        mContentView.findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
        setContentView(mContentView);
        mCancelListener = cancelListener;
        mEnsureListener = ensureListener;
        // Called last so the box starts with the default limit of 20 characters.
        setMaxnum(DEFAULT_MAX);
    }

    public EditDialog setDialogTitle(String title) {
        ((TextView) mContentView.findViewById(R.id.dialog_title_txt)).setText(title);
        return this;
    }

    /** Puts the field's present value into the box. */
    public void setTitle(String text) {
        // A String argument selects this overload over Dialog's CharSequence one, so the window
        // title is left alone and only the box's text changes.
        setEdit(text);
    }

    public void setHint(String hint) {
        edit.setHint(hint);
    }

    public void setMaxnum(int max) {
        // Replaces every filter on the box with a single length limit.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    public void setEdit(String text) {
        edit.setText(text);
    }

    public void setSelectionStart(int index) {
        // The index is clamped to the text length, so an index past the end puts the cursor at the
        // end instead of failing.
        edit.setSelection(Math.min(index, edit.getText().length()));
    }

    public String getEdit() {
        return edit.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // The ensure listener runs before the emptiness check, so it sees the text while the
        // dialog is still showing.
        if (v.getId() == R.id.dialog_ensure_btn) {
            if (mEnsureListener != null) mEnsureListener.onClick(v);
            // An empty box keeps the dialog open for the caller's hint.
            if (!getEdit().isEmpty()) dismiss();
        } else {
            // Cancel closes the dialog first, then notifies the listener.
            dismiss();
            if (mCancelListener != null) mCancelListener.onClick(v);
        }
    }
}
