package com.brirador.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brirador.main.ui.MainActivity;
import com.brirador.user.LoginActivity;
import com.brirador.user.R;
import com.brirador.user.ui.BTLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * A log-in as a user does it: the app's log-in screen (its "/user/Login" route: the BT screen in the BT app, the
 * standard one in the others) takes the phone and password and logs in against the server the app is set to.
 */
public final class AppLogin {

    private AppLogin() {
    }

    /** Logs in and returns the main screen that the app then starts; the log-in screen is closed and nothing else waits. */
    public static Intent logIn(String phone, String password) {
        return logIn(phone, password, MainActivity.class);
    }

    /** Logs in and returns the first of the screens given that the app then starts. */
    public static Intent logIn(String phone, String password, Class<?>... next) {
        Application app = RuntimeEnvironment.getApplication();
        Postcard route = ARouter.getInstance().build("/user/Login");
        LogisticsCenter.completion(route);
        ActivityController<? extends Activity> controller;
        if (route.getDestination() == BTLoginActivity.class) {
            controller = Robolectric.buildActivity(BTLoginActivity.class).setup();
            fill(controller.get(), R.id.et_phone, phone, R.id.et_code, password);
            controller.get().findViewById(R.id.iv_protocol).performClick();
            controller.get().findViewById(R.id.btn_submit).performClick();
        } else {
            controller = Robolectric.buildActivity(LoginActivity.class).setup();
            fill(controller.get(), R.id.edit_main, phone, R.id.edit_second, password);
            ((CheckBox) controller.get().findViewById(R.id.cb_protocol)).setChecked(true);
            controller.get().findViewById(R.id.tv_action_main).performClick();
        }
        Intent main = awaitStarted(next);
        controller.pause().stop().destroy();
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    private static void fill(Activity screen, int phoneId, String phone, int passwordId, String password) {
        ((EditText) screen.findViewById(phoneId)).setText(phone);
        ((EditText) screen.findViewById(passwordId)).setText(password);
    }

    /** Skips other started screens until one of the types starts (answers arrive on other threads). */
    static Intent awaitStarted(Class<?>... types) {
        Intent[] found = new Intent[1];
        long end = System.currentTimeMillis() + 30_000;
        BooleanSupplier started = () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                for (Class<?> type : types) {
                    if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
                }
                if (found[0] != null) return true;
            }
            return false;
        };
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (started.getAsBoolean()) return found[0];
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
