// Stand-in for the device panel module of the smart-home SDK, which is not served here (see README):
// a plain screen with the device's name, one switch per on/off data point and a "more" button.
package com.tuya.smart.panelcaller.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class DevicePanelActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String devId = getIntent().getStringExtra("devId");
        DeviceBean device = StubCloud.get().device(devId);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(device.getName());
        root.addView(title);
        for (Map.Entry<String, Object> dp : device.getDps().entrySet()) {
            if (!(dp.getValue() instanceof Boolean)) continue;
            CheckBox box = new CheckBox(this);
            box.setText("DP " + dp.getKey());
            box.setTag(dp.getKey());
            box.setChecked((Boolean) dp.getValue());
            box.setOnCheckedChangeListener((view, checked) -> TuyaHomeSdk.newDeviceInstance(devId)
                    .publishDps("{\"" + dp.getKey() + "\":" + checked + "}", new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            Toast.makeText(DevicePanelActivity.this, error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess() {
                        }
                    }));
            root.addView(box);
        }
        addMoreButton(root, device);
        // scene module (t11): the scenes that use this device (issue 11, S14)
        android.widget.Button scenes = new android.widget.Button(this);
        scenes.setText("场景");
        scenes.setOnClickListener(v -> com.tuya.smart.scene.home.device.DeviceScenesActivity.Companion.launchDeviceScenes(this, devId, null));
        root.addView(scenes);
        setContentView(root);
    }

    // t12: the panel's "more" menu is the panel module's page (issue 12)
    private void addMoreButton(LinearLayout root, DeviceBean device) {
        android.widget.Button more = new android.widget.Button(this);
        more.setText("更多");
        more.setOnClickListener(v -> com.tuya.smart.panel.more.PanelMoreActivity.start(this, device.getDevId(), device.getName()));
        root.addView(more);
    }
}
