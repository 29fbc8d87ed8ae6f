/*
 * Shows one message category received through the starting intent as a list, asks the server in
 * the background to mark the category's messages as seen, and sends a tapped row to a screen
 * chosen by that message's jump type. onCreate binds the view fields through ButterKnife before
 * initView runs, because initView writes to the title and list views that the binding fills. The
 * category bean read in initView is kept in a field and is the only data both the adapter and the
 * item click routing work from.
 */
package com.fennotec.pontexlife.ui.aty.message;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.message.ReturnMessageList;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.MessageNumService;
import com.fennotec.pontexlife.ui.adapter.Admin_MessageAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.community.AuditJoinAty;
import com.fennotec.pontexlife.ui.aty.community.CommentDetailsAty;
import com.fennotec.pontexlife.ui.aty.community.FansAndFousAty;
import com.fennotec.pontexlife.ui.aty.community.LeaveMsgDetailsAty;
import com.fennotec.pontexlife.ui.aty.community.PostDetailsAty;
import com.fennotec.pontexlife.ui.aty.pay.CouponAty;
import com.fennotec.pontexlife.ui.aty.service.ComplaintTedalisAty;
import com.fennotec.pontexlife.ui.aty.shop.GoodsDetailAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewOaAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.DeviceUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.Serializable;
import java.util.Map;

public class AdminAty extends NewBaseAty implements onBaseOnclickLister, AdapterView.OnItemClickListener {

    LinearLayout btnLeft;
    TextView tvTitle;
    ListView messageList;
    /**
     * Category received under the "message" extra; assigned once in initView and read again by
     * every row click.
     */
    private ReturnMessageList.DataBean.ListMessageBeanX beanX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_message);
        // Must come before initView, since the binding assigns btnLeft, tvTitle and messageList,
        // which initView uses.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // The category arrives as a Serializable extra under the key "message"; its class name
        // becomes the screen title.
        beanX = (ReturnMessageList.DataBean.ListMessageBeanX) getIntent().getSerializableExtra("message");
        tvTitle.setText(beanX.getClassName());

        // The activity is passed to the adapter twice, once as a plain object and once in the role
        // of the onBaseOnclickLister it implements.
        Admin_MessageAdpter adpter = new Admin_MessageAdpter(beanX, this, this);
        messageList.setAdapter(adpter);
        messageList.setOnItemClickListener(this);

        //进去当前页面以后把小红点去掉
        allseeMessage(NDSharedPref.getOwnerid(), NDSharedPref.getVillageId(), beanX.getClassNbr());

    }

    /**
     * Reached through the listeners the view binding sets on btn_left and tv_title; only the back
     * button acts, closing the screen, while title taps fall through.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_title:
                break;
            default:
                break;
        }
    }

    /**
     * 查看所有消息
     */
    private void allseeMessage(final String userid, final String commid, final String numnbr) {
        // The mark-as-seen call runs in doInBackground off the main thread, and its result goes to
        // SystemUtils.validateData in onPostExecute on the main thread; the list on screen is not
        // changed here.
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                SystemUtils.validateData(returnMessageBean, AdminAty.this);
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                // The arguments are the owner id, village id and class number passed from
                // initView.
                return MessageNumService.AllMessageSee(userid, commid, numnbr);
            }
        }.execute();
    }


    @Override
    public void OnClick(View v, int position) {
        ReturnMessageList.DataBean.ListMessageBeanX beanX = this.beanX;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Every value below is taken from the message at the tapped position i of the category's
        // message list.
        if (beanX != null) {
            String jumpType = beanX.getListMessage().get(i).getJumpType();
            String jumpData = beanX.getListMessage().get(i).getJumpData();
            String jumpUrl = beanX.getListMessage().get(i).getJumpUrl();
            String id = beanX.getListMessage().get(i).getId();
            String messageTitle = beanX.getListMessage().get(i).getMessageTitle();
            Intent intent = new Intent();
            // Routing is a switch on the jump type string; any type without a case reaches default
            // and nothing is started.
            switch (jumpType) {
                case "1":  //url跳转贴士
                    // Type 1 opens a page at a fixed portal prefix followed by jumpUrl; a
                    // non-empty jumpData is AES-encrypted with AES.sKey and appended as the data
                    // query parameter.
                    String tempUrl = "http://portal.example:81/wap_web" + jumpUrl;

                    if (jumpData != null && !jumpData.equals("")) {
                        try {
                            jumpData = AES.Encrypt(jumpData, AES.sKey);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tempUrl += "?data=" + jumpData;
                    }
                    intent.setClass(this, WebViewTempAty.class);
                    intent.putExtra("tempUrl", tempUrl);
                    startActivity(intent);
                    break;

                case "3": //跳转OA
                    intent.setClass(this, WebViewOaAty.class);
                    intent.putExtra("tempUrl", jumpUrl);
                    startActivity(intent);
                    break;

                case "21": //跳转商品详情
                    intent.setClass(this, GoodsDetailAty.class);
                    // The flag is a static field on GoodsDetailAty set before launch rather than
                    // an intent extra, so its value stays set after this call.
                    GoodsDetailAty.isphic = true;
                    intent.putExtra("_data", jumpData);
                    startActivity(intent);
                    break;
                case "20": //跳转订单详情
                    intent.setClass(this, ComplaintTedalisAty.class);
                    // Same pattern as type 21: a static flag on the target class plus the raw jump
                    // data as "_data".
                    ComplaintTedalisAty.ispuch = true;
                    intent.putExtra("_data", jumpData);
                    startActivity(intent);
                    break;

                case "30": //跳转用户审核
                    // Type 30 hands over the raw jump data, the whole message item cast to
                    // Serializable, and the message id.
                    startActivity(new Intent(this, AuditJoinAty.class).putExtra("msgData", jumpData).
                            putExtra("itemData", (Serializable) beanX.getListMessage().get(i)).putExtra("msgId", id));
                    break;

                case "24": //跳转留言详情
                    // A message whose title equals this fixed title string opens a fixed guests
                    // web page and returns at once; any other type 24 message goes to
                    // LeaveMsgDetailsAty.
                    if (TextUtils.equals(messageTitle, "阳光物业")) {
                        startActivity(new Intent(this, WebViewTempAty.class).
                                putExtra("tempUrl", "http://portal.example:81/wap_web/wapweb/pages/partner/threePhase/template/sunshineProperty/guests.html?ownerType=1"));
                        return;
                    }

                    startActivity(new Intent(this, LeaveMsgDetailsAty.class).putExtra("msgData", jumpData));
                    break;

                case "25": //跳转评论详情
                    // Type 25 opens the same LeaveMsgDetailsAty as type 24, with the jump data as
                    // "msgData".
                    startActivity(new Intent(this, LeaveMsgDetailsAty.class).putExtra("msgData", jumpData));
                    break;

                case "26": //跳转动态详情
                    startActivity(new Intent(this, PostDetailsAty.class).putExtra("msgData", jumpData));
                    break;

                case "35": //跳转关注我的人
                    startActivity(new Intent(this, FansAndFousAty.class));

                    break;
                case "22": //跳转优惠券领取
                    intent.setClass(this, CouponAty.class);
                    startActivity(intent);
                    break;
                case "36": //当用户评论他人,或回复了他人评论 => 回复方收到消息
                    Gson gson = new Gson();
                    // Type 36 expects jumpData as JSON whose "param" object holds string values;
                    // for example {"param":{"commentId":"7","postsId":"3"}} starts
                    // CommentDetailsAty with commentId "7" and postId "3", read from the key
                    // postsId.
                    Map<String, Map<String, String>> fromJson = gson.fromJson(jumpData, new TypeToken<Map<String, Map<String, String>>>() {
                    }.getType());
                    Map<String, String> param = fromJson.get("param");
                    startActivity(new Intent(this, CommentDetailsAty.class).
                            putExtra("commentId", param.get("commentId"))
                            .putExtra("postId", param.get("postsId")));
                    break;
                case "6":  //网厅跳转
                    // An empty or null URL only shows a toast and starts no screen.
                    if (TextUtils.isEmpty(jumpUrl)) {
                        NDToast.showToast("URL地址为空，请检查");
                    } else {
                        String url = null;
                        // Adds the cloud session id, the lowercased device id and channelCode=2,
                        // joined with "&" when jumpUrl already contains "?" and with "?"
                        // otherwise; for example "a.html?x=1" becomes
                        // "a.html?x=1&cloudSessionId=…".
                        url = jumpUrl.contains("?") ? jumpUrl + "&cloudSessionId=" + NDSharedPref.getCloudSessionid() + "&cloudUserId=" + DeviceUtils.getUniqueId(this, false).toLowerCase() + "&channelCode=2" :
                                jumpUrl + "?cloudSessionId=" + NDSharedPref.getCloudSessionid() + "&cloudUserId=" + DeviceUtils.getUniqueId(this, false).toLowerCase() + "&channelCode=2";
                        intent.setClass(this, WebViewTempAty.class);
                        intent.putExtra("tempUrl", url);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
