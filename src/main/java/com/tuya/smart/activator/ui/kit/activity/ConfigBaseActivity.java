/*
 * Base screen for the configuration pages. onCreate sets the layout that the subclass names in
 * getLayoutId, then runs a fixed chain of hooks. Each hook is empty here, so subclasses override
 * only the ones they need. Small helpers adjust the title bar.
 */
package com.tuya.smart.activator.ui.kit.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.activator.ui.kit.R;

import com.tuya.smart.utils.CommonUtil;
import com.tuyasmart.stencil.base.activity.BaseActivity;

public abstract class ConfigBaseActivity extends BaseActivity {

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected boolean isDefaultScreenOrientation() {
        return false;
    }

    @Override
    public void initSystemBarColor() {
        // Sets a transparent system bar color; the two boolean flags are passed to the shared
        // utility unchanged.
        CommonUtil.initSystemBarColor(this, Color.TRANSPARENT, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any hook runs, so findViewById calls in initView and the later
        // hooks can resolve views.
        setContentView(getLayoutId());
        initToolbar();
        initTitle();
        initMenu();
        // Views are set up before the adapter, presenter and data hooks, so those steps can bind
        // to views that already exist.
        initView();
        initAdapter();
        initPresenter();
        initData();
    }

    public abstract int getLayoutId();

    protected void initTitle() {

    }

    protected void initMenu() {

    }

    protected void initAdapter(){

    }

    protected void initPresenter() {
    }

    protected void initView() {


    }

    protected void initData() {


    }

    /** Hides the line under the title bar (the page's v_title_line). */
    protected void hideTitleBarLine() {
        View line = findViewById(R.id.v_title_line);
        if (line != null) line.setVisibility(View.GONE);
    }

    /** Shows the title bar's left text action (the page's tv_title_cancel) and returns it. */
    protected TextView setDisplayLeftTitle(View.OnClickListener listener) {
        TextView left = findViewById(R.id.tv_title_cancel);
        // The layout must contain tv_title_cancel, because this helper does not check the lookup
        // result before using it.
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(listener);
        return left;
    }

    public void finishActivity() {
        finish();
    }
}
