/*
 * Confirm-or-cancel dialog. The constructors and chained setters only store strings; initView
 * copies them into the layout when onCreate runs. Because of this, the setters take effect only if
 * called before the dialog is first shown. Both buttons dismiss the dialog and report the choice
 * to OnCloseListener, true for confirm and false for cancel. The confirm click is skipped when
 * ButtonUtils.isFastDoubleClick reports true.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.utils.ButtonUtils;

/**
 * 描述：弹框
 */

public class CommomDialog extends Dialog implements View.OnClickListener {

    private String content;
    private OnCloseListener listener;
    private String positiveName;
    private String negativeName;
    private String title;
    private String titlename;
    private TextView titleTxt;
    private TextView titleName;
    private Context mContext;
    private TextView contentTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    /**
     * Receives the dialog and whether confirm was pressed.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog(Context context) {
        super(context);
        mContext=context;
    }

    public CommomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public CommomDialog(Context context, int themeResId, String titlename, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.titlename = titlename;
        this.content = content;
        this.listener = listener;
    }

    protected CommomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * Overloads Dialog.setTitle for a String argument. It only stores the text, which appears in
     * tv_title when onCreate runs, and only if non-empty.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comon_dialog_layout);
        // Outside touches are ignored, so a stray tap cannot close the dialog without reaching the
        // listener.
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.tv_title);
        titleName = (TextView) findViewById(R.id.titlename);
        contentTxt = (TextView) findViewById(R.id.tv_hite);
        submitTxt = (TextView) findViewById(R.id.bt_common_sure);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.bt_common_cancel);
        cancelTxt.setOnClickListener(this);
        // content and titlename are applied even when null. The button labels and title keep the
        // layout's text unless a non-empty value was stored.
        contentTxt.setText(content);
        titleName.setText(titlename);
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_common_cancel:
                // Cancel dismisses before notifying, so the listener receives an already dismissed
                // dialog.
                dismiss();
                if (listener != null) {
                    listener.onClick(this, false);
                }
                break;
            case R.id.bt_common_sure:
                // When isFastDoubleClick reports true for the confirm id, the click returns early:
                // the dialog stays open and the listener is not called.
                if (ButtonUtils.isFastDoubleClick(R.id.bt_common_sure)) return;
                dismiss();
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
        }
    }
}
