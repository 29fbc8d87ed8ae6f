/*
 * Inflates or wraps the timer_option_item layout and exposes its ConstraintLayout root and one
 * required cell, cellTimerOption. Both inflate overloads route through bind. bind creates the
 * object only when that cell is found under the root; otherwise it throws a NullPointerException
 * naming the missing ID.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class TimerOptionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TYCommonCell cellTimerOption;

    /**
     * Private; bind calls it only once cellTimerOption is known to be non-null.
     */
    private TimerOptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TYCommonCell cellTimerOption) {
        this.rootView = rootView;
        this.cellTimerOption = cellTimerOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimerOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimerOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always false for the inflater. The branch below adds the root instead, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.timer_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimerOptionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required ID, so cell_timer_option is the only name the error path can
            // report.
            id = R.id.cell_timer_option;
            TYCommonCell cellTimerOption = (TYCommonCell) rootView.findViewById(id);
            if (cellTimerOption == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new TimerOptionItemBinding((ConstraintLayout) rootView, cellTimerOption);
        }
        // Turns the failing int into a resource name such as <package>:id/cell_timer_option for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
