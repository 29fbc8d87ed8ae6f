package com.brirador.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirador.common.global.LocalManager;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.AppLogin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Shared steps of the user-part tests: the server stand-in, waiting for answers, tapping by text. */
public final class UserTestSupport {

    private UserTestSupport() {
    }

    /** Starts the server stand-in and points the app at it, logged out. */
    static StubServer startServer() throws IOException {
        StubServer server = StubServer.start(0);
        LocalManager.clearCacheDataLogin();
        LocalManager.getInstance().storeLoginStatus(false);
        LocalManager.getInstance().storeServerUrl(server.serverUrl());
        return server;
    }

    /** Owner 2205 (13800000001, at estate 101) logs in on the app's log-in screen. */
    static void loggedInAs2205() {
        AppLogin.logIn("13800000001", "abc12345");
    }

    /** Asks the server stand-in directly (to check what a job left there); returns the answer's Data. */
    public static JsonObject ask(StubServer server, String nwCode, String dataJson) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.serverUrl()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"Request\":{\"Head\":{\"NWCode\":\"" + nwCode + "\"},\"Data\":" + dataJson + "}}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("Response").getAsJsonObject("Data");
        }
    }

    /** True when the server takes the phone and password at log-in. */
    static boolean canLogIn(StubServer server, String phone, String password) throws IOException {
        return "0000".equals(ask(server, "8003", "{\"Account\":\"" + phone + "\",\"PassWord\":\"" + password + "\"}")
                .get("NWRespCode").getAsString());
    }

    /** An SMS code the server sent for the phone (type 1: free number, 2: registered one). */
    static String smsCode(StubServer server, String phone, int type) throws IOException {
        return ask(server, "8004", "{\"MobilePhone\":\"" + phone + "\",\"Type\":" + type + "}")
                .getAsJsonArray("Record").get(0).getAsJsonObject().get("SMSCode").getAsString();
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first view under root that shows the text. */
    static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under root with the text, or null. */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
