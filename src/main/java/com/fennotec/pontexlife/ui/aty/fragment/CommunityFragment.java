/*
 * Community home screen fragment. It inflates one cached layout, binds its views with ButterKnife
 * and, once the activity is created, picks which of two panels to show from the login and owner
 * state. For logged-in owners it starts three AsyncTask loads side by side: the service rating for
 * the current month, the tab columns that build a ViewPager of CommunityChildFragment pages, and
 * the step rank. Each load writes its result into views on the main thread. Pull-to-refresh and
 * load-more from the SmartRefreshLayout are passed to the current child page, and a scroll
 * listener switches those gestures on and off by header position; unfinished loads are cancelled
 * when the view is destroyed.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.google.gson.Gson;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.community.ReturnSunshinePropertyBean;
import com.fennotec.pontexlife.model.community.ReturnTabBean;
import com.fennotec.pontexlife.model.sports.ReturnSelectBean;
import com.fennotec.pontexlife.module.intefce.SmartRefreshListener;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.adapter.BasePagerAdapter;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.base.TabBaseFragment;
import com.fennotec.pontexlife.ui.aty.community.CommunityChildFragment;
import com.fennotec.pontexlife.ui.aty.community.CommunityMineAty;
import com.fennotec.pontexlife.ui.aty.community.CommunityPostAty;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.message.MessageAty;
import com.fennotec.pontexlife.ui.aty.register.RegisternextAty;
import com.fennotec.pontexlife.ui.aty.sports.PedometerAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewActivity;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.ui.widget.StarBarView;
import com.fennotec.pontexlife.ui.widget.scrolltab.ScrollableHelper;
import com.fennotec.pontexlife.ui.widget.scrolltab.ScrollableLayout;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SPFirstUseUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.fennotec.pontexlife.utils.WebViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * 社区页面
 */

public class CommunityFragment extends BaseFragment implements OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * Root view, inflated on the first onCreateView only and returned again on later calls instead
     * of being inflated anew.
     */
    private View view;

    @BindView(R.id.rl_motion_pace)
    RelativeLayout rl_motion_pace;
    @BindView(R.id.cm_message)
    BGABadgeImageView cmMessage;
    @BindView(R.id.cm_release)
    ImageView cmRelease;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.head_portrait)
    CircleImageView headPortrait;
    @BindView(R.id.property_time)
    TextView propertyTime;
    @BindView(R.id.work_order)
    StarBarView workOder;
    @BindView(R.id.property)
    StarBarView property;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.see_detlis)
    Button see_detlis;
    @BindView(R.id.lucky_draw)
    LinearLayout luckyDraw;
    @BindView(R.id.c_viewpager)
    ViewPager cViewpager;
    @BindView(R.id.communtiyTab)
    TabLayout communtiyTab;
    @BindView(R.id.cm_layout)
    LinearLayout cmLayout;
    @BindView(R.id.sate_cm)
    TextView sateCm;
    @BindView(R.id.leavefor)
    TextView leavefor;
    @BindView(R.id.sate_layout)
    LinearLayout sateLayout;
    @BindView(R.id.shport_rank)
    TextView shportRank;
    @BindView(R.id.shport_step)
    TextView shportStep;
    @BindView(R.id.step_layout)
    LinearLayout stepLayout;

    private String[] tab = {"邻里互动", "邦邦堂", "精选话题", "邦易物", "社区公告"};

    /**
     * Set by the tab load and null until then; onRefresh and onLoadMore check for null before
     * passing work to a page.
     */
    BasePagerAdapter adapter;
    private AsyncTask asyncTaskTab = null, asyncTaskSun = null, asyncTaskStep;//cancelled in onDestroyView

    SmartRefreshListener.SmartRefresh refresh;
    private NoticeDialog dialog;
    /**
     * Kept so the previous listener, which holds the old page list, can be removed before a new
     * one is added.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initListener() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.aty_communityhome, container, false);
        }
        // A reused view may still be attached to the container of the previous view, and a view
        // that already has a parent cannot be added again, so it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }


        // Binding runs on every call so the annotated fields and @OnClick handlers point at the
        // view being returned.
        ButterKnife.bind(this, view);

        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist before initView reads them and starts
        // the loads.
        initView();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The caller clears the first-use flag before calling this, so the notice does not appear
     * again on a later initView.
     */
    private void showData() {
        dialog = new NoticeDialog(getContext(), getResources().getString(R.string.comunity_data), false);
        dialog.show();
    }
    @Override
    protected void initView() {
        if (SystemUtils.isOwner()) {
            // The notice needs all of these: the user is an owner, the version code is at least
            // 68, the first-use flag is still set and the stored community-data flag is true.
            if (SystemUtils.getVersionCode() >=68&& SPFirstUseUtils.isFirstUseApp()&&NDSharedPref.getFirstCommunityData()) {
                SPFirstUseUtils.setFirstUseApp(false);
                showData();
            }
        }
        rl_motion_pace.setVisibility(SystemUtils.isMingYuanData()?View.GONE:View.GONE);
        // The community panel is shown only to logged-in owners.
        cmLayout.setVisibility(SystemUtils.isLogined() && SystemUtils.isOwner() ? View.VISIBLE : View.GONE);
           // The prompt panel is visible when the user is not logged in, is not an owner, or has
           // the tourist village id, so a logged-in owner in the tourist village sees both panels.
           sateLayout.setVisibility(SystemUtils.isLogined()
                && SystemUtils.isOwner() && !TextUtils.equals(NDSharedPref.getLSvillageId(), String.valueOf(Constant.TOURISTID)) ? View.GONE : View.VISIBLE);
        // Not being logged in takes priority over not being an owner; logged-in owners get an
        // empty message.
        sateCm.setText(!SystemUtils.isLogined() ? getResources().getString(R.string.no_login) : !SystemUtils.isOwner() ? getResources().getString(R.string.no_yezhu) : "");
        leavefor.setText(!SystemUtils.isLogined() ? "点击登录" : "成为业主");
        if (SystemUtils.isLogined() && SystemUtils.isOwner()) {//有房产
            // A stored message count of zero hides the badge, and any other count shows a plain
            // dot with no number.
            if (NDSharedPref.getMessageNum() == 0) {
                cmMessage.hiddenBadge();
            } else {
                cmMessage.showCirclePointBadge();
            }

            // Refresh setup, the header image, scroll handling and the three loads below happen
            // only for logged-in owners; other users see only the prompt panel.
            refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
            // Keeps one page on each side of the current page alive in the pager.
            cViewpager.setOffscreenPageLimit(1);

            // Load-more starts off; the tab load turns it on once pages exist, and the scroll
            // listener then ties it to whether the layout is at the bottom.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            // The image path uses the stored picture id both as the folder name and as the file
            // name with a .jpg suffix; with no id the bundled default head image is shown.
            if (!SystemUtils.isEmpty(NDSharedPref.getNewpicid())) {
                String uri = "http://community.example:81/wap_web/AttchMap/" + NDSharedPref.getNewpicid() + "/" + NDSharedPref.getNewpicid() + ".jpg";
                ImageLoader.getInstance().displayImage(uri, headPortrait);
            } else headPortrait.setImageResource(R.drawable.cm_head);


            scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
                @Override
                public void onScroll(int currentY, int maxY) {
                    // pull-to-refresh only when the header is scrolled fully to the top
                    if ((scrollableLayout.isTop() && (maxY - currentY == maxY))) {
                        // The difference equals maxY only when currentY is 0: with maxY 300,
                        // currentY 0 gives 300 and enables refresh, while currentY 40 gives 260
                        // and disables it.
                        refreshLayout.setEnableRefresh(true);
                    } else {
                        refreshLayout.setEnableRefresh(false);
                    }

                    LogUtils.i("layout", scrollableLayout.isBottom());
                    // Runs on every scroll, so it overrides the value set when the tabs finished
                    // loading.
                    refreshLayout.setEnableLoadMore(scrollableLayout.isBottom());

                }
            });
            // The header shows the current month, and the rating request below uses the same month
            // in yyyy-MM form with type "1".
            propertyTime.setText(DataUtil.getdata("yyyy年MM月"));
            Sunshineproperty("1", DataUtil.getdata("yyyy-MM"));

            // The three loads are independent and can finish in any order, because each one writes
            // only to its own views.
            Tab();
            step();
            cmRelease.setVisibility(SystemUtils.isMingYuanData()?View.INVISIBLE:View.VISIBLE);
        }
    }


    /**
     * Keeps the ScrollableLayout's scroll target in step with the ViewPager: when a page is
     * selected, the fragment at that index in mdata becomes the container. So mdata must follow
     * the adapter's page order, and every page must implement ScrollableHelper.ScrollableContainer
     * or the cast throws.
     */
    private void initScrollableLayout(final List<TabBaseFragment> mdata) {
        if (pageChangeListener != null) {
            cViewpager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mdata.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        cViewpager.addOnPageChangeListener(pageChangeListener);
    }

    private void Tab() {
        asyncTaskTab = new AsyncTask<Void, Void, ReturnTabBean>() {

            @Override
            protected ReturnTabBean doInBackground(Void... params) {
                // Runs on a background thread; the returned bean reaches onPostExecute on the main
                // thread.
                return CommunityService.Cm_Tab();
            }

            @Override
            protected void onPostExecute(ReturnTabBean bean) {
                super.onPostExecute(bean);
                if (SystemUtils.validateData(bean, getActivity()) && bean.getData() != null) {
                    // When the column-list check fails, the method returns and the existing pager
                    // is left as it is.
                    if (!Utils.isLiet(bean.getData().getFlockColumn())) {
                        return;
                    }
                    if (adapter != null) {
                        int size = bean.getData().getFlockColumn().size();
                        int count = adapter.getCount();
                    }
                    List<String> mTitles = new ArrayList<>();
                    List<TabBaseFragment> fragments = new ArrayList<>();
                    // One page per returned column, in the service's order: the column name
                    // becomes the tab title and its flock id goes to the child fragment.
                    for (int i = 0; i < bean.getData().getFlockColumn().size(); i++) {
                        mTitles.add(bean.getData().getFlockColumn().get(i).getFname());
                        CommunityChildFragment communityChildFragment = new CommunityChildFragment();
                        fragments.add(CommunityChildFragment.newInstance(bean.getData().getFlockColumn().get(i).getFlockId()));
                    }

                    // The first page is set as the scroll target directly, because onPageSelected
                    // does not fire for the page shown first after setAdapter.
                    scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
                    initScrollableLayout(fragments);
                    // The new adapter replaces any earlier one, and setupWithViewPager rebuilds
                    // the tabs from its page titles.
                    adapter = new BasePagerAdapter<TabBaseFragment>(getChildFragmentManager(), fragments, mTitles);
                    cViewpager.setAdapter(adapter);
                    communtiyTab.setupWithViewPager(cViewpager);
                    refreshLayout.setEnableLoadMore(true);
                }

            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    private void step() {
        // Loads the rank and step count for the sport panel; if validation fails or the data is
        // null, the previous text stays.
        asyncTaskStep = new AsyncTask<Void, Void, ReturnSelectBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ReturnSelectBean doInBackground(Void... params) {
                return CommunityService.step();
            }

            @Override
            protected void onPostExecute(ReturnSelectBean bean) {
                super.onPostExecute(bean);
                if (SystemUtils.validateData(bean, getActivity()) && bean.getData() != null) {
                    shportRank.setText(bean.getData().getRank());
                    shportStep.setText(bean.getData().getStepNum());
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * Fetches the work-order score, satisfaction score and rank for one type and month, and shows
     * the scores as star marks and the rank as text; initView calls it with type "1" and the
     * current month.
     */
    public void Sunshineproperty(final String type, final String date) {
        asyncTaskSun = new AsyncTask<Void, Void, ReturnSunshinePropertyBean>() {

            @Override
            protected ReturnSunshinePropertyBean doInBackground(Void... params) {
                return CommunityService.Sunshineproperty(type, date);
            }

            @Override
            protected void onPostExecute(ReturnSunshinePropertyBean bean) {
                super.onPostExecute(bean);
                if (SystemUtils.validateData(bean, getActivity())) {
                    if (bean.getData() != null) {
                        String workScore = bean.getData().getWorkSingle();

                        String fwscore = bean.getData().getSatisfaction();
                        // A missing score becomes "0", so an empty workSingle draws no stars,
                        // while "4.5" becomes 4.5f.
                        workOder.setStarMark(Float.parseFloat(TextUtils.isEmpty(workScore) ? "0" : workScore));
                        property.setStarMark(Float.parseFloat(TextUtils.isEmpty(fwscore) ? "0" : fwscore));
                        // Concatenating with an empty string turns the rank into text before it is
                        // set.
                        rank.setText(bean.getData().getRank() + "");
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * cancel unfinished asynctasks when the view is destroyed
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel(true) may interrupt the background call, and a cancelled task skips
        // onPostExecute, so no result is written to views after they are gone; finished tasks are
        // left as they are.
        if (asyncTaskTab != null && asyncTaskTab.getStatus() != AsyncTask.Status.FINISHED) {
            asyncTaskTab.cancel(true);
        }
        if (asyncTaskSun != null && asyncTaskSun.getStatus() != AsyncTask.Status.FINISHED) {
            asyncTaskSun.cancel(true);
        }
        if (asyncTaskStep != null && asyncTaskStep.getStatus() != AsyncTask.Status.FINISHED) {
            asyncTaskStep.cancel(true);
        }
    }

    /**
     * One handler for every listed id; sport_r_layout shares the pedometer branch with
     * step_layout, and only branches that call setClass fill in the shared intent.
     */
    @OnClick({R.id.leavefor,R.id.see_detlis, R.id.lucky_draw, R.id.cm_release, R.id.cm_message, R.id.head_portrait,R.id.step_layout,R.id.sport_r_layout})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.leavefor:
                // A user who is not logged in is sent to the login dialog and goes no further.
                if(!SystemUtils.isLogined()){
                    startActivity(new Intent(getActivity(), LogindialogAty.class));
                    return;
                }
                // already an owner of a real village: nothing to do
                if (!SystemUtils.isOwner() || TextUtils.equals(NDSharedPref.getLSvillageId(), String.valueOf(Constant.TOURISTID))) {
                    // The registration step gets the stored phone number under the "phonenum" key.
                    startActivity(new Intent(getActivity(), RegisternextAty.class).putExtra("phonenum", NDSharedPref.getPhonenum()));
                }
                break;
            case R.id.sport_r_layout:
            case R.id.step_layout:
                startActivity(new Intent(getActivity(), PedometerAty.class));
                break;
            case R.id.head_portrait:
                intent.setClass(getActivity(), CommunityMineAty.class);
                startActivity(intent);

                break;
            case R.id.see_detlis:
                String requestUrl = "http://community.example:81/wap_web/wapweb/pages/estate/btThreePhase/template/sunshineProperty/sunshinePropertyMain.html?ownerType=1";
                // The URL returned by setChannelToken replaces the base page URL before the web
                // page is opened.
                requestUrl = WebViewUtils.setChannelToken(requestUrl);
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("tempUrl", requestUrl));
                break;
            case R.id.lucky_draw:
                // Builds the JSON {"actType":"2"}, wraps it in a ParamBean, encrypts that bean's
                // string form with AES.sKey and appends the result as the data query parameter.
                Map<String, String> m = new HashMap<>();
                m.put("actType", "2");
                ParamBean paramBean = new ParamBean();
                paramBean.setparam(new Gson().toJson(m));
                String tempUrl = "";
                try {
                    tempUrl = "http://community.example:81/wap_web/lucky/luckyPMD.shtml?data=" + AES.Encrypt(paramBean.toString(), AES.sKey);
                } catch (Exception e) {
                    // If encryption throws, the stack trace is printed and the page still opens
                    // with tempUrl left empty.
                    e.printStackTrace();
                }
                intent.setClass(getActivity(), WebViewTempAty.class);
                intent.putExtra("tempUrl", tempUrl);
                startActivity(intent);
                break;
            case R.id.cm_release:
                intent.setClass(getActivity(), CommunityPostAty.class);
                startActivity(intent);

                break;
            case R.id.cm_message:

                startActivity(new Intent(getActivity(), MessageAty.class));
                break;

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Before the tabs have loaded there is no page to ask, so the gesture is finished at once
        // and the spinner stops.
        if (adapter == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        // The layout is handed to the current page, and this method does not finish the gesture
        // itself; the cast holds because Tab builds only CommunityChildFragment pages.
        CommunityChildFragment fragment = (CommunityChildFragment) adapter.getItemFragment(cViewpager.getCurrentItem());
        fragment.onLoadmore(refreshLayout);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh works the same way: only the current page reloads, while the other pages
        // and the header rating are not refreshed here.
        if (adapter == null) {
            refreshLayout.finishRefresh();
            return;
        }
        CommunityChildFragment communityChildFragment = (CommunityChildFragment) adapter.getItemFragment(cViewpager.getCurrentItem());
        communityChildFragment.onRefresh(refreshLayout);
    }
}
