/*
 * Screen that shows the points rules: after binding views it makes the back button visible and
 * sets the title, and a back-button click finishes the activity.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

/**
 * 积分规则
 */

public class IntegralrulesAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_integralrules);
        // bind runs after setContentView so that initView sees non-null btnLeft and tvTitle.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("积分规则");
    }

    /**
     * Only btn_left is handled; any other id falls through the switch with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
