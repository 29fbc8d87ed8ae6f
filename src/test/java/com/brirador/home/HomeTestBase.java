package com.brirador.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.common.global.LocalManager;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.AppLogin;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Starts the server stand-in for each test and points the app at it, as the server setting does. */
public abstract class HomeTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // The stand-in serves the app under test (its home page modules differ by app).
        System.setProperty("stub.server.app", RuntimeEnvironment.getApplication().getPackageName());
        server = StubServer.start(0);
        LocalManager.getInstance().storeServerUrl(server.serverUrl());
        // The ES open-api host (the fee query) is a setting too; the stand-in answers it as well.
        LocalManager.getInstance().storeEsOpenApiUrl(server.serverUrl().split("property-service")[0]);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Owner 2205 (13800000001, at estate 101 示例花园) logs in on the app's log-in screen. */
    protected static void logInOwner() {
        AppLogin.logIn("13800000001", "abc12345");
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next started activity. */
    protected static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The next activity started through the application (ARouter navigates with it). */
    protected static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The first view under v that is a TextView showing text. */
    protected static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Skips other started screens until one of the class (or, for null, an intent with no class) starts. */
    protected static Intent awaitStartedOf(Class<?> type) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                boolean match = type == null ? i.getComponent() == null
                        : i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
                if (match) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The list item (the RecyclerView's child) that holds v. */
    protected static View itemOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
