package com.brirador.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.common.global.LocalManager;
import com.brirador.common.utils.PackageUtils;
import com.brirador.home.myhouse.CitySelectActivity;
import com.brirador.home.myhouse.PrecinctActivity;
import com.brirador.main.domain.request.MainRequester;
import com.brirador.main.ui.MainActivity;
import com.brirador.stubs.server.StubServer;
import com.brirador.tuya.ui.TuYaHomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

/**
 * The smart-home tests' start, as a user goes: the owner logs in on the app's log-in screen against the
 * server stand-in (which serves this app's home page), the home page laid out at a phone's size lists 智能家居, and
 * its tap opens the smart-home screen. The stand-in keeps running for the test (the Me tab reads the user from it).
 * An owner without an estate first chooses one where the app sends him after the log-in.
 */
public final class SmartHomeEntry {
    private static StubServer server;

    private SmartHomeEntry() {
    }

    public static TuYaHomeActivity open() {
        return open("13800000001", "abc12345");
    }

    public static TuYaHomeActivity open(String phone, String password) {
        Application app = RuntimeEnvironment.getApplication();
        if (server != null) server.stop();
        System.setProperty("stub.server.app", app.getPackageName());
        try {
            server = StubServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LocalManager.getInstance().storeServerUrl(server.serverUrl());
        Intent main = AppLogin.logIn(phone, password, MainActivity.class, CitySelectActivity.class);
        if (!MainActivity.class.getName().equals(main.getComponent().getClassName())) main = chooseEstate(main);

        RuntimeEnvironment.setQualifiers("w411dp-h891dp-420dpi");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        View list = home.findViewById(com.brirador.home.R.id.rv_content_view);
        await(() -> withText(list, "智能家居") != null);
        // The LX app signs in to the smart-home cloud once the house list has come (MainActivity.subscribeUi).
        if (PackageUtils.INSTANCE.isPackageLX()) {
            await(() -> new ViewModelProvider(home).get(MainRequester.class).getHouseList().getValue() != null);
        }
        View entry = withText(list, "智能家居");
        while (!(entry.getParent() instanceof RecyclerView)) entry = (View) entry.getParent();
        entry.performClick();

        Intent toSmartHome = AppLogin.awaitStarted(TuYaHomeActivity.class);
        TuYaHomeActivity smartHome = Robolectric.buildActivity(TuYaHomeActivity.class, toSmartHome).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return smartHome;
    }

    /** The smart-home screen's home picker (切换房产): the home with the name becomes the shown one. */
    public static void chooseHome(TuYaHomeActivity smartHome, String name) {
        smartHome.findViewById(com.brirador.tuya.R.id.vid_home_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The city choice, then the estate 示例花园 of 示例市 confirmed: the app goes on to its home page. */
    private static Intent chooseEstate(Intent toCity) {
        View cities = Robolectric.buildActivity(CitySelectActivity.class, toCity).setup().get()
                .findViewById(com.brirador.home.R.id.rv_home_city_select);
        await(() -> withText(cities, "示例市") != null);
        itemOf(withText(cities, "示例市")).performClick();
        View estates = Robolectric.buildActivity(PrecinctActivity.class, AppLogin.awaitStarted(PrecinctActivity.class))
                .setup().get().getWindow().getDecorView();
        await(() -> withText(estates, "示例花园") != null);
        itemOf(withText(estates, "示例花园")).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        return AppLogin.awaitStarted(MainActivity.class);
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
