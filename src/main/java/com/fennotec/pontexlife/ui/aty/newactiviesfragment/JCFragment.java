/*
 * Shows a pager of child fragments under a TabLayout whose tabs each carry an image and a caption.
 * After the layout is inflated and its views bound, onActivityCreated runs initView. initView
 * decodes one bitmap per entry of Constant.ALL_ACTIVIES, collects the pages from UIConfig, builds
 * the pager adapter, links the tabs to the pager and only then replaces each tab's view. The tab
 * views must be set last because they are placed on tabs that already exist.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.activity.NewActivityBean;
import com.fennotec.pontexlife.ui.UIConfig;
import com.fennotec.pontexlife.ui.adapter.NewActiviesHorAdpter;
import com.fennotec.pontexlife.ui.adapter.PagerAdapterr;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class JCFragment extends BaseFragment {
    private List<Fragment> fragments;
    /**
     * Package-visible so JCFragment_ViewBinding can assign it; tablayout, mViewPager and hd stay
     * null until ButterKnife.bind runs.
     */
    TabLayout tablayout;
    ViewPager mViewPager;
    LinearLayout hd;
    private PagerAdapterr mAdapetr;
    private NewActiviesHorAdpter newActiviesHorAdpter;
    /**
     * One entry per tab holding its decoded bitmap and caption; entry i decorates tab i.
     */
    private List<NewActivityBean> mdata;
    private LayoutInflater minflater;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_hd, container, false);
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
        mdata = new ArrayList<>();
        // ALL_ACTIVIES and ALL_TEXT are read with the same index, so ALL_TEXT needs at least as
        // many entries.
        for (int index = 0; index < Constant.ALL_ACTIVIES.length; index++) {
            NewActivityBean activityBean = new NewActivityBean();
            activityBean.setBitmap(BitmapFactory.decodeResource(getResources(), Constant.ALL_ACTIVIES[index]));
            activityBean.setText(Constant.ALL_TEXT[index]);
            mdata.add(activityBean);
        }

        fragments = new ArrayList<>();
        for (int i = 0; i < UIConfig.getInstance().newactivifrg.length; i++) {
            fragments.add(UIConfig.getInstance().newactivifrg[i]);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapetr = new PagerAdapterr(getChildFragmentManager(), fragments, mdata);
        setIsHdorJc();
        setIons();
    }

    private void setIsHdorJc() {
        mViewPager.setAdapter(mAdapetr);
        tablayout.setupWithViewPager(mViewPager);
        // This rebuilds the tabs from the adapter, so the custom tab views are set afterwards in
        // setIons.
        tablayout.setTabsFromPagerAdapter(mAdapetr);
    }

    private void setIons() {
        for (int i = 0; i < mdata.size(); i++) {
            // getTabAt returns null past the last tab, so the adapter must supply at least
            // mdata.size() pages.
            tablayout.getTabAt(i).setCustomView(getTabView(i));

        }
    }

    private View getTabView(int position) {
        TabLayout.Tab tabAt = tablayout.getTabAt(position);
        LayoutInflater flater = LayoutInflater.from(getActivity());
        // Inflated with no parent; the tab adds it once setCustomView receives it.
        View view = flater.inflate(R.layout.item_newactives, null);
        TextView all_text = (TextView) view.findViewById(R.id.all_text);
        all_text.setText(mdata.get(position).getText());
        ImageView image = (ImageView) view.findViewById(R.id.all_image);
        image.setImageBitmap(mdata.get(position).getBitmap());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
