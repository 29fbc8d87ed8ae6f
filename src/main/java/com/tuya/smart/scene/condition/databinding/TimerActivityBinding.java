/*
 * Inflates or wraps the timer_activity layout and exposes four required children as typed fields
 * under a ConstraintLayout root: a cell, a platform TimePicker, a toolbar and a tip TextView. Both
 * inflate overloads end in bind, the only caller of the private constructor. bind looks the
 * children up in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find, so any instance holds all four views.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class TimerActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TYCommonCell cellLoop;

    /**
     * The platform android.widget.TimePicker, so the layout must use that class, or a subclass,
     * for picker_time or the cast in bind fails.
     */
    @NonNull
    public final TimePicker pickerTime;

    @NonNull
    public final TYCommonToolbar toolbar;

    @NonNull
    public final TextView tvTimerTip;

    /**
     * Private; bind calls it only after all four children were found.
     */
    private TimerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TYCommonCell cellLoop,
            @NonNull TimePicker pickerTime, @NonNull TYCommonToolbar toolbar, @NonNull TextView tvTimerTip) {
        this.rootView = rootView;
        this.cellLoop = cellLoop;
        this.pickerTime = pickerTime;
        this.toolbar = toolbar;
        this.tvTimerTip = tvTimerTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the inflater has no parent from which to build layout
        // params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. Attaching is done by the branch below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.timer_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimerActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order is cell_loop, picker_time, toolbar, tv_timer_tip. If picker_time is missing,
            // bind stops there and never looks for the toolbar or the tip.
            id = R.id.cell_loop;
            TYCommonCell cellLoop = (TYCommonCell) rootView.findViewById(id);
            if (cellLoop == null) {
                break missingId;
            }

            id = R.id.picker_time;
            // Throws ClassCastException if a view with this ID exists but is not a TimePicker.
            TimePicker pickerTime = (TimePicker) rootView.findViewById(id);
            if (pickerTime == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TYCommonToolbar toolbar = (TYCommonToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_timer_tip;
            TextView tvTimerTip = (TextView) rootView.findViewById(id);
            if (tvTimerTip == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new TimerActivityBinding((ConstraintLayout) rootView, cellLoop, pickerTime, toolbar, tvTimerTip);
        }
        // id still holds the ID that broke the block, and getResourceName turns it into a name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
