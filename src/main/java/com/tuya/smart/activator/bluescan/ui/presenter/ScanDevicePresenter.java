/*
 * Gates a device scan behind location permission, then either Bluetooth permission (Android 12 and
 * later) or Bluetooth support plus GPS (earlier versions), and finally Bluetooth being on, before
 * asking the view to scan. It also runs two one-shot RxJava timers that tell the view, on the main
 * thread, that nothing was found after 5 and after 60 seconds. A receiver registered in the
 * constructor reports Bluetooth being switched off. destory unregisters that receiver and disposes
 * of both timers, so it must run before the activity goes away.
 */
package com.tuya.smart.activator.bluescan.ui.presenter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.tuya.smart.activator.bluescan.ui.R;
import com.tuya.smart.activator.bluescan.ui.base.ScanDeviceActivity;
import com.tuya.smart.activator.bluescan.ui.viewcallback.IScanDeviceView;
import com.tuya.smart.activator.ui.kit.utils.PermissionUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.BLEUtil;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ScanDevicePresenter {
    /**
     * Request codes passed to the permission and enable requests. On Android 12 and later, the
     * Bluetooth permission request also uses REQUEST_OPEN_BLE.
     */
    public final static int REQUEST_OPEN_BLE = 1234;
    public final static int REQUEST_CODE_FOR_PERMISSION = 222;
    /**
     * 60 * 1000 = 60000 ms.
     */
    public final static int NO_FIND_DEVICE_DELAY_TIME_TIMEOUT = 60 * 1000;
    /**
     * 5 * 1000 = 5000 ms.
     */
    public final static int NO_FIND_DEVICE_DELAY_TIME_BOTTOM_VIEW = 5 * 1000;

    private CheckPermissionUtils checkPermission;
    private final static String TAG = "ScanDevicePresenter";
    /**
     * Set in onSubscribe so stopFindDeviceTimeout can cancel pending timers. Starting a timer
     * again overwrites the earlier handle.
     */
    private Disposable disposable5s, disposable2min;

    private Activity mActivity;
    private BroadcastReceiver mStatusReceive;
    private IScanDeviceView mView;

    public ScanDevicePresenter(IScanDeviceView view, Activity context) {
        this.mView = view;
        this.mActivity = context;
        checkPermission = new CheckPermissionUtils(context);
        // Registration happens at construction, so each presenter instance needs one matching
        // destory call.
        context.registerReceiver(getReceiver(), new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * Each failed check ends the method after issuing its request or dialog, and the scan starts
     * only when every check passes. On pre-12 devices without Bluetooth support, nothing happens
     * at all. Android 12 and later skips the GPS check.
     */
    public void checkPermission() {
        if (PermissionUtil.checkLocationPermission(mActivity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (PermissionUtil.checkBluePermission(mActivity)) {
                    // Only a true result starts the scan; REQUEST_OPEN_BLE is passed along with
                    // the check.
                    if (BLEUtil.checkBLEEnabled(mActivity, REQUEST_OPEN_BLE)) {
                        mView.startScan();
                    }
                } else {
                    PermissionUtil.requestBluePermission(mActivity, REQUEST_OPEN_BLE);
                }
            } else {
                if (PermissionUtil.isBleSupported(mActivity)) {
                    if (BLEUtil.checkBLEEnabled(mActivity, REQUEST_OPEN_BLE)) {
                        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);

                        // A missing LocationManager counts as GPS off. Declining the dialog closes
                        // the activity; accepting opens location settings with request code GPS_REQUEST_CODE.
                        if (null == locationManager || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            FamilyDialogUtils.showDefaultConfirmAndCancelDialog(mActivity, mActivity.getString(R.string.ty_simple_confirm_title), mActivity.getString(R.string.bleconfig_open_gps_tip), new FamilyDialogUtils.ConfirmAndCancelListener() {
                                @Override
                                public void onConfirmClick() {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    mActivity.startActivityForResult(intent, ScanDeviceActivity.GPS_REQUEST_CODE);
                                }

                                @Override
                                public void onCancelClick() {
                                    mActivity.finish();
                                }
                            });
                        } else {
                            mView.startScan();
                        }
                    }
                }
            }
        } else {
            // Only location is requested here. The later checks run only when checkPermission is
            // called again.
            PermissionUtil.requestLocationPermission(mActivity, REQUEST_CODE_FOR_PERMISSION);
        }
    }

    /**
     * Emits once after 5000 ms on the main thread, then completes. The handle is disposed before
     * the view is told.
     */
    public void startFindDeviceTimeout5s() {
        Observable.timer(NO_FIND_DEVICE_DELAY_TIME_BOTTOM_VIEW, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable5s = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        disposable5s.dispose();
                        mView.showNoDeviceFind5s();
                    }
                });
    }

    /**
     * Same flow as the 5-second timer, but after 60000 ms, calling showNoDeviceFind.
     */
    public void startFindDeviceTimeout() {
        Observable.timer(NO_FIND_DEVICE_DELAY_TIME_TIMEOUT, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable2min = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        disposable2min.dispose();
                        mView.showNoDeviceFind();
                    }
                });
    }

    private BroadcastReceiver getReceiver() {
        // Created once, so the instance unregistered in destory is the one registered in the
        // constructor.
        if (mStatusReceive == null) {
            mStatusReceive = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    // Null intents and actions are ignored.
                    if (intent == null || intent.getAction() == null) {
                        return;
                    }
                    switch (intent.getAction()) {
                        case BluetoothAdapter.ACTION_STATE_CHANGED:
                            // A missing extra reads as 0. Only STATE_OFF is reported, so other
                            // state changes, including switching on, are ignored.
                            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                            L.d(TAG, "bluetooth state change:" + blueState);
                            if (blueState == BluetoothAdapter.STATE_OFF) {
                                mView.bluetoothClose();
                            }

                            break;
                        default:

                            break;
                    }

                }
            };
        }

        return mStatusReceive;
    }

    /**
     * Null checks cover timers that were never started. isDisposed skips handles already disposed
     * on completion.
     */
    public void stopFindDeviceTimeout() {
        if (disposable5s != null && !disposable5s.isDisposed()) {
            disposable5s.dispose();
        }
        if (disposable2min != null && !disposable2min.isDisposed()) {
            disposable2min.dispose();
        }
    }

    public void destory() {
        // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so a second destory call fails here.
        mActivity.unregisterReceiver(mStatusReceive);
        stopFindDeviceTimeout();
    }

}
