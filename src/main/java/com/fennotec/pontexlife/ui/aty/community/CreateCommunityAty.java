/*
 * Lets the user create a community. onViewClicked reads and trims the name, introduction and
 * reason fields and checks them in a fixed order. When all checks pass, CreatCommunity sends the
 * values off the main thread and opens the success screen. The view fields are filled by
 * ButterKnife.bind in onCreate, so they are null before that call.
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
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.SystemUtils;

/*
 * 创建社群界面
 * */

public class CreateCommunityAty extends NewBaseAty {
    LinearLayout btnLeft;
    TextView tvTitle;
    EditText cmName;
    EditText cmIntroduction;
    EditText cmReason;
    TextView cmConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_create_community);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout, and before initView, which uses tvTitle.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("创建社群");
    }

    /**
     * Shows the loading indicator and calls the service in the background, then hides the
     * indicator on the main thread before checking the result.
     */
    private void CreatCommunity(final String introduction, final String name, final String reason) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean bean) {
                dismissLoading();
                // Only a result that validateData accepts leads on; otherwise the screen stays
                // open with the entered text.
                if (SystemUtils.validateData(bean, CreateCommunityAty.this)) {
                    NDToast.showToast("创建成功");
                    // The type extra "1" makes CreateSuccessfulAty show its creation message
                    // rather than the application one.
                    startActivity(new Intent(CreateCommunityAty.this, CreateSuccessfulAty.class).putExtra("type", "1"));
                    finish();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityService.CreatCommunity(introduction, name, reason);
            }
        }.execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.cm_confirm:
                String introduction = cmIntroduction.getText().toString().trim();
                String name = cmName.getText().toString().trim();
                String reason = cmReason.getText().toString().trim();
                // Emptiness is checked for all three fields before any length rule, so the message
                // names the first empty field in the order name, introduction, reason.
                if (TextUtils.isEmpty(name)) {
                    NDToast.showToast("请输入社群名称");
                    return;
                }
                if (TextUtils.isEmpty(introduction)) {
                    NDToast.showToast("请输入社群简介");
                    return;
                }
                if (TextUtils.isEmpty(reason)) {
                    NDToast.showToast("请输入创建理由");
                    return;
                }
                // Lengths count trimmed characters: " ab " becomes "ab" with length 2 and passes,
                // while a 9-character introduction is rejected. The reason has no minimum length.
                if (name.length() < 2) {
                    NDToast.showToast("社群名最少2个字");
                    return;
                }

                if (introduction.length() < 10) {
                    NDToast.showToast("社群简介最少10个字");
                    return;
                }
                // The argument order puts the introduction before the name.
                CreatCommunity(introduction, name, reason);
                break;
            default:
                break;
        }
    }
}
