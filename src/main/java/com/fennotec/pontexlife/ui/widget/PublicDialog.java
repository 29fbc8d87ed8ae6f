/*
 * Dialog over the aty_sgineducation layout that shows one of three panels, chosen by a type code,
 * and sends every handled button click to a single ensure listener. The theme constructor inflates
 * the layout, finds the views and wires the buttons. The three-argument constructor stores the
 * listener and type, then calls setGo to make one panel visible and hide the other two. setMessage
 * and setBtton replace the text of the sgin_no label and the continue button.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.utils.LogUtils;

public class PublicDialog extends Dialog implements View.OnClickListener {

    private View mContentView;
    private TextView start;// 开始答题
    private TextView Continueto;
    private LinearLayout sgingoto;
    private LinearLayout yes;
    private LinearLayout no;
    private TextView sgin_type;
    private View.OnClickListener mEnsureListener;
    private String type;


    public PublicDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContentView = getLayoutInflater().inflate(R.layout.aty_sgineducation, null);
        start = (TextView) mContentView.findViewById(R.id.start_anwser);
        sgingoto = (LinearLayout) mContentView.findViewById(R.id.go_to);
        yes = (LinearLayout) mContentView.findViewById(R.id.sgin_edu_yes);
        no = (LinearLayout) mContentView.findViewById(R.id.sgin_edu_no);
        Continueto = (TextView) mContentView.findViewById(R.id.continue_to);
        sgin_type = (TextView) mContentView.findViewById(R.id.sgin_no);
        mContentView.findViewById(R.id.sgin_yes).setOnClickListener(this);
        start.setOnClickListener(this);
        Continueto.setOnClickListener(this);
        LogUtils.i("chushihua","wwwww");
        setContentView(mContentView);
    }


    public PublicDialog(Context context, View.OnClickListener ensureListener, String types) {
        this(context, R.style.LoadingDialogStyle);
        mEnsureListener = ensureListener;
        this.type = types;
        LogUtils.i("222222",types);
        // types must be non-null, because switching on a null String throws. Values other than
        // "1", "2" and "3" leave all three panels as the layout defines them.
        switch (type) {
            case "1":
                setGo(sgingoto,yes,no);
                break;
            case "2":
                setGo(yes,sgingoto,no);
                break;
            case "3":
                setGo(no,yes,sgingoto);
                break;

        }
    }
    /**
     * Shows the first argument and hides the other two; the parameter names do not match the
     * fields passed in by the caller.
     */
    private void setGo(LinearLayout yes, LinearLayout no, LinearLayout no2) {
        yes.setVisibility(View.VISIBLE);
        no.setVisibility(View.GONE);
        no2.setVisibility(View.GONE);

    }

    public void setMessage(String str) {
        if (sgin_type != null) {
            sgin_type.setText(str);
        }

    }

    public void setBtton(String str) {
        if (Continueto != null) {
            Continueto.setText(str);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.sgin_yes:
                // With no listener set, none of these buttons dismisses the dialog.
                if(mEnsureListener!=null){
                    mEnsureListener.onClick(v);
                    dismiss();
                }
                break;

            case R.id.start_anwser:
                if (mEnsureListener != null) {
                    // Dismisses before calling the listener, while the other two cases call the
                    // listener first and then dismiss.
                    this.dismiss();
                    mEnsureListener.onClick(v);
                }
                break;
            case R.id.continue_to:
                if (mEnsureListener != null){
                    mEnsureListener.onClick(v);
                    this.dismiss();
                }
                break;

        }
    }
}
