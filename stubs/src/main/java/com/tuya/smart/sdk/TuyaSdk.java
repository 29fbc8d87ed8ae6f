// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.sdk;

import android.app.Application;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK's application and its event bus. */
public final class TuyaSdk {
    private static final EventBus EVENT_BUS = new EventBus();

    private TuyaSdk() {
    }

    public static Application getApplication() {
        return TuyaHomeSdk.getApplication();
    }

    /** Whether the account lives outside the China region; this app's cloud keeps its accounts there. */
    public static boolean isForeignAccount() {
        return false;
    }

    public static boolean isForeginAccount() {
        return isForeignAccount();
    }

    public static EventBus getEventBus() {
        return EVENT_BUS;
    }

    /** Hands each posted event to the onEvent method of every registered object that takes its type. */
    public static final class EventBus {
        private final List<Object> subscribers = new CopyOnWriteArrayList<>();

        public void register(Object subscriber) {
            if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
        }

        public void unregister(Object subscriber) {
            subscribers.remove(subscriber);
        }

        public void post(Object event) {
            for (Object subscriber : subscribers) {
                for (Method m : subscriber.getClass().getMethods()) {
                    if (m.getName().equals("onEvent") && m.getParameterTypes().length == 1
                            && m.getParameterTypes()[0].isInstance(event)) {
                        try {
                            m.invoke(subscriber, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }
}
