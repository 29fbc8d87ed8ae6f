/*
 * Builds a modal notice dialog whose layout and buttons depend on which constructor is called: a
 * confirm/cancel notice, a single-button warning, a property prompt, a profile prompt, a
 * confirm/cancel with a checkbox, and a collection submit dialog. All constructors except the one
 * ending in a boolean after two listeners run the theme constructor first, which inflates
 * dialog_notice. The other constructors then inflate their own layout and replace the content
 * view, so mContentView always holds the layout actually shown. Button clicks route through
 * onClick, which switches on the view id, dismisses, and forwards to whichever listener was
 * stored. The chainable setters look up ids in mContentView, so each only works on a layout that
 * contains that view.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.mine.MyinfoAty;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.utils.MessageUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

public class NoticeDialog extends Dialog implements View.OnClickListener {

    private View mContentView;
    private View.OnClickListener mEnsureListener;
    private View.OnClickListener mCancelListener;

    private View.OnClickListener mCheckListener;

    /**
     * Controls whether dialog_cancel_btn is visible; it starts true, so the cancel button shows
     * unless setIsupgrade(false) is called.
     */
    private boolean isupgrade=true;

    public NoticeDialog(Context context) {
        this(context, R.style.LoadingDialogStyle);
    }

    public NoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Base layout; most other constructors inflate a different layout over it, and the views
        // and listeners wired here are dropped with it.
        mContentView = getLayoutInflater().inflate(R.layout.dialog_notice, null);
        mContentView.findViewById(R.id.dialog_ensure_btn).setOnClickListener(this);
        mContentView.findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
        // Reads isupgrade during construction, when it still holds its initial true. Calling
        // setIsupgrade later applies the new visibility to the current layout.
        mContentView.findViewById(R.id.dialog_cancel_btn).setVisibility(isupgrade?View.VISIBLE:View.GONE);

        setContentView(mContentView);
    }

    /**
     * Keeps the dialog_notice layout from the theme constructor and only stores the listeners,
     * which onClick calls after dismissing.
     */
    public NoticeDialog(Context context, View.OnClickListener cancelListener, View.OnClickListener ensureListener) {
        this(context, R.style.LoadingDialogStyle);
        mCancelListener = cancelListener;
        mEnsureListener = ensureListener;
    }

    public NoticeDialog(Context context, View.OnClickListener ensureListener) {
        this(context, R.style.LoadingDialogStyle);

        // Replaces dialog_notice with the warning layout, where only the ensure button is wired,
        // so mCancelListener stays null.
        mContentView = getLayoutInflater()
                .inflate(R.layout.dialog_notice_warn, null);
        mContentView.findViewById(R.id.dialog_ensure_btn).setOnClickListener(this);

        setContentView(mContentView);
        mEnsureListener = ensureListener;

    }

    public NoticeDialog(Context context, String message) {
        this(context, R.style.LoadingDialogStyle);
        // Property prompt whose go_p, no_prompt and exit buttons are handled by the matching cases
        // in onClick.
        mContentView = getLayoutInflater().inflate(R.layout.dialog_property, null);

        ((TextView)mContentView.findViewById(R.id.message)).setText(message);
        mContentView.findViewById(R.id.go_p).setOnClickListener(this);
        mContentView.findViewById(R.id.no_prompt).setOnClickListener(this);
        mContentView.findViewById(R.id.exit).setOnClickListener(this);
        // Touches outside the window do not close this prompt; it only closes through one of its
        // buttons or the back key.
        setCanceledOnTouchOutside(false);
        setContentView(mContentView);
    }

    /**
     * The boolean is never read; it only selects this overload over the single-message property
     * prompt.
     */
    public NoticeDialog(Context context, String message, boolean bbbb) {
        this(context, R.style.LoadingDialogStyle);
        mContentView = getLayoutInflater().inflate(R.layout.dialog_property, null);

        ((TextView)mContentView.findViewById(R.id.message)).setText(message);
        TextView go=(TextView)mContentView.findViewById(R.id.go_p);
        go.setText("完善资料");
        // This button gets its own listener that opens MyinfoAty, so the go_p case in onClick,
        // which opens PropertyActivity, is not used for this prompt.
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), MyinfoAty.class));
                dismiss();
            }
        });
        // Hides the no-prompt option and shows the data view that the plain property prompt leaves
        // in its layout default state.
        mContentView.findViewById(R.id.no_prompt).setVisibility(View.GONE);
        mContentView.findViewById(R.id.data).setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.exit).setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        setContentView(mContentView);
    }

    public NoticeDialog(Context context, View.OnClickListener cancelListener, View.OnClickListener ensureListener, View.OnClickListener checkListener) {
        this(context, R.style.LoadingDialogStyle);

        mContentView = getLayoutInflater()
                .inflate(R.layout.dialog_notice_no, null);
        mContentView.findViewById(R.id.dialog_ensure_btn).setOnClickListener(this);
        mContentView.findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
        // The checkbox click goes through onClick, which stores the checked state but does not
        // dismiss the dialog.
        mContentView.findViewById(R.id.dialog_check).setOnClickListener(this);

        setContentView(mContentView);
        mCancelListener = cancelListener;
        mEnsureListener = ensureListener;
        mCheckListener = checkListener;

    }

    public NoticeDialog(Context context, View.OnClickListener cancelListener, View.OnClickListener sumbitListener, boolean bb) {
        // Calls super directly, so dialog_notice is never inflated for this variant; the flag
        // parameter is not read.
        super(context, R.style.LoadingDialogStyle);

        mContentView = getLayoutInflater()
                .inflate(R.layout.dialog_notice_collection, null);
        mContentView.findViewById(R.id.dialog_ensure_btn).setOnClickListener(this);
        mContentView.findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
        // isupgrade still holds its initial true here, so the cancel button is visible until
        // setIsupgrade(false) is called.
        mContentView.findViewById(R.id.dialog_cancel_btn).setVisibility(isupgrade?View.VISIBLE:View.GONE);
        setContentView(mContentView);
        mCancelListener = cancelListener;
        mEnsureListener = sumbitListener;
    }

    public NoticeDialog setMessage(String string) {
        ((TextView)mContentView.findViewById(R.id.dialog_message_txt)).setText(string);
        return this;
    }
    public NoticeDialog setMessage(int resId) {
        ((TextView)mContentView.findViewById(R.id.dialog_message_txt)).setText(resId);
        return this;
    }

    /**
     * Stores the flag and applies it to the cancel button, if the current layout has one.
     */
    public void setIsupgrade(boolean isupgrade){
        this.isupgrade=isupgrade;
        View cancel = mContentView.findViewById(R.id.dialog_cancel_btn);
        if (cancel != null) {
            cancel.setVisibility(isupgrade?View.VISIBLE:View.GONE);
        }
    }

    public NoticeDialog setMessageGravity(int gravity){
        // Only the value 1 changes anything, setting left gravity; any other value leaves the
        // gravity from the layout.
        if(gravity==1){
            ((TextView)mContentView.findViewById(R.id.dialog_message_txt)).setGravity(Gravity.LEFT);
        }
        return this;
    }

    public NoticeDialog setDialogTitle(String string) {
        ((TextView)mContentView.findViewById(R.id.dialog_title_txt)).setText(string);
        return this;
    }
    public NoticeDialog setDialogTitle(int resId) {
        ((TextView)mContentView.findViewById(R.id.dialog_title_txt)).setText(resId);
        return this;
    }

    public NoticeDialog setPositiveBtnText(int resId) {
        ((TextView)mContentView.findViewById(R.id.dialog_ensure_btn)).setText(resId);
        return this;
    }
    public NoticeDialog setPositiveBtnText(String string) {
        ((TextView)mContentView.findViewById(R.id.dialog_ensure_btn)).setText(string);
        return this;
    }
    public NoticeDialog setNegativeBtnText(String string) {
        ((TextView)mContentView.findViewById(R.id.dialog_cancel_btn)).setText(string);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ensure_btn:
                // The dialog is dismissed before the listener runs, so the listener always sees an
                // already dismissed dialog; the cancel case keeps the same order.
                this.dismiss();
                if (mEnsureListener != null) {
                    mEnsureListener.onClick(v);
                }
                break;
            case R.id.go_p:
                getContext().startActivity(new Intent(getContext(), PropertyActivity.class));
                dismiss();
                break;
            case R.id.dialog_cancel_btn:
                this.dismiss();
                if (mCancelListener != null) {
                    mCancelListener.onClick(v);
                }
                break;
            case R.id.no_prompt:
                // Calls MessageUtils.notMonth before closing, so choosing no-prompt has an effect
                // beyond dismissing.
                MessageUtils.notMonth();
                dismiss();
                break;
            case R.id.exit:
                dismiss();
                break;
            // The caller's check listener runs first, then the current checked state is saved to
            // NDSharedPref; the dialog stays open.
            case R.id.dialog_check:
                if (mCheckListener != null) {
                    mCheckListener.onClick(v);
                }
                CheckBox dialog_check = (CheckBox) mContentView.findViewById(R.id.dialog_check);
                if (dialog_check.isChecked()) {
                    NDSharedPref.saveIsOpentofHint(true);
                } else {
                    NDSharedPref.saveIsOpentofHint(false);
                }


                break;

            default :
                break;
        }
    }
}
