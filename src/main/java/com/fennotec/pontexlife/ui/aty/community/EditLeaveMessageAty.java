/*
 * Lets the user write a message to another user. The recipient's id comes from the "userId" intent
 * extra. The publish button checks the trimmed text, and postMsg sends it in the background and
 * closes the screen when validateData accepts the result.
 */
package com.fennotec.pontexlife.ui.aty.community;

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
import com.fennotec.pontexlife.module.service.CommunityMineService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

/*
*发表留言
* */

public class EditLeaveMessageAty extends NewBaseAty {
    LinearLayout btnLeft;
    TextView textRight;
    TextView tvTitle;
    EditText editMsg;

    private String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_edit_leavemsg);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // This is the recipient, not the current user; the sender's id is read from NDSharedPref
        // when posting.
        userId = getIntent().getStringExtra("userId");
        tvTitle.setText("写留言");
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("发表");
    }

    /**
     * Shows the loading indicator before the background call and hides it afterwards. No success
     * toast is shown; the screen just closes.
     */
    private void postMsg(final String userId,final String msgId,final String content){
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
                if(SystemUtils.validateData(bean,EditLeaveMessageAty.this)){
                    finish();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityMineService.postMsg(userId,msgId,content);
            }
        }.execute();
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                if(TextUtils.isEmpty(editMsg.getText().toString().trim())){
                    NDToast.showToast("请输入留言");
                    return;
                }
                // The stored owner id goes into postMsg's userId parameter and the intent's userId
                // goes into its msgId parameter. Whitespace-only text was already rejected above.
                postMsg(NDSharedPref.getOwnerid(),userId,editMsg.getText().toString().trim());
                break;
        }
    }
}
