/*
 * Lists time zones by their display names and lets a tap choose one. onCreate builds the list and
 * has the presenter fetch the zones, which come back through updateItemList. A tap passes the
 * matching zone's id to the presenter. updateTimeZoneSuccess then closes the page with RESULT_OK.
 */
package com.tuya.smart.personal.base.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.bean.TimezoneeBean;
import com.tuya.smart.personal.base.model.ITimeZoneInter;
import com.tuya.smart.personal.base.presenter.TimeZonePresenter;

import java.util.ArrayList;
import java.util.List;

/** The cloud's time zones; a tap makes one the user's and goes back. */
public class ChooseTimeZoneActivity extends AppCompatActivity implements ITimeZoneInter.ITimeZoneView {
    private TimeZonePresenter mPresenter;
    /**
     * Kept parallel to the adapter's strings: row i shows mZones.get(i), which is how a tap finds
     * its zone id.
     */
    private final List<TimezoneeBean> mZones = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_time_zone);
        findViewById(R.id.tv_time_zone_back).setOnClickListener(v -> finish());
        ListView list = findViewById(R.id.lv_time_zone);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        // The lambda reads mPresenter only when a row is tapped, so it is already set by then,
        // even though it is assigned on a later line.
        list.setOnItemClickListener((parent, view, position, id) -> mPresenter.updateTimeZone(mZones.get(position).getTimezoneId()));
        mPresenter = new TimeZonePresenter(this, this);
        mPresenter.requestTimeZone();
    }

    @Override
    public void updateItemList(List<TimezoneeBean> list) {
        // Clearing both lists first keeps mZones and the adapter the same length, so a repeated
        // call replaces the rows instead of adding to them.
        mZones.clear();
        mZones.addAll(list);
        mAdapter.clear();
        for (TimezoneeBean zone : list) mAdapter.add(zone.getDisplay());
    }

    @Override
    public void updateTimeZoneSuccess(String timezoneId) {
        // The chosen id is not sent back; the caller only gets the result code.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
