/*
 * Shows work orders grouped by status in a tabbed pager, with a drop-down menu on the toolbar
 * title that filters them by work-order type. Picking a type first rebuilds the tab set, with two
 * tabs for inquiry and praise and five for the other choices. It then fetches the grouped list off
 * the main thread, sending the type as workbillType. The response list BodyBeanlist is shared
 * state: each tab position indexes into it, and getPosition turns a tab into the status slot its
 * fragment should show. Both page changes and the delayed post after a load go through
 * loadFragmentData, which hands the current fragment its slice of data.
 */
package com.fennotec.pontexlife.ui.aty.property;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ReturnParentDataauthRoleWorkbill;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.ui.adapter.CmPagerAdpter;
import com.fennotec.pontexlife.ui.adapter.IconMenuNewAdapter;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.NDUtils;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class MineOrderHistoryListActivity extends NewBaseAty {

    @BindView(R.id.tab_layout)
    TabLayout tlPlan;
    @BindView(R.id.plan_viewpager)
    ViewPager vpPlan;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_location)
    ImageView tv_location;
    @BindView(R.id.iv_submit)
    TextView iv_submit;
    /**
     * Built by initTypeMenu during initView; onClick dereferences it, so initView must have run
     * before any toolbar click.
     */
    private CustomPowerMenu customDialogMenu = null;
    /**
     * Work-order type code sent as workbillType; the empty string is the "all" choice. getPosition
     * and setViewPagerNotify branch on it.
     */
    private String type = "";
    private CmPagerAdpter cmPagerAdpter;
    private List<String> tabTitle = new ArrayList<>();
    private List<BaseFragment> frg;
    /**
     * One entry per status group from the last successful response, indexed by tab position; it
     * stays empty or null until then, which makes loadFragmentData return early.
     */
    private List<ReturnParentDataauthRoleWorkbill.BodyBean> BodyBeanlist;

    /**
     * Current tab titles. setViewPagerNotify replaces this with a two- or five-entry array, and
     * its length also caps how many titles are added after a response.
     */
    private String[] mtabs = new String[]{
            "待受理",
            "处理中",
            "待回访",
            "待闭单",
            "已闭单"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView sets the title and before initData attaches the
        // adapter to vpPlan and tlPlan.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_mine_order_history_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText("全部");
        initTypeMenu();
    }

    private void initData() {
        BodyBeanlist = new ArrayList<>();
        frg = new ArrayList<>();
        // Adds one fragment per title, so frg and tabTitle stay the same length as mtabs; the
        // adapter pairs them by index.
        for (int i = 0; i < mtabs.length; i++) {
            tabTitle.add(mtabs[i]);
            PlanChildFragment planChildFragment = new PlanChildFragment();
            frg.add(planChildFragment);
        }
        cmPagerAdpter = new CmPagerAdpter(getSupportFragmentManager(), frg, tabTitle);
        vpPlan.setAdapter(cmPagerAdpter);
        // With the limit equal to the tab count, every page stays held by the pager, so each
        // fragment can take setData while it is off screen.
        vpPlan.setOffscreenPageLimit(mtabs.length);
        tlPlan.setupWithViewPager(vpPlan);
        vpPlan.addOnPageChangeListener(getOnPageChangeListener());
        // First load: all types (type is still empty), target tab 0, with the loading indicator
        // shown.
        getQueryParentDataauthRoleWorkbillList(0, true);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_toolbar_title:
            case R.id.tv_location:
                // Half the icon's width, negated. For example, left 900 and right 960 give (900 -
                // 960) / 2 = -30.
                int xITEM = (tv_location.getLeft() - (tv_location.getRight())) / 2;
                // Vertical offset from the centre. For example, mScreenHeight 2000, icon height 60
                // and menu height 400 give -1000 + 60 + 200 = -740, which puts the menu near the
                // top, just under the icon.
                int yITEM = -mScreenHeight / 2 +
                        (tv_location.getMeasuredHeight()) +
                        ((customDialogMenu.getContentViewHeight()) / 2);
                customDialogMenu.showAtCenter(tv_location, xITEM, yITEM);
                break;
        }
    }

    private void initTypeMenu() {
        OnMenuItemClickListener itemClickListener =
                new OnMenuItemClickListener<PowerMenuItem>() {
                    @Override
                    public void onItemClick(int position, PowerMenuItem item) {
                        customDialogMenu.setSelectedPosition(position);
                        // Matches the displayed titles added below. Each case sets the toolbar
                        // text, the submit view's visibility (shown only for report/repair) and
                        // the type code; a title with no case leaves both unchanged.
                        switch (item.title.toString()) {
                            case "报事报修":
                                tv_toolbar_title.setText(item.title);
                                iv_submit.setVisibility(View.VISIBLE);
                                type = "BX";
                                break;
                            case "投诉":
                                tv_toolbar_title.setText(item.title);
                                iv_submit.setVisibility(View.GONE);
                                type = "TS";
                                break;
                            case "咨询":
                                tv_toolbar_title.setText(item.title);
                                iv_submit.setVisibility(View.GONE);
                                type = "ZX";
                                break;
                            case "表扬":
                                tv_toolbar_title.setText(item.title);
                                iv_submit.setVisibility(View.GONE);
                                type = "BY";
                                break;
                            case "全部":
                                tv_toolbar_title.setText(item.title);
                                iv_submit.setVisibility(View.GONE);
                                type = "";
                                break;
                        }
                        // Rebuilds the tabs before fetching so that mtabs already fits the new
                        // type when the response handler caps the titles by mtabs.length.
                        setViewPagerNotify();
                        getQueryParentDataauthRoleWorkbillList(0, true);
                        customDialogMenu.dismiss();
                    }
                };
        List<PowerMenuItem> items = new ArrayList<>();
        items.add(new PowerMenuItem("全部", false));
        items.add(new PowerMenuItem("报事报修", false));
        items.add(new PowerMenuItem("投诉", false));
        items.add(new PowerMenuItem("咨询", false));
        items.add(new PowerMenuItem("表扬", false));

        customDialogMenu = new CustomPowerMenu.Builder<>(this, new IconMenuNewAdapter())
                .addItemList(items)
                .setOnMenuItemClickListener(itemClickListener)
                .setAnimation(MenuAnimation.DROP_DOWN)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setBackgroundAlpha(0.5f)
                .build();
        // Highlights the "全部" row, matching the initial title set in initView.
        customDialogMenu.setSelectedPosition(0);
    }

    private void setViewPagerNotify() {
        frg = NDUtils.getList(frg, true);
        tabTitle = NDUtils.getList(tabTitle, true);
        // Inquiry (ZX) and praise (BY) get only the first and last statuses; every other type gets
        // all five.
        if ("ZX".equals(type) || "BY".equals(type)) {
            mtabs = new String[]{
                    "待受理",
                    "已闭单"
            };
        } else {
            mtabs = new String[]{
                    "待受理",
                    "处理中",
                    "待回访",
                    "待闭单",
                    "已闭单"
            };
        }
        // Appends one new fragment and one title per status, then hands both lists to the adapter.
        for (int i = 0; i < mtabs.length; i++) {
            frg.add(new PlanChildFragment());
            tabTitle.add(mtabs[i]);
        }
        cmPagerAdpter.setNotify(frg, tabTitle);
    }

    private ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // A swipe or tab tap reloads that tab from the cached BodyBeanlist; no new request
                // is made.
                loadFragmentData(position, true);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    private void loadFragmentData(int position, boolean isRefresh) {
        // Jumps without animation. On the post-load path this selects the tab that was requested.
        vpPlan.setCurrentItem(position, false);
        cmPagerAdpter.notifyDataSetChanged();

        if (!NDUtils.getIsNotNullList(BodyBeanlist)) {
            return;
        }
        // The fragment receives its status group, the status index from getPosition, the current
        // type and the refresh flag.
        getFragment(position).setData(BodyBeanlist.get(position), getPosition(position), type,isRefresh);
    }

    private BaseFragment getFragment(int i) {
        return frg.get(i);
    }

    // The two-tab layout maps its second tab to the fifth status
    private int getPosition(int position) {
        // Worked values: type ZX with position 1 gives 4, and ZX with position 0 gives 0. For type
        // BX, position 3 stays 3.
        if ("ZX".equals(type) || "BY".equals(type)) {
            if (position == 1) {
                position = 4;
            } else {
                position = 0;
            }
        }
        return position;
    }


    /**
     * position is the tab to fill once data arrives; isShow controls the loading indicator for the
     * whole request.
     */
    private void getQueryParentDataauthRoleWorkbillList(final int position, final boolean isShow) {

        AsyncTask<Void, Void, ReturnParentDataauthRoleWorkbill> task = new AsyncTask<Void, Void, ReturnParentDataauthRoleWorkbill>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (isShow)
                    showLoading();
            }

            @Override
            protected void onPostExecute(ReturnParentDataauthRoleWorkbill dataBean) {
                super.onPostExecute(dataBean);
                // A null or bodiless result only hides the loading indicator; the previous
                // BodyBeanlist and tabs stay as they were.
                if (dataBean == null || dataBean.getBody() == null) {
                    if (isShow)
                        dismissLoading();
                    return;
                }
                if (isShow)
                    dismissLoading();
                BodyBeanlist = dataBean.getBody();
                if (NDUtils.getIsNotNullList(BodyBeanlist)) {
                    tabTitle = NDUtils.getList(tabTitle, true);
                    // Adds as many titles as the smaller of the group count and mtabs.length. For
                    // example, 5 groups under ZX (2 tabs) give 2 titles, and 3 groups with 5 tabs
                    // give 3.
                    for (int i = 0; i < BodyBeanlist.size() && i < mtabs.length; i++) {
                        tabTitle.add(mtabs[i]);
                    }
                    cmPagerAdpter.setNotify(frg, tabTitle);
                    // The Handler is created in onPostExecute, so it posts to the main thread; the
                    // chosen tab is filled 200 ms after the adapter refresh.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadFragmentData(position, false);
                        }
                    }, 200);
                } else {
                    // An empty response leaves an empty list, so later page changes return early
                    // in loadFragmentData.
                    BodyBeanlist = new ArrayList<>();
                }
            }

            @Override
            protected ReturnParentDataauthRoleWorkbill doInBackground(Void... voids) {
                // The request body carries only workbillType.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("workbillType", type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A blocking service call, run on the worker thread; its result goes to
                // onPostExecute on the main thread.
                return NewHopeService.getQueryParentDataauthRoleWorkbillList(MineOrderHistoryListActivity.this, jsonObject);
            }
        };
        // Runs on a new cached thread pool, not AsyncTask's default serial executor, so it does
        // not wait behind other tasks.
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the screen and consumes the event; any other key is reported as
            // unhandled.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return false;
    }
}
