/*
 * Parking payment screen. It shows the payment record link, keeps a quantity counter in count that
 * starts at 1 and mirrors it into tv_number, and opens a bottom payment dialog when tv_payment is
 * tapped. click(View) dispatches every bound tap by view id. The dialog is built on first use and
 * then reused; its pay button dismisses it and opens ConfirmpaymentActivity, and its cancel button
 * only dismisses it.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

public class ParkingpaymentActivity extends NewBaseAty {

    @BindView(R.id.tv_paymentrecord)
    TextView tv_paymentrecord;
    @BindView(R.id.tv_addmycar)
    TextView tv_addmycar;
    @BindView(R.id.tv_number)
    TextView tv_number;

    /**
     * Quantity shown in tv_number. It starts at 1, and the reduce button never takes it below 1.
     */
    int count = 1;

    private Dialog mShareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_parkingpayment);
        ButterKnife.bind(this);

        initView();


    }

    @Override
    protected void initView() {
        // tv_paymentrecord is made visible and tv_addmycar is relabelled for this screen. Both
        // views must already be bound by ButterKnife.bind above.
        tv_paymentrecord.setVisibility(View.VISIBLE);
        tv_addmycar.setText("停车缴费");
    }

    public void click(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_paymentrecord:

                intent.setClass(this, PaymentrecordActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_number:

                // Taps on the number itself are bound but do nothing.
                break;
            case R.id.iv_reduce:  //减

                // Example: at count 2 the pre-decrement shows 1. At count 1 the text is rewritten
                // as 1 and count stays unchanged.
                if (count > 1) {
                    tv_number.setText("" + (--count));
                } else {
                    tv_number.setText("" + count);

                }

                break;
            case R.id.iv_plus:  //加

                // No upper bound is applied; each tap adds one and shows the new value.
                tv_number.setText("" + (++count));

                break;
            case R.id.tv_payment:

                showDialog();

                break;

        }

    }

    /*
     * 功能:显示缴费的弹出框
     */
    private void showDialog() {
        // The dialog is created once and kept in mShareDialog, so later taps show the same
        // instance.
        if (mShareDialog == null) {
            initShareDialog();
        }
        mShareDialog.show();
        // Applied after show(), on every display, with the fraction 0.8.
        setDialogWindowAttr(mShareDialog, 0.8);

    }

    /*
     * 功能:初始化缴费弹出框
     */
    @SuppressLint("InflateParams")
    private void initShareDialog() {
        mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        // Touching outside does not close the dialog, but the back key still can, because it stays
        // cancelable.
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.share_animation);  //添加动画
        View view = View.inflate(this, R.layout.paymentdialog, null);

        view.findViewById(R.id.iv_gotopay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the dialog is showing. It dismisses the dialog first, then
                // starts ConfirmpaymentActivity.
                if (null != mShareDialog && mShareDialog.isShowing()) {

                    mShareDialog.dismiss();

                    Intent intent = new Intent();
                    intent.setClass(ParkingpaymentActivity.this,ConfirmpaymentActivity.class);
                    startActivity(intent);
                }
            }
        });

        view.findViewById(R.id.tv_cancellation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mShareDialog && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });

        // The content view is set on the window directly. The window is then stretched to full
        // width, with its height sized to the content.
        window.setContentView(view);
        //设置dialog大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

    }

}
