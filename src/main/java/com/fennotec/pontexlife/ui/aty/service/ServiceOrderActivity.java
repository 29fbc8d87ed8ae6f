/*
 * Shows service orders as five swipeable tabs. The first tab holds a web view fragment, and the
 * other four are order lists, each created with its own type code. Fragments and titles are built
 * as two parallel lists and given to a pager adapter, and the tab strip is then linked to the
 * pager. The back button in the header closes the screen.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.adapter.CmPagerAdpter;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.fragment.ServiceOrderFragment;
import com.fennotec.pontexlife.ui.aty.web.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderActivity extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;
    TabLayout cmTab;
    ViewPager cmViewpager;

    private CmPagerAdpter adpter;
    /**
     * Defaults to "0" unless the launching intent carries an actFeeType extra.
     */
    private String actFeeType = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_order_layout);
        // Binding fills the view fields used by initView and initData, so it must come before
        // them.
        ButterKnife.bind(this);
        initView();
        initParamers();
        initData();
    }

    @Override
    protected void initView() {
        tvTitle.setText("服务订单");
    }

    private void initParamers() {
        // hasExtra is checked so the default stays in place when the caller passes nothing.
        if (getIntent().hasExtra("actFeeType")) {
            actFeeType = getIntent().getStringExtra("actFeeType");
        }
    }

    private void initData() {
        // The fragment list and the title list are matched by index, so a new tab needs both
        // entries at the same position.
        List<BaseFragment> list = new ArrayList<>();
        List<String> liststr = new ArrayList<>();
        list.add(WebViewFragment.newInstance());
        list.add(ServiceOrderFragment.newInstance("BX"));
        list.add(ServiceOrderFragment.newInstance("TS"));
        list.add(ServiceOrderFragment.newInstance("BY"));
        list.add(ServiceOrderFragment.newInstance("ZX"));
        liststr.add("邦维修|邦家政");
        liststr.add("报事报修");
        liststr.add("投诉");
        liststr.add("表扬");
        liststr.add("咨询");
        adpter = new CmPagerAdpter(getSupportFragmentManager(), list, liststr);
        cmViewpager.setAdapter(adpter);
        // Links the tab strip to the pager so each page gets a tab, titled through the adapter,
        // and a tab tap and a swipe stay in step.
        cmTab.setupWithViewPager(cmViewpager);
    }

    public void onViewClicked(View view) {
        // Only the back button is routed here; it closes the screen.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
