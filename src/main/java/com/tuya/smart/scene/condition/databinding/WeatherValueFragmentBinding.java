/*
 * Binds the weather_value_fragment layout to typed fields for its ConstraintLayout root and six
 * children: an operator RecyclerView, a SeekBar, range start and end TextViews, a
 * LastInputEditText value field and a unit TextView. inflate builds the tree and hands it to bind.
 * bind finds the six views in a fixed order and calls the private constructor only once all are
 * present; any absence stops the search and throws. Instances therefore always carry all six
 * views, each non-null.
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

import com.tuya.samrt.scene.condition.weather.detail.widget.LastInputEditText;
import com.tuya.smart.scene.condition.R;
import com.tuya.smart.uispecs.component.SeekBar;

public final class WeatherValueFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWeatherOperator;

  @NonNull
  public final SeekBar sbWeatherValue;

  @NonNull
  public final TextView tvRangeEnd;

  @NonNull
  public final TextView tvRangeStart;

  @NonNull
  public final LastInputEditText tvValue;

  @NonNull
  public final TextView tvValueUnit;

  private WeatherValueFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWeatherOperator, @NonNull SeekBar sbWeatherValue,
      @NonNull TextView tvRangeEnd, @NonNull TextView tvRangeStart,
      @NonNull LastInputEditText tvValue, @NonNull TextView tvValueUnit) {
    this.rootView = rootView;
    this.rvWeatherOperator = rvWeatherOperator;
    this.sbWeatherValue = sbWeatherValue;
    this.tvRangeEnd = tvRangeEnd;
    this.tvRangeStart = tvRangeStart;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherValueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherValueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is supplied; the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.weather_value_fragment, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherValueFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The six lookups run in order, and the first one that returns null ends the block. For
    // example, if tv_range_end and tv_value are both absent, only tv_range_end is reported,
    // because its check comes first.
    missingId: {
      id = R.id.rv_weather_operator;
      RecyclerView rvWeatherOperator = (RecyclerView) rootView.findViewById(id);
      if (rvWeatherOperator == null) {
        break missingId;
      }

      id = R.id.sb_weather_value;
      SeekBar sbWeatherValue = (SeekBar) rootView.findViewById(id);
      if (sbWeatherValue == null) {
        break missingId;
      }

      id = R.id.tv_range_end;
      TextView tvRangeEnd = (TextView) rootView.findViewById(id);
      if (tvRangeEnd == null) {
        break missingId;
      }

      id = R.id.tv_range_start;
      TextView tvRangeStart = (TextView) rootView.findViewById(id);
      if (tvRangeStart == null) {
        break missingId;
      }

      id = R.id.tv_value;
      // The cast expects the view at tv_value to be a LastInputEditText; a view of another class
      // there throws ClassCastException.
      LastInputEditText tvValue = (LastInputEditText) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      TextView tvValueUnit = (TextView) rootView.findViewById(id);
      if (tvValueUnit == null) {
        break missingId;
      }

      return new WeatherValueFragmentBinding((ConstraintLayout) rootView, rvWeatherOperator,
          sbWeatherValue, tvRangeEnd, tvRangeStart, tvValue, tvValueUnit);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
