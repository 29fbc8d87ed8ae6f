/*
 * Shows one repair-service product, fetched by the "housemtid" extra, as a two-page snap layout:
 * an info page with an image carousel, name and price, and a page that renders the product's HTML
 * description. initView binds the pages and views, then starts a background fetch. Once the result
 * passes validation, onPostExecute fills the carousel, title and price, stores the description in
 * productDetails and only then configures the WebView and queues the HTML load. Banner callbacks
 * with action 2 open an image pager over the carousel URLs. The left header button finishes the
 * screen.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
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
import com.fennotec.pontexlife.model.ReturnHmTdetalBean;
import com.fennotec.pontexlife.model.banner.ReturnBanerlist;
import com.fennotec.pontexlife.module.intefce.BannerListener;
import com.fennotec.pontexlife.module.service.ServiceProduct;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;
import com.fennotec.pontexlife.ui.widget.snapscroll.McoyProductContentPage;
import com.fennotec.pontexlife.ui.widget.snapscroll.McoyProductDetailInfoPage;
import com.fennotec.pontexlife.ui.widget.snapscroll.McoySnapPageLayout;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseMtDetalAty extends NewBaseAty implements BannerListener {
    /**
     * Set by the generated binding, together with tvTitle and flipLayout; the other view fields
     * are looked up in initView.
     */
    LinearLayout btnLeft;
    TextView tvTitle;
    McoySnapPageLayout flipLayout;
    ImgScroll goodsImgSroll;
    LinearLayout goodsvb;

    TextView goodstitle;
    TextView pricenow;

    RelativeLayout imgSrolllayout;
    public WebView goodsWeb;

    LinearLayout houseMt;
    /**
     * HTML description from the last validated fetch; it is null until onPostExecute sets it,
     * which happens before initWebView queues the load that reads it.
     */
    private String productDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aty_housemtdetal);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it uses tvTitle and flipLayout, which the binding
        // assigns; called earlier, these would still be null.
        initView();
    }

    @Override
    protected void initView() {

        tvTitle.setText("邦维修");

        // The first snap page holds the product info; the second holds the WebView that shows the
        // description.
        McoyProductDetailInfoPage snapPage0 = new McoyProductDetailInfoPage(this,
                getLayoutInflater().inflate(R.layout.item_housemtdetal, null),
                R.id.house_mt);

        McoyProductContentPage snapPage1 = new McoyProductContentPage(this,
                getLayoutInflater().inflate(R.layout.item_goodsdetail2, null),
                R.id.goodsWeb);
        flipLayout.setSnapPages(snapPage0, snapPage1);

        // These lookups run on the activity after the snap pages are installed, and none of them
        // is assigned by the generated binding.
        goodsWeb = (WebView)findViewById(R.id.goodsWeb);
        goodsImgSroll = (ImgScroll) findViewById(R.id.goodsImgSroll);
        goodsvb = (LinearLayout) findViewById(R.id.goodsvb);
        goodstitle= (TextView) findViewById(R.id.goodstitle);
        pricenow= (TextView) findViewById(R.id.pricenow);
        Intent intent=getIntent();
        // If the extra is missing this is null, and it is passed unchanged to the service call.
        String housemtid=intent.getStringExtra("housemtid");
        //监听
        goodsImgSroll.setOnBannerListener(this);

        HouseMtDetal(housemtid);
    }

    public void onViewClicked() {
        finish();
    }
    /**
     * The service call runs off the UI thread, and onPostExecute updates the views back on the UI
     * thread.
     */
    private void HouseMtDetal(final String housemtid){
        new AsyncTask<Void, Void, ReturnHmTdetalBean>() {
            @Override
            protected ReturnHmTdetalBean doInBackground(Void... params) {
                return ServiceProduct.getByPrimaryKey(housemtid);
            }

            @Override
            protected void onPostExecute(ReturnHmTdetalBean returnHmTdetalBean) {
                super.onPostExecute(returnHmTdetalBean);
                // On a failed validation the method returns early, so title, price, images and
                // description are left unset.
                if(!SystemUtils.validateData(returnHmTdetalBean,HouseMtDetalAty.this))
                    return;
                initImg(returnHmTdetalBean.getData().getSpVo().getImgs());
                goodstitle.setText(returnHmTdetalBean.getData().getSpVo().getName());
                // Concatenating with an empty string gives setText a CharSequence; an int passed
                // directly would be read as a string resource id.
                pricenow.setText(""+returnHmTdetalBean.getData().getSpVo().getPrice());
                productDetails=returnHmTdetalBean.getData().getSpVo().getDescribe();

                // Called only here, once productDetails holds the description.
                initWebView();


            }
        }.execute();
    }

    /*
          * 初始化广告
          * */
    private void initImg(String imgs){
        // The value is a comma-separated list of image ids, for example "a,b" gives two ids and
        // two URLs of the form AttchMap/a/a.jpg. An empty string still yields one empty id, and
        // null throws.
        String[]  imgslist=imgs.split("\\,");
        List<ReturnBanerlist> imglist = new ArrayList<ReturnBanerlist>();
        for(String img:imgslist){
            String url = "http://portal.example:81/wap_web/AttchMap/" +img+"/"+img+".jpg";
            ReturnBanerlist goodsbanner=new ReturnBanerlist();
            goodsbanner.setBannerImg(url);
            imglist.add(goodsbanner);
        }

        // One ImageView per image, passed to the carousel as its page views.
        List<View> list = new ArrayList<>();
        for (int position = 0; position < imglist.size(); position++) {
            list.add(new ImageView(this));
        }
        // The carousel switches images every 5000 ms, with goodsvb holding the page indicator
        // built from ad_bottom_item.
        goodsImgSroll.start(this, imglist, 5000, goodsvb, R.layout.ad_bottom_item, R.id.ad_item_v,
                R.drawable.page_indicator_focused, R.drawable.page_indicator_unfocused, null, null, list,2);
    }
    private void initWebView(){
        WebSettings ws=goodsWeb.getSettings();
        ws.setJavaScriptEnabled(true);
        goodsWeb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's default long-press
                // handling does not run.
                return true;
            }
        });
        ws.setSupportZoom(false);
        ws.setDefaultTextEncodingName("utf-8");

        goodsWeb.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any link followed inside the description loads in this same WebView, and
                // returning true marks the navigation as handled.
                view.loadUrl(url);
                return true;
            }
        });
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Posting to the decor view defers the load to a later pass of the UI thread's message
        // queue. The null base URL leaves relative links in the description without a base.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                goodsWeb.loadDataWithBaseURL(null,productDetails, "text/html", "utf-8", null);
            }
        });
    }
    /**
     * 图片详情界面
     */
    @Override
    public void BannerListener(View currentView, int position, int action, List<ReturnBanerlist> currentList) {

        // Only action 2 is handled. Its handler collects the non-empty image URLs and opens the
        // pager at the given position, sized to the measured width and height of the current view.
        if (action == 2) {
            List<String> images = new ArrayList<String>();
            for (int i = 0; i < currentList.size(); i++) {
                if (!SystemUtils.isEmpty(currentList.get(i).getBannerImg())) {
                    images.add(currentList.get(i).getBannerImg());
                }
            }
            ImagePagerActivity.startImagePagerActivityByGoods(this, images,position,
                    new ImagePagerActivity.ImageSize(currentView.getMeasuredWidth(), currentView.getMeasuredHeight()));
        }

    }

}
