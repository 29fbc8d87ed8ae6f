/*
 * Binds the weather_list_activity layout to fields for a RecyclerView and a TYCommonToolbar; its
 * root is a LinearLayout rather than a ConstraintLayout. Inflation feeds bind. bind is the sole
 * user of the private constructor and returns an instance only when both views are found.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class WeatherListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWeatherList;

  @NonNull
  public final TYCommonToolbar toolbar;

  private WeatherListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWeatherList, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.rvWeatherList = rvWeatherList;
    this.toolbar = toolbar;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the root's layout type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false; the parent only provides layout params, and the flag below
    // decides attachment.
    View root = inflater.inflate(R.layout.weather_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherListActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // rv_weather_list is looked up before toolbar, so when both are absent the list's ID is the
    // one named.
    missingId: {
      id = R.id.rv_weather_list;
      RecyclerView rvWeatherList = (RecyclerView) rootView.findViewById(id);
      if (rvWeatherList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = (TYCommonToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WeatherListActivityBinding((LinearLayout) rootView, rvWeatherList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
