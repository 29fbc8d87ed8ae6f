/*
 * Shows one tab of the user's coupon list. The page index given to NewInstance picks a status
 * code, and initView fetches coupons with that status for the stored owner id on a background
 * AsyncTask. The result either fills the ListView through a new MyCouPonAdpter or hides it and
 * shows the noOwe layout. initView runs on every onResume, and a RefreshBus event with isRefresh
 * true repeats the same fetch, so the list reloads whenever the tab returns or a refresh is
 * posted.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.eventbus.RefreshBus;
import com.fennotec.pontexlife.module.service.coupon.MyCouponService;
import com.fennotec.pontexlife.module.service.coupon.ReturnMyCouponBean;
import com.fennotec.pontexlife.ui.adapter.MyCouPonAdpter;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***********
 * 我的优惠券
 *
 */
@Deprecated
public class CouponFragment extends BaseFragment {
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Page index read from the arguments in initView; the refresh handler reuses it to pick the
     * same status code.
     */
    private int ages;
    private Context context;
    private List<ReturnMyCouponBean.DataBean.ListCouponBean> mdata;
    private View view;
    private MyCouPonAdpter myCouPonAdpter;
    ListView myCoupone;
    LinearLayout noOwe;
    /**
     * True until the first fetch starts, so the loading indicator is shown only once per fragment
     * instance, while every fetch still dismisses it.
     */
    private Boolean isdiss = true;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API levels below 23 the activity is also stored as context, so the adapter built in
        // getCouPon gets a context whichever attach callback runs.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            context = activity;
        }
    }


    /**
     * initView reads ARG_PAGE from the arguments set here, so an instance made without this
     * factory has no arguments to read.
     */
    public static CouponFragment NewInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        CouponFragment couponFragment = new CouponFragment();
        couponFragment.setArguments(args);
        return couponFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls and rebound each time, so the same ListView and
        // empty layout survive view recreation.
        if (view == null) {
            view = inflater.inflate(R.layout.frg_coupon, null);
        }
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void findViewById() {


    }

    @Override
    protected void initView() {
        ages = getArguments().getInt(ARG_PAGE);

        // Maps page 0 to status "2", page 1 to "1" and any other page to "4"; the refresh handler
        // repeats this mapping, so both must change together.
        if (ages == 0) {
            getCouPon("2", NDSharedPref.getOwnerid());
        } else if (ages == 1) {
            getCouPon("1", NDSharedPref.getOwnerid());
        } else {
            getCouPon("4", NDSharedPref.getOwnerid());
        }


    }

    @Override
    protected void initListener() {


    }


    @Override
    public void onResume() {
        super.onResume();
        initView();

        // EventBus throws if an object registers twice, and onResume runs on every return to the
        // fragment, hence the check; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 优惠券
     */
    private void getCouPon(String status, String userid) {


        new AsyncTask<Void, Void, ReturnMyCouponBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (isdiss) {
                    isdiss = false;
                    showLoading();

                }
            }


            @Override
            protected void onPostExecute(ReturnMyCouponBean returnMyCouponBean) {
                super.onPostExecute(returnMyCouponBean);
                dismissLoading();

                // Empties the list the old adapter holds before the new result replaces it.
                if (mdata != null) {
                    mdata.clear();
                }

                // A result that fails validation and one with an empty coupon list both end with
                // the list hidden and noOwe shown.
                if (SystemUtils.validateData(returnMyCouponBean, CouponFragment.this.getActivity())) {
                    if (returnMyCouponBean.getData() != null && returnMyCouponBean.getData().getListCoupon().size() != 0) {
                        myCoupone.setVisibility(View.VISIBLE);
                        noOwe.setVisibility(View.GONE);
                        mdata = returnMyCouponBean.getData().getListCoupon();
                        // A new adapter is built on each successful fetch rather than updating the
                        // old one.
                        myCouPonAdpter = new MyCouPonAdpter(mdata, context);
                        myCoupone.setAdapter(myCouPonAdpter);
                    } else {
                        myCoupone.setVisibility(View.GONE);
                        noOwe.setVisibility(View.VISIBLE);
                    }
                } else {
                    myCoupone.setVisibility(View.GONE);
                    noOwe.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected ReturnMyCouponBean doInBackground(Void... voids) {
                return MyCouponService.getMyCoupon(status, userid);
            }
        }.execute();


    }

    @Subscribe
    public void RefreshCouponeInterfrace(RefreshBus refreshBus) {
        // Only events with isRefresh true reload; the status follows the page index exactly as in
        // initView.
        if (refreshBus.isRefresh()) {
            if (ages == 0) {
                getCouPon("2", NDSharedPref.getOwnerid());
            } else if (ages == 1) {
                getCouPon("1", NDSharedPref.getOwnerid());
            } else {
                getCouPon("4", NDSharedPref.getOwnerid());
            }


        }
    }

}
