/*
 * Edits a community's introduction. The community id arrives in the "flockId" intent extra, and a
 * text watcher keeps a remaining-character counter up to date while typing. The save button sends
 * the trimmed text in the background and closes the screen when the result passes validateData2.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
* 编辑社群简介
* */

public class EditCommunityIntroductionAty extends NewBaseAty {
    LinearLayout btnLeft;
    TextView textRight;
    TextView tvTitle;
    EditText editIn;
    TextView textsNumberi;

    private String flockId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_edit_introdu);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        // Stays null if the starting intent has no "flockId" extra, and is sent as it is.
        flockId = getIntent().getStringExtra("flockId");
        textRight.setText("保存");
        textRight.setVisibility(View.VISIBLE);
        tvTitle.setText("社群简介");
        // textWatcher is a field initializer, so it already exists when this runs even though it
        // is declared further down. The counter only updates on changes, so it shows the layout's
        // initial text until the first edit.
        editIn.addTextChangedListener(textWatcher);
    }

    private void EditInd_tion(final String flockId,final String intro){
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                // On success the server's own message is shown as the toast; on failure the screen
                // stays open.
                if(SystemUtils.validateData2(bean)){
                    NDToast.showToast(bean.getRetMsg());
                    finish();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityService.EditInyroduction(flockId,intro);
            }
        }.execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                // Text made only of spaces counts as empty and is rejected.
                if(TextUtils.isEmpty(editIn.getText().toString().trim())){
                    NDToast.showToast("请填写群简介");
                    return;
                }
                EditInd_tion(flockId,editIn.getText().toString().trim());

                break;
        }
    }

    // Shows how many of the 100 characters are still left
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s)
        {
            // Counts the untrimmed length, so spaces use up the count too: typing 30 characters
            // shows "70".
            textsNumberi.setText("" + (100 - s.length()));
        }
    };
}
