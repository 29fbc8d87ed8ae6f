/*
 * Pairs the scanned band passed in the intent extra "dsb" through the shared BandService instance.
 * onCreate connects at once, and a connected state of 0 makes the band ask for a pin. The user
 * types the pin and taps submit, which sends it. On success the band and pin are stored for the
 * current health user, DevDteAty is opened, device details are requested, result 2 is set and the
 * activity closes. The bound flag decides whether onDestroy drops the connection.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.androidsdk.db.impl.HealThImpl;
import com.fennotec.androidsdk.db.impl.SpLiteDb;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.health.HealThBean;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.lanletec.blelib.model.ICTDeviceDetailsBean;
import com.lanletec.blelib.model.ICTDeviceScanBean;
import com.lanletec.blelib.service.BandService;
import com.lanletec.blelib.service.IBandService;
import com.lanletec.blelib.util.Toaster;

/**
 * @describe 设备绑定Aty
 */
public class PingAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;
    EditText inputAccreit;
    Button accreitSmit;

    /**
     * Shared instance from BandService.getInstance(). Connect, pin, details and disconnect all go
     * through it.
     */
    BandService bandService = null;
    /**
     * The scan result taken from the launching intent. If it is null the activity finishes and no
     * connection is tried.
     */
    private ICTDeviceScanBean dsb;
    /**
     * Set to true only in the success branch of the pin callback. onDestroy reads it, so a paired
     * band stays connected after this screen closes.
     */
    private boolean bound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_ping);
        ButterKnife.bind(this);
        bandService = BandService.getInstance();
        bandService.setDEBUG(LogUtils.isDebug);
        // The extra must hold a serializable ICTDeviceScanBean under the key "dsb".
        dsb = (ICTDeviceScanBean) getIntent().getSerializableExtra("dsb");
        if (dsb == null) {
            finish();
        } else {
            // Connecting starts right away, and the pin request waits on this call's callback.
            blConnect(null);
        }
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定设备");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.accreit_smit:
                String etpin=inputAccreit.getText().toString();
                if (etpin != null) {
                    // blBinding reads the input field itself, so the local string is not passed
                    // on.
                    blBinding(null);
                }
                break;
        }
    }

    /**
     * 和带绑定设备建立连接
     *
     * @param v
     */
    public void blConnect(View v) {
        try {
            bandService.connectICTBand(dsb, new IBandService.ConnectedICTBandStateListener() {
                @Override
                public void connectedState(int i) {
                    // State 0 counts as connected. Any other value shows the failure toast and
                    // leaves the activity waiting.
                    if (i == 0) {
                        try {
                            // Asks the band for its authentication pin, then tells the user to
                            // type the 4-digit value.
                            bandService.requestAuthenticationPwd();
                            Toaster.showShort(getApplicationContext(), "输入4位pin码值");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toaster.showShort(getApplicationContext(), "获取pin码值失败");
                    }
                }
            });
        } catch (Exception e) {
            // A failure to start the connection is only printed. The screen gives the user no sign
            // of it.
            e.printStackTrace();
        }
    }

    /**
     * 将输入的4为pin码发送给手环设备进行绑定
     *
     * @param v
     */
    public void blBinding(View v) {
        //获取输入框的pin码值
        String pwd = inputAccreit.getText().toString().trim();
        try {
            bandService.sendWithPwdToBand(pwd, new IBandService.PasswordAuthenticationListener() {
                @Override
                public void passwordAuthenticationState(int i) {
                    // On success the order is: store the band, open DevDteAty, request device details, set result
                    // 2 for the caller, then close. The details reply comes later through its
                    // listener.
                    if (i == 0) {
                        Toaster.showShort(getApplicationContext(), "绑定成功！");
                        bound = true;
                        saveDevc(dsb, pwd);
                        Intent getDevIntent = new Intent(PingAty.this, DevDteAty.class);
                        startActivity(getDevIntent);
                        getDeviceInfo();
                        setResult(2);
                        finish();
                    } else {
                        // On failure bound stays false and the activity stays open, so the user
                        // can submit another pin.
                        Toaster.showShort(getApplicationContext(), "绑定失败！");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 断开与带绑定设备的连接mac
     *
     * @param v
     */
    public void blDisConnect(View v) {
        try {
            // In the shown code this runs only from onDestroy, when pairing never succeeded.
            bandService.disconnectICTBand();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备信息
     */
    public void getDeviceInfo() {

        try {
            // The reply is only checked for null, and nothing from the details bean is kept.
            bandService.getICTBandDetailsInfo(new IBandService.ICTBandDetailsInfoListener() {
                @Override
                public void receiveICTBandInfo(ICTDeviceDetailsBean ictDeviceDetailsBean) {
                    LogUtils.i("获取设备信息?", "");
                    if (ictDeviceDetailsBean == null) {
                        Toaster.showShort(getApplicationContext(), "获取设备信息失败！");
                        LogUtils.i("获取设备信息?", "获取设备信息失败");
                    } else {
                        Toaster.showShort(getApplicationContext(), "获取设备信息成功！");
                        LogUtils.i("获取设备信息?", "获取设备信息成功");
                    }
                }
            });
        } catch (Exception e) {
            // An exception while sending the request gives the same toast as a null reply, plus a
            // log entry.
            e.printStackTrace();
            LogUtils.i("获取设备信息?", "获取设备信息异常");
            Toaster.showShort(getApplicationContext(), "获取设备信息失败！");
        }
    }


    @Override
    protected void onDestroy() {
        // The disconnect is skipped when dsb is null, because no connection was started in that
        // case.
        if (!bound && dsb != null) {
            blDisConnect(null);
        }
        super.onDestroy();
    }

    /**
     * 存到本地
     *
     * @param dsb
     */
    void saveDevc(ICTDeviceScanBean dsb, String etpin) {
        // Stores one device record per health user id taken from NDSharedPref, inserting it or
        // updating it.
        HealThImpl healThImpl = new SpLiteDb(this);

        try {
            //保存到数据库
            // 检查数据库是否存在本条数据，存在则更新，不存在则新建
            HealThBean healThData = healThImpl.getUseridHealTh(NDSharedPref.getHealthUserid());
            // A record with a null or empty user id counts as absent and is inserted. Otherwise
            // the same fields overwrite it. Example: a first pairing inserts a row, and pairing a
            // second band later replaces its name, MAC, serial and code.
            if (healThData.getHealthuserid() == null || healThData.getHealthuserid().equals("")) {
                //不存在数据库则新建
                healThData.setHealthuserid(NDSharedPref.getHealthUserid());
                healThData.setDevname(dsb.getDeviceName());
                healThData.setDeviceRSSI(dsb.getDeviceRSSI());
                healThData.setMacAddress(dsb.getMacAddress());
                healThData.setmICTDeviceType(dsb.getmICTDeviceType());
                healThData.setSerialNumber(dsb.getSerialNumber());
                healThData.setDevcode(etpin);
                healThImpl.InsertHealTh(healThData);

            } else {

                healThData.setDevname(dsb.getDeviceName());
                healThData.setDeviceRSSI(dsb.getDeviceRSSI());
                healThData.setMacAddress(dsb.getMacAddress());
                healThData.setmICTDeviceType(dsb.getmICTDeviceType());
                healThData.setSerialNumber(dsb.getSerialNumber());
                healThData.setDevcode(etpin);
                healThData.setHealthuserid(NDSharedPref.getHealthUserid());
                healThImpl.UdpteHealTh(healThData);
            }
            LogUtils.i("保存绑定设备到数据库", healThData.toString());

        } catch (Exception e1) {
            // A failed save is only printed, and the pin callback still reports success.
            e1.printStackTrace();
        }



    }
}
