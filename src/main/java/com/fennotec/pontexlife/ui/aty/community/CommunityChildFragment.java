/*
 * Shows one community tab as a paged RecyclerView, with the tab type taken from the arguments set
 * by newInstance. initView prepares the lists and, for a logged-in owner, schedules the first
 * page. ChildTab fetches a page on a background thread and then, on the main thread, clears the
 * lists on page "1", appends posts, and either builds a type-specific adapter or notifies the
 * existing one. Pull-to-refresh, load-more and sticky CmBus events all lead back into ChildTab.
 * pageNum tracks the page last asked for, and size holds the page count that stops further
 * loading. Item clicks open post details, a web page or community screens, depending on type.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.CommunityBean;
import com.fennotec.pontexlife.model.community.ReturnBaseTabBean;
import com.fennotec.pontexlife.module.eventbus.CmBus;
import com.fennotec.pontexlife.module.intefce.OnAppbarExpandListener;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;
import com.fennotec.pontexlife.module.intefce.OnCommunityClickListener;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.adapter.community.CommunityBabaAdpter;
import com.fennotec.pontexlife.ui.adapter.community.CommunityBondBarterAdpter;
import com.fennotec.pontexlife.ui.adapter.community.Community_Neighbor_Interaction_Adpter;
import com.fennotec.pontexlife.ui.aty.base.TabBaseFragment;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityChildFragment extends TabBaseFragment {
    /**
     * Inflated once and reused across onCreateView calls, so the bound views and adapters survive
     * a view rebuild.
     */
    private View parentView;

    RecyclerView communtiyList;
    LinearLayout emptyView;
    String type;  //用来判断加载哪个list
    /**
     * Backing list for the adapters of types "2", "4", "5" and "6". The adapter holds this same
     * list, so appending to it and notifying refreshes the rows.
     */
    List<ReturnBaseTabBean.DataBean.PostListBean> mList;
    /**
     * Mixed rows for types "1" and "3"; for type "1" a CommunityBean header holding the flock
     * entries comes before the posts.
     */
    List<Object> mdata;
    private OnAppbarExpandListener expandListener;
    Community_Neighbor_Interaction_Adpter adpters;
    /**
     * Page last requested: reset to 1 by initView and onRefresh, and incremented just before each
     * load-more request.
     */
    private int pageNum;
    CommunityBondBarterAdpter barterAdpter;
    /**
     * Set only by onLoadmore, so the next response can finish the loading animation.
     */
    RefreshLayout refreshlayout;
    /**
     * Page count from the latest successful response that showed the list; onLoadmore compares it
     * with an adapter's item count to decide that nothing more is left.
     */
    int size;
    CommunityBondBarterAdpter adpter;
    CommunityBabaAdpter bbAdpter;
    int scrollY = 0;

    /**
     * The type is kept in the arguments so it survives fragment recreation; initView reads it back
     * with an empty default.
     */
    public static CommunityChildFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        CommunityChildFragment fragment = new CommunityChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //有的时候viewpager会每次切换左右都会重新加载数据，可以在这个位置加上条件加以控制
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.frg_communtiy_child, container, false);
        }
        //判断父布局是否为空
        ViewGroup parent = (ViewGroup) parentView.getParent();
        // A view that already has a parent cannot be added to another container, and the framework
        // throws if you try, so the cached view is detached from its old container first.
        if (parent != null) {
            //如果不为空，把自己从父布局中remove出来
            parent.removeView(parentView);
        }
        // Rebinds communtiyList and emptyView to the cached view on every call.
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.i("CommunityChildFragment", "onActivityCreated");
        // Runs after the view exists, so initView can use the bound RecyclerView.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check prevents a double registration, because onResume runs on every return while
        // unregister happens only in onDestroy; as the subscriber is sticky, the first
        // registration also delivers the latest sticky CmBus, if any.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!SystemUtils.isLogined()) return;
        if (!SystemUtils.isOwner()) return;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        pageNum = 1;
        // type is read before anything uses it, including the delayed first request and later
        // refresh events.
        type = getArguments().getString("type", "");
        // The lists are created before the login checks, so they exist even when no request is
        // ever made.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mdata == null) {
            mdata = new ArrayList<>();
        }

        // Users who are not logged in or not owners get no layout manager and no request, so the
        // list stays empty.
        if (!SystemUtils.isLogined()) return;
        if (!SystemUtils.isOwner()) return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置RecyclerView 布局
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        communtiyList.setLayoutManager(linearLayoutManager);
        communtiyList.setFocusableInTouchMode(false);
        // The first page is requested 100 ms later on the main thread, using pageNum, which is 1
        // at this point.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ChildTab(type, pageNum + "");

            }
        }, 100);

    }


    /**
     * 刷新
     */
    @Subscribe(sticky = true)
    public void refresh(CmBus cmBus) {
        // Any CmBus event reloads page 1 of the current tab, which clears the shown rows and
        // replaces them.
        LogUtils.i("收到的发布", "收到");
        ChildTab(type, "1");

    }


    /**
     * 请求数据
     *
     * @param flockId
     * @param pageNums
     */
    private void ChildTab(String flockId, String pageNums) {
        // flockId is the fragment's tab type in every call. Each call starts a new cached thread
        // pool for the request, and onPostExecute updates the views on the main thread.
        new AsyncTask<Void, Void, ReturnBaseTabBean>() {
            @Override
            protected ReturnBaseTabBean doInBackground(Void... params) {
                return CommunityService.ChideCmTab(flockId, pageNums);
            }

            @Override
            protected void onPostExecute(ReturnBaseTabBean result) {
                super.onPostExecute(result);
                // If onLoadmore has stored the layout, both spinners stop whatever the result.
                if (refreshlayout != null) {
                    refreshlayout.finishLoadMore();
                    refreshlayout.finishRefresh();
                }
                // If validateData rejects the result, or the response has no data, the list is
                // hidden and emptyView is shown.
                if (SystemUtils.validateData(result, getActivity()) && result.getData() != null) {
                    // Page "1" is a fresh load: both lists are emptied so the new rows replace the
                    // old ones rather than follow them.
                    if (pageNums.equals("1")) {
                        mdata.clear();
                        mList.clear();
                    }

                    // Type "1" passes even with no posts, because its header row of flocks is
                    // still shown; every other type needs a non-empty post list.
                    if (TextUtils.equals(flockId, "1") || Utils.isLiet(result.getData().getPostList())) {
                        communtiyList.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        size = result.getData().getPageCount();
                        if (flockId.equals("1") && result.getData().getPostList() != null) {

                            if (pageNums.equals("1")) {
                                // The header row wraps the server's flock entries, followed by the
                                // placeholder entries built below.
                                CommunityBean communityBean = new CommunityBean();
                                List<ReturnBaseTabBean.DataBean.TfFlockBean> list = new ArrayList<>();
                                if (Utils.isLiet(result.getData().getTfFlock())) {
                                    list.addAll(result.getData().getTfFlock());
                                    // Exactly three flocks get a fourth "more" entry with
                                    // flockUserCount "4", and every header then gets a "create"
                                    // entry with "3"; so three flocks give five entries, two give
                                    // three, and none give one.
                                    if (result.getData().getTfFlock().size() == 3) {
                                        ReturnBaseTabBean.DataBean.TfFlockBean tfFlockBean = new ReturnBaseTabBean.DataBean.TfFlockBean();
                                        tfFlockBean.setFname("更多精选社群");
                                        tfFlockBean.setFlockUserCount("4");
                                        list.add(tfFlockBean);
                                    }
                                }

                                ReturnBaseTabBean.DataBean.TfFlockBean tfFlockBean2 = new ReturnBaseTabBean.DataBean.TfFlockBean();
                                tfFlockBean2.setFname("创建社群");
                                tfFlockBean2.setFlockUserCount("3");
                                list.add(tfFlockBean2);


                                communityBean.setMdata(list);
                                mdata.add(communityBean);
                                if (Utils.isLiet(result.getData().getPostList())) {
                                    mdata.addAll(result.getData().getPostList());
                                    LogUtils.i("list地址", mdata.hashCode());
                                }
                                // Each page 1 builds a new adapter over the refilled mdata; only
                                // type "1" also receives the hot-community listener.
                                adpters = new Community_Neighbor_Interaction_Adpter(getActivity(), mdata);
                                adpters.setListener(OnLick());
                                adpters.setOnclickLister(ItemOnClickListenter());
                                communtiyList.setAdapter(adpters);

                            } else {
                                // Later pages append to the same mdata the adapter holds and then
                                // notify it.
                                mdata.addAll(result.getData().getPostList());
                                adpters.notifyDataSetChanged();
                            }
                            LogUtils.e("itemcontent", adpters.getItemCount());
                            LogUtils.i("mdata", mdata.size());
                        } else if (flockId.equals("2") && Utils.isLiet(result.getData().getPostList())) {

                            // Type "2" uses CommunityBabaAdpter over mList; it is replaced on page
                            // 1 and notified on later pages.
                            if (!TextUtils.equals(pageNums, "1")) {
                                mList.addAll(result.getData().getPostList());
                                bbAdpter.notifyDataSetChanged();
                            } else {
                                mList.addAll(result.getData().getPostList());
                                bbAdpter = new CommunityBabaAdpter(mList);
                                bbAdpter.setOnclickLister(ItemOnClickListenter());
                                communtiyList.setAdapter(bbAdpter);
                            }

                        } else if (flockId.equals("3") && Utils.isLiet(result.getData().getPostList())) {
                            // Type "3" shares mdata and the neighbour-interaction adapter with
                            // type "1", but it has no header row and no community listener.
                            if (!TextUtils.equals(pageNums, "1")) {
                                mdata.addAll(result.getData().getPostList());
                                adpters.notifyDataSetChanged();
                            } else {
                                mdata.addAll(result.getData().getPostList());
                                adpters = new Community_Neighbor_Interaction_Adpter(getActivity(), mdata);
                                adpters.setOnclickLister(ItemOnClickListenter());
                                communtiyList.setAdapter(adpters);
                            }
                        } else if (flockId.equals("4") && Utils.isLiet(result.getData().getPostList())) {
                            // Types "4", "5" and "6" share the barter adapter over mList, and each
                            // passes its own type to it through setType.
                            mList.addAll(result.getData().getPostList());
                            if (!TextUtils.equals(pageNums, "1")) {
                                barterAdpter.notifyDataSetChanged();
                            } else {
                                barterAdpter = new CommunityBondBarterAdpter(mList, getActivity());
                                communtiyList.setAdapter(barterAdpter);
                                barterAdpter.setType(flockId);
                                barterAdpter.setOnclickLister(ItemOnClickListenter());
                            }
                        } else if (flockId.equals("5") && Utils.isLiet(result.getData().getPostList())) {
                            mList.addAll(result.getData().getPostList());
                            if (!TextUtils.equals(pageNums, "1")) {
                                barterAdpter.notifyDataSetChanged();
                            } else {
                                barterAdpter = new CommunityBondBarterAdpter(mList, getActivity());
                                communtiyList.setAdapter(barterAdpter);
                                barterAdpter.setType(flockId);
                                barterAdpter.setOnclickLister(ItemOnClickListenter());
                            }
                        } else if (flockId.equals("6") && Utils.isLiet(result.getData().getPostList())) {
                            if (!TextUtils.equals(pageNums, "1")) {
                                mList.addAll(result.getData().getPostList());
                                barterAdpter.notifyDataSetChanged();
                            } else {
                                mList.addAll(result.getData().getPostList());
                                barterAdpter = new CommunityBondBarterAdpter(mList, getActivity());
                                communtiyList.setAdapter(barterAdpter);
                                barterAdpter.setType(flockId);
                                barterAdpter.setOnclickLister(ItemOnClickListenter());
                            }
                        }
                    } else {
                        // For a type other than "1", an empty post list hides the list; on page 1
                        // the lists were already cleared by this point.
                        communtiyList.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    communtiyList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 热门社群点击事件
     *
     * @return
     */
    private OnCommunityClickListener OnLick() {

        // Hot-community row clicks: an item click opens that flock's post list, passing its join
        // state and title.
        return new OnCommunityClickListener() {
            @Override
            public void onCommunityItemClick(int pos, String flockId, boolean isJoin, String title) {
                startActivity(new Intent(getActivity(), CommunityPostListAty.class)
                        .putExtra("flockId", flockId)
                        .putExtra("isJoin", isJoin)
                        .putExtra("title", title));
            }

            @Override
            public void onCommunityTypeClick(int type, String typeFlag, String flockId, String Bookname) {
                // typeFlag "0" opens the join request for the flock with Bookname as info, "3"
                // opens community creation and "4" the full community list; other flags do
                // nothing.
                if (typeFlag.equals("0")) {
                    startActivity(new Intent(getActivity(), ComApplyToJoinAty.class)
                            .putExtra("flockId", flockId)
                            .putExtra("info", Bookname));
                } else if (typeFlag.equals("3")) {
                    startActivity(new Intent(getActivity(), CreateCommunityAty.class));
                } else if (typeFlag.equals("4")) {
                    startActivity(new Intent(getActivity(), CommunityMoreAty.class));
                }
            }
        };
    }


    /**
     * 点击事件
     *
     * @return
     */
    private OnBaseItemOnClickListenter ItemOnClickListenter() {
        // The target screen is chosen from the fragment's type, not from the clicked row.
        return new OnBaseItemOnClickListenter() {

            @Override
            public void OnItemClick(View v, int pos, String postId) {
                // Types "2" and "5" open WebViewTempAty on a page template, with postsId set to
                // postId.
                if (type.equals("2")) {
                    startActivity(new Intent(getActivity(), WebViewTempAty.class)
                            .putExtra("tempUrl", "http://app.example:81/wap_web/wapweb/pages/portal/threePhase/template/community/bbtDetails.html?postsId=" + postId));
                } else if (type.equals("5")) {
                    startActivity(new Intent(getActivity(), WebViewTempAty.class)
                            .putExtra("tempUrl", "http://app.example:81/wap_web/wapweb/pages/portal/threePhase/template/community/communityNotice.html?postsId=" + postId));
                } else if (type.equals("6")) {
                    // Type "6" reads the row from barterAdpter to pass its flock name and ptype;
                    // postColumn becomes "1" when ptype is "1" and "6" otherwise.
                    ReturnBaseTabBean.DataBean.PostListBean tfPostsItem = (ReturnBaseTabBean.DataBean.PostListBean) barterAdpter.getItem(pos);
                    startActivity(new Intent(getActivity(), PostDetailsAty.class)
                            .putExtra("postId", postId)
                            .putExtra("title", tfPostsItem.getFlockName())
                            .putExtra("postColumn", TextUtils.equals(tfPostsItem.getPtype(), "1") ? "1" : "6")
                            .putExtra("ptype", tfPostsItem.getPtype()));
                } else {
                    // All other types open PostDetailsAty with the type itself as postColumn.
                    startActivity(new Intent(getActivity(), PostDetailsAty.class).putExtra("postId", postId).putExtra("postColumn", type));
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View getScrollableView() {
        // Exposes the RecyclerView as this tab's scrollable view.
        return communtiyList;
    }


    public void onRefresh(final RefreshLayout refreshlayout) {
        LogUtils.i("下拉加载?", "1111111");
        // After a 2000 ms delay, resets pageNum and reloads page 1; the refresh indicator is
        // finished as soon as the request starts, not when it returns.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("下拉加载?", "1111111");
                pageNum = 1;
                ChildTab(type, "1");
                refreshlayout.finishRefresh();
            }
        }, 2000);
    }


    public void onLoadmore(final RefreshLayout refreshlayout) {
        LogUtils.i("上拉加载?", "22222222222");
        // Stored before the checks so the coming response can call finishLoadMore.
        this.refreshlayout = refreshlayout;
        LogUtils.e("size", size);
        // For type "1" the header row is not a post, so one is subtracted: with size 20 and 21
        // rows, 20 <= 20 is true, so loading stops and the no-more toast is shown.
        if (adpters != null && size <= adpters.getItemCount() - (TextUtils.equals(type, "1") ? 1 : 0)) {
            LogUtils.e("adpters", adpters.getItemCount() - 1);
            NDToast.showToast("没有更多数据了");
            refreshlayout.finishLoadMore();
            return;
        } else if (adpter != null && size <= adpter.getItemCount()) {
            LogUtils.e("adpters", adpter.getItemCount());
            NDToast.showToast("没有更多数据了");
            refreshlayout.finishLoadMore();
            return;
        } else if (bbAdpter != null && size <= bbAdpter.getItemCount()) {
            LogUtils.e("adpters", bbAdpter.getItemCount());
            NDToast.showToast("没有更多数据了");
            refreshlayout.finishLoadMore();
            return;
        } else if (barterAdpter != null && size <= barterAdpter.getItemCount()) {
            LogUtils.e("adpters", barterAdpter.getItemCount());
            NDToast.showToast("没有更多数据了");
            refreshlayout.finishLoadMore();
            return;
        } else {
            // Otherwise the next page is requested 2000 ms later; pageNum is incremented only
            // then, so it names the page being fetched.
            refreshlayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("上拉加载?", "22222222222");
                    pageNum++;
                    ChildTab(type, pageNum + "");
                }
            }, 2000);

        }
    }


}
