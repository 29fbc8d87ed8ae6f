/*
 * Collects the devices the model reports through handler messages during a scan, gives each a
 * random spot on screen that does not overlap earlier spots, and passes it to the view. Type 9
 * beans set the flag that steers openFindDevicePage toward the lightning pages. Type 8 beans are
 * split into found devices and limit errors, which showSuccessResult hands to BindDeviceManager.
 * startScan starts the model scan and schedules a 115-second check. If nothing was found by then,
 * the check reports failure; otherwise it starts the scan again. stopScan cancels the last
 * scheduled check and stops the model.
 */
package com.tuya.smart.activator.auto.ui.lightning.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Message;

import com.tuya.smart.activator.auto.ui.lightning.activity.LightningDeviceBindActivity;
import com.tuya.smart.activator.auto.ui.lightning.activity.ScanConfigFindDeviceActivity;
import com.tuya.smart.activator.auto.ui.lightning.model.DeviceLightningConfigModel;
import com.tuya.smart.activator.auto.ui.lightning.view.ILightningConfig;
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;
import com.tuya.smart.activator.ui.kit.utils.BindDeviceManager;
import com.tuya.smart.activator.ui.kit.utils.CacheUtil;
import com.tuya.smart.activator.ui.kit.utils.UrlUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.utils.ToastUtil;
import com.tuya.smart.utils.WidgetUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DeviceLightningConfigPresenter extends BasePresenter implements ILightningConfig.Presenter {
    /**
     * Once eight entries are in mDeviceRects, buildRect returns null, so each later device reaches
     * the view with a null rect.
     */
    private static final int MAX_SHOW_DEVICE = 8;
    private static final int DEVICE_DISPLAY_WIDTH = 60;
    private static final int DEVICE_DISPLAY_HEIGHT = 86;
    private static final int DEVICE_DISPLAY_RANGE = 300;

    private ILightningConfig.View mView;
    private Context mContext;
    private DeviceLightningConfigModel mModel;
    private List<Rect> mDeviceRects;

    private List<DeviceScanConfigBean> mScanConfigBeans;
    private List<DeviceBean> successBeans;
    private List<TyDeviceActiveLimitBean> limitBeans;
    private boolean hasLightningWifi;
    private Runnable mScanTimeoutRunnable;

    public DeviceLightningConfigPresenter(Context context, ILightningConfig.View view) {
        mContext = context;
        mView = view;
        mModel = new DeviceLightningConfigModel(context, mHandler);
        mDeviceRects = new ArrayList<>();
        mScanConfigBeans = new ArrayList<>();
        successBeans = new ArrayList<>();
        limitBeans = new ArrayList<>();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only the add-device-success message is handled here, and every message, this one
        // included, is still passed on to super.
        if (msg.what == DeviceLightningConfigModel.WHAT_ADD_DEVICE_SUCCESS) {
            Result result = (Result) msg.obj;
            DeviceScanConfigBean bean = (DeviceScanConfigBean) result.getObj();
            if (bean != null) {
                //update the scan device size
                mScanConfigBeans.add(bean);
                showScanResult(bean);
                // Type 9 only raises hasLightningWifi. Beans of any other type besides 8 are
                // counted and shown but stored in neither result list.
                if (bean.getDeviceType() == 9) {
                    hasLightningWifi = true;
                } else if (bean.getDeviceType() == 8) {
                    // A device bean takes precedence over an error bean, and a type 8 bean with
                    // neither is recorded in neither list.
                    if (bean.getDeviceBean() != null) {
                        this.successBeans.add(bean.getDeviceBean());
                    } else if (bean.getErrorRespBean() != null) {
                        this.limitBeans.add(bean.getErrorRespBean());
                    }
                }
            }
        }
        return super.handleMessage(msg);
    }

    private void showScanResult(DeviceScanConfigBean bean) {
        //to compute random available position
        Rect rect = buildAvailableRect();
        mDeviceRects.add(rect);
        // The count passed is the number of rects after this one was added, so the first device
        // arrives as 1.
        mView.showScanResult(bean, rect, mDeviceRects.size());

    }

    /**
     * On overlap, Rect.intersect also shrinks rec to the shared area, but that candidate is thrown
     * away, so the change is harmless.
     */
    private boolean intersect(Rect rec) {
        for (Rect rect : mDeviceRects) {
            if (rec.intersect(rect)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps drawing random candidates until one misses every stored rect, or until buildRect
     * returns null. The number of draws has no fixed limit.
     */
    private Rect buildAvailableRect() {
        Rect result;
        result = buildRect();
        while (result != null && intersect(result)) {
            result = buildRect();
        }
        return result;
    }

    private Rect buildRect() {
        // Screen width can only be read from an Activity, so any other context always gets null
        // here.
        if (mContext instanceof Activity && mDeviceRects.size() < MAX_SHOW_DEVICE) {
            // The upper bound keeps the rect inside the screen horizontally. For example, on a
            // 1080 px wide screen at density 3, 60 dp is 180 px, so x falls in 0 to 899. y falls
            // in 0 to 214 dp, and the rect is 60 by 86 dp.
            int x = new Random().nextInt(WidgetUtils.getScreenWidth((Activity) mContext ) - CacheUtil.dp2px(mContext, DEVICE_DISPLAY_WIDTH));
            int y = new Random().nextInt(CacheUtil.dp2px(mContext, 214));
            return new Rect(x, y, x + CacheUtil.dp2px(mContext, DEVICE_DISPLAY_WIDTH), y + CacheUtil.dp2px(mContext, DEVICE_DISPLAY_HEIGHT));
        }
        return null;
    }

    /**
     * With more than one bean and the flag set, this opens the find page and finishes the view.
     * With exactly one bean and the flag set, it opens the bind page directly and leaves the view
     * open. Without the flag, it shows the success view. With no beans, it does nothing.
     */
    public void openFindDevicePage() {

        if (mScanConfigBeans.size() > 1) {
            if (hasLightningWifi) {
                ScanConfigFindDeviceActivity.openScanFindAction(mContext, mScanConfigBeans);
                mView.finishActivity();
            } else {
                showSuccessResult();
            }
        } else if (mScanConfigBeans.size() == 1) {
            if (hasLightningWifi) {
                LightningDeviceBindActivity.openLightningBindAction(mContext, mScanConfigBeans);
            } else {
                showSuccessResult();
            }
        }

    }



    /**
     * Both lists are stored in the shared BindDeviceManager singleton before the view is asked to
     * show success.
     */
    private void showSuccessResult() {
        BindDeviceManager.getInstance().setDeviceList(this.successBeans);
        BindDeviceManager.getInstance().setFailureList(this.limitBeans);
        mView.showSuccessView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    /**
     * Each call overwrites mScanTimeoutRunnable. The check runs after 115000 ms, and when devices
     * were found it calls startScan again, so the scan restarts every 115 seconds until stopScan
     * removes the pending check.
     */
    @Override
    public void startScan(final String uniqueCode) {
        mModel.startScanConfig(uniqueCode);

        mScanTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (mScanConfigBeans != null && mScanConfigBeans.isEmpty()) {
                    L.d("DeviceLightningConfigModel", "run: show TimeOutDialog");
                    mView.showScanFailure();
                } else {
                    startScan(uniqueCode);
                }
            }

        };
        mHandler.postDelayed(mScanTimeoutRunnable, 115000L);
    }

    @Override
    public void stopScan() {
        // Only the most recently scheduled check can be removed here, because each startScan
        // replaces the stored runnable.
        mHandler.removeCallbacks(mScanTimeoutRunnable);
        mModel.stopScanConfig();
    }

    @Override
    public void cancelScanned() {
        mModel.cancelScannedDevices();
    }

    /**
     * Fetches the common config and opens its method URL as a help page. A null bean does nothing,
     * and an error shows the error message as a toast.
     */
    public void openWebHelpPage() {
        TyActivatorDeviceCoreKit.INSTANCE.getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                if (commonConfigBean != null){
                    UrlUtil.gotoHelpUrl(mContext, commonConfigBean.getMethod_url(),"");
                }
            }

            @Override
            public void onError(String code, String error) {
                ToastUtil.showToast(mContext,error);
            }
        });
    }

}
