/*
 * Shows the device categories to bind. Each of the four category rows opens HealthDeviceDtalAty
 * with no extras, and the back button finishes this screen.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

public class ChoiceDeviceAty extends NewBaseAty {

    /**
     * These are assigned when ButterKnife.bind runs in onCreate, before initView sets the title.
     */
    LinearLayout btnLeft;
    TextView tvTitle;
    LinearLayout healthBpm;
    LinearLayout healthLr;
    LinearLayout healthGm;
    LinearLayout healthZh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_choiced);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定设备");
    }

    /**
     * Each call starts a new HealthDeviceDtalAty and leaves this screen on the back stack, so
     * returning lands here again.
     */
    void StarDev(){
        Intent intent = new Intent(this,HealthDeviceDtalAty.class);
        startActivity(intent);
    }
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Ids not listed here are ignored. All four category ids lead to the same call.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.health_bpm:
                StarDev();
                break;
            case R.id.health_lr:
                StarDev();
                break;
            case R.id.health_gm:
                StarDev();
                break;
            case R.id.health_zh:
                StarDev();
                break;
        }
    }
}
