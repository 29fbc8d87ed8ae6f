/*
 * Runs the lightning search page through ConfigBaseActivity's setup hooks: initView wires the
 * views, initPresenter makes the presenter, and initData picks a gateway and starts the search,
 * which needs the presenter to exist already. The presenter reports back through
 * ILightningConfig.View. Each found device updates the count and, while there is room, is drawn at
 * the rect given. A failure stops the search and offers a dialog, and success hands the bind
 * results to the result page. Leaving by back cancels what was scanned, and destroy releases the
 * presenter.
 */
package com.tuya.smart.activator.auto.ui.lightning.activity;

import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.activator.auto.ui.R;
import com.tuya.smart.activator.auto.ui.lightning.presenter.DeviceLightningConfigPresenter;
import com.tuya.smart.activator.auto.ui.lightning.view.ILightningConfig;
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit;
import com.tuya.smart.activator.result.api.TyActivatorResultManager;
import com.tuya.smart.activator.ui.kit.activity.ConfigBaseActivity;
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;
import com.tuya.smart.activator.ui.kit.utils.BindDeviceManager;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

/**
 * The lightning search page: a gateway of the home (extra gwId, else the home's first lightning gateway) searches for
 * its sub-devices and for Wi-Fi devices in lightning pairing mode; each one found shows at its place, and "下一步"
 * goes on to the found-devices page, the lightning bind page or, for sub-devices alone, the result page.
 */
public class DeviceLightningConfigActivity extends ConfigBaseActivity implements ILightningConfig.View {
    /**
     * The intent key for the gateway to search with. If it is empty or missing, the home's first
     * lightning gateway is used.
     */
    public static final String EXTRA_GW_ID = "gwId";

    private DeviceLightningConfigPresenter mPresenter;
    private FrameLayout mDevices;
    private TextView mTip;
    private View mNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_lightning_config;
    }

    @Override
    protected void initView() {
        mDevices = findViewById(R.id.fl_lightning_devices);
        mTip = findViewById(R.id.tv_lightning_tip);
        mNext = findViewById(R.id.btn_lightning_next);
        // Next stays disabled until a device is found; showScanResult enables it.
        mNext.setEnabled(false);
        // The lambda reads mPresenter only when tapped, so the presenter only has to exist by the
        // time of the first click.
        mNext.setOnClickListener(v -> mPresenter.openFindDevicePage());
        findViewById(R.id.tv_lightning_help).setOnClickListener(v -> mPresenter.openWebHelpPage());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DeviceLightningConfigPresenter(this, this);
    }

    @Override
    protected void initData() {
        String gwId = getIntent().getStringExtra(EXTRA_GW_ID);
        if (TextUtils.isEmpty(gwId)) {
            List<String> gateways = TyActivatorRelationKit.INSTANCE.getRelation().getLightningDeviceIds();
            // A home with no lightning gateway leaves gwId null, which leads to the failure dialog
            // below.
            gwId = gateways.isEmpty() ? null : gateways.get(0);
        }
        if (gwId == null) {
            // Without a gateway there is nothing to search, so the page goes straight to its
            // failure state.
            showScanFailure();
            return;
        }
        mPresenter.startScan(gwId);
    }

    @Override
    public void showScanResult(DeviceScanConfigBean bean, Rect rect, int count) {
        // The count and the Next button update for every device found, even one with no room to be
        // drawn.
        mTip.setText(getString(R.string.lightning_found_count, count));
        mNext.setEnabled(true);
        // A null rect means there is no more room, so the device is counted but not drawn.
        if (rect == null) return;
        View item = LayoutInflater.from(this).inflate(R.layout.lightning_found_device_layout, mDevices, false);
        SimpleDraweeView icon = item.findViewById(R.id.iv_lightning_device_icon);
        if (!TextUtils.isEmpty(bean.getDeviceConfigIcon())) icon.setImageURI(Uri.parse(bean.getDeviceConfigIcon()));
        ((TextView) item.findViewById(R.id.tv_lightning_device_name)).setText(
                TextUtils.isEmpty(bean.getDeviceConfigName()) ? getString(R.string.config_new_device) : bean.getDeviceConfigName());
        // The item is sized and placed by the rect. A rect from (40,100) to (160,220) gives a 120
        // by 120 item, 40 px from the left and 100 px from the top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width(), rect.height());
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        mDevices.addView(item, params);
    }

    @Override
    public void showSuccessView() {
        // The results are read from BindDeviceManager's shared lists, not from this page.
        TyActivatorResultManager.INSTANCE.setDeviceList(BindDeviceManager.getInstance().getDevList(),
                BindDeviceManager.getInstance().getFailureList());
        TyActivatorResultManager.INSTANCE.actionStartPage(this, 0, false);
        finish();
    }

    @Override
    public void showScanFailure() {
        // The search is stopped first, so no more results arrive behind the dialog.
        mPresenter.stopScan();
        mTip.setText(R.string.lightning_none_found);
        // The confirm button closes the page; the cancel button opens help and leaves the page
        // open.
        FamilyDialogUtils.showConfirmAndCancelDialog(this, getString(R.string.lightning_none_found), "",
                getString(R.string.ty_ez_status_failed_know), getString(R.string.ty_ez_help),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        finish();
                    }

                    @Override
                    public void onCancelClick() {
                        mPresenter.openWebHelpPage();
                    }
                });
    }

    /** Leaving without adding hands the devices found back to lightning pairing mode. */
    @Override
    public void onBackPressed() {
        // This runs before the default back handling closes the page.
        mPresenter.cancelScanned();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "DeviceLightningConfigActivity";
    }
}
