/*
 * Turns cached door permissions into a single HouseDevice request and hands it to AccessManager,
 * and reads or changes the door-open settings. openTheDoor and startDeviceService first check for
 * a cached xid and a non-empty permission list, then buildRequest makes one ConnectRequest per
 * permission. Visitor codes are fetched on a worker thread and cached in AccessStore. Shake
 * sensitivity goes to preferences and to AccessManager, while the screen-trigger flag is sent to
 * DeviceService as a SCREEN_OPEN intent that the service stores.
 */
package com.torsano.accesscontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsano.accesscontrol.api.AccessApi;
import com.torsano.accesscontrol.api.bean.DoorVisitor;
import com.torsano.accesscontrol.model.ConnectRequest;
import com.torsano.accesscontrol.model.HouseDevice;
import com.torsano.accesscontrol.model.RequestBuilder;
import com.torsano.accesscontrol.model.SignalConfig;
import com.torsano.accesscontrol.store.AccessStore;
import com.torsano.accesscontrol.store.NoticeDispatcher;
import com.torsano.core.TalleNoSDK;
import com.torsano.core.callback.RequestCallback;
import com.torsano.core.helper.APIHelper;
import com.torsano.core.helper.ThreadUtils;
import com.torsano.core.module.CacheManager;
import com.torsano.core.network.bean.BaseResponse;
import com.torsano.core.network.bean.DcPower;
import com.torsano.core.network.bean.Permission;
import com.torsano.core.network.bean.Unit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Entry point for the door-open feature. It shares the "torsano" preferences file and its keys
 * with DeviceService, so defaults here must match the ones the service reads.
 */
public class DeviceProxy {
    /**
     * Open-mode values for openTheDoor and startDeviceService; buildRequest turns
     * CONNECT_DEVICE_BLUETOOTH into connect type 2 and any other value into type 1.
     */
    public static final int CONNECT_DEVICE_WIFI = 1;
    public static final int CONNECT_DEVICE_BLUETOOTH = 2;
    /**
     * Replaced on every getInstance call, so it only holds the most recently built proxy.
     */
    private static DeviceProxy instance;
    private Context context;
    private CacheManager cache;
    private AccessStore store;

    private DeviceProxy(Context context) {
        this.context = context;
        cache = CacheManager.getInstance(context);
        store = AccessStore.getInstance(context);
        NoticeDispatcher.init(this.context);
    }

    /**
     * Builds one ConnectRequest per permission, filling gaps with defaults. For example, a
     * permission with hwver "r2", bluetoothPower 0 and wifiPower -60 gets version 2, a Bluetooth
     * minimum RSSI of -99 and a WiFi minimum RSSI of -60.
     */
    private HouseDevice buildRequest(String connectSourceName, int openType, List<Permission> permissions){
        List<ConnectRequest> requests = new ArrayList<>();
        for(Permission permission: permissions) {
            HashMap doorValid = new HashMap<>();
            int version = permission.getHwver().equals("r1")? 1 : 2;
            int bluetoothPower = permission.getBluetoothPower() != 0? permission.getBluetoothPower() : -99;
            int wifiPower = permission.getWifiPower() != 0? permission.getWifiPower() : -78;
            List<DcPower> powers = permission.getDcPower();
            List<SignalConfig> configs = new ArrayList<>();
            // With no DC power entries the request gets an empty per-door signal list, not null.
            if(powers != null) {
                for (DcPower power : powers) {
                    SignalConfig config = new SignalConfig();
                    config.setDoorNo(power.getMachineNo());
                    config.setBluetoothRssi(power.getAndriodBtPower());
                    config.setWifiRssi(power.getAndroidWifiPower());
                    configs.add(config);
                }
            }
            ConnectRequest request = new ConnectRequest()
                    .setRight(permission.getRight())
                    .setDoorValid(doorValid)
                    .setUnitId(permission.getUid())
                    .setSignalConfigList(configs)
                    .setBluetoothMinRssi(bluetoothPower)
                    .setBluetoothName(permission.getBname())
                    .setSsid(permission.getWssid())
                    .setPassword(permission.getWpassword())
                    .setPort(permission.getWport())
                    .setWifiMinRssi(wifiPower)
                    .setVersion(version);
            request.setBluetoothName(permission.getBname());
            requests.add(request);
        }
        // Unknown openMode values, not only CONNECT_DEVICE_WIFI, fall back to WiFi.
        int connectType = openType == CONNECT_DEVICE_BLUETOOTH? 2: 1;
        HouseDevice device = RequestBuilder.getInstance()
                .setName(connectSourceName)
                .setDid(CacheManager.getInstance(context).getDid())
                .setXid(cache.getXid())
                .setType(connectType)//蓝牙 2 wifi 1
                .setServiceUuids(new String[]{"0000fb80-0000-1000-8000-00805f9b34fb"})
                .setSignalConfigs(requests).build();
        return device;
    }

    /**
     * Each call builds a fresh proxy, which re-runs NoticeDispatcher.init. Holding the application
     * context keeps the proxy from pinning an Activity.
     */
    public static DeviceProxy getInstance(Context context){
        instance = new DeviceProxy(context.getApplicationContext());
        return instance;
    }

    /**
     * Defaults to 3000. DeviceService turns this value into a shake threshold of 6000 minus the
     * value, so 3000 gives 3000.
     */
    public int getShakeSensitityValue() {
        SharedPreferences preferences = context.getSharedPreferences("torsano", Context.MODE_PRIVATE);
        return preferences.getInt("pref_adjust_sensitivity", 3000);
    }

    /**
     * 获取支持开门的单元门列表
     */
    public List<Unit> getSupportUnits() {
        // Each Unit carries only the permission's uid. The list is empty, not null, when no
        // permissions are cached.
        List<Unit> units = new ArrayList<>();
        List<Permission> permissions = cache.getPermission();
        if(permissions != null){
            for(Permission permission : permissions){
                Unit unit = new Unit();
                unit.setUnitId(permission.getUid());
                units.add(unit);
            }
        }
        return units;
    }

    /**
     * startDeviceService refuses with code 3 until an xid has been cached.
     */
    public boolean isDataInit() {
        return !TextUtils.isEmpty(cache.getXid());
    }

    public boolean isSupportScreenTrigger() {

        // This key is written by DeviceService when it handles SCREEN_OPEN, so a value set through
        // setSupportScreenTrigger appears here only after the service has processed that intent.
        SharedPreferences preferences = context.getSharedPreferences("torsano", Context.MODE_PRIVATE);
        return preferences.getBoolean("pref_screen_open_door", true);
    }

    public boolean isUseBle() {
        return store.isUseBle();
    }

    public boolean isValidPwd(DoorVisitor visitor) {
        // True when the visitor date has the same year, month and day of month as now.
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.setTimeInMillis(visitor.getDate());
        Calendar now = Calendar.getInstance(Locale.CHINA);
        now.setTimeInMillis(System.currentTimeMillis());
        return cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == now.get(Calendar.MONTH) && cal.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
    }

    public List<DoorVisitor> loadVisitorCache(){
        return store.loadVisitors();
    }

    /**
     * 加载访客密码
     */
    public void loadVisitorCode(final RequestCallback<List<DoorVisitor>> callback) {
        // Returns without starting the thread when the SDK is not initialised; the callback is
        // passed to checkIsInit.
        if (!TalleNoSDK.getInstance(context).checkIsInit(callback)) {
            return;
        }
        ThreadUtils.executeThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String xid = cache.getXid();
                    BaseResponse<List<DoorVisitor>> response = AccessApi.fetchVisitors(context, xid);
                    // Only a response with code "200" replaces the cached visitors. Any other
                    // response, including null, still reaches the callback unchanged.
                    if (response != null && response.getCode().equals("200")) {
                        store.saveVisitors(response.getData());
                    }
                    APIHelper.handleCallback(context, response, callback);
                } catch (Throwable e) {
                    APIHelper.handleCallback(e, callback);
                }
            }
        });
    }

    public int openTheDoor(String connectSourceName){
        boolean support = store.isUseBle();
        // The stored BLE preference chooses Bluetooth, otherwise WiFi.
        return openTheDoor(connectSourceName, support? CONNECT_DEVICE_BLUETOOTH: CONNECT_DEVICE_WIFI);
    }

    public int openTheDoor(String connectSourceName, int openMode) {
        // Result codes come from startDeviceService: 1 started, 3 no xid, 4 no permissions. Only 1
        // triggers the refresh.
        int openResult = startDeviceService(connectSourceName, openMode);
        if(openResult == 1){
            //成功启动服务
            AccessManager.getInstance(context).refresh();
        }
        return openResult;
    }

    public void setShakeSensitityVlaue(int value) {
        SharedPreferences preferences = context.getSharedPreferences("torsano", Context.MODE_PRIVATE);
        // Stored for getShakeSensitityValue and for DeviceService.onCreate, then applied to the
        // running manager.
        preferences.edit().putInt("pref_adjust_sensitivity", value).apply();
        AccessManager.getInstance(context).setShakeThreshold(value);
    }

    public void setSupportScreenTrigger(boolean support) {
        AccessManager.getInstance(context).setScreenTrigger(support);
        Intent screenIntent = new Intent("com.torsano.accesscontrol.action.SCREEN_OPEN");
        screenIntent.putExtra("init_config", support);
        // Limiting the intent to this package makes startService resolve DeviceService inside this
        // app.
        screenIntent.setPackage(context.getPackageName());
        context.startService(screenIntent);
    }

    public void setUseBle(boolean useble) {
        store.setUseBle(useble);
    }

    public int startDeviceService(String connectSourceName){
        boolean support = store.isUseBle();
        return startDeviceService(connectSourceName, support? CONNECT_DEVICE_BLUETOOTH: CONNECT_DEVICE_WIFI);
    }

    /**
     * Example: with an xid cached but an empty permission list it returns 4 and sends nothing;
     * with both present it builds the request, starts it and returns 1.
     */
    public int startDeviceService(String connectSourceName, int openMode){
        boolean hasInitData = isDataInit();
        if (hasInitData) {
            //权限acl信息
            List<Permission> permissions = cache.getPermission();
            if(permissions == null || permissions.isEmpty()){
                return 4;
            }

            HouseDevice request = buildRequest(connectSourceName, openMode, permissions);
            AccessManager.getInstance(context).startRequest(request);
            return 1;
        } else {
            return 3;
        }
    }
}
