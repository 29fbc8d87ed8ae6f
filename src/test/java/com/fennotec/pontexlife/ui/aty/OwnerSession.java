package com.fennotec.pontexlife.ui.aty;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brirador.stubs.server.StubServer;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.URLConfig;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.ui.aty.login.LoginAty;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** The older version's screens against the server stand-in, with owner 13800000001 logged in at house 1101. */
public final class OwnerSession {

    private OwnerSession() {
    }

    public static StubServer start() throws Exception {
        StubServer server = StubServer.start(0);
        NDApi.getAPI().setServer("http://127.0.0.1:" + server.port());
        logIn("13800000001");
        return server;
    }

    /**
     * Logs the phone in through the app's log-in screen with the SMS code the stand-in texts to it; a phone with
     * several houses then logs in with the first of them (1101 for the owner). The screens it opened and its
     * dialogs are cleared, as a test's own screens start afterwards.
     */
    public static void logIn(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LogindialogAty login = Robolectric.buildActivity(LogindialogAty.class).setup().get();
        ((EditText) login.findViewById(R.id.phonenum)).setText(phone);
        Button getcode = login.findViewById(R.id.getcode);
        tap(getcode);
        waitUntil(() -> getcode.getText().toString().startsWith("获取验证码("));
        ((EditText) login.findViewById(R.id.codeedit)).setText(smsCode(phone));
        tap(login.findViewById(R.id.loginbtn));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        if (LoginAty.class.getName().equals(next.getComponent().getClassName())) {
            LoginAty choose = Robolectric.buildActivity(LoginAty.class, next).setup().get();
            tap(choose.findViewById(R.id.login_btn));
            waitUntil(() -> shadowOf(choose).peekNextStartedActivity() != null);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowDialog.reset();
    }

    /** The code the stand-in texts to the phone, as the phone reads it (a new one replaces the last). */
    public static String smsCode(String phone) {
        ParamBean param = new ParamBean();
        param.setparam("{\"phone\":\"" + phone + "\"}");
        HashMap<Object, Object> form = new HashMap<>();
        form.put("data", param.toString());
        String answer = NDApi.getAPI().postContentByHttpUrlConnection(URLConfig.RANDOMCODE_URL, form);
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("validateCode").getAsString();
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
