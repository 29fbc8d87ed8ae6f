/*
 * Inflates or wraps the family_member_item layout and exposes its ConstraintLayout root and one
 * required cell, cellFamilyMember. Both inflate overloads end in bind. bind returns an instance
 * only when that cell exists under the root; otherwise it throws a NullPointerException naming the
 * missing ID.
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

public final class FamilyMemberItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TYCommonCell cellFamilyMember;

    /**
     * Private; only bind calls it, after cellFamilyMember is known to be non-null.
     */
    private FamilyMemberItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TYCommonCell cellFamilyMember) {
        this.rootView = rootView;
        this.cellFamilyMember = cellFamilyMember;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only for layout params. Attaching happens in the branch below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.family_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyMemberItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById matches the root itself or any descendant with this ID. The first match
            // decides what is cast.
            id = R.id.cell_family_member;
            TYCommonCell cellFamilyMember = (TYCommonCell) rootView.findViewById(id);
            if (cellFamilyMember == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FamilyMemberItemBinding((ConstraintLayout) rootView, cellFamilyMember);
        }
        // Only reached after the break, with id still set to R.id.cell_family_member.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
