/*
 * Binds the home_item_city_select layout, a LinearLayout root with two AppCompatTextViews, into an
 * object with a field for each. The inflate overloads inflate the layout and route its root
 * through bind. bind looks up tv_city_index and then tv_city_name, stops at the first one that is
 * absent and throws a NullPointerException naming it. For example, if only tv_city_name is
 * missing, id holds that id when the block breaks, so the message names tv_city_name.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeItemCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCityIndex;

  @NonNull
  public final AppCompatTextView tvCityName;

  private HomeItemCitySelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCityIndex, @NonNull AppCompatTextView tvCityName) {
    this.rootView = rootView;
    this.tvCityIndex = tvCityIndex;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached by the inflater. It is added to by
    // hand below, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCitySelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are missing only tv_city_index is reported.
      id = R.id.tv_city_index;
      AppCompatTextView tvCityIndex = rootView.findViewById(id);
      if (tvCityIndex == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      AppCompatTextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, and any other root type throws ClassCastException.
      return new HomeItemCitySelectBinding((LinearLayout) rootView, tvCityIndex, tvCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
