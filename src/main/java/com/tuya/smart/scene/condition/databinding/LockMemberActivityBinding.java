/*
 * Inflates or wraps the lock_member_activity layout and exposes a RecyclerView, rvFamilyMember,
 * and a toolbar as typed fields, next to a ConstraintLayout root. Both inflate overloads pass the
 * inflated view to bind. bind is the only caller of the private constructor and looks the two
 * views up in a fixed order, throwing a NullPointerException for the first missing ID. An instance
 * therefore always has both fields set.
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

public final class LockMemberActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvFamilyMember;

    @NonNull
    public final TYCommonToolbar toolbar;

    /**
     * Private; reached only from bind once both child views exist.
     */
    private LockMemberActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvFamilyMember, @NonNull TYCommonToolbar toolbar) {
        this.rootView = rootView;
        this.rvFamilyMember = rvFamilyMember;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LockMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LockMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. The branch below adds the root itself, which requires
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.lock_member_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockMemberActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rv_family_member is checked first. If both views are missing, only this ID appears
            // in the exception.
            id = R.id.rv_family_member;
            RecyclerView rvFamilyMember = (RecyclerView) rootView.findViewById(id);
            if (rvFamilyMember == null) {
                break missingId;
            }

            // The toolbar lookup is reached only after the RecyclerView was found.
            id = R.id.toolbar;
            TYCommonToolbar toolbar = (TYCommonToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LockMemberActivityBinding((ConstraintLayout) rootView, rvFamilyMember, toolbar);
        }
        // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
