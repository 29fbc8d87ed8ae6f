/*
 * Inflates or wraps the geofencing_mode_activity layout and exposes a RecyclerView and a toolbar
 * as typed fields, next to a ConstraintLayout root. Both inflate overloads funnel into bind, the
 * only caller of the private constructor, so every instance has both views set. bind looks the
 * views up in a fixed order and throws a NullPointerException for the first ID it cannot find.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class GeofencingModeActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvGeofencingMode;

    @NonNull
    public final TYCommonToolbar toolbar;

    /**
     * Private; reached only from bind once both child views have been found.
     */
    private GeofencingModeActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvGeofencingMode, @NonNull TYCommonToolbar toolbar) {
        this.rootView = rootView;
        this.rvGeofencingMode = rvGeofencingMode;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeofencingModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeofencingModeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The manual addView below does it instead, so
        // passing attachToParent true with a null parent is not allowed.
        View root = inflater.inflate(R.layout.geofencing_mode_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeofencingModeActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The RecyclerView is checked before the toolbar. If both are missing, the message
            // names rv_geofencing_mode and the toolbar is never looked up.
            id = R.id.rv_geofencing_mode;
            RecyclerView rvGeofencingMode = (RecyclerView) rootView.findViewById(id);
            if (rvGeofencingMode == null) {
                break missingId;
            }

            // The toolbar lookup runs only after the RecyclerView was found.
            id = R.id.toolbar;
            TYCommonToolbar toolbar = (TYCommonToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new GeofencingModeActivityBinding((ConstraintLayout) rootView, rvGeofencingMode, toolbar);
        }
        // id still holds whichever lookup broke out of the block, so the message names that one
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
