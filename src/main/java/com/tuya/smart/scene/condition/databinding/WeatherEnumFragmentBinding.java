/*
 * Binds the weather_enum_fragment layout to a ConstraintLayout root holding a RecyclerView and a
 * humidity-tip TextView. inflate creates the view tree and forwards it to bind. bind resolves both
 * children in order and is the only way an instance is built, with every field non-null.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;

public final class WeatherEnumFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWeatherEnum;

  @NonNull
  public final TextView tvHumidityTip;

  private WeatherEnumFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWeatherEnum, @NonNull TextView tvHumidityTip) {
    this.rootView = rootView;
    this.rvWeatherEnum = rvWeatherEnum;
    this.tvHumidityTip = tvHumidityTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherEnumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherEnumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent passed in sets layout params but never adds
    // the view by itself.
    View root = inflater.inflate(R.layout.weather_enum_fragment, parent, false);
    // Setting attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherEnumFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_weather_enum;
      RecyclerView rvWeatherEnum = (RecyclerView) rootView.findViewById(id);
      if (rvWeatherEnum == null) {
        break missingId;
      }

      id = R.id.tv_humidity_tip;
      TextView tvHumidityTip = (TextView) rootView.findViewById(id);
      if (tvHumidityTip == null) {
        break missingId;
      }

      return new WeatherEnumFragmentBinding((ConstraintLayout) rootView, rvWeatherEnum,
          tvHumidityTip);
    }
    // The name comes from the ID of the failed lookup. For example, it is rv_weather_enum when the
    // list is absent, even if the tip text is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
