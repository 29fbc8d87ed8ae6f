package com.tuya.smart.activator.ui.kit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.tuya.smart.activator.ui.kit.R;
import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuyasmart.stencil.base.activity.BaseActivity;

/**
 * The kit's Wi-Fi page: the phone's network and its password, kept for the searches that pair devices onto it
 * (key "TY_WIFI_PASSWD" + the network's name); opened for a result, which is OK once a password is kept.
 */
public class InputWifiActivity extends BaseActivity {
    /** isMultMode (the devices can also pair another way) asks nothing more here: the network is the same. */
    public static void actionStart(Activity activity, boolean isMultMode, int requestCode) {
        activity.startActivityForResult(new Intent(activity, InputWifiActivity.class), requestCode);
    }

    private EditText etSsid;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activator_activity_wifi_choose);
        etSsid = findViewById(R.id.et_ssid);
        etPassword = findViewById(R.id.et_password);
        String ssid = Wifi.INSTANCE.getCurrentSsid();
        etSsid.setText(ssid);
        etPassword.setText(TYSecurityPreferenceGlobalUtil.getString("TY_WIFI_PASSWD" + ssid));
        findViewById(R.id.btn_next).setOnClickListener(v -> save());
    }

    private void save() {
        String ssid = etSsid.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
            Toast.makeText(this, R.string.activator_wifi_ssid_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        TYSecurityPreferenceGlobalUtil.set("TY_WIFI_PASSWD" + ssid, etPassword.getText().toString());
        setResult(RESULT_OK);
        finish();
    }
}
