/*
 * Shows and changes the push settings. The push switch mirrors the locally stored push status, and
 * the list rows come from NodisturbSwitchModel. The model reports each change through mHandler,
 * and handleMessage shows any error and redraws everything from the model with refresh. onResume
 * re-initialises the model each time the page becomes visible, for example after returning from
 * the do-not-disturb page.
 */
package com.tuya.smart.message.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.message.R;
import com.tuya.smart.message.base.model.nodisturb.NodisturbSwitchModel;
import com.tuya.smart.message.base.utils.PushStatusUtils;
import com.tuya.smart.message.weiget.recycler.MenuItemDecoration;
import com.tuya.smart.sdk.bean.push.PushType;
import com.tuyasmart.stencil.adapter.MenuList2Adapter;
import com.tuyasmart.stencil.bean.MenuBean;

/**
 * Message settings (route "push_setting"): the push switch, then, while pushes are on, a switch per kind
 * of message and the alarm do-not-disturb schedule.
 */
public class MessageSettingActivity extends AppCompatActivity implements MenuList2Adapter.OnItemClickListener {
    private final SafeHandler mHandler = new SafeHandler(this::handleMessage);
    private NodisturbSwitchModel mModel;
    private MenuList2Adapter mAdapter;
    private SwitchCompat mPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_message_setting);
        findViewById(R.id.iv_message_back).setOnClickListener(v -> finish());
        mPush = findViewById(R.id.sw_message_push);
        RecyclerView list = findViewById(R.id.rv_message_setting);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        mAdapter = new MenuList2Adapter();
        mAdapter.setOnItemClickListener(this);
        list.setAdapter(mAdapter);
        list.addItemDecoration(new MenuItemDecoration(list, layoutManager, mAdapter));
        mModel = new NodisturbSwitchModel(this, mHandler);
        refresh();
    }

    private void refresh() {
        // The listener is removed before setChecked and restored afterwards, so restoring the
        // stored state does not send a new switch request.
        mPush.setOnCheckedChangeListener(null);
        // The switch is on only when the stored status equals 1.
        mPush.setChecked(PushStatusUtils.getLocalPushStatus() == 1);
        mPush.setOnCheckedChangeListener((button, checked) -> mModel.switchPushStatus(checked));
        mAdapter.setData(mModel.getNodisturbSwitchList());
    }

    private boolean handleMessage(Message msg) {
        // msg.obj is expected to hold a Result. refresh runs whether or not there is an error, so
        // the page always redraws from the model and the stored status.
        Result result = (Result) msg.obj;
        if (result.getError() != null) {
            Toast.makeText(this, result.getError(), Toast.LENGTH_SHORT).show();
        }
        refresh();
        return true;
    }

    @Override
    public void onClick(MenuBean menu) {
        // Only the alarm do-not-disturb row opens a page; clicks on other rows do nothing here.
        if ("TAG_ALARM_DND".equals(menu.getTag())) {
            startActivity(new Intent(this, NodisturbActivity.class));
        }
    }

    @Override
    public void onSwitchChanged(MenuBean menu, boolean checked) {
        PushType type;
        // Tags other than the alarm and family tags fall to the notice push type.
        switch (menu.getTag()) {
            case "TAG_ALARM":
                type = PushType.PUSH_ALARM;
                break;
            case "TAG_FAMILY":
                type = PushType.PUSH_FAMILY;
                break;
            default:
                type = PushType.PUSH_NOTIFY;
        }
        mModel.switchPushStatusByType(type, checked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mModel.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mModel.onDestroy();
        // The handler is destroyed after the model, so the model can no longer post to a page that
        // has gone.
        mHandler.destroy();
    }
}
