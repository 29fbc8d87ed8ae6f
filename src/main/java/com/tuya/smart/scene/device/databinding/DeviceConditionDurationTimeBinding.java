/*
 * Wraps the duration-time layout, a LinearLayout holding a toolbar and a time-choosing view, and
 * hands out direct references to both. Either inflate overload builds the view tree and passes it
 * to bind, which looks up each child by id once, so callers read fields instead of repeating
 * findViewById.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class DeviceConditionDurationTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View npChooseTime;

  @NonNull
  public final TYCommonToolbar toolbar;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private DeviceConditionDurationTimeBinding(@NonNull LinearLayout rootView,
      @NonNull View npChooseTime, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.npChooseTime = npChooseTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConditionDurationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConditionDurationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than the parent,
    // while the parent still supplies layout params; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.device_condition_duration_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConditionDurationTimeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so breaking out of this block lets the message below name
    // the first missing view; a layout without the toolbar is reported by the toolbar's resource
    // name.
    missingId: {
      id = R.id.np_choose_time;
      // Kept as a plain View with no cast, so any view type may carry this id.
      View npChooseTime = rootView.findViewById(id);
      if (npChooseTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = (TYCommonToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DeviceConditionDurationTimeBinding((LinearLayout) rootView, npChooseTime, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
