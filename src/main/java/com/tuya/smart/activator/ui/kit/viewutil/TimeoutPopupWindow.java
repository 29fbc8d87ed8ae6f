/*
 * Inflates a new popup from the timeout layout on each call and shows it across the bottom of the
 * page. Each button first closes the popup, then calls its listener. Neither listener may be null,
 * because the taps call them without a check.
 */
package com.tuya.smart.activator.ui.kit.viewutil;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tuya.smart.activator.ui.kit.R;

/** The sheet shown when a search found nothing in its time: search again, or add the device by hand. */
public final class TimeoutPopupWindow {
    private TimeoutPopupWindow() {
    }

    public interface OnClickTimeoutListener {
        /** "Search again". */
        void onClickTimeout();
    }

    public interface OnClickAddManaulListener {
        void onClickAddManaul();
    }

    public static void show(Activity activity, String content, OnClickTimeoutListener timeoutListener,
                                   OnClickAddManaulListener addManaulListener) {
        View view = activity.getLayoutInflater().inflate(R.layout.activator_popup_timeout, null);
        // The last argument makes the popup focusable, so it takes key input such as back before
        // the page does.
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) view.findViewById(R.id.tv_timeout_content)).setText(content);
        view.findViewById(R.id.tv_timeout_retry).setOnClickListener(v -> {
            window.dismiss();
            timeoutListener.onClickTimeout();
        });
        view.findViewById(R.id.tv_timeout_add_manual).setOnClickListener(v -> {
            window.dismiss();
            addManaulListener.onClickAddManaul();
        });
        // Bottom gravity with zero offsets puts the popup at the foot of the page's window.
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
