// Stand-in for LoadSir (com.kingja.loadsir), not served: a page state whose layout replaces the registered content.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /**
     * @return the layout shown for this state
     */
    protected abstract int onCreateView();

    /**
     * Return true when the state handles the tap itself; otherwise the reload listener runs.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public View createView(final Context context, final OnReloadListener listener) {
        final View view = LayoutInflater.from(context).inflate(onCreateView(), null, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }
}
