/*
 * Builds a tab bar over a ViewPager of activity pages. initView turns the parallel arrays
 * Constant.ALL_ACTIVIES and Constant.ALL_TEXT into icon-and-text entries and takes the page
 * fragments from UIConfig. setIsHdorJc hands both lists to a PagerAdapterr on the child fragment
 * manager and links the tabs to the pager, and setIons then gives each tab a custom view.
 * onDestroyView empties both lists and the tabs, and the next onActivityCreated rebuilds them.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.activity.NewActivityBean;
import com.fennotec.pontexlife.ui.UIConfig;
import com.fennotec.pontexlife.ui.adapter.NewActiviesHorAdpter;
import com.fennotec.pontexlife.ui.adapter.PagerAdapterr;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;

@Deprecated
public class HdFragment extends BaseFragment {
    private View view;
    /**
     * Set from whichever attach callback runs; getTabView inflates its tab views from it.
     */
    private Context context;
    private LayoutInflater minflater;
    TabLayout tablayout;
    ViewPager mViewPager;

    private List<NewActivityBean> mdata;
    private List<Fragment> fragments;
    private NewActiviesHorAdpter newActiviesHorAdpter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (android.os.Build.VERSION.SDK_INT < 23) {
            context = activity;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i("c", "onCreateView");
        // A new view is inflated and bound on every call, so initView rebuilds everything for it.
        view = inflater.inflate(R.layout.frg_hd, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.i("HdFragment", "onActivityCreated");


        // findViewById reassigns only tablayout; mViewPager comes solely from the ButterKnife
        // binding.
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        tablayout = (TabLayout) view.findViewById(R.id.tablayout);

    }


    @Override
    protected void initView() {
        mdata = new ArrayList<>();
        for (int i = 0; i < Constant.ALL_ACTIVIES.length; i++) {
            NewActivityBean newActivityBean = new NewActivityBean();
            // ALL_TEXT is indexed by the same i, so it must be at least as long as ALL_ACTIVIES;
            // each pass decodes a fresh bitmap.
            newActivityBean.setBitmap(BitmapFactory.decodeResource(getResources(), Constant.ALL_ACTIVIES[i]));
            newActivityBean.setText(Constant.ALL_TEXT[i]);
            mdata.add(newActivityBean);

        }

        fragments = new ArrayList<>();
        for (int i = 0; i < UIConfig.getInstance().newactivifrg.length; i++) {
            fragments.add(UIConfig.getInstance().newactivifrg[i]);
        }


        // The order matters: tabs exist only after setupWithViewPager, and setIons looks them up
        // by index.
        setIsHdorJc();


        setIons();

    }

    private void setIsHdorJc() {

        PagerAdapterr mPagerAdapter = new PagerAdapterr<Fragment>(getChildFragmentManager(), fragments, mdata);
        mViewPager.setAdapter(mPagerAdapter);
        tablayout.setupWithViewPager(mViewPager);

    }


    private void setIons() {

        LogUtils.i("shuju", mdata.size());
        LogUtils.i("shuju", fragments.size());

        for (int i = 0; i < mdata.size(); i++) {

            if (tablayout != null) {
                // getTabAt returns null past the last tab, so the pager must provide at least one
                // page per mdata entry.
                tablayout.getTabAt(i).setCustomView(getTabView(i));
            }
        }
    }

    private View getTabView(int i) {
        TabLayout.Tab tab = tablayout.getTabAt(i);


        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_newactives, null);
        TextView textView = (TextView) view.findViewById(R.id.all_text);
        textView.setText(mdata.get(i).getText());


        ImageView imageView = (ImageView) view.findViewById(R.id.all_image);
        imageView.setImageBitmap(mdata.get(i).getBitmap());

        return view;
    }

    @Override
    protected void initListener() {


    }

    private HighLight mHightLight;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here leaves the lists empty until initView refills them when the view is next
        // created.
        mdata.clear();
        fragments.clear();
        tablayout.removeAllTabs();

        LogUtils.i("HdFragment", "onDestroyView");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("HdFragment", "onResume");
    }


}
