package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

/**
 * The result page after a property fee was paid: see the payment records, or go back.
 * Uses the result layout of the sign-up result page (aty_activity_success).
 */
public class PropertyPaySuccessfulActivity extends NewBaseAty implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_activity_success);
        initView();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("缴费结果");
        ((TextView) findViewById(R.id.see_activity)).setText("查看缴费记录");
        ((TextView) findViewById(R.id.go_black)).setText("返回");
        findViewById(R.id.activity_sanfang).setVisibility(View.GONE);
        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.see_activity).setOnClickListener(this);
        findViewById(R.id.go_black).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.see_activity) {
            startActivity(new Intent(this, PayRecordActivity.class));
        }
        finish();
    }
}
