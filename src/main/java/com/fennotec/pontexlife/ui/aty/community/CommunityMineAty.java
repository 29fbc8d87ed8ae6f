/*
 * Shows a community profile for the user given by the "userid" extra, or for the app owner when
 * the extra is absent. Throughout, userId is compared with the owner's id: an own profile gets an
 * edit button, a rank area, label editing, a second "关注" page and a tappable follower line, while
 * another user's profile turns the header text into a follow toggle. On each resume, cm_mine
 * fetches the profile off the main thread and fills counts, name, avatar, groups and labels.
 * ScrollableLayout and SmartRefreshLayout work together: refresh is enabled only at the top and
 * load-more only at the bottom, and both are forwarded to the current page's CmMineFragment.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.ReturnCmMineBean;
import com.fennotec.pontexlife.module.intefce.OnCommunityClickListener;
import com.fennotec.pontexlife.module.service.CommunityMineService;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.base.TabBaseFragment;
import com.fennotec.pontexlife.ui.aty.mine.MyinfoAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.PoneHorizontalScrollView;
import com.fennotec.pontexlife.ui.widget.scrolltab.ScrollableHelper;
import com.fennotec.pontexlife.ui.widget.scrolltab.ScrollableLayout;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 社区我得界面
 */

public class CommunityMineAty extends NewBaseAty implements OnRefreshLoadMoreListener {
    //动态、留言、我的发布、收藏、勋章墙、关注
    ScrollableLayout scrolllayout;
    CircleImageView cMinePic;
    LinearLayout cmMessageLayout;
    TextView followers;
    LinearLayout cmReleaseLayout;
    LinearLayout collectionLayout;
    LinearLayout cmMineMeda;
    TextView cMName;
    RelativeLayout topLayout;
    TextView cmminEdit;
    TextView cmLevel;
    TextView cmRank;
    LinearLayout communityLayout;
    PoneHorizontalScrollView communityView;
    TagContainerLayout cmTag;
    TabLayout cmineTab;
    TextView cmRelease;
    TextView cmCollection;
    TextView cmMessageBoard;
    TextView cmMedal;
    RelativeLayout cmrankLayput;
    ViewPager cmminePager;
    TextView joinCm;
    SmartRefreshLayout refreshLayout;
    ImageView btnRight;
    ImageView btnLaft;
    /**
     * Set in initView before any other use; every owner check in this class compares it with
     * NDSharedPref.getOwnerid().
     */
    private String userId;
    /**
     * Kept so that onRefresh and onLoadMore can reach the fragment on the current page.
     */
    CmPagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_cmmine);
        // The view fields are filled here, and initView uses them right away.
        ButterKnife.bind(this);
        initView();
    }


    /**
     * The fetch runs on every resume, so returning from the screens started here shows fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String mid="";
        // The second argument is "0" on an own profile and the owner id otherwise. For example,
        // owner "42" viewing user "7" calls cm_mine("7","42"), while viewing themselves calls
        // cm_mine("42","0").
        if (TextUtils.equals(userId, NDSharedPref.getOwnerid())) {
            mid="0";
        }else {
            mid=NDSharedPref.getOwnerid();
        }
        cm_mine(userId,mid);
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more starts off; the scroll listener turns it on only when the layout reports it is
        // at the bottom.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // This one listener covers both refresh and load-more, both handled by this activity.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        userId = getIntent().getStringExtra("userid");
        // A missing or empty extra falls back to the owner, so this screen opened without extras
        // shows the owner's own profile.
        userId = TextUtils.isEmpty(userId) ? NDSharedPref.getOwnerid() : userId;
        // For other users the header text starts empty and hidden; cm_mine later fills it with the
        // follow state and shows it.
        cmminEdit.setText(TextUtils.equals(userId, NDSharedPref.getOwnerid()) ? "编辑 >" : "");
        cmminEdit.setVisibility(TextUtils.equals(userId, NDSharedPref.getOwnerid()) ? View.VISIBLE : View.GONE);
        cmrankLayput.setVisibility(TextUtils.equals(userId, NDSharedPref.getOwnerid()) ? View.VISIBLE : View.GONE);
        cmTag.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Labels open the label editor only on the owner's own profile.
                if (!TextUtils.equals(userId, NDSharedPref.getOwnerid())) {
                    return;
                }
                startActivity(new Intent(CommunityMineAty.this, PersonalitylabelAty.class));
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        List<String> titles = new ArrayList<>();
        final List<TabBaseFragment> mfragment = new ArrayList<>();
        // An own profile gets two pages, a user's "1" and "2" pages, and another user's profile
        // gets only page "1". Titles and fragments are added in the same order, so a tab position
        // indexes both lists.
        if (TextUtils.equals(userId, NDSharedPref.getOwnerid())) {
            titles.add("动态");
            titles.add("关注");
            CmMineFragment cmMineFragment=new CmMineFragment();
            mfragment.add(cmMineFragment.newInstance(userId,"1"));
            CmMineFragment cmMineFragment2=new CmMineFragment();
            mfragment.add(cmMineFragment2.newInstance(userId,"2"));
        } else {
            titles.add("动态");
            CmMineFragment cmMineFragment=new CmMineFragment();
            mfragment.add(cmMineFragment.newInstance(userId,"1"));
        }

        // The first page is registered as the scroll target up front, because onTabSelected fires
        // only on a change. The cast fails at runtime if a page does not implement
        // ScrollableContainer.
        scrolllayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mfragment.get(0));
        adapter = new CmPagerAdapter(getSupportFragmentManager(), mfragment, titles);
        cmminePager.setAdapter(adapter);
        cmineTab.setupWithViewPager(cmminePager);

        //通过反射取得每个 tab 的整个视图并设置点击事件
        for (int i = 0; i < cmineTab.getTabCount(); i++) {
            TabLayout.Tab tab = cmineTab.getTabAt(i);
            if (tab == null) {
                // Returning here also skips registering the tab-selected and scroll listeners
                // below.
                return;
            }
            Class c = tab.getClass();
            try {
                Field field = c.getDeclaredField("mView");
                if (field != null) {
                    field.setAccessible(true);
                    View view = (View) field.get(tab);
                    if (view != null) {
                        // The tab index is stored on the view, but a click on any tab calls
                        // scrolllayout.smoothScrollTo().
                        view.setTag(i);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int tablayout = (int) v.getTag();
                                scrolllayout.smoothScrollTo();
                            }
                        });
                    }
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
        cmineTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position maps straight into mfragment because both follow the order set
                // above.
                scrolllayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mfragment.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        scrolllayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // maxY - currentY == maxY holds only when currentY is 0. With maxY 300, currentY 0
                // enables refresh, but currentY 50 gives 250 and disables it.
                if(scrolllayout.isTop() && maxY - currentY == maxY){
                    refreshLayout.setEnableRefresh(true);
                }else
                    refreshLayout.setEnableRefresh(false);
                LogUtils.i("layout",scrolllayout.isBottom());
                // This is re-evaluated on every scroll event, so load-more is possible only while
                // the layout is at its bottom.
                refreshLayout.setEnableLoadMore(scrolllayout.isBottom());
            }
        });
    }

    /**
     * Handles item clicks in the horizontal group strip. Only on the owner's own profile does it
     * open the group's post list, passing flockId, isJoin and title as extras.
     */
    private OnCommunityClickListener OnLick() {
        return new OnCommunityClickListener() {
            @Override
            public void onCommunityItemClick(int index, String flockId, boolean isJoin, String title) {
                if (!TextUtils.equals(userId, NDSharedPref.getOwnerid())) {
                    return;
                }
                startActivity(new Intent(CommunityMineAty.this, CommunityPostListAty.class).
                        putExtra("flockId", flockId).putExtra("isJoin", isJoin).putExtra("title", title));
            }

            @Override
            public void onCommunityTypeClick(int index, String type, String type1, String type2) {

            }
        };

    }

    /**
     * Dispatches header clicks by view id; most of them open a sub-screen for the viewed userId.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_laft:
                finish();
                break;
            case R.id.cm_message_layout:
                startActivity(new Intent(CommunityMineAty.this, LeaveMessageAty.class).putExtra("userId", userId));
                break;
            case R.id.cm_release_layout:
                startActivity(new Intent(CommunityMineAty.this, CmMyReleaseAty.class).putExtra("userId", userId));
                break;
            case R.id.collection_layout:
                startActivity(new Intent(CommunityMineAty.this, CmMyCollectionAty.class).putExtra("userId", userId));
                break;
            case R.id.cm_mine_meda:
                startActivity(new Intent(CommunityMineAty.this, CmMedalListAty.class).putExtra("userId", userId));
                break;
            case R.id.cmmin_edit:
                // Is becomes "2" when the label currently reads "已关注" and "1" otherwise, and it is
                // only used for other users' profiles.
                String  Is="";
                if (TextUtils.equals(userId, NDSharedPref.getOwnerid())) {
                    startActivity(new Intent(this, MyinfoAty.class));
                    return;
                }else {
                    Is= TextUtils.equals(cmminEdit.getText().toString(),"已关注")?"2":"1";
                }
                // The label is flipped right after the request is sent, before any reply. For
                // example, "已关注" sends type "2" and shows "关注"; Cannl restores the label if the
                // request fails.
                Cannl(userId,Is);
                cmminEdit.setText(TextUtils.equals(cmminEdit.getText().toString(),"已关注")?"关注":"已关注");

                break;
            case R.id.cmrank_layput:
                startActivity(new Intent(this, CmMedaRankAty.class));
                break;
            case R.id.followers:
                // The follower line opens the fans and follows list only on the owner's own
                // profile.
                if (!TextUtils.equals(userId, NDSharedPref.getOwnerid())) {
                    return;
                }
                startActivity(new Intent(this, FansAndFousAty.class));
                break;
        }
    }



    /**
     * Each call starts a new cached thread pool; the service call runs there and the result is
     * applied on the main thread. A response rejected by SystemUtils.validateData, or one with
     * null data, leaves the screen unchanged.
     */
    private void cm_mine(final String userId, final String Mid) {

        new AsyncTask<Void, Void, ReturnCmMineBean>() {

            @Override
            protected ReturnCmMineBean doInBackground(Void... voids) {
                return CommunityMineService.Cm_Mine(userId, Mid);
            }

            @Override
            protected void onPostExecute(ReturnCmMineBean messageBean) {
                super.onPostExecute(messageBean);
                if (SystemUtils.validateData(messageBean, CommunityMineAty.this)) {
                    if (messageBean.getData()!=null) {
                        // The owner, or an empty follow flag, gets the edit label; otherwise a
                        // flag of "1" shows "已关注" and any other value shows "关注".
                        if (TextUtils.equals(userId, NDSharedPref.getOwnerid())||TextUtils.isEmpty(messageBean.getData().getYesOrNoFocus())) {
                            cmminEdit.setText("编辑 >");
                        } else {
                            cmminEdit.setText(TextUtils.equals("1",messageBean.getData().getYesOrNoFocus()) ? "已关注" : "关注");
                        }
                        cmminEdit.setVisibility(View.VISIBLE);
                        cmRelease.setText(messageBean.getData().getReleaseNum());
                        cmCollection.setText(messageBean.getData().getCollectionNum());
                        cmMedal.setText(messageBean.getData().getMedalNum());
                        cmMessageBoard.setText(messageBean.getData().getMessageNum());
                        String grade = "等级:  " + messageBean.getData().getGrade();
                        String ranking = "排名:  " + messageBean.getData().getRanking();
                        cmLevel.setText(grade);
                        cmRank.setText(ranking);
                        String fansNum = messageBean.getData().getFansNum();
                        String attentionNum = messageBean.getData().getAttentionNum();
                        followers.setText("粉丝  "+fansNum+" | 关注  "+attentionNum);

                        // The group strip is filled only when Utils.isLiet accepts the list;
                        // otherwise the strip keeps its previous content.
                        if (Utils.isLiet(messageBean.getData().getMapTfFlock())) {
                             communityView.setLayout(communityLayout, messageBean.getData().getMapTfFlock(), OnLick());
                        }
                        if (Utils.isBean(messageBean.getData().getUserMap())) {
                             cMName.setText(messageBean.getData().getUserMap().getNickName());
                            String pic = messageBean.getData().getUserMap().getImage();
                            // An empty name or "0" shows the default head image. Otherwise the
                            // image name is used both as the folder and as the .jpg file stem in
                            // the URL.
                            if ((TextUtils.isEmpty(pic)) || (TextUtils.equals(pic, "0"))) {
                                 cMinePic.setImageResource(R.drawable.default_head1);
                            } else {
                                String uri = "http://images.example:81/wap_web/AttchMap/" + pic + "/" + pic + ".jpg";
                                ImageLoader.getInstance().displayImage(uri, cMinePic);
                            }
                        }

                        List<String> liet = new ArrayList<>();
                        if (Utils.isLiet(messageBean.getData().getListLable())) {
                            for (int i = 0; i < messageBean.getData().getListLable().size(); i++) {
                                // Only labels of type "1" are kept. The i < 10 test limits the
                                // list position, not the count, so 15 labels whose first ten are
                                // all type "2" yield none.
                                if (TextUtils.equals(messageBean.getData().getListLable().get(i).getLabelType(), "1")) {
                                    if (i < 10) {
                                        liet.add(messageBean.getData().getListLable().get(i).getLabel());
                                    }
                                }
                            }
                            // On the owner's own profile a placeholder tag is shown when no labels
                            // are kept; tapping it opens the label editor. Another user with no
                            // labels gets an empty tag row.
                            if (liet.size() == 0 && TextUtils.equals(userId, NDSharedPref.getOwnerid())) {
                                liet.add("创建个性标签");
                            }
                        } else {
                            if (TextUtils.equals(userId, NDSharedPref.getOwnerid())) {
                                liet.add("创建个性标签");
                            }
                        }
                        // The old tags are cleared first so that a reload on resume does not add
                        // to them.
                        cmTag.removeAllTags();
                        LogUtils.i("cmTag", liet.toString());
                        cmTag.setTags(liet);

                    }

                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * Sends a follow ("1") or unfollow ("2") request for the viewed user.
     */
    private void Cannl(final String userId, final String type) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityMineService.CAANL_(userId,type);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean messageBean) {
                super.onPostExecute(messageBean);
                if (SystemUtils.validateData(messageBean, CommunityMineAty.this)) {
                    // On success the label, already flipped by onViewClicked, stays as it is for
                    // either type.
                    if(type.equals("1")){
                        return;
                    }
                }else {
                    // On failure the label is restored: a failed unfollow ("2") shows "已关注" again,
                    // and a failed follow shows "关注".
                    cmminEdit.setText(TextUtils.equals(type,"2") ? "已关注" : "关注");
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Serves the pre-built pages by position, using the same index-aligned lists as the tabs.
     */
    public class CmPagerAdapter extends FragmentPagerAdapter {
        private BaseFragment currentFragment;
        private List<TabBaseFragment> fragments;
        private List<String> titles;

        public CmPagerAdapter(FragmentManager fm, List<TabBaseFragment> f, List<String> t) {
            super(fm);
            fragments = f;
            titles = t;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

    }

    /**
     * The cast relies on every page being a CmMineFragment, which initView ensures. The refresh
     * layout is passed along so the page can finish the loading state itself.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((CmMineFragment) adapter.getItem(cmminePager.getCurrentItem())).onLoadmore(refreshLayout);
    }

    /**
     * Refresh goes only to the page currently shown; other pages keep their data.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((CmMineFragment) adapter.getItem(cmminePager.getCurrentItem())).onRefresh(refreshLayout);
    }
}
