/*
 * Builds and refreshes the home screen: a quick-entry grid, a weather panel, announcements, a
 * dated header and an image banner. onActivityCreated sets up the grid adapter and starts the
 * background loads, and onResume repeats the banner, sizing and announcement loads after a login.
 * Each load is an AsyncTask run on a fresh cached thread pool; its onPostExecute writes views or
 * shared preferences on the main thread and swallows exceptions. Instance flags (iswether, isdata,
 * isbanners, ADInfoSize) carry state between runs so weather is fetched once and the banner
 * scroller restarts only when its data changes. The shake listener is started in onResume and
 * stopped in onPause.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ADInfo;
import com.fennotec.pontexlife.model.activity.URlBean;
import com.fennotec.pontexlife.model.announcement.AnnumTitle;
import com.fennotec.pontexlife.model.announcement.ReturnAnnumbean;
import com.fennotec.pontexlife.model.banner.ReturnBanerlist;
import com.fennotec.pontexlife.model.banner.ReturnBanner;
import com.fennotec.pontexlife.model.monthlyreport.ReturnMonthlyrebean;
import com.fennotec.pontexlife.model.weather.ReturnWeatherBean;
import com.fennotec.pontexlife.model.weather.WeatherCodeConstant;
import com.fennotec.pontexlife.model.xsqg.GetXsqgBean;
import com.fennotec.pontexlife.module.intefce.OnAdapterClickListener;
import com.fennotec.pontexlife.module.intefce.ShakeListenter;
import com.fennotec.pontexlife.module.service.AnnumService;
import com.fennotec.pontexlife.module.service.BannerService;
import com.fennotec.pontexlife.module.service.MonthlyreportService;
import com.fennotec.pontexlife.module.service.ShopService;
import com.fennotec.pontexlife.module.service.WeatherService;
import com.fennotec.pontexlife.ui.UIConfig;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.annum.AnnumAty;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.login.OnlyLogingDiaoAty;
import com.fennotec.pontexlife.ui.aty.register.RegisternextAty;
import com.fennotec.pontexlife.ui.aty.service.BangfeeAty;
import com.fennotec.pontexlife.ui.aty.service.BfcAty;
import com.fennotec.pontexlife.ui.aty.service.CallServiceAty;
import com.fennotec.pontexlife.ui.aty.service.MakeComPlaintAty;
import com.fennotec.pontexlife.ui.aty.service.MoreServiceAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewIntegralAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.ui.widget.ReboundScrollView;
import com.fennotec.pontexlife.ui.widget.ScrollTopView;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NumberFormatTest;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * @description : 主页
 */
@Deprecated
public class HomeFragment extends BaseFragment  implements View.OnClickListener,AMapLocationListener,ViewPager.OnPageChangeListener{
    private static UIConfig item;
    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Returns a new fragment holding the bundle as its arguments, so the platform can restore them
     * when it recreates the fragment.
     */
    public static HomeFragment getInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Root view kept for the fragment's lifetime, so the layout is inflated only on the first
     * onCreateView and reused after that.
     */
    private View view;
    ImgScroll imgSroll;
    TextView taptext,quality,cityText,comftxt,weathertext,datetext;
    NotScrollGridView quickEntryGrid;
    RelativeLayout btLifeLayout,oneKeyPayLayout,imgSrolllayout,weatherparentlayout;
    TextView annumText;
    ImageView morenimage,weatherImg;
    LinearLayout weatherLayout,vb;
    ScrollTopView annumscrolltext;
    private SimpleAdapter maAdapter;
    /**
     * Backing list of the quick-entry grid; each map has the keys "image" and "text", filled by
     * getData.
     */
    private List<Map<String, Object>> gridList;
    /**
     * Announcement rows with "title" and "annumid" keys, rebuilt by getAnnumdata each time
     * announcements load.
     */
    private List<Map<String, Object>>mdata;
    private ReturnAnnumbean mreturnAnnumbean;
    /**
     * Titles handed to the scrolling announcement view; filled only when more than one bulletin
     * arrives.
     */
    private List<AnnumTitle> mannumlist;
    /**
     * Id of the single announcement shown in annumText, sent to AnnumAty by onClick.
     */
    private String idannum;
    /**
     * Text animation that restarts itself from its end listener, so it loops until the fragment
     * goes away.
     */
    private Animation outAnimation;
    /**
     * Replaced with a new instance on every onResume; onPause stops whichever instance is current.
     */
    private ShakeListenter shakeListenter;
    /**
     * Kept as a field so the dialog's own buttons and onDestroy can dismiss it.
     */
    private NoticeDialog noticeDialog;
    ReboundScrollView homefragment;
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Clears the shared static exit flag on PontexAty each time the home view is created or
        // reused.
        PontexAty.isexit=false;
        if(view==null){
            view = inflater.inflate(R.layout.frg_home, container, false);
        }else{
            //缓存的rootview需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup)view.getParent();
            if(null!=parent){
                parent.removeView(view);
            }
        }

        // Binding runs after both the inflate and the reuse branch, so bindings always target the
        // current view tree.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * If the stored registration code equals the fixed value "99999", it clears the global login
     * flag and the stored code, then opens the login-only dialog screen.
     */
    private void AgsinLogin(){
        if (NDSharedPref.getRegCode().equals("99999")){
            Constant.IS_LOGIN = false;
            NDSharedPref.SaveRecode("");
            startActivity(new Intent(getActivity(),OnlyLogingDiaoAty.class));
        }
    }

    /**
     * Public static array of category label strings; index 0 is the first label.
     */
    public static final String[] ccmap={
            "热门分类","手机","家用电器","电脑办公",
            "摄影数码","女装服饰","男装服饰","时尚鞋靴",
            "内衣配件","运动户外","珠宝饰品","钟表",
            "母婴用品","童装童鞋","玩具乐器","护肤美妆",
            "清洁洗护","皮具箱包","家居家纺","生活用品",
            "食品生鲜","酒水饮料","奢品礼品","家具建材",
            "热卖品牌","营养保健","汽车用品","宠物专区",
            "图书音像","情趣用品","安家京东商城"
    };

    /**
     * Screen width in pixels, stored by initView.
     */
    private int windowswidth;
    /**
     * The "12" code only swaps the comfort text for a prompt to enable location; the stored city
     * name is shown when present, and the network fetch is skipped once iswether is true.
     */
    private void getWeather() {
        String s = NDSharedPref.getcity();

        if(NDSharedPref.getcode().equals("12")){
            comftxt.setText("物业MM提示:没有定位到城市！请开启定位权限哦，亲！");
        }
        if(!SystemUtils.isEmpty(NDSharedPref.getcitys())){
            cityText.setText(NDSharedPref.getcitys());
        }
        if (!iswether) {
            getWeatherTask(s);
        }
    }

    /**
     * Fetches monthly reports for the project and count key, then stores the id of the first
     * report, or "" when validation fails.
     */
    private void getmonthlyreport(final String projectId,final String getmonthlynum) {
        // Every call builds a new cached thread pool, so this task never queues behind the other
        // home-screen tasks.
        new AsyncTask<Object, Object, ReturnMonthlyrebean>() {
            @Override
            protected void onPostExecute(ReturnMonthlyrebean result) {
                super.onPostExecute(result);
                try {
                    if (SystemUtils.validateData(result,getActivity())) {
                        // An empty report list makes get(0) throw; the catch below swallows it and
                        // the stored id is left as it was.
                        NDSharedPref.saveMonthlyId(result.getData().getMrList().get(0).getId());
                    }else{
                        NDSharedPref.saveMonthlyId("");
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected ReturnMonthlyrebean doInBackground(Object... arg0) {
                return MonthlyreportService.getmonthlyre(projectId,getmonthlynum);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //获得限时抢购的数据
    private void getXsqgdata(final String pageNum,final String pageSize,final String partnerId) {
        new AsyncTask<Object, Object, GetXsqgBean>() {
            @Override
            protected void onPostExecute(GetXsqgBean result) {
                super.onPostExecute(result);
                try {
                    if (SystemUtils.validateData2(result)) {
                            NDSharedPref.saveBeanByJson("XsqgDatalistBean",result.getData());
                    }else{
                            NDSharedPref.saveBeanByJson("XsqgDatalistBean",null);
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected GetXsqgBean doInBackground(Object... arg0) {
                return ShopService.getXsqgdata(pageNum,pageSize,partnerId);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Static flag on the login dialog; when set, banner, sizing and announcements reload, and
        // it is cleared so the reload happens once per login.
        if(LogindialogAty.islogin){
            initBanner("1","100","1");
            initView();
            getAnnumTask(NDSharedPref.getVillageId(),"1","4");
            LogindialogAty.islogin=false;
        }
        // A new listener is built here even when one exists; the stop and start below act on this
        // new instance.
        shakeListenter = new ShakeListenter(getActivity(),getFragmentManager());
        try {
            if (shakeListenter!=null) {
                shakeListenter.stop();
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        // If building the listener throws, start is not reached and the error is printed only in
        // debug builds.
        try{
            if(shakeListenter == null){
                shakeListenter = new ShakeListenter(getActivity(),getFragmentManager());
            }
            shakeListenter.start();
        }catch (Exception e){
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Any error while stopping, including a null listener, is caught so the pause itself
            // always completes.
            shakeListenter.stop();
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Banner size in pixels, set by initView; bannerheight also sizes the placeholder image when
     * no banner shows.
     */
    private int bannerwidth,bannerheight;
    @Override
    protected void findViewById() {

    }

    @Override
    protected void initView() {
        // Banner height is 30% of screen width: a 1080 px screen gives (int)(1080 * 0.3) = 324 px.
        try{
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            windowswidth=screenWidth;
            // The scroller's existing params object is changed in place, while its container gets
            // fresh LinearLayout params, which assumes the container's parent is a LinearLayout.
            android.view.ViewGroup.LayoutParams layoutParams = imgSroll.getLayoutParams();
            // This local hides the field of the same name; the field is written from
            // layoutParams.height below.
            int bannerheight = (int) (screenWidth * 0.3);
            layoutParams.height = bannerheight;
            imgSrolllayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,bannerheight));
            bannerwidth=screenWidth;
            this.bannerheight=layoutParams.height;
        }catch (Exception e){
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The grid data is built only when no list exists yet, so a recreated view keeps the same
        // list.
        if(gridList==null || gridList.size()<0){
            gridList = getData();
        }
        // SimpleAdapter binds each map key listed in HUILIFE_GRID_FROM to the view id at the same
        // index in ITEM_GRID.
        maAdapter = new SimpleAdapter(getActivity(), gridList, R.layout.item_grid, Constant.HUILIFE_GRID_FROM, Constant.ITEM_GRID);
        quickEntryGrid.setAdapter(maAdapter);
        outAnimation = AnimationUtils
                .loadAnimation(getActivity(), R.anim.text_out);
        outAnimation.setDuration(2900);// 动画持续时间
        // The listener re-registers itself on each end so the loop survives the reset.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {// 动画的监听器

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {// 动画结束后重新开始
                // reset rewinds the animation so start plays it from the beginning again.
                outAnimation.reset();
                outAnimation.setAnimationListener(this);
                outAnimation.start();
            }
        });
        LogUtils.i("banner",isbanners);
        // Until a banner load finds entries, the placeholder image replaces the scroller at the
        // current banner height.
        if(isbanners){
            LogUtils.i("banner","isbanners = true");
        }else{
            LogUtils.i("banner","else");
            morenimage.setVisibility(View.VISIBLE);
            imgSroll.setVisibility(View.GONE);
            morenimage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,bannerheight));
        }
        // Loads run in this order: weather, the monthly report id, banner sizing, grid clicks,
        // then announcements (page "1", size "4"), the date line and the banner list (page "1",
        // size "100", type "1").
        getWeather();
        getmonthlyreport(NDSharedPref.getVillageId(),"five");
        initView();
        gridviewclick();
        getAnnumTask(NDSharedPref.getVillageId(),"1","4");
        // The date text is today as yyyy-MM-dd, then the weekday number from dayForWeek turned
        // into text by foematInteger; if dayForWeek throws, day stays 0.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        String dates=format.format(new Date());
        int day=0;
        try {
            day = SystemUtils.dayForWeek(dates);
        }catch (Exception e){
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        String week=NumberFormatTest.foematInteger(day);
        datetext.setText(dates+" 星期"+week);
        initBanner("1","100","1");
    }

    /**
     * Builds one map per icon and pairs it with the text at the same index, so HOME_GRID_TEXT must
     * be at least as long as HOME_GRID_ICON. The result is also stored in gridList.
     */
    private List<Map<String, Object>> getData() {
        List<Map<String, Object>> maList = new ArrayList<Map<String, Object>>();
        for(int i=0;i<Constant.HOME_GRID_ICON.length;i++){
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("image", Constant.HOME_GRID_ICON[i]);
            item.put("text", Constant.HOME_GRID_TEXT[i]);
            maList.add(item);
        }
        gridList=maList;
        return maList;
    }

    /**
     * Positions 0 to 7 each open one entry; a position beyond 7 matches no case and does nothing.
     */
    private void gridviewclick() {
        quickEntryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener(){
               @Override
               public void onItemClick(AdapterView<?> parent, View view,
                                final int position, long id) {
                   PontexAty pontexAty = new PontexAty();
                   new HashMap<String, Object>().put("phone", NDSharedPref.getPhonenum());
                   switch (position) {
                       case 0://摇一摇
                           // Opens the shake feature through the listener created in onResume.
                           shakeListenter.startopen();
                           break;
                       case 1://帮费
                           Intent bangfeeinent = new Intent();
                           bangfeeinent.setClass(getActivity(), BangfeeAty.class);
                           startActivity(bangfeeinent);
                           break;
                       case 2:
                           // Positions 2 and 3 share one check: logged-in owners go on, logged-in
                           // non-owners get the dialog, and everyone else goes to the login
                           // screen.
                           if (SystemUtils.isLogined())
                           {
                               if (SystemUtils.isOwner()) {
                                   Intent intentpds = new Intent();
                                   intentpds.setClass(getActivity(), CallServiceAty.class);
                                   // ordertype 1 here and 2 at position 3 tell CallServiceAty
                                   // which order type to create.
                                   intentpds.putExtra("ordertype", 1);
                                   startActivity(intentpds);
                               } else {
                                   // The first button only dismisses; the second dismisses and
                                   // opens registration with the stored phone number.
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
                                           Intent intent = new Intent();
                                           intent.setClass(getActivity(), RegisternextAty.class);
                                           intent.putExtra("phonenum", NDSharedPref.getPhonenum());
                                           startActivity(intent);
                                       }
                                   }
                                   ).setMessage("该功能只有业主可以使用哦，\n赶快成为业主吧！").setDialogTitle("提示").setPositiveBtnText("成为业主");
                                   noticeDialog.show();
                               }
                           }else{
                               Intent logingintent = new Intent();
                               logingintent.setClass(getActivity(),LogindialogAty.class);
                               startActivity(logingintent);
                           }
                           break;
                       case 3:
                           if (SystemUtils.isLogined())
                           {
                               if (SystemUtils.isOwner()) {
                                   Intent intentrql = new Intent();
                                   intentrql.setClass(getActivity(), CallServiceAty.class);
                                   intentrql.putExtra("ordertype", 2);
                                   startActivity(intentrql);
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
                                           Intent intent = new Intent();
                                           intent.setClass(getActivity(), RegisternextAty.class);
                                           intent.putExtra("phonenum", NDSharedPref.getPhonenum());
                                           startActivity(intent);
                                       }
                                   }
                                   ).setMessage("该功能只有业主可以使用哦，\n赶快成为业主吧！").setDialogTitle("提示").setPositiveBtnText("成为业主");
                                   noticeDialog.show();
                               }
                           }else{
                               Intent logingintent = new Intent();
                               logingintent.setClass(getActivity(),LogindialogAty.class);
                               startActivity(logingintent);
                           }
                           break;
                       case 4://物业费
                           Intent bfcinent = new Intent();
                           bfcinent.setClass(getActivity(), BfcAty.class);
                           startActivity(bfcinent);
                           break;
                       case 5://我的积分
                           // Points and complaints need a login; without one the login dialog
                           // opens instead.
                           if (SystemUtils.isLogined()) {
                               Intent integralIntent = new Intent();
                               integralIntent.setClass(getActivity(), WebViewIntegralAty.class);
                               integralIntent.putExtra("tempUrl", "http://anjia.points.example");
                               startActivity(integralIntent);
                           }else{
                               Intent logingintent = new Intent();
                               logingintent.setClass(getActivity(), LogindialogAty.class);
                               startActivity(logingintent);
                           }
                           break;
                       case 6://投诉建议
                           if (SystemUtils.isLogined()) {
                               Intent complaintintent = new Intent();
                               complaintintent.setClass(getActivity(), MakeComPlaintAty.class);
                               startActivity(complaintintent);
                           }else{
                               Intent logingintent = new Intent();
                               logingintent.setClass(getActivity(),LogindialogAty.class);
                               startActivity(logingintent);
                           }
                           break;
                       case 7://更多
                           Intent intent = new Intent();
                           intent.setClass(getActivity(), MoreServiceAty.class);
                           // Started with request code 0; onActivityResult only forwards the
                           // result to the superclass.
                           startActivityForResult(intent, 0);
                           break;
                   }
            }
        });

    }

    /**
     * Sets the static page number to 1 and the ActivitiesFragment flags, then asks a newly built
     * PontexAty for tab 1.
     */
    public static void toEnrollact() {
        PontexAty aty = new PontexAty();
        PontexAty.pagenum=1;
        ActivitiesFragment.isturnenroll=true;
        ActivitiesFragment.iswonderful=false;
        aty.setTabSelection(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private Handler hanlder;
    /**
     * The location client is released only if it was created, and both load flags are reset before
     * the superclass runs.
     */
    @Override
    public void onDestroy() {
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        isdata=false;
        iswether=false;
        super.onDestroy();
        try {
            // A dialog still showing when the fragment dies is dismissed, so its window does not
            // outlive the activity.
            if(noticeDialog!=null&&noticeDialog.isShowing()){
                noticeDialog.dismiss();
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set true after weather is shown; while true, getWeather skips the network fetch.
     */
    private boolean iswether = false;
    /**
     * Return value of the last imgSroll.start call.
     */
    private boolean initBanner = false;
    /**
     * True once any banner id differs from the id at the same index in the scroller's current
     * data; also reset to false when that comparison throws.
     */
    private boolean isdata = false;
    //更新天气
    private void getWeatherTask(final String city) {
        new AsyncTask<Void, Void, ReturnWeatherBean>() {
            @Override
            protected void onPostExecute(ReturnWeatherBean result) {
                super.onPostExecute(result);
                try {
                    // A null result skips the log, then throws at the next line; the catch leaves
                    // every view as it was.
                    if (result != null&&result.getData().toString()!=null) {
                        LogUtils.i("天气返回",result.toString());
                    }
                    taptext.setText(result.getData().getTmp());
                    quality.setText("空气质量  "+result.getData().getPm25());
                    iswether = true;
                    // These heights are read from the current layout, so before the first layout
                    // pass they can be 0.
                    int height = datetext.getLineHeight();
                    int height1 = weatherparentlayout.getHeight();
                    int height2 = weatherLayout.getHeight();
                    if(datetext.getLineCount() >= 2){
                        height1 += height;
                        try{
                            weatherLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height2+height));
                            weatherparentlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height1));
                        }catch (Exception e){
                            if (LogUtils.isDebug) {
                                e.printStackTrace();
                            }
                        }

                    }
                    comftxt.setText("物业MM提醒你:"+result.getData().getComftxt());
                    int height4 = comftxt.getLineHeight();
                    int height5 = comftxt.getHeight();
                    if(comftxt.getLineCount() >2){
                        try{
                            weatherparentlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height1+height4));
                        }catch (Exception e){
                            if (LogUtils.isDebug) {
                                e.printStackTrace();
                            }
                        }
                    }
                    comftxt.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                    weathertext.setText(result.getData().getNowtxt());
                    // The weather code is parsed as an Integer; a non-numeric code throws
                    // NumberFormatException, the icon keeps its old background, and the catch
                    // absorbs it.
                    final int weatherIcon = WeatherCodeConstant.inintWeatherIcon(Integer.valueOf(result.getData().getCode()));
                    weatherImg.setBackgroundResource(weatherIcon);
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }catch (Throwable throwable){
                    throwable.printStackTrace();
                }
            }

            @Override
            protected ReturnWeatherBean doInBackground(Void... arg0) {
                return WeatherService.getWeather(city);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //获得公告信息
    private void getAnnumTask(final String partnerId,final String pagenum,final String pageSize) {
        new AsyncTask<Void, Void, ReturnAnnumbean>() {
            @Override
            protected void onPostExecute(ReturnAnnumbean result) {
                super.onPostExecute(result);
                try {
                    if (SystemUtils.validateData(result,getActivity())) {
                        LogUtils.i("公告返回参数",result.toString());
                        mreturnAnnumbean=result;
                        mdata = getAnnumdata();
                        mannumlist = new ArrayList<AnnumTitle>();
                        // The scroller is used only above one item, so a single bulletin never
                        // scrolls.
                        if(result.getData().getBulletinList().size() > 1){
                            for (int i = 0; i < result.getData().getBulletinList().size(); i++) {
                                AnnumTitle annumTitle = new AnnumTitle();
                                annumTitle.setTitle(result.getData().getBulletinList().get(i).getTitle());
                                annumTitle.setAnnumid(result.getData().getBulletinList().get(i).getId());
                                annumTitle.setPosotion(String.valueOf(i));
                                mannumlist.add(annumTitle);
                                annumscrolltext.setVisibility(View.VISIBLE);
                                LogUtils.i("title", mannumlist.toString());
                            }
                        }else{
                            annumscrolltext.setVisibility(View.GONE);
                            annumText.setVisibility(View.VISIBLE);
                            annumText.setText(result.getData().getBulletinList().get(0).getTitle());
                            idannum=result.getData().getBulletinList().get(0).getId();
                        }
                        annuntextclick();
                        // In the single-bulletin case this passes an empty list.
                        annumscrolltext.setData(mannumlist);
                    } else {
                        // Failed validation hides both the scroller and the single-line view.
                        annumscrolltext.setVisibility(View.GONE);
                        annumText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected ReturnAnnumbean doInBackground(Void... arg0) {
                return AnnumService.getannum(partnerId,pagenum,pageSize);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Reads mreturnAnnumbean, so it must run after that field is set in getAnnumTask.
     */
    private List<Map<String, Object>> getAnnumdata() {
        List<Map<String, Object>> maList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < mreturnAnnumbean.getData().getBulletinList().size(); i++) {
            final Map<String, Object> item = new HashMap<String, Object>();
            item.put("title", mreturnAnnumbean.getData().getBulletinList().get(i).getTitle());
            item.put("annumid", mreturnAnnumbean.getData().getBulletinList().get(i).getId());
            maList.add(item);
        }
        return maList;

    }

    @Override
    public void onClick(View view) {
        // This shared intent is used only by the btLifeLayout case; the others build their own or
        // need none.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.annum_text:
                String counse = annumText.getText().toString().trim();
                // The single announcement opens only when its text is non-blank after trimming,
                // always as position "0".
                if (counse != null && !counse.equals("")) {
                    Intent intent1 = new Intent(getActivity(), AnnumAty.class);
                    intent1.putExtra("annumid",idannum);
                    intent1.putExtra("posotion",String.valueOf(0));
                    startActivity(intent1);
                }
                break;
            case R.id.btLifeLayout:
                intent.setClass(getActivity(), WebViewTempAty.class);
                intent.putExtra("tempUrl", "https://c2.rabbitpre.com/m2/aUe1ZjYdRA");
                startActivity(intent);
                break;
            // Switches the main screen to tab 2 and sets the same ActivitiesFragment flags as
            // toEnrollact.
            case R.id.xsqgLayout:
                PontexAty pontexAty = new PontexAty();
                PontexAty.pagenum=2;
                ActivitiesFragment.isturnenroll=true;
                ActivitiesFragment.iswonderful=false;
                pontexAty.setTabSelection(2);
                break;
            default:
                break;
        }
    }

    /**
     * Each tapped scrolling title opens AnnumAty with that item's id and the index stored in
     * getAnnumTask.
     */
    private void annuntextclick() {
        annumscrolltext.setClickListener(new OnAdapterClickListener<AnnumTitle>() {
            private Intent intent;
            @Override
            public void onAdapterClick(View view, AnnumTitle t) {
                intent = new Intent(getActivity(), AnnumAty.class);
                intent.putExtra("annumid",t.getAnnumid());
                intent.putExtra("posotion",t.getPosotion());
                startActivity(intent);
            }
        });
    }

    /**
     * Cleared on each non-empty banner load.
     */
    private List<URlBean> mImageUrls = new ArrayList<URlBean>();
    private List<ImageView> views = new ArrayList<ImageView>();
    private List<ADInfo> infos = new ArrayList<ADInfo>();
    private boolean isbanners=false;
    /**
     * Number of banners last passed to imgSroll.start; 0 until the first start.
     */
    private int ADInfoSize=0;
    private boolean isCanscroll = true;
    /**
     * A valid, non-empty result shows the scroller and rewrites each entry's image to a full URL.
     * The image name is used as both folder and file name: "abc" becomes ".../abc/abc.jpg".
     */
    private void initBanner(final String PageNum,final String PageSize,final String type) {
        new AsyncTask<Void, Void, ReturnBanner>() {
            @Override
            protected void onPostExecute(ReturnBanner result) {
                super.onPostExecute(result);
                List<ReturnBanerlist> list = new ArrayList<ReturnBanerlist>();
                try {
                if(SystemUtils.validateData(result,getActivity())){
                    if(!result.getData().getBannerList().isEmpty()){
                        isbanners= true;
                        morenimage.setVisibility(View.GONE);
                        imgSroll.setVisibility(View.VISIBLE);
                        vb.setVisibility(View.VISIBLE);
                        list.clear();
                        mImageUrls.clear();
                        views.clear();
                        for (final ReturnBanerlist om : result.getData().getBannerList()) {
                            final String urlImg = om.getBannerImg();
                            final String Url = "http://hsh.anjia.example:81/wap_web/AttchMap/"+urlImg+"/"+urlImg+".jpg";
                            om.setBannerImg(Url);
                            list.add(om);
                            LogUtils.i("url",list.toString());
                        }
                        // 判断banner数据是否改变需要更新
                        try {
                            for (int i=0;i<list.size();i++){
                                 // If the scroller holds fewer entries than the new list, get(i)
                                 // throws and isdata becomes false; the size check below still
                                 // restarts the scroller.
                                 if (!list.get(i).getId().equals(imgSroll.GetData().get(i).getId())) {
                                    isdata = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.i("aaaa",e);
                            isdata=false;
                        }
                        LogUtils.i("isdata",isdata);

                        // && binds tighter than ||, so views stay when the size is unchanged and
                        // nothing changed, or when nothing has started yet (ADInfoSize 0).
                        if(ADInfoSize == list.size() && !isdata || ADInfoSize==0){

                        }else{
                            imgSroll.removeAllViews();
                            imgSroll.stopTimer();
                        }
                        // A first or changed list starts the scroller, one image view per entry.
                        if (ADInfoSize != list.size() || isdata) {
                            List<View> advs = new ArrayList<View>();
                            for (int i = 0; i < list.size(); i++) {
                                advs.add(new ImageView(getActivity()));
                            }
                            // The scroller is given the entries, an interval of 5000, the
                            // indicator layout vb, the indicator item layout and the focused and
                            // unfocused dot drawables.
                            initBanner = imgSroll.start(getActivity(), list, 5000, vb, R.layout.ad_bottom_item, R.id.ad_item_v,
                                    R.drawable.page_indicator_focused, R.drawable.page_indicator_unfocused, null, null, advs, 0);
                            ADInfoSize = list.size();
                        }
                    }else{
                        // An empty list shows the placeholder at the banner height and hides the
                        // scroller and indicators.
                        morenimage.setVisibility(View.VISIBLE);
                        imgSroll.setVisibility(View.GONE);
                        vb.setVisibility(View.GONE);
                        morenimage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,bannerheight));
                    }
                }else{
                    // Failed validation clears the image loader's memory cache and the scroller's
                    // data before showing the placeholder.
                    ImageLoader.getInstance().clearMemoryCache();
                    imgSroll.cleanInfo();
                    morenimage.setVisibility(View.VISIBLE);
                    imgSroll.setVisibility(View.GONE);
                    vb.setVisibility(View.GONE);
                    morenimage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,bannerheight));
                }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected ReturnBanner doInBackground(Void... arg0) {
                return BannerService.getbanner(PageNum,PageSize,type);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public static final String home2 = "http://kepler.jd.com/xuanpin/column?r=ZjlhOWRkMjViZTMyNGVhYTk4MGVkYzUzMGM3YTMyNjYsYjY0OGRhNDQ5NGQ3MDUwYWE3OTUyM2E0YmI4ZTIwMjUsNSxkZWZhdWx0";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Released in onDestroy when it is non-null.
     */
    private AMapLocationClient locationClient;

    //声明AMapLocationClientOption对象

    private AMapLocationClientOption locationOption = null;

    //声明高德AMapLocation对象

    private AMapLocation location;

    /**
     * Location updates change nothing here; getWeather takes the city from shared preferences
     * instead.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

}
