/*
 * Shows a vertical list of dynamic items for the user id passed in its arguments, loaded once from
 * CommunityMineService with page "1" and type "2". onCreateView inflates the layout only once,
 * reuses it and binds baseRecycler through ButterKnife. onActivityCreated then runs initView,
 * which sets up the layout manager, the divider and the item implementation before starting the
 * background request. When the result validates and carries data, onPostExecute installs a new
 * BaseRecyleAdpter over it.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.fennotec.pontexlife.utils.SystemUtils;

public class CmMineFocusFragment extends TabBaseFragment {

    /**
     * Bundle key that newInstance writes and initView reads back.
     */
    private static final String USERID = "userid";

    /**
     * Item implementation handed to BaseRecyleAdpter; created only when still null, so a repeated
     * initView keeps the same instance.
     */
    FoucsAnyImp viewimp;
    RecyclerView baseRecycler;

    private View parentView;
    private BaseRecyleAdpter adpter;
    private String userId;

    /**
     * Puts the user id into the fragment arguments, which the framework keeps when it recreates
     * the fragment.
     */
    public static CmMineFocusFragment newInstance(String userid) {
        Bundle args = new Bundle();
        args.putString(USERID, userid);
        CmMineFocusFragment fragment = new CmMineFocusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field, so later calls return the same tree instead of
        // inflating a new one.
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.base_recyclerview, container, false);
        }
        // A reused view may still be attached to its old container, and adding a view that has a
        // parent throws IllegalStateException.
        ViewGroup parent = (ViewGroup) parentView.getParent();
        if (parent != null) {
            parent.removeView(parentView);
        }
        // Fills baseRecycler, which initView needs, so binding must happen before
        // onActivityCreated.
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

    @Override
    protected void initView() {
        // Requires creation through newInstance, because getArguments() is null otherwise.
        userId = getArguments().getString(USERID);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        baseRecycler.setLayoutManager(manager);
        // The RecyclerView is reused across view recreations, so this check stops a second divider
        // from being stacked on it.
        if (baseRecycler.getItemDecorationCount() == 0) {
            baseRecycler.addItemDecoration(new BaseDecoration(getActivity(), R.color.grey));
        }
        if (viewimp == null) {
            viewimp = new FoucsAnyImp();
        }
        dynamic("1", "2", userId);
    }


    private void dynamic(String pageNum, String type, String userId) {
        new AsyncTask<Void, Void, ReturnDynamicBean>() {
            @Override
            protected ReturnDynamicBean doInBackground(Void... params) {
                // Runs on a background thread; only onPostExecute touches views.
                return CommunityMineService.Dynamic(pageNum, type, userId);
            }

            @Override
            protected void onPostExecute(ReturnDynamicBean bean) {
                super.onPostExecute(bean);
                // On a failed check or null data, the previous adapter, if any, stays in place.
                if (SystemUtils.validateData(bean, getActivity())) {
                    if (bean.getData() != null) {
                        adpter = new BaseRecyleAdpter(viewimp, bean.getData());
                        baseRecycler.setAdapter(adpter);
                    }
                }
            }
        }.execute();
    }

    /**
     * Hands the list to the tab base class as this tab's scrollable view.
     */
    @Override
    public View getScrollableView() {
        return baseRecycler;
    }

}
