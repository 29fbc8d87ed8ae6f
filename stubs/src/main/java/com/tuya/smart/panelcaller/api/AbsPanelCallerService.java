// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.panelcaller.api;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.home.sdk.StubCloud;

/** Opens a device's control panel after checking that the device can be reached. */
public class AbsPanelCallerService extends MicroService {
    public void goPanelWithCheckAndTip(Activity activity, String devId) {
        StubCloud.call(c -> c.device(devId), device -> {
            if (Boolean.TRUE.equals(device.getIsOnline())) {
                activity.startActivity(new Intent(activity, DevicePanelActivity.class).putExtra("devId", devId));
            } else {
                Toast.makeText(activity, device.getName() + " 离线", Toast.LENGTH_SHORT).show();
            }
        }, (code, error) -> Toast.makeText(activity, error, Toast.LENGTH_SHORT).show());
    }

    /** Group panels are not part of the stand-in. */
    public void goPanelWithCheckAndTip(Activity activity, long groupId, boolean isAdmin) {
        Toast.makeText(activity, "群组面板不可用", Toast.LENGTH_SHORT).show();
    }
}
