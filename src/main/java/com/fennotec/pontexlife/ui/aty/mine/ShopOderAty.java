/*
 * Shows a screen with a back view and a tab strip above a swipeable pager of three shop-order
 * fragments. onCreate binds the layout views and then runs initView. initView sizes the tab labels
 * from the screen width, attaches the pager adapter and links the strip to the pager. The inner
 * adapter builds its titles and fragments once, in two parallel lists, so position i pairs title i
 * with fragment i. Clicks on the back view reach onClick through the view binding and close the
 * activity.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.shopoderfrg.HqjxFragment;
import com.fennotec.pontexlife.ui.aty.shopoderfrg.JdOderFragment;
import com.fennotec.pontexlife.ui.aty.shopoderfrg.XsqgFragment;
import com.fennotec.pontexlife.ui.widget.CustomViewPager;
import com.fennotec.pontexlife.ui.widget.TextDrad.CategoryTabStrip;

import java.util.ArrayList;
import java.util.List;

public class ShopOderAty extends NewBaseAty {
    @BindView(R.id.shopoder_black)
    LinearLayout shopoderBlack;
    @BindView(R.id.shopoder_tab)
    CategoryTabStrip shopoderTab;
    @BindView(R.id.shopoder_pager)
    CustomViewPager shopoderPager;
    /**
     * Created in initView and holds the three fragment instances for the activity's life.
     */
    private ShopOderAdpter adpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_shopoder);
        // Binding must come before initView, because initView dereferences the bound tab strip and
        // pager.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        // Each tab label gets 18.6% of the screen width, truncated to an int. On a 1080-pixel
        // display, 1080 * 0.186 = 200.88, so the width is 200.
        shopoderTab.SetTextWidth((int) (mScreenWidth * 0.186));
        adpter = new ShopOderAdpter(getSupportFragmentManager());
        shopoderPager.setAdapter(adpter);
        shopoderTab.setViewPager(shopoderPager);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shopoder_black) {
            finish();
        }
    }

    //viewpager适配器
    public class ShopOderAdpter extends FragmentPagerAdapter {
        private final List<String> catalogs = new ArrayList<String>();
        private final List<BaseFragment> fragments = new ArrayList<BaseFragment>();

        /**
         * Titles and fragments are added in the same order. A new tab needs an entry in both lists
         * at the same index, or getPageTitle throws IndexOutOfBoundsException.
         */
        public ShopOderAdpter(FragmentManager fm) {
            super(fm);
            catalogs.add("限时抢购");
            catalogs.add("悦享特供");
            catalogs.add("环球精选");
            fragments.add(new XsqgFragment());
            fragments.add(new JdOderFragment());
            fragments.add(new HqjxFragment());
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance made in the constructor rather than a new one, so each position
            // maps to a single fragment object.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the fragment list alone and does not check the title list.
            return fragments.size();
        }

        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        public CharSequence getPageTitle(int position) {
            return catalogs.get(position);
        }
    }
}
