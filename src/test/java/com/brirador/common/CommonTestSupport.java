package com.brirador.common;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brirador.common.global.LocalManager;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.AppLogin;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the common-part tests: the server stand-in, waiting for answers, suspend calls. */
final class CommonTestSupport {

    private CommonTestSupport() {
    }

    /** Starts the server stand-in, points the app at it and logs owner 2205 (13800000001, at estate 101) in on the app. */
    static StubServer startServer() throws IOException {
        StubServer server = StubServer.start(0);
        LocalManager.getInstance().storeServerUrl(server.serverUrl());
        AppLogin.logIn("13800000001", "abc12345");
        return server;
    }

    /** The server's own base (scheme, host, port), where it serves /files/... */
    static String base(StubServer server) {
        return server.serverUrl().split("/property-service")[0];
    }

    /** Runs one of the app's suspend calls to its end. */
    static <T> T await(Function1<kotlin.coroutines.Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    static void waitUntil(BooleanSupplier done) {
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

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
