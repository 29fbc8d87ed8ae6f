/*
 * Shows a rotating banner, a paged product list and four entry tiles, each of which opens another
 * screen. onCreateView inflates the layout once and reuses it. onActivityCreated then wires the
 * banner listener and list layout manager, starts a background banner request and, through
 * initView, the first product-page request. Each request runs in an AsyncTask whose onPostExecute
 * updates views on the main thread. The list state (mData, xsqgAdapter, pagenum, xsqgRealNum) is
 * shared by the refresh and load-more handlers and by that callback. Banner taps and tile clicks
 * build an Intent whose target depends on the item's jump fields, login state and
 * SystemUtils.isFunAnth checks.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.banner.ReturnBanerlist;
import com.fennotec.pontexlife.model.banner.ReturnBanner;
import com.fennotec.pontexlife.model.xsqg.GetXsqgBean;
import com.fennotec.pontexlife.module.intefce.BannerListener;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;
import com.fennotec.pontexlife.module.service.BannerService;
import com.fennotec.pontexlife.module.service.BannerdataAes;
import com.fennotec.pontexlife.module.service.ShopService;
import com.fennotec.pontexlife.ui.adapter.NewShopAdpter;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.ui.aty.shop.GoodsDetailAty;
import com.fennotec.pontexlife.ui.aty.shop.JdtgAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewHqjxAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewIntegralAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewOaAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 消费生活
 */
public class NewShopFag extends BaseFragment implements BannerListener {

    ImageView morenimage;

    ImgScroll imgSroll;

    LinearLayout vb;

    RelativeLayout imgSrolllayout;

    CollapsingToolbarLayout collapsingToolBarTestCtl;

    ImageView zytgimgs;

    RelativeLayout zytglayout;

    ImageView jplyimg;

    RelativeLayout jplylayout;

    ImageView jfscimg;

    RelativeLayout jfsclayout;

    ImageView othershopimg;

    RelativeLayout othershoplayout;

    AppBarLayout idAppbarlayout;

    RecyclerView xsqglist;

    TextView noxsqgtext;


    CoordinatorLayout scrollview;

    SmartRefreshLayout refreshView;

    /**
     * Set to true once a non-empty banner list arrives; onActivityCreated reads it to choose
     * between the placeholder image and the scroller when the view is created again.
     */
    private boolean isbanner = false;
    /**
     * Number of banner images last passed to imgSroll.start; 0 means the scroller has not been
     * started, so there is nothing to clear or stop.
     */
    private int ADInfoSize = 0;
    private int isXsqginit = 0;

    /**
     * One-based page index of the product list, reset to 1 by pull-to-refresh and raised by one
     * for each load-more that finds more items.
     */
    private int pagenum = 1;
    /**
     * Sent as a string, so each request asks for 5 products.
     */
    private final String pagesize = "5";
    /**
     * Backing list shared with xsqgAdapter; null until the first page arrives, which is also how
     * initView decides whether to request it.
     */
    private List<GetXsqgBean.DataBean.ProductListBean> mData;
    private NewShopAdpter xsqgAdapter;
    /**
     * Total product count reported by the server, compared with the adapter's item count to decide
     * whether another page exists.
     */
    private int xsqgRealNum = 0;
    private boolean isCanscroll = true;
    /**
     * Root view cached across onCreateView calls so the list and banner survive view re-creation.
     */
    private View view;
    /**
     * When true, forces the banner scroller to restart even if the image count has not changed.
     */
    private boolean isdata = false;

    /**
     * Inflates only on the first call and returns the cached view afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.frg_newshop, container, false);
        }
        //缓存的contentView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个contentView已经有parent的错误。
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call so the view fields and tile click handlers point at the
        // cached hierarchy.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters: initListener needs the bound views, the placeholder or scroller is chosen
     * from isbanner before the async banner result can change it, and initView starts the list
     * load last.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViewById();
        initListener();

        if (isbanner) {
            morenimage.setVisibility(View.GONE);
        } else {
            LogUtils.i("isbanner", isbanner);
            morenimage.setVisibility(View.VISIBLE);
            imgSroll.setVisibility(View.GONE);
        }
        // Requests page "1" with up to "100" banners of type "2"; BannerService receives these as
        // strings.
        initBanner("1", "100", "2");

        initView();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initListener() {
        imgSroll.setOnBannerListener(this);
        xsqglist.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Logs an analytics event keyed by the stored phone number. It requests the first page only
     * when no list is cached, so a reused view keeps its items. It then installs the refresh
     * handlers.
     */
    @Override
    protected void initView() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("phone", NDSharedPref.getPhonenum());
        MobclickAgent.onEvent(getActivity(), "hui_life_index", map);
        if (mData == null)
            getXsqgdataTask(String.valueOf(pagenum), pagesize, NDSharedPref.getVillageId());
        refresh();
    }

    /**
     * Load-more stays enabled even when the content does not fill the screen, so a short first
     * page can still be paged by pulling up.
     */
    private void refresh() {
        refreshView.setEnableLoadMore(true);
        refreshView.setEnableLoadMoreWhenContentNotFull(true);
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // After a 2000 ms delay, checks whether the server has more items than the adapter
                // holds. Example with a total of 12: after page 1 (5 items) 12 > 5 moves to page
                // 2; after 10 items it moves to page 3; once 12 items are shown it toasts that
                // there is no more data. finishLoadMore runs right away, not when the page
                // arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // xsqgRealNum > 0 means at least one non-empty page has been received.
                        if (xsqgRealNum > 0 && xsqgRealNum > NewShopFag.this.xsqgAdapter.getItemCount()) {
                            pagenum = pagenum + 1;
                            getXsqgdataTask(String.valueOf(pagenum), pagesize, NDSharedPref.getVillageId());
                            refreshlayout.finishLoadMore();
                        } else {
                            NDToast.showToast("没有更多数据了");
                            refreshlayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Resetting to page 1 makes onPostExecute replace the list instead of appending to
                // it.
                pagenum = 1;
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getXsqgdataTask(String.valueOf(pagenum), pagesize, NDSharedPref.getVillageId());
                        refreshlayout.finishRefresh();
                    }
                }, 800);
            }
        });

        xsqglist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused during a fling and resumed when the list stops, so
                // images are not loaded for rows that only scroll past.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:// 手指拖动
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:// 惯性滚动，手指抬起
                        ImageLoader.getInstance().pause();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE: // 进入空闲状态，也是停止状态
                        ImageLoader.getInstance().resume();
                        break;
                }
            }
        });
    }

    /**
     * 异步请求获取Booner数据
     */
    private void initBanner(final String PageNum, final String PageSize, final String type) {
        // The request runs on a new cached thread pool; the result is applied in onPostExecute.
        new AsyncTask<Void, Void, ReturnBanner>() {
            @Override
            protected ReturnBanner doInBackground(Void... params) {
                return BannerService.getbanner(PageNum, PageSize, type);
            }

            @Override
            protected void onPostExecute(ReturnBanner s) {
                super.onPostExecute(s);
                // A null result leaves the placeholder showing; any exception while applying the
                // result is caught and printed only in debug builds.
                if (s != null)
                    try {
                        // An empty banner list leaves the views as they are.
                        if (s.getData() != null && !s.getData().getBannerList().isEmpty()) {
                            isbanner = true;
                            morenimage.setVisibility(View.GONE);
                            imgSroll.setVisibility(View.VISIBLE);
                            List<ReturnBanerlist> urllist = new ArrayList<ReturnBanerlist>();
                            urllist.clear();
                            for (ReturnBanerlist list : s.getData().getBannerList()) {
                                String urlpath = list.getBannerImg();
                                // Each banner's image field is overwritten in place with a full
                                // image address built from the returned value, which is used both
                                // as the folder and as the file name with ".jpg".
                                list.setBannerImg("http://portal.example:81/wap_web/AttchMap/" + urlpath + "/" + urlpath + ".jpg");
                                urllist.add(list);
                                LogUtils.i("url", urllist.toString());
                            }
                            // One center-cropped ImageView per banner is handed to the scroller.
                            List<View> viewsList = new ArrayList<View>();
                            for (int i = 0; i < urllist.size(); i++) {
                                ImageView img = new ImageView(getActivity());
                                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewsList.add(img);
                            }

                            // Restarts only when the count changed or isdata is set. Example: the
                            // first load of 3 banners starts from ADInfoSize 0 without clearing; a
                            // later result with 3 is skipped; a result with 4 removes the old
                            // views and stops the timer before starting again.
                            if (ADInfoSize != urllist.size() || isdata) {
                                if (ADInfoSize != 0) {
                                    imgSroll.removeAllViews();
                                    imgSroll.stopTimer();
                                }

                                // Uses a 5000 ms interval and fills vb with indicator items from
                                // ad_bottom_item using the focused and unfocused drawables.
                                imgSroll.start(getActivity(), urllist, 5000, vb, R.layout.ad_bottom_item, R.id.ad_item_v,
                                        R.drawable.page_indicator_focused, R.drawable.page_indicator_unfocused, null, null, viewsList, -1);
                                ADInfoSize = urllist.size();//save the new image last image count
                            }
                        }
                    } catch (Exception e) {
                        if (LogUtils.isDebug) e.printStackTrace();
                    }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * 获取限时抢购列表
     */
    private void getXsqgdataTask(final String pageNum, final String pageSize, final String householdId) {
        // The village id from shared preferences is passed in as householdId.
        new AsyncTask<Object, Object, GetXsqgBean>() {
            protected GetXsqgBean doInBackground(Object... params) {
                return ShopService.getXsqgdata(pageNum, pageSize, householdId);
            }

            protected void onPostExecute(GetXsqgBean data) {
                super.onPostExecute(data);
                // Results that fail SystemUtils.validateData or carry no data are ignored.
                if (SystemUtils.validateData(data, getActivity()) && data.getData() != null) {
                    // A count of 0 shows the empty text and hides the list, leaving xsqgRealNum as
                    // it was.
                    if (data.getData().getProductCount() == 0) {
                        noxsqgtext.setVisibility(View.VISIBLE);
                        xsqglist.setVisibility(View.GONE);
                    } else {
                        xsqgRealNum = data.getData().getProductCount();
                        noxsqgtext.setVisibility(View.GONE);
                        xsqglist.setVisibility(View.VISIBLE);
                        // Page "1" replaces the contents. An existing list is cleared and refilled
                        // in place so the adapter sees the change; otherwise the response list
                        // becomes mData and a new adapter with the item-click handler is attached.
                        if (pageNum.equals("1")) {
                            if (mData != null && xsqgAdapter != null) {
                                mData.clear();
                                mData.addAll(data.getData().getProductList());
                                xsqgAdapter.notifyDataSetChanged();
                            } else {
                                mData = data.getData().getProductList();
                                xsqgAdapter = new NewShopAdpter(mData, new OnBaseItemOnClickListenter() {
                                    @Override
                                    public void OnItemClick(View view, int position, String id) {
                                        onItemClick(position,id);
                                    }
                                });
                                xsqglist.setAdapter(xsqgAdapter);
                            }
                        } else {
                            // Later pages append, relying on mData and the adapter created by an
                            // earlier page-1 result.
                            mData.addAll(data.getData().getProductList());
                            xsqgAdapter.notifyDataSetChanged();
                            LogUtils.i("刷新后的数据", mData.size());
                        }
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
     * Wired by the view binding to the four tile layouts. Three tiles send a logged-out user to
     * the login dialog. Two of them also need SystemUtils.isFunAnth to pass for their code, and do
     * nothing when it fails.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zytglayout:
                Intent jdtg = new Intent();
                jdtg.setClass(getActivity(), JdtgAty.class);
                startActivity(jdtg);
                break;
            case R.id.jplylayout:
                Intent tour = new Intent();
                if (SystemUtils.isLogined()) {
                    tour.setClass(getActivity(), WebViewTempAty.class);
                    tour.putExtra("tempUrl", "http://portal.example:81/wap_web/tour/toTourList.shtml");
                    startActivity(tour);
                } else {
                    tour.setClass(getActivity(), LogindialogAty.class);
                    startActivity(tour);
                }
                break;
            case R.id.jfsclayout:
                Intent tj = new Intent();
                if (SystemUtils.isLogined()) {
                        // When this check fails the click opens nothing.
                        if (SystemUtils.isFunAnth("JFSC")) {
                            tj.setClass(getActivity(), WebViewIntegralAty.class);
                tj.putExtra("tempUrl", "http://points.example");
                startActivity(tj);
                        }
                } else {
                    tj.setClass(getActivity(), LogindialogAty.class);
                    startActivity(tj);
                }
                break;
            case R.id.othershoplayout:
                Intent oa = new Intent();

                if (SystemUtils.isLogined()) {
                    if (SystemUtils.isFunAnth("HQJX")) {
                        oa.setClass(getActivity(), WebViewHqjxAty.class);
                        // The web page gets the owner id and house id from shared preferences as
                        // query parameters.
                        oa.putExtra("tempUrl", "http://portal.example:81/wap_web/hqmall/SsoHqLogin.shtml" + "?userId=" + NDSharedPref.getOwnerid() + "&houseId="+
                                NDSharedPref.getHouseId());
                        startActivity(oa);
                    }
                } else {
                    oa.setClass(getActivity(), LogindialogAty.class);
                    startActivity(oa);
                }
                break;
        }
    }

    /**
     * 新特快详情
     *
     * @param position
     */
    private void onItemClick(int position,String id) {
        // Opens the goods detail only when the adapter exists, the id is non-empty and the "XSQG"
        // check passes; the id travels as the "id" extra.
        if (xsqgAdapter != null) {
           if (id != null && !id.equals("")) {
                if (SystemUtils.isFunAnth("XSQG")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), GoodsDetailAty.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            }
        }
    }


    /***
     * 首页点击事件
     * @param v
     * @param imageId
     * @param mList
     */
    @Override
    public void BannerListener(View v, int position, int imageId, List<ReturnBanerlist> mList) {
        // position indexes the same list the scroller was started with.
        String imgJumpUrl = mList.get(position).getJumpUrl();
        String imgJumpData = mList.get(position).getJumpData();
        Intent in = new Intent();
        if (!SystemUtils.isEmpty(imgJumpUrl)) {
            if (SystemUtils.isEmpty(imgJumpData)) {
                if (imgJumpUrl.startsWith("/")) {
                    in.setClass(getActivity(), WebViewTempAty.class);
                    in.putExtra("tempUrl", "http://portal.example:81/wap_web" + imgJumpUrl);
                    startActivity(in);
                } else if (imgJumpUrl.equals("2")) {
                    in.setClass(getActivity(), PropertyActivity.class);
                    startActivity(in);
                } else if (imgJumpUrl.equals("3")) {
                    in.setClass(getActivity(), PropertyActivity.class);
                    startActivity(in);
                } else {
                    in.setClass(getActivity(), WebViewOaAty.class);
                    in.putExtra("tempUrl", imgJumpUrl);
                    in.putExtra("fromnum", 3);
                    startActivity(in);
                }
            } else {
                if (imgJumpUrl.equals("1")) {
                    in.setClass(getActivity(), GoodsDetailAty.class);
                    in.putExtra("id", mList.get(position).getJumpData());
                    startActivity(in);
                } else {
                    // Example: jumpUrl "/a/b.shtml" with data "x" becomes the portal base +
                    // "/a/b.shtml?data=" + EncryptBannerdata("x").
                    String url = "http://portal.example:81/wap_web" + imgJumpUrl + "?data=" + BannerdataAes.EncryptBannerdata(imgJumpData);
                    LogUtils.i("test", "imgScroll:" + imgJumpUrl);
                    in.setClass(getActivity(), WebViewTempAty.class);
                    in.putExtra("tempUrl", url);
                    startActivity(in);
                }
            }
        }
    }
}
