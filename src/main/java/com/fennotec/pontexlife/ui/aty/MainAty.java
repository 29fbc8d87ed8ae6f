/*
 * Hosts the app's five bottom tabs, each backed by one fragment in a shared container. onCreate
 * first re-links any fragments the FragmentManager restored, then initview builds the tab bar and
 * shows tab 0. switchFragment hides every fragment held so far and then shows the chosen one. It
 * creates and adds a fragment only on first use, so each tab keeps its state while hidden. The
 * five fragment fields are the state these steps share.
 */
package com.fennotec.pontexlife.ui.aty;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.TabEntity;
import com.fennotec.pontexlife.ui.aty.fragment.BangServiceFragment;
import com.fennotec.pontexlife.ui.aty.fragment.CommunityFragment;
import com.fennotec.pontexlife.ui.aty.fragment.DeginHome;
import com.fennotec.pontexlife.ui.aty.fragment.IntegrationFragment;
import com.fennotec.pontexlife.ui.aty.fragment.NewMineFragment;

import java.util.ArrayList;

public class MainAty extends AppCompatActivity {
    private NewMineFragment mineFragment;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    private DeginHome homeFragment;//首页
    private IntegrationFragment shopFragment;//汇生活
    private CommunityFragment comFragment;//社区
    private BangServiceFragment bangServiceFragment;//邦管家
    /**
     * Titles, unselected icons and selected icons are parallel arrays read with the same index, so
     * all three need equal length and order. Index i is tab position i in switchFragment.
     */
    private String[] mTitles = {"首页", "汇生活", "邦管家", "社区", "我的"};
    private int[] mIconUnselectIds = {
            R.drawable.ico_home, R.drawable.ico_life, R.drawable.ico_service,
            R.drawable.ico_home, R.drawable.ico_my};
    private int[] mIconSelectIds = {
            R.drawable.ico_home_on, R.drawable.ico_life_on, R.drawable.ico_service_on,
            R.drawable.ico_home_on, R.drawable.ico_my_on};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private static String mcloudSessionId = "";
    private static String ticket = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_main);
        ButterKnife.bind(this);
        // After recreation the restored fragments are already attached. Matching them back into
        // the fields by type stops switchFragment from adding a second copy of each.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof DeginHome) {
                    homeFragment = (DeginHome) f;
                } else if (f instanceof IntegrationFragment) {
                    shopFragment = (IntegrationFragment) f;
                } else if (f instanceof BangServiceFragment) {
                    bangServiceFragment = (BangServiceFragment) f;
                } else if (f instanceof CommunityFragment) {
                    comFragment = (CommunityFragment) f;
                } else if (f instanceof NewMineFragment) {
                    mineFragment = (NewMineFragment) f;
                }
            }
        }
        initview();

    }

    private void initview() {
        // Each activity instance runs initview once from onCreate, so mTabEntities starts empty
        // here.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        // Because tab 0 is selected here, a recreated activity also comes back showing the home
        // fragment.
        switchFragment(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchFragment(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 切换fragment
     *
     * @param position
     */
    public void switchFragment(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding all first leaves only the chosen fragment visible. For example, moving from tab 0
        // to a never-opened tab 2 hides home and adds a BangServiceFragment in one commit. A
        // position outside 0 to 4 only hides.
        hide(transaction);
        switch (position) {
            case 0://首页
                if (homeFragment != null) {
                    transaction.show(homeFragment);
                } else {
                    homeFragment = new DeginHome();
                    transaction.add(R.id.fragment, homeFragment);
                }
                break;
            case 1://汇生活
                if (shopFragment != null) {
                    transaction.show(shopFragment);
                } else {
                    shopFragment = new IntegrationFragment();
                    transaction.add(R.id.fragment, shopFragment);
                }
                break;
            case 2://邦管家
                if (bangServiceFragment != null) {
                    transaction.show(bangServiceFragment);
                } else {
                    bangServiceFragment = new BangServiceFragment();
                    transaction.add(R.id.fragment, bangServiceFragment);
                }
                break;
            case 3://社区
                if (comFragment != null) {
                    transaction.show(comFragment);
                } else {
                    comFragment = new CommunityFragment();
                    transaction.add(R.id.fragment, comFragment);
                }
                break;
            case 4://我的
                if (mineFragment != null) {
                    transaction.show(mineFragment);
                } else {
                    mineFragment = new NewMineFragment();
                    transaction.add(R.id.fragment, mineFragment);
                }
                break;
        }
        // commitAllowingStateLoss does not throw when the activity state is already saved, but
        // then this change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only fragments already created are hidden, and null fields are skipped.
     */
    private void hide(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (shopFragment != null) {
            transaction.hide(shopFragment);
        }
        if (bangServiceFragment != null) {
            transaction.hide(bangServiceFragment);
        }
        if (comFragment != null) {
            transaction.hide(comFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }
}
