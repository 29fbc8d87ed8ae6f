/*
 * Complaint-and-praise entry screen with a banner area on top and two entry rows. initView sizes
 * the banner area to 0.547 of the screen width, then starts an AsyncTask that fetches banners
 * (page "1", size "100", type "3"). Its onPostExecute either shows a fallback image at the same
 * height or builds full image URLs and starts ImgScroll. Row clicks come through onClick from the
 * binding: a complaint opens ComplaintAty for owners and otherwise shows a dialog that leads to
 * registration, and praise opens ByAty. Banner selections are routed in BannerListener by jumpUrl
 * and jumpData, and onDestroy cancels the fetch.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.fennotec.pontexlife.module.intefce.BannerListener;
import com.fennotec.pontexlife.module.service.BannerService;
import com.fennotec.pontexlife.module.service.BannerdataAes;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.ui.aty.register.RegisternextAty;
import com.fennotec.pontexlife.ui.aty.shop.GoodsDetailAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewOaAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class MakeComPlaintAty extends NewBaseAty implements BannerListener {
    LinearLayout btnLeft;
    TextView tvTitle;
    ImgScroll imgSroll;
    LinearLayout vb;
    RelativeLayout complaintlayout;
    RelativeLayout makeComplaint;
    RelativeLayout makeParise;
    ImageView complaintimage;

    /**
     * Height computed in initView, reused whenever the fallback image is shown in place of the
     * carousel.
     */
    private int bannerheight;
    private NoticeDialog noticeDialog;

    private CompositeSubscription _compost = new CompositeSubscription();

    private int windowswidth;
    /**
     * Number of banners last handed to imgSroll.start; 0 means the carousel has not been started
     * yet.
     */
    private int ADInfoSize = 0;
    private boolean isbanners = false;
    private boolean initBanner = false;
    private boolean isdata = false;
    /**
     * Kept so that onDestroy can cancel the fetch if it is still pending.
     */
    private AsyncTask<Void, Void, ReturnBanner> bannerTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aty_complaints);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {

        imgSroll.setOnBannerListener(this);
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("投诉表扬");

        //获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //屏幕宽度
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams params = imgSroll.getLayoutParams();
        // For a 1080 px wide screen this gives (int)(1080 * 0.547) = 590. The height is written
        // into imgSroll's own LayoutParams object, then applied to complaintlayout through new
        // LinearLayout params.
        params.height = (int) ((double) screenWidth * 0.547);
        complaintlayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, params.height));
        bannerheight = params.height;

        if (isbanners) {
            complaintimage.setVisibility(View.GONE);
        } else {
            complaintimage.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    bannerheight));
        }

        // Page number, page size and type are passed as strings to BannerService.getbanner.
        initBanner("1", "100", "3");
    }

    public void onClick(View view) {
        // A fresh Intent is built for each click, and the branches below set its target by the
        // clicked view's id.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.make_complaint:
                // Only owners reach ComplaintAty. Other users get a dialog whose first button just
                // closes it and whose second opens RegisternextAty with the stored phone number.
                if (SystemUtils.isOwner()) {
                    intent.setClass(MakeComPlaintAty.this, ComplaintAty.class);
                    startActivity(intent);
                } else {
                    noticeDialog = new NoticeDialog(MakeComPlaintAty.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener reads the noticeDialog field, which is assigned before
                            // show, so it is set by the time the button is pressed.
                            noticeDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            noticeDialog.dismiss();
                            Intent intent = new Intent();
                            intent.setClass(MakeComPlaintAty.this, RegisternextAty.class);
                            intent.putExtra("phonenum", NDSharedPref.getPhonenum());
                            startActivity(intent);
                        }
                    }).setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！")
                            .setDialogTitle("提示")
                            .setPositiveBtnText("成为业主");
                    noticeDialog.show();
                }
                break;
            case R.id.make_parise:
                // This branch starts the praise screen from the application context instead of the
                // activity.
                intent.setClass(getApplicationContext(), ByAty.class);
                startActivity(intent);
                break;
        }
    }

    private void initBanner(final String pageNum, final String pageSize, final String type) {
        bannerTask = new AsyncTask<Void, Void, ReturnBanner>() {
            @Override
            protected ReturnBanner doInBackground(Void... params) {
                return BannerService.getbanner(pageNum, pageSize, type);
            }

            @Override
            protected void onPostExecute(ReturnBanner returnBanner) {
                super.onPostExecute(returnBanner);
                // Every view update below runs inside this try. Any exception is swallowed and its
                // stack trace printed only in debug builds.
                try {
                    // A failed validation and an empty banner list lead to the same fallback: the
                    // image is shown at bannerheight, and the carousel and its indicator are
                    // hidden.
                    if (!SystemUtils.validateData(returnBanner, MakeComPlaintAty.this)) {
                        complaintimage.setVisibility(View.VISIBLE);
                        imgSroll.setVisibility(View.GONE);
                        vb.setVisibility(View.GONE);
                        complaintimage.setLayoutParams(new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                bannerheight));
                        return;
                    }
                    if (returnBanner.getData().getBannerList().isEmpty()) {
                        complaintimage.setVisibility(View.VISIBLE);
                        imgSroll.setVisibility(View.GONE);
                        vb.setVisibility(View.GONE);
                        complaintimage.setLayoutParams(new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                bannerheight));
                        return;
                    }

                    isbanners = true;
                    complaintimage.setVisibility(View.GONE);
                    imgSroll.setVisibility(View.VISIBLE);
                    vb.setVisibility(View.VISIBLE);

                    //广告轮播
                    List<ReturnBanerlist> imglist = new ArrayList<ReturnBanerlist>();
                    imglist.clear();
                    for (ReturnBanerlist banerlist : returnBanner.getData().getBannerList()) {
                        String img = banerlist.getBannerImg();
                        // Each banner's image id is rewritten in place into a full URL, for
                        // example id "x" becomes .../AttchMap/x/x.jpg.
                        banerlist.setBannerImg("http://portal.example:81/wap_web/AttchMap/" + img + "/" + img + ".jpg");
                        LogUtils.i("ceshi", "banner" + "getJumpData" + banerlist.getJumpData());
                        imglist.add(banerlist);
                        LogUtils.i("url", imglist.toString());
                    }
                    List<View> list = new ArrayList<>();
                    for (int position = 0; position < imglist.size(); position++) {
                        list.add(new ImageView(MakeComPlaintAty.this));
                    }

                    // The carousel is rebuilt only when the banner count changed or isdata is set.
                    // On the first non-empty load ADInfoSize is 0, so it always starts.
                    if (ADInfoSize != imglist.size() || isdata) {
                        // When a carousel is already running, its views are removed and its timer
                        // stopped before the restart, so two timers never run at once.
                        if (ADInfoSize != 0) {
                            imgSroll.removeAllViews();
                            imgSroll.stopTimer();
                        }
                        initBanner = imgSroll.start(MakeComPlaintAty.this, imglist, 5 * 1000, vb, R.layout.ad_bottom_item, R.id.ad_item_v,
                                R.drawable.page_indicator_focused, R.drawable.page_indicator_unfocused, null, null, list, 5);
                        ADInfoSize = imglist.size();
                    }

                } catch (Exception ex) {
                    if (LogUtils.isDebug) {
                        ex.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerTask != null) {
            // cancel(true) may interrupt the background call, and a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute, so the views are not touched after
            // destruction.
            bannerTask.cancel(true);
        }
        _compost.clear();
        isdata = false;
    }

    @Override
    public void BannerListener(View currentView, int position, int action, List<ReturnBanerlist> currentList) {
        // position indexes currentList directly, with no bounds check.
        String url = currentList.get(position).getJumpUrl();
        String data = currentList.get(position).getJumpData();
        Intent intent = new Intent();

        // A banner with no jump URL does nothing when selected.
        if (SystemUtils.isEmpty(url)) {
            return;
        }

        if (!SystemUtils.isEmpty(data)) {
            // With jump data set, url "1" opens a goods detail using the data as its id. Any other
            // url is treated as a path under the web base and gets the data, encrypted by
            // BannerdataAes, as the data query parameter.
            if (url.equals("1")) {
                intent.setClass(this, GoodsDetailAty.class);
                intent.putExtra("id", currentList.get(position).getJumpData());
                startActivity(intent);
            } else {
                String httpurl = "http://portal.example:81/wap_web" + url + "?data=" + BannerdataAes.EncryptBannerdata(data);
                LogUtils.i("test", "imgScroll:" + url);
                intent.setClass(this, WebViewTempAty.class);
                intent.putExtra("tempUrl", httpurl);
                startActivity(intent);
            }

        } else {
            //如果是以网址开头
            if (url.startsWith("/")) {
                intent.setClass(this, WebViewTempAty.class);
                intent.putExtra("tempUrl", "http://portal.example:81/wap_web" + url);
                startActivity(intent);
            } else if (url.equals("2")) {
                intent.setClass(this, PropertyActivity.class);
                startActivity(intent);
            } else if (url.equals("3")) {
                intent.setClass(this, PropertyActivity.class);
                startActivity(intent);
            } else {
                //如果不是以网址开头
                intent.setClass(this, WebViewOaAty.class);
                intent.putExtra("tempUrl", url);
                intent.putExtra("fromnum", 3);
                startActivity(intent);
            }

        }
    }
}
