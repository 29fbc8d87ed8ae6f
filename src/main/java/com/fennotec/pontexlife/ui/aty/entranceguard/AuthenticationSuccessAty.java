package com.fennotec.pontexlife.ui.aty.entranceguard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.mine.LdentificationGuideAty;

/**
 * The face is enrolled for the door: says so, and offers to enrol it again (the guide, with the
 * same "ResidentialID") or to go back. Uses the result layout of the sign-up result page.
 */
public class AuthenticationSuccessAty extends NewBaseAty implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_activity_success);
        initView();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("人脸认证");
        ((TextView) findViewById(R.id.see_activity)).setText("重新录入");
        ((TextView) findViewById(R.id.go_black)).setText("返回");
        findViewById(R.id.activity_sanfang).setVisibility(View.GONE);
        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.see_activity).setOnClickListener(this);
        findViewById(R.id.go_black).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.see_activity) {
            startActivity(new Intent(this, LdentificationGuideAty.class)
                    .putExtra("ResidentialID", getIntent().getStringExtra("ResidentialID")));
        }
        finish();
    }
}
