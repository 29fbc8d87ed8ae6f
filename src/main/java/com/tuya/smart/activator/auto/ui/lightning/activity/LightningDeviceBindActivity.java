/*
 * Shows the progress of binding the scanned lightning devices passed in the launching intent, and
 * reports the outcome back to the screen that started it. onCreate builds the views, the list
 * adapter and a MotionLayout transition, creates the presenter, then hands it the devices through
 * startActive. The presenter calls back through onShowActiveResult, which refreshes the count
 * text, plays the result transition at most once and rebinds the list. Depending on the success
 * and limit counts, the confirm button either just closes the screen or returns RESULT_OK with the
 * presenter's config id.
 */
package com.tuya.smart.activator.auto.ui.lightning.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tuya.smart.activator.auto.ui.R;
import com.tuya.smart.activator.auto.ui.lightning.adapter.LightningDeviceBindAdapter;
import com.tuya.smart.activator.auto.ui.lightning.presenter.LightningDeviceBindPresenter;
import com.tuya.smart.activator.auto.ui.lightning.presenter.ScanConfigDevicePresenter;
import com.tuya.smart.activator.auto.ui.lightning.view.ILightningBindContract;
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.panel.base.event.RouteGatewayDevicesChangeEventModel;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.utils.CommonUtil;
import com.tuya.smart.utils.StringUtils;
import com.tuyasmart.stencil.base.activity.BaseActivity;
import com.tuyasmart.stencil.utils.BaseActivityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LightningDeviceBindActivity extends BaseActivity implements ILightningBindContract.View {
    private static final String TAG = "LightningDeviceBindActivity";
    /**
     * Intent extra key written by openLightningBindAction and read back in initData.
     */
    private static final String SCANNED_DEVICES_JSON = "scanFindBeansJson";

    private LottieAnimationView animation_view;
    private TextView mAddView;
    private RecyclerView mRecyclerView;
    private TextView mConfirm;
    private LightningDeviceBindAdapter mAdapter;
    private LightningDeviceBindPresenter mPresenter;
    private MotionLayout motionLayout;
    /**
     * Cleared as soon as the transition starts, so showSearchResultAnim runs transitionToEnd at
     * most once per screen.
     */
    private boolean isUseableMotion = true;

    @Override
    protected String getPageName() {
        return TAG;
    }

    /**
     * The context must be an Activity, or the cast throws. The caller gets the result under
     * request code ScanConfigDevicePresenter.BACK_FROM_DEVICE_BIND_WIFI_LIGHTNING.
     */
    public static void openLightningBindAction(Context context,
                                               List<DeviceScanConfigBean> scanConfigBean) {
        Intent intent = new Intent(context, LightningDeviceBindActivity.class);
        // The caller's list must itself be Serializable, which ArrayList is, or this cast throws.
        intent.putExtra(SCANNED_DEVICES_JSON, (Serializable) scanConfigBean);
        BaseActivityUtils.startActivityForResult((Activity) context, intent, ScanConfigDevicePresenter.BACK_FROM_DEVICE_BIND_WIFI_LIGHTNING, 0, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lightning_device_bind);
        CommonUtil.initSystemBarColor(this, TyTheme.INSTANCE.getB4(), true, TyTheme.INSTANCE.isLightColor(TyTheme.INSTANCE.getB4()));
        // Order matters: initAdapter needs the RecyclerView found in initView, and initData calls
        // the presenter, so initPresenter must run first.
        initView();
        initAdapter();
        initMotion();
        initPresenter();
        initData();
        setFinishOnTouchOutside(false);
    }

    /**
     * On API 26 only, the requested orientation is set to unspecified and false is returned; on
     * every other version true keeps the default orientation.
     */
    @Override
    protected boolean isDefaultScreenOrientation() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            return false;
        } else {
            return true;
        }
    }

    private void initView() {
        animation_view = findViewById(R.id.animation_view);
        mAddView = findViewById(R.id.tv_add_tip);
        mRecyclerView = findViewById(R.id.list_add_device);
        mConfirm = findViewById(R.id.btn_complete);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mPresenter) {
                    // With no device bound successfully and none at the limit, the screen just
                    // closes with no result set; otherwise it returns the config id with status
                    // true. Example: 0 success, 0 limit and 2 failures simply closes.
                    if (mPresenter.getSuccessCount() == 0 && mPresenter.getLimitCount() == 0) {
                        finish();
                    } else {
                        showConfigStatus(mPresenter.getConfigId(), true);
                    }
                }
            }
        });
    }

    private void initAdapter() {
        mAdapter = new LightningDeviceBindAdapter(this, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(LightningDeviceBindActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Zero offsets on every side, so rows have no extra spacing.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });
    }

    private void initPresenter() {
        this.mPresenter = new LightningDeviceBindPresenter(this, this);
    }

    private void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // Reads back the list put in by openLightningBindAction; the cast is unchecked.
            List<DeviceScanConfigBean> scanFindBeans = (List<DeviceScanConfigBean>) intent.getSerializableExtra(SCANNED_DEVICES_JSON);
            // A null or empty list starts no activation, but the tip text is still refreshed
            // below.
            if (scanFindBeans != null && !scanFindBeans.isEmpty()) {
                mPresenter.startActive(scanFindBeans);
            }
            updateAddTipView();
        }
    }

    private void initMotion() {
        motionLayout = findViewById(R.id.motionLayout);
        motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {
                // Blocks any further transitionToEnd once the first transition begins.
                isUseableMotion = false;
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {

            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

            }
        });

    }

    public void showSearchResultAnim() {
        if (isUseableMotion) {
            motionLayout.transitionToEnd();
        }
    }

    @Override
    public void onShowActiveResult() {
        if (null != mPresenter) {
            updateAddTipView();
            showSearchResultAnim();
            mAdapter.setData(mPresenter.getUiBeans());
        }
    }

    /**
     * The tip shows the found and success counts. When found equals success plus failure plus
     * limit, every device has an outcome, so the loading animation is hidden and the button reads
     * finish; e.g. found 3 with 2 success and 1 failure gives 3 == 3.
     */
    private void updateAddTipView() {
        String formatString = StringUtils.format(LightningDeviceBindActivity.this, R.string.ty_mesh_ble_add_complete,
                mPresenter.getFountCount(), mPresenter.getSuccessCount());
        mAddView.setText(formatString);
        if (mPresenter.getFountCount() == mPresenter.getSuccessCount() + mPresenter.getFailureCount() + mPresenter.getLimitCount()) {
            animation_view.setVisibility(View.INVISIBLE);
            mConfirm.setText(R.string.finish);
        }
    }

    /**
     * Puts the config id and status into a RESULT_OK result, closes the screen, then posts a
     * RouteGatewayDevicesChangeEventModel on the SDK event bus.
     */
    public void showConfigStatus(String configId, boolean configStatus) {
        Intent tempIntent = new Intent();
        tempIntent.putExtra("config_id", configId);
        tempIntent.putExtra("config_status", configStatus);
        setResult(RESULT_OK, tempIntent);
        finish();
        TuyaSmartSdk.getEventBus().post(new RouteGatewayDevicesChangeEventModel());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base teardown; the null check covers teardown before
        // initPresenter ran.
        if (null != this.mPresenter) {
            mPresenter.onDestroy();
        }
    }
}
