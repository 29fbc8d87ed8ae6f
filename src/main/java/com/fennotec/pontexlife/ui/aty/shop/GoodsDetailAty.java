/*
 * Shows one flash-sale product and starts an order for it. onCreate builds a two-page snap layout,
 * looks up the views, and has initView start getGoodsDetailTask, which fetches the detail either
 * by the intent's "id" or by the "_data" extra, chosen by the static isphic flag. onPostExecute
 * fills the banner, title, prices, countdown, stock limits, tags and HTML description, and only
 * then attaches the listeners for the quantity and buy buttons. onClick keeps the quantity in
 * buynum between 1 and the lower of maxnum and leftnum. The buy path hands the loaded PayBean, the
 * quantity, selecttag and the total to OkOderAty.
 */
package com.fennotec.pontexlife.ui.aty.shop;

import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.banner.ReturnBanerlist;
import com.fennotec.pontexlife.model.xsqg.GetGoodsDetailBean;
import com.fennotec.pontexlife.model.xsqg.XsqgDataBean;
import com.fennotec.pontexlife.module.intefce.BannerListener;
import com.fennotec.pontexlife.module.intefce.JumpListenter;
import com.fennotec.pontexlife.module.service.ShopService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.pay.OkOderAty;
import com.fennotec.pontexlife.ui.aty.service.ImagePagerActivity;
import com.fennotec.pontexlife.ui.aty.web.ShareAty;
import com.fennotec.pontexlife.ui.widget.MytextClock;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.Tag.Tag;
import com.fennotec.pontexlife.ui.widget.Tag.TagListView;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;
import com.fennotec.pontexlife.ui.widget.snapscroll.McoyProductContentPage;
import com.fennotec.pontexlife.ui.widget.snapscroll.McoyProductDetailInfoPage;
import com.fennotec.pontexlife.ui.widget.snapscroll.McoySnapPageLayout;
import com.fennotec.pontexlife.utils.ClickJumpUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDetailAty extends NewBaseAty implements View.OnClickListener, BannerListener {
    /**
     * Static, so a value set before this activity starts applies to it. doInBackground reads it to
     * pick the ShopService call, and onDestroy sets it back to false.
     */
    public static boolean isphic = false;
    private ImgScroll goodsImgSroll;
    private LinearLayout goodsvb;
    private TextView goodstitle, pricenow, orprice, numleft, limitnum, buynum;
    private MytextClock timeleft;
    private RelativeLayout numreduce, numreducebtn, numadd, numaddbtn, buynow;
    /**
     * maxnum is the per-person limit and leftnum is the stock. Both are parsed in onPostExecute
     * and stay 0 until a detail loads.
     */
    private int maxnum, leftnum;
    /**
     * Static, and the buy path refuses to continue while it is empty. onDestroy resets it to "" so
     * it does not carry into the next instance.
     */
    public static String selecttag;
    private TagListView classifytags;
    private final List<Tag> mTags = new ArrayList<>();
    /**
     * Sent to ShopService.getGoodsdetails in place of the id when isphic is true.
     */
    private String _data = "";
    private String goodId;
    private WebView goodsWeb;
    private String productDetails;
    /**
     * Holds the whole loaded result. It stays null until a response with non-null data arrives,
     * and the buy path does nothing while it is null.
     */
    private GetGoodsDetailBean PayBean;
    /**
     * Start time parsed from the response, left at 0 if parsing fails. Any value above 0 makes the
     * buy button show the not-started toast.
     */
    private long startims = 0;
    private String startime;
    /**
     * These four fields are package-private so GoodsDetailAty_ViewBinding can assign and clear
     * them.
     */
    LinearLayout btnLeft;
    TextView tvTitle;
    ImageView imgRight;
    TextView textRight;
    private String shareTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_goodsdetail);
        // Fills btnLeft, tvTitle, textRight and imgRight through GoodsDetailAty_ViewBinding. It
        // must run before imgRight is used on the next line.
        ButterKnife.bind(this);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.shareimg);
        McoySnapPageLayout mcoySnapPageLayout = (McoySnapPageLayout) findViewById(R.id.
                flipLayout);
        // The two pages are inflated with a null parent and handed to the snap layout here.
        // Activity.findViewById only finds views already in the window, so findViewById() must run
        // after this call.
        mcoySnapPageLayout.setSnapPages(
                new McoyProductDetailInfoPage(this,
                        getLayoutInflater().inflate(R.layout.item_goodsdetail1, null),
                        R.id.goodsdetail1),
                new McoyProductContentPage(this, getLayoutInflater().inflate(R.layout.item_goodsdetail2, null),
                        R.id.goodsWeb));
        findViewById();
        initView();
    }

    /**
     * Private no-argument helper that looks up and casts every view of the detail and description
     * pages.
     */
    private void findViewById() {
        goodstitle = (TextView) findViewById(R.id.goodstitle);
        pricenow = (TextView) findViewById(R.id.pricenow);
        orprice = (TextView) findViewById(R.id.orprice);
        timeleft = (MytextClock) findViewById(R.id.timeleft);
        numreduce = (RelativeLayout) findViewById(R.id.numreduce);
        numreducebtn = (RelativeLayout) findViewById(R.id.numreducebtn);
        buynum = (TextView) findViewById(R.id.buynum);
        numadd = (RelativeLayout) findViewById(R.id.numadd);
        numaddbtn = (RelativeLayout) findViewById(R.id.numaddbtn);
        limitnum = (TextView) findViewById(R.id.limitnum);
        classifytags = (TagListView) findViewById(R.id.classifytags);
        buynow = (RelativeLayout) findViewById(R.id.buynow);
        goodsWeb = (WebView) findViewById(R.id.goodsWeb);
        goodsImgSroll = (ImgScroll) findViewById(R.id.goodsImgSroll);
        goodsvb = (LinearLayout) findViewById(R.id.goodsvb);
        numleft = (TextView) findViewById(R.id.numleft);
        TextView classifytext = (TextView) findViewById(R.id.classifytext);
    }

    @Override
    protected void initView() {
        // Records the page view as an analytics event keyed by the stored phone number.
        HashMap<String,String> oder = new HashMap<>();
        oder.put("phone",NDSharedPref.getPhonenum());
        MobclickAgent.onEvent(this,"xsqg_detail",oder);
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.goodsdetail));
        Intent intent = getIntent();
        // A missing "id" extra leaves goodId null; it is still passed as params[0].
        goodId = getIntent().getStringExtra("id");
        LogUtils.i("接受goodId", goodId);
        try {
            _data = intent.getStringExtra("_data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fetch is asynchronous, so the banner listener below is set before any banner data
        // exists.
        getGoodsDetailTask(goodId);
        goodsImgSroll.setOnBannerListener(this);
    }

    private void initWebView() {
        WebSettings settings = goodsWeb.getSettings();
        // JavaScript is enabled for the product description HTML. Returning true from the
        // long-click listener consumes long presses, so the WebView's own long-press handling
        // never runs.
        settings.setJavaScriptEnabled(true);
        goodsWeb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        // Every link the page follows is loaded in this same WebView instead of being handed to
        // another app.
        goodsWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Posting to the decor view defers the load to a later pass of the UI thread.
        // productDetails is already assigned in onPostExecute before initWebView is called, and
        // the null base URL gives relative links no origin.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                goodsWeb.loadDataWithBaseURL(null,  productDetails, "text/html","utf-8", null);
            }
        });
    }

    /**
     * 分类标签
     */
    private void initTag(String productTag) {
        // Each comma-separated entry becomes one tag whose id is its index. For example, "S,M"
        // gives ids 0 and 1. A null productTag gives no tags.
        String[] tags = productTag == null ? new String[0] : productTag.split("\\,");
        for (int i = 0; i < tags.length; i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setChecked(false);
            tag.setTitle(tags[i]);
            tag.setTextColor(R.color.propertypayall);
            mTags.add(tag);
        }
        // mTags is never cleared before adding, so each call appends to the tags already present.
        classifytags.setTags(mTags, true);

    }

    /**
     * 轮询广告页
     */
    private void initImg(String productImg) {
        // Each comma-separated id becomes one banner. When the OSS-upload flag is off, the banner
        // gets a full image path built from the id; when it is on, it gets the bare id.
        String[] urls = productImg.split("\\,");
        List<ReturnBanerlist> Datas = new ArrayList<>();
        for (String s : urls) {
            String imgUrl = "http://shop.example:81/wap_web/AttchMap/" + s + "/" + s + ".jpg";
            ReturnBanerlist banerlist = new ReturnBanerlist();
            banerlist.setBannerImg(imgUrl);
            if (!NDSharedPref.getIsOSSUpload()){
                banerlist.setBannerImg(imgUrl);
            }else {
                banerlist.setBannerImg(s);
            }
            Datas.add(banerlist);
        }
        List<View> dotViews = new ArrayList<>();
        // One indicator ImageView per banner, so the dot count matches the image count.
        for (int i = 0; i < Datas.size(); i++) {
            ImageView dotView = new ImageView(this);
            dotViews.add(dotView);
        }
        goodsImgSroll.start(this, Datas, 5000,
                goodsvb,
                R.layout.ad_bottom_item,
                R.id.ad_item_v, R.drawable.page_indicator_focused,
                R.drawable.page_indicator_unfocused, null,
                null,
                dotViews, 2);
    }
    /**
     * Same as the String overload, but ids come from the response's URL list and each banner also
     * keeps its click URL. An empty list gives no banners.
     */
    private void initImg(List<XsqgDataBean.UrlListBean> urlList) {
        String imgUrl = "";
        List<ReturnBanerlist> Datas = new ArrayList<>();
        for (XsqgDataBean.UrlListBean urlListBean:urlList){
            // Appending "" turns the image id into a String whatever its type.
            imgUrl = urlListBean.getImageId()+"";
            String realurl ="http://shop.example:81/wap_web/AttchMap/" + imgUrl + "/" + imgUrl + ".jpg";
            ReturnBanerlist banerlist = new ReturnBanerlist();
            if (!NDSharedPref.getIsOSSUpload()){
                banerlist.setBannerImg(realurl);
            }else {
                banerlist.setBannerImg(imgUrl);
            }
            banerlist.setUrl(urlListBean.getUrl());
            Datas.add(banerlist);
        }
        List<View> dotViews = new ArrayList<>();
        for (int i = 0; i < Datas.size(); i++) {
            ImageView dotView = new ImageView(this);
            dotViews.add(dotView);
        }
        goodsImgSroll.start(this, Datas, 5000,
                goodsvb,
                R.layout.ad_bottom_item,
                R.id.ad_item_v, R.drawable.page_indicator_focused,
                R.drawable.page_indicator_unfocused, null,
                null,
                dotViews, 2);
    }

    @Override
    public void onClick(View v) {
        // The quantity is re-read from buynum's text on every click, and parseInt throws if the
        // text is not a number. It is final so the JumpListenter below can capture it.
        final int finalNumnow = Integer.parseInt(buynum.getText().toString().trim());
        int numnow = finalNumnow;
        switch (v.getId()) {
            case R.id.btn_left:
                this.finish();
                break;
            case R.id.numreduce:
                // Decreases only from above 1, then sets both buttons' states. Example: maxnum 3,
                // leftnum 2, quantity 2 gives 1. Reduce is disabled, and add is enabled because 1
                // < 3 and 1 < 2.
                if (finalNumnow > 1) {
                    numnow = finalNumnow - 1;
                    buynum.setText(numnow + "");
                    if (numnow <= 1) {
                        numreducebtn.setBackgroundResource(R.drawable.goods_selectcla2);
                        numreduce.setEnabled(false);
                    } else {
                        numreducebtn.setBackgroundResource(R.drawable.goods_selectcla1);
                        numreduce.setEnabled(true);
                    }
                    if (numnow < maxnum && numnow < leftnum) {
                        numaddbtn.setBackgroundResource(R.drawable.goods_selectcla1);
                        numadd.setEnabled(true);
                    } else {
                        numaddbtn.setBackgroundResource(R.drawable.goods_selectcla2);
                        numadd.setEnabled(false);
                    }
                }
                break;
            case R.id.numadd:
                // Increases only while below both limits. Example: maxnum 3, leftnum 2, quantity 1
                // gives 2. Add is then disabled because 2 < 2 fails.
                if (finalNumnow < maxnum && finalNumnow < leftnum) {
                    numnow = finalNumnow + 1;
                    buynum.setText(numnow + "");
                }
                // Button states are recomputed even when no increment happened, so they always
                // match the current quantity.
                if (numnow > 1) {
                    numreducebtn.setBackgroundResource(R.drawable.goods_selectcla1);
                    numreduce.setEnabled(true);
                } else {
                    numreducebtn.setBackgroundResource(R.drawable.goods_selectcla2);
                    numreduce.setEnabled(false);
                }
                if (numnow < maxnum && numnow < leftnum) {
                    numaddbtn.setBackgroundResource(R.drawable.goods_selectcla1);
                    numadd.setEnabled(true);
                } else {
                    numaddbtn.setBackgroundResource(R.drawable.goods_selectcla2);
                    numadd.setEnabled(false);
                }
                break;
            case R.id.buynow:
                // The order flow is passed as a JumpListenter to
                // ClickJumpUtils.startIfOwnerOrStaff.
                ClickJumpUtils.startIfOwnerOrStaff(GoodsDetailAty.this, new JumpListenter() {
                    @Override
                    public void startIntent() {
                        // The checks run in a fixed order: activity not started, then login, then
                        // tag, then quantity, then loaded data. Only the first failing check shows
                        // a message.
                        if (startims > 0) {
                            NDToast.showToast("该抢购活动还未开始");
                        } else if (SystemUtils.isLogined()) {
                            if (SystemUtils.isEmpty(selecttag)) {
                                toast("请选择类别");
                            } else if (finalNumnow < 1) {
                                toast("商品数量错误");
                            } else if (PayBean != null) {
                                HashMap<String,String> oder = new HashMap<>();
                                oder.put("phone",NDSharedPref.getPhonenum());
                                MobclickAgent.onEvent(GoodsDetailAty.this,"xsqg_order",oder);
                                Intent intent = new Intent(GoodsDetailAty.this, OkOderAty.class);
                                LogUtils.i("PayBean", PayBean.toString());
                                LogUtils.i("goodId", PayBean.getData().getId());
                                intent.putExtra("goodId", PayBean.getData().getId());
                                intent.putExtra("buynum", buynum.getText().toString().trim());
                                intent.putExtra("selecttag", selecttag);
                                intent.putExtra("xsqg", PayBean);
                                // The total is the quantity times the flash-sale price, computed
                                // in BigDecimal from their strings and then converted to double.
                                // For example, "2" × "9.90" gives 19.8. The extra key is spelled
                                // "moeny".
                                intent.putExtra("moeny", new BigDecimal
                                        (buynum.getText().toString().trim()).multiply(new BigDecimal(String.valueOf(PayBean.getData
                                        ().getXsqgPrice()).trim())).doubleValue());
                                startActivity(intent);
                            }
                        } else {
                            // A user who is not logged in is sent to the login dialog activity
                            // instead.
                            Intent intent = new Intent();
                            intent.setClass(GoodsDetailAty.this, LogindialogAty.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
            // logistics is the share image bound as imgRight. It opens ShareAty on a page built
            // from goodId and the stored owner id, titled with the loaded product name.
            case R.id.logistics:
                startActivity(new Intent(this, ShareAty.class)
                        .putExtra("TargetUrl", "http://shop.example:81/wap_web/wapweb/pages/flashSale/flashSaleMain.html?id=" + goodId + "&userId=" + NDSharedPref.getOwnerid())
                        .putExtra("title", goodstitle.getText().toString()));
                break;
        }
    }

    /**
     * *************************************************商品详情
     * data
     **************************************************
     */
    private void getGoodsDetailTask(String... params) {
        new AsyncTask<String, Void, GetGoodsDetailBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The loading indicator shown here is dismissed first thing in onPostExecute,
                // whatever the result.
                showLoading();
            }

            @Override
            protected GetGoodsDetailBean doInBackground(String... params) {
                LogUtils.i("isphic", !isphic);
                // isphic false fetches by the id in params[0]; otherwise the fetch uses _data.
                if (!isphic) {
                    return ShopService.getGoodsdetail(params[0]);
                } else {
                    return ShopService.getGoodsdetails(_data);
                }
            }

            @Override
            protected void onPostExecute(GetGoodsDetailBean result) {
                super.onPostExecute(result);
                dismissLoading();
                try {
                    // A null result or null data leaves the screen unfilled, with no listeners on
                    // the reduce, add or buy buttons. The whole block sits in one try, so an
                    // exception partway through, such as parseInt on a non-numeric limit, skips
                    // the rest of the setup.
                    if (result != null) {
                        if (result.getData() != null) {
                            // Assigned before any parsing so the buy path can use it even if later
                            // steps throw.
                            PayBean = result;
                            initImg(result.getData().getUrlList());
                            goodstitle.setText(result.getData().getProductName());
                            pricenow.setText("¥" + result.getData().getXsqgPrice());
                            orprice.setText(result.getData().getProductPrice() + "元");
                            // Adds the strike-through flag to the original price without clearing
                            // its other paint flags.
                            orprice.getPaint().setFlags(orprice.getPaint().getFlags() |
                                    Paint.STRIKE_THRU_TEXT_FLAG);// 中间线
                            // toString() then parseInt. A non-numeric value throws here and lands
                            // in the outer catch, leaving the listeners below unset.
                            maxnum = Integer.parseInt(result.getData()
                                    .getXsqgLimitNum().toString()
                                    .trim());
                            leftnum = Integer.parseInt(result.getData()
                                    .getProudctNum().toString().trim());

                            productDetails = result.getData().getProductDetails();
                            // Both default to 0 when the response values cannot be parsed.
                            long starTims = 0, remainTime = 0;
                            long currentTime = System.currentTimeMillis();
                            //判断活动开始时间
                            startime = result.getData().getStartTime();
                            try {
                                // Sets the field the buy path checks, parsed from the same
                                // start-time string as starTims below.
                                startims = Long.valueOf(startime);
                            } catch (Exception e) {
                                if (LogUtils.isDebug) {
                                    e.printStackTrace();
                                }
                            }
                            // 开始时间传值异常
                            try {
                                starTims = Long.parseLong(result.getData().getStartTime());
                            } catch (Exception e) {
                                if (LogUtils.isDebug) {
                                    e.printStackTrace();
                                }
                            }

                            // 剩余时间传值异常
                            try {
                                remainTime = Long.parseLong(result.getData().getRemainingTime());
                            } catch (Exception e) {
                                if (LogUtils.isDebug) {
                                    e.printStackTrace();
                                }
                            }

                            // With a positive start time, both values are taken as offsets from
                            // now and made absolute by adding currentTime. Example: starTims 60000
                            // at time T gives a start of T + 60000.
                            if (starTims > 0) {
                                LogUtils.i("ceshi", "starTims > 0");
                                LogUtils.i("ceshi", "starTims " + starTims);
                                timeleft.setRemainTime(remainTime + currentTime);
                                timeleft.setRemainStartTime(starTims + currentTime);
                            } else {
                                // Without a start time, the return code decides. SC44441 zeroes
                                // both times, SC44442 shows the ended text, and anything else sets
                                // an absolute end time with a start of 0. A null return code
                                // throws into the outer catch.
                                if (result.getRetCode().equals("SC44441")) {
                                    timeleft.setRemainTime(0);
                                    timeleft.setRemainStartTime(0);
                                } else if(result.getRetCode().equals("SC44442")){
                                    timeleft.setIstext(true,"活动已结束");
                                }else {
                                    LogUtils.i("ceshi", "starTims > 0 else");
                                    LogUtils.i("ceshi", "remainTime " + remainTime);
                                    LogUtils.i("ceshi", "(remainTime + currentTime) " + (remainTime + currentTime));
                                    timeleft.setRemainTime(remainTime + currentTime);
                                    timeleft.setRemainStartTime(starTims);
                                }
                            }

                            timeleft.setClockListener(new MytextClock.ClockListener() {
                                @Override
                                public void remainFiveMinutes() {

                                }

                                @Override
                                public void timeEnd() {

                                }
                            });
                            // The stock and limit labels show the raw response values, not the
                            // parsed ints.
                            numleft.setText("剩余" + result.getData()
                                    .getProudctNum() + "件");

                            limitnum.setText("(每人限购"
                                    + result.getData().getXsqgLimitNum()
                                    + "件）");
                            // The quantity listeners are attached only after a successful load, so
                            // taps before then do nothing.
                            numreduce.setOnClickListener(GoodsDetailAty.this);
                            // The starting quantity comes from the layout's text. Example: text
                            // "1" with maxnum 1 leaves add disabled, because 1 < 1 fails.
                            int leftnums = Integer.parseInt(buynum.getText().toString()
                                    .trim());

                            if (leftnums < maxnum && leftnums < leftnum) {
                                numaddbtn
                                        .setBackgroundResource(R.drawable.goods_selectcla1);
                                numadd.setEnabled(true);
                            } else {
                                numaddbtn
                                        .setBackgroundResource(R.drawable.goods_selectcla2);
                                numadd.setEnabled(false);
                            }
                            numadd.setOnClickListener(GoodsDetailAty.this);
                            //初始化分类标签
                            initTag(result.getData().getProductTag());
                            //初始化图文详情
                            initWebView();
                            //购买时点击事件
                            buynow.setOnClickListener(GoodsDetailAty.this);
                        }
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }

            }

        }.execute(params);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static fields and the tag list so a later GoodsDetailAty does not inherit
        // this selection or fetch mode.
        selecttag = "";
        mTags.clear();
        isphic = false;
    }

    /**
     * 轮播图点击，查看大图
     *
     * @param view
     * @param pager     选中 position
     * @param type      类型，2 时查看大图
     * @param imgsarray 图片数组
     */
    @Override
    public void BannerListener(View view, int pager, int type, List<ReturnBanerlist> imgsarray) {
        // Only type 2 opens the full-screen viewer. It shows every non-empty banner image string,
        // starting at pager and sized to the tapped view's measured size.
        if (type == 2) {
            List<String> data = new ArrayList<>();
            for (int i = 0; i < imgsarray.size(); i++) {
                if (!SystemUtils.isEmpty(imgsarray.get(i).getBannerImg())) {
                    data.add(imgsarray.get(i).getBannerImg());
                }
            }
            ImagePagerActivity.startImagePagerActivityByGoods(this, data, pager,
                    new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view
                            .getMeasuredHeight()));
        }
    }
}
