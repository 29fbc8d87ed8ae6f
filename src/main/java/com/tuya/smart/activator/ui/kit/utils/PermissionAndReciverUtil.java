/*
 * Reports Bluetooth, location and Wi-Fi readiness as small integer codes and keeps a view model
 * informed through broadcast receivers. The static getters compute the codes on demand.
 * checkPermission pushes the Bluetooth and Wi-Fi codes into the model. Each register method hands
 * the same model to its receiver and then registers it on the stored activity. The receivers are
 * created once per instance, so each register call pairs with its unregister call on that
 * instance; errors from either are printed and swallowed.
 */
package com.tuya.smart.activator.ui.kit.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.tuya.smart.activator.ui.kit.data.model.AutoScanViewModel;
import com.tuya.smart.activator.ui.kit.receiver.BluetoothReceiver;
import com.tuya.smart.activator.ui.kit.receiver.GpsReceiver;
import com.tuya.smart.activator.ui.kit.receiver.WifiReceiver;
import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.utils.BLEUtil;

public class PermissionAndReciverUtil {
    Activity act;
    AutoScanViewModel model;
    private BluetoothReceiver bluetoothReceiver = new BluetoothReceiver();
    private WifiReceiver wifiReceiver = new WifiReceiver();
    private GpsReceiver gpsReceiver = new GpsReceiver();


    public PermissionAndReciverUtil(Activity activity, AutoScanViewModel model) {
        this.act = activity;
        this.model = model;

    }


    /**
     * Codes: 0 means location is off with no permission, 1 means it is on with no permission, 2
     * means it is on and granted, 3 means it is off but granted.
     */
    static public int getLocationState(Activity activity) {
        if (!gpsIsOpen(activity)){
            if (gpsIsPermission(activity)){
                return 3;
            }else {
                return 0;
            }
        }else {
            if (!gpsIsPermission(activity)){
                return 1;
            }else {
                return 2;
            }
        }
    }

    /**
     * Uses the same code scheme as getLocationState, with BLEUtil's enabled check as the on/off
     * axis and isBleSupported as the second axis. Below API 31 isBleSupported may show a toast, so
     * this getter can too.
     */
    public static int getBleState(Activity activity){
        if (!BLEUtil.checkBLEEnabled(activity)){
            if (PermissionUtil.isBleSupported(activity)){
                return 3;
            }else {
                return 0;
            }
        }else {
            if (!PermissionUtil.isBleSupported(activity)){
                return 1;
            }else {
                return 2;
            }
        }
    }

    /**
     * Codes: 0 means Wi-Fi is disabled, 1 means it is enabled but not connected, 2 means it is
     * connected with a saved password, 3 means it is connected without one.
     */
    public static int getWifiState(Activity activity){
        if (NetUtil.isWifiDisabled(activity)){
            return 0;
        }else if (!NetUtil.isWifiConnected(activity)){
            return 1;
        }else {
            // Saved passwords are keyed by a prefix plus the current SSID, e.g.
            // "TY_AUTOSCAN_WIFI_PASSWD" + "Home". The general TY_WIFI_PASSWD key is tried only
            // when the auto-scan key gives nothing.
            String pwd = TYSecurityPreferenceGlobalUtil.getString("TY_AUTOSCAN_WIFI_PASSWD" +
                    Wifi.INSTANCE.getCurrentSsid());
            if (TextUtils.isEmpty(pwd)) {
                pwd = TYSecurityPreferenceGlobalUtil.getString("TY_WIFI_PASSWD" +
                        Wifi.INSTANCE.getCurrentSsid());
            }
            if (TextUtils.isEmpty(pwd)){
                return 3;
            }else return 2;
        }

    }

    public void checkPermission(){
        // Posts the codes from getBleState and getWifiState to the model. The location code is
        // read separately through getLocationState.
        model.getBluetoothState().postValue(getBleState(act));
        model.getWifiState().postValue(getWifiState(act));

    }


    public static boolean gpsIsPermission(Context context) {
        return PermissionUtil.checkLocationPermission(context);
    }


    /**
     * Returns true when either the GPS or the network provider is enabled. Any exception during
     * the lookup yields false.
     */
    public static boolean gpsIsOpen(Context context) {
        boolean gps = false;
        boolean network = false;
        try {
            LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService("location");
            gps = locationManager.isProviderEnabled("gps");
            network = locationManager.isProviderEnabled("network");
        } catch (Exception e) {
            return false;
        }

        return gps || network;
    }

    public void registerBlueReceiver(){
        try {
            // The model is set before registration, so the first broadcast the receiver gets
            // already has somewhere to report.
            bluetoothReceiver.setViewModel(model);
            act.registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public void unRegisterBlueReceiver(){
        try {
            // Android throws when unregistering a receiver that is not registered. The catch turns
            // that into a logged no-op, so calling this twice is harmless.
            act.unregisterReceiver(bluetoothReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void registerWifiReceiver(){
        try {
            wifiReceiver.setModel(model);
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION); //wifi连接上与否
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION); //wifi打开与否
            filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            act.registerReceiver(wifiReceiver,filter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void unRegisterWifiReceiver(){
        try {
            act.unregisterReceiver(wifiReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void registerGpsReceiver(){
        try {
            gpsReceiver.setModel(model);
            IntentFilter filter = new IntentFilter();
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            act.registerReceiver(gpsReceiver,filter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void unRegisterGpsReceiver(){
        try {
            act.unregisterReceiver(gpsReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
