/*
 * Hosts two fragments in one container and switches between a points-voucher list and a coupon
 * list from a drop-down under the title. The type field tracks which list is shown. In coupon mode
 * the right-hand "添加" button opens a dialog for entering a code, which is redeemed on a background
 * thread. On success the dialog closes and a RefreshBus(true) event is posted on the default
 * EventBus.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.eventbus.RefreshBus;
import com.fennotec.pontexlife.module.service.coupon.ObtainCouponService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CouPonDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 *  我的优惠券
 */

public class NewCouponAty extends NewBaseAty{
    LinearLayout btnLeft;
    TextView tvTitle;
    TextView textRight;
    /**
     * This field holds the R.id.fragment container that fragment transactions replace into.
     */
    FrameLayout fragment;
    LinearLayout layoutDown;
    TextView name;
    ImageView logistics;
    /**
     * Both fragments are created once in initView and reused, so each switch puts the stored
     * instance back rather than a new one.
     */
    private Fragment InFragment, CouFragment;
    private CouPonDialog couPonDialog;
    /**
     * 1 means the points-voucher fragment is shown and 2 means the coupon fragment. The name item
     * always shows the label of the other option.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_cou);
        ButterKnife.bind(this);
        // initView is called explicitly here, after binding, because it needs the bound views.
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("积分券");
        logistics.setVisibility(View.VISIBLE);
        logistics.setImageResource(R.drawable.ic_help);
        Drawable price = getResources().getDrawable(R.drawable.ic_down);
        // setCompoundDrawables uses the drawable's bounds as given, so they must be set first.
        // Here the arrow is 16 by 8 pixels.
        price.setBounds(0, 0, 16, 8);
        tvTitle.setCompoundDrawables(null, null, price, null);
        tvTitle.setCompoundDrawablePadding(5);
        InFragment = new NewIntelFrg();
        CouFragment = new NewCouponFrg();
        shitFragment(InFragment);
    }

    /**
     * Dispatches clicks by view id. Tapping the title opens the drop-down, tapping the drop-down
     * background closes it, and the name item switches lists.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                layoutDown.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_down:
                layoutDown.setVisibility(View.GONE);
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                initDialog();
                break;
            case R.id.name:
                // Starting from type 1: name reads "积分券", the title reads "优惠券", the add button
                // shows, the help icon hides, type becomes 2, and the coupon fragment replaces the
                // points one.
                if (type == 1) {
                    name.setText("积分券");
                    tvTitle.setText("优惠券");
                    textRight.setText("添加");
                    textRight.setVisibility(View.VISIBLE);
                    logistics.setVisibility(View.GONE);
                    type = 2;
                    shitFragment(CouFragment);
                } else {
                    name.setText("优惠券");
                    tvTitle.setText("积分券");
                    logistics.setVisibility(View.VISIBLE);
                    textRight.setVisibility(View.GONE);
                    type = 1;
                    shitFragment(InFragment);
                }
                // The drop-down is hidden after either switch.
                layoutDown.setVisibility(View.GONE);
                break;
        }
    }

    private void initDialog() {
        couPonDialog = new CouPonDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couPonDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SystemUtils.isEmpty(couPonDialog.getEdit())) {
                    ObtainCoupon(NDSharedPref.getOwnerid(), couPonDialog.getEdit());
                } else {
                    NDToast.showToast("请输入优惠券码");
                }
            }
        });
        couPonDialog.show();
    }

    /**
     * Replaces whatever fragment is in the container with the given one. commit only schedules the
     * transaction, so it is applied later on the main thread.
     */
    private void shitFragment(Fragment fragment) {
        FragmentTransaction bt = getSupportFragmentManager().beginTransaction();
        bt.replace(R.id.fragment, fragment);
        bt.commit();
    }

    private void ObtainCoupon(String UserId, String CouponCode) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return ObtainCouponService.getObtainCoupon(UserId, CouponCode);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                dismissLoading();
                if (SystemUtils.validateData(returnMessageBean, NewCouponAty.this)) {
                    if (returnMessageBean.getRetCode().equals("0")) {
                        couPonDialog.dismiss();
                        // The refresh event is posted only for retCode "0". Other results leave
                        // the dialog open.
                        EventBus.getDefault().post(new RefreshBus(true));
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
