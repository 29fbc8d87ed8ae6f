/*
 * Serves a list of fragments to a ViewPager, one page per fragment, with page titles read from a
 * parallel list by the same index. setNotify swaps both lists by reference and asks the pager to
 * refresh. finishUpdate catches a NullPointerException thrown by the superclass and only logs it.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.ViewGroup;

import com.fennotec.pontexlife.ui.aty.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CmPagerAdpter extends FragmentPagerAdapter {
    List<BaseFragment> mfrag;
    List<String> mtitle;
    public FragmentManager fm;

    /**
     * This constructor starts with an empty title list, so getPageTitle throws for any position if
     * a tab strip asks for titles.
     */
    public CmPagerAdpter(FragmentManager fm, List<BaseFragment> mfrag) {
        super(fm);
        this.mfrag = mfrag;
        mtitle = new ArrayList<>();
        this.fm = fm;
    }

    public CmPagerAdpter(FragmentManager fm, List<BaseFragment> mfrag, List<String> title) {
        super(fm);
        this.mfrag = mfrag;
        this.mtitle = title;
        this.fm = fm;
    }

    /**
     * Holds the given lists as they are and signals a data-set change. The title list must be at
     * least as long as the fragment list wherever titles are read.
     */
    public void setNotify(List<BaseFragment> mfrag, List<String> title) {
        this.mfrag = mfrag;
        this.mtitle = title;
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        return mfrag.get(position);
    }

    @Override
    public int getCount() {
        return mfrag.size();
    }

    /**
     * Removes each current fragment in one transaction, applies it at once, and only then installs
     * the new list and refreshes.
     */
    private void setFragment(FragmentManager fm, List<BaseFragment> menuItems) {
        final FragmentTransaction ft = fm.beginTransaction();
        if (mfrag != null) {
            for (int i = 0; i < mfrag.size(); i++) {
                ft.remove(mfrag.get(i));
            }
            // commitAllowingStateLoss lets the removal go through even after the manager's state
            // has been saved. executePendingTransactions then runs it synchronously, before mfrag
            // is replaced.
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        mfrag = menuItems;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mtitle.get(position);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException from the superclass is logged and dropped rather than rethrown;
        // any other exception still propagates.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            Log.d("", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    public interface OnRefreshData{
        void onRefresh(int item);
    }

    private OnRefreshData onRefreshData;

}
