/*
 * Drives the automatic device-discovery screen. It reads Bluetooth, Wi-Fi, location and gateway
 * state, shows a status row for each prerequisite, and starts or stops the matching scans in the
 * ScanDataManager singleton. init wires the views from the host activity. initData then reads the
 * support flags and current states, registers LiveData observers on AutoScanViewModel and launches
 * a full scan. Most state observers compare the new value with a cached field (wifiState,
 * blueToothState, searchState, locationState, curGateWayId) and act only on a change, so those
 * fields are the memory shared between callbacks. Scan results come back through the view model
 * and are drawn as a row of device icons with a count badge, redrawn at most once per 800 ms; the
 * host forwards onResume and onDestroy so scans restart or stop with it.
 */
package com.tuya.smart.activator.auto.ui.discover.presenter;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.activator.auto.ui.R;
import com.tuya.smart.activator.auto.ui.enums.ItemStatusUploadEnum;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType;
import com.tuya.smart.activator.ui.body.ui.activity.WifiChooseActivity;
import com.tuya.smart.activator.ui.kit.analysis.TyActivatorEventPointsUploadKit;
import com.tuya.smart.activator.ui.kit.bean.DeviceGatewayBean;
import com.tuya.smart.activator.ui.kit.data.dataFetch.DataFetchManager;
import com.tuya.smart.activator.ui.kit.data.manager.ScanDataManager;
import com.tuya.smart.activator.ui.kit.data.model.AutoScanViewModel;
import com.tuya.smart.activator.ui.kit.utils.ActivatorStateFromConstant;
import com.tuya.smart.activator.ui.kit.utils.AutoScanUIUtil;
import com.tuya.smart.activator.ui.kit.utils.PermissionAndReciverUtil;
import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi;
import com.tuya.smart.activator.ui.kit.widgets.DialogBleTip;
import com.tuya.smart.activator.ui.kit.widgets.EPromotionTitleTextView;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.theme.TyTheme;
import com.tuyasmart.stencil.utils.PadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds references to views looked up from the host activity. init must therefore run once the
 * fragment's view exists, before onResume, onDestroy or the public update methods are used; every
 * view field is null until initView assigns it.
 */
public class AutoScanNewPresenter {
    private final String TAG = "AutoScanNewP";
    private Activity act;
    private Fragment fragment;
    private AutoScanViewModel mViewModel;
    private Typeface typeface;


    //2:蓝牙已经打开，其他值为未打开
    private int blueToothState = -1;
    private int wifiState = -1; //-1未初始化 0 未打开 1 已打开未连接wifi  2 有wifi 3 有热点
    private int searchState = -1; //0:未搜索 1:搜索中 2:搜索完毕
    /**
     * Is -1 until initData reads it. The location observer and onResume compare against it to
     * ignore repeats, and only the value 2 triggers a rescan.
     */
    private int locationState = -1;
    private RelativeLayout rlCheckGateWay;
    private TextView ivCheckGateWay;
    private TextView tvCheckGateWay;
    private RelativeLayout rlCheckWifi;
    private TextView tvCheckWifi;
    private TextView ivCheckWifi10;
    private ImageView ivCheckWifi11;
    private TextView ivCheckWifi2;
    private RelativeLayout rlCheckBlooth;
    private TextView ivCheckBlooth10;
    private ScanDataManager scanDataManager;
    private DialogBleTip dialogBleConfig;
    /**
     * Id of the selected gateway; empty means none is selected. It is passed to every scan start
     * call, including the gateway scan, and an empty value is how the gateway observer and
     * updateGateWay recognise the no-gateway case.
     */
    private String curGateWayId = "";
    private String curGateWayName = "";
    /**
     * SSID and its stored password are handed to ScanDataManager each time a scan starts, which is
     * why the Wi-Fi observer re-runs checkWifiAndWired when either of them changes.
     */
    private String ssid = "";
    private String pass = "";
    /**
     * The scan-list observer stores the delivered list itself rather than a copy, and swaps null
     * for an empty list, so the size() calls in this class do not meet null.
     */
    private ArrayList<TyActivatorScanDeviceBean> scanDeviceList = new ArrayList<>();
    /**
     * Snapshot loaded once in initData when Zigbee scanning is supported. Name lookups, state
     * codes and the over-limit dialogs read this snapshot, while the gateway picker and onResume
     * fetch a fresh list from DataFetchManager.
     */
    private List<DeviceGatewayBean> gatewayList = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the presenter. It is used only for the delayed retry in updateScanResultUI and is emptied in
     * onDestroy.
     */
    Handler handler = new Handler();
    /**
     * Time in milliseconds of the last accepted result redraw, the reference point for the 800 ms
     * throttle.
     */
    private long lastTime = 0;
    private RelativeLayout rlSearchResult;
    private LinearLayout llconfigresult;
    private RelativeLayout rlSearchResultNo;
    private Animation searchingRotateAnimation;
    private ImageView ivSearchTip;
    private LinearLayout llsearching;
    private ScaleAnimation showResultAnim;
    private ScaleAnimation hideResultAnim;
    /**
     * Number of slots in the result row, icons plus an optional count badge. It stays 1 when
     * initShowNum finds a screen width of zero or less.
     */
    private int showNum = 1;

    /**
     * The activity comes from the fragment, so the fragment must be attached. The icon font is
     * loaded before initView because the status icons use it as their typeface, and initView runs
     * before initData because initData writes to those views.
     */
    public void init(Fragment fragment, AutoScanViewModel mViewModel) {
        this.fragment = fragment;
        this.mViewModel = mViewModel;
        act = fragment.getActivity();
        typeface = Typeface.createFromAsset(act.getAssets(), "iconfont.ttf");
        initView();
        initData();
    }

    /**
     * Views are looked up on the activity, not on a fragment root, and each row gets its click
     * handler here. searchState is still -1 at this point, so the spinner is hidden at start.
     */
    private void initView() {
        llsearching = act.findViewById(R.id.llsearching);
        EPromotionTitleTextView tvSearchTip = act.findViewById(R.id.tvSearchTip);
        String tagTxt = act.getResources().getString(R.string.ty_activator_auto_search_highlight_text);
        tvSearchTip.setProtectTxt(act.getResources().getString(R.string.ty_activator_auto_search_text), tagTxt);

        tvSearchTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoScanUIUtil.getInstance().openWebHelpPage(act);
            }
        });

        ivSearchTip = act.findViewById(R.id.ivSearchTip);
        if (searchState != 1) {
            hideSearching();
        }

        rlCheckGateWay = act.findViewById(R.id.rlCheckGateWay);
        tvCheckGateWay = act.findViewById(R.id.tvGateWay);
        ivCheckGateWay = act.findViewById(R.id.ivGateWay);
        ivCheckGateWay.setTypeface(typeface);
        ivCheckGateWay.setText("\uf34f");
        rlCheckGateWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same state codes as updateGateWay, so only the hidden, not-chosen and
                // chosen-and-online cases open the picker, which receives a freshly fetched
                // gateway list.
                int state = DataFetchManager.getGatewayState(gatewayList, curGateWayId);
                //离线和空条件下不能去选择界面
                if (state != 3 && state != 4) {
                    AutoScanUIUtil.getInstance().showChooseGateWayDialog(act, mViewModel, DataFetchManager.getCurrentGatewayList(), true, false, null, false);
                }
            }
        });

        rlCheckWifi = act.findViewById(R.id.rlCheckWifi);
        tvCheckWifi = act.findViewById(R.id.tvCheckWifi);
        ivCheckWifi10 = act.findViewById(R.id.ivCheckWifi10);
        ivCheckWifi11 = act.findViewById(R.id.ivCheckWifi11);
        ivCheckWifi10.setTypeface(typeface);
        ivCheckWifi10.setText("\uf352");
        ivCheckWifi2 = act.findViewById(R.id.ivCheckWifi2);
        ivCheckWifi2.setTypeface(typeface);
        ivCheckWifi2.setText("\uf34f");
        rlCheckWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 means Wi-Fi is off, so the system settings open; every other value,
                // including -1, goes to the in-app network chooser.
                if (wifiState == 0) {
                    AutoScanUIUtil.getInstance().openWifiSetting(act);
                } else {
                    openWifiConfig();
                }
            }
        });

        rlCheckBlooth = act.findViewById(R.id.rlCheckBlooth);
        ivCheckBlooth10 = act.findViewById(R.id.ivCheckBlooth10);
        ivCheckBlooth10.setTypeface(typeface);
        ivCheckBlooth10.setText("\uf351");

        rlCheckBlooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click, shown, and then filled with the cached
                // Bluetooth state. The Bluetooth observer later dismisses or updates the instance
                // held in dialogBleConfig.
                if (dialogBleConfig != null) {
                    dialogBleConfig = null;
                }
                dialogBleConfig = new DialogBleTip(act, fragment);
                dialogBleConfig.show();
                dialogBleConfig.updateView(act, blueToothState);
            }
        });

        rlSearchResult = act.findViewById(R.id.rlSearchResult);
        llconfigresult = act.findViewById(R.id.llconfigresult);
        TextView btnAdd = act.findViewById(R.id.btnAdd);
        if (PadUtil.isPad()) {
            int max = (int) (act.getResources().getDimension(R.dimen.dp_120));
            btnAdd.setMaxWidth(max);
        }
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while nothing has been found, so the config page never receives an empty
                // list.
                if (scanDeviceList.size() > 0) {
                    AutoScanUIUtil.getInstance().jumpToConfigPage(act, mViewModel, scanDeviceList);
                }
            }
        });

        rlSearchResultNo = act.findViewById(R.id.rlSearchResultNo);
        TextView tvSearchNotip = act.findViewById(R.id.tvSearchNotip);
        TextView tvTip2 = act.findViewById(R.id.tvtip2);
        tvTip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoScanUIUtil.getInstance().openWebHelpPage(act);
            }
        });

        tvSearchNotip.setTypeface(typeface);
        tvSearchNotip.setText("\uf157");
        TextView btnRetry = act.findViewById(R.id.btnRetry);
        if (PadUtil.isPad()) {
            int max = (int) (act.getResources().getDimension(R.dimen.dp_120));
            btnRetry.setMaxWidth(max);
        }
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts every scan type with the current ssid, pass and curGateWayId.
                startScanAll();
            }
        });

        initShowNum();
    }

    /**
     * 展示搜索到设备结果
     */
    private void showSearchResultAnim(final View rl) {

        // The two result panels exclude each other. The no-result panel is never shown while
        // devices exist. Showing the device panel first removes the no-result panel at once,
        // without animation.
        if (rl.getId() == R.id.rlSearchResultNo) {
            if (scanDeviceList != null && scanDeviceList.size() > 0) {
                return;
            }
        } else if (rl.getId() == R.id.rlSearchResult) {
            if (scanDeviceList == null || scanDeviceList.size() <= 0) {
                return;
            } else {
                //显示结果时先隐藏无结果区域
                if (rlSearchResultNo.getAnimation() != null) {
                    rlSearchResultNo.clearAnimation();
                }
                rlSearchResultNo.setVisibility(View.GONE);
            }
        }

        if (rl.getAnimation() != null) {
            rl.clearAnimation();
        }
        // The panel animates only when it was GONE, so repeated calls while it is visible do
        // nothing beyond clearing a running animation. It grows from 0 to full size around its
        // centre over 640 ms, and fillAfter keeps the final frame. The ScaleAnimation is created
        // once and reused, which is why it is cancelled before it starts again.
        if (rl.getVisibility() == View.GONE) {
            rl.setVisibility(View.VISIBLE);
            if (showResultAnim == null) {
                showResultAnim = new ScaleAnimation(0, 1, 0, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            } else {
                showResultAnim.cancel();
            }
            showResultAnim.setDuration(640);
            showResultAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            showResultAnim.setFillAfter(true);
            rl.setAnimation(showResultAnim);
            rl.startAnimation(showResultAnim);
            activatorItemStatusUpload(ItemStatusUploadEnum.SCAN_RESULT_SUCCESS.getType());
        }
    }

    /**
     * 隐藏到设备结果
     */
    private void hideSearchResultAnim(final View rl) {
        // Mirror of the show path: only a VISIBLE panel shrinks to zero over 640 ms. It is set
        // GONE only in onAnimationEnd, so for those 640 ms it still reads as VISIBLE. One
        // hideResultAnim serves both panels, and its listener is replaced on each call, so it
        // hides the view passed in the latest call.
        if (rl.getAnimation() != null) {
            rl.clearAnimation();
        }
        if (rl.getVisibility() == View.VISIBLE) {
            if (hideResultAnim == null) {
                hideResultAnim = new ScaleAnimation(1, 0, 1, 0,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            } else {
                hideResultAnim.cancel();
            }
            hideResultAnim.setDuration(640);
            hideResultAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            hideResultAnim.setFillAfter(true);
            hideResultAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rl.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            rl.setAnimation(hideResultAnim);
            rl.startAnimation(hideResultAnim);
        }
    }

    /**
     * 打开wifi配置页面
     */
    private void openWifiConfig() {
        WifiChooseActivity.actionStart(act, false, 604);
    }

    /**
     * Works out how many 32dp icons with 8dp gaps fit beside the add button. The available width
     * is the screen width minus two 16dp paddings, the 100dp button and one more 16dp padding. One
     * margin is added to that width because the last slot needs no gap, and the division is
     * integer. Example: a 1080 px screen with padding 48, margin 24, image 96 and button 300 gives
     * resultWidth = 1080 - 96 - 300 - 48 = 636 and showNum = (636 + 24) / 120 = 5.
     */
    private void initShowNum() {
        DisplayMetrics d = act.getResources().getDisplayMetrics();
        int screenWidth = d.widthPixels;
        // Without this guard, a zero width would give a negative available width and a zero or
        // negative slot count.
        if (screenWidth <= 0) return;
        int padding = (int) act.getResources().getDimension(R.dimen.dp_16);
        int margin = (int) act.getResources().getDimension(R.dimen.dp_8);
        int imageWidth = (int) act.getResources().getDimension(R.dimen.dp_32);
        int btnAddWidth = (int) act.getResources().getDimension(R.dimen.dp_100);

        int resultWidth = screenWidth - padding * 2 - btnAddWidth - padding;
        int resultNum = (int) Math.floor((resultWidth + margin) / (imageWidth + margin));
        showNum = resultNum;
        L.d(TAG, "scanResult show num===" + showNum);
    }


    /**
     * The order matters. The four support flags are read first because the Wi-Fi row, the password
     * lookup and each scan branch test them. ScanDataManager is initialised before any start call.
     * Each state is read and drawn before its observer is registered. startScanAll runs last, once
     * ssid, pass and curGateWayId hold their initial values.
     */
    private void initData() {
        isSupportBluetooth = ActivatorStateFromConstant.INSTANCE.isSupportBleScan();
        isSupportWifi = ActivatorStateFromConstant.INSTANCE.isSupportEZScan();
        isSupportZigbee = ActivatorStateFromConstant.INSTANCE.isSupportZigbeeScan();
        isSupportWired = ActivatorStateFromConstant.INSTANCE.isSupportLocalScan();

        scanDataManager = ScanDataManager.getInstance();
        scanDataManager.init(act, mViewModel);

        if (isSupportBluetooth) {
            blueToothState = PermissionAndReciverUtil.getBleState(act);
            updateBloothState(blueToothState);
            initBleObserve();
        } else {
            hideCheckBlooth();
        }

        wifiState = PermissionAndReciverUtil.getWifiState(act);
        initWifiInfo();
        showCheckWiFi(wifiState);

        if (isSupportZigbee) {
            gatewayList = DataFetchManager.getCurrentGatewayList();
            // A gateway is preselected only when there is exactly one. Its name is always taken,
            // but its id only if it is online, so an offline lone gateway leaves curGateWayId
            // empty and no gateway id goes to the scans.
            if (gatewayList.size() == 1) {
                curGateWayName = gatewayList.get(0).getDevName();
                if (gatewayList.get(0).isOnline()) {
                    curGateWayId = gatewayList.get(0).getDevId();
                }
            }
            updateGateWay(DataFetchManager.getGatewayState(gatewayList, curGateWayId));
            initGateWayObserve();
        } else {
            hideCheckGateWay();
        }

        locationState = PermissionAndReciverUtil.getLocationState(act);

        initUiObserve();
        startScanAll();
    }


    /**
     * 根据支持的扫描方式和wifi状态控制wifi区域的显示
     */
    private void checkWifiState() {
        // The row is made visible first and then hidden where needed. With Wi-Fi scanning
        // supported it always stays. With neither Wi-Fi nor wired scanning it is hidden. With
        // wired only, it stays only while Wi-Fi is off (state 0), when its click opens the system
        // settings.
        rlCheckWifi.setVisibility(View.VISIBLE);
        if (!isSupportWifi) {
            if (!isSupportWired) {
                hideCheckWiFi();
            } else {
                if (wifiState != 0) {
                    hideCheckWiFi();
                }
            }
        }
    }

    /**
     * The password is looked up only for states 2 and 3. The autoscan key for this SSID is tried
     * first, and the general key is the fallback when it is empty. The Wi-Fi observer is
     * registered only when Wi-Fi or wired scanning is supported; otherwise wifiState never changes
     * after initData.
     */
    private void initWifiInfo() {
        if (isSupportWifi || isSupportWired) {
            ssid = Wifi.INSTANCE.getCurrentSsid();
            if (wifiState == 2 || wifiState == 3) {
                pass = TYSecurityPreferenceGlobalUtil.getString("TY_AUTOSCAN_WIFI_PASSWD" + ssid);
                if (TextUtils.isEmpty(pass)) {
                    pass = TYSecurityPreferenceGlobalUtil.getString("TY_WIFI_PASSWD" + ssid);
                }
            }
            initWifiObserve();
        }
    }

    /**
     * 监听蓝牙变化，控制显示打开区域，控制蓝牙扫描开启和关闭
     */
    private void initBleObserve() {
        // The emitted value is ignored and the real adapter state is read again, so emissions that
        // match the cached blueToothState do nothing.
        mViewModel.getBluetoothState().observe(fragment.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer aBoolean) {
                int curState = PermissionAndReciverUtil.getBleState(act);
                if (curState == blueToothState) {
                    return;
                }
                blueToothState = curState;
                updateBloothState(blueToothState);
                // Turning on (2) closes any open tip dialog and starts the BLE scan. Any other
                // state refreshes an open dialog and stops the BLE scan.
                if (blueToothState == 2) {
                    if (dialogBleConfig != null && dialogBleConfig.isShowing()) {
                        dialogBleConfig.dismiss();
                        dialogBleConfig = null;
                    }
                    startBleScan();
                } else {
                    if (dialogBleConfig != null && dialogBleConfig.isShowing()) {
                        dialogBleConfig.updateView(act, blueToothState);
                    }
                    stopBleScan();
                }
            }
        });
    }

    /**
     * 监听wifi/热点变化，控制wifi/有线的扫描循环
     */
    private void initWifiObserve() {
        // Unlike the Bluetooth observer, this one takes the emitted value as the new state. A
        // repeat of any state other than 2 only refreshes the SSID and the row. A repeat of 2 is
        // examined again because the network or its saved password may have changed.
        mViewModel.getWifiState().observe(fragment.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer curWifiState) {
                L.v(TAG, "observe fragment wifi change===" + curWifiState);
                //状态无变化且不是wifi连接状态，只刷新显示
                if (curWifiState == wifiState && wifiState != 2) {
                    ssid = Wifi.INSTANCE.getCurrentSsid();
                    showCheckWiFi(wifiState);
                    return;
                }

                // Saved before wifiState is overwritten because the connected branch below needs
                // the previous value.
                int lastWifiState = wifiState;
                wifiState = curWifiState;
                // For a hotspot (3) only the SSID is refreshed. The password is not reloaded, so
                // pass keeps what it held before.
                if (wifiState == 2 || wifiState == 3) {
                    String curSSId = Wifi.INSTANCE.getCurrentSsid();
                    if (wifiState == 2) {  //wifi 密码获取
                        String curPass =
                                TYSecurityPreferenceGlobalUtil.getString("TY_AUTOSCAN_WIFI_PASSWD" + curSSId);
                        // isEmpty also covers null, and the condition below tests isEmpty before
                        // equals, so a missing password never reaches curPass.equals.
                        if (TextUtils.isEmpty(curPass)) {
                            curPass = TYSecurityPreferenceGlobalUtil.getString("TY_WIFI_PASSWD" + curSSId);
                        }

                        // Scans restart if the SSID changed, the password is empty or different,
                        // or Wi-Fi was not connected before. The same network with the same
                        // non-empty password while already connected just refreshes the row.
                        if (!ssid.equals(curSSId) || TextUtils.isEmpty(curPass) || !curPass.equals(pass)) {
                            pass = curPass;
                        } else if (lastWifiState == 2) {
                            showCheckWiFi(wifiState);
                            return;
                        }
                    }
                    ssid = curSSId;
                }
                // Reached for every real change, and for state 2 whenever the SSID or password
                // changed or the previous state was not 2. It redraws the row and starts or stops
                // the Wi-Fi and wired scans.
                checkWifiAndWired(wifiState);
            }
        });
    }

    private void initGateWayObserve() {
        // Ignores empty-to-empty and same-id emissions. Otherwise the name is looked up in the
        // gatewayList snapshot, the row is redrawn, and the gateway scan starts with the new id,
        // or stops when the id became empty.
        mViewModel.getCurGateWayId().observe(fragment.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.isEmpty(s)) {
                    if (TextUtils.isEmpty(curGateWayId)) {
                        return;
                    }
                } else {
                    if (!TextUtils.isEmpty(curGateWayId) && curGateWayId.equals(s)) {
                        return;
                    }
                }
                curGateWayId = s;
                curGateWayName = DataFetchManager.getGateWayNameById(gatewayList, curGateWayId);
                updateGateWay(DataFetchManager.getGatewayState(gatewayList, curGateWayId));

                if (!TextUtils.isEmpty(curGateWayId)) {
                    ScanDataManager.getInstance().startGateWayScan(act, ssid, pass, curGateWayId);
                } else {
                    ScanDataManager.getInstance().stopGateWayScan();
                }
            }
        });
    }

    private void initUiObserve() {
        // 显示或隐藏连接设备图标
        mViewModel.getScanDevList().observe(fragment.getViewLifecycleOwner(), new Observer<ArrayList<TyActivatorScanDeviceBean>>() {
            @Override
            public void onChanged(ArrayList<TyActivatorScanDeviceBean> tyDiscoverDeviceList) {
                // The list is stored before the scroll and stop checks, so a later redraw uses the
                // newest result even when this update is skipped.
                if (tyDiscoverDeviceList == null) {
                    scanDeviceList = new ArrayList<>();
                } else {
                    scanDeviceList = tyDiscoverDeviceList;
                }
                //当滑动时不触发UI更新
                if (mViewModel != null && mViewModel.getIsGoTop().getValue() != null && mViewModel.getIsScrolling().getValue() != null) {
                    // Both flags are tested for null first so that a null Boolean is never
                    // unboxed; the redraw is skipped while the list scrolls or jumps to the top.
                    if (mViewModel.getIsGoTop().getValue() || mViewModel.getIsScrolling().getValue()) {
                        return;
                    }
                }

                // Nothing is drawn while a stop request is active.
                if (mViewModel.getIsNeedStopScan().getValue() != null && mViewModel.getIsNeedStopScan().getValue()) {
                    return;
                }
                if (tyDiscoverDeviceList != null && tyDiscoverDeviceList.size() > 0) {
                    updateScanResultUI();
                } else {
                    updateScanResultUI();
                }
            }
        });
        // Only a change is acted on. A rescan starts when location becomes 2 while Bluetooth
        // scanning is supported and on; other changes just update the cache.
        mViewModel.getLocationState().observe(fragment.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                L.d(TAG, "observe getLocationState==" + integer);
                if (locationState == integer) {
                    return;
                }
                locationState = integer;
                // 获取位置信息权限开启并且主动获取扫描方式
                if (locationState == 2 && isSupportBluetooth && blueToothState == 2) {
                    startScanAll();
                }
            }
        });

        mViewModel.getSearchState().observe(fragment.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer isSearching) {
                L.d(TAG, "observe isSearching0==" + searchState);
                if (searchState == isSearching) {
                    return;
                }
                // The new value is cached before the scroll and stop checks, so a change that
                // arrives during scrolling is recorded, but its UI change is not replayed when
                // scrolling ends.
                searchState = isSearching;
                if (mViewModel.getIsGoTop().getValue() != null && mViewModel.getIsScrolling().getValue() != null) {
                    if (mViewModel.getIsGoTop().getValue() || mViewModel.getIsScrolling().getValue()) {
                        return;
                    }
                }

                if (mViewModel.getIsNeedStopScan().getValue() != null && mViewModel.getIsNeedStopScan().getValue()) {
                    return;
                }
                L.d(TAG, "observe isSearching==" + searchState);
                // 0 and 2 stop the spinner. 1 first shrinks a visible no-result panel and then
                // shows the spinner. 2 shows the no-result panel only if nothing was found. Any
                // other value changes nothing.
                switch (searchState) {
                    case 0:
                        hideSearching();
                        break;
                    case 1:
                        if (rlSearchResultNo.getVisibility() == View.VISIBLE) {
                            hideSearchResultAnim(rlSearchResultNo);
                        }
                        showSearching();
                        break;
                    case 2:
                        hideSearching();
                        if (scanDeviceList.size() <= 0) {
                            showSearchResultAnim(rlSearchResultNo);
                        }
                        break;
                }
            }
        });
        //stop
        mViewModel.getIsNeedStopScan().observe(fragment.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Empties both the manager's list and this one. Because scanDeviceList can be the
                // very object the view model delivered, the clear also empties that list in place.
                // The emptied list is then posted, but the scan-list observer returns early if the
                // stop flag is still true when it arrives.
                if (aBoolean) {
                    ScanDataManager.getInstance().scanDeviceList.clear();
                    scanDeviceList.clear();
                    stopScanAll();
                    mViewModel.getScanDevList().postValue(scanDeviceList);
                }
            }
        });

        //gw sub device
        mViewModel.getIsGwSubOverLimit().observe(fragment.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // With exactly one gateway there is nothing to choose, so the no-choice dialog is
                // shown. With more than one, the list is offered. With none, nothing happens. The
                // count comes from the gatewayList snapshot.
                if (aBoolean) {
                    int gwNumber = gatewayList.size();
                    if (gwNumber == 1) {
                        AutoScanUIUtil.getInstance().showGwSubOverLimitNoChoice(act, mViewModel);
                    } else if (gwNumber > 1) {
                        AutoScanUIUtil.getInstance().showGwSubOverLimit(act, mViewModel, gatewayList);
                    }
                }
            }
        });
    }

    /**
     * wifi或者有线设备扫描
     * wifi状态变化调用
     *
     * @param wifiState
     */
    private void checkWifiAndWired(int wifiState) {
        // The row is redrawn for every value. Connected Wi-Fi (2) prefers the Wi-Fi scan and
        // starts the wired scan only when Wi-Fi scanning is unsupported. A hotspot (3) stops the
        // Wi-Fi scan but starts the wired one. Off (0) and not connected (1) stop both. -1 only
        // redraws.
        showCheckWiFi(wifiState);
        switch (wifiState) {
            case 0: //wifi未打开
                if (isSupportWifi) {
                    stopWifiScan();
                }
                if (isSupportWired) {
                    //停止有线定时器
                    ScanDataManager.getInstance().stopWiredScan();
                }
                break;
            case 1: //wifi已打开未连接
                if (isSupportWifi) {
                    stopWifiScan();
                }
                if (isSupportWired) {
                    //停止有线定时器
                    ScanDataManager.getInstance().stopWiredScan();
                }
                break;
            case 2: //has Wifi
                //开始wifi扫描
                if (isSupportWifi) {
                    startWifiScan();
                } else if (isSupportWired) {
                    //开始有线定时器
                    ScanDataManager.getInstance().startWiredScan(act, ssid, pass, curGateWayId);
                }
                break;
            case 3: //有热点
                if (isSupportWifi) {
                    stopWifiScan();
                }
                if (isSupportWired) {
                    //开始有线定时器
                    ScanDataManager.getInstance().startWiredScan(act, ssid, pass, curGateWayId);
                }
                break;
        }
    }

    //======================UI=======================

    /**
     * 打开搜索动画
     */
    private void showSearching() {
        llsearching.setVisibility(View.VISIBLE);
        //旋转动画
        if (searchingRotateAnimation == null) {
            searchingRotateAnimation = AnimationUtils.loadAnimation(act, R.anim.rorate_circle_progress);
            LinearInterpolator lin = new LinearInterpolator();
            // A linear interpolator keeps the rotation speed constant instead of easing in and out
            // each cycle.
            searchingRotateAnimation.setInterpolator(lin);
        }
        // The animation is shared, so cancelling it before startAnimation makes it restart from
        // the beginning each time state 1 is entered again.
        searchingRotateAnimation.cancel();
        ivSearchTip.startAnimation(searchingRotateAnimation);
    }

    private void hideSearching() {
        // Already hidden means there is nothing to cancel.
        if (llsearching.getVisibility() == View.GONE) {
            return;
        }
        if (searchingRotateAnimation != null)
            searchingRotateAnimation.cancel();
        llsearching.setVisibility(View.GONE);
    }

    /**
     * 更新网关
     *
     * @param state
     */
    public void updateGateWay(int state) {
        // State codes come from DataFetchManager.getGatewayState. Only state 2 reports the chosen
        // event. 0, 1 and 4 report not chosen. 3 also reports not chosen unless curGateWayId is
        // empty, in which case the row is hidden with no event. Codes outside 0 to 4 change
        // nothing.
        switch (state) {
            case 0:
                //不显示网关
                hideCheckGateWay();
                activatorItemStatusUpload(ItemStatusUploadEnum.GATEWAY_NOT_CHOOSE.getType());
                break;
            case 1: //有网关，未选择网关
                rlCheckGateWay.setVisibility(View.VISIBLE);
                // States 1 and 2 both use the N1 text colour and differ only in label and icon
                // glyph.
                tvCheckGateWay.setTextColor(TyTheme.INSTANCE.B1().getN1());
                tvCheckGateWay.setText(act.getString(R.string.ty_activator_choose_gateway_title));
                ivCheckGateWay.setVisibility(View.VISIBLE);
                ivCheckGateWay.setText("\uf34f");
                activatorItemStatusUpload(ItemStatusUploadEnum.GATEWAY_NOT_CHOOSE.getType());
                break;
            case 2://已选择网关，网关在线
                rlCheckGateWay.setVisibility(View.VISIBLE);
                tvCheckGateWay.setTextColor(TyTheme.INSTANCE.B1().getN1());
                tvCheckGateWay.setText(act.getString(R.string.ty_gateway) + ":" + curGateWayName);
                ivCheckGateWay.setVisibility(View.VISIBLE);
                ivCheckGateWay.setText("\uf350");
                activatorItemStatusUpload(ItemStatusUploadEnum.GATEWAY_IS_CHOOSE.getType());
                break;
            case 3: //已选择网关，但网关离线
                if (TextUtils.isEmpty(curGateWayId)) {
                    //未配置网关
                    hideCheckGateWay();
                } else {
                    tvCheckGateWay.setTextColor(TyTheme.INSTANCE.B1().getN1());
                    rlCheckGateWay.setVisibility(View.VISIBLE);
                    tvCheckGateWay.setText(act.getString(R.string.ty_gateway) + ":" + curGateWayName);
                    ivCheckGateWay.setVisibility(View.GONE);
                    activatorItemStatusUpload(ItemStatusUploadEnum.GATEWAY_NOT_CHOOSE.getType());
                }
                break;
            case 4: //未选择网关，但没有网关在线
                rlCheckGateWay.setVisibility(View.VISIBLE);
                // Each visible case sets its own text colour, so this greyed N4 does not linger
                // after a later state change.
                tvCheckGateWay.setTextColor(TyTheme.INSTANCE.B1().getN4());
                tvCheckGateWay.setText(act.getString(R.string.ty_gateway) + ":" + curGateWayName);
                ivCheckGateWay.setVisibility(View.GONE);
                activatorItemStatusUpload(ItemStatusUploadEnum.GATEWAY_NOT_CHOOSE.getType());
                break;
        }
    }

    /**
     * 不显示网关
     */
    private void hideCheckGateWay() {
        rlCheckGateWay.setVisibility(View.GONE);
    }

    /**
     * 更新wifi/热点显示
     *
     * @param state
     */
    private void showCheckWiFi(int state) {
        // checkWifiState runs first so the row's visibility follows the support flags before its
        // contents are filled. States 1 and 3 show the same prompt. State 2 shows the live SSID,
        // not the cached ssid field. -1 or any other value leaves the contents unchanged.
        checkWifiState();
        if (state == 0) {
            tvCheckWifi.setText(act.getString(R.string.ty_activator_open_wifi_text));
            ivCheckWifi10.setVisibility(View.VISIBLE);
            ivCheckWifi11.setVisibility(View.VISIBLE);
            ivCheckWifi2.setVisibility(View.GONE);
            activatorItemStatusUpload(ItemStatusUploadEnum.WIFI_NOT_OPEN.getType());
        } else if (state == 1) {
            tvCheckWifi.setText(act.getString(R.string.ty_activator_config_wifi_text));
            ivCheckWifi10.setVisibility(View.GONE);
            ivCheckWifi11.setVisibility(View.GONE);
            ivCheckWifi2.setVisibility(View.VISIBLE);
            ivCheckWifi2.setText("\uf34f");
            activatorItemStatusUpload(ItemStatusUploadEnum.WIFI_NOT_CONFIG.getType());
        } else if (state == 3) {
            tvCheckWifi.setText(act.getString(R.string.ty_activator_config_wifi_text));
            ivCheckWifi10.setVisibility(View.GONE);
            ivCheckWifi11.setVisibility(View.GONE);
            ivCheckWifi2.setVisibility(View.VISIBLE);
            ivCheckWifi2.setText("\uf34f");
            activatorItemStatusUpload(ItemStatusUploadEnum.WIFI_NOT_CONFIG.getType());
        } else if (state == 2) {
            tvCheckWifi.setText(Wifi.INSTANCE.getCurrentSsid());
            ivCheckWifi10.setVisibility(View.GONE);
            ivCheckWifi11.setVisibility(View.GONE);
            ivCheckWifi2.setVisibility(View.VISIBLE);
            ivCheckWifi2.setText("\uf350");
            activatorItemStatusUpload(ItemStatusUploadEnum.WIFI_IS_CONFIG.getType());
        }
    }

    /**
     * 隐藏Wifi/热点
     */
    private void hideCheckWiFi() {
        rlCheckWifi.setVisibility(View.GONE);
    }

    /**
     * 显示蓝牙
     */
    private void showCheckBlooth() {
        rlCheckBlooth.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏蓝牙
     */
    private void hideCheckBlooth() {
        rlCheckBlooth.setVisibility(View.GONE);
    }

    /**
     * Every start call reads ssid, pass and curGateWayId at call time, so they must already hold
     * the intended values.
     */
    private void startScanAll() {
        scanDataManager.startScanAll(act, ssid, pass, curGateWayId);
    }

    public void stopScanAll() {
        scanDataManager.stopScanAll();
    }

    private void startBleScan() {
        scanDataManager.startBleScan(act, ssid, pass, curGateWayId);
    }

    private void stopBleScan() {
        scanDataManager.stopBleScan();
    }

    private void startWifiScan() {
        scanDataManager.startWifiScan(act, ssid, pass, curGateWayId);
    }

    private void stopWifiScan() {
        scanDataManager.stopWifiScan();
    }

    /**
     * Only state 2 counts as on. The prompt row is hidden then and shown for every other value,
     * including -1; the parameter shadows the field of the same name.
     */
    public void updateBloothState(int blueToothState) {
        L.v(TAG, "updateBloothState" + blueToothState);
        if (blueToothState == 2) {
            hideCheckBlooth();
            activatorItemStatusUpload(ItemStatusUploadEnum.BT_OPEN.getType());
        } else {
            showCheckBlooth();
            activatorItemStatusUpload(ItemStatusUploadEnum.BT_NOT_OPEN.getType());
        }
    }


    public void updateScanResultUI() {
        // A call within 800 ms of the last accepted redraw drops every pending callback on the
        // handler and schedules one retry 800 ms later, so a burst collapses into a single
        // trailing redraw. Example: accepted at t=0, calls at 300 and 500 leave one retry at 1300,
        // which passes because 1300 - 0 >= 800.
        long resultTime = System.currentTimeMillis();
        if (resultTime - lastTime < 800) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateScanResultUI();
                }
            }, 800);
            return;
        } else {
            lastTime = resultTime;
        }
        // Checked after lastTime is updated, so a redraw skipped while scrolling still counts as
        // the last accepted one.
        if (mViewModel != null && mViewModel.getIsGoTop().getValue() != null && mViewModel.getIsScrolling().getValue() != null) {
            if (mViewModel.getIsGoTop().getValue() || mViewModel.getIsScrolling().getValue()) {
                return;
            }
        }

        int listSize = scanDeviceList.size();
        if (rlSearchResult.getAnimation() != null) {
            rlSearchResult.clearAnimation();
        }
        boolean resultIsShow = rlSearchResult.getVisibility() == View.VISIBLE;
        // An empty list shrinks the panel if it is showing. A non-empty list shows the panel if
        // needed and always rebuilds the icon row, so new devices appear even when the panel is
        // already visible.
        if (listSize <= 0) {
            if (resultIsShow) {
                hideSearchResultAnim(rlSearchResult);
            }
        } else {
            if (!resultIsShow) {
                showSearchResultAnim(rlSearchResult);
            }
            L.d(TAG, "resetResultView==");
            resetResultView(listSize);
        }
    }

    /**
     * i indexes scanDeviceList. An empty icon URL falls back to the Bluetooth drawable only for
     * Bluetooth devices; otherwise the inflated view is left as it came. An exception from the
     * lookup or the URL is logged, and the view is still added.
     */
    private void addImageView(int imageWidth, int margin, int i) {
        SimpleDraweeView resultImg = (SimpleDraweeView) LayoutInflater.from(act).inflate(R.layout.item_circle_imageview, llconfigresult, false);
        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        flp.setMargins(0, 0, margin, 0);
        resultImg.setLayoutParams(flp);
        try {
            String iconUrl = scanDeviceList.get(i).getIcon();
            if (TextUtils.isEmpty(iconUrl)) {
                if (scanDeviceList.get(i).getScanDeviceTypeList().contains(TyActivatorScanType.BLUETOOTH)) {
                    resultImg.setImageResource(R.drawable.bluetooth_device_icon);
                }
            } else {
                Uri uri = Uri.parse(iconUrl);
                resultImg.setImageURI(uri);
            }
        } catch (Exception e) {
            L.d(TAG, "img url exception" + e.toString());
        }
        llconfigresult.addView(resultImg);
    }

    /**
     * Builds the badge that ends a full row. Here i is the total device count, not an index: 7
     * devices read "7" and 150 read "99+". Its margins are zero because it fills the last slot.
     */
    private void addTextView(int imageWidth, int margin, int i) {
        TextView resultImg = new TextView(act);
        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        flp.setMargins(0, 0, 0, 0);
        resultImg.setLayoutParams(flp);
        resultImg.setBackgroundResource(R.drawable.circle_bg_white);
        resultImg.setGravity(Gravity.CENTER);
        resultImg.setTextSize(TypedValue.COMPLEX_UNIT_PX, act.getResources().getDimensionPixelSize(R.dimen.ty_theme_dimen_t3));
        resultImg.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        resultImg.setTextColor(act.getResources().getColor(R.color.ty_theme_color_b1_n1));
        if (i > 99) {
            resultImg.setText("99+");
        } else {
            resultImg.setText(i + "");
        }
        llconfigresult.addView(resultImg);
    }

    /**
     * Rebuilds the row from scratch, starting from the end of the list: slot i shows entry
     * listSize - i - 1. If the list fits in showNum slots, every device gets an icon, and the
     * showNum-th icon, reached only when listSize equals showNum, drops its gap. Otherwise showNum
     * - 1 icons are followed by a badge with the total. Example: showNum 5 and 7 devices give
     * icons for entries 6, 5, 4, 3, then a badge reading 7.
     */
    private void resetResultView(int listSize) {
        if (llconfigresult == null)  return;

        if (llconfigresult.getChildCount() > 0) {
            llconfigresult.removeAllViews();
        }
        if (listSize <= 0) {
            return;
        }
        L.d(TAG, "resetResultView==addview");
        boolean hasTextView = listSize > showNum;
        int imageWidth = (int) act.getResources().getDimension(R.dimen.dp_32);
        int margin = (int) act.getResources().getDimension(R.dimen.dp_8);
        if (!hasTextView) {
            for (int i = 0; i < listSize; i++) {
                if (i == showNum - 1) {
                    addImageView(imageWidth, 0, listSize - i - 1);
                } else {
                    addImageView(imageWidth, margin, listSize - i - 1);
                }
            }
        } else {
            for (int i = 0; i < showNum; i++) {
                if (i < showNum - 1) //不是最后一个就添加图片视图
                {
                    addImageView(imageWidth, margin, listSize - i - 1);
                } else {
                    //最后一位添加具体数字
                    addTextView(imageWidth, margin, listSize);
                }
            }
        }
    }

    public void onResume() {
        L.d(TAG, "fragment on resume====");
        // Only a lone gateway that is online replaces the cached id and name.
        if (DataFetchManager.getCurrentGatewayList().size() == 1) {
            if (DataFetchManager.getCurrentGatewayList().get(0).isOnline()) {
                curGateWayId = DataFetchManager.getCurrentGatewayList().get(0).getDevId();
                curGateWayName = DataFetchManager.getCurrentGatewayList().get(0).getDevName();
            }
        }
        // Coming back after a stop request: the flag is cleared and the current list is posted
        // again. The autoscan password for the current SSID is blanked whenever a general password
        // exists, so the next lookup falls back to the general key. Every scan then restarts and
        // the location check is skipped.
        if (mViewModel.getIsNeedStopScan().getValue() != null && mViewModel.getIsNeedStopScan().getValue()) {
            mViewModel.getIsNeedStopScan().postValue(false);
            mViewModel.getScanDevList().postValue(scanDeviceList);
            String curPasswd = TYSecurityPreferenceGlobalUtil.getString("TY_WIFI_PASSWD" + Wifi.INSTANCE.getCurrentSsid());
            if (!TextUtils.isEmpty(curPasswd)) {
                TYSecurityPreferenceGlobalUtil.set("TY_AUTOSCAN_WIFI_PASSWD" + Wifi.INSTANCE.getCurrentSsid(), "");
            }
            startScanAll();
            return;
        }

        // Otherwise only a location change matters, and only a change to 2 restarts scanning.
        int curState = PermissionAndReciverUtil.getLocationState(act);
        if (locationState == curState) {
            return;
        }
        locationState = curState;
        if (locationState == 2) {
            startScanAll();
        }
    }

    private void activatorItemStatusUpload(String name) {
        TyActivatorEventPointsUploadKit.getInstance().activatorItemStatusUpload(name);
    }

    public void onPause() {
        L.d(TAG, "fragment on pause====");
    }

    public void onDestroy() {
        // Removing pending callbacks keeps a throttled redraw from touching views after
        // destruction. The animations are cancelled, the list and gateway selection are reset, and
        // every scan is stopped through the singleton so none outlives the screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (hideResultAnim != null) {
            hideResultAnim.cancel();
        }

        if (showResultAnim != null) {
            showResultAnim.cancel();
        }

        if (searchingRotateAnimation != null) {
            searchingRotateAnimation.cancel();
        }

        if (scanDeviceList != null) {
            scanDeviceList.clear();
        }
        curGateWayId = "";
        curGateWayName = "";
        if (dialogBleConfig != null) {
            dialogBleConfig = null;
        }

        ScanDataManager.getInstance().stopScanAll();
    }


    // 无线配网方式
    private boolean isSupportBluetooth = true;
    /**
     * These true defaults are replaced in initData before any check that reads them runs.
     */
    private boolean isSupportWifi = true;
    private boolean isSupportZigbee = true;
    private boolean isSupportWired = true;
}
