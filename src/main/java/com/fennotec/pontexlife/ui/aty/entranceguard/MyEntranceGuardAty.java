/*
 * Shows the door-access menu and decides which entries are visible and where a tap on each leads.
 * Every resume restarts the shake listener, and for platform type "1" it also fetches VoIP
 * credentials and the face record on worker threads; the credentials are resolved to an address
 * and used to log in, and the account is stored in AppMgr. A dictionary query, also run on each
 * resume, looks for the saved village id in a returned list. On a match it hides three entries and
 * sends face collection to a WeChat mini program. Failure texts reach the main thread through the
 * handler, and the dictionary result arrives in onPostExecute.
 */
package com.fennotec.pontexlife.ui.aty.entranceguard;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynonex.voip.sdk.EVVoipException;
import com.cynonex.voip.sdk.EVVoipManager;
import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.face.ObtainFaceCommand;
import com.cynonex.weiju.command.voip.ObtainVoipInfoCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.face.FaceInfo;
import com.cynonex.weiju.info.voip.VoipInfo;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.intefce.ShakeListenter;
import com.fennotec.pontexlife.module.service.open.OkeyOpneService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.mine.LdentificationGuideAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.AsyBaseOpenUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.ThreadManager;
import com.fennotec.pontexlife.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/*
门禁页面
* */
public class MyEntranceGuardAty extends NewBaseAty {

    /**
     * Assigned by MyEntranceGuardAty_ViewBinding in onCreate and set back to null by its unbind.
     */
    LinearLayout btnLeft;
    TextView tvTitle;
    RelativeLayout OpenTheBluetooth;
    RelativeLayout CloudIntercom;
    RelativeLayout VisitorsToThePassword;
    RelativeLayout FaceCollect;
    /**
     * Both come from the launching intent in initView. communityId stays null when the extra is
     * absent and ResidentialID stays empty. Both are forwarded to the screens opened from
     * onViewClicked.
     */
    private String communityId;
    private String ResidentialID = "";
    /**
     * Set only by the dictionary result and read when face collection is tapped. It is false until
     * that query answers, so an early tap takes the normal face path.
     */
    private boolean isWechatAppletWhiteList;
    /**
     * Result of resolving the VoIP domain. Once set it is kept for later logins, and it is left
     * unchanged when the domain is already an IP.
     */
    private InetAddress inetAddress = null;
    /**
     * Filled by getVoipInfo's success callback. It is read again when face collection is tapped
     * without a logged-in account, so the login can be retried.
     */
    private VoipInfo voipInfo;
    /**
     * Held in a field so the dialog's own button listeners can dismiss it.
     */
    private NoticeDialog noticeDialog = null;
    private ShakeListenter shakeListenter;// 摇一摇


    /**
     * Bound to the main looper, so messages sent from worker threads and SDK callbacks are handled
     * where toasts may be shown.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 101: {
                    String showText = (String) msg.obj;

                    break;
                }
                case 102: {
                    // 加载失败

                    String result = (String) msg.obj;

                    // The sender builds the full failure text, for example the VoIP error status
                    // followed by its description.
                    NDToast.showToast(result);
                    break;
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback; here
            // it does nothing more.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView because the binding searches the decor view. initView
        // then reads the intent extras.
        setContentView(R.layout.my_entrance_guard);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的门禁");

        if (getIntent().hasExtra("communityId"))
            communityId = getIntent().getStringExtra("communityId");
        if (getIntent().hasExtra("ResidentialID"))
            ResidentialID = getIntent().getStringExtra("ResidentialID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A listener is created on the first resume and reused, then stopped and started. Each step is
        // wrapped so that a failure in stop cannot prevent start, and exceptions are printed only
        // in debug builds.
        if (null == shakeListenter) {
            shakeListenter = new ShakeListenter(MyEntranceGuardAty.this, getSupportFragmentManager());//摇一摇
        }
        try {
            shakeListenter.stop();
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        try {
            if (null == shakeListenter) {
                shakeListenter = new ShakeListenter(MyEntranceGuardAty.this, getSupportFragmentManager());
            }
            shakeListenter.start();
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        // The intercom entry is reset to visible on every resume and hidden only for platform type
        // "1". doQueryDict finishes later and sets this visibility again in both of its branches,
        // keeping it hidden for platform type "1".
        CloudIntercom.setVisibility(View.VISIBLE);
        if ("1".equals(NDSharedPref.getPlatformType())) {
            CloudIntercom.setVisibility(View.GONE);

            // The face-collection path for platform type "1" needs both the VoIP login and the
            // saved face flag, so both are refreshed asynchronously on every resume.
            getVoipInfo();
            getDetail();
        }

        // Runs on every resume, not only in onCreate, so the whitelist is checked again each time
        // the screen comes back to the front.
        doQueryDict();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here keeps the shake listener idle while the screen is not in front; onResume
        // starts it again.
        try {
            if (null != shakeListenter) {
                shakeListenter.stop();
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取voip信息
     */
    private void getVoipInfo() {
        ObtainVoipInfoCommand command = new ObtainVoipInfoCommand(getApplicationContext());
        // Status texts go through the handler, so they are shown on the main looper whichever
        // thread runs this callback.
        command.setCallback(new InfoCallback<VoipInfo>() {
            @Override
            public void onSuccess(VoipInfo voipInfo) {
                dismissLoading();
                Message msg = handler.obtainMessage();
                msg.what = 101;
                msg.obj = "申请voip成功";
                handler.sendMessage(msg);

                // The field must be set before parseHostGetIPAddress, because its posted login
                // reads voipInfo rather than the callback parameter. The direct login that follows
                // uses the domain as currently known: on the first run inetAddress is still null,
                // so the raw domain is used, and the posted login later uses the resolved address.
                MyEntranceGuardAty.this.voipInfo = voipInfo;
                if (MyEntranceGuardAty.this.voipInfo != null) {
                    parseHostGetIPAddress(MyEntranceGuardAty.this.voipInfo.getDomain());
                    initVoipAccount(MyEntranceGuardAty.this.voipInfo.getUsername(), MyEntranceGuardAty.this.voipInfo.getPassword(),
                            MyEntranceGuardAty.this.voipInfo.getDomain(), MyEntranceGuardAty.this.voipInfo.getPort());
                }

            }

            @Override
            public void onFailure(CommandError commandError) {
                dismissLoading();

                Message msg = handler.obtainMessage();
                msg.what = 102;
                msg.obj = "申请voip失败 错误码 " + commandError.getStatus() + " 错误描述 " + commandError.getMessage();
                handler.sendMessage(msg);

            }
        });

        // The loading indicator shown here is dismissed in both callback branches.
        showLoading();
        // The command runs on a pool thread, so its network work stays off the main thread.
        ThreadManager.getManage().execute(new Runnable() {
            @Override
            public void run() {
                WeijuManage.execute(command);
            }
        });
    }

    /**
     * DNS lookup blocks, so it runs off the main thread. If host is already an IP, inetAddress
     * keeps whatever it held before. On UnknownHostException no login is attempted and a failure
     * message is shown. The posted login reads the voipInfo field, which must already be set.
     */
    private void parseHostGetIPAddress(final String host) {
        ThreadManager.getManage().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Utils.isIP decides whether a lookup is needed; for an IP host no lookup is
                    // done.
                    if (!Utils.isIP(host)) {
                        inetAddress = InetAddress.getByName(host);
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            initVoipAccount(voipInfo.getUsername(), voipInfo.getPassword(), voipInfo.getDomain(), voipInfo.getPort());
                        }
                    });

                } catch (UnknownHostException e) {
                    e.printStackTrace();

                    Message msg = handler.obtainMessage();
                    msg.what = 102;
                    msg.obj = "voip域名解析失败 原因 " + e.getLocalizedMessage();
                    handler.sendMessage(msg);
                }
            }
        });
    }


    /**
     * Logs in only when EVVoipManager.isReadly() returns true; otherwise it returns without
     * logging in or showing a message. The account is stored in AppMgr.evVoipAccount, and
     * onViewClicked checks that field to choose between opening the face screens and retrying the
     * login.
     */
    private void initVoipAccount(String username, String mPwd, String mDomain, int mPort) {
        try {
            if (EVVoipManager.isReadly()) {
                String domain = mDomain;
                // 如果解析到IP,则使用IP登录
                if (inetAddress != null) {
                    Log.i("devuser", "host:" + inetAddress.getHostName() + " ip:" + inetAddress.getHostAddress());
                    domain = inetAddress.getHostAddress();
                }
                AppMgr.evVoipAccount = EVVoipManager.login(username, mPwd, "", domain, mPort);
            }

        } catch (EVVoipException e) {
            e.printStackTrace();

            Message msg = handler.obtainMessage();
            msg.what = 102;
            msg.obj = "voip登录失败 原因 " + e.getLocalizedMessage();
            handler.sendMessage(msg);
        }
    }


    /**
     * 获取人脸头像详细信息
     */
    private void getDetail() {

        // ResidentialID is the empty string when the intent carried none.
        ObtainFaceCommand command = new ObtainFaceCommand(getApplicationContext(), ResidentialID);
        command.setCallback(new InfoCallback<FaceInfo>() {
            @Override
            public void onSuccess(FaceInfo result) {
                // A null result leaves the flag at false from the reset below, so only a non-null
                // face record marks the user as enrolled.
                if (result != null) {

                    NDSharedPref.saveFace(true);

                }
            }

            @Override
            public void onFailure(CommandError commanderror) {
                // A failed query also leaves the flag false.
                NDSharedPref.saveFace(false);
            }
        });

        // The flag is cleared before the request starts. A stale true from an earlier run
        // therefore cannot send a tap to the success screen while the request is pending or after
        // it fails.
        NDSharedPref.saveFace(false);
        ThreadManager.getManage().execute(new Runnable() {
            @Override
            public void run() {
                WeijuManage.execute(command);
            }
        });

    }

    /*查询字典项*/
    private void doQueryDict() {
        // doInBackground builds and sends the query off the main thread. onPostExecute then runs
        // on the main thread, where it can change view visibility.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // A null response carries no dictionary result, so the entries keep the visibility
                // set in onResume.
                if (s == null) {
                    return;
                }

                try {
                    // A missing success or body key throws JSONException, which is caught below
                    // and leaves the layout unchanged.
                    boolean success = new JSONObject(s).getBoolean("success");
                    String body = new JSONObject(s).getString("body");

                    // getString returns a JSON null body as the text "null", which is why that
                    // text is rejected alongside an empty body.
                    if (success && body != null && !"null".equals(body) && !TextUtils.isEmpty(body)) {
                        String value = new JSONObject(body).getString("value");
                        //value 表示小区集合
                        if (Pattern.compile("(?<![0-9A-Za-z_-])" + Pattern.quote(NDSharedPref.getVillageId()) + "(?![0-9A-Za-z_-])").matcher(value).find()) {
                            isWechatAppletWhiteList = true;
                            OpenTheBluetooth.setVisibility(View.GONE);
                            CloudIntercom.setVisibility(View.GONE);
                            VisitorsToThePassword.setVisibility(View.GONE);
                        } else {
                            isWechatAppletWhiteList = false;
                            OpenTheBluetooth.setVisibility(View.VISIBLE);
                            // Platform type "1" keeps the intercom hidden here as well, matching
                            // onResume.
                            CloudIntercom.setVisibility("1".equals(NDSharedPref.getPlatformType()) ? View.GONE : View.VISIBLE);
                            VisitorsToThePassword.setVisibility(View.VISIBLE);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(Void... voids) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("code", "white_face");
                    jsonObject.put("partnerId", "2");//合作商编号

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs on a worker thread. Whatever string comes back, including null, is handed
                // to onPostExecute.
                return OkeyOpneService.doQueryDict(MyEntranceGuardAty.this, jsonObject);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Every click bound by MyEntranceGuardAty_ViewBinding arrives here and is told apart by view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // Acts only when SystemUtils.isFunAnth("YYKM") returns true. shakeListenter is the
            // instance created in onResume, which runs before any click can arrive.
            case R.id.Open_the_bluetooth:
                //开蓝牙门禁
                if (SystemUtils.isFunAnth("YYKM"))
                    shakeListenter.startopen();

                break;
            // communityId may be null if the launching intent did not carry it.
            case R.id.Cloud_intercom:
                //第一次呼叫界面
                startActivity(new Intent(this, FirstCallAty.class).putExtra("communityId", communityId));

                break;
            case R.id.Visitors_to_the_password:
                //访客密码授权
                startActivity(new Intent(MyEntranceGuardAty.this, VisitorsPasswordAty.class).putExtra("communityId", communityId).putExtra("ResidentialID", ResidentialID));

                break;
            // There are three routes: the whitelist dialog, a VoIP-gated path for platform type
            // "1", and a login through AsyBaseOpenUtils for other platforms. In both of the last
            // two, the saved face flag chooses between the success screen and the enrolment guide.
            case R.id.Face_collect:
                //人脸识别
                //开启人脸识别判断
                if (isWechatAppletWhiteList) {

                    // The first listener only closes the dialog. The second closes it and opens
                    // the WeChat mini program, using the app id, user name and path set below.
                    noticeDialog = new NoticeDialog(MyEntranceGuardAty.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            noticeDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            noticeDialog.dismiss();

                            IWXAPI api = WXAPIFactory.createWXAPI(MyEntranceGuardAty.this, "YOUR_WECHAT_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            //原始ID要改为第三方原始ID
                            req.userName = "YOUR_MINI_PROGRAM_ID";
                            //跳转的路径
                            req.path = "pages/index/index";
                            //0为正式版，1为测试版、2为体验版
                            req.miniprogramType = 0;
                            api.sendReq(req);
                        }
                    }, true).setMessage("即将跳转至第三方小程序进行人脸录入\n（小程序商城商品与示例公司无关，请谨慎购买）").
                            setDialogTitle("提示").setPositiveBtnText("跳转");
                    // The dialog cannot be cancelled, so only its two buttons can close it.
                    noticeDialog.setCancelable(false);
                    noticeDialog.show();


                    // This break sits inside the if, so whitelisted villages never reach the
                    // platform checks below.
                    break;
                }
                if ("1".equals(NDSharedPref.getPlatformType())) {
                    // 如果voip已登录走人脸识别,否需要去登录voip
                    if (AppMgr.evVoipAccount != null) {
                        if (NDSharedPref.getFace()) {
                            startActivity(new Intent(this, AuthenticationSuccessAty.class).putExtra("ResidentialID", ResidentialID));
                        } else {
                            startActivity(new Intent(this, LdentificationGuideAty.class).putExtra("ResidentialID", ResidentialID));
                        }
                    } else {
                        // Without a logged-in account the tap only retries the login and opens no
                        // screen, so the user must tap again once the login succeeds. If voipInfo
                        // never arrived, the tap does nothing.
                        if (voipInfo != null) {
                            parseHostGetIPAddress(voipInfo.getDomain());
                        }
                    }
                } else {
                    // The static size field is reset to 0 before each beginLogin call.
                    AsyBaseOpenUtils.size = 0;

                    // start and end show and hide the loading indicator. Success hides it and
                    // routes by the saved face flag, and unlike the platform "1" path it does not
                    // pass ResidentialID.
                    AsyBaseOpenUtils.beginLogin(this, new AsyBaseOpenUtils.initListener() {
                        @Override
                        public void start() {
                            showLoading();
                        }

                        @Override
                        public void Success() {
                            dismissLoading();
                            if (NDSharedPref.getFace()) {
                                startActivity(new Intent(MyEntranceGuardAty.this, AuthenticationSuccessAty.class));
                            } else {
                                startActivity(new Intent(MyEntranceGuardAty.this, LdentificationGuideAty.class));
                            }
                        }

                        @Override
                        public void end() {
                            dismissLoading();
                        }
                    });
                }
                break;

        }
    }
}
