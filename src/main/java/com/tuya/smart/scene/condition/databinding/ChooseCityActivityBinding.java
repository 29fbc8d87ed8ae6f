/*
 * Inflates or wraps the choose_city_activity layout and exposes its six required child views as
 * typed final fields, next to a LinearLayout root. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance holds non-null views found under
 * one root. bind checks the IDs in a fixed order and throws on the first one that is absent. A
 * layout edit that drops or renames any of these IDs therefore fails at binding time, not later
 * when the view is used.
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
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.searchview.TYCommonSearchView;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class ChooseCityActivityBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that type; getRoot returns it so the
     * caller can use it as the content view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TYCommonCell cellLocateCity;

    @NonNull
    public final RecyclerView rvLocationCity;

    @NonNull
    public final TYCommonToolbar toolbar;

    @NonNull
    public final TextView tvCityHint;

    @NonNull
    public final TYCommonSearchView tvCommonSv;

    @NonNull
    public final TextView tvLocationHint;

    /**
     * Only bind calls this, and only after each argument was found, so the NonNull markers hold
     * for every field.
     */
    private ChooseCityActivityBinding(@NonNull LinearLayout rootView, @NonNull TYCommonCell cellLocateCity,
            @NonNull RecyclerView rvLocationCity, @NonNull TYCommonToolbar toolbar,
            @NonNull TextView tvCityHint, @NonNull TYCommonSearchView tvCommonSv,
            @NonNull TextView tvLocationHint) {
        this.rootView = rootView;
        this.cellLocateCity = cellLocateCity;
        this.rvLocationCity = rvLocationCity;
        this.toolbar = toolbar;
        this.tvCityHint = tvCityHint;
        this.tvCommonSv = tvCommonSv;
        this.tvLocationHint = tvLocationHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseCityActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach, so the inflater has no parent from which to build
        // layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseCityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always false here and is done by hand below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.choose_city_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseCityActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after any break it still holds the ID whose
        // lookup failed.
        int id;
        missingId: {
            // Each step sets id before its lookup. If cell_locate_city is missing, the block is
            // left with id equal to R.id.cell_locate_city, and the later views are never looked
            // up.
            id = R.id.cell_locate_city;
            TYCommonCell cellLocateCity = (TYCommonCell) rootView.findViewById(id);
            if (cellLocateCity == null) {
                break missingId;
            }

            id = R.id.rv_location_city;
            RecyclerView rvLocationCity = (RecyclerView) rootView.findViewById(id);
            if (rvLocationCity == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TYCommonToolbar toolbar = (TYCommonToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_city_hint;
            TextView tvCityHint = (TextView) rootView.findViewById(id);
            if (tvCityHint == null) {
                break missingId;
            }

            id = R.id.tv_common_sv;
            TYCommonSearchView tvCommonSv = (TYCommonSearchView) rootView.findViewById(id);
            if (tvCommonSv == null) {
                break missingId;
            }

            id = R.id.tv_location_hint;
            TextView tvLocationHint = (TextView) rootView.findViewById(id);
            if (tvLocationHint == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the view passed in is not a LinearLayout.
            // Each child cast above can do the same when an ID points at a view of another type.
            return new ChooseCityActivityBinding((LinearLayout) rootView, cellLocateCity, rvLocationCity, toolbar,
                    tvCityHint, tvCommonSv, tvLocationHint);
        }
        // Reached only through a break. getResourceName turns the int into a name such as
        // <package>:id/tv_city_hint, so the message names the layout ID instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
