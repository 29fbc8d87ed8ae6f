// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.panelcaller.api;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.home.sdk.StubCloud;

/** Opens a device's control panel after checking that the device can be reached. */
public class AbsPanelCallerService extends MicroService {
    /** The host opens the panel of a group that a finished group flow asks for. */
    public AbsPanelCallerService() {
        com.tuya.smart.sdk.TuyaSdk.getEventBus().register(this);
    }

    public void onEvent(com.tuyasmart.stencil.event.EventSender.JumpToGroupPageEvent event) {
        android.content.Context app = com.tuya.smart.api.MicroContext.getApplication();
        app.startActivity(new Intent(app, DevicePanelActivity.class).putExtra("groupId", event.groupId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void goPanelWithCheckAndTip(Activity activity, String devId) {
        StubCloud.call(c -> c.device(devId), device -> {
            if (Boolean.TRUE.equals(device.getIsOnline())) {
                activity.startActivity(new Intent(activity, DevicePanelActivity.class).putExtra("devId", devId));
            } else {
                Toast.makeText(activity, device.getName() + " 离线", Toast.LENGTH_SHORT).show();
            }
        }, (code, error) -> Toast.makeText(activity, error, Toast.LENGTH_SHORT).show());
    }

    /** Opens a group's panel. */
    public void goPanelWithCheckAndTip(Activity activity, long groupId, boolean isAdmin) {
        activity.startActivity(new Intent(activity, DevicePanelActivity.class).putExtra("groupId", groupId));
    }
}
