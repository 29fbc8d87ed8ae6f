/*
 * Lets the user ask to join a group. initView reads the group id and an info text from the
 * launching Intent and shows the info. onViewClicked checks that a reason was typed, and appLyJoin
 * sends the request on a background thread, then reacts to the reply on the UI thread. The views
 * are bound after setContentView so the fields exist before initView uses them.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnApplyBean;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.SystemUtils;

/**
 * 申请加群
 */

public class ComApplyToJoinAty extends NewBaseAty {
    LinearLayout btnLeft;
    TextView tvTitle;
    EditText applyReson;
    TextView applyConfirm;
    TextView applyInfo;
    private String flockId;
    private String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_apply_to_join);
        // Must follow setContentView, since the binder looks the views up in the window's decor
        // view; initView reads the bound fields right after this.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("申请加群");
        // flockId is null if the caller did not put this extra, and it is passed to the service
        // unchanged.
        flockId = getIntent().getStringExtra("flockId");
        info = getIntent().getStringExtra("info");
        applyInfo.setText(info);
    }

    private void appLyJoin(final String flockId, final String remark) {
        new AsyncTask<Void, Void, ReturnApplyBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnApplyBean returnApplyBean) {
                super.onPostExecute(returnApplyBean);
                dismissLoading();
                // When validateData rejects the reply nothing else happens here and the screen
                // stays open.
                if (!SystemUtils.validateData(returnApplyBean, ComApplyToJoinAty.this))
                    return;
                if (returnApplyBean.getData() == null) {
                    return;
                }
                // "0" 表示无需审核，直接加入成功
                if (returnApplyBean.getData().getAudit().equals("0")) {
                    NDToast.showToast("恭喜您加入成功");
                    finish();
                } else {
                    startActivity(new Intent(ComApplyToJoinAty.this, CreateSuccessfulAty.class));
                    finish();
                }

            }

            @Override
            protected ReturnApplyBean doInBackground(Void... params) {
                return CommunityService.CmApplyJoin(flockId, remark);
            }

        }.execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.apply_confirm:
                // The text is trimmed, so a reason of only spaces counts as empty and shows the
                // prompt instead of sending.
                String reson = applyReson.getText().toString().trim();
                if (TextUtils.isEmpty(reson)) {
                    NDToast.showToast("请输入申请理由");
                } else {
                    appLyJoin(flockId, reson);
                }
                break;
        }
    }
}
