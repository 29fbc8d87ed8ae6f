/*
 * Inflates or wraps the sun_timer_dialog_fragment layout and exposes six required children as
 * typed fields under a FrameLayout root: a TYPicker, three TextViews and two plain Views. Both
 * inflate overloads end in bind, the only caller of the private constructor. bind looks up every
 * child in a fixed order and throws a NullPointerException naming the first ID it cannot find. An
 * instance therefore always holds all six views from a single root.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.TYPicker;

public final class SunTimerDialogFragmentBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the root to that type; getRoot returns it unchanged.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TYPicker pickerSunTimer;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvPickerTitle;

    @NonNull
    public final TextView tvSave;

    /**
     * Held as a plain View, so the layout may use any view type for this ID without a cast
     * failing.
     */
    @NonNull
    public final View viewDividerHorizontal;

    @NonNull
    public final View viewDividerVertical;

    /**
     * Private; bind calls it only after all six lookups succeeded.
     */
    private SunTimerDialogFragmentBinding(@NonNull FrameLayout rootView, @NonNull TYPicker pickerSunTimer,
            @NonNull TextView tvCancel, @NonNull TextView tvPickerTitle, @NonNull TextView tvSave,
            @NonNull View viewDividerHorizontal, @NonNull View viewDividerVertical) {
        this.rootView = rootView;
        this.pickerSunTimer = pickerSunTimer;
        this.tvCancel = tvCancel;
        this.tvPickerTitle = tvPickerTitle;
        this.tvSave = tvSave;
        this.viewDividerHorizontal = viewDividerHorizontal;
        this.viewDividerVertical = viewDividerVertical;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SunTimerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent from which to build layout params for the
        // root. Callers that need params from a container should use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SunTimerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The manual addView below does that, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.sun_timer_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SunTimerDialogFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order: picker, cancel, title, save, then the two dividers. If
            // tv_save and a divider are both missing, the message names tv_save.
            id = R.id.picker_sun_timer;
            TYPicker pickerSunTimer = (TYPicker) rootView.findViewById(id);
            if (pickerSunTimer == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_picker_title;
            TextView tvPickerTitle = (TextView) rootView.findViewById(id);
            if (tvPickerTitle == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = (TextView) rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.view_divider_horizontal;
            // No cast here, unlike the TextView and picker lookups, so only a missing ID can fail
            // this step.
            View viewDividerHorizontal = rootView.findViewById(id);
            if (viewDividerHorizontal == null) {
                break missingId;
            }

            id = R.id.view_divider_vertical;
            View viewDividerVertical = rootView.findViewById(id);
            if (viewDividerVertical == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new SunTimerDialogFragmentBinding((FrameLayout) rootView, pickerSunTimer, tvCancel, tvPickerTitle,
                    tvSave, viewDividerHorizontal, viewDividerVertical);
        }
        // Reached only through a break, with id still set to the failing lookup, such as
        // R.id.view_divider_vertical.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
