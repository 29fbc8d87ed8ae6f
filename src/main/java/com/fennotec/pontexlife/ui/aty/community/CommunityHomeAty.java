/*
 * Shows a community home screen with five tabs, each backed by its own CommunityChildFragment,
 * paged in a ViewPager and mirrored by a TabLayout. The title array fixes the page count, and
 * initView builds index-aligned title and fragment lists for the inner adapter. After the
 * TabLayout is tied to the pager, reflection reaches each tab's internal view to add a click
 * listener that toasts the tab index. View fields and header clicks are wired during
 * ButterKnife.bind, so binding must precede initView. Of the header clicks, only the head portrait
 * navigates anywhere.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.intefce.OnAppbarExpandListener;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.NDToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 社区首页
 */

public class CommunityHomeAty extends NewBaseAty implements OnAppbarExpandListener {


    CircleImageView headPortrait;
    TabLayout communtiyTab;
    ViewPager cViewpager;
    /**
     * Its length sets the number of pages, and the order sets which title each page gets.
     */
    private String tab[] = new String[]{"邻里互动", "邦邦堂", "精选话题", "邦易物", "社区公告"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_communityhome);
        // This fills communtiyTab, cViewpager and headPortrait; calling initView before it would
        // dereference null fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        List<String> titles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        // Position i gets title tab[i] and a fresh fragment, so the two lists stay the same length
        // and index-aligned for the adapter.
        for (int i = 0; i < tab.length; i++) {
            titles.add(tab[i]);
            fragments.add(new CommunityChildFragment());
        }
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        cViewpager.setAdapter(adapter);
        // This rebuilds the tabs from the adapter's page titles, so the reflection loop below has
        // to run after it, or it would touch tabs that get replaced.
        communtiyTab.setupWithViewPager(cViewpager);

        //通过反射取得每个 tab 的整个视图并设置点击事件
        for (int i = 0; i < communtiyTab.getTabCount(); i++) {
            TabLayout.Tab tab = communtiyTab.getTabAt(i);
            // A null tab ends the whole method, so later tabs get no listener.
            if (tab == null) {
                return;
            }
            Class c = tab.getClass();
            try {
                // The lookup is only on the tab's own class by the field name "mView"; if the
                // field is not there, the exception is caught below and that tab keeps its default
                // behaviour.
                Field field = c.getDeclaredField("mView");
                if (field != null) {
                    field.setAccessible(true);
                    View view = (View) field.get(tab);
                    if (view != null) {
                        // Stores the index on the view so the listener can read it back; clicking
                        // the third tab, for example, shows the toast "2".
                        view.setTag(i);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int tablayout = (int) v.getTag();
                                NDToast.showToast(tablayout + "");
                            }
                        });
                    }
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives clicks on head_portrait, cm_message and cm_release from the binding class. Only the
     * portrait starts CommunityMineAty, and it passes no "userid" extra, so that screen falls back
     * to the owner's id.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.head_portrait:
                intent.setClass(this, CommunityMineAty.class);
                startActivity(intent);
                break;
            case R.id.cm_message:
                break;
            case R.id.cm_release:

                break;
        }
    }

    @Override
    public void onExpand() {

    }

    /**
     * Serves pre-built fragments by position. FragmentPagerAdapter calls getItem only when the
     * fragment manager holds no fragment for that position yet.
     */
    public class BasePagerAdapter extends FragmentPagerAdapter {
        private BaseFragment currentFragment;
        private List<BaseFragment> fragments;
        private List<String> titles;

        public BasePagerAdapter(FragmentManager fm, List<BaseFragment> f, List<String> t) {
            super(fm);
            fragments = f;
            titles = t;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

    }
}
