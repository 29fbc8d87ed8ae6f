/*
 * Lets the user pick how new members join a group and saves that choice with the server. initView
 * reads flockId and the current setting audIt from the intent, checks the matching radio button
 * and seeds type. Clicks on the two buttons update type, and the save text sends it through Audit,
 * which closes the screen once the reply is accepted. The view fields come from
 * ChooseGroupAty_ViewBinding, so bind must run before initView.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.SystemUtils;

/**
 *选择加群方式
 */
public class ChooseGroupAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView textRight;
    TextView tvTitle;
    RadioButton anyone;
    RadioButton audit;

    /**
     * Starts at 2; initView sets it from audIt, so saving without tapping a radio button sends the shown option.
     */
    int type = 2;//1审核 2任何人
    private String flockId;
    private String audIt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_choose_group);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        flockId = getIntent().getStringExtra("flockId");
        audIt = getIntent().getStringExtra("audIt");

        tvTitle.setText("选择加群方式");
        textRight.setText("保存");
        textRight.setVisibility(View.VISIBLE);
        // Only "1" selects the audit option. Any other value, including null, selects anyone and
        // gives type 2.
        anyone.setChecked(TextUtils.equals(audIt, "1") ? false : true);
        audit.setChecked(TextUtils.equals(audIt, "1") ? true : false);
        type = TextUtils.equals(audIt, "1") ? 1 : 2;
    }

    //群设置 1审核 2任何人
    private void Audit(String flockId, String audIt) {
        // Shows the loading indicator before the request and hides it whatever the result. The
        // screen closes only when SystemUtils.validateData accepts the reply; otherwise it stays
        // open for another try.
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean data) {
                super.onPostExecute(data);
                dismissLoading();
                if (SystemUtils.validateData(data, ChooseGroupAty.this)) {
                    finish();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityService.Audit(flockId, audIt);
            }
        }.execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                // type is turned into the string "1" or "2" for the request.
                Audit(flockId, "" + type);
                break;
            case R.id.anyone:
                // Both buttons are set explicitly so exactly one stays checked and it always
                // matches type.
                type = 2;
                anyone.setChecked(true);
                audit.setChecked(false);
                break;
            case R.id.audit:
                type = 1;
                anyone.setChecked(false);
                audit.setChecked(true);
                break;
        }
    }
}
