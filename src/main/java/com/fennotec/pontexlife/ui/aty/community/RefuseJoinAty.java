package com.fennotec.pontexlife.ui.aty.community;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.AduitApplyBean;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.concurrent.Executors;

/**
 * Refusing an application to join a community: the admin gives the reason, the application is
 * answered "2" (refused) with it. Extras: "message" (the application), "msgId".
 */
public class RefuseJoinAty extends NewBaseAty {

    private AduitApplyBean bean;
    private String msgId;
    private EditText reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_refuse_join);
        initView();
    }

    @Override
    protected void initView() {
        bean = (AduitApplyBean) getIntent().getSerializableExtra("message");
        msgId = getIntent().getStringExtra("msgId");
        ((TextView) findViewById(R.id.tv_title)).setText("拒绝理由");
        reason = findViewById(R.id.refuse_reason);
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.refuse_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = reason.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    toast("请填写拒绝理由");
                } else if (bean != null) {
                    refuse(text);
                }
            }
        });
    }

    private void refuse(final String text) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                showLoading();
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityService.audit(bean.getFlockId(), bean.getUserId(), "2", bean.getReason(), msgId, text);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean result) {
                dismissLoading();
                if (SystemUtils.validateData(result, RefuseJoinAty.this)) {
                    toast("已拒绝");
                    finish();
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
