/*
 * Wraps the go-shopping device layout, whose root is a FrameLayout; only that root is kept, and no
 * child views are exposed. Both inflate overloads inflate the layout and finish through bind.
 */
package com.tuya.smart.scene.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.recommend.R;

public final class GoShoppingDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GoShoppingDeviceLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoShoppingDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoShoppingDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; parent only supplies layout params here, and it
    // must be non-null when attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.go_shopping_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoShoppingDeviceLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout root must be a FrameLayout, or this cast throws ClassCastException.
    return new GoShoppingDeviceLayoutBinding((FrameLayout) rootView);
  }
}
