/*
 * Result screen after an activity sign-up. It sets the title, reads the fee type from the
 * launching Intent, and shows the activity_sanfang text only when that type is "2". onViewClicked
 * is reached through the binding class for the back, see-activity and go_black views. It closes
 * the screen, opens NewMyActivityAty, or posts a sticky WebBus(true) event before closing.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.eventbus.WebBus;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.mine.NewMyActivityAty;

import org.greenrobot.eventbus.EventBus;

public class ActivitySuccessfulAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;
    TextView seeActivity;
    TextView goBlack;
    TextView activity_sanfang;

    /**
     * Stays "0" when the Intent has no "actFeeType" extra, which keeps the activity_sanfang text
     * hidden.
     */
    private String actFeeType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_activity_success);
        ButterKnife.bind(this);
        initView();
        // Runs after ButterKnife.bind because it changes the visibility of the bound
        // activity_sanfang view.
        initParamers();
    }

    @Override
    protected void initView() {
        tvTitle.setText("活动报名结果");
    }

    private void initParamers() {
        if (getIntent().hasExtra("actFeeType")) {
            actFeeType = getIntent().getStringExtra("actFeeType");
        }
        // The view is hidden first, so any type other than "2" leaves it hidden.
        activity_sanfang.setVisibility(View.GONE);
        if ("2".equals(actFeeType)) {
            activity_sanfang.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.see_activity:
                startActivity(new Intent(this, NewMyActivityAty.class));
                finish();
                break;
            case R.id.go_black:
                // A sticky post is kept by EventBus, so a subscriber that registers after this
                // screen closes still receives the WebBus(true) event.
                EventBus.getDefault().postSticky(new WebBus(true));
                finish();
                break;
            default:
        }
    }
}
