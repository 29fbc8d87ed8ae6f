/*
 * The activity creates a presenter bound to itself and an AutoScanViewModel, and forwards resume,
 * pause, back and destroy to it. The scan button tells the presenter, then opens the scan route
 * under REQUEST_SCAN. The returned text goes to ConfigBusiness.parseScanResult. A successful
 * answer's action name and JSON-serialized action data go to the config manager singleton.
 */
package com.tuya.smart.activator.entrance.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.activator.device.list.business.ConfigBusiness;
import com.tuya.smart.activator.entrance.R;
import com.tuya.smart.activator.entrance.TuyaConfigManagerImpl;
import com.tuya.smart.activator.entrance.presenter.ActivatorEntrancePresenter;
import com.tuya.smart.activator.ui.kit.data.model.AutoScanViewModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.base.activity.BaseActivity;
import com.tuyasmart.stencil.bean.scan.ScanBean;

/** Add device: the auto-scan panel over the manual category list. */
public class ActivatorEntranceActivity extends BaseActivity {
    /**
     * This ties the scan route's result to this screen; onActivityResult ignores any other request
     * code.
     */
    private static final int REQUEST_SCAN = 1001;
    private final ActivatorEntrancePresenter presenter = new ActivatorEntrancePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activator_activity_entrance);
        // The view model comes from this activity's ViewModelProvider, so it is scoped to this
        // activity.
        presenter.init(this, new ViewModelProvider(this).get(AutoScanViewModel.class));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_scan).setOnClickListener(v -> {
            presenter.openCameraScan();
            UrlRouter.execute(UrlRouter.makeBuilder(this, "scan").setRequestCode(REQUEST_SCAN));
        });
        findViewById(R.id.rl_scan_result).setOnClickListener(v -> presenter.expandAutoScanUI());
    }

    /** A scanned code: the cloud tells what it stands for, and the pairing module runs that action. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, another request or a missing data intent ends here and shows nothing.
        if (requestCode != REQUEST_SCAN || resultCode != RESULT_OK || data == null) {
            return;
        }
        new ConfigBusiness().parseScanResult(data.getStringExtra("result"), new Business.ResultListener<ScanBean>() {
            @Override
            public void onFailure(BusinessResponse response, ScanBean bean, String apiName) {
                // A parse failure only toasts the returned error message; nothing is opened.
                ToastUtil.shortToast(ActivatorEntranceActivity.this, response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ScanBean bean, String apiName) {
                // The action data is serialized back to a JSON string with fastjson so the config
                // manager receives it as text alongside the action name.
                TuyaConfigManagerImpl.getInstance().parseScannedData(ActivatorEntranceActivity.this,
                        bean.getActionName(), JSONObject.toJSONString(bean.getActionData()), null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onBackPressed() {
        // The presenter handles back first, then the default back behaviour runs.
        presenter.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
