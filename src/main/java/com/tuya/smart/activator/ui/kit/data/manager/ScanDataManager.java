/*
 * Keeps one shared instance that starts, restarts and stops each device search by search type, and
 * merges what the searches report. A search that needs a home token waits in pendingTokens, then
 * moves its scan key into partScans; stopping a type clears both maps, so a token that arrives
 * late is dropped. Every search reports to one callback, which folds each device into
 * scanDeviceList by unique id and posts the list and the search state to the view model. init must
 * run first; before it, model is null and nothing is posted.
 */
package com.tuya.smart.activator.ui.kit.data.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.tuya.smart.activator.auto.ui.discover.presenter.TyDeviceDiscoverManager;
import com.tuya.smart.activator.core.api.TyActivatorScanDeviceManager;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanFailureBean;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.core.api.builder.TyActivatorScanBuilder;
import com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode;
import com.tuya.smart.activator.core.api.inter.TyActivatorScanCallback;
import com.tuya.smart.activator.core.api.utils.ScanRealDeviceDataDisposeOperator;
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit;
import com.tuya.smart.activator.relation.api.callback.IDataCallBack;
import com.tuya.smart.activator.ui.kit.data.dataFetch.DataFetchManager;
import com.tuya.smart.activator.ui.kit.data.model.AutoScanViewModel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The entrance's hold on the running searches and the devices they found. The Bluetooth and lightning search runs
 * through TyDeviceDiscoverManager; the Wi-Fi (EZ), wired-gateway, router-gateway and sub-device searches each run on
 * their own in the pairing core. Every device found lands in one list, which the view model's observers get; searchState is 1
 * while the Bluetooth search runs and 2 when it ends.
 */
public final class ScanDataManager {
    private static final ScanDataManager INSTANCE = new ScanDataManager();
    /**
     * 120 * 1000 ms is two minutes, the time-out given to every search built by builder().
     */
    private static final long SCAN_TIMEOUT = 120 * 1000;

    /**
     * Replaced by init; a list already posted keeps its old reference and is no longer filled.
     */
    public ArrayList<TyActivatorScanDeviceBean> scanDeviceList = new ArrayList<>();
    /**
     * At most one running key per search type, so a restart can stop the old search first.
     */
    private final Map<TyActivatorScanType, TyActivatorScanKey> partScans = new EnumMap<>(TyActivatorScanType.class);
    /**
     * The request object of the token fetch a type is waiting on; its absence, or another object,
     * means that fetch is stale.
     */
    private final Map<TyActivatorScanType, Object> pendingTokens = new EnumMap<>(TyActivatorScanType.class);
    private AutoScanViewModel model;

    public static ScanDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * The activity is not kept; only the view model is.
     */
    public void init(Activity act, AutoScanViewModel model) {
        this.model = model;
        scanDeviceList = new ArrayList<>();
    }

    /**
     * Bluetooth and lightning; Wi-Fi when the network and its password are known; a chosen gateway's sub-devices;
     * the home's router gateways when it has some.
     */
    public void startScanAll(Activity act, String ssid, String pass, String gwId) {
        // The Bluetooth and lightning search always starts, whatever the other arguments are.
        startBleScan(act, ssid, pass, gwId);
        if (DataFetchManager.hasGatewayRouterDevice()) {
            startGwRouterScan(act);
        }
        // Both must be non-empty: for example ssid "home" with an empty pass starts no EZ search.
        if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(pass)) {
            startWifiScan(act, ssid, pass, gwId);
        }
        // A sub-device search runs only for a chosen gateway id.
        if (!TextUtils.isEmpty(gwId)) {
            startGateWayScan(act, ssid, pass, gwId);
        }
    }

    public void stopScanAll() {
        stopBleScan();
        stopWifiScan();
        stopWiredScan();
        stopGateWayScan();
        // The router search has no stop method of its own, so its type is stopped directly.
        stopPart(TyActivatorScanType.GW_ROUTER);
    }

    /** Starts the search again, so that it takes in the radio's state now. */
    public void startBleScan(Activity act, String ssid, String pass, String gwId) {
        // Stopping first means the restart picks up the current radio state instead of running
        // twice.
        TyDeviceDiscoverManager.getInstance().stopScan();
        TyDeviceDiscoverManager.getInstance().registerDataChangedListener(callback);
        // The start callback does nothing; progress arrives through the registered callback.
        TyDeviceDiscoverManager.getInstance().startScan(() -> { });
        // State 1 is posted at once, before any device is heard.
        postSearchState(1);
    }

    public void stopBleScan() {
        TyDeviceDiscoverManager.getInstance().stopScan();
    }

    /** The entrance's Bluetooth and Wi-Fi searches stop, so that the scan page's own search hears the devices. */
    public void stopBleWifiScan() {
        // Calls stopScanAll, so the wired, sub-device and router searches stop as well.
        stopScanAll();
    }

    /** Pairs the devices in EZ mode onto the phone's network, with a token of the home. */
    public void startWifiScan(Activity act, String ssid, String pass, String gwId) {
        // Also clears any pending token request for EZ, so an earlier fetch cannot start a second
        // search.
        stopWifiScan();
        // A fresh object per call marks this fetch: if start runs twice, A then B, A's token finds
        // B's object in the map and returns.
        final Object request = new Object();
        pendingTokens.put(TyActivatorScanType.EZ, request);
        TyActivatorRelationKit.INSTANCE.getRelation().getTokenByRelation(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String token) {
                if (pendingTokens.get(TyActivatorScanType.EZ) != request) {
                    return;
                }
                // Once the token is in, the entry moves from pendingTokens to partScans.
                pendingTokens.remove(TyActivatorScanType.EZ);
                TyActivatorScanBuilder builder = builder(TyActivatorScanType.EZ, act);
                builder.setSsid(ssid);
                builder.setPwd(pass);
                builder.setToken(token);
                partScans.put(TyActivatorScanType.EZ, TyActivatorScanDeviceManager.INSTANCE.startScan(builder, callback));
            }

            // A failed fetch starts nothing; the pending entry stays until the next stop or start
            // for this type.
            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    public void stopWifiScan() {
        stopPart(TyActivatorScanType.EZ);
    }

    /** The home's router gateways pair the devices they hear, with a token of the home. */
    public void startGwRouterScan(Activity act) {
        stopPart(TyActivatorScanType.GW_ROUTER);
        final Object request = new Object();
        pendingTokens.put(TyActivatorScanType.GW_ROUTER, request);
        TyActivatorRelationKit.INSTANCE.getRelation().getTokenByRelation(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String token) {
                if (pendingTokens.get(TyActivatorScanType.GW_ROUTER) != request) {
                    return;
                }
                pendingTokens.remove(TyActivatorScanType.GW_ROUTER);
                TyActivatorScanBuilder builder = builder(TyActivatorScanType.GW_ROUTER, act);
                builder.setToken(token);
                // The gateway ids are read when the token arrives, not when the search was asked
                // for.
                builder.setGwRouterIdList(DataFetchManager.getGatewayRouterDeviceIds());
                partScans.put(TyActivatorScanType.GW_ROUTER, TyActivatorScanDeviceManager.INSTANCE.startScan(builder, callback));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    /** Searches the local network for wired gateways. */
    public void startWiredScan(Activity act, String ssid, String pass, String gwId) {
        // The wired search needs no token, so it starts at once.
        stopWiredScan();
        partScans.put(TyActivatorScanType.LOCAL_GATEWAY,
                TyActivatorScanDeviceManager.INSTANCE.startScan(builder(TyActivatorScanType.LOCAL_GATEWAY, act), callback));
    }

    public void stopWiredScan() {
        stopPart(TyActivatorScanType.LOCAL_GATEWAY);
    }

    /** Pairs the sub-devices that the gateway hears. */
    public void startGateWayScan(Activity act, String ssid, String pass, String gwId) {
        // The sub-device search needs no token; gwId picks the gateway that listens.
        stopGateWayScan();
        TyActivatorScanBuilder builder = builder(TyActivatorScanType.SUB, act);
        builder.setGwId(gwId);
        partScans.put(TyActivatorScanType.SUB, TyActivatorScanDeviceManager.INSTANCE.startScan(builder, callback));
    }

    public void stopGateWayScan() {
        stopPart(TyActivatorScanType.SUB);
    }

    /**
     * One type per builder, so each search has its own key and can be stopped alone.
     */
    private TyActivatorScanBuilder builder(TyActivatorScanType type, Activity act) {
        TyActivatorScanBuilder builder = new TyActivatorScanBuilder();
        List<TyActivatorScanType> types = new ArrayList<>();
        types.add(type);
        builder.setScanTypeList(types);
        builder.setContext(act);
        builder.setMillisTimeOut(SCAN_TIMEOUT);
        return builder;
    }

    /**
     * Removing the pending token first makes a late token callback return; a null key means
     * nothing was running yet.
     */
    private void stopPart(TyActivatorScanType type) {
        pendingTokens.remove(type);
        TyActivatorScanKey key = partScans.remove(type);
        if (key != null) {
            TyActivatorScanDeviceManager.INSTANCE.stopScan(key);
        }
    }

    /**
     * Matches by unique id: a device heard again replaces its entry in place, keeping its
     * position; a new one goes at the end.
     */
    private void found(TyActivatorScanDeviceBean bean) {
        for (int i = 0; i < scanDeviceList.size(); i++) {
            if (scanDeviceList.get(i).getUniqueId().equals(bean.getUniqueId())) {
                scanDeviceList.set(i, bean);
                post();
                return;
            }
        }
        scanDeviceList.add(bean);
        // The whole list is posted after each change.
        post();
    }

    private void post() {
        if (model != null) {
            // postValue hands over the same list object each time, not a copy.
            model.getScanDevList().postValue(scanDeviceList);
        }
    }

    private void postSearchState(int state) {
        if (model != null) {
            model.getSearchState().postValue(state);
        }
    }

    /**
     * Shared by every search, so results from all of them land in one list.
     */
    private final TyActivatorScanCallback callback = new TyActivatorScanCallback() {
        @Override
        public void deviceFound(TyActivatorScanDeviceBean deviceBean) {
            found(deviceBean);
        }

        @Override
        public void deviceUpdate(TyActivatorScanDeviceBean deviceBean) {
            // An update goes through the same merge as a first sighting.
            found(deviceBean);
        }

        @Override
        public void scanFailure(TyActivatorScanFailureBean errorBean) {
            // Only the sub-device over-limit error reaches the view model; any other failure is
            // ignored here.
            if (model != null && TyDeviceActiveErrorCode.SUB_DEV_OVER_LIMIT.getErrorCode().equals(errorBean.getErrorCode())) {
                model.getIsGwSubOverLimit().postValue(true);
            }
        }

        @Override
        public void scanFinish() {
            // Posted when any search that shares this callback reports its end, not only the
            // Bluetooth one.
            postSearchState(2);
        }
    };

    /** Forgets the found Wi-Fi (EZ / free-pass) devices of the list. */
    public void removeEZDevices(List<TyActivatorScanDeviceBean> list) {
        // Example: a device listing EZ is removed; one listing only SUB is kept.
        remove(list, TyDeviceActiveModeEnum.EZ, TyDeviceActiveModeEnum.FREE_PASS);
    }

    /** Forgets the found gateway sub-devices of the list. */
    public void removeSubDevices(List<TyActivatorScanDeviceBean> list) {
        remove(list, TyDeviceActiveModeEnum.SUB, TyDeviceActiveModeEnum.ZIGBEE_SUB);
    }

    /**
     * Works on the core's device store through ScanRealDeviceDataDisposeOperator; scanDeviceList
     * here is not changed.
     */
    private void remove(List<TyActivatorScanDeviceBean> list, TyDeviceActiveModeEnum... modes) {
        for (TyActivatorScanDeviceBean bean : list) {
            for (TyDeviceActiveModeEnum mode : modes) {
                if (bean.getSupprotActivatorTypeList().contains(mode)) {
                    ScanRealDeviceDataDisposeOperator.INSTANCE.remove(bean);
                    // A device matching several modes is removed once.
                    break;
                }
            }
        }
    }
}
