/*
 * Serves a list of fragments to a pager, casting each element to Fragment and taking each title
 * from the matching NewActivityBean. Apart from paging, changeFragment shows one BaseFragment in
 * R.id.main_fragment through PontexAty.fragmentManager. In a single transaction it detaches every
 * fragment in the list, then adds or attaches the chosen one and commits.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import android.view.ViewGroup;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.activity.NewActivityBean;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.List;

public class PagerAdapterr<T> extends FragmentPagerAdapter {
    private List<T> fragments;
    private List<NewActivityBean> titles;
    private BaseFragment currentFragment;

    public PagerAdapterr(FragmentManager fm, List<T> fragments, List<NewActivityBean> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        // Elements must be Fragment instances at runtime; any other type throws ClassCastException
        // here.
        return (Fragment) fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment index, or this lookup throws.
        return titles.get(position).getText();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * Detaching comes first in the same transaction, so only the chosen fragment ends up attached.
     * If the chosen fragment is in the list, it is detached and then attached again. A fragment
     * not yet added is added to R.id.main_fragment. This uses PontexAty's fragment manager, not
     * the one given to the constructor.
     */
    public void changeFragment(BaseFragment baseFragment) {
        setCurrentFragment(baseFragment);
        FragmentTransaction ft = PontexAty.fragmentManager.beginTransaction();
        detachFragments(ft);
        if (!baseFragment.isAdded()) {
            ft.add(R.id.main_fragment, baseFragment).attach(baseFragment);
        } else {
            ft.attach(baseFragment);
        }
        ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss lets the commit go through after the activity's state is saved,
        // at the cost that the change can be lost on restore. Any thrown failure is only printed,
        // and only in debug builds.
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
    }

    public void setCurrentFragment(BaseFragment baseFragment) {
        currentFragment = baseFragment;
    }

    public void detachFragments(FragmentTransaction ft) {
        for (int i = 0; i < fragments.size(); i++) {
            // Null entries are skipped, and each detach has its own try so one failure does not
            // stop the rest.
            if (fragments.get(i) != null) {
                try {
                    ft.detach((Fragment) fragments.get(i));
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
