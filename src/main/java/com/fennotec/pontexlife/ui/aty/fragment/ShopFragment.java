/*
 * Builds a shop screen from three parts: a rotating banner loaded from a banner request, four
 * shortcut tiles that open web or native screens, and a paged list of time-limited products with
 * pull-to-refresh and load-more. onCreateView binds the views through the generated binding class.
 * onActivityCreated then starts the banner request, and initView wires the listeners and loads
 * page 1 of the product list. Both requests run as AsyncTasks on a new cached thread pool per call
 * and change views only in onPostExecute. The list state (mData, xsqgAdapter, pagenum,
 * xsqgRealNum) is shared by the first-load, refresh and load-more paths, and banner taps come back
 * through BannerListener.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.banner.ReturnBanerlist;
import com.fennotec.pontexlife.model.banner.ReturnBanner;
import com.fennotec.pontexlife.model.xsqg.GetXsqgBean;
import com.fennotec.pontexlife.module.intefce.BannerListener;
import com.fennotec.pontexlife.module.service.BannerService;
import com.fennotec.pontexlife.module.service.BannerdataAes;
import com.fennotec.pontexlife.module.service.ShopService;
import com.fennotec.pontexlife.ui.adapter.XsqgAdapter;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.ui.aty.shop.GoodsDetailAty;
import com.fennotec.pontexlife.ui.aty.shop.JdtgAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewHqjxAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewIntegralAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewOaAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.MyScrollView;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 商城页面
 *
 */

public class ShopFragment extends BaseFragment implements AdapterView.OnItemClickListener,BannerListener,AbsListView.OnScrollListener,MyScrollView.OnScrollListener,PontexAty.IOnFocusListenable{

    /** 轮播图对象 */
    ImgScroll imgSroll;
    // 底部小点的图片
    LinearLayout vb;
    /** 默认图片 */
    ImageView morenimage;
    /** 轮播图布局 */
    RelativeLayout imgSrolllayout;
    /** 专业团购 */
    RelativeLayout zytglayout;
    /** 旅游 */
    RelativeLayout jplylayout;
    /** 积分商城 */
    RelativeLayout jfsclayout;
    /** 其他商家 */
    RelativeLayout othershoplayout;
    /** 限时抢购 */
    ListView xsqglist;
    /**轮播图相关 */
    private boolean isbanner = false;
    private boolean initBanner = false;
    /**
     * Number of banner items last handed to imgSroll.start, or 0 when nothing has been shown yet;
     * a later response with the same count is not rebuilt unless isdata is true.
     */
    private int ADInfoSize = 0;
    TextView noxsqgtext;
    XRefreshView refreshView;

    private XsqgAdapter xsqgAdapter;
    private List<GetXsqgBean.DataBean.ProductListBean> mData;

    private int isXsqginit = 0;
    /**
     * Last product page merged into the list; load-more asks for pagenum + 1 and pull-to-refresh
     * resets it to 1.
     */
    private int pagenum = 1;
    private final String pagesize = "5";
    private int bannerwidth;
    private int bannerheight;
    /**
     * Root view cached across onCreateView calls, so the bound widgets and their contents outlive
     * a view re-creation.
     */
    private View view;
    /**
     * Total product count reported by the server, compared with the list's row count to decide
     * whether another page exists.
     */
    private int xsqgRealNum = 0;
    /**
     * Set by the banner's touch listener: false while a finger is down or moving on the banner,
     * true once it lifts.
     */
    private boolean isCanscroll = true;
    private boolean isdata = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if(view==null){
            view = inflater.inflate(R.layout.frg_shop, container, false);
        }

        /*缓存的rootView需要判断是否已经被加过parent，
        如果有parent需要从parent删除，否则会发生这个rootview已经有parent的错误。*/
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        //Inject所有关联的控件
        ButterKnife.bind(this, view);
        // The same cached instance is returned every time, so after the first creation the banner
        // and list keep what they already showed.
        return view;

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops banner rotation while the fragment is not visible; onStart restarts it.
        imgSroll.endbanner();
        LogUtils.i("ceshi","shop onStop");
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.i("ceshi","shop onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("ceshi","shop onPause");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d("onActivityCreated","ServiceFrg onActivityCreated");
        findViewById();
        initListener();
        // isbanner only becomes true after a banner response with items, so on first creation the
        // placeholder image shows and the banner stays hidden until that response arrives.
        if(isbanner){
            morenimage.setVisibility(View.GONE);
        }else{
            LogUtils.i("isbanner",isbanner);
            morenimage.setVisibility(View.VISIBLE);
            imgSroll.setVisibility(View.GONE);
        }

        // Asks for page "1" of banners with page size "100" and type "2"; the strings go unchanged
        // to BannerService.
        initBanner("1","100","2");
        initView();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initView() {

        imgSroll.setOnBannerListener(this);
        xsqglist.setOnItemClickListener(this);
        xsqglist.setOnScrollListener(this);
        // Pull listeners are set before the first list request so a pull during that request is
        // handled.
        refresh();

        // Returning false lets ImgScroll still receive every touch; the listener only records
        // whether the banner is being touched.
        imgSroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    isCanscroll = true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    isCanscroll = false;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    isCanscroll = false;
                } else {
                    isCanscroll = false;
                }
                return false;
            }
        });

        // mData stays null until a first page arrives, so a view re-created after a successful
        // load makes no new request.
        if(mData==null){
            getXsqgdataTask(String.valueOf(pagenum),"5", NDSharedPref.getVillageId());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These counters are reset, but mData and pagenum keep their values for the next creation.
        isXsqginit = 0;
        xsqgRealNum = 0;
        isdata = false;
        // ImageLoader is a shared singleton, so clearing its memory and disk caches drops cached
        // images for every screen that uses it.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        LogUtils.i("ceshi","shop onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("onDestroyView", "");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.d("onDetach", "");

    }
    /**
     * 小区id 下的 限时抢购（分页）
     */
    private void getXsqgdataTask(final String pageNum, final String pageSize, final String partnerId){
        new AsyncTask<Object, Object, GetXsqgBean>(){

            @Override
            protected GetXsqgBean doInBackground(Object... param) {

                return ShopService.getXsqgdata(pageNum,pageSize,partnerId);

            }

            @Override
            protected void onPostExecute(GetXsqgBean xsqg) {
                super.onPostExecute(xsqg);
                try {
                    // The load-more footer is stopped first so it never keeps spinning, whatever
                    // the response holds.
                    refreshView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When validation fails nothing else changes: the list, pagenum and xsqgRealNum
                // keep their previous values.
                if (SystemUtils.validateData(xsqg,getActivity())){
                    if (xsqg.getData() != null) {
                        // A zero total hides the list and shows the empty text; mData itself is
                        // left as it was.
                        if (xsqg.getData().getProductCount() == 0){
                            noxsqgtext.setVisibility(View.VISIBLE);
                            xsqglist.setVisibility(View.GONE);
                        }else{
                            xsqgRealNum = xsqg.getData().getProductCount();
                            noxsqgtext.setVisibility(View.GONE);
                            xsqglist.setVisibility(View.VISIBLE);
                            //不加载更多
                            if(pageNum.equals("1")){
                                // On page 1, an existing list is cleared and refilled in place so
                                // the adapter keeps the same list object; the first time, the
                                // adapter wraps the response's list directly.
                                if (mData != null && xsqgAdapter != null) {
                                    mData.clear();
                                    mData.addAll(xsqg.getData().getProductList());
                                    xsqgAdapter.notifyDataSetChanged();
                                } else {
                                    mData = xsqg.getData().getProductList();
                                    xsqgAdapter = new XsqgAdapter(getActivity(), mData);
                                    xsqglist.setAdapter(xsqgAdapter);
                                }
                            }else{//加载更多
                                // pagenum only advances here, after a successful page, so a failed
                                // load-more retries the same page. For example, with pagenum 1 a
                                // load-more sends "2", and on success pagenum becomes 2 and the
                                // next one sends "3". The branch needs mData and xsqgAdapter
                                // already set by an earlier page 1.
                                pagenum = Integer.parseInt(pageNum);
                                mData.addAll(xsqg.getData().getProductList());
                                xsqgAdapter.notifyDataSetChanged();
                                LogUtils.i("刷新后的数据", mData.size());
                            }
                        }
                        //add和notify还不够，需要动态的设置高度，显示所有item，不使用scrollview的弊端
                        SystemUtils.setListViewHeightBasedOnChildren(xsqglist);
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     *  轮播图数据接口
     *  PageNum	当前页码
     *  PageSize	每页显示条数
     */
    private void initBanner(final String PageNum, final String PageSize, final String type){

        new AsyncTask<Void, Void, ReturnBanner>() {
            protected ReturnBanner doInBackground(Void... params) {

                return BannerService.getbanner(PageNum, PageSize,type);

            }
            protected void onPostExecute(ReturnBanner bannerdata) {

                super.onPostExecute(bannerdata);
                // A null response, or one without banner items, returns early and leaves the
                // placeholder image showing.
                if (bannerdata == null) {
                    return;
                }
                try {
                    if (bannerdata.getData() == null ||
                            bannerdata.getData().getBannerList() == null ||
                            bannerdata.getData().getBannerList().isEmpty()) {
                        return;
                    }
                    // Recording success here lets a later onActivityCreated hide the placeholder
                    // straight away.
                    isbanner = true;
                    initBanner = true;
                    morenimage.setVisibility(View.GONE);
                    imgSroll.setVisibility(View.VISIBLE);

                    List<ReturnBanerlist> listUrlBean = new ArrayList<ReturnBanerlist>();
                    listUrlBean.clear();
                    // Each item's image id is rewritten in place into a full image URL by putting
                    // the id into the path twice and adding ".jpg", so an id x becomes
                    // base/x/x.jpg.
                    for (ReturnBanerlist data : bannerdata.getData().getBannerList()) {
                        String bannerImg = data.getBannerImg();
                        data.setBannerImg("http://shop-server.example:81/wap_web/AttchMap/"+bannerImg+"/"+bannerImg+".jpg");
                        listUrlBean.add(data);
                        LogUtils.i("url", listUrlBean.toString());
                    }

                    // One center-cropped ImageView is built per banner item and handed to start as
                    // that item's page view.
                    List<View> dotViews = new ArrayList<View>();
                    for (int i = 0; i < listUrlBean.size(); i++) {
                        ImageView imageView = new ImageView(getActivity());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        dotViews.add(imageView);
                    }
                    // The banner is rebuilt only when the item count changes or isdata is set.
                    // With 3 items shown, a new response of 3 items is ignored, while 4 items
                    // remove the old views, stop the timer and start again. When ADInfoSize is 0,
                    // nothing is on screen yet, so there is nothing to tear down.
                    if (ADInfoSize != listUrlBean.size() || isdata) {//数量不同 重新加载
                        if(ADInfoSize != 0){
                            imgSroll.removeAllViews();
                            imgSroll.stopTimer();
                        }

                        // initBanner takes the value that start returns, replacing the true set
                        // above.
                        initBanner = imgSroll.start(getActivity(), listUrlBean, 5000,
                                vb, R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.page_indicator_focused, R.drawable.page_indicator_unfocused,
                                null, null, dotViews, -1);
                        ADInfoSize = listUrlBean.size();
                    }
                } catch (Exception e) {
                    // Any failure while building the banner is swallowed, and the stack trace is
                    // printed only when debug logging is on.
                    if (LogUtils.isDebug) e.printStackTrace();
                }

            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     * Called by the generated binding for the four tile layouts and dispatched on the clicked
     * view's id.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.jfsclayout: //积分商城
                // The points mall and other-shop tiles need both a login and a function
                // permission; without the permission the tap does nothing, and without a login the
                // login dialog opens.
                if(SystemUtils.isLogined()){
                    if (SystemUtils.isFunAnth("JFSC")) {
                        intent.setClass(getActivity(),WebViewIntegralAty.class);
                        intent.putExtra("tempUrl", "http://points-mall.example");
                        startActivity(intent);
                    }
                }else{
                    intent.setClass(getActivity(), LogindialogAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.jplylayout://旅游
                // The travel tile needs only a login.
                if(SystemUtils.isLogined()){
                    intent.setClass(getActivity(),WebViewTempAty.class);
                    intent.putExtra("tempUrl", "http://shop-server.example:81/wap_web/tour/toTourList.shtml");
                    startActivity(intent);
                }else{
                    intent.setClass(getActivity(), LogindialogAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.othershoplayout://其他商城
                if(SystemUtils.isLogined()){
                    if (SystemUtils.isFunAnth("HQJX")) {
                        intent.setClass(getActivity(),WebViewHqjxAty.class);
                        // The owner id and house id stored in shared preferences are sent as query
                        // parameters.
                        intent.putExtra("tempUrl", "http://shop-server.example:81/wap_web/hqmall/SsoHqLogin.shtml?userId="+
                                NDSharedPref.getOwnerid()+"&houseId="+NDSharedPref.getHouseId());
                        startActivity(intent);
                    }
                }else{
                    intent.setClass(getActivity(), LogindialogAty.class);
                    startActivity(intent);
                }
                break;
            // The group-purchase tile opens without any login or permission check.
            case R.id.zytglayout:
                intent.setClass(getActivity(),JdtgAty.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * 限时抢购 item 点击事件
     * @param adapterView
     * @param view
     * @param i
     * @param l
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(xsqgAdapter!=null){
            // The adapter's item is turned into a string and used as the product id; null or empty
            // items are ignored.
            if(xsqgAdapter.getItem(i)!=null && !xsqgAdapter.getItem(i).equals("")) {
                String productId = String.valueOf(xsqgAdapter.getItem(i));
                // The detail screen opens only when the XSQG function permission is granted.
                if (SystemUtils.isFunAnth("XSQG")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), GoodsDetailAty.class);
                    intent.putExtra("id", productId);
                    startActivity(intent);
                }
            }
        }
    }
    /**
     * 刷新加载更多操作
     */
    private void refresh(){
        // Automatic refresh is off and both pull directions are on, so loading happens only on a
        // user pull or in initView.
        refreshView.setAutoRefresh(false);
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            /**
             * 加载更多也会进入回调
             * @param isSilence
             */
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // More pages are requested only while the server total exceeds the rows already in
                // the list. A total of 12 with 10 rows loads the next page after a 2 s delay,
                // while a total of 10 with 10 rows shows the toast and closes the footer.
                if(xsqgRealNum > 0 && xsqgRealNum> xsqglist.getCount()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // pagenum is read when the delayed task runs, not when it is posted.
                            getXsqgdataTask(String.valueOf(pagenum + 1), "5", NDSharedPref.getVillageId());
                        }
                    }, 2000);
                }else{
                    NDToast.showToast("没有更多数据了");
                    refreshView.stopLoadMore();
                }
            }
            /**
             * 刷新回调数据
             */
            @Override
            public void onRefresh() {
                super.onRefresh();
                // pagenum is reset at once so an in-flight load-more result is not taken as a
                // later page.
                pagenum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getXsqgdataTask(String.valueOf(pagenum), "5", NDSharedPref.getVillageId());
                        // stopRefresh runs right after the request starts, so the header closes
                        // before the data arrives.
                        refreshView.stopRefresh();
                    }
                }, 800);
            }
        });
    }
    /**
     * 轮播图 点击回调
     * @param view
     * @param postion
     * @param type
     */
    @Override
    public void BannerListener(View view, int postion, int type,List<ReturnBanerlist> listUrlBean) {

        // postion indexes the list passed in by the banner. When jumpUrl is empty, nothing
        // happens.
        String jumpUrl = listUrlBean.get(postion).getJumpUrl();
        String jumpData = listUrlBean.get(postion).getJumpData();

        Intent intent = new Intent();
        if(!SystemUtils.isEmpty(jumpUrl)){
            if(SystemUtils.isEmpty(jumpData)){
                // Without jump data, a path starting with "/" opens under the web base, "2" and
                // "3" both open PropertyActivity, and any other value is opened whole as a URL in
                // the OA web view with fromnum 3.
                if(jumpUrl.startsWith("/")){//h5跳转
                    intent.setClass(getActivity(),WebViewTempAty.class);
                    intent.putExtra("tempUrl", "http://shop-server.example:81/wap_web" + jumpUrl);
                    startActivity(intent);
                }else if(jumpUrl.equals("2")){//缴费
                    intent.setClass(getActivity(), PropertyActivity.class);
                    startActivity(intent);
                }else if(jumpUrl.equals("3")){//维修
                    intent.setClass(getActivity(),PropertyActivity.class);
                    startActivity(intent);
                }else{//oa中心
                    intent.setClass(getActivity(), WebViewOaAty.class);
                    intent.putExtra("tempUrl", jumpUrl);
                    intent.putExtra("fromnum", 3);
                    startActivity(intent);
                }
            }else{
                // With jump data, "1" opens product detail using that data as the id; any other
                // jumpUrl is opened as a web path with the data encrypted by BannerdataAes and
                // passed as the data query parameter.
                if(jumpUrl.equals("1")){
                    intent.setClass(getActivity(),GoodsDetailAty.class);
                    intent.putExtra("id", listUrlBean.get(postion).getJumpData());
                    startActivity(intent);
                }else{
                    String url = "http://shop-server.example:81/wap_web"+jumpUrl+"?"+"data="+
                            BannerdataAes.EncryptBannerdata(jumpData);
                    LogUtils.i("test","imgScroll:" + jumpUrl);
                    intent.setClass(getActivity(),WebViewTempAty.class);
                    intent.putExtra("tempUrl", url);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the rotation that onStop ended.
        imgSroll.startbanner();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Image loading is paused while a finger drags the list and resumed when it goes idle; a
        // fling changes nothing, so loads stay paused through a fling that follows a drag.
        switch (scrollState){
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                ImageLoader.getInstance().resume();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                ImageLoader.getInstance().pause();
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }


    @Override
    public void onScroll(int scrollY) {

    }
}
