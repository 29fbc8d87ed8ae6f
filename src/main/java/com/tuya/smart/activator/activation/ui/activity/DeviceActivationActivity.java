/*
 * Pairs the devices chosen earlier in ActivatorContext, with one row per device showing its
 * progress. onCreate builds a LOADING row for each chosen device, then fetches a pairing token for
 * the home. startActive splits the rows between a free-pass manager and a lightning manager, and
 * both report to one shared listener. That listener and fail() move rows to COMPLETE or FAIL while
 * filling the paired and failed lists. update() hands both lists to the result page once their
 * sizes together reach the row count, and onDestroy stops whichever managers were started.
 */
package com.tuya.smart.activator.activation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.activator.activation.ui.R;
import com.tuya.smart.activator.activation.ui.adapter.ActivatorListAdapter;
import com.tuya.smart.activator.activation.ui.data.bean.ActivatorBean;
import com.tuya.smart.activator.activation.ui.data.bean.ActivatorStateEnum;
import com.tuya.smart.activator.activation.ui.data.bean.CheckEnum;
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorImpl;
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit;
import com.tuya.smart.activator.core.api.TyDeviceActivator;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder;
import com.tuya.smart.activator.core.api.inter.ITyActiveManager;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.activator.core.api.utils.ScanRealDeviceDataDisposeOperator;
import com.tuya.smart.activator.result.api.TyActivatorResultManager;
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs the devices chosen on the entrance, each row showing its progress, then opens the result
 * page with the paired and the failed ones.
 */
public class DeviceActivationActivity extends BaseActivity {
    /**
     * The time limit given to each pairing manager: 120 seconds, in milliseconds.
     */
    private static final long TIMEOUT = 120 * 1000;

    /**
     * Holds one row per chosen device, in the chosen order. The adapter is given this same list,
     * so row changes show on the next notify.
     */
    private final List<ActivatorBean> rows = new ArrayList<>();
    /**
     * Ended outcomes so far: update() compares the paired count plus the failed count with the row
     * count to decide that pairing is over.
     */
    private final List<DeviceBean> paired = new ArrayList<>();
    private final List<TyDeviceActiveLimitBean> failed = new ArrayList<>();
    private ActivatorListAdapter adapter;
    private ITyActiveManager activeManager;
    /**
     * Set only when some device pairs in lightning mode and null otherwise, which onDestroy
     * checks.
     */
    private ITyActiveManager lightningManager;
    private TextView tvState;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DeviceActivationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activator_activity_activation);
        tvState = findViewById(R.id.tv_activation_state);
        for (TyActivatorScanDeviceBean bean : ActivatorContext.INSTANCE.getChosenDevices()) {
            rows.add(new ActivatorBean(bean, null, CheckEnum.NONE, ActivatorStateEnum.LOADING));
        }
        RecyclerView list = findViewById(R.id.rv_activator_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivatorListAdapter(this, rows, false);
        list.setAdapter(adapter);
        // With no chosen devices the screen closes at once, since no row could ever end and
        // update() would never open the result page.
        if (rows.isEmpty()) {
            finish();
            return;
        }
        // The token is requested for the current home, and pairing starts only from its success
        // callback.
        TyActivatorDeviceCoreKit.INSTANCE.getActivatorInstance().getActivatorToken(ActivatorContext.INSTANCE.getHomeId(),
                new ITuyaActivatorGetToken() {
                    @Override
                    public void onSuccess(String token) {
                        startActive(token);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        Toast.makeText(DeviceActivationActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        // Without a token nothing can pair, so every row fails with the same code
                        // and message, and the last fail() call reaches the row count and opens
                        // the result page.
                        for (ActivatorBean row : rows) fail(row, errorCode, errorMsg);
                    }
                });
    }

    /** Devices a gateway heard in lightning mode pair through it; the others by free-pass. */
    private void startActive(String token) {
        List<String> devIds = new ArrayList<>();
        List<TyActivatorScanDeviceBean> lightning = new ArrayList<>();
        for (ActivatorBean row : rows) {
            TyActivatorScanDeviceBean bean = row.getScanDeviceBean();
            // A device that supports lightning goes to the lightning list as its whole scan bean;
            // every other device goes to free-pass by its unique id.
            if (bean.getSupprotActivatorTypeList().contains(TyDeviceActiveModeEnum.LIGHTNING)) lightning.add(bean);
            else devIds.add(bean.getUniqueId());
        }
        ITyDeviceActiveListener listener = newListener();
        // A device that the search already paired (found by pairing it) is added as it is, once.
        for (ActivatorBean row : new ArrayList<>(rows)) {
            DeviceBean pairedBySearch = ScanRealDeviceDataDisposeOperator.INSTANCE.getDeviceBean(row.getScanDeviceBean());
            if (pairedBySearch != null) {
                ScanRealDeviceDataDisposeOperator.INSTANCE.remove(row.getScanDeviceBean());
                devIds.remove(row.getScanDeviceBean().getUniqueId());
                lightning.remove(row.getScanDeviceBean());
                // A device found this way is handed to the shared listener as a success, so it is
                // counted like a device a manager pairs later, and it is sent to neither manager.
                listener.onActiveSuccess(pairedBySearch);
            }
        }
        // A manager is made only for a non-empty list, so if the search already paired everything,
        // neither manager starts.
        if (!devIds.isEmpty()) {
            activeManager = TyDeviceActivator.INSTANCE.newTyActiveManager();
            activeManager.startActive(new TyDeviceActiveBuilder().setContext(this).setActiveModel(TyDeviceActiveModeEnum.FREE_PASS)
                    .setToken(token).setDevList(devIds).setTimeOut(TIMEOUT).setListener(listener));
        }
        if (!lightning.isEmpty()) {
            lightningManager = TyDeviceActivator.INSTANCE.newTyActiveManager();
            lightningManager.startActive(new TyDeviceActiveBuilder().setContext(this).setActiveModel(TyDeviceActiveModeEnum.LIGHTNING)
                    .setToken(token).setLightningSearchBeans(lightning).setTimeOut(TIMEOUT).setListener(listener));
        }
    }

    private ITyDeviceActiveListener newListener() {
        return new ITyDeviceActiveListener() {
                    @Override
                    public void onFind(@NonNull String devId) {
                    }

                    @Override
                    public void onBind(@NonNull String devId) {
                    }

                    @Override
                    public void onActiveSuccess(@NonNull DeviceBean deviceBean) {
                        // Rows are matched by comparing the scanned unique id with the paired
                        // device's devId. Each match is marked COMPLETE and adds the device to
                        // paired.
                        for (ActivatorBean row : rows) {
                            if (row.getScanDeviceBean().getUniqueId().equals(deviceBean.getDevId())) {
                                row.setDeviceBean(deviceBean);
                                row.setActivatorState(ActivatorStateEnum.COMPLETE);
                                paired.add(deviceBean);
                            }
                        }
                        update();
                    }

                    @Override
                    public void onActiveError(@NonNull TyDeviceActiveErrorBean errorBean) {
                        // The error carries no device, so it is charged to the first row still
                        // LOADING. The return keeps one error from failing more than one row.
                        for (ActivatorBean row : rows) {
                            if (row.getActivatorState() == ActivatorStateEnum.LOADING) {
                                fail(row, errorBean.getErrCode(), errorBean.getErrMsg());
                                return;
                            }
                        }
                    }

                    @Override
                    public void onActiveLimited(@NonNull TyDeviceActiveLimitBean limitBean) {
                        // Limited devices are matched by uuid, and the limit bean itself goes into
                        // failed, so it reaches the result page with its own code and message.
                        for (ActivatorBean row : rows) {
                            if (row.getScanDeviceBean().getUniqueId().equals(limitBean.getUuid())) {
                                row.setActivatorState(ActivatorStateEnum.FAIL);
                                failed.add(limitBean);
                            }
                        }
                        update();
                    }
                };
    }

    /**
     * Turns a row into a limit bean and marks the row FAIL, so token and pairing errors reach the
     * result page in the same form as limited devices. The mode is recorded as free-pass even for
     * a lightning row.
     */
    private void fail(ActivatorBean row, String code, String msg) {
        TyDeviceActiveLimitBean bean = new TyDeviceActiveLimitBean();
        bean.setUuid(row.getScanDeviceBean().getUniqueId());
        bean.setName(row.getScanDeviceBean().getName());
        bean.setErrorCode(code);
        bean.setErrorMsg(msg);
        bean.setMode(TyDeviceActiveModeEnum.FREE_PASS);
        row.setActivatorState(ActivatorStateEnum.FAIL);
        failed.add(bean);
        update();
    }

    /** Shows the progress; once every row has ended, hands the outcome to the result page. */
    private void update() {
        // The whole list is rebound because any number of rows may have changed since the last
        // call.
        adapter.notifyDataSetChanged();
        // Passes the ended count and the total: after two successes and one failure among five
        // rows, the arguments are 3 and 5.
        tvState.setText(getString(R.string.activator_activation_progress, paired.size() + failed.size(), rows.size()));
        // The method returns here until every row has ended. With 5 rows, 4 ended outcomes still
        // returns.
        if (paired.size() + failed.size() < rows.size()) {
            return;
        }
        List<String> devIds = new ArrayList<>();
        for (DeviceBean bean : paired) devIds.add(bean.getDevId());
        // Only the ids of paired devices are reported as activated.
        TuyaDeviceActivatorImpl.getInstance().activeDeviceSuccess(devIds);
        TyActivatorResultManager.INSTANCE.setDeviceList(paired, failed);
        // The result page opens, then finish() closes this screen so that back does not return to
        // it.
        TyActivatorResultManager.INSTANCE.actionStartPage(this, 0, false);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping here ends any pairing still running, whether the user leaves early or the
        // result page has opened.
        if (lightningManager != null) {
            lightningManager.stopActive();
        }
        if (activeManager != null) {
            activeManager.stopActive();
        }
        super.onDestroy();
    }
}
