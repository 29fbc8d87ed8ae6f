// Stand-in for LoadSir (com.kingja.loadsir), not served: swaps a registered view with its state views.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {

    private final FrameLayout layout;
    private final View successView;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private final Map<Class<? extends Callback>, Transport> transports = new HashMap<>();
    private Class<? extends Callback> current;

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener listener) {
        this.successView = target;
        this.callbacks = callbacks;
        this.listener = listener;
        layout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(layout, index, params);
        }
        layout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getLoadLayout() {
        return layout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public void showSuccess() {
        for (View view : views.values()) {
            view.setVisibility(View.GONE);
        }
        successView.setVisibility(View.VISIBLE);
        // After showSuccess this stub reports null as the current callback, while LoadSir reports
        // SuccessCallback.class.
        current = null;
    }

    public void showCallback(Class<? extends Callback> callback) {
        View view = obtain(callback);
        for (View other : views.values()) {
            if (other != view) other.setVisibility(View.GONE);
        }
        successView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        current = callback;
    }

    /**
     * The transport waits until the state's view is first created, and an unknown callback is not
     * checked here; LoadSir applies it at once and throws for an unregistered callback.
     */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        if (views.containsKey(callback)) {
            transport.order(layout.getContext(), views.get(callback));
        } else {
            transports.put(callback, transport);
        }
        return this;
    }

    private View obtain(Class<? extends Callback> type) {
        View view = views.get(type);
        if (view != null) return view;
        Callback callback = null;
        for (Callback c : callbacks) {
            if (c.getClass() == type) callback = c;
        }
        if (callback == null) {
            throw new IllegalArgumentException("The Callback (" + type.getSimpleName() + ") is nonexistent.");
        }
        view = callback.createView(layout.getContext(), listener);
        layout.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        views.put(type, view);
        Transport transport = transports.remove(type);
        if (transport != null) transport.order(layout.getContext(), view);
        return view;
    }
}
