/*
 * Binds the delay_activity layout: a LinearLayout root with a toolbar, three TYPicker widgets and
 * three hint TextViews. The inflate overloads build the tree and pass its root to bind. bind
 * requires all seven ids to resolve before it calls the private constructor; the first unresolved
 * id ends the lookup and is reported by resource name in a NullPointerException. The picker and
 * hint fields are public final, so callers read and set up the widgets directly after binding.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.TYPicker;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class DelayActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TYPicker pickerHour;

  @NonNull
  public final TYPicker pickerMinute;

  @NonNull
  public final TYPicker pickerSecond;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvHourHint;

  @NonNull
  public final TextView tvMinuteHint;

  @NonNull
  public final TextView tvSecondHint;

  private DelayActivityBinding(@NonNull LinearLayout rootView, @NonNull TYPicker pickerHour,
      @NonNull TYPicker pickerMinute, @NonNull TYPicker pickerSecond,
      @NonNull TYCommonToolbar toolbar, @NonNull TextView tvHourHint,
      @NonNull TextView tvMinuteHint, @NonNull TextView tvSecondHint) {
    this.rootView = rootView;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.pickerSecond = pickerSecond;
    this.toolbar = toolbar;
    this.tvHourHint = tvHourHint;
    this.tvMinuteHint = tvMinuteHint;
    this.tvSecondHint = tvSecondHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off makes inflate return the layout root rather than parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.delay_activity, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Seven lookups run in field order. For example, with picker_hour and picker_minute present
      // but picker_second absent, the third check breaks with id = R.id.picker_second, and the
      // toolbar and the three hints are never searched.
      id = R.id.picker_hour;
      TYPicker pickerHour = rootView.findViewById(id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      TYPicker pickerMinute = rootView.findViewById(id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.picker_second;
      TYPicker pickerSecond = rootView.findViewById(id);
      if (pickerSecond == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hour_hint;
      TextView tvHourHint = rootView.findViewById(id);
      if (tvHourHint == null) {
        break missingId;
      }

      id = R.id.tv_minute_hint;
      TextView tvMinuteHint = rootView.findViewById(id);
      if (tvMinuteHint == null) {
        break missingId;
      }

      id = R.id.tv_second_hint;
      TextView tvSecondHint = rootView.findViewById(id);
      if (tvSecondHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all seven
      // lookups succeed.
      return new DelayActivityBinding((LinearLayout) rootView, pickerHour, pickerMinute,
          pickerSecond, toolbar, tvHourHint, tvMinuteHint, tvSecondHint);
    }
    // This line is reached only through a break. id then holds the id that failed, and
    // getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
