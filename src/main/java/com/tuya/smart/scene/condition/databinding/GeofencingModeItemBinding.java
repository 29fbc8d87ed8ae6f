/*
 * Inflates or wraps the geofencing_mode_item layout and exposes its ConstraintLayout root and one
 * required cell, cellGeofencingMode. Both inflate overloads route through bind. bind creates the
 * object only when that cell exists; otherwise it throws a NullPointerException naming the missing
 * ID.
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

public final class GeofencingModeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TYCommonCell cellGeofencingMode;

    /**
     * Private; bind calls it only after cellGeofencingMode has been found.
     */
    private GeofencingModeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TYCommonCell cellGeofencingMode) {
        this.rootView = rootView;
        this.cellGeofencingMode = cellGeofencingMode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeofencingModeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeofencingModeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The view is attached by the branch below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.geofencing_mode_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeofencingModeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required ID, so the error path can report only cell_geofencing_mode.
            id = R.id.cell_geofencing_mode;
            TYCommonCell cellGeofencingMode = (TYCommonCell) rootView.findViewById(id);
            if (cellGeofencingMode == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new GeofencingModeItemBinding((ConstraintLayout) rootView, cellGeofencingMode);
        }
        // Resolves the failing ID into a resource name such as <package>:id/cell_geofencing_mode
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
