/*
 * Shows one join request taken from a message and lets the user agree to it, refuse it or ignore
 * it. initView reads the intent's msgData JSON and turns its param object into an AduitApplyBean.
 * It then fills the avatar, name, group and reason views from that bean, and the bean with its
 * faaudit value gates every action in onViewClicked. Agree and ignore go through audit, which
 * calls CommunityService on a background thread and, on a valid reply, closes AdminAty and this
 * screen. Refuse instead hands the bean to RefuseJoinAty.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.AduitApplyBean;
import com.fennotec.pontexlife.model.message.ReturnMessageList;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.message.AdminAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

public class AuditJoinAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;
    CircleImageView aduit;
    TextView auditCm;
    TextView auditContent;
    TextView refused;
    TextView agreed;
    TextView textRight;
    TextView nikename;
    /**
     * Passed through unchanged both to the audit call and to RefuseJoinAty.
     */
    private String msgId;
    private String msgData;
    private ReturnMessageList.DataBean.ListMessageBeanX.ListMessageBean itemData;
    /**
     * Copied from the bean. The three action buttons act only when it equals "2", and it stays
     * null when msgData is empty or fails to parse.
     */
    private String faaudit;
    AduitApplyBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_audit);
        // Binding must come before initView, which writes to textRight and the other injected view
        // fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("忽略");

        msgId = getIntent().getStringExtra("msgId");
        msgData = getIntent().getStringExtra("msgData");
        itemData = (ReturnMessageList.DataBean.ListMessageBeanX.ListMessageBean) getIntent().getSerializableExtra("itemData");
        //把json字符串转成map
        if (!TextUtils.isEmpty(msgData)) {
            Gson gson = new Gson();
            // msgData is read as an object of string-valued objects, e.g. {"param":{...}}, and
            // only the inner param map is used.
            Map<String, Map<String, String>> msg1 = gson.fromJson(msgData, new TypeToken<Map<String, Map<String, String>>>() {
            }.getType());
            Map<String, String> msg2 = msg1.get("param");
            LogUtils.i("审核gson数据", msg2.toString());
            try {
                // The param map is serialized back to JSON and parsed again so Gson can map its
                // string values onto AduitApplyBean. A parse failure is printed and leaves bean
                // null.
                String s = new Gson().toJson(msg2);
                LogUtils.i("审核gson数据", s);
                bean = new Gson().fromJson(s, AduitApplyBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a bean the views keep their layout defaults and faaudit stays null, so every
            // action button does nothing.
            if (bean == null)
                return;

            faaudit = bean.getFaaudit();

            nikename.setText(bean.getName());
            // The group name is wrapped in # and coloured through Html.fromHtml. For a name Hikers
            // the text reads 申请加入#Hikers#, with #Hikers# in the given colour.
            String content = "申请加入<font color='#099ce8'>#" + bean.getFname() + "#</font>";
            auditCm.setText(Html.fromHtml(content));
            // Each literal //n sequence in the reason is shown as a space.
            auditContent.setText(bean.getReason().replace("//n", " "));
            String userHead = bean.getUserHead();

            // Refuse and agree get their own colours only when faaudit is "2", the same condition
            // that enables them in onViewClicked. Otherwise both use the message_admin colour.
            refused.setTextColor(TextUtils.equals(bean.getFaaudit(), "2") ? getResources().getColor(R.color.xsqgprice) : getResources().getColor(R.color.message_admin));
            agreed.setTextColor(TextUtils.equals(bean.getFaaudit(), "2") ? getResources().getColor(R.color.base_color) : getResources().getColor(R.color.message_admin));
            textRight.setTextColor(getResources().getColor(R.color.annumcolor));

            if (!TextUtils.isEmpty(userHead) && !TextUtils.equals(userHead, "0")) {//头像不为0和空
                // The path repeats the id as folder and file name, so userHead 123 ends in
                // 123/123.jpg. An empty id or "0" shows the default head instead.
                String imageUrl = "http://hsh.example:81/wap_web/AttchMap/" + userHead + "/" + userHead + ".jpg";
                ImageLoader.getInstance().displayImage(imageUrl, aduit);
            } else {
                aduit.setImageResource(R.drawable.default_head1);
            }
        }
    }

    /**
     * Sends the decision from an AsyncTask. onPostExecute runs on the UI thread, and only when
     * SystemUtils.validateData accepts the reply are AdminAty (through AtyMgr) and this screen
     * closed; otherwise the screen stays open.
     */
    private void audit(String flockId, String userId, String faaudit, String reason, String msgId, String flockReject) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPostExecute(ReturnMessageBean data) {
                super.onPostExecute(data);
                if (SystemUtils.validateData(data, AuditJoinAty.this)) {
                    AtyMgr.getAppManager().finishActivity(AdminAty.class);
                    finish();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityService.audit(flockId, userId, faaudit, reason, msgId, flockReject);
            }
        }.execute();
    }

    /**
     * Receives clicks from the listeners set in AuditJoinAty_ViewBinding. Each action case repeats
     * the same guard: a parsed bean and faaudit equal to "2".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.refused:
                // Refusing does not call audit here; the bean and msgId go to RefuseJoinAty.
                if (!TextUtils.isEmpty(faaudit) && TextUtils.equals(faaudit, "2") && bean != null)
                    //拒绝
                    startActivity(new Intent(AuditJoinAty.this, RefuseJoinAty.class).putExtra("message", bean).putExtra("msgId", msgId));
                break;
            // Agree sends status "1" with the request's own reason and an empty flockReject.
            case R.id.agreed:
                //同意
                if (!TextUtils.isEmpty(faaudit) && TextUtils.equals(faaudit, "2") && bean != null)
                    audit(bean.getFlockId(), bean.getUserId(), "1", bean.getReason(), msgId, "");
                break;
            // The right-hand text, labelled 忽略 in initView, sends status "4" through the same
            // call.
            case R.id.text_right:
                if (!TextUtils.isEmpty(faaudit) && TextUtils.equals(faaudit, "2") && bean != null)
                    audit(bean.getFlockId(), bean.getUserId(), "4", bean.getReason(), msgId, "");
                break;
        }
    }


}
