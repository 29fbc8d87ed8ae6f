/*
 * Hosts the settings page as the view side of SettingPresenter: it shows the menu rows the
 * presenter pushes through updateItems and shows or hides the log-out button through
 * updateBtnStatus. Row clicks and switch changes go back to the presenter, and a row tagged as
 * log-out is handled as logout rather than as a menu click. The presenter is released in
 * onDestroy.
 */
package com.tuya.com.personal_setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.com.personal_setting.model.ISettingView;
import com.tuya.com.personal_setting.model.SettingModel;
import com.tuya.com.personal_setting.presenter.SettingPresenter;
import com.tuya.smart.personal.R;
import com.tuyasmart.stencil.adapter.MenuList2Adapter;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** Settings (route "setting"): account, sound, push, discovery, temperature unit, dark mode, about, cache, log out. */
public class SettingActivity extends AppCompatActivity implements ISettingView, MenuList2Adapter.OnItemClickListener {
    private SettingPresenter mPresenter;
    private MenuList2Adapter mAdapter;
    private View mLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_setting);
        findViewById(R.id.tv_setting_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_setting_menu);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MenuList2Adapter();
        mAdapter.setOnItemClickListener(this);
        list.setAdapter(mAdapter);
        mLogout = findViewById(R.id.btn_setting_logout);
        mLogout.setOnClickListener(v -> mPresenter.logout());
        // Created last, after the adapter and button are set up, so any view call the presenter
        // makes while being built finds them ready; the log-out click handler reads mPresenter
        // only when clicked, by which time it is assigned.
        mPresenter = new SettingPresenter(this, this);
    }

    @Override
    public void updateItems(List<MenuBean> items) {
        mAdapter.setData(items);
    }

    @Override
    public void updateBtnStatus(boolean show) {
        mLogout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(MenuBean menu) {
        // The constant is on the left of equals, so a row with a null tag goes to onMenuClick
        // instead of throwing.
        if (SettingModel.MENU_TAG_TYPE_LOGOUT.equals(menu.getTag())) {
            mPresenter.logout();
        } else {
            mPresenter.onMenuClick(menu);
        }
    }

    @Override
    public void onSwitchChanged(MenuBean menu, boolean checked) {
        mPresenter.onSwitchChecked(menu, checked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
