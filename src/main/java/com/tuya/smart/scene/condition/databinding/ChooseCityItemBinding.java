/*
 * Inflates or wraps the choose_city_item layout and exposes its ConstraintLayout root plus one
 * required cell, cellChooseCity. Both inflate overloads end in bind. bind builds the object only
 * after finding that cell under the given root; otherwise it throws a NullPointerException naming
 * the missing ID.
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

public final class ChooseCityItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TYCommonCell cellChooseCity;

    /**
     * Private; reached only from bind, after cellChooseCity has been found.
     */
    private ChooseCityItemBinding(@NonNull ConstraintLayout rootView, @NonNull TYCommonCell cellChooseCity) {
        this.rootView = rootView;
        this.cellChooseCity = cellChooseCity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseCityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true the root is
        // added by hand below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.choose_city_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseCityItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single required view, cell_choose_city is the only ID the error path can
            // report.
            id = R.id.cell_choose_city;
            TYCommonCell cellChooseCity = (TYCommonCell) rootView.findViewById(id);
            if (cellChooseCity == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, even when the cell
            // was found.
            return new ChooseCityItemBinding((ConstraintLayout) rootView, cellChooseCity);
        }
        // Turns the failing int ID into its resource name for the message, for example
        // <package>:id/cell_choose_city.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
