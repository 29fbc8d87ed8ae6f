/*
 * Hosts a tabbed pager of child fragments whose set depends on SystemUtils.isMingYuanData(): two
 * pages (活动, 投票) when it is true, and three (特价, 活动, 投票) otherwise. onCreateView inflates or
 * reuses one cached view and binds the fields. onActivityCreated then builds the pages and the
 * adapter. A sticky StewardBus event received through EventBus selects a page by index. The
 * fragment registers on resume and unregisters only on destroy, so it stays subscribed while
 * paused.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.eventbus.StewardBus;
import com.fennotec.pontexlife.ui.adapter.BasePagerAdapter;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.newactiviesfragment.AllActivityFragment;
import com.fennotec.pontexlife.ui.aty.newactiviesfragment.VoteFragment;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntegrationFragment extends BaseFragment {
    /**
     * 判断是否切换房间
     */
    private boolean isChangeHouse;

    //frg模块列表
    private List<Fragment> mfrg;
    //分类标题
    private List<String> mtitle;

    ViewPager pagerIntegration;
    TabLayout tabIntegration;
    /**
     * Inflated once and reused, so re-creating the fragment's view hands back the same view tree.
     */
    View view;

    private BasePagerAdapter adapter = null;

    //初始化视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.frg_integration, container,
                    false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        // A view can have only one parent; returning the cached view while it is still attached to
        // the old container would make the new container's addView throw.
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call so that pagerIntegration and tabIntegration point into the
        // returned view before initView uses them.
        ButterKnife.bind(this, view);
        return view;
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
        //区分特殊版和标准版
        if (SystemUtils.isMingYuanData()) {
            // mfrg and mtitle are filled in step, so index i of each describes the same page.
            mfrg = new ArrayList<>();
            mtitle = new ArrayList<>();
            mfrg.add(new AllActivityFragment());
            mfrg.add(new VoteFragment());
            mtitle.add("活动");
            mtitle.add("投票");
        } else {
            mfrg = new ArrayList<>();
            mtitle = new ArrayList<>();
            mfrg.add(new New2ShopFrg());
            mfrg.add(new AllActivityFragment());
            mfrg.add(new VoteFragment());
            mtitle.add("特价");
            mtitle.add("活动");
            mtitle.add("投票");
        }

        // Each branch builds a new adapter from the lists just created; the only difference is
        // that a set isChangeHouse flag is cleared in the branch where an adapter already existed.
        if (adapter == null) {
            adapter = new BasePagerAdapter(this.getChildFragmentManager(),
                    mfrg, mtitle);
        } else {
            if (isChangeHouse) {
                isChangeHouse = false;
                adapter = new BasePagerAdapter(this.getChildFragmentManager(),
                        mfrg, mtitle);

            } else {
                adapter = new BasePagerAdapter(this.getChildFragmentManager(),
                        mfrg, mtitle);
            }

        }

        pagerIntegration.setAdapter(adapter);
        tabIntegration.setupWithViewPager(pagerIntegration);
        pagerIntegration.setCurrentItem(0);

        // Deferred to the tab view's message queue so it runs after setupWithViewPager has created
        // the tabs and this method has returned.
        tabIntegration.post(new Runnable() {
            @Override
            public void run() {
                UiUtils.reflex(tabIntegration);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, and onResume runs on every
        // return to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sticky: on registration, the latest StewardBus already posted is delivered at once. Example:
     * position 1 selects 活动 in the three-page set but 投票 in the two-page set; ViewPager clamps an
     * index past the end to the last page.
     */
    @Subscribe(sticky = true)
    public void setPosition(final StewardBus bus) {
        LogUtils.i("接受到的下标", bus.getPosition());
        // The page change is delayed by 16 ms on a Handler bound to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pagerIntegration.setCurrentItem(bus.getPosition());
            }
        }, 16);
    }

    public boolean isChangeHouse() {
        return isChangeHouse;
    }

    public void setChangeHouse(boolean changeHouse) {
        isChangeHouse = changeHouse;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Paired with the register in onResume; only here does the subscription end.
        EventBus.getDefault().unregister(this);
    }


}
