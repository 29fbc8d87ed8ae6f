/*
 * Lists the nearby Bluetooth band devices found in a five-second scan, then connects to the one
 * the user taps, authenticates it and saves it. initView sets up the BandService singleton and its
 * vendor validation, and a passed validation enables the scan button. normalScan fills dsbList
 * through posts to bandHandler, whose message 1 re-sorts the list and refreshes the adapter. A tap
 * runs blConnect, whose success callback derives a pin from the serial number and hands it to
 * blBinding. A passed authentication opens DevDteAty, finishes this screen and stores the device
 * on a background thread; a failed one opens PingAty at most once per resume.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.androidsdk.db.impl.HealThImpl;
import com.fennotec.androidsdk.db.impl.SpLiteDb;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.health.HealThBean;
import com.fennotec.pontexlife.ui.adapter.HealthDevAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CouPonDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.Utils;
import com.lanletec.blelib.model.ICTDeviceScanBean;
import com.lanletec.blelib.service.BandService;
import com.lanletec.blelib.service.IBandService;
import com.lanletec.blelib.util.DeviceComparator;
import com.lanletec.blelib.util.Toaster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HealthDeviceDtalAty extends NewBaseAty implements AdapterView.OnItemClickListener {
    /**
     * Gate for launching PingAty after a failed password. It is cleared on the first launch and
     * set again in onResume and onDestroy, so repeated failures while this screen stays in front
     * open PingAty only once.
     */
    private boolean isb = true;
    LinearLayout btnLeft;
    TextView textRight;
    TextView tvTitle;
    ListView healthDe;
    private HealthDevAdpter adpter;
    CouPonDialog couPonDialog;
    private List<ICTDeviceScanBean> dsbList;
    /**
     * A single instance is reused so that removeCallbacks can cancel the pending auto-stop before
     * each new scan.
     */
    private StopRunnable stopRunnable;

    //1.定义服务
    BandService bandService = null;
    /**
     * Set true when a connection succeeds and when authentication either succeeds or opens
     * PingAty, and set false on failures; the 20-second retry in onItemClick reconnects only while
     * it is false.
     */
    boolean isH = false;
    /**
     * Created while the activity is constructed on the main thread, so its messages and posted
     * runnables run on the UI thread. Message 1 re-sorts dsbList with DeviceComparator and
     * refreshes the list.
     */
    public Handler bandHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (adpter != null && dsbList != null) {
                    Collections.sort(dsbList, new DeviceComparator());
                    adpter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_health_dedat);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("可连接设备");
        textRight.setText("扫描");
        textRight.setTextColor(getResources().getColor(R.color.base_color));
        // Stays unclickable until the vendor validation callback in initBandSDK reports 0.
        textRight.setClickable(false);
        textRight.setVisibility(View.VISIBLE);
        dsbList = new ArrayList<>();
        // initBL must run before any scan or connect, since every band call goes through the
        // bandService it assigns.
        initBL(null);
        stopRunnable = new StopRunnable();
        adpter = new HealthDevAdpter(dsbList, this);
        healthDe.setAdapter(adpter);
        healthDe.setOnItemClickListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                if (Utils.checkBleDevice(this, true))
                    normalScan();
                break;
        }
    }

    public void normalScan() {
        // Clearing the list and sending message 1 first shows an empty list while the new scan
        // starts. Any running scan is stopped and any pending auto-stop is cancelled, so the new
        // 5000 ms timer belongs to this scan.
        dsbList.clear();
        bandHandler.sendEmptyMessage(1);
        bandHandler.removeCallbacks(stopRunnable);
        stopScan(null);
        try {
            bandHandler.postDelayed(stopRunnable, 5000);
            bandService.startScanWithICTBandType(new int[]{0}, new IBandService.DiscoveryICTBandListener() {
                @Override
                public void discoveryICTBand(final ICTDeviceScanBean mICTDeviceScanBean) {
                    // Posting keeps every change to dsbList on the handler's thread, the same
                    // thread the adapter reads from. contains relies on the bean's equals to skip
                    // repeats of a device.
                    bandHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!dsbList.contains(mICTDeviceScanBean)) {
                                dsbList.add(mICTDeviceScanBean);
                                bandHandler.sendEmptyMessage(1);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (dsbList != null) {
            // The loading indicator is closed by the connect or password callbacks or by their
            // exception paths, not here.
            showLoading();
            final ICTDeviceScanBean bean = dsbList.get(position);
            blConnect(bean);
            // If neither connection nor authentication has set isH within 20000 ms, this drops the
            // link and connects again to the device tapped here.
            bandHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isH) {
                        isH = false;
                        disConnect(null);//断开之前的连接
                        blConnect(bean);
                    }
                }
            }, 20000);
        }
    }

    void blConnect(final ICTDeviceScanBean ictDeviceScanBean) {
        try {
            // Dropping any earlier link first means a new connection never overlaps the previous
            // one.
            disConnect(null);
            bandService.connectICTBand(ictDeviceScanBean, new IBandService.ConnectedICTBandStateListener() {
                @Override
                public void connectedState(int i) {
                    if (i == 0) {
                        isH = true;
                        // The pin is the serial number's last four characters, for example
                        // 12345678 gives 5678; a serial of four characters or fewer is used whole.
                        String string = String.valueOf(ictDeviceScanBean.getSerialNumber());
                        if (string.length() > 4) {
                            string = string.substring(string.length() - 4, string.length());
                        }
                        blBinding(null, string, ictDeviceScanBean);
                    } else {
                        Toaster.showShort(getApplicationContext(), "蓝牙连接失败");
                        isH = false;
                        dismissLoading();
                    }
                }
            });

        } catch (Exception e) {
            // If connecting throws, the loading indicator is closed, the link is dropped and isH
            // is cleared, so a pending 20-second retry will try again.
            e.printStackTrace();
            NDToast.showToast(e.getMessage());
            dismissLoading();

            disConnect(null);
            isH = false;
        }
    }

    //OnPressed password binding
    public void blBinding(View view, final String pin, final ICTDeviceScanBean deviceScanBean) {

        LogUtils.i("code", "****");
        try {
            bandService.sendWithPwdToBand(pin, new IBandService.PasswordAuthenticationListener() {
                @Override
                public void passwordAuthenticationState(int i) {
                    // Every password result ends the loading shown in onItemClick, whatever the
                    // outcome.
                    dismissLoading();
                    LogUtils.i("code", "****");
                    if (i == 0) {
                        Toaster.showShort(getApplicationContext(), "绑定成功！");
                        Intent intent = new Intent(HealthDeviceDtalAty.this, DevDteAty.class);
                        startActivity(intent);
                        isH = true;
                        finish();

                        // The database write runs on its own thread after finish, so it does not
                        // block the UI thread; saveDevc catches its own errors.
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                saveDevc(deviceScanBean, pin);
                            }
                        };
                        new Thread(runnable).start();

                    } else {//密码错误
                        LogUtils.i("isb", isb);
                        // Only the first failure after onResume opens PingAty, passing the scanned
                        // bean as the extra dsb; later failures are ignored until isb is reset.
                        if (isb) {
                            try {
                                isb = false;
                                isH = true;
                                Intent intent = new Intent(HealthDeviceDtalAty.this, PingAty.class);
                                intent.putExtra("dsb", deviceScanBean);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoading();

            isH = false;
        }
    }

    public void stopScan(View view) {
        bandService.stopScanning();
    }

    public void initBL(View view) {
        // Takes the shared BandService instance and applies the app's debug flag before starting
        // vendor validation.
        bandService = BandService.getInstance();
        bandService.setDEBUG(LogUtils.isDebug);
        initBandSDK();
    }

    private void initBandSDK() {
        try {
            // validateResult enables the scan button only for a result of 0; any other result
            // leaves scanning unavailable.
            BandService.getInstance().initWithVendorKey(getApplicationContext(), "YOUR_VENDOR_KEY", new IBandService.ICTBandListener() {
                @Override
                public void validateResult(int i) {
                    if (i == 0) {
                        textRight.setClickable(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Scanning stops whenever the screen leaves the foreground; the auto-stop timer may still
        // fire later and call stopScanning again.
        stopScan(null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the PingAty gate, so a failed authentication after returning here can open it
        // again.
        isb = true;
    }

    @Override
    protected void onDestroy() {
        isb = true;
        LogUtils.i("isbonDestroy", true);
        // Removing every callback cancels the auto-stop and any pending 20-second retry, so
        // neither one touches the service after this screen is gone.
        bandHandler.removeCallbacksAndMessages(null);
        stopScan(null);
        super.onDestroy();
    }

    //断开链接，所有服务都无，连接、密码等
    public void blDisConnect(View view) {
        try {
            bandService.disconnectICTBand();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A RESULT_OK result for request code 2 closes this screen as well.
                case 2:
                    finish();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //断开链接，所有服务都无，连接、密码等
    public void disConnect(View view) {
        try {
            bandService.disconnectICTBand();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class StopRunnable implements Runnable {
        @Override
        public void run() {
            stopScan(null);
        }
    }

    /**
     * Keeps one record per health user id. It loads the record for the stored id and inserts a
     * filled-in copy when that record's id is null or empty; otherwise it overwrites the device
     * fields and updates the record. Both branches store the same values.
     */
    void saveDevc(ICTDeviceScanBean deviceScanBean, String devcode) {
        HealThImpl heal = new SpLiteDb(this);
        try {
            HealThBean healThBeanamp = heal.getUseridHealTh(NDSharedPref.getHealthUserid());
            if (healThBeanamp.getHealthuserid() == null || healThBeanamp.getHealthuserid().equals("")) {
                healThBeanamp.setHealthuserid(NDSharedPref.getHealthUserid());
                healThBeanamp.setDevname(deviceScanBean.getDeviceName());
                healThBeanamp.setDeviceRSSI(deviceScanBean.getDeviceRSSI());
                healThBeanamp.setMacAddress(deviceScanBean.getMacAddress());
                healThBeanamp.setmICTDeviceType(deviceScanBean.getmICTDeviceType());
                healThBeanamp.setSerialNumber(deviceScanBean.getSerialNumber());
                healThBeanamp.setDevcode(devcode);
                heal.InsertHealTh(healThBeanamp);
            } else {
                healThBeanamp.setDevname(deviceScanBean.getDeviceName());
                healThBeanamp.setDeviceRSSI(deviceScanBean.getDeviceRSSI());
                healThBeanamp.setMacAddress(deviceScanBean.getMacAddress());
                healThBeanamp.setmICTDeviceType(deviceScanBean.getmICTDeviceType());
                healThBeanamp.setSerialNumber(deviceScanBean.getSerialNumber());
                healThBeanamp.setDevcode(devcode);
                healThBeanamp.setHealthuserid(NDSharedPref.getHealthUserid());
                heal.UdpteHealTh(healThBeanamp);
            }

            LogUtils.i("保存绑定设备到数据库", healThBeanamp.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
