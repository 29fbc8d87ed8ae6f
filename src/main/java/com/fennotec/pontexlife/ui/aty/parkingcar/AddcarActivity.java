/*
 * Screen for entering a car number in six separate boxes, with a confirm button that opens a chain
 * of two dialogs. Taps on the back button and the confirm layout arrive in click(). The confirm
 * tap shows the first dialog. Tapping that dialog's verification image dismisses it and shows the
 * second dialog. Both dialogs are built on first use and kept in fields, so later taps reuse the
 * same instances. The confirm background starts as the unfilled drawable and switches to the
 * filled one only when every box has text.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

import java.util.List;

public class AddcarActivity extends NewBaseAty {

    @BindView(R.id.ll_carnum)
    LinearLayout ll_carnum;
    @BindView(R.id.ll_button)
    LinearLayout ll_button;
    @BindView(R.id.tv_paymentrecord)
    TextView tv_paymentrecord;
    /**
     * Six entry boxes in layout order; isSdd walks them in this order and stops at the first empty
     * one.
     */
    @BindViews({R.id.et_onenum, R.id.et_twonum,R.id.et_threenum,R.id.et_fournum,R.id.et_fivenum,R.id.et_sixnum})
    List<EditText> editTexts;
    /**
     * Built by initShareDialog on the first confirm tap and reused afterwards.
     */
    private Dialog mShareDialog;
    /**
     * Built only when the verification image is tapped while the first dialog is showing.
     */
    private Dialog mShareDialogEx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_addcar);
        // Binding must come before initView, which dereferences the bound views right away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tv_paymentrecord.setVisibility(View.GONE);
        // Sets the button background from the text the boxes hold when the layout starts.
        isSdd();
    }

    /**
     *判断确认按钮颜色
     */
    private void isSdd() {
        // Starts from the unfilled drawable so that an early return leaves it in place; only if no
        // box is empty does the loop fall through to the filled drawable. Example: boxes one to
        // three filled and box four empty returns at index 3.
        ll_button.setBackground(getResources().getDrawable(R.drawable.shape_confirmadd));
        for (int i = 0; i < editTexts.size() ; i++) {
            if (editTexts.get(i).getText().toString().equals("")) {
                ll_button.setBackground(getResources().getDrawable(R.drawable.shape_confirmadd));
                return;
            }
        }
        ll_button.setBackground(getResources().getDrawable(R.drawable.shape_trueconfirmadd));
    }

    /**
     * Receives the taps that the binding's listeners forward; ll_button is the last case, so its
     * missing break lets nothing fall through.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_left:                                //返回
                finish();
                break;
            case R.id.ll_button:
                showDialog();
        }
    }

    /**
     * Width and position are reapplied on each display, after show().
     */
    private void showDialog() {
        if (mShareDialog == null) {
            initShareDialog();
        }
        //显示dialog
        mShareDialog.show();
        //设置dialog的宽和位置
        setDialogWindowAttr(mShareDialog, 0.8);
    }

    private void initShareDialog() {
        mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        // The first dialog ignores touches outside it but can still be closed with back.
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_animation);//设置窗口弹出动画
        // Inflated with a null root because the view is handed to the dialog window, not to a
        // parent.
        View view = View.inflate(this, R.layout.dialog, null);
        view.findViewById(R.id.iv_verification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard stops a tap on an already dismissed dialog from opening the second
                // one.
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                    if (mShareDialogEx == null) {
                        initSShareDialog();
                    }
                    mShareDialogEx.show();
                    //设置dialog的宽和位置
                    setDialogWindowAttr(mShareDialogEx, 0.5);
                }
            }
        });
        window.setContentView(view);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window is full width and as tall as
        // its content.
        window.setLayout(-1, -2);
    }

    private void initSShareDialog() {
        mShareDialogEx = new Dialog(this, R.style.dialog_bottom_full);
        // Unlike the first dialog, this one closes when touched outside.
        mShareDialogEx.setCanceledOnTouchOutside(true);
        mShareDialogEx.setCancelable(true);
        Window window = mShareDialogEx.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_animation);//设置窗口弹出动画
        View view = View.inflate(this, R.layout.addsuccessdialog, null);
        window.setContentView(view);
        window.setLayout(-1, -2);
    }
}
