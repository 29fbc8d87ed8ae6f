// Stand-in for LoadSir (com.kingja.loadsir), not served: the configured page states and registration of content views.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static volatile LoadSir sDefault;

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = new ArrayList<>(builder.callbacks);
        defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        if (sDefault == null) {
            synchronized (LoadSir.class) {
                if (sDefault == null) sDefault = new Builder().build();
            }
        }
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService<Object> register(Object target) {
        return register(target, null);
    }

    /**
     * Puts a state container in the place of target (a View inside a parent) and shows the
     * default state in it.
     */
    public LoadService<Object> register(Object target, Callback.OnReloadListener listener) {
        // Only a View is accepted here; LoadSir also registers an Activity, using its content
        // view.
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("LoadSir registers a View, got " + target);
        }
        LoadService<Object> service = new LoadService<>((View) target, callbacks, listener);
        if (defaultCallback != null) {
            service.showCallback(defaultCallback);
        }
        return service;
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }

        public void commit() {
            sDefault = build();
        }
    }
}
