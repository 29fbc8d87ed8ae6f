/*
 * Shows a shop landing screen with an auto-scrolling banner strip and a set of category, cart,
 * order and catalogue buttons that open pages through the Kepler web-view service. onCreate binds
 * the views with ButterKnife, then initView sizes the banner to 30% of screen width and starts a
 * background banner fetch. When the fetch returns on the main thread, it either starts ImgScroll
 * with rounded image views or shows the morenimage placeholder at the same height. Button clicks
 * arrive through the generated binding class, and banner taps come back through BannerListener,
 * which opens the tapped banner's jump URL.
 */
package com.fennotec.pontexlife.ui.aty.shop;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.kepler.jd.sdk.exception.KeplerNoThisCategoryException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.banner.ReturnBanerlist;
import com.fennotec.pontexlife.model.banner.ReturnBanner;
import com.fennotec.pontexlife.module.intefce.BannerListener;
import com.fennotec.pontexlife.module.service.BannerService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JdtgAty extends NewBaseAty implements BannerListener{

    /**
     * Category names passed to openCategoryListWebViewPage; onClick picks them by fixed index (2,
     * 3, 9, 16, 19, 20, 21, 28), so inserting or reordering entries changes which category each
     * button opens.
     */
    public static final String[] ccmap={"热门分类","手机","家用电器","电脑办公","摄影数码","女装服饰","男装服饰","时尚鞋靴","内衣配件",
            "运动户外","珠宝饰品","钟表","母婴用品","童装童鞋","玩具乐器","护肤美妆","清洁洗护","皮具箱包",
            "家居家纺","生活用品","食品生鲜","酒水饮料","奢品礼品","家具建材","热卖品牌","营养保健","汽车用品","宠物专区",
            "图书音像","情趣用品","示例京东商城"};

     /**
      * Package-private rather than private because JdtgAty_ViewBinding in the same package writes
      * these fields directly; they stay null until ButterKnife.bind runs and are set back to null
      * by its unbind.
      */
     Toolbar toolbar;
     ImageView morenimage;
     ImgScroll imgSroll;
     LinearLayout vb;
     RelativeLayout imgSrolllayout;
     RelativeLayout jdLife;
     RelativeLayout jdFood;
     RelativeLayout jdSport;
     RelativeLayout jdLayout;
     RelativeLayout jdDrinkLayout;
     RelativeLayout jdBook;
     LinearLayout jdHose;
     LinearLayout jdCompter;
     LinearLayout jdClean;
     TextView  jdJdShopcart;
     TextView jdOder;
     TextView jdAll;
     ImageView jdBlack;
    /**
     * bannerheight is set once in initView and reused as the placeholder height when no banners
     * are shown.
     */
    private int bannerwidth, bannerheight;
    //轮播是否已启动
    private boolean initBanner=false;
    //是否有数据
    private boolean isdata=false;
    //是否有轮播图
    private boolean isbanners=false;
    //上次加载的banner数量
    private int ADInfoSize=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which searches the inflated layout,
        // and bind must come before initView, which dereferences imgSroll and imgSrolllayout;
        // reversing either step leaves those fields null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_jd);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // On a 1080-pixel-wide screen the banner height becomes (int)(1080*0.3) = 324.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        bannerheight = (int)(width*0.3);
        LogUtils.i("分辨率", width);

        // Changes the height on imgSroll's existing params object in place, without calling
        // setLayoutParams, so it applies on the next layout pass.
        ViewGroup.LayoutParams layoutParams = imgSroll.getLayoutParams();
        layoutParams.height = (int)(width*0.3);
        // LinearLayout.LayoutParams means the banner container is expected to sit directly inside
        // a LinearLayout.
        imgSrolllayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int)(width*0.3)));
        // The listener is registered right after the fetch is started; onPostExecute runs later on
        // the main thread, so the scroller already has its listener when the banners start.
        initBanner("1", "100", "6");
        imgSroll.setOnBannerListener(this);
    }

    /**
     * Each category case opens a category list by its ccmap name with a fixed label string; Kepler
     * exceptions are only printed, so a failed open leaves the user on this screen.
     */
    public void onClick(View v) {
        // Built before the switch so the same phone-number map goes with the analytics event for
        // every click.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", NDSharedPref.getPhonenum() );
        switch (v.getId()){
            case R.id.jd_life:
                try {
                    KeplerApiManager.getWebViewService().openCategoryListWebViewPage(ccmap[19],"第三方自定义统计2");
                } catch (KeplerBufferOverflowException e) {
                    e.printStackTrace();
                }catch (KeplerNoThisCategoryException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.jd_drink_layout:
                try {
                    KeplerApiManager.getWebViewService().openCategoryListWebViewPage(ccmap[21],"第三方自定义统计2");
                } catch (KeplerBufferOverflowException  e) {
                    e.printStackTrace();
                }catch (KeplerNoThisCategoryException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.jd_food:
                try {
                    KeplerApiManager.getWebViewService().openCategoryListWebViewPage(ccmap[20],"第三方自定义统计2");
                } catch (KeplerBufferOverflowException  e) {
                    e.printStackTrace();
                }catch (KeplerNoThisCategoryException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.jd_hose:
                try {
                    KeplerApiManager.getWebViewService().openCategoryListWebViewPage(ccmap[2],"第三方自定义统计2");
                } catch (KeplerBufferOverflowException  e) {
                    e.printStackTrace();
                }catch (KeplerNoThisCategoryException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.jd_sport:
                try {
                    KeplerApiManager.getWebViewService().openCategoryListWebViewPage(ccmap[9],"第三方自定义统计2");
                } catch (KeplerBufferOverflowException e) {
                    e.printStackTrace();
                }catch (KeplerNoThisCategoryException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.jd_clean:
                try {
                    KeplerApiManager.getWebViewService().openCategoryListWebViewPage(ccmap[16],"第三方自定义统计2");
                } catch (KeplerBufferOverflowException  e) {
                    e.printStackTrace();
                }catch (KeplerNoThisCategoryException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.jd_compter:

                try {
                    KeplerApiManager.getWebViewService().openCategoryListWebViewPage(ccmap[3],"第三方自定义统计2");
                } catch (KeplerBufferOverflowException  e) {
                    e.printStackTrace();
                }catch (KeplerNoThisCategoryException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.jd_book:
                try {
                    KeplerApiManager.getWebViewService().openCategoryListWebViewPage(ccmap[28],"第三方自定义统计2");
                } catch (KeplerBufferOverflowException  e) {
                    e.printStackTrace();
                }catch (KeplerNoThisCategoryException e) {
                    e.printStackTrace();
                }
                break;
            // finish() only schedules the close; execution continues past the switch, so the back
            // button also records the event.
            case R.id.jd_black:
                finish();
                break;
            case R.id.jd_jd_shopcart:
                try {
                    KeplerApiManager.getWebViewService().openCartWebViewPage("第三方自定义统计5");

                } catch (KeplerBufferOverflowException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.jd_oder:
                try {
                    KeplerApiManager.getWebViewService().openOrderListWebViewPage("第三方自定义统计6");

                } catch (KeplerBufferOverflowException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.jd_all:
                try {
                    KeplerApiManager.getWebViewService().openNavigationWebViewPage("第三方自定义1");
                } catch (KeplerBufferOverflowException e) {
                    e.printStackTrace();
                }
                break;

        }
        // Runs after every branch, including an id with no case, which records the event and does
        // nothing else.
        MobclickAgent.onEvent(this,"Jd",hashMap);
    }

    /**
     * Fetches banners on a worker thread and applies them on the main thread; a result arriving
     * while a previous set is running replaces it, because ADInfoSize is then nonzero.
     */
    private void initBanner(String PageNum, String PageSize, String type) {
        // 此处制作了一个异步加载
        new AsyncTask<Void, Void, ReturnBanner>() {
            @Override
            protected ReturnBanner doInBackground(Void... params) {
                // Runs off the main thread, so it touches no views; the raw result goes to
                // SystemUtils.validateData in onPostExecute before use.
                return BannerService.getbanner(PageNum, PageSize, type);
            }

            @Override
            protected void onPostExecute(ReturnBanner data) {
                super.onPostExecute(data);
                List<ReturnBanerlist> imagetext = new ArrayList<>();
                try {
                    // Any exception here, for example from a null banner list, is caught below,
                    // and the views keep their previous state.
                    if (SystemUtils.validateData(data,JdtgAty.this)) {
                        if (!data.getData().getBannerList().isEmpty()) {
                            isbanners = true;
                            morenimage.setVisibility(View.GONE);
                            imgSroll.setVisibility(View.VISIBLE);
                            vb.setVisibility(View.VISIBLE);
                            imagetext.clear();
                            for (ReturnBanerlist banerlist : data.getData().getBannerList()) {
                                String bannerImg = banerlist.getBannerImg();
                                // Rewrites each banner's image field in place from a bare name
                                // into a full URL on a fixed host: a name "abc" becomes the prefix
                                // followed by "abc/abc.jpg". ImgScroll receives these same
                                // rewritten objects.
                                banerlist.setBannerImg("http://images.example:81/wap_web/AttchMap/" + bannerImg + "/" +
                                        bannerImg + ".jpg");
                                imagetext.add(banerlist);
                                LogUtils.i("url", imagetext.toString());
                            }

                            // One RoundedImageView per banner, so the view list passed to start
                            // has the same length as imagetext.
                            List<View> roundlist = new ArrayList<>();
                            for (int i = 0; i < imagetext.size(); i++) {
                                RoundedImageView roundView = new RoundedImageView(JdtgAty.this);
                                roundView.setCornerRadius(10.0f);
                                roundView.setBorderWidth(0.0f);
                                roundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                roundlist.add(roundView);
                            }

                            LogUtils.i("isdata", isdata);
                            // A nonzero count means a previous set was started; its views are
                            // removed and its timer stopped first, so an old timer is not left
                            // running beside the new one.
                            if (ADInfoSize != 0) {
                                imgSroll.removeAllViews();
                                imgSroll.stopTimer();
                            }
                            // The final argument 3 matches the type value BannerListener checks
                            // before acting on a tap.
                            initBanner = imgSroll.start(JdtgAty.this, imagetext, 5000, vb, R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.page_indicator_focused,
                                    R.drawable.page_indicator_unfocused, null, null, roundlist, 3);
                            ADInfoSize = imagetext.size();
                            isdata=false;
                        } else {
                            morenimage.setVisibility(View.VISIBLE);
                            imgSroll.setVisibility(View.GONE);
                            vb.setVisibility(View.GONE);
                            morenimage.setLayoutParams(new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, bannerheight));
                        }
                    }else{
                        //没有数据的时候就返回了空
                        ImageLoader.getInstance().clearMemoryCache();
                        // Unlike the empty-list branch, this path also clears ImageLoader's memory
                        // cache and calls cleanInfo on the scroller before hiding it.
                        imgSroll.cleanInfo();
                        morenimage.setVisibility(View.VISIBLE);
                        imgSroll.setVisibility(View.GONE);
                        vb.setVisibility(View.GONE);
                        morenimage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bannerheight));
                    }
                } catch (Exception e) {
                    if(LogUtils.isDebug){
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    /**
     * Called on a banner tap with pos indexing list; only type 3 is handled, a jump URL that
     * SystemUtils.isEmpty rejects does nothing, and any other URL opens in the Kepler web view
     * with an empty second argument.
     */
    @Override
    public void BannerListener(View view, int pos, int type, List<ReturnBanerlist> list) {
        if (type == 3) {
            String jumpurl = list.get(pos).getJumpUrl();
            if(!SystemUtils.isEmpty(jumpurl)){
                try {
                     KeplerApiManager.getWebViewService().openJDUrlWebViewPage(jumpurl, "");
                } catch (KeplerBufferOverflowException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
