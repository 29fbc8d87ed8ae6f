/*
 * Hosts NewBfcFragment pages in a ViewPager with a CategoryTabStrip above it. The intent's "type"
 * selects the tab titles and is passed to each fragment along with its position. The ButterKnife
 * bind in onCreate must run before initView, which uses the bound pager and strip.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.TextDrad.CategoryTabStrip;

/**
 * The rental pages of one kind, one tab each: the intent's "type" 11 (rent: whole flat, shared
 * flat, parking space) or 21 (sell: flat, parking space).
 */
public class NewBfcAty extends NewBaseAty {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that.
     */
    CategoryTabStrip categorTab;
    ViewPager bfcPager;
    ImageView bfcBlack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_new_bfc);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // A missing "type" defaults to 11, and any value other than 21 gives the three-tab set.
        final int type = getIntent().getIntExtra("type", 11);
        final String[] titles = type == 21 ? new String[]{"售房", "售车位"} : new String[]{"整租", "合租", "车位"};
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible tab's fragment; the
        // neighbouring pages stay started but not resumed.
        bfcPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its own fragment built from its tab index and the shared type.
                return NewBfcFragment.newInstance(position, type);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Called after setAdapter so that the strip can read the page count and titles from the
        // adapter.
        categorTab.setViewPager(bfcPager);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.bfc_black) {
            finish();
        }
    }
}
