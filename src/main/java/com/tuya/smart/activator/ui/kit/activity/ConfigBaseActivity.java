package com.tuya.smart.activator.ui.kit.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.tuya.smart.utils.CommonUtil;
import com.tuyasmart.stencil.base.activity.BaseActivity;

/**
 * Base screen for configuration pages; onCreate fixes the order in which the setup hooks run, and
 * subclasses only supply a layout and override the hooks they need.
 */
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
        CommonUtil.initSystemBarColor(this, Color.TRANSPARENT, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any hook runs, so toolbar, title, menu and view hooks can look
        // up views; presenter and data hooks run last.
        setContentView(getLayoutId());
        initToolbar();
        initTitle();
        initMenu();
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
}
