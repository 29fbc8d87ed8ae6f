/*
 * Binds the dashboard_manual_item layout, whose root is a TYScenesTabItemView and which exposes no
 * other views. inflate builds the view and passes it to bind. bind rejects null with a
 * NullPointerException whose message is "rootView" and otherwise casts, so a root of any other
 * class fails with ClassCastException.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.uibizcomponents.scenesTab.TYScenesTabItemView;

public final class DashboardManualItemBinding implements ViewBinding {
  @NonNull
  private final TYScenesTabItemView rootView;

  private DashboardManualItemBinding(@NonNull TYScenesTabItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TYScenesTabItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardManualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardManualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true. Otherwise parent only informs
    // its layout params.
    View root = inflater.inflate(R.layout.dashboard_manual_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardManualItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashboardManualItemBinding((TYScenesTabItemView) rootView);
  }
}
