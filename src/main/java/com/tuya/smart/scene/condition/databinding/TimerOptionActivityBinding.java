/*
 * Inflates or wraps the timer_option_activity layout and exposes a RecyclerView, a toolbar and a
 * tip TextView as typed fields, next to a LinearLayout root. Both inflate overloads end in bind,
 * the only caller of the private constructor. bind looks the three children up in a fixed order
 * and throws a NullPointerException naming the first missing ID. Any instance therefore holds all
 * three views from one root.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class TimerOptionActivityBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that type, not to ConstraintLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvTimerOption;

    @NonNull
    public final TYCommonToolbar toolbar;

    @NonNull
    public final TextView tvTimerOptionTip;

    /**
     * Private; reached only from bind after all three lookups succeeded.
     */
    private TimerOptionActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTimerOption,
            @NonNull TYCommonToolbar toolbar, @NonNull TextView tvTimerOptionTip) {
        this.rootView = rootView;
        this.rvTimerOption = rvTimerOption;
        this.toolbar = toolbar;
        this.tvTimerOptionTip = tvTimerOptionTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimerOptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the inflater cannot build layout params from a parent for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimerOptionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. The branch below adds the root by hand, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.timer_option_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimerOptionActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rv_timer_option is checked first, then toolbar, then tv_timer_option_tip. If all
            // three are missing, the message names rv_timer_option only.
            id = R.id.rv_timer_option;
            RecyclerView rvTimerOption = (RecyclerView) rootView.findViewById(id);
            if (rvTimerOption == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TYCommonToolbar toolbar = (TYCommonToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_timer_option_tip;
            TextView tvTimerOptionTip = (TextView) rootView.findViewById(id);
            if (tvTimerOptionTip == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new TimerOptionActivityBinding((LinearLayout) rootView, rvTimerOption, toolbar, tvTimerOptionTip);
        }
        // id still holds the failing lookup's ID, so the exception names exactly one missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
