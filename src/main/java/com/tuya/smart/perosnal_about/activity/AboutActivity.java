/*
 * Shows the about page as a vertical list of menu rows. onCreate wires the back button, the list
 * and its adapter, then creates the presenter with this activity passed twice and asks it for the
 * rows. The presenter answers through updateViewWithAdapter, which replaces the adapter's data,
 * and it can ask for a rebuild through updateMenuList. Row taps go straight back to the presenter,
 * and so does the end of the activity's life.
 */
package com.tuya.smart.perosnal_about.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.perosnal_about.model.IAboutView;
import com.tuya.smart.perosnal_about.present.AboutPresenter;
import com.tuya.smart.personal.R;
import com.tuyasmart.stencil.adapter.MenuList2Adapter;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** About (route "about"): rate the app, upload the log, the current version and the update check. */
public class AboutActivity extends AppCompatActivity implements IAboutView, MenuList2Adapter.OnItemClickListener {
    private AboutPresenter mPresenter;
    private MenuList2Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_about);
        findViewById(R.id.tv_about_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_about_menu);
        list.setLayoutManager(new LinearLayoutManager(this));
        // updateViewWithAdapter uses mAdapter, so the adapter must exist before getAboutMenuList
        // runs, in case the presenter answers at once.
        mAdapter = new MenuList2Adapter();
        mAdapter.setOnItemClickListener(this);
        list.setAdapter(mAdapter);
        mPresenter = new AboutPresenter(this, this);
        mPresenter.getAboutMenuList();
    }

    @Override
    public void updateViewWithAdapter(List<MenuBean> menuBeans) {
        mAdapter.setData(menuBeans);
    }

    @Override
    public void updateMenuList() {
        mPresenter.getAboutMenuList();
    }

    @Override
    public void onClick(MenuBean menu) {
        mPresenter.onMenuItemClick(menu);
    }

    @Override
    public void onSwitchChanged(MenuBean menu, boolean checked) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told only after the activity's own teardown.
        mPresenter.onDestroy();
    }
}
