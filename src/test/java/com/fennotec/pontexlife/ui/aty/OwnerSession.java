package com.fennotec.pontexlife.ui.aty;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brirador.stubs.server.StubServer;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.login.GetLoginBean;
import com.fennotec.pontexlife.module.service.LoginService;
import com.fennotec.pontexlife.utils.NDSharedPref;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The older version's screens against the server stand-in, with owner 13800000001 logged in at house 1101. */
public final class OwnerSession {

    private OwnerSession() {
    }

    public static StubServer start() throws Exception {
        StubServer server = StubServer.start(0);
        NDApi.getAPI().setServer("http://127.0.0.1:" + server.port());
        GetLoginBean login = LoginService.login("13800000001", "1101", "1");
        NDSharedPref.setToken(login.getdata().gettoken());
        NDSharedPref.saveCloudSessionid(login.getdata().gettoken());
        NDSharedPref.setPhonenum("13800000001");
        NDSharedPref.setOwnerid(login.getdata().getOid());
        NDSharedPref.setVillageId("101");
        NDSharedPref.setHouseId("1101");
        return server;
    }

    /** Runs the main looper until the screen's background calls have answered (15 s at most). */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets the main looper run, as a tap does (ButterKnife's one-tap-per-frame guard is released). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, the older version's own toasts (NDToast: a view with the text) included. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    /** Whether a toast with this text was shown, though a later one (a second failed request's) may cover it. */
    public static boolean toastShown(String text) {
        if (ShadowToast.showedToast(text)) return true;
        for (Toast toast : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && text.equals(text(toast.getView()))) return true;
        }
        return false;
    }

    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = text(((ViewGroup) view).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
