/*
 * Binds the weather_detail_activity layout to typed fields for its ConstraintLayout root, a
 * TYCommonCell, a FragmentContainerView and a TYCommonToolbar. The one-argument inflate delegates
 * with no parent. The three-argument inflate inflates and optionally attaches. Both pass the root
 * to bind, which finds the three views and alone calls the private constructor.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class WeatherDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellLocateCity;

  @NonNull
  public final FragmentContainerView fcvWeatherDetail;

  @NonNull
  public final TYCommonToolbar toolbar;

  private WeatherDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellLocateCity, @NonNull FragmentContainerView fcvWeatherDetail,
      @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.cellLocateCity = cellLocateCity;
    this.fcvWeatherDetail = fcvWeatherDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching stays
    // under the flag below.
    View root = inflater.inflate(R.layout.weather_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order: cell, then fragment container, then toolbar. If the last two are
    // both absent, only fcv_weather_detail is reported.
    missingId: {
      id = R.id.cell_locate_city;
      TYCommonCell cellLocateCity = (TYCommonCell) rootView.findViewById(id);
      if (cellLocateCity == null) {
        break missingId;
      }

      id = R.id.fcv_weather_detail;
      FragmentContainerView fcvWeatherDetail = (FragmentContainerView) rootView.findViewById(id);
      if (fcvWeatherDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = (TYCommonToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, and any other root type fails with
      // ClassCastException.
      return new WeatherDetailActivityBinding((ConstraintLayout) rootView, cellLocateCity,
          fcvWeatherDetail, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
