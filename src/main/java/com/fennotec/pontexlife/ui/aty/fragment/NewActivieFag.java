/*
 * Switches a frame between an HdFragment and a VoteFragment when one of two header labels is
 * tapped, and restyles the labels so the active one gets the highlighted look. Each switch also
 * writes a flag, "0" or "3", through NDSharedPref.SaveHdorJC, and the flag goes back to "0" when
 * the view or the fragment is destroyed. The root view is inflated once and reused by later
 * onCreateView calls. Two other buttons toggle which of two layouts is visible, and a helper can
 * also swap children by detaching and attaching them.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.newactiviesfragment.HdFragment;
import com.fennotec.pontexlife.ui.aty.newactiviesfragment.JCFragment;
import com.fennotec.pontexlife.ui.aty.newactiviesfragment.VoteFragment;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.TextDrad.CategoryTabStrip;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.ArrayList;
import java.util.List;

public class NewActivieFag extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.fragments_ch)
    FrameLayout fragment;
    private Activity mcontent;
    private View parentView;
    private View view; // 缓存Fragment view
    private BaseFragment currentFragment; // 记录当前Fragment
    /**
     * Static, so the manager last assigned in ChangeFragment is shared by every instance of this
     * class.
     */
    private static FragmentManager fragmentManager; // Fragment管理器
    /**
     * Filled in initView and walked by detachFragments, which skips null entries.
     */
    private List<Fragment> fragments;
    private MyPagerAdapter adapter;
    @BindView(R.id.singup)
    TextView singup;
    @BindView(R.id.wonderful)
    TextView wonderful;
    @BindView(R.id.categor_tab)
    CategoryTabStrip categorTab;
    @BindView(R.id.acrivies_viewpagr)
    ViewPager acriviesViewpagr;
    @BindView(R.id.enrolllayout)
    RelativeLayout enrolllayout;
    @BindView(R.id.wonderfullayout)
    RelativeLayout wonderfullayout;
    @BindView(R.id.getenroll)
    RelativeLayout getenroll;
    @BindView(R.id.notenroll)
    RelativeLayout notenroll;
    @BindView(R.id.getwonderful)
    RelativeLayout getwonderful;
    @BindView(R.id.notwonderful)
    RelativeLayout notwonderful;
    @BindView(R.id.andminview)
    View andminview;
    @BindView(R.id.activitytitle)
    RelativeLayout activitytitle;
    @BindView(R.id.hd)
    LinearLayout hd;

    private HdFragment hdFragment;
    private JCFragment jcFragment;
    private VoteFragment voteFragment;
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Kept so that getactivity can return the host activity.
        mcontent = context;
    }
    /**
     * onCreateView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only on the first call; later calls return the same tree with its
        // state and rebind the fields to it.
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.frg_newshop, container,false);
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) parentView.getParent();
        if (parent != null) {
            parent.removeView(parentView);
        }
        ButterKnife.bind(this, parentView);
        LogUtils.i("NewActivi","onCreateView");
        return parentView;
    }

    /**
     * onActivityCreated
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initView needs the fields bound in onCreateView, so it runs here after the view exists;
        // the two other hooks are empty.
        super.onActivityCreated(savedInstanceState);
        findViewById();
        initListener();
        initView();
        LogUtils.i("NewActivi","onActivityCreated");
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        fragments= new ArrayList<>();
        fragments.add(hdFragment);
        fragments.add(voteFragment);
        singup.setBackgroundResource(R.drawable.text_dra);
        singup.setTextColor(getResources().getColor(R.color.base_color));
        wonderful.setTextColor(getResources().getColor(R.color.white));
        wonderful.setBackgroundResource(R.color.base_color);
        // New child instances are made on every call and HdFragment is shown first;
        // commitAllowingStateLoss avoids an exception when the state has already been saved.
        hdFragment=new HdFragment();
        jcFragment=new JCFragment();
        voteFragment = new VoteFragment();
        // The starting state shows wonderfullayout and hides enrolllayout, the same as the
        // notwonderful branch in onClick.
        enrolllayout.setVisibility(View.GONE);
        wonderfullayout.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction().replace(R.id.fragments_ch,hdFragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag is reset both here and in onDestroy, so leaving the screen restores "0".
        NDSharedPref.SaveHdorJC("0");
        LogUtils.i("NewActivi","onDestroyView");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        NDToast.showToast(i);
    }
    /**
     * The two labels replace the child fragment and swap styles: the active label gets the
     * drawable background with base_color text, and the other gets a base_color background with
     * white text. The two buttons only swap layout visibility and set the flag; they leave the
     * child unchanged.
     */
    @OnClick({ R.id.notenroll,  R.id.notwonderful,R.id.singup, R.id.wonderful})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.singup:
                getChildFragmentManager().beginTransaction().replace(R.id.fragments_ch,hdFragment).commitAllowingStateLoss();
                NDSharedPref.SaveHdorJC("0");
                singup.setBackgroundResource(R.drawable.text_dra);
                singup.setTextColor(getResources().getColor(R.color.base_color));
                wonderful.setTextColor(getResources().getColor(R.color.white));
                wonderful.setBackgroundResource(R.color.base_color);
                break;
            case R.id.wonderful:
                NDSharedPref.SaveHdorJC("3");
                getChildFragmentManager().beginTransaction().replace(R.id.fragments_ch,voteFragment).commitAllowingStateLoss();
                singup.setBackgroundResource(R.color.base_color);
                singup.setTextColor(getResources().getColor(R.color.white));
                wonderful.setTextColor(getResources().getColor(R.color.base_color));
                wonderful.setBackgroundResource(R.drawable.text_dra);
                break;
            case R.id.notenroll:
                wonderfullayout.setVisibility(View.GONE);
                enrolllayout.setVisibility(View.VISIBLE);
                NDSharedPref.SaveHdorJC("3");
                break;
            case R.id.notwonderful:
                NDSharedPref.SaveHdorJC("0");
                enrolllayout.setVisibility(View.GONE);
                wonderfullayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NDSharedPref.SaveHdorJC("0");
        LogUtils.i("NewActivi","onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("NewActivi","onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("NewActivi","onPause");
    }

    /**
     * Records the fragment as current, detaches every listed child, then adds the fragment on
     * first use or reattaches it, all in one fading transaction; a commit exception is printed
     * only in debug builds.
     */
    private void ChangeFragment(BaseFragment fragment) {
        setCurrentFragment(fragment);
        fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        detachFragments(transaction);
        if (!fragment.isAdded()) { // 先判断是否被add过
            transaction.add(R.id.fragments_ch, fragment).attach(fragment);
        } else {
            transaction.attach(fragment);
        }
        transaction
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * detachFragments
     */
    public void detachFragments(FragmentTransaction transaction) {
        // Each detach has its own try, so one failing entry does not stop the remaining ones from
        // being detached.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) != null) {
                try {
                    transaction.detach(fragments.get(i));
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * setCurrentFragment
     */
    public void setCurrentFragment(BaseFragment currentFragment) {
        this.currentFragment = currentFragment;
    }
    public Activity getactivity(){
        return mcontent;
    }
    private void setIsHdorJc(){


    }
    /**
     * Titles and fragments are paired by index, and the count comes from the titles, so both lists
     * must stay the same length; this adapter makes its own child instances, separate from the
     * fields above.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private final List<String> catalogs = new ArrayList<>();
        private final List<Fragment> fragments = new ArrayList<>();
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            catalogs.add("活动报名");
            catalogs.add("投票");
            fragments.add(new HdFragment());
            fragments.add(new VoteFragment());
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return catalogs.get(position);
        }
        @Override
        public int getCount() {
            return catalogs.size();
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
