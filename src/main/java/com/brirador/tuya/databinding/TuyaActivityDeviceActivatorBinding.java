/*
 * Wraps the inflated tuya_activity_device_activator tree and exposes only its root
 * ConstraintLayout, since no child views are looked up. inflate builds the tree and hands it to
 * bind, which does the cast.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirador.tuya.R;

public final class TuyaActivityDeviceActivatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TuyaActivityDeviceActivatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaActivityDeviceActivatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaActivityDeviceActivatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. Passing parent still lets the root receive
    // the parent's layout params, and addView attaches it afterwards. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.tuya_activity_device_activator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaActivityDeviceActivatorBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so a view of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TuyaActivityDeviceActivatorBinding((ConstraintLayout) rootView);
  }
}
