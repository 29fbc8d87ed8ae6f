/*
 * Shows a tab strip over a ViewPager of coupon lists, with one page per label in a fixed
 * three-item list. onCreateView inflates and binds the layout. onActivityCreated then calls
 * initView, which builds the labels, hands them with the child fragment manager to a CouPonAdpter
 * and links the tabs to the pager.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.adapter.CouPonAdpter;
import com.fennotec.pontexlife.ui.adapter.MyCouPonAdpter;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.newactiviesfragment.CouponFragment;
import com.fennotec.pontexlife.ui.widget.CouPonDialog;

import java.util.ArrayList;
import java.util.List;

public class NewCouponFrg extends BaseFragment {

    TabLayout couponTab;
    ViewPager couponsViewpger;
    private List<String> mdata;
    private CouponFragment couponFragment;


    private CouPonDialog couPonDialog;
    private MyCouPonAdpter myCouPonAdpter;


    @Override
    protected void findViewById() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_cou, container, false);
        // Fills couponTab and couponsViewpger; initView dereferences both, so it has to run after
        // this.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();

    }

    @Override
    protected void initView() {
        initData();
        // mdata must be filled first, because the adapter receives this label list and its order
        // sets the tab order.
        CouPonAdpter adpter = new CouPonAdpter(getChildFragmentManager(), getActivity(), mdata);
        couponsViewpger.setAdapter(adpter);
        couponTab.setupWithViewPager(couponsViewpger);
    }

    /**
     * Builds a new list on each call and replaces any earlier one, so a repeated initView does not
     * duplicate labels.
     */
    private void initData() {
        mdata = new ArrayList<String>();
        mdata.add("未使用");
        mdata.add("已使用");
        mdata.add("已过期");

    }


}
