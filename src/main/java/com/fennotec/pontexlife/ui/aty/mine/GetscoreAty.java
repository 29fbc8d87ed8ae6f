/*
 * Screen for earning points: it shows a back button and title, and onClick branches on the clicked
 * view's id. The branches open the sign-in screen, open a web page in WebViewTempAty, or show a
 * CouPonDialog where the user types a redemption code. A non-empty code starts ObtainCoupon, an
 * AsyncTask that shows a loading indicator and calls ObtainCouponService on a worker thread. It
 * then hides the indicator and, when the reply is valid with code "0", closes the dialog and shows
 * a success toast. The couPonDialog field is shared by the click handlers and the task, so it must
 * exist before ObtainCoupon runs.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.service.coupon.ObtainCouponService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.CouPonDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.concurrent.Executors;

/**
 * 获取积分
 */

public class GetscoreAty extends NewBaseAty {

    /**
     * These fields are not assigned in this class; ButterKnife.bind fills them through
     * GetscoreAty_ViewBinding, which is why they are package-visible.
     */
    LinearLayout btnLeft;
    TextView tvTitle;

    Button getsign;
    Button game1;
    Button game2;

    /**
     * A new dialog is built on each game2 click; the task's post step dismisses whichever dialog
     * the field holds at that moment.
     */
    private CouPonDialog couPonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_getscore);
        // bind must follow setContentView because its lookups search the window's views, and
        // initView then relies on the bound fields being non-null.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.getscore));
    }

    public void onClick(View view) {
        // One Intent serves whichever branch navigates; the back and dialog branches leave it
        // unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.getsign:
                intent.setClass(GetscoreAty.this, NewSginAty.class);
                startActivity(intent);
                break;
            case R.id.game1:

                intent.setClass(GetscoreAty.this, WebViewTempAty.class);
                intent.putExtra("tempUrl", "http://app.example:81/wap_web/lucky/luckyPMD.shtml");
                startActivity(intent);

                break;
            case R.id.game2://积分兑换
                couPonDialog = new CouPonDialog(GetscoreAty.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        couPonDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An empty code short-circuits to a toast, so no request is sent and the
                        // dialog stays open.
                        if (!SystemUtils.isEmpty(couPonDialog.getEdit())) {
                            ObtainCoupon(NDSharedPref.getOwnerid(), couPonDialog.getEdit());
                        } else {
                            NDToast.showToast("请输入积分兑换码");
                        }
                    }
                });

                couPonDialog.show();

                break;
        }
    }

    /**
     * 优惠券兑换
     */
    private void ObtainCoupon(final String UserId, final String CouponCode) {
        // executeOnExecutor with a new cached pool runs doInBackground on a worker thread, while
        // onPreExecute and onPostExecute run on the main thread.
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean retVal) {
                super.onPostExecute(retVal);
                dismissLoading();

                // Because of short-circuit evaluation, getRetCode is reached only when
                // validateData returns true; any code other than "0" leaves the dialog open with
                // no success toast.
                if (SystemUtils.validateData(retVal, GetscoreAty.this) && retVal.getRetCode().equals("0")) {
                    couPonDialog.dismiss();
                    NDToast.showToast("恭喜您兑换积分成功!");
                }

            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                // The service call runs here, off the main thread, and its return value is handed
                // unchanged to onPostExecute.
                return ObtainCouponService.getObtainCoupon(UserId, CouponCode);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }
}
