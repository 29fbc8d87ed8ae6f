/*
 * Dialog with a title, a text input and confirm and cancel buttons. All of it is built in the
 * themeResId constructor, which the other constructors reach through this with
 * R.style.LoadingDialogStyle. The chained setters change the title, hint and button labels
 * directly on the inflated views, so they work before or after showing. setMaxnum, getEdit,
 * setEdit and setSelectionStart act on the input. Cancel dismisses and then calls its listener;
 * confirm only calls its listener and leaves closing to the caller.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotec.pontexlife.R;

/**
 * 描述：公用弹窗
 */

public class CouPonDialog extends Dialog implements View.OnClickListener {

    private View mContentView;

    private View.OnClickListener mCancelListener;
    private View.OnClickListener mEnsureListener;
    private EditText editText;

    public CouPonDialog(Context context) {
        this(context, R.style.LoadingDialogStyle);
    }

    /**
     * Both listeners are assigned after this returns. Either may stay null, and onClick then skips
     * it.
     */
    public CouPonDialog(Context context, View.OnClickListener mCancelListener, View.OnClickListener mEnsureListener) {
        this(context, R.style.LoadingDialogStyle);
        this.mCancelListener = mCancelListener;
        this.mEnsureListener = mEnsureListener;
    }

    public CouPonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflating in the constructor, not in onCreate, lets every setter reach the views as soon
        // as the dialog object exists.
        mContentView = getLayoutInflater().inflate(R.layout.dialog_coupon, null);
        mContentView.findViewById(R.id.dialog_ensure_btn).setOnClickListener(this);
        mContentView.findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
        editText= (EditText) mContentView.findViewById(R.id.edittext);
        // mTextWatcher is a field initialiser, so it has already run and is non-null when this
        // constructor body executes.
        editText.addTextChangedListener(mTextWatcher);
        TextView  textnum= (TextView) mContentView.findViewById(R.id.textnum);


        setContentView(mContentView);

    }

    public CouPonDialog setHint(String hint){
        editText.setHint(hint);
        return this;
    }

    /**
     * Replaces all existing filters with one LengthFilter, so input is cut at maxnum characters;
     * maxnum 50 stops typing after 50. Any filters set earlier are dropped.
     */
    public void setMaxnum(int maxnum){
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxnum)});
    }

    /**
     * Returns the text with leading and trailing whitespace removed, for example "  ab " gives
     * "ab".
     */
    public String getEdit(){
        return  editText.getText().toString().trim();
    }

    public void setEdit(String edit){
        editText.setText(edit);
    }

    /**
     * start must lie within the current text length, otherwise EditText.setSelection throws
     * IndexOutOfBoundsException.
     */
    public void setSelectionStart(int start){
        editText.setSelection(start);
    }

    public CouPonDialog setDialogTitle(String title) {
        ((TextView) mContentView.findViewById(R.id.dialog_title_txt)).setText(title);
        return this;
    }

    public CouPonDialog setDialogTitle(int resId) {
        ((TextView) mContentView.findViewById(R.id.dialog_title_txt)).setText(resId);
        return this;
    }

    public CouPonDialog setPositiveBtnText(int resId) {
        ((TextView) mContentView.findViewById(R.id.dialog_ensure_btn)).setText(resId);
        return this;
    }

    public CouPonDialog setPositiveBtnText(String txt) {
        ((TextView) mContentView.findViewById(R.id.dialog_ensure_btn)).setText(txt);
        return this;
    }
    public CouPonDialog setNegativeBtnText(String txt) {
        ((TextView) mContentView.findViewById(R.id.dialog_cancel_btn)).setText(txt);
        return this;
    }
    /**
     * 监听事件
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        // Holds the text passed most recently to onTextChanged.
        private CharSequence temp;

        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel_btn:
                this.dismiss();
                if (mCancelListener != null) {
                    mCancelListener.onClick(v);
                }
                break;
            // Confirm does not dismiss, so the dialog stays open unless mEnsureListener closes it.
            // With a null listener, the tap has no effect.
            case R.id.dialog_ensure_btn:
                if (mEnsureListener != null) {
                    mEnsureListener.onClick(v);
                }
                break;
        }
    }

}
