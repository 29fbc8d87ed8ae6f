/*
 * Runs the home tab: it inflates and caches one layout, sizes the two carousels, builds the
 * function grid, and starts many background requests (owner status, weather, banners, rush,
 * partner and placard lists, bulletins, monthly report, sign-in, lucky draw). Each request applies
 * its result to views on the main thread, in whatever order the results arrive. Scrolling goes
 * through onScroll to scroll, which swaps the four quick-action icons between an in-page row and a
 * pinned header, using positions captured once in onWindowFocusChanged. Grid, button and carousel
 * taps open screens after login, owner, permission and isMingYuanData checks. Shared state lives
 * in NDSharedPref, in static PontexAty, LogindialogAty and VillagechooseAty fields, and in static
 * scroll fields read by TopAnimationListener.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.NewSpringConstant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.BouncedBean;
import com.fennotec.pontexlife.model.OwnerMessageBean;
import com.fennotec.pontexlife.model.ReturnQianDingBean;
import com.fennotec.pontexlife.model.activity.ReturnLuckBean;
import com.fennotec.pontexlife.model.announcement.ReturnAnnumbean;
import com.fennotec.pontexlife.model.banner.ReturnBanerlist;
import com.fennotec.pontexlife.model.banner.ReturnBanner;
import com.fennotec.pontexlife.model.banner.ReturnPartnerBanner;
import com.fennotec.pontexlife.model.banner.ReturnPlacardBanner;
import com.fennotec.pontexlife.model.banner.ReturnRushBanner;
import com.fennotec.pontexlife.model.monthlyreport.RetuenMrlistbean;
import com.fennotec.pontexlife.model.monthlyreport.ReturnMonthlyrebean;
import com.fennotec.pontexlife.model.sign.RetunrnDatySginBean;
import com.fennotec.pontexlife.model.weather.ReturnWeatherBean;
import com.fennotec.pontexlife.model.weather.WeatherCodeConstant;
import com.fennotec.pontexlife.module.eventbus.StewardBus;
import com.fennotec.pontexlife.module.intefce.BannerListener;
import com.fennotec.pontexlife.module.intefce.JumpListenter;
import com.fennotec.pontexlife.module.intefce.ShakeListenter;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickExLister;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.AnnumService;
import com.fennotec.pontexlife.module.service.BannerService;
import com.fennotec.pontexlife.module.service.BannerdataAes;
import com.fennotec.pontexlife.module.service.ConvenienceService;
import com.fennotec.pontexlife.module.service.MonthlyreportService;
import com.fennotec.pontexlife.module.service.OwnerService;
import com.fennotec.pontexlife.module.service.SelectbouncedService;
import com.fennotec.pontexlife.module.service.ServiceProduct;
import com.fennotec.pontexlife.module.service.WeatherService;
import com.fennotec.pontexlife.module.service.sign.DaySginService;
import com.fennotec.pontexlife.ui.adapter.PartnerAdapter;
import com.fennotec.pontexlife.ui.adapter.PlacardAdapter;
import com.fennotec.pontexlife.ui.adapter.PlashAdapter;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.annum.AnnumAty;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.community.PostDetailsAty;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.message.MessageAty;
import com.fennotec.pontexlife.ui.aty.mine.MyscoreAty;
import com.fennotec.pontexlife.ui.aty.monthly.MonthlyreportAty;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.ui.aty.property.SubmitRepairActivity;
import com.fennotec.pontexlife.ui.aty.register.VillagechooseAty;
import com.fennotec.pontexlife.ui.aty.service.BangfeeAty;
import com.fennotec.pontexlife.ui.aty.service.BouncedAty;
import com.fennotec.pontexlife.ui.aty.service.MoreServiceAty;
import com.fennotec.pontexlife.ui.aty.service.NewHouseWsAty;
import com.fennotec.pontexlife.ui.aty.shop.GoodsDetailAty;
import com.fennotec.pontexlife.ui.aty.web.WebUtilityAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewActivity;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.BouncedDialog;
import com.fennotec.pontexlife.ui.widget.LuckyDialog;
import com.fennotec.pontexlife.ui.widget.MyScrollView;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;
import com.fennotec.pontexlife.ui.widget.daily.DaySginDialog;
import com.fennotec.pontexlife.utils.AnimatorUtils;
import com.fennotec.pontexlife.utils.ClickJumpUtils;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.FunctionalUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.LoginUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NDUtils;
import com.fennotec.pontexlife.utils.NewWorkBillJurisdictionUtils;
import com.fennotec.pontexlife.utils.NumberFormatTest;
import com.fennotec.pontexlife.utils.QiandingJurisdictionUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three interfaces carry in scroll offsets from MyScrollView (onScroll), window-focus calls
 * through PontexAty.IOnFocusListenable (onWindowFocusChanged) and carousel taps from ImgScroll
 * (BannerListener). Every view field below is used without a null check, so the lifecycle methods
 * assume it is set before onActivityCreated runs.
 */
public class DeginHome extends BaseFragment implements MyScrollView.OnScrollListener, PontexAty.IOnFocusListenable, BannerListener {

    RelativeLayout topBg;
    RelativeLayout homelayout;
    TextView nhometemperature;
    TextView nhomeweathcase;
    TextView nhomeweathquality;
    TextView nhomeData;
    GridView newhomegrid;
    BGABadgeImageView homeMessage;
    LinearLayout homeTablayout;
    ImgScroll imgSroll, btomImgSroll;
    LinearLayout ll_Placard, ll_Rush;
    RelativeLayout imgSrolllayout, btomImgSrolllayout;
    ImageView morenimage, btomMorenimage;
    LinearLayout tabLayout, tabText, vb, btomVb, keyCall;
    LinearLayout newhomeHqjp, newhomeJdtg, ll_oldactivitymodel, ll_newactivitymodel;
    ImageView nhomeweatherimag;
    /**
     * Two sets of the same four quick actions: newhomeAkyopen, newNotice, newPlay and newPhone sit
     * in the in-page row, and the top* views sit in the pinned header toptab. scroll shows one set
     * and hides the other, and onClick handles both sets.
     */
    ImageView newhomeAkyopen, newNotice, newPlay, newPhone, topnewakeyopen, topnewnotice,
            topnewplay, topnewphone;
    TextView tv_new_da_akeyopen, tv_new_notice, tv_new_play, tv_new_phone, community, jd, callPhone, nhomeCity;
    RecyclerView rv_partner, rv_Rush, rv_Placard;

    /**
     * True means the next onWindowFocusChanged captures icon positions again. It is cleared after
     * one capture and set back to true by the delayed runnable in onResume, so positions are
     * measured again after every resume.
     */
    private boolean mIsInitFactor = true;
    /**
     * Layout coordinates captured in onWindowFocusChanged: the left edge of each header icon
     * (top*) and each row icon, and akybottom, the top of the row notice icon. scroll uses them as
     * animation start and end points, and akybottom minus 30 is its threshold. All stay 0 until
     * the first capture.
     */
    private float topaky, akybottom, aky, play, topplay, phone, topphone, nice, topnice;
    /**
     * Pixel heights worked out in initView as 45% of the screen width; they size the placeholder
     * images that replace the carousels when there is no banner data. On a 1080 px wide screen
     * both are 486.
     */
    private int bannerheight, bottomheight;
    /**
     * isAnmoir lets the header-show animation run once per downward crossing of the scroll
     * threshold. isToandr and isbreakout together let the reverse run once per upward crossing,
     * and only after a forward run. isbanners becomes true when either carousel gets a non-empty
     * list. isShowLucky limits the lucky draw request to the first onActivityCreated of this
     * instance.
     */
    private boolean isAnmoir = true, isToandr = true, isbreakout = true, isbanners = false, initBanner = false, isShowLucky = true;
    /**
     * Size of the last banner list handed to a carousel. Both the top and the bottom carousel
     * write it, so a non-zero value left by either one makes the other clear its old views and
     * timer before starting again.
     */
    private int ADInfoSize = 0;
    /**
     * Built again on every onResume and stopped before being replaced. It is null until the first
     * resume, and the one-key-open buttons call startopen on it.
     */
    private ShakeListenter shakeListenter;
    private List<Map<String, Object>> gridList;
    private BouncedDialog dialog;
    private NoticeDialog noticeDialog;
    /**
     * The host Activity captured in onAttach. Background tasks and adapters use it instead of
     * getActivity(), so it stays set after the fragment detaches.
     */
    private Activity context;
    private RelativeLayout toptab;
    /**
     * The three lists below hold the latest data passed to their adapters. Each click handler in
     * initRevisionData reads the clicked entry from these lists by adapter position, so a list and
     * its adapter must always be updated together.
     */
    private List<ReturnRushBanner.DataBean> mRushLists;
    private List<ReturnPartnerBanner.DataBean> mDataBeanLists;
    private List<ReturnPlacardBanner.DataBean> mPlacardLists;
    private PartnerAdapter adapter;
    private PlashAdapter mPlashAdapter;
    private LinearLayoutManager layoutManager, mPlashLayoutManager, mPlacardLayoutManager;
    private View view;
    /**
     * These fields are static so the static TopAnimationListener can reach them. The last instance
     * to capture or assign them wins, and they outlive the fragment. The scroll view is released
     * when the fragment that assigned it is destroyed.
     */
    private static float tablaoytBottom;
    private static boolean isGreaterThanTabBottom;
    /**
     * Last offset passed to scroll. initMingYuanData resets it to 0 before scrolling back to the
     * top.
     */
    private int currentScrollY;
    private static float mgtidTop;
    private static MyScrollView newScrollview;
    private Animation outAnimation;
    /**
     * Latest bulletin response with at least one entry, or null. Each notice button and grid
     * notice cell tests it before opening its first bulletin.
     */
    private ReturnAnnumbean Annumbean = null;
    private PlacardAdapter mPlacardAdapter;
    /**
     * Set from outside through setChangeHouse. initMingYuanData reads it once and clears it,
     * hiding the header and scrolling back to the top.
     */
    private boolean isChangeHouse;
    /**
     * Hotline number. Every valid banner response replaces it, key_call dials it, and an empty
     * value makes key_call do nothing.
     */
    private String phone4001 = "4000-0000-00";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            this.context = activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PontexAty.isexit = false;
        if (view == null) {
            view = inflater.inflate(R.layout.frg_degin_home_ex, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTopIcon();
        findViewById();
        initModelShowHide();
        initListener();
        initView();
        getIsOwner(NDSharedPref.getVillageId());

        // On a first creation isbanners is still false, so the top placeholder is shown at the
        // carousel height until the type "1" banner response arrives. If this instance already
        // loaded banners once, the placeholder stays hidden.
        if (isbanners) {
            LogUtils.i("banner", "isbanners = true");
            morenimage.setVisibility(View.GONE);
        } else {
            LogUtils.i("banner", "else");
            morenimage.setVisibility(View.VISIBLE);
            imgSroll.setVisibility(View.GONE);
            morenimage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerheight));
        }
        int week = 0;
        // Builds the date label from today's date and SystemUtils.dayForWeek. If that call throws,
        // week stays 0 and the label still shows the date with NumberFormatTest's rendering of 0.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        try {
            week = SystemUtils.dayForWeek(date);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        String weeks = NumberFormatTest.foematInteger(week);
        nhomeData.setText(date + " 星期" + weeks);
        // Sign-in, bulletins and the lucky draw need a login. The lucky draw runs only once per
        // instance, because isShowLucky is cleared right after the request.
        if (SystemUtils.isLogined()) {
            DaySgin();
            getAnnumTask(NDSharedPref.getVillageId(), "1", "4");
            if (isShowLucky == true) {
                LuckyDraw();
                isShowLucky = false;
            }
        }
        getWeather();
        getmonthlyreport(NDSharedPref.getVillageId(), "five");
        GridOnClick();
        Akeyopen();
        //初始化banner
        initBanner("1", "100", "1");
        initBanner("1", "100", "5");
        // In isMingYuanData mode the rush and placard sections stay hidden and only the partner
        // list is requested. Otherwise all three lists are requested for the current village id.
        if (SystemUtils.isMingYuanData()){
            ll_oldactivitymodel.setVisibility(View.GONE);
            ll_Rush.setVisibility(View.GONE);
            ll_oldactivitymodel.setVisibility(View.GONE);
            ll_Placard.setVisibility(View.GONE);
            initPartnerBanner(NDSharedPref.getVillageId());
        } else {
            //限时抢购  热销商品
            initRushBanner(NDSharedPref.getVillageId());
            //热销活动
            initPartnerBanner(NDSharedPref.getVillageId());
            //融e公告
            initPlacardBanner(NDSharedPref.getVillageId());
        }
        // Runs last so its header visibility decision wins over anything set above.
        initMingYuanData();
    }

    private void initMingYuanData() {
        // The header background is set to 140 dp in isMingYuanData mode and 220 dp otherwise. The
        // cast assumes topBg's parent is a LinearLayout; any other parent would throw
        // ClassCastException.
        ViewGroup.LayoutParams layoutParams = topBg.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        params.height = NDUtils.dp2px(context, SystemUtils.isMingYuanData() ? 140.0F : 220.0F);
        if (SystemUtils.isMingYuanData()) {
            toptab.setVisibility(View.GONE);
        }else if (isChangeHouse) {
            isChangeHouse = false;
            toptab.setVisibility(View.GONE);
            currentScrollY = 0;
            newScrollview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newScrollview.scrollTo(0, currentScrollY);
                    scroll(currentScrollY);
                }
            }, 10);
        }
        homeTablayout.setVisibility(SystemUtils.isMingYuanData() ? View.GONE : View.VISIBLE);
    }

    /**
     * Posts the village id as projectId and saves the returned status, or an empty string, through
     * NDSharedPref.setisOwner. The grid adapter is only built in this callback, after the status
     * is saved, so a null response leaves the grid as it was.
     */
    private void getIsOwner(final String villageId) {
        new AsyncTask<Void, Void, OwnerMessageBean>() {
            @Override
            protected void onPostExecute(OwnerMessageBean bean) {
                super.onPostExecute(bean);
                if (bean == null) return;
                try {
                    if (bean.getBody() != null && !TextUtils.isEmpty(bean.getBody().getStatus())) {
                        NDSharedPref.setisOwner(bean.getBody().getStatus());
                    } else {
                        NDSharedPref.setisOwner("");
                    }

                    SimpleAdapter adapter = new SimpleAdapter(
                            getActivity(),
                            getData(),
                            NDSharedPref.isNewSpringSkin() ? R.layout.item_newgrid_new_spring : R.layout.item_newgrid,
                            Constant.HUILIFE_GRID_FROM,
                            Constant.ITEM_NEW_GRID);
                    // Five columns only for the big-data permission outside isMingYuanData mode,
                    // which matches the ten-position mapping in GridOnClick; every other grid uses
                    // four.
                    if (NewWorkBillJurisdictionUtils.getInstance().isHavaJurisdiction()&&!SystemUtils.isMingYuanData()){
                        newhomegrid.setNumColumns(5);
                    }else {
                        newhomegrid.setNumColumns(4);
                    }
                    newhomegrid.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected OwnerMessageBean doInBackground(Void... params) {
                JSONObject object = new JSONObject();
                try {
                    object.put("projectId", villageId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Runs on a worker thread and uses the Activity captured in onAttach, not
                // getActivity().
                return OwnerService.getIsOwner(context, object);
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 上下动画、、、初始加动画
     */
    private void Akeyopen() {
        // Loads the text-out animation with a 2900 ms duration. On each end the listener resets
        // the animation, attaches itself again and restarts it, so once started it repeats until
        // cancelled.
        outAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.text_out);
        outAnimation.setDuration(2900);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                outAnimation.reset();
                outAnimation.setAnimationListener(this);
                outAnimation.start();
            }


        });

    }

    /**
     * 天气
     */
    private void getWeather() {

        // The raw city value from preferences goes to the weather request, while the display name
        // from getcitys is shown only when it is not empty.
        String city1 = NDSharedPref.getcity();
        NDSharedPref.getcode().equals("12");
        if (!SystemUtils.isEmpty(NDSharedPref.getcitys())) {
            nhomeCity.setText(NDSharedPref.getcitys());
        }
        LogUtils.i("获取城市?", city1);
        getWeatherTask(city1);
    }


    private void getWeatherTask(final String city) {
        new AsyncTask<Void, Void, ReturnWeatherBean>() {


            @Override
            protected ReturnWeatherBean doInBackground(Void... params) {
                return WeatherService.getWeather(city);
            }

            @Override
            protected void onPostExecute(ReturnWeatherBean bean) {
                super.onPostExecute(bean);
                if (bean == null) {
                    return;
                }
                try {
                    if (bean.getData().toString() != null) {
                        LogUtils.i("天气返回", bean.toString());
                        nhometemperature.setText(bean.getData().getTmp());//温度
                        nhomeweathquality.setText("空气质量  " + bean.getData().getPm25());//pm25
                        nhomeweathcase.setText(bean.getData().getNowtxt());
                        int weatherIcon = WeatherCodeConstant.inintWeatherIcon(Integer.valueOf(bean.getData().getCode()));
                        nhomeweatherimag.setImageResource(weatherIcon);
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }

        }.executeOnExecutor(Executors.newCachedThreadPool());

    }


    /**
     * 初始化banner图
     */


    private void initBanner(final String PageNum, final String PageSize, final String type) {
        new AsyncTask<Void, Void, ReturnBanner>() {

            @Override
            protected ReturnBanner doInBackground(Void... params) {
                return BannerService.getbanner(PageNum, PageSize, type);
            }

            @Override
            protected void onPostExecute(ReturnBanner banner) {
                super.onPostExecute(banner);
                List<ReturnBanerlist> giteahomebanner = new ArrayList<>();
                try {
                    if (SystemUtils.validateData(banner, getActivity())) {
                        phone4001 = banner.getData().getPhone4001();
                        callPhone.setText("汇生活服务热线：" + phone4001);
                        if ("1".equals(type)) {
                            if (!banner.getData().getBannerList().isEmpty()) {
                                isbanners = true;
                                morenimage.setVisibility(View.GONE);
                                imgSroll.setVisibility(View.VISIBLE);
                                vb.setVisibility(View.VISIBLE);
                                giteahomebanner.clear();
                                for (ReturnBanerlist list : banner.getData().getBannerList()) {
                                    // When OSS upload is off, the banner id is turned into a
                                    // server path that uses the id twice, id/id.jpg; for an id
                                    // "abc" the path ends in "/abc/abc.jpg". When it is on, the
                                    // value from the response is kept unchanged. The list entry is
                                    // changed in place.
                                    String bannerImg = list.getBannerImg();
                                    String url = "http://app.example:81/wap_web/AttchMap/" + bannerImg + "/" + bannerImg + ".jpg";
                                    if (!NDSharedPref.getIsOSSUpload()) {
                                        bannerImg = url;
                                    }
                                    list.setBannerImg(bannerImg);
                                    giteahomebanner.add(list);
                                }


                                // A carousel that was started before has child views and a running
                                // timer; both are cleared before the new list is shown.
                                if (ADInfoSize != 0) {
                                    imgSroll.removeAllViews();
                                    imgSroll.stopTimer();
                                }
                                // Builds one rounded, stretch-to-fit image view per banner, in
                                // list order, so the carousel gets as many pages as there are
                                // banners.
                                List<View> advs = new ArrayList<>();
                                for (int i = 0; i < giteahomebanner.size(); i++) {
                                    RoundedImageView img = new RoundedImageView(getActivity());
                                    img.setCornerRadius(10.0F);
                                    img.setBorderWidth(0.0F);
                                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                                    advs.add(img);
                                }
                                // start runs only while the fragment is attached. Its result is
                                // kept in initBanner, and ADInfoSize records the list size even
                                // when start did not run.
                                if (getActivity() != null)
                                    initBanner = imgSroll.start(context, giteahomebanner, 5000, vb, R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.page_indicator_focused, R.drawable.page_indicator_unfocused, null, null, advs, 0);
                                ADInfoSize = giteahomebanner.size();
                            } else {
                                morenimage.setVisibility(View.VISIBLE);
                                imgSroll.setVisibility(View.GONE);
                                vb.setVisibility(View.GONE);
                                morenimage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerheight));
                            }
                        } else if ("5".equals(type)) {
                            if (!banner.getData().getBannerList().isEmpty()) {
                                isbanners = true;
                                btomMorenimage.setVisibility(View.GONE);
                                btomImgSroll.setVisibility(View.VISIBLE);
                                btomVb.setVisibility(View.VISIBLE);
                                giteahomebanner.clear();
                                for (ReturnBanerlist list : banner.getData().getBannerList()) {
                                    String bannerImg = list.getBannerImg();
                                    String url = "http://app.example:81/wap_web/AttchMap/" + bannerImg + "/" + bannerImg + ".jpg";
                                    if (!NDSharedPref.getIsOSSUpload()) {
                                        bannerImg = url;
                                    }
                                    list.setBannerImg(bannerImg);
                                    giteahomebanner.add(list);
                                }

                                if (ADInfoSize != 0) {
                                    btomImgSroll.removeAllViews();
                                    btomImgSroll.stopTimer();
                                }
                                List<View> advs = new ArrayList<>();
                                for (int i = 0; i < giteahomebanner.size(); i++) {
                                    RoundedImageView img = new RoundedImageView(getActivity());
                                    img.setCornerRadius(10.0F);
                                    img.setBorderWidth(0.0F);
                                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                                    advs.add(img);
                                }
                                if (getActivity() != null)
                                    initBanner = btomImgSroll.start(context, giteahomebanner, 5000, btomVb, R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.page_indicator_focused, R.drawable.page_indicator_unfocused, null, null, advs, 1);
                                ADInfoSize = giteahomebanner.size();
                            } else {
                                btomMorenimage.setVisibility(View.VISIBLE);
                                btomImgSroll.setVisibility(View.GONE);
                                btomVb.setVisibility(View.GONE);
                                btomMorenimage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomheight));
                            }
                        }
                    } else {
                        // An invalid top banner response also clears the image loader's memory
                        // cache before the placeholder is shown; the bottom branch clears only its
                        // own carousel.
                        if ("1".equals(type)) {
                            ImageLoader.getInstance().clearMemoryCache();
                            imgSroll.cleanInfo();
                            morenimage.setVisibility(View.VISIBLE);
                            imgSroll.setVisibility(View.GONE);
                            vb.setVisibility(View.GONE);
                            morenimage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerheight));
                        } else if ("5".equals(type)) {
                            btomImgSroll.cleanInfo();
                            btomMorenimage.setVisibility(View.VISIBLE);
                            btomImgSroll.setVisibility(View.GONE);
                            btomVb.setVisibility(View.GONE);
                            btomMorenimage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomheight));
                        }
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * 限时抢购
     * 热销商品
     */

    private void initRushBanner(final String partnerId) {
        new AsyncTask<Void, Void, ReturnRushBanner>() {

            @Override
            protected ReturnRushBanner doInBackground(Void... params) {
                return BannerService.getRushListDatas(partnerId);
            }

            @Override
            protected void onPostExecute(ReturnRushBanner banner) {
                super.onPostExecute(banner);
                if (banner == null) {
                    return;
                }
                mRushLists = banner.getData();
                if (mRushLists == null) {
                    mRushLists = new ArrayList<>();
                    ll_oldactivitymodel.setVisibility(View.GONE);
                    ll_Rush.setVisibility(View.GONE);
                } else if (mRushLists.size() > 0) {
                    ll_oldactivitymodel.setVisibility(View.GONE);
                    SystemUtils.isTourist();
                    ll_Rush.setVisibility(View.VISIBLE);
                } else {
                    ll_oldactivitymodel.setVisibility(View.GONE);
                    ll_Rush.setVisibility(View.GONE);
                }
                mPlashAdapter.Notify(mRushLists);
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 热销活动
     */
    private void initPartnerBanner(final String partnerId) {
        new AsyncTask<Void, Void, ReturnPartnerBanner>() {

            @Override
            protected ReturnPartnerBanner doInBackground(Void... params) {
                return BannerService.getPartneBanner(partnerId);
            }

            @Override
            protected void onPostExecute(ReturnPartnerBanner banner) {
                super.onPostExecute(banner);
                if (banner == null) {
                    return;
                }
                mDataBeanLists = banner.getData();
                if (mDataBeanLists == null) {
                    mDataBeanLists = new ArrayList<>();
                    ll_oldactivitymodel.setVisibility(View.GONE);
                    ll_newactivitymodel.setVisibility(View.GONE);
                } else if (mDataBeanLists.size() > 0) {
                    ll_oldactivitymodel.setVisibility(View.GONE);
                    SystemUtils.isTourist();
                    ll_newactivitymodel.setVisibility(View.VISIBLE);
                } else {
                    ll_oldactivitymodel.setVisibility(View.GONE);
                    ll_newactivitymodel.setVisibility(View.GONE);
                }
                adapter.Notify(mDataBeanLists);
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     * 融e公告
     */
    private void initPlacardBanner(final String partnerId) {
        new AsyncTask<Void, Void, ReturnPlacardBanner>() {

            @Override
            protected ReturnPlacardBanner doInBackground(Void... params) {
                return BannerService.getPlacardListDatas(partnerId);
            }

            @Override
            protected void onPostExecute(ReturnPlacardBanner banner) {
                super.onPostExecute(banner);
                if (banner == null) {
                    return;
                }

                mPlacardLists = banner.getData();
                if (mPlacardLists == null) {
                    mPlacardLists = new ArrayList<>();
                    ll_oldactivitymodel.setVisibility(View.GONE);
                    ll_Placard.setVisibility(View.GONE);
                }else if (mPlacardLists.size() > 0) {
                    ll_oldactivitymodel.setVisibility(View.GONE);
                    ll_Placard.setVisibility(SystemUtils.isTourist() ? View.GONE : View.VISIBLE);
                } else {
                    ll_oldactivitymodel.setVisibility(View.GONE);
                    ll_Placard.setVisibility(View.GONE);
                }

                mPlacardAdapter.Notify(mPlacardLists);
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     * 公告信息
     */

    private void getAnnumTask(final String partnerId, final String pagenum, final String pageSize) {
        new AsyncTask<Void, Void, ReturnAnnumbean>() {

            @Override
            protected ReturnAnnumbean doInBackground(Void... params) {
                return AnnumService.getannum(partnerId, pagenum, pageSize);
            }

            @Override
            protected void onPostExecute(ReturnAnnumbean annumbean) {
                super.onPostExecute(annumbean);
                try {
                    // Annumbean is replaced only by a valid response, so an earlier bulletin list
                    // survives a failed refresh. A valid response with an empty list clears it.
                    // The notice buttons open its first entry.
                    if (SystemUtils.validateData(annumbean, getActivity())) {
                        LogUtils.i("公告返回参数", annumbean.toString());
                        Annumbean = annumbean.getData().getBulletinList().isEmpty() ? null : annumbean;
                    }

                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * 月报
     */

    private void getmonthlyreport(final String id, final String pageSize) {
        new AsyncTask<Object, Object, ReturnMonthlyrebean>() {

            @Override
            protected ReturnMonthlyrebean doInBackground(Object... params) {
                return MonthlyreportService.getmonthlyre(id, pageSize);
            }

            @Override
            protected void onPostExecute(ReturnMonthlyrebean monthlyrebean) {
                super.onPostExecute(monthlyrebean);
                try {
                    if (SystemUtils.validateData(monthlyrebean, getActivity())) {
                        RetuenMrlistbean mrlistbean = monthlyrebean.getData().getMrList().get(0);
                        NDSharedPref.saveMonthlyId(mrlistbean.getId());
                    } else {
                        NDSharedPref.saveMonthlyId("");
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * 九宫格点击事件
     *
     */
    private void GridOnClick() {
        newhomegrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // A new intent for each tap. It is final so the JumpListenter callbacks can
                    // fill it in and start it later.
                    final Intent openintent = new Intent();
                    HashMap<String, String> map = new HashMap<>();
                    // The phone number goes into the analytics map sent with the "convenience"
                    // event.
                    map.put("phone", NDSharedPref.getPhonenum());
                    if (NewWorkBillJurisdictionUtils.getInstance().isHavaJurisdiction()&&!SystemUtils.isMingYuanData()){
                        switch (position) {
                            case 0:
                                // The navigation is wrapped in a JumpListenter and handed to a
                                // ClickJumpUtils gate; the activity is opened only from that
                                // callback. Inside it, the WYJF function flag must also pass, and
                                // then usage record "5" is written before the payment screen
                                // opens.
                                ClickJumpUtils.startIfOwner(getActivity(), new JumpListenter() {
                                    @Override
                                    public void startIntent() {
                                        if (SystemUtils.isFunAnth("WYJF")) {
                                            //功能使用记录
                                            FunctionalUtils.AddFunctionalUsageRecord(context, "5");
                                            openintent.setClass(getActivity(), PropertyActivity.class);
                                            startActivity(openintent);
                                        }
                                    }
                                });
                                break;
                            case 1:
                                // The repair screen serves several cells and is told which kind to
                                // show by the "type" extra: "BX" here, "ZX" and "BY" in the next
                                // cells, all gated on the current village id.
                                ClickJumpUtils.startIfVillageAllowed(getActivity(), new JumpListenter() {
                                    @Override
                                    public void startIntent() {
                                        openintent.setClass(getActivity(), SubmitRepairActivity.class);
                                        openintent.putExtra("type", "BX");
                                        startActivity(openintent);
                                    }
                                }, NDSharedPref.getVillageId());
                                break;
                            case 2:
                                ClickJumpUtils.startIfVillageAllowed(getActivity(), new JumpListenter() {
                                    @Override
                                    public void startIntent() {
                                        openintent.setClass(getActivity(), SubmitRepairActivity.class);
                                        openintent.putExtra("type", "ZX");
                                        startActivity(openintent);
                                    }
                                }, NDSharedPref.getVillageId());
                                break;
                            case 3:
                                //便民信息
                                MobclickAgent.onEvent(context, "convenience", map);
                                // The list page gets its data parameter from
                                // ConvenienceService.getconvenien("2", village id); the analytics
                                // event is recorded before the page opens.
                                String tempUrl = "http://app.example:81/wap_web/bulletin/getWapBulletinList.shtml?data=" + ConvenienceService.getconvenien("2", NDSharedPref.getVillageId()) + "&key";
                                LogUtils.d("便民列表url", tempUrl);
                                openintent.setClass(context, WebViewTempAty.class);
                                openintent.putExtra("tempUrl", tempUrl);
                                openintent.putExtra("temptitile", "悦居大讲堂");
                                startActivity(openintent);
                                break;
                            case 4:
                                ClickJumpUtils.startIfVillageAllowed(getActivity(), new JumpListenter() {
                                    @Override
                                    public void startIntent() {
                                        openintent.setClass(getActivity(), SubmitRepairActivity.class);
                                        openintent.putExtra("type", "BY");
                                        startActivity(openintent);
                                    }
                                }, NDSharedPref.getVillageId());
                                break;
                            case 5:
                                // Gated on owner or staff with a final false argument, then on the
                                // JFSC flag; usage record "7" is written before a shareable
                                // promotion page opens with a page refresh enabled.
                                ClickJumpUtils.startIfOwnerOrStaffWithCheck(getActivity(), new JumpListenter() {
                                    @Override
                                    public void startIntent() {
                                        if (SystemUtils.isFunAnth("JFSC")) {
                                            //功能使用记录
                                            FunctionalUtils.AddFunctionalUsageRecord(context, "7");
                                            Intent mIntent = new Intent();
                                            mIntent.setClass(getActivity(), WebViewActivity.class);
                                            mIntent.putExtra("mType", "0");
                                            mIntent.putExtra("tempUrl", "https://promotion.phone580.com/activity/scbt-yry-qyk");
                                            mIntent.putExtra("shareTitle", "悦居分享");
                                            mIntent.putExtra("shareContent","话费充值50抵120");
                                            mIntent.putExtra("isShare", true);
                                            mIntent.putExtra("isRefreshWebPage", true);
                                            startActivity(mIntent);
                                        }
                                    }
                                }, false);
                                break;
                            case 6:
                                // Owner state "0" opens the project page for this cell; any other
                                // state falls back to a "BX" repair request. The same split is
                                // used by the next cell and by the first three cells of the
                                // default grid.
                                if (TextUtils.equals(SystemUtils.isOwnerOne(), "0")) {
                                    openintent.setClass(getActivity(), WebUtilityAty.class);
                                    tempUrl = "http://app.example:81/btyz/content.html?code=project_nearby&projectId=" + NDSharedPref.getVillageId();
                                    openintent.putExtra("tempUrl", tempUrl);
                                    openintent.putExtra("temptitile", "楼盘周边");
                                    startActivity(openintent);
                                } else {
                                    ClickJumpUtils.startIfVillageAllowed(getActivity(), new JumpListenter() {
                                        @Override
                                        public void startIntent() {
                                            openintent.setClass(getActivity(), SubmitRepairActivity.class);
                                            openintent.putExtra("type", "BX");
                                            startActivity(openintent);
                                        }
                                    }, NDSharedPref.getVillageId());
                                }
                                break;
                            case 7:
                                if (TextUtils.equals(SystemUtils.isOwnerOne(), "0")) {
                                    openintent.setClass(getActivity(), WebUtilityAty.class);
                                    tempUrl = "http://app.example:81/btyz/content.html?code=project_progress&projectId=" + NDSharedPref.getVillageId();
                                    openintent.putExtra("tempUrl", tempUrl);
                                    openintent.putExtra("temptitile", "工程进度");
                                    startActivity(openintent);
                                } else {
                                    ClickJumpUtils.startIfVillageAllowed(getActivity(), new JumpListenter() {
                                        @Override
                                        public void startIntent() {
                                            openintent.setClass(getActivity(), SubmitRepairActivity.class);
                                            openintent.putExtra("type", "BX");
                                            startActivity(openintent);
                                        }
                                    }, NDSharedPref.getVillageId());
                                }
                                break;
                            case 8:
                                // 月报
                                ClickJumpUtils.startIfOwnerOrStaffWithCheck(getActivity(), new JumpListenter() {
                                    @Override
                                    public void startIntent() {
                                        openintent.setClass(getActivity(), MonthlyreportAty.class);
                                        startActivity(openintent);
                                    }
                                }, false);
                                break;
                            case 9:
                                //全部服务
                                openintent.setClass(getActivity(), MoreServiceAty.class);
                                // Started with request code 0. onActivityResult here acts only on
                                // VILLAGECHOOSEREQUEST.
                                startActivityForResult(openintent, 0);

                                break;
                        }
                    } else {
                        // Six cells in isMingYuanData mode: project progress, surroundings, help
                        // and feedback, jobs, monthly report and the latest bulletin. Three of
                        // them are gated by ClickJumpUtils.startIfMingYuan.
                        if (SystemUtils.isMingYuanData()){
                            switch (position){
                                case 0:
                                    ClickJumpUtils.startIfMingYuan(getActivity(), new JumpListenter() {
                                        @Override
                                        public void startIntent() {
                                            openintent.setClass(getActivity(), WebUtilityAty.class);
                                            String tempUrl = "http://app.example:81/btyz/content.html?code=project_progress&projectId=" + NDSharedPref.getVillageId();
                                            openintent.putExtra("tempUrl", tempUrl);
                                            openintent.putExtra("temptitile", "工程进度");
                                            startActivity(openintent);
                                        }
                                    });
                                    break;
                                case 1:
                                    ClickJumpUtils.startIfMingYuan(getActivity(), new JumpListenter() {
                                        @Override
                                        public void startIntent() {
                                            openintent.setClass(getActivity(), WebViewActivity.class);
                                            String tempUrl = "http://app.example:81/btyz/content.html?code=project_nearby&projectId=" + NDSharedPref.getVillageId();
                                            openintent.putExtra("tempUrl", tempUrl);
                                            openintent.putExtra("temptitile", "楼盘周边");
                                            startActivity(openintent);
                                        }
                                    });
                                    break;
                                case 2:
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), WebViewTempAty.class);
                                    String url = "http://app.example:81/wap_web/helpFeedback/selectHelpType.shtml?helpBean.appVersion=1";
                                    intent.putExtra("tempUrl", url);
                                    startActivity(intent);
                                    break;
                                case 3:
                                    ClickJumpUtils.startIfMingYuan(getActivity(), new JumpListenter() {
                                        @Override
                                        public void startIntent() {
                                            openintent.setClass(getActivity(), WebUtilityAty.class);
                                            String tempUrl = "http://app.example:81/btyz/content.html?code=org_job&projectId=" + NDSharedPref.getVillageId();
                                            openintent.putExtra("tempUrl", tempUrl);
                                            openintent.putExtra("temptitile", "集团招聘");
                                            startActivity(openintent);
                                        }
                                    });
                                    break;
                                case 4:
                                    ClickJumpUtils.startIfOwnerOrStaffWithCheck(getActivity(), new JumpListenter() {
                                        @Override
                                        public void startIntent() {
                                            openintent.setClass(getActivity(), MonthlyreportAty.class);
                                            startActivity(openintent);
                                        }
                                    }, false);
                                    break;
                                case 5:
                                    // Opens the first bulletin of the last non-empty response, or
                                    // shows a toast when there is none. It uses the same rule as
                                    // the notice buttons in onClick.
                                    if (Annumbean != null) {
                                        openintent.setClass(getActivity(), AnnumAty.class);
                                        openintent.putExtra("annumid",Annumbean.getData().getBulletinList().get(0).getId());
                                        openintent.putExtra("posotion","0");
                                        startActivity(openintent);
                                    } else {
                                        NDToast.showToast("当前没有公告");
                                    }
                                    break;
                            }
                        } else {
                            // Default grid with eight cells. Cells 0 to 2 change target with the
                            // owner state, and cell 7 opens the full service list.
                            switch (position) {
                                case 0:
                                    if (TextUtils.equals(SystemUtils.isOwnerOne(), "0")) {
                                        ClickJumpUtils.startIfMingYuan(getActivity(), new JumpListenter() {
                                            @Override
                                            public void startIntent() {
                                                openintent.setClass(getActivity(), WebUtilityAty.class);
                                                String tempUrl = "http://app.example:81/btyz/content.html?code=project_progress&projectId=" + NDSharedPref.getVillageId();
                                                openintent.putExtra("tempUrl", tempUrl);
                                                openintent.putExtra("temptitile", "工程进度");
                                                startActivity(openintent);
                                            }
                                        });
                                    } else {
                                        ClickJumpUtils.startIfVillageAllowed(getActivity(), new JumpListenter() {
                                            @Override
                                            public void startIntent() {
                                                openintent.setClass(getActivity(), SubmitRepairActivity.class);
                                                openintent.putExtra("type", "BX");
                                                startActivity(openintent);
                                            }
                                        }, NDSharedPref.getVillageId());
                                    }
                                    break;
                                case 1:
                                    if (TextUtils.equals(SystemUtils.isOwnerOne(), "0")) {
                                        ClickJumpUtils.startIfMingYuan(getActivity(), new JumpListenter() {
                                            @Override
                                            public void startIntent() {
                                                openintent.setClass(getActivity(), WebViewActivity.class);
                                                String tempUrl = "http://app.example:81/btyz/content.html?code=project_nearby&projectId=" + NDSharedPref.getVillageId();
                                                openintent.putExtra("tempUrl", tempUrl);
                                                openintent.putExtra("temptitile", "楼盘周边");
                                                startActivity(openintent);
                                            }
                                        });
                                    } else {
                                        ClickJumpUtils.startIfVillageAllowed(getActivity(), new JumpListenter() {
                                            @Override
                                            public void startIntent() {
                                                openintent.setClass(getActivity(), SubmitRepairActivity.class);
                                                openintent.putExtra("type", "BX");
                                                startActivity(openintent);
                                            }
                                        }, NDSharedPref.getVillageId());
                                    }
                                    break;
                                case 2:
                                    if (TextUtils.equals(SystemUtils.isOwnerOne(), "0")) {
                                        ClickJumpUtils.startIfMingYuan(getActivity(), new JumpListenter() {
                                            @Override
                                            public void startIntent() {
                                                openintent.setClass(getActivity(), WebUtilityAty.class);
                                                String tempUrl = "http://app.example:81/btyz/content.html?code=org_job&projectId=" + NDSharedPref.getVillageId();
                                                openintent.putExtra("tempUrl", tempUrl);
                                                openintent.putExtra("temptitile", "集团招聘");
                                                startActivity(openintent);
                                            }
                                        });
                                    } else {
                                        MobclickAgent.onEvent(context, "convenience", map);
                                        String tempUrl = "http://app.example:81/wap_web/bulletin/getWapBulletinList.shtml?data=" + ConvenienceService.getconvenien("2", NDSharedPref.getVillageId()) + "&key";
                                        LogUtils.d("便民列表url", tempUrl);
                                        openintent.setClass(context, WebViewTempAty.class);
                                        openintent.putExtra("tempUrl", tempUrl);
                                        openintent.putExtra("temptitile", "悦居大讲堂");
                                        startActivity(openintent);
                                    }
                                    break;
                                case 3:
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), WebViewTempAty.class);
                                    String url = "http://app.example:81/wap_web/helpFeedback/selectHelpType.shtml?helpBean.appVersion=1";
                                    intent.putExtra("tempUrl", url);
                                    startActivity(intent);
                                    break;
                                case 4:
                                    ClickJumpUtils.startIfOwnerOrStaffWithCheck(getActivity(), new JumpListenter() {
                                        @Override
                                        public void startIntent() {
                                            if (SystemUtils.isFunAnth("JFSC")) {
                                                //功能使用记录
                                                FunctionalUtils.AddFunctionalUsageRecord(context, "7");
                                                Intent mIntent = new Intent();
                                                mIntent.setClass(getActivity(), WebViewActivity.class);
                                                mIntent.putExtra("mType", "0");
                                                mIntent.putExtra("tempUrl", "https://promotion.phone580.com/activity/scbt-yry-qyk");
                                                mIntent.putExtra("shareTitle", "悦居分享");
                                                mIntent.putExtra("shareContent","话费充值50抵120");
                                                mIntent.putExtra("isShare", true);
                                                mIntent.putExtra("isRefreshWebPage", true);
                                                startActivity(mIntent);
                                            }
                                        }
                                    }, false);
                                    break;
                                case 5:
                                    ClickJumpUtils.startIfOwner(getActivity(), new JumpListenter() {
                                        @Override
                                        public void startIntent() {
                                            if (SystemUtils.isFunAnth("WYJF")) {
                                                //功能使用记录
                                                FunctionalUtils.AddFunctionalUsageRecord(context, "5");
                                                openintent.setClass(getActivity(), PropertyActivity.class);
                                                startActivity(openintent);
                                            }
                                        }
                                    });
                                    break;
                                case 6:
                                    ClickJumpUtils.startIfOwnerOrStaffWithCheck(getActivity(), new JumpListenter() {
                                        @Override
                                        public void startIntent() {
                                            openintent.setClass(getActivity(), MonthlyreportAty.class);
                                            startActivity(openintent);
                                        }
                                    }, false);
                                    break;
                                case 7:
                                    //全部服务
                                    openintent.setClass(getActivity(), MoreServiceAty.class);
                                    startActivityForResult(openintent, 0);
                                    break;
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }

            }
        });
    }


    /**
     * Chooses one grid set in priority order: isMingYuanData, then the big-data permission, then
     * owner state "0", then the default. The icon and text arrays of each set are read by the
     * same index, so both must have at least as many entries as the icon array used for the loop.
     */
    private List<Map<String, Object>> getData() {
        gridList = new ArrayList<Map<String, Object>>();
        if (SystemUtils.isMingYuanData()) {
            for (int i = 0; i < Constant.NEW_HOME_MINGYUAN.length; i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                // In the spring skin the icon comes from the NewSpringConstant array at the same
                // index, so those arrays must be as long as the Constant arrays the loop is
                // bounded by.
                map.put("image", NDSharedPref.isNewSpringSkin()?NewSpringConstant.NEW_HOME_MINGYUAN[i]:Constant.NEW_HOME_MINGYUAN[i]);
                map.put("text", Constant.NEW_MINGYUAN_HOME_TEXT[i]);
                gridList.add(map);
            }
        } else {
            if (TextUtils.equals(SystemUtils.isOwnerOne(), "0") && !NewWorkBillJurisdictionUtils.getInstance().isHavaJurisdiction()) {
                for (int i = 0; i < Constant.NEW_HOME_NO.length; i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("image", NDSharedPref.isNewSpringSkin()?NewSpringConstant.NEW_HOME_NO[i]:Constant.NEW_HOME_NO[i]);
                    map.put("text", Constant.NEW_NO_HOME_TEXT[i]);
                    gridList.add(map);
                }
            } else if (NewWorkBillJurisdictionUtils.getInstance().isHavaJurisdiction()){//大数据权限
                for (int i = 0; i < Constant.NEW_HOME_BIG_DATA.length; i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("image", NDSharedPref.isNewSpringSkin()?NewSpringConstant.NEW_HOME_BIG_DATA[i]:Constant.NEW_HOME_BIG_DATA[i]);
                    map.put("text", Constant.NEW_HOME_TEXT_BIG_DATA[i]);
                    gridList.add(map);
                }
            }else {
                for (int i = 0; i < Constant.NEW_HOME.length; i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // The Qianding permission changes only the label array; both branches use the
                    // same icons.
                    if (QiandingJurisdictionUtils.getInstance().isQianding()) {
                        map.put("image", NDSharedPref.isNewSpringSkin()?NewSpringConstant.NEW_HOME[i]:Constant.NEW_HOME[i]);
                        map.put("text", Constant.NEW_QD_HOME_TEXT[i]);
                    } else {
                        map.put("image", NDSharedPref.isNewSpringSkin()?NewSpringConstant.NEW_HOME[i]:Constant.NEW_HOME[i]);
                        map.put("text", Constant.NEW_HOME_TEXT[i]);
                    }

                    gridList.add(map);
                }
            }
        }
        return gridList;
    }


    /**
     * Handles every top-level button. The header copies (top*) and the row copies mostly act the
     * same, but not always: the row one-key-open checks the YYKM flag, the row pay button opens a
     * payment page while the header one opens BangfeeAty, and the two phone buttons open different
     * web activities.
     */
    @OnClick({R.id.new_notice, R.id.img_more, R.id.key_call, R.id.new_phone, R.id.new_play, R.id.newhome_akyopen, R.id.topnewnotice, R.id.topnewphone, R.id.topnewplay, R.id.topnewakeyopen, R.id.newhome_jdtg, R.id.newhome_hqjp, R.id.community, R.id.home_message, R.id.nhoem_jcly})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.community:
                // The village picker opens only for a logged-in user whose stored LS village id
                // equals Constant.TOURISTID. Its result comes back in onActivityResult.
                if (SystemUtils.isLogined() && TextUtils.equals(NDSharedPref.getLSvillageId(), String.valueOf(Constant.TOURISTID))) {
                    intent.setClass(getActivity(), VillagechooseAty.class);
                    startActivityForResult(intent, Constant.VILLAGECHOOSEREQUEST);
                }
                break;
            case R.id.home_message:
                if (SystemUtils.isLogined()) {
                    intent.setClass(getActivity(), MessageAty.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LogindialogAty.class);
                    startActivity(intent);
                }

                break;
            case R.id.img_more:
                // Switches to tab 1 and posts a sticky StewardBus, 0 in isMingYuanData mode and 1
                // otherwise. Because the event is sticky, a subscriber that registers later still
                // receives the last one.
                PontexAty.pagenum = 1;
                new PontexAty().setTabSelection(1);
                EventBus.getDefault().postSticky(new StewardBus(SystemUtils.isMingYuanData() ? 0 : 1));
                break;
            case R.id.key_call:
                if (TextUtils.isEmpty(phone4001)) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. An empty number returns earlier.
                Intent Phone = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone4001);
                Phone.setData(data);
                Phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Phone);
                break;
            case R.id.newhome_akyopen:
                // The row button needs the YYKM function flag; the header copy calls startopen
                // directly. Both rely on onResume having created shakeListenter.
                if (SystemUtils.isFunAnth("YYKM")) {
                    shakeListenter.startopen();
                }
                break;
            case R.id.topnewakeyopen:
                shakeListenter.startopen();
                break;
            case R.id.new_phone:
                if (SystemUtils.isLogined()) {
                    intent.setClass(getActivity(), WebViewActivity.class);
                    String url = "http://app.example:81/wap_web/wapweb/pages/yueju/rental/phoneB.jsp";
                    intent.putExtra("tempUrl",url);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LogindialogAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.new_notice:
                if (Annumbean != null) {
                    intent.setClass(getActivity(), AnnumAty.class);
                    intent.putExtra("annumid", Annumbean.getData().getBulletinList().get(0).getId());
                    intent.putExtra("posotion", "0");
                    startActivity(intent);
                } else {
                    NDToast.showToast("当前没有公告");
                }
                break;
            case R.id.new_play:
                if (SystemUtils.isFunAnth("WYJF")) {
                    intent.setClass(getActivity(), WebUtilityAty.class);
                    // The payment page gets the owner id, city code and house id from preferences
                    // as query parameters, and opens only when the WYJF flag passes.
                    String url = "http://app.example:81/wap_web/wapweb/pages/yueju/btThreePhase/template/icbc/livePaymentMain.html?userId="
                            + NDSharedPref.getOwnerid() + "&cityCode=" + NDSharedPref.getCity_code() + "&computeId=22&houseId=" + NDSharedPref.getHouseId();
                    intent.putExtra("tempUrl",url);
                    startActivity(intent);
                }
                break;
            case R.id.newhome_hqjp:
                // Switches to tab 2 without posting a StewardBus event, unlike the tab 1 buttons.
                PontexAty.pagenum = 2;
                new PontexAty().setTabSelection(2);
                break;
            case R.id.newhome_jdtg:
                PontexAty.pagenum = 1;
                new PontexAty().setTabSelection(1);
                EventBus.getDefault().postSticky(new StewardBus(1));
                break;
            case R.id.topnewnotice:
                if (Annumbean != null) {
                    intent.setClass(getActivity(), AnnumAty.class);
                    intent.putExtra("annumid", Annumbean.getData().getBulletinList().get(0).getId());
                    intent.putExtra("posotion", "0");
                    startActivity(intent);
                } else {
                    NDToast.showToast("当前没有公告");
                }
                break;
            case R.id.topnewplay:
                intent.setClass(getActivity(), BangfeeAty.class);
                startActivity(intent);
                break;
            case R.id.topnewphone:
                if (SystemUtils.isLogined()) {
                    intent.setClass(getActivity(), WebViewTempAty.class);
                    String url = "http://app.example:81/wap_web/wapweb/pages/yueju/rental/phoneB.jsp";
                    intent.putExtra("tempUrl",url);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LogindialogAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.nhoem_jcly:
                if (SystemUtils.isLogined()) {
                    intent.setClass(getActivity(), MyscoreAty.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LogindialogAty.class);
                    startActivity(intent);
                }

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode VILLAGECHOOSEREQUEST matches the village chooser started from the community click. A RESULT_OK
        // return must carry data with "villagename" and "villageid" extras.
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.VILLAGECHOOSEREQUEST) {
            NDSharedPref.setVillageName(data.getStringExtra("villagename"));
            NDSharedPref.setVillageId(data.getStringExtra("villageid"));
            // Only the stored village and the label change here; the home data is reloaded in
            // onResume when VillagechooseAty.islogin is set.
            community.setText(data.getStringExtra("villagename"));
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        imgSroll.startbanner();
        btomImgSroll.startbanner();
    }

    @Override
    public void onStop() {
        super.onStop();
        imgSroll.endbanner();
        btomImgSroll.endbanner();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //加延时延迟 初始化
        new Handler().postDelayed(() -> {
            mIsInitFactor = true;
            onWindowFocusChanged(true);
        }, 500);
        //设置是否 小点红色
        if (SystemUtils.isLogined()) {
            if (NDSharedPref.getMessageNum() == 0) {
                homeMessage.hiddenBadge();
            } else {
                homeMessage.showCirclePointBadge();
            }
        } else {
            homeMessage.hiddenBadge();
        }
        // A static flag set elsewhere after a login makes this rebuild the adapters and request
        // the owner status, banners, lists and bulletins again. The flag is cleared so it happens
        // once. The village-choice block below does the same, so if both flags are set the reload
        // runs twice.
        if (LogindialogAty.islogin) {
            initView();
            getIsOwner(NDSharedPref.getVillageId());
            initBanner("1", "100", "1");
            initBanner("1", "100", "5");
            initRushBanner(NDSharedPref.getVillageId());
            initPartnerBanner(NDSharedPref.getVillageId());
            initPlacardBanner(NDSharedPref.getVillageId());
            getAnnumTask(NDSharedPref.getVillageId(), "1", "4");
            LogindialogAty.islogin = false;
        }

        if (VillagechooseAty.islogin) {
            // initView replaces the list adapters with new instances, so the list requests that
            // follow are what fill them again.
            initView();
            getIsOwner(NDSharedPref.getVillageId());
            initBanner("1", "100", "1");
            initBanner("1", "100", "5");
            initRushBanner(NDSharedPref.getVillageId());
            initPartnerBanner(NDSharedPref.getVillageId());
            initPlacardBanner(NDSharedPref.getVillageId());
            getAnnumTask(NDSharedPref.getVillageId(), "1", "4");
            VillagechooseAty.islogin = false;
        }
        // The previous listener is stopped, then a new one is built on every resume and started,
        // so at most this instance's listener is running afterwards.
        try {
            if (shakeListenter != null) {
                shakeListenter.stop();
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        try {
            shakeListenter = new ShakeListenter(getActivity(), getFragmentManager());
            shakeListenter.start();
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onDestroy() {
        // Pairs with the guarded register in initListener. The static flag is reset because it
        // outlives this instance; the static scroll view is released if this instance set it.
        EventBus.getDefault().unregister(this);
        isGreaterThanTabBottom = false;
        // The static scroll view is cleared only if it is the one in this fragment's layout,
        // checked by reference, so a newer instance that took the field over keeps it.
        if (view != null && newScrollview == view.findViewById(R.id.newScrollview)) {
            newScrollview = null;
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean isFocus) {
        if (mIsInitFactor) {
            topaky = topnewakeyopen.getLeft();
            topnice = topnewnotice.getLeft();
            topplay = topnewplay.getLeft();
            topphone = topnewphone.getLeft();

            aky = newhomeAkyopen.getLeft();
            nice = newNotice.getLeft();
            play = newPlay.getLeft();
            phone = newPhone.getLeft();
            akybottom = newNotice.getTop();
            tablaoytBottom = toptab.getBottom();
            // The grid's top edge is the scroll offset that scroll compares against and that
            // TopAnimationListener scrolls back to.
            mgtidTop = newhomegrid.getTop();
            mIsInitFactor = false;
            LogUtils.i("滑动", topaky + "-" + akybottom + "-" + aky);
            toptab.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void findViewById() {
        toptab = (RelativeLayout) view.findViewById(R.id.toptab);
        newScrollview = (MyScrollView) view.findViewById(R.id.newScrollview);
        toptab.setBackgroundColor(getResources().getColor(NDSharedPref.isNewSpringSkin()?R.color.mine_base_new_spring:R.color.new_actives));
    }

    @Override
    protected void initListener() {
        newScrollview.setOnScrollListener(this);
        //须要初始化 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Picks the spring-skin or normal icons and label colors for the four in-page quick actions.
     */
    private void initTopIcon() {
        newhomeAkyopen.setImageResource(NDSharedPref.isNewSpringSkin() ? R.drawable.new_da_akeyopen_new_spring : R.drawable.new_da_akeyopen);
        newNotice.setImageResource(NDSharedPref.isNewSpringSkin() ? R.drawable.new_notice_new_spring : R.drawable.new_notice);
        newPlay.setImageResource(NDSharedPref.isNewSpringSkin() ? R.drawable.new_play_new_spring : R.drawable.new_play);
        newPhone.setImageResource(NDSharedPref.isNewSpringSkin() ? R.drawable.new_phone_new_spring : R.drawable.new_phone);
        tv_new_da_akeyopen.setTextColor(getResources().getColor(NDSharedPref.isNewSpringSkin() ? R.color.text : R.color.white));
        tv_new_notice.setTextColor(getResources().getColor(NDSharedPref.isNewSpringSkin() ? R.color.text : R.color.white));
        tv_new_play.setTextColor(getResources().getColor(NDSharedPref.isNewSpringSkin() ? R.color.text : R.color.white));
        tv_new_phone.setTextColor(getResources().getColor(NDSharedPref.isNewSpringSkin() ? R.color.text : R.color.white));
    }

    /**
     * Hides the old activity block and the message icon from the start; the list callbacks also
     * keep the old block hidden.
     */
    private void initModelShowHide() {
        SystemUtils.isTourist();
        ll_oldactivitymodel.setVisibility(View.GONE);
        homeMessage.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        initRevisionData();
        topBg.setBackground(getResources().getDrawable(NDSharedPref.isNewSpringSkin()?R.drawable.top_bj_new_spring:R.drawable.top_bj));
        imgSroll.setOnBannerListener(this);
        btomImgSroll.setOnBannerListener(this);
        if (!NDSharedPref.getVillageName().equals("")) {
            community.setText(NDSharedPref.getVillageName());
        } else {
            community.setText("小区名称");
        }
        try {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            LogUtils.i("分辨率", width);
            LogUtils.i("屏幕密度", dm.density);
            ViewGroup.LayoutParams params = imgSroll.getLayoutParams();
            // Top carousel height is 45% of the screen width; on a 720 px wide screen that is
            // (int)(720 * 0.45) = 324. The same value sizes the wrapper layout and is kept in
            // bannerheight.
            params.height = (int) (width * 0.45);
            imgSrolllayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, params.height));
            bannerheight = params.height;
            ViewGroup.LayoutParams bottomparams = btomImgSroll.getLayoutParams();
            // bottomheight keeps the bottom carousel's layout height after it is resized to 45% of
            // the width. The bottom placeholder is later sized with that value.
            bottomparams.height = (int) (width * 0.45);
            bottomheight = bottomparams.height;
            btomImgSrolllayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomparams.height));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 限时，抢购，热卖，融e修改数据
     */
    private void initRevisionData() {
        // Rush list: vertical adapter. A "more" tap with tag "0", "1" or "2" records usage "2",
        // switches to tab 1 and posts a sticky StewardBus(0). An item tap with those tags opens
        // the goods detail for the clicked id when the XSQG flag passes. Any other tag does
        // nothing.
        mPlashAdapter = new PlashAdapter(context);
        mPlashLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv_Rush.setLayoutManager(mPlashLayoutManager);
        rv_Rush.setAdapter(mPlashAdapter);
        mPlashAdapter.setLister(new onBaseOnclickExLister() {
            @Override
            public void OnClick(View v, int position, String tag) {
                // The id is read before the view id is checked, so every tap needs a valid
                // position in mRushLists, the list last given to the adapter.
                String partnerId = String.valueOf(mRushLists.get(position).getId());
                switch (v.getId()) {
                    case R.id.img_more:
                        FunctionalUtils.AddFunctionalUsageRecord(context, "2");
                        switch (tag) {
                            case "0":
                                PontexAty.pagenum = 1;
                                new PontexAty().setTabSelection(1);
                                EventBus.getDefault().postSticky(new StewardBus(0));
                                break;
                            case "1":
                                PontexAty.pagenum = 1;
                                new PontexAty().setTabSelection(1);
                                EventBus.getDefault().postSticky(new StewardBus(0));
                                break;
                            case "2":
                                PontexAty.pagenum = 1;
                                new PontexAty().setTabSelection(1);
                                EventBus.getDefault().postSticky(new StewardBus(0));
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.img_home:
                        //限时抢购点击事件
                        FunctionalUtils.AddFunctionalUsageRecord(context, "2");
                        switch (tag) {
                            case "0":
                                if (SystemUtils.isFunAnth("XSQG")) {
                                    Intent mintent = new Intent();
                                    mintent.setClass(getActivity(), GoodsDetailAty.class);
                                    mintent.putExtra("id", partnerId);
                                    startActivity(mintent);
                                }
                                break;
                            case "1":
                                if (SystemUtils.isFunAnth("XSQG")) {
                                    Intent mintent = new Intent();
                                    mintent.setClass(getActivity(), GoodsDetailAty.class);
                                    mintent.putExtra("id", partnerId);
                                    startActivity(mintent);
                                }
                                break;
                            case "2":
                                if (SystemUtils.isFunAnth("XSQG")) {
                                    Intent mintent = new Intent();
                                    mintent.setClass(getActivity(), GoodsDetailAty.class);
                                    mintent.putExtra("id", partnerId);
                                    startActivity(mintent);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }


        });
        // Partner list: horizontal adapter. A tap on the row or its join button opens the activity
        // detail page.
        adapter = new PartnerAdapter(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_partner.setLayoutManager(layoutManager);
        rv_partner.setAdapter(adapter);
        adapter.setLister(new onBaseOnclickLister() {
            @Override
            public void OnClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.item_rl:
                    case R.id.tv_canyu:
                        try {
                            FunctionalUtils.AddFunctionalUsageRecord(getContext(), "6");
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            // An empty actType counts as "0". Only actType "2" opens the
                            // activity's own actUrl; any other type opens the server detail page
                            // built from actId and the owner id. Failures while building the
                            // intent are printed and nothing opens.
                            String mType = TextUtils.isEmpty(mDataBeanLists.get(position).getActType()) ? "0" : mDataBeanLists.get(position).getActType();
                            String url = TextUtils.isEmpty(mDataBeanLists.get(position).getActUrl()) ? "" : mDataBeanLists.get(position).getActUrl();
                            String url1 = "http://app.example:81/wap_web/wapweb/pages/yueju/btThreePhase/template/active/activeDetails.html?id="
                                    + mDataBeanLists.get(position).getActId() + "&userId=" + NDSharedPref.getOwnerid();
                            intent.putExtra("tempUrl", "2".equals(mType) ? url : url1);
                            intent.putExtra("temptitile", "活动详情");
                            intent.putExtra("id", mDataBeanLists.get(position).getActId());
                            intent.putExtra("shareTitle", TextUtils.isEmpty(mDataBeanLists.get(position).getActName()) ? "" : mDataBeanLists.get(position).getActName());
                            intent.putExtra("isRefresh", false);
                            intent.putExtra("mType", "1");
                            intent.putExtra("ActivityID", mDataBeanLists.get(position).getActId());
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        // Placard list: an item tap opens the community post with its id and column type; "more"
        // switches to tab 2 and posts a sticky StewardBus(0).
        mPlacardAdapter = new PlacardAdapter(context);
        mPlacardLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv_Placard.setLayoutManager(mPlacardLayoutManager);
        rv_Placard.setAdapter(mPlacardAdapter);
        mPlacardAdapter.setLister(new onBaseOnclickExLister() {

            @Override
            public void OnClick(View v, int position, String tag) {

                switch (v.getId()) {
                    case R.id.ll_itemView:
                        try {
                            startActivity(new Intent(getActivity(), PostDetailsAty.class).putExtra("postId", String.valueOf(mPlacardLists.get(position).getPostsId())).putExtra("postColumn", mPlacardLists.get(position).getType()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.img_more:
                        //融e公告更多
                        PontexAty.pagenum = 2;
                        new PontexAty().setTabSelection(2);
                        EventBus.getDefault().postSticky(new StewardBus(0));
                        break;
                    default:
                        break;
                }

            }


        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onScroll(int scrollY) {
        scroll(scrollY);
    }

    /**
     * Works out header state from the offset. isGreaterThanTabBottom is true while the offset is
     * at most the grid top. With akybottom at 300 the threshold is 270: scrolling to 280 shows the
     * header icons once and sets isbreakout false; scrolling back to 250 runs the reverse
     * animation once, since isToandr is then cleared. isbreakout starts true, so no reverse runs
     * before the first forward animation.
     */
    private void scroll(int currentScrollY) {
        this.currentScrollY = currentScrollY;
        float h = currentScrollY;
        if (h > mgtidTop) {
            isGreaterThanTabBottom = false;
        } else {
            isGreaterThanTabBottom = true;
        }
        if (h > akybottom - 30) {
            isToandr = true;
            if (isAnmoir) {
                Topxs();
                twohide();

                // Each header icon is animated from its row position to its header position with
                // the offset h; the fixed numbers 22, 80 and true are passed unchanged to
                // AnimatorUtils.ShowTop, and the reverse call below uses 0, -80 and false.
                AnimatorUtils.ShowTop(topnewakeyopen, aky, topaky, akybottom, h, 22, 80, true);
                AnimatorUtils.ShowTop(topnewnotice, nice, topnice, akybottom, h, 22, 80, true);
                AnimatorUtils.ShowTop(topnewplay, play, topplay, akybottom, h, 22, 80, true);
                AnimatorUtils.ShowTop(topnewphone, phone, topphone, akybottom, h, 22, 80, true);
                AnimatorUtils.showBackgroundColorAnimation(toptab);
                isbreakout = false;
                isAnmoir = false;
            }
        } else {
            isAnmoir = true;
            if (isToandr && !isbreakout) {
                Tophied();
                twoxs();
                AnimatorUtils.ShowTop(newhomeAkyopen, topaky, aky, h, akybottom, 0, -80, false);
                AnimatorUtils.ShowTop(newNotice, topnice, nice, h, akybottom, 0, -80, false);
                AnimatorUtils.ShowTop(newPlay, topplay, play, h, akybottom, 0, -80, false);
                AnimatorUtils.ShowTop(newPhone, topphone, phone, h, akybottom, 0, -80, false);
                //第一次想要不需要执行   然后就需要设置一个值    在下次滚动到一定位置   就不执行
                isToandr = false;
            }

        }

    }

    /**
     * Hides the header and its four icons with INVISIBLE, so they keep their layout space and
     * measured positions.
     */
    private void Tophied() {
        toptab.setVisibility(View.INVISIBLE);
        topnewakeyopen.setVisibility(View.INVISIBLE);
        topnewnotice.setVisibility(View.INVISIBLE);
        topnewplay.setVisibility(View.INVISIBLE);
        topnewphone.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the header icons; the header bar itself stays GONE in isMingYuanData mode.
     */
    private void Topxs() {
        toptab.setVisibility(SystemUtils.isMingYuanData()?View.GONE:View.VISIBLE);
        topnewakeyopen.setVisibility(View.VISIBLE);
        topnewnotice.setVisibility(View.VISIBLE);
        topnewplay.setVisibility(View.VISIBLE);
        topnewphone.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the in-page tab area and its four icons while the header copies are shown.
     */
    private void twohide() {
        tabText.setVisibility(View.INVISIBLE);
        tabLayout.setVisibility(View.INVISIBLE);
        newhomeAkyopen.setVisibility(View.INVISIBLE);
        newNotice.setVisibility(View.INVISIBLE);
        newPlay.setVisibility(View.INVISIBLE);
        newPhone.setVisibility(View.INVISIBLE);

    }

    /**
     * Shows the in-page tab area and its four icons again when the page scrolls back up.
     */
    private void twoxs() {
        tabText.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        newhomeAkyopen.setVisibility(View.VISIBLE);
        newNotice.setVisibility(View.VISIBLE);
        newPlay.setVisibility(View.VISIBLE);
        newPhone.setVisibility(View.VISIBLE);
    }

    public boolean isChangeHouse() {
        return isChangeHouse;
    }

    /**
     * Read and cleared by the next initMingYuanData call, which runs at the end of
     * onActivityCreated.
     */
    public void setChangeHouse(boolean changeHouse) {
        isChangeHouse = changeHouse;
    }

    @Override
    public void BannerListener(View view, int position, int type, List<ReturnBanerlist> imagelist) {
        String jumpUrl = imagelist.get(position).getJumpUrl();//跳转链接
        String jumpData = imagelist.get(position).getJumpData();
        LogUtils.i("banner", imagelist.get(position).toString());
        Intent intent = new Intent();
        if (!SystemUtils.isEmpty(jumpUrl)) {
            if (SystemUtils.isEmpty(jumpData)) {
                if (jumpUrl.startsWith("/")) {
                    intent.setClass(context, WebViewTempAty.class);
                    String url = "http://app.example:81/wap_web" + jumpUrl;
                    intent.putExtra("tempUrl", url);
                    startActivity(intent);
                } else if (jumpUrl.equals("2")) {
                    intent.setClass(context, PropertyActivity.class);
                    startActivity(intent);
                } else if (jumpUrl.equals("3")) {
                    intent.setClass(context, PropertyActivity.class);
                    startActivity(intent);
                } else if (jumpUrl.equals("8")) {
                    LoginUtils.setFunction(intent,context, NewHouseWsAty.class,2);
                } else if (jumpUrl.equals("9")) {
                    LoginUtils.setFunction(intent,context, NewHouseWsAty.class,1);
                } else if (jumpUrl.contains("esHomePage")) {
                    intent.setClass(getActivity(), WebViewActivity.class);
                    intent.putExtra("mType", "3");
                    intent.putExtra("tempUrl", jumpUrl);
                    intent.putExtra("shareTitle", "悦居集团：共克时艰 守望春归");
                    intent.putExtra("shareContent", "悦居用“舍”与“守”撑起40万悦主的“安”与“康”，悦居在 安心宅。");
                    intent.putExtra("isShare", true);
                    intent.putExtra("isRefreshWebPage", false);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), WebViewActivity.class);
                    intent.putExtra("mType", "0");
                    intent.putExtra("tempUrl", jumpUrl);
                    intent.putExtra("shareTitle", "悦居分享");
                    intent.putExtra("shareContent",imagelist.get(position).getBannerDescribe());
                    intent.putExtra("isShare", true);
                    intent.putExtra("isRefreshWebPage", true);
                    startActivity(intent);
                }
            } else {
                if (jumpUrl.equals("1")) {
                    intent.setClass(context, GoodsDetailAty.class);
                    intent.putExtra("id", imagelist.get(position).getJumpData());//产品
                    startActivity(intent);
                } else if (jumpUrl.equals("A")) {
                    intent.setClass(context, AnnumAty.class);
                    intent.putExtra("annumid", jumpData);
                    startActivity(intent);
                } else {
                    String url = "http://app.example:81/wap_web" + jumpUrl + "?data=" + BannerdataAes.EncryptBannerdata(jumpData);
                    LogUtils.i("test", "imgScroll:" + jumpUrl);
                    intent.setClass(context, WebViewTempAty.class);//通用的跳转
                    intent.putExtra("tempUrl", url);
                    intent.putExtra("isRefresh", false);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * Requests today's sign-in result. On signIn "yes" it saves the sign-in for today and the
     * owner, then opens DaySginDialog with the points, streak, link and image. Every other outcome
     * (invalid response, null data, another signIn value or an exception) goes to selectbounced
     * instead.
     */
    private void DaySgin() {
        new AsyncTask<Void, Void, RetunrnDatySginBean>() {

            @Override
            protected RetunrnDatySginBean doInBackground(Void... params) {
                return DaySginService.getDaySgin();
            }

            @Override
            protected void onPostExecute(RetunrnDatySginBean bean) {
                super.onPostExecute(bean);
                try {
                    if (SystemUtils.validateData(bean, getActivity())) {
                        if (bean.getData() != null) {
                            if (bean.getSignIn() != null && bean.getSignIn().equals("yes")) {
                                List<String> makedata = new ArrayList<>();
                                NDSharedPref.saveDaySgin(Utils.getTodayDate(), NDSharedPref.getOwnerid());
                                int floatvalue = 0;
                                int day = 0;
                                floatvalue = bean.getData().getPoints();
                                // day is worked out again on each pass, so its final value depends
                                // on the full list of formatted create dates: it is getSigninNum
                                // when that list contains DataUtil.getBefordata() or
                                // DataUtil.getdatas(), and 0 otherwise. An empty record list
                                // leaves day at 0.
                                for (int i = 0; i < bean.getData().getPrList().size(); i++) {
                                    makedata.add(Utils.getdatas(bean.getData().getPrList().get(i).getCreateDate()));
                                    day = makedata.contains(DataUtil.getBefordata()) || makedata.contains(DataUtil.getdatas()) ? bean.getData().getSigninNum() : 0;
                                }
                                Intent intent = new Intent(getActivity(), DaySginDialog.class);
                                intent.putExtra("day", day);
                                intent.putExtra("integral", floatvalue);
                                intent.putExtra("urlonclick", bean.getData().getUrlYn() != null ? bean.getData().getUrlYn() : "");
                                intent.putExtra("tempUrl", bean.getData().getUrl());
                                intent.putExtra("image", bean.getData().getImg());
                                intent.putExtra("ifintegral", bean.getData().getIfPoints());
                                startActivity(intent);
                            } else {
                                //签到不成功的时候在走下一个加积分
                                selectbounced();
                            }
                        } else {
                            selectbounced();
                        }

                    } else {
                        selectbounced();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    selectbounced();
                }

            }
        }.executeOnExecutor(Executors.newCachedThreadPool());


    }

    /**
     * 打开物业缴费弹窗
     */
    @Subscribe
    public void Showpopup(String message) {
        selectbounced();
    }

    /**
     * Requests the property notice and reward data. The notice dialog shows when WYQF is "Y" and
     * the saved prompt key differs from the owner id followed by today's yyyy-MM-dd date; saving
     * that key limits it to once per owner per day. A reward list accepted by Utils.isLiet is
     * passed to BouncedAty as a Serializable extra.
     */
    private void selectbounced() {
        new AsyncTask<Void, Void, BouncedBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected BouncedBean doInBackground(Void... params) {
                return SelectbouncedService.SelectBounced();
            }

            @Override
            protected void onPostExecute(BouncedBean bean) {
                super.onPostExecute(bean);
                if (SystemUtils.validateData(bean, getActivity())) {
                    if (bean.getData() != null) {
                        String wyStatus = bean.getData().getWYQF();
                        String message = bean.getData().getMessage();
                        if (TextUtils.equals(wyStatus, "Y") && !TextUtils.equals(NDSharedPref.getPropertyPrompt(), NDSharedPref.getOwnerid() + DataUtil.getdata("yyyy-MM-dd"))) {
                            noticeDialog = new NoticeDialog(getActivity(), message);
                            noticeDialog.show();
                            NDSharedPref.savePropertyPrompt(NDSharedPref.getOwnerid() + DataUtil.getdata("yyyy-MM-dd"));
                        }
                        //当有积分数据的时候加载积分弹出框
                        if (Utils.isLiet(bean.getData().getRrList())) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), BouncedAty.class);
                            intent.putExtra("data", (Serializable) bean.getData().getRrList());
                            LogUtils.i("传输的", bean.getData().getRrList().size());
                            startActivity(intent);
                        }
                    }

                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * Shows the loading indicator, fetches the Qianding link and, on a valid response, opens it in
     * the web activity; the indicator is dismissed whatever the result.
     */
    private void qianding() {
        new AsyncTask<Void, Void, ReturnQianDingBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnQianDingBean doInBackground(Void... params) {
                return ServiceProduct.getQianDing();
            }

            @Override
            protected void onPostExecute(ReturnQianDingBean banner) {
                super.onPostExecute(banner);
                dismissLoading();
                if (SystemUtils.validateData(banner, getActivity())) {
                    LogUtils.i("????", banner.getData().getQdUrl());
                    startActivity(new Intent(getActivity(), WebViewTempAty.class).putExtra("tempUrl", banner.getData().getQdUrl()));
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * 抽奖
     */
    private void LuckyDraw() {
        new AsyncTask<Void, Void, ReturnLuckBean>() {

            @Override
            protected ReturnLuckBean doInBackground(Void... params) {
                return SelectbouncedService.getLuckyDraw();
            }

            @Override
            protected void onPostExecute(ReturnLuckBean bean) {
                super.onPostExecute(bean);
                if (bean != null && TextUtils.equals(bean.getRetCode(), "0")) {
                    LuckyDialog dialog = new LuckyDialog(getActivity());
                    dialog.setData(bean);
                    dialog.show();
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }


    /**
     * Static, so it keeps no reference to a fragment; it works only through the static fields.
     * When an animation ends with the offset at or above the grid top, it scrolls the page to the
     * grid top, and it does nothing once onDestroy has cleared newScrollview.
     */
    public static class TopAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (isGreaterThanTabBottom && newScrollview != null) {
                newScrollview.scrollTo(0, (int) mgtidTop);
            }

        }
    }


}
