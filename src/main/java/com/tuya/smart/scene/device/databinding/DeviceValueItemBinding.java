/*
 * Holds a value item: a ConstraintLayout root and its one status TextView. inflate builds the item
 * and can attach it to a parent, and bind resolves the TextView once, so later code reads the
 * field instead of searching the tree.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;

public final class DeviceValueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvValueStatus;

  /**
   * Only bind calls this, after the TextView lookup has succeeded.
   */
  private DeviceValueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvValueStatus) {
    this.rootView = rootView;
    this.tvValueStatus = tvValueStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout params here; inflating with attach false keeps the
    // item root as the return value that bind expects.
    View root = inflater.inflate(R.layout.device_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceValueItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing tv_value_status breaks out with id still set, and getResourceName turns that int
    // into its full resource name for the message.
    missingId: {
      id = R.id.tv_value_status;
      TextView tvValueStatus = (TextView) rootView.findViewById(id);
      if (tvValueStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DeviceValueItemBinding((ConstraintLayout) rootView, tvValueStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
