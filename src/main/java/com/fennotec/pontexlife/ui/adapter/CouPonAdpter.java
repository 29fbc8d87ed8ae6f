/*
 * Turns a list of titles into coupon fragment pages, one per title. The count and titles come from
 * the list, but each fragment is built from its index alone. The context argument is accepted but
 * not stored.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennotec.pontexlife.ui.aty.newactiviesfragment.CouponFragment;

import java.util.List;

public class CouPonAdpter extends FragmentPagerAdapter {
    private List<String> mdata;
    public CouPonAdpter(FragmentManager fm, Context context, List<String> mdata) {
        super(fm);
        this.mdata = mdata;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so each
     * index gets a fresh instance only once while the adapter is in use.
     */
    @Override
    public Fragment getItem(int position) {
        return CouponFragment.NewInstance(position);
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mdata.get(position);
    }
}
