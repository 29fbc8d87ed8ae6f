/*
 * Shows the owner's xsqg orders in a paged list with three status tabs, fetching five at a time
 * through ShopService on an AsyncTask. initView runs on every onResume: it selects the first tab
 * and requests page 1 with status "0". Tab clicks in onClick repaint the tabs, zero the counters
 * and request page 1 with status "0", "1" or "2". onPostExecute turns each order into a map row,
 * then builds the adapter, refills the list or appends to it. It also installs a load-more
 * listener that asks for the next page with the same status until the list count reaches the
 * reported total.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.xsqg.GetOrderlistBean;
import com.fennotec.pontexlife.model.xsqg.OrderlistDataBean;
import com.fennotec.pontexlife.module.service.ShopService;
import com.fennotec.pontexlife.ui.adapter.XsqgorderAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyXsqgOrderAty extends NewBaseAty {

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.completedlayout)
    RelativeLayout completedlayout;
    @BindView(R.id.buyedlayout)
    RelativeLayout buyedlayout;
    /**
     * Row maps shown by the adapter. After the first load the adapter wraps this same list, so
     * reloads and later pages change it in place and call notifyDataSetChanged instead of
     * replacing it.
     */
    private List<Map<String, Object>> listData;
    @BindView(R.id.goodsorderlist)
    ListView goodsorderlist;
    /**
     * Total that the server reports as productCount for the current query. onLoadMore stops
     * requesting pages once the list holds this many items, and a value of 0 turns that stop off.
     */
    private int ordernum = 0;

    /**
     * Sent as the second request parameter and kept as a String because every parameter of
     * getGoodsOrderTask is a String.
     */
    private String pagesize = "5";
    @BindView(R.id.refresh_view)
    XRefreshView refreshView;

    private XsqgorderAdapter xsqgorderAdapter;
    /**
     * Updated after each load but read only by the end-of-list log line, not by any paging
     * decision.
     */
    private int datanum;
    /**
     * True once the adapter has been created over listData. Page-1 results use it to choose
     * between building the adapter and refilling the existing list.
     */
    private boolean isinit;
    /**
     * Last page shown. onLoadMore pre-increments it to pick the next page, and a rejected later
     * page rolls it back by one.
     */
    private int pagenum;
    @BindView(R.id.line_nopay)
    View lineNopay;
    @BindView(R.id.nopaylayout)
    RelativeLayout nopaylayout;
    @BindView(R.id.line_buyed)
    View lineBuyed;
    @BindView(R.id.line_completed)
    View lineCompleted;
    @BindView(R.id.nopaytext)
    TextView nopaytext;
    @BindView(R.id.buyedtext)
    TextView buyedtext;
    @BindView(R.id.completedtext)
    TextView completedtext;
    @BindView(R.id.not_qoderlayout)
    RelativeLayout notQoderlayout;
    @BindView(R.id.listlayout)
    RelativeLayout listlayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only inflates and binds here; the first fetch comes from onResume, so returning to this
        // screen always reloads the first tab.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_mygoodsorderlist);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isinit = false;
        ordernum = 0;
        datanum = 0;
        pagenum = 0;

    }

    @Override
    protected void initView() {
        // Marks the status "0" tab as selected (highlight colour on its text and underline, black
        // and white on the others) and disables it, so tapping the current tab starts no fetch.
        tvTitle.setText(getResources().getText(R.string.myxsqgorder));
        nopaytext.setTextColor(getResources().getColor(R.color.base_color));
        buyedtext.setTextColor(Color.BLACK);
        completedtext.setTextColor(Color.BLACK);
        lineNopay.setBackgroundColor(getResources().getColor(R.color.base_color));
        lineBuyed.setBackgroundColor(Color.WHITE);
        lineCompleted.setBackgroundColor(Color.WHITE);
        nopaylayout.setEnabled(false);
        buyedlayout.setEnabled(true);
        completedlayout.setEnabled(true);
        // Arguments are page number, page size, owner id and status code, in the order
        // doInBackground passes them to ShopService.getXsqgOrderList.
        getGoodsOrderTask("1", pagesize, NDSharedPref.getOwnerid(), "0");
    }

    /**
     * The callbacks capture param: param[0] is the page number that decides reset versus append,
     * and param[3] is the status that load-more reuses. The same array goes to execute, so
     * doInBackground receives the same four strings.
     */
    private void getGoodsOrderTask(String... param) {
        new AsyncTask<String, Void, GetOrderlistBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Paired with dismissLoading as the first step of onPostExecute, so the indicator
                // is cleared on every outcome.
                showLoading();
            }

            @Override
            protected GetOrderlistBean doInBackground(String... params) {
                return ShopService.getXsqgOrderList(params[0], params[1], params[2], params[3]);
            }

            @Override
            protected void onPostExecute(final GetOrderlistBean result) {
                super.onPostExecute(result);
                dismissLoading();
                try {
                    // A page above 1 comes from the load-more footer, so its spinner is stopped
                    // before anything else, including the early return below.
                    if (Integer.parseInt(param[0].toString().trim()) > 1) {
                        refreshView.stopLoadMore();
                    }
                    // When validateData rejects the result, a failed later page lowers pagenum so
                    // the next pull asks for the same page again: a request for page 3 fails,
                    // pagenum becomes 2, and the next onLoadMore computes ++pagenum = 3.
                    if (!SystemUtils.validateData(result, MyXsqgOrderAty.this)) {
                        if (Integer.parseInt(param[0].toString().trim()) > 1) {
                            pagenum = Integer.parseInt(param[0].toString().trim()) - 1;
                        }
                        return;
                    }
                    // Failed secondary validation on page 1 shows the empty view; a later page
                    // keeps the loaded list. The counters are reset,
                    // and a page-1 reload also empties the existing list so old rows do not
                    // reappear.
                    if (!SystemUtils.validateData2(result)) {
                        notQoderlayout.setVisibility(View.VISIBLE);
                        listlayout.setVisibility(View.GONE);
                        if (Integer.parseInt(param[0].toString().trim()) <= 1 && !isinit) {
                            datanum = 0;
                            pagenum = 0;
                        } else if (Integer.parseInt(param[0].toString().trim()) <= 1 && isinit) {
                            listData.clear();
                            xsqgorderAdapter.notifyDataSetChanged();
                            datanum = listData.size();
                            pagenum = 1;
                        } else {
                            Integer.parseInt(param[0].toString().trim());
                            notQoderlayout.setVisibility(View.GONE);
                            listlayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Holds this page's rows until the code decides whether to replace or
                        // append.
                        List<Map<String, Object>> OrderList = new ArrayList<Map<String, Object>>();
                        try {
                            LogUtils.i("try", "try");

                            // 产品列表
                            List<OrderlistDataBean> prolist = result.getData().getOrderList();

                            // The empty view is shown when productCount is below 1 or the first
                            // order's id is empty. A productCount that is not an integer, or a
                            // positive count with an empty order list, throws here instead and
                            // reaches the inner catch, which also shows the empty view.
                            if (Integer.parseInt(result.getData().getProductCount()) < 1 || Integer.parseInt(result.getData().getProductCount()) == 0 ||
                                    SystemUtils.isEmpty(prolist.get(0).getId())) {
                                if (Integer.parseInt(result.getData().getProductCount()) < 1) {
                                    notQoderlayout.setVisibility(View.VISIBLE);
                                    listlayout.setVisibility(View.GONE);
                                    LogUtils.i("try", "else1");
                                    // With no orders, pull-down and pull-up are both switched off,
                                    // so the empty view cannot start another request.
                                    refreshView.setPullRefreshEnable(false);
                                    // 是否开启上拉刷新功能
                                    refreshView.setPullLoadEnable(false);
                                    refreshView.setAutoRefresh(false);

                                    if (Integer.parseInt(param[0].toString().trim()) <= 1 && !isinit) {
                                        datanum = 0;
                                        pagenum = 0;
                                    } else if (Integer.parseInt(param[0].toString().trim()) <= 1 && isinit) {
                                        listData.clear();
                                        xsqgorderAdapter.notifyDataSetChanged();
                                        datanum = listData.size();
                                        pagenum = 1;
                                    } else {
                                        Integer.parseInt(param[0].toString().trim());
                                    }
                                } else {
                                    LogUtils.i("try", "else3");
                                    NDToast.showToast("\uff1f\uff1f\uff1felse");
                                    notQoderlayout.setVisibility(View.VISIBLE);
                                    listlayout.setVisibility(View.GONE);
                                }
                            } else {
                                LogUtils.i("if", "if");
                                notQoderlayout.setVisibility(View.GONE);
                                listlayout.setVisibility(View.VISIBLE);

                                for (int i = 0; i < result.getData().getOrderList().size(); i++) {
                                    OrderlistDataBean orderlistData = result.getData().getOrderList().get(i);
                                    Map<String, Object> map = new HashMap<>();

                                    // The image path uses getProductShowImg as both folder and
                                    // file name: a value abc gives AttchMap/abc/abc.jpg.
                                    map.put("imgurl", "AttchMap/" + orderlistData.getProductShowImg() + "/" + orderlistData.getProductShowImg() + ".jpg");
                                    map.put("xsqgtitle", orderlistData.getProductName());
                                    map.put("classify", orderlistData.getAttribute());   //商品分类
                                    map.put("goodsnum", orderlistData.getXsqgNum());//申请数量
                                    map.put("orderStatus", orderlistData.getOrderStatus());//订单状态
                                    double xsqgprice;
                                    // The quantity and both money strings must parse as numbers.
                                    // If one does not, the inner catch drops the whole page and
                                    // shows the empty view.
                                    int xsqgnum = Integer.parseInt(orderlistData.getXsqgNum());
                                    xsqgprice = Double.parseDouble(orderlistData.getPayMoney());//实付金额
                                    double orprice;
                                    orprice = Double.parseDouble(orderlistData.getProductPrice());//抢购价格
                                    // Two decimals and at least one integer digit: 2.5 becomes
                                    // 2.50 and 0.5 becomes 0.50.
                                    DecimalFormat fnum = new DecimalFormat("######0.00");
                                    // For a quantity above 1, payMoney and productPrice are both
                                    // divided by it to give per-unit figures: payMoney 30 with
                                    // quantity 3 shows 10.00. A quantity of 0 or 1 leaves the
                                    // amounts as they are, so there is no division by zero.
                                    if (xsqgnum > 1) {
                                        xsqgprice = xsqgprice / xsqgnum;
                                        orprice = orprice / xsqgnum;
                                        map.put("xsqgprice", fnum.format(xsqgprice));//单价
                                    } else {
                                        map.put("xsqgprice", fnum.format(xsqgprice));//单价
                                    }
                                    map.put("orprice", fnum.format(orprice));//单价
                                    // Unlike the per-unit prices, the total keeps the server's raw
                                    // string.
                                    map.put("totalmoney", orderlistData.getPayMoney());//总价
                                    map.put("orderNo", orderlistData.getOrderNbr());//订单号
                                    map.put("id", orderlistData.getId());
                                    OrderList.add(map);
                                }


                                // On the first page-1 load the adapter is built over OrderList
                                // itself, so listData and the adapter share that list from then
                                // on. A page-1 reload clears and refills it; any later page
                                // appends to it and records its number in pagenum.
                                if (Integer.parseInt(param[0].toString().trim()) <= 1 && !isinit) {
                                    listData = OrderList;
                                    xsqgorderAdapter = new XsqgorderAdapter(MyXsqgOrderAty.this, listData);
                                    goodsorderlist.setAdapter(xsqgorderAdapter);
                                    datanum = listData.size();
                                    pagenum = 1;
                                    isinit = true;
                                } else if (Integer.parseInt(param[0].toString().trim()) <= 1 && isinit) {
                                    listData.clear();
                                    listData.addAll(OrderList);
                                    xsqgorderAdapter.notifyDataSetChanged();
                                    datanum = listData.size();
                                    pagenum = 1;
                                } else if (Integer.parseInt(param[0].toString().trim()) > 1) {
                                    listData.addAll(OrderList);
                                    xsqgorderAdapter.notifyDataSetChanged();
                                    datanum = datanum + listData.size();
                                    pagenum = Integer.parseInt(param[0].toString().trim());
                                }

                                // Taken from each successful page, so the load-more cutoff follows
                                // the latest server count.
                                ordernum = Integer.parseInt(result.getData().getProductCount());
                                refreshView.setPullRefreshEnable(false);
                                // 是否开启上拉刷新功能
                                refreshView.setPullLoadEnable(true);
                                refreshView.setAutoRefresh(false);
                                // The listener is replaced after every successful page. It
                                // captures this call's param, so load-more keeps the status of the
                                // request that last succeeded.
                                refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
                                    @Override
                                    public void onLoadMore(boolean isSilence) {
                                        int itemCount = goodsorderlist.getCount();
                                        LogUtils.i("所有的item", String.valueOf(goodsorderlist.getCount()));
                                        // Stops once the list holds at least ordernum items. With
                                        // 12 orders and 5 per page, pages 1 to 3 give 5, 10 and 12
                                        // items, so the next pull finds 12 >= 12. It then only
                                        // stops the spinner and shows the end message after one
                                        // second.
                                        if (itemCount >= ordernum && ordernum != 0) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    refreshView.stopLoadMore();
                                                    //数据加载完毕
                                                    LogUtils.i("订单数", datanum + "==" + ordernum);
                                                    toast("已经没有更多");
                                                }
                                            }, 1000);
                                        } else {
                                            // pagenum moves forward before the request, so a
                                            // rejected page depends on the rollback in the
                                            // validateData branch to be retried.
                                            int n = ++pagenum;
                                            getGoodsOrderTask("" + n, pagesize, NDSharedPref.getOwnerid(), param[3]);
                                        }
                                    }
                                });
                            }

                        } catch (Exception e) {
                            LogUtils.i("try", "catch");
                            notQoderlayout.setVisibility(View.VISIBLE);
                            listlayout.setVisibility(View.GONE);
                            if (LogUtils.isDebug) {
                                e.printStackTrace();
                            }
                        }
                    }

                } catch (Exception e) {
                    // Errors outside the inner try, such as a page number that does not parse,
                    // hide the whole refresh view rather than only the list layout.
                    notQoderlayout.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute(param);
    }

    /**
     * Each tab click highlights and disables only the clicked tab, zeroes the paging counters and
     * loads page 1 for its status: nopaylayout "0", buyedlayout "1", completedlayout "2". isinit
     * is left as it is, so once the adapter exists the result refills the current list.
     */
    @OnClick({R.id.btn_left, R.id.buyedlayout, R.id.completedlayout,R.id.nopaylayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.nopaylayout:
                nopaytext.setTextColor(getResources().getColor(R.color.base_color));
                buyedtext.setTextColor(Color.BLACK);
                completedtext.setTextColor(Color.BLACK);
                lineNopay.setBackgroundColor(getResources().getColor(R.color.base_color));
                lineBuyed.setBackgroundColor(Color.WHITE);
                lineCompleted.setBackgroundColor(Color.WHITE);
                nopaylayout.setEnabled(false);
                buyedlayout.setEnabled(true);
                completedlayout.setEnabled(true);
                datanum = 0;
                pagenum = 0;
                ordernum = 0;
                getGoodsOrderTask("1", pagesize, NDSharedPref.getOwnerid(), "0");
                break;
            case R.id.completedlayout:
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
                getGoodsOrderTask("1", pagesize, NDSharedPref.getOwnerid(), "2");
                break;
            case R.id.buyedlayout:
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
                getGoodsOrderTask("1", pagesize, NDSharedPref.getOwnerid(), "1");
                break;
        }
    }
}
