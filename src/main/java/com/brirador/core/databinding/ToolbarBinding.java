/*
 * Binds the toolbar layout, whose root is itself an AppBarLayout, to typed fields for the app bar,
 * a guideline, a progress container and the MaterialToolbar. bind takes the root as the app bar
 * without any ID lookup, then finds the other three views by ID. inflate passes its freshly
 * inflated root to bind.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.brirador.core.R;

public final class ToolbarBinding implements ViewBinding {
    private final AppBarLayout rootView;

    
    /**
     * Same object as rootView: bind casts the root to fill both, so appbar and getRoot() return
     * one view.
     */
    public final AppBarLayout appbar;
    
    public final Guideline guideline;
    
    /**
     * 操作提示框，包括 toast，loading
     */
    public final ConstraintLayout progress;
    
    public final MaterialToolbar toolbar;

    private ToolbarBinding(AppBarLayout rootView, AppBarLayout appbar, Guideline guideline,
            ConstraintLayout progress, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.guideline = guideline;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            // The root is taken as the app bar rather than searched for, so no ID is set before
            // this point. A root that is not an AppBarLayout throws ClassCastException here,
            // before any lookup.
            AppBarLayout appbar = (AppBarLayout) rootView;

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.progress;
            ConstraintLayout progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ToolbarBinding((AppBarLayout) rootView, appbar, guideline, progress, toolbar);
        }
        // Only the three ID lookups can break out, so id is always guideline, progress or toolbar
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
