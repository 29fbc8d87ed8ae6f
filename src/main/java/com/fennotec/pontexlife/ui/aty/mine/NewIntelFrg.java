/*
 * Hosts two NewIntelFragment pages under a SlidingTabLayout and fills them from one coupon
 * request. After onCreateView binds the layout, onActivityCreated builds the titles and pages,
 * wires the pager and tabs, then calls getCoupon. That request runs MyCouponService.getCoupon off
 * the main thread and splits the returned entries by type between the two pages. It also puts a
 * count badge on each tab and passes the label list to both pages for their popups. When the data
 * is invalid or holds no entries, both pages show empty.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.coupon.ReturnNewCouponBean;
import com.fennotec.pontexlife.module.service.coupon.MyCouponService;
import com.fennotec.pontexlife.ui.adapter.BasePagerAdapter;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.base.NewBaseFragment;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class NewIntelFrg extends BaseFragment {
    SlidingTabLayout tabLayout;
    ViewPager couponsViewpger;

    private List<String> title;
    private List<NewBaseFragment> mFragmemt;

    private BasePagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aty_newcoupon, container, false);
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
    protected void initView() {
        // Titles and pages match by position: title 0 goes with the first page, which later
        // receives type "1" entries.
        title = new ArrayList<>();
        title.add("已使用");
        title.add("未使用");
        mFragmemt = new ArrayList<>();
        mFragmemt.add(new NewIntelFragment());
        mFragmemt.add(new NewIntelFragment());
        adapter = new BasePagerAdapter(getChildFragmentManager(), mFragmemt, title);
        couponsViewpger.setAdapter(adapter);
        tabLayout.setViewPager(couponsViewpger);
        getCoupon();

    }

    @Override
    protected void initListener() {

    }

    /**
     * showLoading runs on the main thread before the request, and dismissLoading runs after it
     * whatever the result.
     */
    private void getCoupon() {
        new AsyncTask<Void, Void, ReturnNewCouponBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnNewCouponBean returnCouponBean) {
                super.onPostExecute(returnCouponBean);
                dismissLoading();
                // SystemUtils.validateData decides whether the response is usable; if it is not,
                // both pages switch to empty.
                if (SystemUtils.validateData(returnCouponBean, getActivity())) {
                   if(Utils.isLiet(returnCouponBean.getData())){
                       List<ReturnNewCouponBean.DataBean> data2 = new ArrayList<>();
                       List<ReturnNewCouponBean.DataBean> data1 = new ArrayList<>();
                       // Type "1" entries go to page 0 and type "2" entries to page 1; any other
                       // type is dropped, so the two pages together may hold fewer entries than
                       // the response.
                       for (ReturnNewCouponBean.DataBean data:returnCouponBean.getData()){
                           if (TextUtils.equals(data.getType(),"1")){
                               data1.add(data);
                           }
                           if (TextUtils.equals(data.getType(),"2")){
                               data2.add(data);
                           }
                       }
                       // Badges show each page's count; tabShow hides the badge when the count is
                       // zero.
                       tabShow(data1.size(),0);
                       tabShow(data2.size(),1);
                       ((NewIntelFragment) adapter.getItemFragment(0)).setData(data1);
                       ((NewIntelFragment) adapter.getItemFragment(1)).setData(data2);
                   }else {
                       ((NewIntelFragment) adapter.getItemFragment(0)).setNull();
                       ((NewIntelFragment) adapter.getItemFragment(1)).setNull();
                   }
                   // Checked separately from the entry list, so the popup labels are set even when
                   // both pages are empty.
                   if (Utils.isLiet(returnCouponBean.getList())){
                       ((NewIntelFragment) adapter.getItemFragment(0)).setList(returnCouponBean.getList());
                       ((NewIntelFragment) adapter.getItemFragment(1)).setList(returnCouponBean.getList());

                   }
                } else {
                    ((NewIntelFragment) adapter.getItemFragment(0)).setNull();
                    ((NewIntelFragment) adapter.getItemFragment(1)).setNull();
                }
            }

            @Override
            protected ReturnNewCouponBean doInBackground(Void... voids) {
                // Runs on a worker thread from the executor passed below; AsyncTask delivers the
                // result to onPostExecute on the main thread.
                return MyCouponService.getCoupon();
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Puts a count badge on tab pos, or hides it when size is 0. The horizontal margin is the
     * title view's width divided by 2.8, so a width of 140 gives 50; the vertical margin is fixed
     * at 10.
     */
    private void tabShow(int size,int pos){
        if (size == 0){
            tabLayout.hideMsg(pos);
            return;
        }
        // These are laid-out bounds, so before the tab has been laid out both are 0 and the margin
        // comes out as 0.
        int right = tabLayout.getTitleView(pos).getRight();
        int left = tabLayout.getTitleView(pos).getLeft();
        MsgView msgView = tabLayout.getMsgView(0);
        tabLayout.showMsg(pos,size);
        float dis = (right-left)/2.8f;
        LogUtils.i("1111",right+","+left+","+(right-left)+","+ msgView.getPivotX());
        tabLayout.setMsgMargin(pos,dis,10);
    }


}
