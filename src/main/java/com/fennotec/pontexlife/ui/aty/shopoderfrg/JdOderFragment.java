/*
 * Shows a layout with one button. Clicking go_jd_oder asks the Kepler SDK's web view service to
 * open its order-list page, passing a fixed label string. The view is bound with ButterKnife in
 * onCreateView, and the BaseFragment lifecycle hooks are left empty.
 */
package com.fennotec.pontexlife.ui.aty.shopoderfrg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

/**
 * 悦享特供 tab of ShopOderAty: the user's JD orders, opened in the Kepler web view service.
 */
public class JdOderFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView.
     */
    TextView goJdOder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_jd_oder, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    public void onClick(View v) {
        if (v.getId() == R.id.go_jd_oder) {
            try {
                // KeplerBufferOverflowException is a checked exception of this call. It is only
                // printed, so a failure leaves the user on this tab with no message.
                KeplerApiManager.getWebViewService().openOrderListWebViewPage("第三方自定义统计6");
            } catch (KeplerBufferOverflowException e) {
                e.printStackTrace();
            }
        }
    }
}
