/*
 * Drives the device-activation entrance screen, which shows a manual device-list fragment and,
 * when auto scan is enabled, an auto-scan fragment inside a sticky-top layout that collapses into
 * a small search icon with a badge count. `init` must run first: it binds views, mounts the
 * fragments, registers the GPS, Bluetooth and Wi-Fi receivers, and attaches LiveData observers on
 * the shared `AutoScanViewModel`. Scroll callbacks and receivers post into the view model, and the
 * observers turn those values into location prompts, badge text and collapse or expand animations.
 * `onDestroy` stops scanning and releases the receivers, dialogs and animations.
 */
package com.tuya.smart.activator.entrance.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.tuya.smart.activator.auto.ui.discover.presenter.TyDeviceDiscoverManager;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.device.list.api.TyDeviceListManager;
import com.tuya.smart.activator.entrance.R;
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext;
import com.tuya.smart.activator.ui.kit.data.manager.ScanDataManager;
import com.tuya.smart.activator.ui.kit.data.model.AutoScanViewModel;
import com.tuya.smart.activator.ui.kit.utils.ActivatorStateFromConstant;
import com.tuya.smart.activator.ui.kit.utils.AutoScanUIUtil;
import com.tuya.smart.activator.ui.kit.utils.PermissionAndReciverUtil;
import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi;
import com.tuya.smart.activator.ui.kit.widgets.StickyTopLayout;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.base.activity.BaseActivity;
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil;

import java.util.ArrayList;

public class ActivatorEntrancePresenter {
    AutoScanViewModel mViewModel;
    private BaseActivity act;
    ImageView ivScan;
    RelativeLayout rlScanResult;
    ImageView ivScanResult;
    TextView tvScanResultNum;
    StickyTopLayout styContent;
    RelativeLayout flManualConfig;
    RelativeLayout rlAutoConfig;
    PermissionAndReciverUtil permissionUtil;
    /**
     * Set from configuration in initData; when true, no auto-scan fragment or scroll listener is
     * set up, and only the location-state observer is registered.
     */
    private boolean isAutoScanClose = false;
    private boolean isSupportCameraScan = true;
    /**
     * Mirrors the sticky layout's scroll state and is reposted to the view model on every scroll
     * callback.
     */
    private boolean isScrolling = false;
    public static final String TAG = "ActivatorEntrance";
    /**
     * True while the auto-scan area is collapsed into the icon; the scan-list observer only shows
     * a badge count in this state.
     */
    private boolean isGoTop = false;
    /**
     * Last location state received by the observer, starting at -1 before any value arrives.
     */
    private int locationState = -1;
    /**
     * Last scan list seen, either from the view model or from this presenter; it is reposted to
     * refresh observers and is used on back press to remove found devices.
     */
    private ArrayList<TyActivatorScanDeviceBean> scanDeviceList = new ArrayList<>();
    /**
     * The two location dialogs are kept so that only one is shown at a time and both can be
     * dismissed once location becomes usable.
     */
    private Dialog openLoctionDialog = null;
    private Dialog permissionLoctionDialog = null;

    /**
     * Order matters: initData reads the views that initView looks up and uses act, so the activity
     * must be stored before either call.
     */
    public void init(BaseActivity activity, AutoScanViewModel viewModel) {
        this.act = activity;
        mViewModel = viewModel;
        initView();
        initData();
    }

    /**
     * Re-checks permissions when the page returns to the foreground, for example after the user
     * comes back from system settings.
     */
    public void onResume(){
        if (null != permissionUtil){
            permissionUtil.checkPermission();
        }
        // 定位后页面获得焦点时更新定位数据
        if (null != act && null != mViewModel){
            // This local shadows the field of the same name. Only state 2 is reposted, which makes
            // the observer dismiss any location dialog still showing.
            int locationState = PermissionAndReciverUtil.getLocationState(act);
            if(locationState == 2){
                mViewModel.getLocationState().postValue(locationState);
            }
        }
    }

    private void initView() {
        ivScan = act.findViewById(R.id.iv_scan);
        rlScanResult = act.findViewById(R.id.rl_scan_result);
        ivScanResult = act.findViewById(R.id.iv_scan_result);
        tvScanResultNum = act.findViewById(R.id.tv_scan_result_num);
        styContent = act.findViewById(R.id.styContent);
        flManualConfig = act.findViewById(R.id.rlManualConfig);
        rlAutoConfig = act.findViewById(R.id.rlAutoConfig);

        // The manual device list is always mounted, whether or not auto scan is enabled.
        act.getSupportFragmentManager().beginTransaction()
                .replace(R.id.rlManualConfig, TyDeviceListManager.INSTANCE.getDeviceListFragment()).commit();
    }

    private void initData() {

        // Both flags come from global configuration and decide which UI parts are built below.
        isSupportCameraScan = ActivatorStateFromConstant.INSTANCE.isSupportCameraScan();
        isAutoScanClose = !ActivatorStateFromConstant.INSTANCE.isSupportAutoScan();
        if(isSupportCameraScan) {
            ivScan.setVisibility(View.VISIBLE);
        }else {
            ivScan.setVisibility(View.GONE);
        }
        if (isAutoScanClose) {
            rlAutoConfig.setVisibility(View.GONE);
            rlScanResult.setVisibility(View.GONE);
        } else {
            act.getSupportFragmentManager().beginTransaction().replace(R.id.rlAutoConfig,
                TyDeviceDiscoverManager.getInstance().getAutoScanFragment())
                .commit();
            // The scroll listener feeds the view model. When scrolling stops, the current scan
            // list is reposted so its observers refresh, and hiding the top view marks the area as
            // collapsed.
            styContent.setScrollStateListener(new StickyTopLayout.OnScrollStatusListener() {
                @Override
                public void onScrollStop() {
                    isScrolling = false;
                    mViewModel.getIsScrolling().postValue(isScrolling);
                    // Guards against a null list, which the scan-list observer can store when it
                    // receives null.
                    if (scanDeviceList == null) {
                        scanDeviceList = new ArrayList<>();
                    }
                    mViewModel.getScanDevList().postValue(scanDeviceList);
                }

                @Override
                public void onScrolling() {
                    isScrolling = true;
                    mViewModel.getIsScrolling().postValue(isScrolling);
                }

                @Override
                public void isTopHidden() {
                    mViewModel.getIsGoTop().postValue(true);
                }
            });
        }
        //初始化检测广播和定位方法
        permissionUtil = new PermissionAndReciverUtil(act, mViewModel);
        // Seeds the observer with the current location state so that a prompt can appear right
        // after the page opens.
        mViewModel.getLocationState().postValue(PermissionAndReciverUtil.getLocationState(act));

        initListener();
        initObserver();
    }

    private void initListener() {
        permissionUtil.registerGpsReceiver();
        permissionUtil.registerBlueReceiver();
        permissionUtil.registerWifiReceiver();
    }

    private boolean isNoNeedShowGuide(){
        // The location dialogs below are shown only when this global preference flag is true.
        return PreferencesGlobalUtil.getBoolean("config_guide_step");
    }

    private void initObserver() {

       // Maps location states to dialogs. 0 and 3 ask the user to turn location on, 1 asks for
       // permission, and 2 dismisses both prompts. Any exception, such as unboxing a null value,
       // is caught and logged.
       mViewModel.getLocationState().observe(act, new Observer<Integer>() {
            @Override
            public void onChanged(Integer locationState) {
                try {
                    ActivatorEntrancePresenter.this.locationState = locationState;
                    switch (locationState){
                        case 0:
                        case 3:
                            if (isNoNeedShowGuide()){
                                showOpenLocation(act);
                            }
                            break;
                        case 2:
                            // Each dialog reference is cleared after it is dismissed so that a
                            // later state change can create a fresh dialog.
                            if (openLoctionDialog != null && openLoctionDialog.isShowing()){
                                openLoctionDialog.dismiss();
                                openLoctionDialog = null;
                            }
                            if (permissionLoctionDialog != null && permissionLoctionDialog.isShowing()){
                                permissionLoctionDialog.dismiss();
                                permissionLoctionDialog = null;
                            }
                            break;
                        case 1: //权限不足
                            if (isNoNeedShowGuide()){
                                showPerMissionLocation(act);
                            }
                            break;
                        default:
                    }
                }catch (Exception e){
                    Log.w(TAG, "locstion ui exception" + e.toString());
                }
            }
        });
        // Without auto scan there is no badge or collapse UI, so the remaining observers are not
        // registered.
        if (isAutoScanClose) {
            return;
        }
        mViewModel.getScanDevList().observe(act, new Observer<ArrayList<TyActivatorScanDeviceBean>>() {
            @Override
            public void onChanged(ArrayList<TyActivatorScanDeviceBean> tyActivatorScanDeviceBeans) {
                // The list is stored even while expanded so that a later collapse or back press
                // uses the latest devices.
                scanDeviceList = tyActivatorScanDeviceBeans;
                if (!isGoTop) {
                    tvScanResultNum.setVisibility(View.GONE);
                    return;
                }
                // Badge text: 5 devices gives "5" at the theme text size, 120 gives "99+" at the
                // smaller dp_9 size, and 0 or null hides the badge and sets empty text.
                int allDevcieCount = (tyActivatorScanDeviceBeans != null) ? tyActivatorScanDeviceBeans.size() : 0;
                String deviceCount = "";
                if (allDevcieCount > 0) {
                    deviceCount = allDevcieCount + "";
                    if (allDevcieCount > 99) {
                        tvScanResultNum.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            act.getResources().getDimensionPixelSize(com.tuya.smart.activator.auto.ui.R.dimen.dp_9));
                        deviceCount = "99+";
                    } else {
                        tvScanResultNum.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            act.getResources().getDimensionPixelSize(com.tuya.smart.activator.auto.ui.R.dimen.ty_theme_dimen_t1));
                    }
                    tvScanResultNum.setVisibility(View.VISIBLE);
                } else {
                    tvScanResultNum.setVisibility(View.GONE);
                }
                tvScanResultNum.setText(deviceCount);
            }
        });

        mViewModel.getIsGoTop().observe(act, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Repeated values are ignored, so each collapse or expand animation runs only on
                // an actual change of state.
                if (isGoTop == aBoolean) {
                    return;
                }

                isGoTop = aBoolean;

                if (isGoTop) {
                    collapseAutoScanUI();
                } else {
                    expandAutoScanUI();
                }
            }
        });
    }

    /**
     * Reposts the current search state and scan list so that the auto-scan fragment's observers
     * redraw after being hidden, then reveals the top view and shrinks the icon.
     */
    public void expandAutoScanUI() {
        if (scanDeviceList == null) {
            scanDeviceList = new ArrayList<>();
        }
        if (mViewModel.getSearchState().getValue() != null) {
            // Posting the same value again still notifies observers, which forces a refresh
            // without changing the state.
            mViewModel.getSearchState().postValue(mViewModel.getSearchState().getValue());
        }
        mViewModel.getScanDevList().postValue(scanDeviceList);
        styContent.setTopViewVisable(true, 300);
        hideSearchIconAnim();

    }

    private void collapseAutoScanUI() {
        // Hides the top area and grows the icon. The badge appears only when the icon animation
        // ends.
        styContent.setTopViewVisable(false, 300);
        showSearchIconAnim();
    }

    ScaleAnimation scaleAnimation;
    ScaleAnimation iconGoneAnimation;

    /**
     * The badge is hidden at once, and the icon shrinks from full size to zero around its centre
     * over 640 ms.
     */
    private void hideSearchIconAnim() {
        tvScanResultNum.setVisibility(View.GONE);
        // The animation object is created once and reused; any run in progress is cancelled before
        // it restarts.
        if (iconGoneAnimation == null) {
            iconGoneAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            iconGoneAnimation.cancel();
        }
        iconGoneAnimation.setDuration(640);
        // Fill-after keeps the icon at zero scale after the animation instead of snapping back to
        // full size.
        iconGoneAnimation.setFillAfter(true);
        ivScanResult.startAnimation(iconGoneAnimation);
    }

    private void showSearchIconAnim() {
        rlScanResult.setVisibility(View.VISIBLE);
        ivScanResult.setVisibility(View.VISIBLE);
        if (scaleAnimation == null) {
            // Grows the icon from 1.0 to 1.3 times its size around its centre. The same instance
            // is reused on later collapses.
            scaleAnimation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            scaleAnimation.cancel();
        }
        scaleAnimation.setDuration(640);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // A new listener replaces the previous one on each call, so only one end callback runs per
        // animation.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reads the view model's current value rather than scanDeviceList and applies the
                // same rule as the observer: more than 99 shows "99+" at dp_9, 1 to 99 shows the
                // count, and an empty list hides the badge.
                if (mViewModel.getScanDevList() != null && mViewModel.getScanDevList().getValue() != null && mViewModel.getScanDevList().getValue().size() > 0) {
                    tvScanResultNum.setVisibility(View.VISIBLE);
                    if (mViewModel.getScanDevList().getValue().size() > 99) {
                        tvScanResultNum.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            act.getResources().getDimensionPixelSize(com.tuya.smart.activator.auto.ui.R.dimen.dp_9));
                        tvScanResultNum.setText("99+");
                    } else {
                        tvScanResultNum.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            act.getResources().getDimensionPixelSize(com.tuya.smart.activator.auto.ui.R.dimen.ty_theme_dimen_t1));
                        tvScanResultNum.setText(mViewModel.getScanDevList().getValue().size() + "");
                    }
                } else {
                    tvScanResultNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivScanResult.startAnimation(scaleAnimation);
    }

    /**
     * Asks the user to turn on location services. The confirm button opens the system location
     * settings screen.
     */
    private void showOpenLocation(final Activity activity) {

        if (activity == null) {
            return;
        }

        String tip = activity.getString(R.string.open_gps_tip);

        // Only one location prompt is shown at a time, so the permission dialog is closed before
        // this one appears.
        if(null != permissionLoctionDialog && permissionLoctionDialog.isShowing()){
            permissionLoctionDialog.dismiss();
        }

        // Returning here keeps a second identical dialog from stacking over one already showing.
        if(null != openLoctionDialog && openLoctionDialog.isShowing()){
            return;
        }

        openLoctionDialog = FamilyDialogUtils.showConfirmAndCancelDialog(activity, activity.getString(R.string.ty_simple_confirm_title), tip,
            activity.getString(R.string.setup), activity.getString(R.string.ty_cancel), new FamilyDialogUtils.ConfirmAndCancelListener() {
                @Override
                public void onConfirmClick() {
                    // If launching the settings screen throws, the exception is caught and nothing
                    // else happens.
                    try {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onCancelClick() {

                }
            });
    }


    /**
     * 提示用户GPS权限和位置设置的信息
     */
    private void showPerMissionLocation(final Activity activity) {
        // Mirrors showOpenLocation but for missing permission; the confirm button opens the app's
        // settings through AutoScanUIUtil.
        if (activity == null) {
            return;
        }

        String title = activity.getString(R.string.ty_simple_confirm_title);
        String tip = activity.getString(R.string.permission_gps_tip);

        // On Android 12 and later, the title and text are replaced with strings about
        // fine-location access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            tip = activity.getString(R.string.ty_activator_access_fine_location_setting);
            title = activity.getString(R.string.ty_activator_access_fine_location_get);
        }
        if(null != openLoctionDialog && openLoctionDialog.isShowing()){
            openLoctionDialog.dismiss();
        }
        if(null != permissionLoctionDialog && permissionLoctionDialog.isShowing()){
            return;
        }
        permissionLoctionDialog = FamilyDialogUtils.showConfirmAndCancelDialog(activity,
            title, tip, activity.getString(R.string.setup),
            activity.getString(R.string.ty_cancel),
            new FamilyDialogUtils.ConfirmAndCancelListener() {
                @Override
                public void onConfirmClick() {
                    AutoScanUIUtil.getInstance().openSetting(activity);
                }

                @Override
                public void onCancelClick() {

                }
            });
    }

    /**
     * Releases everything set up in init and also stops every scan through ScanDataManager.
     */
    public void onDestroy() {
        ScanDataManager.getInstance().stopScanAll();
        if(null != permissionUtil){
            permissionUtil.unRegisterGpsReceiver();
            permissionUtil.unRegisterBlueReceiver();
            permissionUtil.unRegisterWifiReceiver();
        }

        if (scanDeviceList != null) {
            // Emptying the list in place also empties any holder that shares the same list object,
            // such as a value the view model still holds.
            scanDeviceList.clear();
        }
        clearAnim();
        ActivatorContext.INSTANCE.clearCache();
        // Clears the stored Wi-Fi password saved under a key built from the current SSID.
        PreferencesGlobalUtil.set("TY_AUTOSCAN_WIFI_PASSWD" + Wifi.INSTANCE.getCurrentSsid(), "");
        // Dialogs are dismissed and their references cleared so they do not outlive the activity.
        if(openLoctionDialog != null){
            if (openLoctionDialog.isShowing()) {
                openLoctionDialog.dismiss();
            }
            openLoctionDialog = null;
        }
        if(permissionLoctionDialog != null){
            if (permissionLoctionDialog.isShowing()) {
                permissionLoctionDialog.dismiss();
            }
            permissionLoctionDialog = null;
        }
    }

    public void onPause() {
    }

    /**
     * Cancelling stops any badge-reveal callback from firing after teardown.
     */
    private void clearAnim() {
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        if (iconGoneAnimation != null) {
            iconGoneAnimation.cancel();
        }
    }

    public void onBackPressed() {

        Log.d(TAG, "onBackPressed==");

        //清除虚拟设备
        if (scanDeviceList != null && scanDeviceList.size() > 0) {
            ScanDataManager.getInstance().removeEZDevices(scanDeviceList);
            ScanDataManager.getInstance().removeSubDevices(scanDeviceList);
        }

        // Back navigation runs the full teardown here as well, so it does not rely on the
        // activity's own destroy call.
        onDestroy();
    }

    public void openCameraScan() {
        // When auto scan is disabled nothing is stopped; otherwise every scan is halted before the
        // camera scan starts.
        if (isAutoScanClose) {
            return;
        }
        ScanDataManager.getInstance().stopScanAll();
    }

}
