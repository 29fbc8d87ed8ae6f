package com.fennotec.pontexlife.ui.aty.community;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.concurrent.Executors;

/**
 * Handing over a community the user runs ("flockId"): asks to confirm, then tells the server.
 * Uses the result layout of the sign-up result page.
 */
public class TransferAty extends NewBaseAty implements View.OnClickListener {

    private String flockId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_activity_success);
        initView();
    }

    @Override
    protected void initView() {
        flockId = getIntent().getStringExtra("flockId");
        ((TextView) findViewById(R.id.tv_title)).setText("转让社区");
        ((TextView) findViewById(R.id.see_activity)).setText("确认转让");
        ((TextView) findViewById(R.id.go_black)).setText("取消");
        findViewById(R.id.activity_sanfang).setVisibility(View.GONE);
        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.see_activity).setOnClickListener(this);
        findViewById(R.id.go_black).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.see_activity) {
            finish();
            return;
        }
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                showLoading();
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityService.Transfer(flockId);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean result) {
                dismissLoading();
                if (SystemUtils.validateData(result, TransferAty.this)) {
                    toast("转让申请已提交");
                    finish();
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
