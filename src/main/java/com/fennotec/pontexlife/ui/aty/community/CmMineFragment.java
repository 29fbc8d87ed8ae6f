/*
 * Shows a paged list of dynamic items for a user, where the type argument picks the item
 * implementation ("1" gives CmMineDynamicImp, anything else FoucsAnyImp) and is also sent to the
 * service. onResume and onRefresh load page 1, and onLoadmore asks for the next page, all through
 * dynamic, whose callback updates the shared mdata list, the adapter, isload and pageNum. Page 1
 * rebuilds the adapter over mdata, while later pages append to mdata and notify the existing
 * adapter. isload blocks further paging once a short or empty page arrives.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnDynamicBean;
import com.fennotec.pontexlife.module.service.CommunityMineService;
import com.fennotec.pontexlife.ui.adapter.BaseRecyleAdpter;
import com.fennotec.pontexlife.ui.aty.base.TabBaseFragment;
import com.fennotec.pontexlife.ui.widget.BaseDecoration;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class CmMineFragment extends TabBaseFragment {

    private static final String USERID = "userid";
    private static final String TYPE = "type";

    /**
     * Only the field matching type is created; onPostExecute chooses between them with the same
     * type test.
     */
    CmMineDynamicImp viewimp;
    FoucsAnyImp fousimp;
    RecyclerView baseRecycler;
    /**
     * Stays null until onRefresh or onLoadmore stores the layout passed to them.
     */
    RefreshLayout refreshlayout;

    private View parentView;
    private BaseRecyleAdpter adpter;
    private String userId;
    /**
     * Set when a page has fewer than 20 items or is empty; onLoadmore then stops requesting.
     */
    private boolean isload = false;
    private String type;

    public static CmMineFragment newInstance(String userid, String type) {
        Bundle args = new Bundle();
        args.putString(USERID, userid);
        args.putString(TYPE, type);
        CmMineFragment fragment = new CmMineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.base_recyclerview, container, false);
        }
        ViewGroup parent = (ViewGroup) parentView.getParent();
        if (parent != null) {
            parent.removeView(parentView);
        }
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Backing list that the adapter is given directly, so appends to it show up after
     * notifyDataSetChanged.
     */
    private List<ReturnDynamicBean.DataBean> mdata;

    /**
     * Starts no request; since onActivityCreated comes before onResume, type and the item
     * implementation are set before the first call to dynamic.
     */
    @Override
    protected void initView() {
        if (mdata == null) {
            mdata = new ArrayList<>();
        }
        userId = getArguments().getString(USERID);
        type = getArguments().getString(TYPE);
        if (TextUtils.equals(type, "1")) {
            viewimp = new CmMineDynamicImp();
        } else {
            fousimp = new FoucsAnyImp();
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        baseRecycler.setLayoutManager(manager);
        if (baseRecycler.getItemDecorationCount() == 0) {
            baseRecycler.addItemDecoration(new BaseDecoration(getActivity(), R.color.grey));
        }
    }

    /**
     * Last page requested, counting from 1; shared with the callbacks, which may step it back.
     */
    private int pageNum = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and reloads page 1, replacing mdata.
        pageNum = 1;
        dynamic(String.valueOf(pageNum), type, userId);
    }

    /**
     * The parameters shadow the fields, so the callback compares against the page this request
     * asked for, not the current field value.
     */
    private void dynamic(String pageNum, String type, String userId) {
        new AsyncTask<Void, Void, ReturnDynamicBean>() {
            @Override
            protected ReturnDynamicBean doInBackground(Void... params) {
                return CommunityMineService.Dynamic(pageNum, type, userId);
            }

            @Override
            protected void onPostExecute(ReturnDynamicBean bean) {
                super.onPostExecute(bean);
                if (mdata == null) {
                    mdata = new ArrayList<>();
                }
                // Both loading indicators are ended on every result, success or failure.
                if (refreshlayout != null) {
                    refreshlayout.finishLoadMore();
                    refreshlayout.finishRefresh();
                }
                if (SystemUtils.validateData(bean, getActivity())) {
                    if (Utils.isLiet(bean.getData())) {
                        // A full page is 20 items: a page of 20 leaves isload as it was, while a
                        // page of 13 sets it to true.
                        if (bean.getData().size() < 20) {
                            isload = true;
                        }
                        // Page 1 resets isload from its own size, so a short first page also
                        // counts as the last one.
                        if (TextUtils.equals(pageNum, "1")) {
                            // Assigned outright rather than only set, so a refresh that returns a
                            // full page allows paging again after an earlier end.
                            isload = bean.getData().size() < 20;
                            mdata.clear();
                            mdata.addAll(bean.getData());
                            if (TextUtils.equals(type, "1")) {
                                // A new adapter is built on each page-1 result; later pages rely
                                // on this adapter already existing.
                                adpter = new BaseRecyleAdpter(viewimp, mdata);
                                baseRecycler.setAdapter(adpter);
                            } else {
                                adpter = new BaseRecyleAdpter(fousimp, mdata);
                                baseRecycler.setAdapter(adpter);
                            }
                        } else {
                            // Items are appended in arrival order, so a page that arrives twice is
                            // added twice.
                            mdata.addAll(bean.getData());
                            adpter.notifyDataSetChanged();
                        }

                    } else {
                        // An empty page marks the end of the data. An empty page 1 replaces
                        // mdata with one item whose only field set is type "000x1".
                        isload = true;
                        if (TextUtils.equals(pageNum, "1")) {
                            mdata.clear();
                            if (TextUtils.equals(type, "1")) {
                                ReturnDynamicBean.DataBean bean1 = new ReturnDynamicBean.DataBean();
                                bean1.setType("000x1");
                                mdata.add(bean1);
                                adpter = new BaseRecyleAdpter(viewimp, mdata);
                                baseRecycler.setAdapter(adpter);
                            } else {
                                ReturnDynamicBean.DataBean bean1 = new ReturnDynamicBean.DataBean();
                                bean1.setType("000x1");
                                mdata.add(bean1);
                                adpter = new BaseRecyleAdpter(fousimp, mdata);
                                baseRecycler.setAdapter(adpter);
                            }
                        }
                    }
                } else {
                    // A failed validation on page 1 replaces mdata with the same single item. On
                    // later pages nothing changes and pageNum is stepped back.
                    if (TextUtils.equals(pageNum, "1")) {
                        mdata.clear();
                        if (TextUtils.equals(type, "1")) {
                            ReturnDynamicBean.DataBean bean1 = new ReturnDynamicBean.DataBean();
                            bean1.setType("000x1");
                            mdata.add(bean1);
                            adpter = new BaseRecyleAdpter(viewimp, mdata);
                            baseRecycler.setAdapter(adpter);
                        } else {
                            ReturnDynamicBean.DataBean bean1 = new ReturnDynamicBean.DataBean();
                            bean1.setType("000x1");
                            mdata.add(bean1);
                            adpter = new BaseRecyleAdpter(fousimp, mdata);
                            baseRecycler.setAdapter(adpter);
                        }
                    } else if (String.valueOf(CmMineFragment.this.pageNum).equals(pageNum)) {
                        CmMineFragment.this.pageNum--;
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public View getScrollableView() {
        return baseRecycler;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Waits 2 seconds, then resets to page 1 and reloads; finishRefresh is called right after the
     * request starts, and again when the result arrives.
     */
    public void onRefresh(final RefreshLayout refreshlayout) {
        LogUtils.i("下拉加载?", "1111111");
        this.refreshlayout = refreshlayout;
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("下拉加载?", "1111111");
                pageNum = 1;
                dynamic(String.valueOf(pageNum), type, userId);
                refreshlayout.finishRefresh();
            }
        }, 2000);
    }

    public void onLoadmore(final RefreshLayout refreshlayout) {
        LogUtils.i("上拉加载?", "22222222222");
        this.refreshlayout = refreshlayout;
        // Once the end is known, loading stops at once and a toast is shown without any request.
        if (isload) {
            refreshlayout.finishLoadMore();
            NDToast.showToast("没有更多数据啦");
            return;
        }
        // Waits 1 second before asking for the next page.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageNum advances before the request and is stepped back if the request fails.
                pageNum++;
                dynamic(String.valueOf(pageNum), type, userId);
            }
        }, 1000);
    }
}
