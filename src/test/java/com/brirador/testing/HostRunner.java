package com.brirador.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs a test the way a device starts the app: Android creates the manifest's content providers (here androidx.startup's
 * InitializationProvider, which runs core.CoreInitializer) before Application.onCreate. Robolectric leaves that off
 * unless asked. And each test is a fresh start of the app, as a new process is: Robolectric keeps a sandbox's classes
 * (and so the static state of androidx.startup, ARouter, FileProvider's path cache, the older version's step.db manager and ButterKnife's one-tap guard)
 * from one test to the next, so they are reset before the app starts again.
 */
public class HostRunner extends RobolectricTestRunner {

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        ClassLoader app = sandbox.getRobolectricClassLoader();
        setStatic(app.loadClass("androidx.startup.AppInitializer"), "sInstance", null);
        setStatic(app.loadClass("androidx.core.content.FileProvider"), "sCache", new HashMap<>());
        setStatic(app.loadClass("com.alibaba.android.arouter.launcher.ARouter"), "hasInit", false);
        setStatic(app.loadClass("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        Method clear = app.loadClass("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        setStatic(app.loadClass("com.fennotec.androidsdk.db.DatabaseManager"), "instance", null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // after the start: the guard's class needs the main looper
        setStatic(app.loadClass("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
    }

    /**
     * A request the test left in flight (an AsyncTask) answers on the main looper, which the sandbox keeps: it is let
     * finish before the app is torn down and its looper reset, so that its answer doesn't run in the next test's start.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) bootstrappedMethod.getDeclaringClass().getClassLoader()
                    .loadClass("android.os.AsyncTask").getField("THREAD_POOL_EXECUTOR").get(null);
            long end = System.currentTimeMillis() + 10_000;
            for (int idle = 0; idle < 3 && System.currentTimeMillis() < end; Thread.sleep(50)) {
                idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? idle + 1 : 0;
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
