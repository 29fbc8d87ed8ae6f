/*
 * Shows a three-tab, paged list of orders for the owner id held in NDSharedPref, loading each page
 * on a background AsyncTask through ShopService.getXsqgOrderList. Each resume resets the tabs and
 * requests page one with status "0"; tapping a tab clears the paging counters and requests page
 * one with status "0", "1" or "2". Results arrive on the UI thread. Page one replaces the rows and
 * later pages are appended to the same listData. A load-more listener asks for the next page until
 * the row count reaches the server's productCount. Tapping a row opens GoodsDetailAty for that
 * row's product.
 */
package com.fennotec.pontexlife.ui.aty.shopoderfrg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.xsqg.GetOrderlistBean;
import com.fennotec.pontexlife.model.xsqg.OrderlistDataBean;
import com.fennotec.pontexlife.module.service.ShopService;
import com.fennotec.pontexlife.ui.adapter.XsqgorderAdapter;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.shop.GoodsDetailAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The package-private view fields are assigned by XsqgFragment_ViewBinding and stay null until
 * ButterKnife.bind runs in onCreateView, so no method that touches them may run before that.
 */
public class XsqgFragment extends BaseFragment{
    RelativeLayout activitytitle;
    ImageView notQoder;
    RelativeLayout notQoderlayout;

    TextView nopaytext;
    View lineNopay;
    RelativeLayout nopaylayout;
    TextView buyedtext;
    View lineBuyed;
    RelativeLayout buyedlayout;
    TextView completedtext;
    View lineCompleted;
    RelativeLayout completedlayout;
    LinearLayout classifylayout;
    ListView goodsorderlist;
    XRefreshView refreshView;
    RelativeLayout listlayout;
    View viewTab;


    private XsqgorderAdapter xsqgorderAdapter;
    /**
     * Written after each load, and read only in the end-of-list log line; paging decisions use
     * ordernum instead.
     */
    private int datanum;//订单数量
    /**
     * Last page loaded for the current tab. The load-more listener pre-increments it to build the
     * next request, so a value of 1 requests page 2.
     */
    private int pagenum;//页数
    /**
     * Total reported as productCount by the last non-empty response. Zero disables the end-of-list
     * check, so load-more keeps requesting.
     */
    private int ordernum = 0;
    /**
     * Set once the adapter exists; later page-one results refill listData and notify the adapter
     * instead of creating a new one.
     */
    private boolean isinit;
    /**
     * Kept as a String because every task parameter is passed as a String.
     */
    private String pagesize = "5";
    /**
     * The same list instance is handed to the adapter and then cleared and refilled in place, so
     * the adapter's reference stays current.
     */
    private List<Map<String, Object>> listData;
    /**
     * Index of the tab the indicator currently sits under, where 0, 1 and 2 match the three tabs;
     * each animation starts from it.
     */
    private int start_page;        //开始页
    /**
     * One third of the screen width in pixels, the distance between adjacent tab positions.
     */
    private int move_px;            //移动的距离

    /**
     * Kept across onCreateView calls so the inflated layout and its state are reused when the view
     * is recreated.
     */
    private View view;
    private Context context;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later the Context overload assigns the field, so this overload assigns it
        // only on older levels.
        if (Build.VERSION.SDK_INT < 23) {
            context = activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls hand back the cached view.
        if (view == null){
            view = inflater.inflate(R.layout.aty_mygoodsorderlist, container, false);
        }
        // A view that still has a parent cannot be added to a new container (addView throws
        // IllegalStateException), so the cached view is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();//保证布局一致性
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Runs on every resume through onResume, so each return to the foreground reselects the
        // first tab and reloads page one.
        OnItemClick();
        activitytitle.setVisibility(View.GONE);
        lineNopay.setVisibility(View.GONE);
        lineBuyed.setVisibility(View.GONE);
        lineCompleted.setVisibility(View.GONE);
        viewTab.setVisibility(View.VISIBLE);
        WindowManager windowManager = getActivity().getWindowManager();    //窗口管理
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;                                //屏幕的宽度
        // For example, a 1080 px wide screen gives 360 px per tab, and the indicator is sized to
        // that width.
        move_px = width / 3;                                                    //设置每次位移
        ViewGroup.LayoutParams layoutParams = viewTab.getLayoutParams();        //布局参数
        layoutParams.width = move_px;                                            //设置导航下线长度
        viewTab.setLayoutParams(layoutParams);                                    //设置到布局中
        // Slides from start_page, so after being on tab 2 the indicator moves back from 720 px to
        // 0 on a 1080 px screen.
        Animatio(0);
        nopaytext.setTextColor(getResources().getColor(R.color.base_color));
        buyedtext.setTextColor(Color.BLACK);
        completedtext.setTextColor(Color.BLACK);
        lineNopay.setBackgroundColor(getResources().getColor(R.color.base_color));
        lineBuyed.setBackgroundColor(Color.WHITE);
        lineCompleted.setBackgroundColor(Color.WHITE);
        // The selected tab is disabled so tapping it again does not fire a second request.
        nopaylayout.setEnabled(false);
        buyedlayout.setEnabled(true);
        completedlayout.setEnabled(true);
        getGoodsOrderTask("1",
                pagesize, NDSharedPref.getOwnerid(), "0");
    }



    /**
     * p holds, in order, the page number, page size, owner id and tab status code, all as Strings.
     * onPostExecute reads the same array again to decide between replacing and appending rows.
     */
    private void getGoodsOrderTask(String... p) {
        new AsyncTask<String, Void, GetOrderlistBean>() {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Paired with dismissLoading at the start of onPostExecute, which runs whatever
                // the outcome.
                showLoading();
            }

            @Override
            protected GetOrderlistBean doInBackground(String... p) {
                // Runs on a worker thread, so it touches no views.
                return ShopService.getXsqgOrderList(p[0], p[1], p[2], p[3]);
            }

            @Override
            protected void onPostExecute(GetOrderlistBean result) {
                super.onPostExecute(result);


                dismissLoading();
                try {
                    // Pages above 1 come only from the load-more gesture, so its footer is stopped
                    // here. A page string that does not parse as an int throws and lands in the
                    // outer catch.
                    if (Integer.parseInt(p[0].toString().trim()) > 1) {
                        refreshView.stopLoadMore();
                    }
                    // If this first check fails, nothing on screen changes apart from hiding the
                    // loading indicator.
                    if (SystemUtils.validateData(result, getActivity())) {
                        if (SystemUtils.validateData2(result) == true) {
                            List<Map<String, Object>> xsqgorderlist = new ArrayList<Map<String, Object>>();
                            try {
                                LogUtils.i("try", "try");
                                // The list is shown only when productCount is at least 1 and the
                                // first order has a non-empty id. A productCount that does not
                                // parse as a number throws NumberFormatException into the inner
                                // catch, which shows the empty layout.
                                if (Integer.parseInt(result.getData().getProductCount()) >= 1 && Integer.parseInt(result.getData().getProductCount()) != 0 && !SystemUtils.isEmpty(result.getData().getOrderList().get(0).getId())) {
                                    LogUtils.i("if", "if");
                                    notQoderlayout.setVisibility(View.GONE);
                                    listlayout.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < result.getData().getOrderList().size(); i++) {
                                        OrderlistDataBean orderlistDataBean = result.getData().getOrderList().get(i);
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        // A productShowImg of "abc" gives the path
                                        // "AttchMap/abc/abc.jpg".
                                        String img = "AttchMap/" + orderlistDataBean.getProductShowImg() + "/" + orderlistDataBean.getProductShowImg() + ".jpg";
                                        map.put("imgurl", img);
                                        map.put("xsqgtitle", orderlistDataBean.getProductName());
                                        map.put("classify", orderlistDataBean.getAttribute());
                                        map.put("goodsnum", orderlistDataBean.getXsqgNum());
                                        map.put("orderStatus", orderlistDataBean.getOrderStatus());
                                        map.put("totalmoney", orderlistDataBean.getPayMoney());
                                        map.put("orderNo", orderlistDataBean.getOrderNbr());
                                        map.put("id", orderlistDataBean.getId());
                                        map.put("productId", orderlistDataBean.getProductId());
                                        int productum = Integer.parseInt(orderlistDataBean.getXsqgNum());
                                        double xsqgprice = Double.parseDouble(orderlistDataBean.getPayMoney());
                                        double orprice = Double.parseDouble(orderlistDataBean.getProductPrice());
                                        // Always prints two decimals and at least one integer
                                        // digit, so 12.5 becomes "12.50" and 0.3 becomes "0.30". A
                                        // price that does not parse as a number throws into the
                                        // inner catch before any row is added.
                                        DecimalFormat df = new DecimalFormat("######0.00");
                                        map.put("xsqgprice", df.format(xsqgprice));
                                        map.put("orprice", df.format(orprice));
                                        xsqgorderlist.add(map);
                                    }
                                    // Page one before the adapter exists creates it, page one
                                    // afterwards replaces the rows, and any later page appends to
                                    // them.
                                    if (Integer.parseInt(p[0].toString().trim()) <= 1 && isinit == false) {
                                        listData = xsqgorderlist;
                                        xsqgorderAdapter = new XsqgorderAdapter(context, listData);
                                        goodsorderlist.setAdapter(xsqgorderAdapter);
                                        datanum = listData.size();
                                        pagenum = 1;
                                        isinit = true;
                                    } else if (Integer.parseInt(p[0].toString().trim()) <= 1 && isinit == true) {
                                        // Refilling in place rather than reassigning keeps
                                        // listData the same object the adapter was built with.
                                        listData.clear();
                                        listData.addAll(xsqgorderlist);
                                        xsqgorderAdapter.notifyDataSetChanged();
                                        datanum = listData.size();
                                        pagenum = 1;
                                    } else if (Integer.parseInt(p[0].toString().trim()) > 1) {
                                        listData.addAll(xsqgorderlist);
                                        xsqgorderAdapter.notifyDataSetChanged();
                                        datanum = listData.size();
                                        // Records the page that actually arrived, which matches
                                        // the value the listener pre-incremented.
                                        pagenum = Integer.parseInt(p[0].toString().trim());
                                    }

                                    ordernum = Integer.parseInt(result.getData().getProductCount());
                                    // Pull-to-refresh is turned off and load-more is turned on,
                                    // since rows are now present.
                                    refreshView.setPullRefreshEnable(false);
                                    refreshView.setPullLoadEnable(true);
                                    refreshView.setAutoRefresh(false);
                                    // Registered again after every non-empty load. The closure
                                    // captures this request's p, so the next page keeps the same
                                    // status code as the tab that loaded it.
                                    refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

                                        @Override
                                        public void onLoadMore(boolean final1) {
                                            int itemnum = goodsorderlist.getCount();
                                            LogUtils.i("所有的item", String.valueOf(goodsorderlist.getCount()));
                                            // With productCount 12 and a page size of 5, pages 1
                                            // to 3 bring 5, 5 and 2 rows. After page 3 the count
                                            // is 12, so the next pull shows the end-of-list toast
                                            // instead of requesting page 4.
                                            if (itemnum >= ordernum && ordernum != 0) {
                                                // Created on the UI thread, so the runnable runs
                                                // there. The one-second delay keeps the load-more
                                                // footer visible before it is stopped.
                                                new Handler().postDelayed(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        refreshView.stopLoadMore();
                                                        LogUtils.i("订单数", datanum + "==" + ordernum);
                                                        toast("已经没有更多");
                                                    }
                                                }, 1000);

                                            } else {
                                                // The pre-increment advances pagenum before the
                                                // request, so pagenum 1 asks for page "2".
                                                getGoodsOrderTask(++pagenum + "",
                                                        pagesize, NDSharedPref.getOwnerid(), p[3]);

                                            }
                                        }

                                    });

                                } else if (Integer.parseInt(result.getData().getProductCount()) < 1) {
                                    // A zero or negative productCount shows the empty layout and
                                    // turns off both pull gestures.
                                    notQoderlayout.setVisibility(View.VISIBLE);
                                    listlayout.setVisibility(View.GONE);
                                    LogUtils.i("try", "else1");
                                    refreshView.setPullRefreshEnable(false);
                                    refreshView.setPullLoadEnable(false);
                                    refreshView.setAutoRefresh(false);
                                    // Before the adapter exists there are no rows to clear, so
                                    // only the counters reset.
                                    if (Integer.parseInt(p[0].toString().trim()) <= 1 && isinit == false) {
                                        datanum = 0;
                                        pagenum = 0;
                                    } else if (Integer.parseInt(p[0].toString().trim()) <= 1 && isinit == true) {
                                        {
                                            // Once the adapter exists, clearing listData and
                                            // notifying the adapter empties the list rows behind
                                            // the now-hidden layout.
                                            listData.clear();
                                            xsqgorderAdapter.notifyDataSetChanged();
                                            datanum = listData.size();
                                            pagenum = 1;
                                        }
                                    } else if (Integer.parseInt(p[0].toString().trim()) > 1) {

                                    }
                                } else {
                                    // Reached when productCount is positive but the first order
                                    // has an empty id.
                                    LogUtils.i("try", "else3");
                                    NDToast.showToast("？？？else");
                                    notQoderlayout.setVisibility(View.VISIBLE);
                                    listlayout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                // Any exception while parsing the rows shows the empty layout;
                                // rows loaded earlier stay in listData.
                                LogUtils.i("try", "catch");
                                notQoderlayout.setVisibility(View.VISIBLE);
                                listlayout.setVisibility(View.GONE);
                                if (LogUtils.isDebug) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // The second validation failed; this path resets the same state as an
                            // empty response.
                            notQoderlayout.setVisibility(View.VISIBLE);
                            listlayout.setVisibility(View.GONE);
                            if (Integer.parseInt(p[0].toString().trim()) <= 1 && isinit == false) {
                                datanum = 0;
                                pagenum = 0;
                            } else if (Integer.parseInt(p[0].toString().trim()) <= 1 && isinit == true) {
                                {
                                    listData.clear();
                                    xsqgorderAdapter.notifyDataSetChanged();
                                    datanum = listData.size();
                                    pagenum = 1;
                                }
                            } else if (Integer.parseInt(p[0].toString().trim()) > 1) {

                            }
                        }
                    }
                } catch (Exception e) {
                    // Catches parse failures of the page number and exceptions from the validation
                    // calls. It hides the whole refresh view, not just listlayout.
                    notQoderlayout.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute(p);
    }

    /**
     * Each tab case resets the colours, enabled states and paging counters, then requests page one
     * with its own status code. Any other id, such as btn_left from the binding class, matches no
     * case and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.nopaylayout:
                Animatio(0);
                nopaytext.setTextColor(getResources().getColor(R.color.base_color));
                buyedtext.setTextColor(Color.BLACK);
                completedtext.setTextColor(Color.BLACK);
                lineNopay.setBackgroundColor(getResources().getColor(R.color.base_color));
                lineBuyed.setBackgroundColor(Color.WHITE);
                lineCompleted.setBackgroundColor(Color.WHITE);
                nopaylayout.setEnabled(false);
                buyedlayout.setEnabled(true);
                completedlayout.setEnabled(true);
                // The counters are cleared so load-more does not compare the new tab's rows with
                // the previous tab's total.
                datanum = 0;
                pagenum = 0;
                ordernum = 0;
                getGoodsOrderTask("1",
                        pagesize, NDSharedPref.getOwnerid(), "0");

                break;
            case R.id.buyedlayout:
                Animatio(1);
                nopaytext.setTextColor(Color.BLACK);
                buyedtext.setTextColor(getResources().getColor(R.color.base_color));
                completedtext.setTextColor(Color.BLACK);
                lineNopay.setBackgroundColor(Color.WHITE);
                lineBuyed.setBackgroundColor(getResources().getColor(R.color.base_color));
                lineCompleted.setBackgroundColor(Color.WHITE);
                nopaylayout.setEnabled(true);
                buyedlayout.setEnabled(false);
                completedlayout.setEnabled(true);
                datanum = 0;
                pagenum = 0;
                ordernum = 0;
                getGoodsOrderTask("1",
                        pagesize, NDSharedPref.getOwnerid(), "1");

                break;
            case R.id.completedlayout:
                Animatio(2);
                nopaytext.setTextColor(Color.BLACK);
                buyedtext.setTextColor(Color.BLACK);
                completedtext.setTextColor(getResources().getColor(R.color.base_color));
                lineNopay.setBackgroundColor(Color.WHITE);
                lineBuyed.setBackgroundColor(Color.WHITE);
                lineCompleted.setBackgroundColor(getResources().getColor(R.color.base_color));
                nopaylayout.setEnabled(true);
                buyedlayout.setEnabled(true);
                completedlayout.setEnabled(false);
                datanum = 0;
                pagenum = 0;
                ordernum = 0;
                getGoodsOrderTask("1",
                        pagesize, NDSharedPref.getOwnerid(), "2");
                break;
        }

    }

    private void Animatio(int currentpage) {
        // Moves only along the x axis, from the previous tab's offset to the new one; for example,
        // tab 0 to tab 2 with move_px 360 slides from 0 to 720 px.
        TranslateAnimation translateAnimation = new TranslateAnimation(start_page * move_px, currentpage * move_px, 0, 0);
        // Updated immediately, not when the animation ends, so a quick second tap starts from the
        // new target.
        start_page = currentpage;
        translateAnimation.setFillAfter(true); // 动画终止时停留在最后一帧，不然会回到没有执行前的状态
        // With fill-after set, the indicator stays at its end offset for the whole 500 ms slide
        // and afterwards.
        translateAnimation.setDuration(500); // ms
        viewTab.startAnimation(translateAnimation); // 开始移动
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void OnItemClick() {

        // Rows are maps built in onPostExecute, so the adapter's item at the tapped position is
        // read back as a Map.
        goodsorderlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                XsqgorderAdapter mAdapter = (XsqgorderAdapter) parent.getAdapter();
                Map<String, Object> obj = (Map<String, Object>) mAdapter.getItem(position);
                String  productId = (String) obj.get("productId");
                String imgurl = (String) obj.get("imgurl");
                Intent intent = new Intent();
                intent.setClass(getActivity(), GoodsDetailAty.class);
                // Only productId is passed, under the key "id"; GoodsDetailAty receives no other
                // row value.
                intent.putExtra("id", productId);
                startActivity(intent);

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Because initView runs here, coming back from GoodsDetailAty reselects the first tab and
        // reloads page one.
        initView();
    }
}
