/*
 * Hosts the Bluetooth scan page and sends each row's pairing to one of four presenters, chosen by
 * the row's supported modes and its state. Presenters report back through the IBlueScanDeviceView
 * methods. These address rows by positionInList as an index into the adapter's list, and setState
 * changes state, progress and message together. A progress of 1 marks a started pairing that the
 * adapter counts up, while 0 marks a row waiting its turn. The Wi-Fi name and password come back
 * from the Wi-Fi page in onActivityResult and stay until resetWifiNamePwd.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import android.content.Intent;

import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.bluescan.ui.R;
import com.tuya.smart.activator.bluescan.ui.adapter.BlueScanDeviceAdapter;
import com.tuya.smart.activator.bluescan.ui.base.ScanDeviceActivity;
import com.tuya.smart.activator.bluescan.ui.bean.TyDisplayActiveBean;
import com.tuya.smart.activator.bluescan.ui.presenter.AlreadyActiveDevicePresenter;
import com.tuya.smart.activator.bluescan.ui.presenter.BlueScanDevicePresenter;
import com.tuya.smart.activator.bluescan.ui.presenter.LightningScanDevicePresenter;
import com.tuya.smart.activator.bluescan.ui.presenter.WnScanDevicePresenter;
import com.tuya.smart.activator.bluescan.ui.viewcallback.IBlueScanDeviceView;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.entrance.activity.ActivatorEntranceActivity;
import com.tuya.smart.activator.ui.body.ui.activity.WifiChooseActivity;
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext;

import java.util.Collections;
import java.util.List;

/**
 * The Bluetooth scan page: searches for devices in Bluetooth pairing mode, lists them and adds them, one by one or
 * all at once. Bluetooth devices pair through the Bluetooth presenter, devices that a gateway heard in lightning mode
 * through the lightning presenter, WN devices through theirs, and devices that a search already paired are added as
 * they are.
 */
public class BlueScanDeviceActivity extends ScanDeviceActivity implements IBlueScanDeviceView {
    private BlueScanDevicePresenter bluePresenter;
    private LightningScanDevicePresenter lightningPresenter;
    private AlreadyActiveDevicePresenter alreadyActivePresenter;
    private WnScanDevicePresenter wnPresenter;
    private String wifiName;
    private String wifiPwd;

    /**
     * Each call builds a new adapter, and each adapter starts its own 1.2 s progress loop when it
     * is constructed.
     */
    @Override
    protected BlueScanDeviceAdapter getAdapter() {
        return new BlueScanDeviceAdapter(this);
    }

    @Override
    protected void initData() {
        bluePresenter = new BlueScanDevicePresenter(this, this);
        lightningPresenter = new LightningScanDevicePresenter(this, this);
        alreadyActivePresenter = new AlreadyActiveDevicePresenter(this);
        wnPresenter = new WnScanDevicePresenter(this, this);
    }

    @Override
    protected Object getFillingPointData() {
        return Collections.singletonMap("linkMode", 7);
    }

    @Override
    public void startScan() {
        super.startScan();
        rippleView.startRippleAnimation();
        bluePresenter.startBlueScan();
    }

    @Override
    protected void clickBack() {
        bluePresenter.finishActivityLogic();
    }

    /**
     * Back goes through the Bluetooth presenter's finish logic instead of closing the page
     * directly.
     */
    @Override
    public void onBackPressed() {
        clickBack();
    }

    @Override
    protected void goNextStep() {
        bluePresenter.finishActivityLogicNextStep();
    }

    @Override
    public void clickAddAllDevice() {
        // the lightning, WN and already paired rows start first, so that the Bluetooth presenter queues only the rest
        lightningPresenter.startAllActivate();
        wnPresenter.startDefault();
        alreadyActivePresenter.startAllActivate();
        bluePresenter.startAllDeviceActivate();
    }

    /** Adding by hand: the entrance's list of kinds of device. */
    @Override
    public void clickCannotSearchDevice() {
        startActivity(new Intent(this, ActivatorEntranceActivity.class));
        finish();
    }

    @Override
    public void onClickAddManaul() {
        clickCannotSearchDevice();
    }

    /** Search again. */
    @Override
    public void onClickTimeout() {
        // The running search is stopped before startScan begins a new one and restarts the ripple.
        bluePresenter.stopBlueScan();
        startScan();
    }

    /** A row's button: add it, stop its pairing, or see why it failed. */
    @Override
    public void onChildClick(TyDisplayActiveBean bean) {
        boolean lightning = bean.isSupport(TyDeviceActiveModeEnum.LIGHTNING);
        boolean wn = bean.isSupport(TyDeviceActiveModeEnum.WN);
        // In-progress rows are cancelled by the presenter of their kind, and failed rows of any
        // kind go to the Bluetooth presenter's failureJump. Rows waiting to be added or offered a
        // retry start by kind; completed rows never get here, as the adapter hides their button.
        if (bean.getDeviceState() == TyDeviceStateEnum.DEVICE_PROCESS_STATE) {
            if (lightning) lightningPresenter.cancelCurrentDeviceActivate(bean);
            else if (wn) wnPresenter.cancelActivate(bean);
            else bluePresenter.cancelCurrentDeviceActivate(bean);
        } else if (bean.getDeviceState() == TyDeviceStateEnum.DEVICE_FAIL_STATE) {
            bluePresenter.failureJump(bean);
        } else if (lightning) {
            lightningPresenter.startActivate();
        } else if (wn) {
            wnPresenter.startActivate(bean);
        } else {
            bluePresenter.startActivate(bean);
        }
    }

    @Override
    public void onItemDeviceTimeOut(TyDisplayActiveBean bean) {
        // The adapter calls this once a row's progress reaches 100. Marking the row failed sets
        // its progress to 0 and moves it out of the progress state, so the adapter's loop stops
        // counting and reporting it.
        activateFailure(bean.getPositionInList(), getString(R.string.ty_activator_add_device_timeout));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the Wi-Fi page's answer: the network the devices join (kept by the visit), or skipped
        if (requestCode == BlueScanDevicePresenter.REQUESTCODE_WIFI_PWD) {
            // skip is true only when the result carries EXTRA_SKIP set, so a cancelled visit with
            // no data gives false. The presenter continues in every case, but the stored network
            // changes only on RESULT_OK without skip, so a cancel keeps the earlier name and
            // password.
            boolean skip = data != null && data.getBooleanExtra(WifiChooseActivity.EXTRA_SKIP, false);
            if (resultCode == RESULT_OK && !skip) {
                wifiName = ActivatorContext.INSTANCE.getCurrentSsid();
                wifiPwd = ActivatorContext.INSTANCE.getCurrentPass();
            }
            bluePresenter.startActivateContinue(skip);
        }
    }

    @Override
    protected void onDestroy() {
        stopAllActivate();
        super.onDestroy();
    }

    // ---- the rows, as the presenters report them

    @Override
    public List<TyDisplayActiveBean> getAllData() {
        return mAdapter.getDataList();
    }

    @Override
    public void isFindDevice(TyDisplayActiveBean bean) {
        hasDeviceAnim();
        // Rows are only appended, so the presenter's positionInList must equal the row's index
        // here for setState and notifyItemChanged to reach the right row.
        mAdapter.addData(bean);
        showOrHideAllActivate(true);
        refreshCount();
    }

    @Override
    public void startDeviceActivate(List<TyDisplayActiveBean> beans) {
        for (TyDisplayActiveBean bean : beans) {
            bean.setDeviceState(TyDeviceStateEnum.DEVICE_PROCESS_STATE);
            // Progress 1 rather than 0 marks the pairing as started, since the adapter's loop
            // counts only rows above 0. From 1 the row takes 99 ticks of 1.2 s, about 119 s, to
            // reach 100 and time out.
            bean.setProcess(1);
            mAdapter.notifyItemChanged(bean.getPositionInList());
        }
    }

    /** Rows that wait for the pairing in progress to end. */
    @Override
    public void processDeviceStatus(List<TyDisplayActiveBean> beans) {
        // setState leaves progress at 0, so these rows show as waiting and are not counted up.
        for (TyDisplayActiveBean bean : beans) setState(bean.getPositionInList(), TyDeviceStateEnum.DEVICE_PROCESS_STATE, null);
    }

    @Override
    public void startAllDeviceActivate() {
        for (TyDisplayActiveBean bean : getAllData()) {
            // Only rows in the add or retry state are queued; failed, completed and in-progress
            // rows keep their state.
            if (bean.isAddible()) setState(bean.getPositionInList(), TyDeviceStateEnum.DEVICE_PROCESS_STATE, null);
        }
    }

    @Override
    public void stopAllActivate() {
        // Stops the search and the Bluetooth, lightning and WN pairings.
        bluePresenter.stopBlueScan();
        bluePresenter.stopActivate();
        lightningPresenter.stopActivate();
        wnPresenter.stopAllActivate();
    }

    @Override
    public void activateSuccess(int position) {
        setState(position, TyDeviceStateEnum.DEVICE_COMPLETE_STATE, null);
        configSuccessDevice();
        // The count of completed rows has changed, so the header's numbers are refreshed after the
        // state is set.
        refreshCount();
    }

    @Override
    public void activateFailure(int position, String message) {
        setState(position, TyDeviceStateEnum.DEVICE_FAIL_STATE, message);
    }

    @Override
    public void activateCanRetry(int position, String message) {
        setState(position, TyDeviceStateEnum.DEVICE_RETRY_STATE, message);
    }

    @Override
    public void activateCancel(int position) {
        setState(position, TyDeviceStateEnum.DEVICE_ADD_STATE, null);
    }

    @Override
    public void activateByMultBle(int position, String message) {
        // The row stays in progress at progress 0, and the adapter shows this message in place of
        // the waiting text because a message takes precedence.
        setState(position, TyDeviceStateEnum.DEVICE_PROCESS_STATE, message);
    }

    @Override
    public void showNextBtn() {
        configSuccessDevice();
    }

    @Override
    public String getWifiName() {
        return wifiName;
    }

    @Override
    public String getWifiPwd() {
        return wifiPwd;
    }

    @Override
    public void resetWifiNamePwd() {
        wifiName = null;
        wifiPwd = null;
    }

    private void setState(int position, TyDeviceStateEnum state, String message) {
        // Positions outside the list, such as -1 or the list's size, are ignored.
        if (position < 0 || position >= getAllData().size()) return;
        TyDisplayActiveBean bean = getAllData().get(position);
        bean.setDeviceState(state);
        // Every state change sets progress to 0 and replaces the message, so a null message clears
        // an earlier error and the adapter falls back to the state's own text.
        bean.setProcess(0);
        bean.setErrorMsg(message);
        mAdapter.notifyItemChanged(position);
    }

    private void refreshCount() {
        int added = 0;
        for (TyDisplayActiveBean bean : getAllData()) {
            if (bean.getDeviceState() == TyDeviceStateEnum.DEVICE_COMPLETE_STATE) added++;
        }
        // Passes the total row count and the completed count; for example, three rows with one
        // complete gives (3, 1).
        refreshCurrentDevicesNum(getAllData().size(), added);
    }
}
