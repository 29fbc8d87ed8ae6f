package com.brirador.flavour.lx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.brirador.common.global.LocalManager;
import com.brirador.testing.HostRunner;
import com.brirador.tuya.R;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.tuya.smart.android.user.api.IUidLoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Smart home as the LX app (issue 6): the user is already signed in to the smart-home cloud (the community
 * login does that), so the home page asks for no UID login and takes the first home of the list.
 */
@RunWith(HostRunner.class)
public class SmartHomeLxTest {

    @Test
    public void homePageTakesTheFirstHomeWithoutUidLogin() {
        LocalManager.getInstance().storeCurrentHome(0);
        LocalManager.getInstance().storeUsername("");
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", "13800000001", "YOUR_PASSWORD", false,
                new IUidLoginCallback() {
                    @Override
                    public void onSuccess(User user, long homeId) {
                    }

                    @Override
                    public void onError(String code, String error) {
                        throw new AssertionError(error);
                    }
                });

        TuYaHomeActivity activity = Robolectric.buildActivity(TuYaHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1001, LocalManager.getInstance().getCurrentHome());
        assertEquals("阳光小区 3-1201", ((TextView) activity.findViewById(R.id.vid_home_tv)).getText().toString());
    }
}
