package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

/**
 * The result page after a payment that earns a red packet: it offers the red packet page
 * (hongbao.sc, with the user as the usual encrypted "data") or goes back. The web page's own
 * HONGBAO action opens it with "redenvelope" true, which goes straight to the red packet.
 */
public class RedenvelopeAty extends NewBaseAty implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_activity_success);
        initView();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("支付结果");
        ((TextView) findViewById(R.id.see_activity)).setText("领取红包");
        ((TextView) findViewById(R.id.go_black)).setText("返回");
        findViewById(R.id.activity_sanfang).setVisibility(View.GONE);
        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.see_activity).setOnClickListener(this);
        findViewById(R.id.go_black).setOnClickListener(this);
        if (getIntent().getBooleanExtra("redenvelope", false)) {
            openRedPacket();
        }
    }

    private void openRedPacket() {
        ParamBean param = new ParamBean();
        param.setparam("{\"userid\":\"" + NDSharedPref.getOwnerid() + "\"}");
        String data = "";
        try {
            data = AES.Encrypt(param.toString(), AES.sKey);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        startActivity(new Intent(this, WebViewTempAty.class)
                .putExtra("tempUrl", "http://app.example:81/wap_web/hongbao.sc?data=" + data));
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.see_activity) {
            openRedPacket();
        } else {
            finish();
        }
    }
}
