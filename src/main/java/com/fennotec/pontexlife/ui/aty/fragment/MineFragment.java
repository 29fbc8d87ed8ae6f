/*
 * Builds and drives the "mine" (profile) tab: the avatar, the user name, the village and building,
 * the points total, and a set of rows whose taps open other screens. Most rows require login, and
 * some also require owner or staff status. initView reads the cached profile from NDSharedPref,
 * picks one of three layouts (logged out, tourist, or other logged-in user), and starts three
 * background requests whose results go into the points text or back into NDSharedPref. Changing
 * the avatar is a static chain: changepic shows and uploads the picture, uploadPicTask sends it,
 * and on success changepicTask registers the returned picture id. Any failure in that chain
 * restores the server avatar and clears the stored picture paths. The static mypic and
 * mineFragment fields carry the view and an instance into these static methods.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.activity.GetActivitylistBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.integral.ReturnIntegRal;
import com.fennotec.pontexlife.model.order.GetpicBean;
import com.fennotec.pontexlife.model.order.MyorderdataBean;
import com.fennotec.pontexlife.model.register.GetPhonedataBean;
import com.fennotec.pontexlife.module.service.ActivityService;
import com.fennotec.pontexlife.module.service.MineService;
import com.fennotec.pontexlife.module.service.OrderService;
import com.fennotec.pontexlife.module.service.integral.IntegralService;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.mine.MyActivitiesAyt;
import com.fennotec.pontexlife.ui.aty.mine.MyComPlaintAty;
import com.fennotec.pontexlife.ui.aty.mine.MyXsqgOrderAty;
import com.fennotec.pontexlife.ui.aty.mine.MyinfoAty;
import com.fennotec.pontexlife.ui.aty.mine.MykeysAty;
import com.fennotec.pontexlife.ui.aty.mine.MypropertyAty;
import com.fennotec.pontexlife.ui.aty.mine.MyscoreAty;
import com.fennotec.pontexlife.ui.aty.mine.SigninAty;
import com.fennotec.pontexlife.ui.aty.pay.PrestoreAty;
import com.fennotec.pontexlife.ui.aty.register.RegisternextAty;
import com.fennotec.pontexlife.ui.aty.setting.SettingAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewOaAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.Base64Utils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executors;

/**
 * Profile tab fragment. Its rows are routed through onClick by view id, and the static avatar
 * methods work on the view that the most recent initView looked up.
 */
@Deprecated
public class MineFragment extends BaseFragment {

    /**
     * Shows "tap to log in" and opens the login screen when logged out. It shows the phone number
     * for tourists and the owner name for other logged-in users, and is disabled in both of those
     * cases.
     */
    TextView userNameTx;

    /**
     * Underlined in the tourist layout. Tapping it opens the registration-next screen with the
     * stored phone number, with no login check.
     */
    TextView uptoowner;

    /**
     * Shown only when SystemUtils.isStaff() is true. Tapping it runs myOatask.
     */
    RelativeLayout myoalayout;

    /**
     * Replaced by a new, separate instance on every onCreateView. The static upload callbacks pass
     * its getActivity() to validateData because they have no fragment of their own.
     */
    private static MineFragment mineFragment;

    /**
     * Static so that changepic, uploadPicTask and changepicTask can update the avatar. initView
     * reassigns it from parentView each time, and onDestroy sets it to null.
     */
    private static CircleImageView mypic;

    /**
     * Recorded as the local avatar path by saveFile after the JPEG is written.
     */
    private static final String MYPIC_PATH = Constant.DIR_FILE_PATH
            + "mypic.jpg";
    /**
     * Village name from NDSharedPref. Made INVISIBLE when logged out, so it keeps its space.
     */
    TextView myvillage;

    /**
     * Building, unit and house names joined with no separator. For example, "3", "2" and "501" are
     * shown as "32501".
     */
    TextView buildingTx;

    /**
     * Set to GONE in every branch of initView.
     */
    TextView myvillagetext;

    /**
     * Points total filled in by getIntergral, or "0" when the request fails or throws.
     */
    TextView myscore;

    /**
     * initView makes this line and mykeylayout VISIBLE for every user state. Access is restricted
     * at tap time instead, in onClick.
     */
    View mykeyline;

    RelativeLayout mykeylayout;

    RelativeLayout touristlayout;//游客身份显示布局

    ImageView myvillageimg;
    /**
     * VISIBLE only for logged-in non-tourists. It is INVISIBLE (keeping its space) when logged out
     * and GONE for tourists.
     */
    RelativeLayout buidinglayout;

    ImageView buildingimg;

    RelativeLayout mycpLayout;

    RelativeLayout scorelayout;//积分layout

    RelativeLayout myservicelayout;

    RelativeLayout propertyfeelayout;

    RelativeLayout myactivitylayout;

    RelativeLayout myxsqgorderlayout;

    RelativeLayout pushsetlayout;
    RelativeLayout myversionlayout;

    /**
     * Inflated once and reused by later onCreateView calls, so the views and any listeners set on
     * them survive view re-creation.
     */
    private View parentView;
    /**
     * Holds the latest "owners only" prompt from onClick. It is replaced on each such tap and
     * dismissed in onDestroy if still showing.
     */
    private NoticeDialog noticeDialog;

    /**
     * Allowed for owners and for staff. Everyone else who is logged in gets the owner prompt.
     */
    RelativeLayout mypropertylayout;

    ImageView minesign;//签到


    /**
     * Returns the cached root view. initView is skipped while PontexAty.isexit is set. Because
     * onResume also calls initView, a normal first display runs it twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false so the fragment manager, not the inflater, attaches it
        // to the container.
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.frg_mine, container, false);
        }
        // A reused root may still belong to the previous container. A view with a parent cannot be
        // added again, so it is detached first.
        ViewGroup parent = (ViewGroup) parentView.getParent();
        if (parent != null) {
            parent.removeView(parentView);
        }
        ButterKnife.bind(this, parentView);
        initListener();
        // A fresh, unattached instance is stored for the static callbacks. It is not this
        // fragment.
        mineFragment = new MineFragment();
        if (!PontexAty.isexit) {
            initView();
        }
        return parentView;
    }


    /**
     * Tears down the loading dialog and the notice dialog. It also clears the static mypic so the
     * static field does not keep the destroyed view, and through it its context, reachable.
     */
    @Override
    public void onDestroy() {
        dismissLoading();
        mLoadingDialog = null;
        mypic = null;
        super.onDestroy();
        // Dismissing can throw once the window is gone. The error is swallowed and only printed in
        // debug builds.
        try {
            if (noticeDialog != null && noticeDialog.isShowing()) {
                noticeDialog.dismiss();
            }
        } catch (Exception e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
        }

        LogUtils.i("ceshi", "mine onStop");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Refreshes the whole tab on every resume, so changes made on the login, info or setting
     * screens show up. This also restarts the three background requests each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
        LogUtils.i("ceshi", "mine onResume");
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("ceshi", "mine onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("ceshi", "mine onStop");
    }

    @Override
    protected void findViewById() {
    }

    /**
     * Lays out the tab for the current user state, then starts the property, activities and points
     * requests. It expects parentView to be inflated and the view fields to be set.
     */
    @Override
    protected void initView() {
        // Looked up again from parentView rather than through a bound field, so the static field
        // always points at the current root's avatar view.
        mypic = (CircleImageView) parentView.findViewById(R.id.mypic);
        if (SystemUtils.isLogined()) {
            String sex = NDSharedPref.getSex();
            // "0" selects default_head1 and "1" selects default_head2. Any other value leaves
            // whatever image the view already had.
            if (sex.equals("0")) {
                mypic.setImageResource(R.drawable.default_head1);
            } else if (sex.equals("1")) {
                mypic.setImageResource(R.drawable.default_head2);
            }

            // When a server picture id is cached, the URL is built as
            // <base>/AttchMap/<id>/<id>.jpg. Once it loads, it replaces the default head set
            // above.
            if (!SystemUtils.isEmpty(NDSharedPref.getNewpicid())) {
                String picurl = "http://app.example:81/wap_web/AttchMap/"
                        + NDSharedPref.getNewpicid()
                        + "/"
                        + NDSharedPref.getNewpicid() + ".jpg"; //生成server的url
                ImageLoader.getInstance().displayImage(picurl, mypic,
                        new SimpleImageLoadingListener() {

                            @Override
                            public void onLoadingComplete(String imageUri,
                                                          View view, Bitmap loadedImage) {
                                // The rotation is read from the EXIF data of the locally stored
                                // avatar file, not from the downloaded image, before the bitmap is
                                // shown.
                                Bitmap newimg = SystemUtils
                                        .rotate(loadedImage, SystemUtils
                                                .getExifOrientation(NDSharedPref.getMypicpathlocal()));
                                mypic.setImageBitmap(newimg);

                            }
                        });
            }

        } else {
            mypic.setImageResource(R.drawable.default_head1);
        }
        // The OA row depends only on staff status, independent of the three branches below.
        if (SystemUtils.isStaff()) {
            myoalayout.setVisibility(View.VISIBLE);
        } else {
            myoalayout.setVisibility(View.GONE);
        }
        // Exactly one of three layouts is applied: logged out, tourist, or any other logged-in
        // user (owner or staff).
        if (!SystemUtils.isLogined()) {
            buidinglayout.setVisibility(View.INVISIBLE);
            myvillageimg.setVisibility(View.INVISIBLE);
            myvillagetext.setVisibility(View.GONE);
            myvillage.setVisibility(View.INVISIBLE);
            touristlayout.setVisibility(View.GONE);
            userNameTx.setText("点击登录");
            userNameTx.setEnabled(true);
            // The listener is set only in this branch. In the other branches the view is disabled,
            // and a disabled view does not deliver clicks, so the listener left over from an
            // earlier logged-out pass cannot fire.
            userNameTx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LogindialogAty.class);
                    startActivity(intent);
                }
            });

        } else if (SystemUtils.isTourist()) {
            myvillageimg.setVisibility(View.VISIBLE);
            myvillagetext.setVisibility(View.GONE);
            myvillage.setVisibility(View.VISIBLE);

            //根据身份显示组件
            touristlayout.setVisibility(View.VISIBLE);
            buidinglayout.setVisibility(View.GONE);

            userNameTx.setText(NDSharedPref.getPhonenum());//用户姓名默认显示手机号
            userNameTx.setEnabled(false);

            // Sets only the underline flag on the paint, replacing the paint's other flags.
            uptoowner.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            myvillageimg.setVisibility(View.VISIBLE);
            myvillagetext.setVisibility(View.GONE);
            myvillage.setVisibility(View.VISIBLE);
            //根据身份显示组件
            touristlayout.setVisibility(View.GONE);
            buidinglayout.setVisibility(View.VISIBLE);

            userNameTx.setText(NDSharedPref.getOwnername());
            userNameTx.setEnabled(false);
        }
        // The key row is shown for every state. Access to it is decided in onClick.
        mykeyline.setVisibility(View.VISIBLE);
        mykeylayout.setVisibility(View.VISIBLE);

        // Read from NDSharedPref even when logged out, so it shows whatever values are stored
        // there.
        myvillage.setText(NDSharedPref.getVillageName());
        buildingTx.setText(NDSharedPref.getBuildingName()
                + NDSharedPref.getUnitName() + NDSharedPref.getHouseName());
        // Each task runs on its own new cached thread pool, so the three requests run in parallel
        // rather than waiting on AsyncTask's default serial executor.
        getmypropertyTask();
        getmyactivitiesTask();

        // Requests page "1" with five entries. Only the points total from the response is used.
        getIntergral(NDSharedPref.getPhonenum(), "1", "5");

    }

    /**
     * 获取积分信息
     *
     * @param phone:手机号码
     * @param pageNum：页码
     * @param pagesize：每页显示数量
     */
    private void getIntergral(String phone, String pageNum, String pagesize) {
        // Fetches the points off the main thread and writes them into myscore on it. The
        // parameters are captured by the anonymous task, so they must stay effectively final.
        new AsyncTask<Void, Void, ReturnIntegRal>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ReturnIntegRal doInBackground(Void... param) {
                return IntegralService.getIntegral(phone, pageNum, pagesize);
            }

            @Override
            protected void onPostExecute(ReturnIntegRal result) {
                super.onPostExecute(result);
                try {
                    // A valid result with non-empty points shows them. A valid result with null or
                    // "" points leaves the previous text. An invalid result shows "0".
                    if (SystemUtils.validateData(result, getActivity())) {
                        if (result.getData().getPoints() != null && !result.getData().getPoints().equals(""))
                            myscore.setText(result.getData().getPoints());
                    } else {
                        myscore.setText("0");
                    }
                } catch (Exception e) {
                    // Covers a null data object or other failures. myscore is checked for null
                    // before it is reset to "0".
                    e.printStackTrace();
                    if (null != myscore)
                        myscore.setText("0");
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * One-shot redirect. It clears Constant.IS_MIN before opening the login screen, so the
     * redirect happens once per time the flag is set.
     */
    private void IsMinLogin() {
        if (Constant.IS_MIN) {
            Constant.IS_MIN = false;
            Intent intent = new Intent(getActivity(), LogindialogAty.class);
            startActivity(intent);
        }
    }

    /**
     * Decodes the file at the given path into a Bitmap. It returns null if the file is missing or
     * if BitmapFactory cannot decode it, and the stream is closed in every case.
     */
    public static Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis); // 把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    if (LogUtils.isDebug)
                        e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * 获取我的活动统计
     */
    private void getmyactivitiesTask() {
        // Loads the first page of this owner's activities ("0", with ten entries) and caches it
        // for other screens. Nothing on this tab is updated, and invalid results are ignored.
        new AsyncTask<Void, Void, GetActivitylistBean>() {

            @Override
            protected GetActivitylistBean doInBackground(Void... params) {

                return ActivityService.getMyActivitylist(
                        "0",
                        "10",
                        NDSharedPref
                                .getOwnerid());
            }

            @Override
            protected void onPostExecute(GetActivitylistBean result) {
                if (SystemUtils.validateData(result, getActivity())) {
                    try {
                        // Stored as JSON under "myActivitydatalistBean". The activities screen can
                        // reuse it without a new request.
                        NDSharedPref
                                .saveBeanByJson("myActivitydatalistBean", result
                                        .getData());

                        // Saves the total list size, and saves 10 as the "now" count. The 10
                        // matches the page size requested above.
                        NDSharedPref.saveMyatynum(result.getData().getListSize());
                        NDSharedPref.saveMyatynumnow(10);

                    } catch (Exception e) {
                        if (LogUtils.isDebug)
                            e.printStackTrace();
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * Looks up the houses linked to the stored phone number and caches the data under
     * "PhonedataBean". A thrown exception becomes a null result, which goes to validateData.
     */
    private void getmypropertyTask() {
        new AsyncTask<Void, Void, GetPhonedataBean>() {

            @Override
            protected GetPhonedataBean doInBackground(Void... param) {
                try {
                    return MineService.findMyHouse(NDSharedPref.getPhonenum());
                } catch (Exception e) {
                    if (LogUtils.isDebug)
                        e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(GetPhonedataBean result) {
                super.onPostExecute(result);
                if (SystemUtils.validateData(result, getActivity())) {
                    try {
                        NDSharedPref.saveBeanByJson("PhonedataBean", result
                                .getData());
                    } catch (Exception e) {
                        if (LogUtils.isDebug)
                            e.printStackTrace();
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Routes row taps by view id. If logged out, every row except setlayout, uptoowner and
     * myoalayout opens the login screen. Owner-only rows show a NoticeDialog to other logged-in
     * users, whose positive button ("become an owner") leads to registration.
     */
    public void onClick(View v) {

        // One Intent is reused by every case, and each case sets its own target class.
        Intent it = new Intent();
        switch (v.getId()) {


            case R.id.scorelayout://积分管理页面
                //跳转到积分页面，用于展示用户积分信息
                if (SystemUtils.isLogined()) {
                    it.setClass(getActivity(), MyscoreAty.class);
                    startActivity(it);
                } else {
                    it.setClass(getActivity(), LogindialogAty.class);
                    startActivity(it);
                }
                break;
            case R.id.mypic:
                if (SystemUtils.isLogined()) {
                    it.setClass(getActivity(), MyinfoAty.class);
                    startActivity(it);
                } else {
                    it.setClass(getActivity(), LogindialogAty.class);
                    startActivity(it);
                }
                break;
            case R.id.mine_sign:
                if (SystemUtils.isLogined()) {
                    it.setClass(getActivity(), SigninAty.class);
                    startActivity(it);
                } else {
                    it.setClass(getActivity(), LogindialogAty.class);
                    startActivity(it);
                }
                break;
            case R.id.setlayout:
                it.setClass(getActivity(), SettingAty.class);
                startActivity(it);
                break;
            case R.id.uptoowner:
                it.setClass(getActivity(), RegisternextAty.class);
                it.putExtra("phonenum", NDSharedPref.getPhonenum());
                startActivity(it);
                break;
            case R.id.mycp_layout://投诉建议
                if (SystemUtils.isLogined()) {
                    if (SystemUtils.isOwner()) {
                        it.setClass(getActivity(), MyComPlaintAty.class);
                        startActivity(it);
                    } else {
                        // The message tells the user the feature is for owners only and invites
                        // them to become one. The first listener only dismisses; the second
                        // dismisses and opens the registration-next screen with the phone number.
                        // The same prompt is repeated for each owner-only row below.
                        noticeDialog = new NoticeDialog(
                                getActivity(),
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                                Intent it = new Intent();
                                it.setClass(getActivity(),
                                        RegisternextAty.class);
                                it.putExtra("phonenum",
                                        NDSharedPref.getPhonenum());
                                startActivity(it);
                            }
                        }).setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！")
                                .setDialogTitle("提示").setPositiveBtnText("成为业主");
                        noticeDialog.show();
                    }
                } else {
                    it.setClass(getActivity(), LogindialogAty.class);
                    startActivity(it);
                }

                break;
            case R.id.mykeylayout:
                if (SystemUtils.isLogined()) {
                    if (SystemUtils.isOwner()) {
                        it.setClass(getActivity(), MykeysAty.class);
                        startActivity(it);
                    } else {
                        noticeDialog = new NoticeDialog(
                                getActivity(),
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                                Intent it = new Intent();
                                it.setClass(getActivity(),
                                        RegisternextAty.class);
                                it.putExtra("phonenum",
                                        NDSharedPref.getPhonenum());
                                startActivity(it);
                            }
                        }).setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！")
                                .setDialogTitle("提示").setPositiveBtnText("成为业主");
                        noticeDialog.show();
                    }
                } else {
                    it.setClass(getActivity(), LogindialogAty.class);
                    startActivity(it);
                }
                break;
            case R.id.myaccountlayout:
                if (SystemUtils.isLogined()) {
                    it.setClass(getActivity(), WebViewTempAty.class);
                    // Opens the payment-record web page in WebViewTempAty for any logged-in user,
                    // without an owner check.
                    it.putExtra("tempUrl", "http://app.example:81/wap_web/order/selectPayRecord.shtml");
                    startActivity(it);
                } else {
                    it.setClass(getActivity(), LogindialogAty.class);
                    startActivity(it);
                }

                break;
            case R.id.myactivitylayout:
                if (SystemUtils.isLogined()) {
                    it.setClass(getActivity(), MyActivitiesAyt.class);
                    startActivity(it);
                } else {
                    it.setClass(getActivity(), LogindialogAty.class);
                    startActivity(it);
                }
                break;
            case R.id.myservicelayout:
                if (SystemUtils.isLogined()) {
                    if (SystemUtils.isOwner()) {
                        Gson gson = new GsonBuilder().disableHtmlEscaping()
                                .create();
                        MyorderdataBean mydata = new MyorderdataBean();
                        mydata.setUserid(NDSharedPref.getOwnerid());
                        String dataJsonstr = gson.toJson(mydata);
                        ParamBean paramdata = new ParamBean();
                        paramdata.setparam(dataJsonstr);
                        String sendmsg = null;
                        try {
                            // The ParamBean text is AES-encrypted with AES.sKey and added to the
                            // URL as the data parameter. If encryption throws, sendmsg stays null
                            // and the URL ends with "data=null".
                            sendmsg = AES.Encrypt(paramdata.toString(),
                                    AES.sKey);
                        } catch (Exception e) {
                            if (LogUtils.isDebug)
                                e.printStackTrace();
                        }

                        it.setClass(getActivity(), WebViewTempAty.class);
                        it.putExtra(
                                "tempUrl",
                                "http://app.example:81/wap_web/order/getMyServerListHtml.shtml"
                                        + "?data=" + sendmsg);
                        startActivity(it);
                    } else {
                        noticeDialog = new NoticeDialog(
                                getActivity(),
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                                Intent it = new Intent();
                                it.setClass(getActivity(),
                                        RegisternextAty.class);
                                it.putExtra("phonenum",
                                        NDSharedPref.getPhonenum());
                                startActivity(it);
                            }
                        }).setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！")
                                .setDialogTitle("提示").setPositiveBtnText("成为业主");
                        noticeDialog.show();
                    }
                } else {
                    it.setClass(getActivity(), LogindialogAty.class);
                    startActivity(it);
                }
                break;

            case R.id.propertyfeelayout:
                if (SystemUtils.isLogined()) {
                    if (SystemUtils.isOwner()) {
                        it.setClass(getActivity(), PrestoreAty.class);
                        startActivity(it);
                    } else {
                        noticeDialog = new NoticeDialog(
                                getActivity(),
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                                Intent it = new Intent();
                                it.setClass(getActivity(),
                                        RegisternextAty.class);
                                it.putExtra("phonenum",
                                        NDSharedPref.getPhonenum());
                                startActivity(it);
                            }
                        }).setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！")
                                .setDialogTitle("提示").setPositiveBtnText("成为业主");
                        noticeDialog.show();
                    }
                } else {
                    it.setClass(getActivity(), LogindialogAty.class);
                    startActivity(it);
                }

                break;
            case R.id.mypropertylayout:
                if (SystemUtils.isLogined()) {
                    // The only row that admits staff as well as owners.
                    if (SystemUtils.isOwner() || SystemUtils.isStaff()) {

                        it.setClass(getActivity(), MypropertyAty.class);
                        startActivity(it);
                    } else {
                        noticeDialog = new NoticeDialog(
                                getActivity(),
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                                Intent it = new Intent();
                                it.setClass(getActivity(),
                                        RegisternextAty.class);
                                it.putExtra("phonenum",
                                        NDSharedPref.getPhonenum());
                                startActivity(it);
                            }
                        }).setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！")
                                .setDialogTitle("提示").setPositiveBtnText("成为业主");
                        noticeDialog.show();
                    }
                } else {
                    it.setClass(getActivity(), LogindialogAty.class);
                    startActivity(it);
                }

                break;

            case R.id.myxsqgorderlayout:
                if (SystemUtils.isLogined()) {
                    it.setClass(getActivity(), MyXsqgOrderAty.class);
                    startActivity(it);
                } else {
                    it.setClass(getActivity(), LogindialogAty.class);
                    startActivity(it);
                }
                break;
            // Has no login check here. The row is only visible to staff, per initView.
            case R.id.myoalayout:
                myOatask();
                break;
            default:
                break;
        }
    }

    private void changepicbylocal() {
        ImageLoader.getInstance().displayImage(
                "file://" + NDSharedPref.getMypicpathlocal(), mypic,
                new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        Bitmap newimg = SystemUtils.rotate(loadedImage, SystemUtils
                                .getExifOrientation(NDSharedPref.getMypicpathlocal()));
                        mypic.setImageBitmap(newimg);
                    }
                });
    }

    /**
     * Starts an avatar change from the picture at NDSharedPref.getMypicpath(). It needs mypic to
     * hold a live view, so it must run after initView and before onDestroy.
     */
    public static void changepic() {
        ImageLoader.getInstance().displayImage(
                "file://" + NDSharedPref.getMypicpath(), mypic,
                new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        // Rotation is applied before encoding, so the uploaded bytes match what is
                        // displayed.
                        Bitmap newimg = SystemUtils.rotate(loadedImage, SystemUtils
                                .getExifOrientation(NDSharedPref.getMypicpath()));
                        mypic.setImageBitmap(newimg);
                        String pic64 = Base64Utils.encode(SystemUtils
                                .Bitmap2Bytes(newimg));

                        // The width and height sent are those of loadedImage before rotation. For
                        // example, a 3000x4000 image turned by 90 degrees is still sent as "3000"
                        // and "4000".
                        uploadPicTask(pic64, loadedImage.getWidth() + "",
                                loadedImage.getHeight() + "");
                    }
                });

    }


    // 上传图片
    private static void uploadPicTask(final String picContent,
                                      final String pictureWidth, final String pictureHeight) {
        // Uploads the base64 image. On a valid result, it passes the returned picture id to
        // changepicTask. Otherwise it reloads the last server avatar, clears both stored picture
        // paths, and shows the toast "avatar upload failed, please change it again".
        new AsyncTask<Void, Void, GetpicBean>() {

            @Override
            protected GetpicBean doInBackground(Void... param) {
                try {
                    return OrderService.uploadPic(picContent, pictureWidth,
                            pictureHeight);
                } catch (Exception e) {
                    if (LogUtils.isDebug)
                        e.printStackTrace();
                    return null;
                }

            }

            @Override
            protected void onPostExecute(GetpicBean result) {
                super.onPostExecute(result);
                try {
                    result.getRetMsg();
                } catch (Exception e2) {
                    if (LogUtils.isDebug)
                        e2.printStackTrace();
                }

                try {

                    // mineFragment.getActivity() is used because this static task has no fragment
                    // of its own.
                    if (SystemUtils.validateData(result, mineFragment.getActivity())) {
                        changepicTask(result.getData().getPicId());

                    } else {
                        if (!SystemUtils
                                .isEmpty(NDSharedPref.getNewpicid())) {
                            String picurl = "http://app.example:81/wap_web/AttchMap/"
                                    + NDSharedPref.getNewpicid()
                                    + "/"
                                    + NDSharedPref.getNewpicid()
                                    + ".jpg";
                            // Puts the previous server avatar back on screen so the view does not
                            // keep showing a picture the server never accepted.
                            ImageLoader.getInstance().displayImage(picurl, mypic,
                                    new SimpleImageLoadingListener() {

                                        @Override
                                        public void onLoadingComplete(
                                                String imageUri, View view,
                                                Bitmap loadedImage) {
                                            Bitmap newimg = SystemUtils
                                                    .rotate(loadedImage,
                                                            SystemUtils
                                                                    .getExifOrientation(NDSharedPref
                                                                            .getMypicpathlocal()));
                                            mypic.setImageBitmap(newimg);
                                        }
                                    });
                        }
                        // Clears both stored paths so the next initView does not read EXIF data
                        // from the picture that was rejected.
                        NDSharedPref.setMypicpathlocal("");
                        NDSharedPref.setMypicpath("");
                        NDToast.showToast("头像上传失败，请重新修改");
                    }
                } catch (Exception e) {
                    // A null result or null data ends here. It gets the same clearing and toast as
                    // a rejected upload, but without restoring the server avatar.
                    if (LogUtils.isDebug)
                        e.printStackTrace();
                    NDSharedPref.setMypicpathlocal("");
                    NDSharedPref.setMypicpath("");
                    NDToast.showToast("头像上传失败，请重新修改");
                }

            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 修改头像
     *
     * @param params 第一个元素为图片ID
     */
    private static void changepicTask(final String... params) {
        // Tells the server to use the uploaded picture id as the avatar. Only params[0] is used.
        // It runs on AsyncTask's default serial executor, unlike the other tasks here, which use
        // executeOnExecutor.
        new AsyncTask<String, Void, ReturnMessageBean>() {

            @Override
            protected ReturnMessageBean doInBackground(String... param) {
                try {
                    // With an empty params array, this index throws. The exception is caught and
                    // null is returned.
                    return MineService.changeMyPic(param[0]);
                } catch (Exception e) {
                    if (LogUtils.isDebug)
                        e.printStackTrace();
                    return null;
                }

            }

            @Override
            protected void onPostExecute(ReturnMessageBean result) {
                super.onPostExecute(result);
                if (SystemUtils.validateData(result, mineFragment.getActivity())) {
                    try {
                        // Success records the id as both the local and the new picture id. It also
                        // promotes the just-uploaded path to the local path, so later initView
                        // calls use the new URL and that file's EXIF orientation.
                        NDSharedPref.setLocalpicid(params[0]);
                        NDSharedPref.setNewpicid(params[0]);
                        NDSharedPref.setMypicpathlocal(NDSharedPref
                                .getMypicpath());
                    } catch (Exception e) {
                        if (LogUtils.isDebug)
                            e.printStackTrace();
                        // If saving the new state fails, the server avatar is restored and the
                        // picture state is cleared, the same as a rejected request.
                        if (!SystemUtils
                                .isEmpty(NDSharedPref.getNewpicid())) {
                            String picurl = "http://app.example:81/wap_web/AttchMap/"
                                    + NDSharedPref.getNewpicid()
                                    + "/"
                                    + NDSharedPref.getNewpicid()
                                    + ".jpg";
                            ImageLoader.getInstance().displayImage(picurl, mypic,
                                    new SimpleImageLoadingListener() {

                                        @Override
                                        public void onLoadingComplete(
                                                String imageUri, View view,
                                                Bitmap loadedImage) {
                                            Bitmap newimg = SystemUtils
                                                    .rotate(loadedImage,
                                                            SystemUtils
                                                                    .getExifOrientation(NDSharedPref
                                                                            .getMypicpathlocal()));
                                            mypic.setImageBitmap(newimg);
                                        }
                                    });
                        }
                        NDSharedPref.setMypicpathlocal("");
                        NDSharedPref.setMypicpath("");
                        NDToast.showToast("头像上传失败，请重新修改");
                    }
                } else {
                    // Same recovery as a failed upload: reload the last server avatar, clear both
                    // paths, and show the failure toast.
                    if (!SystemUtils
                            .isEmpty(NDSharedPref.getNewpicid())) {
                        String picurl = "http://app.example:81/wap_web/AttchMap/"
                                + NDSharedPref.getNewpicid() + "/"
                                + NDSharedPref.getNewpicid()
                                + ".jpg";
                        ImageLoader.getInstance().displayImage(picurl, mypic,
                                new SimpleImageLoadingListener() {

                                    @Override
                                    public void onLoadingComplete(
                                            String imageUri, View view,
                                            Bitmap loadedImage) {

                                        Bitmap newimg = SystemUtils
                                                .rotate(loadedImage,
                                                        SystemUtils
                                                                .getExifOrientation(NDSharedPref
                                                                        .getMypicpathlocal()));
                                        mypic.setImageBitmap(newimg);
                                    }
                                });
                    }
                    NDSharedPref.setMypicpathlocal("");
                    NDSharedPref.setMypicpath("");
                    NDToast.showToast("头像上传失败，请重新修改");
                }

            }
        }.execute(params);
    }


    /**
     * OA登入地址跳转
     */
    private void myOatask() {
        // Fetches a staff OA login URL for the stored owner id, phone number and name while the
        // loading dialog is shown. On success it opens the URL in WebViewOaAty; otherwise it shows
        // the toast "failed to get data, please retry".
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... param) {
                try {
                    return MineService.myOaurl(NDSharedPref
                                    .getOwnerid(), NDSharedPref.getPhonenum(),
                            NDSharedPref.getOwnername());
                } catch (Exception e) {
                    if (LogUtils.isDebug)
                        e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ReturnMessageBean result) {
                // Dismissed before the result is checked, so the loading dialog closes on both
                // success and failure.
                dismissLoading();
                if (SystemUtils.validateData(result, getActivity())) {
                    try {
                        Intent it = new Intent(getActivity(),
                                WebViewOaAty.class);
                        it.putExtra(
                                "tempUrl",
                                result.getRetMsg().replace("\\u003d", "="));
                        startActivity(it);
                    } catch (Exception e) {
                        if (LogUtils.isDebug)
                            e.printStackTrace();
                    }
                } else {
                    toast("获取数据失败，请重试");
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 保存文件
     *
     * @param bm 要保存的头像图片
     */
    public void saveFile(Bitmap bm) {
        // Writes bm as a JPEG at quality 80 into mypic.jpg under the app directory. On success,
        // the current server picture id is recorded as the local one. If anything throws, the
        // local id is reset to "".
        File dirFile = new File(Constant.DIR_FILE_PATH);
        // File.delete removes a directory only when it is empty, so an existing directory with
        // files in it stays. mkdirs below then runs only if it is gone.
        if (dirFile.exists()) {
            dirFile.delete(); // 删除目录
        }
        try {
            if (!dirFile.exists()) {// 判断目录是否存在
                dirFile.mkdirs();// 创建文件夹
            }
            String myPicPath = dirFile.getPath() + "/mypic.jpg";
            FileOutputStream fos = new FileOutputStream(myPicPath);
            bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);// 把位图的压缩信息写入到一个指定的输出流中
            fos.flush();
            fos.close();
            NDSharedPref.setLocalpicid(NDSharedPref.getNewpicid());
            // Records MYPIC_PATH, not the path built above, as the local avatar location.
            NDSharedPref.setMypicpathlocal(MYPIC_PATH);
        } catch (Exception e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
            NDSharedPref.setLocalpicid("");
        }
    }

}
