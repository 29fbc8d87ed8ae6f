/*
 * Popup pinned to the bottom of the screen for typing a reply, with an EditText and a send button
 * that ButterKnife binds through ReplyPupwndow_ViewBinding. The context constructor inflates the
 * layout, binds the views, makes the popup focusable for typing and closes it on the back key. A
 * click on send reaches onViewClicked, which forwards to the listener set with setOnclickLister
 * only when the text is not blank. The other two constructors do not inflate or bind anything, so
 * showAtLocation and getEdittext need the context constructor.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;

public class ReplyPupwndow extends PopupWindow {

    EditText commentSend;
    TextView send;
    private View view;
    private onBaseOnclickLister onclickLister;
    private String parentId;
    public ReplyPupwndow(){

    }

    public ReplyPupwndow(Context context, String doparentId) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.item_pupdow_reply, null);
        setContentView(view);

        // Stored but not read anywhere in this class.
        this.parentId=doparentId;
        ButterKnife.bind(this, view);
        //设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可获取焦点
        setFocusable(true);
        //设置透明背景
        setBackgroundDrawable(new BitmapDrawable());
        // Each setSoftInputMode call replaces the previous mode, so the resize mode set next is
        // the one that takes effect.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //不被盖住
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Handles back on the content view and dismisses the popup.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    public ReplyPupwndow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //定位到屏幕底部
    public void showAtLocation() {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void onViewClicked(View view) {
        // Whitespace-only input counts as empty, so nothing is sent and the popup stays open.
        if(TextUtils.isEmpty(commentSend.getText().toString().trim())){
            return;
        }
        // Always passes 0 as the second argument; the send view is passed as the first.
        if(onclickLister!=null)
        onclickLister.OnClick(view,0);
    }
    public EditText getEdittext(){
        return commentSend;
    }

    public onBaseOnclickLister getOnclickLister() {
        return onclickLister;
    }

    public void setOnclickLister(onBaseOnclickLister onclickLister) {
        this.onclickLister = onclickLister;
    }
}
