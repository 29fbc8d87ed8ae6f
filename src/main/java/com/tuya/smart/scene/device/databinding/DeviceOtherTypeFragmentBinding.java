/*
 * Binds the other-type fragment layout, whose root is itself a RecyclerView, so no child lookup is
 * needed. The inflate overloads build the tree and pass it to bind, which only null-checks and
 * casts the root.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;

public final class DeviceOtherTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvOtherDatapoint;

  private DeviceOtherTypeFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvOtherDatapoint) {
    this.rootView = rootView;
    this.rvOtherDatapoint = rvOtherDatapoint;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOtherTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOtherTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated RecyclerView; adding it to the parent happens on
    // the next line only when requested.
    View root = inflater.inflate(R.layout.device_other_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOtherTypeFragmentBinding bind(@NonNull View rootView) {
    // Checked explicitly because no findViewById call would fail first; a null root gives an
    // exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // rvOtherDatapoint and rootView are the same object, and a root of any other type fails this
    // cast with ClassCastException.
    RecyclerView rvOtherDatapoint = (RecyclerView) rootView;

    return new DeviceOtherTypeFragmentBinding((RecyclerView) rootView, rvOtherDatapoint);
  }
}
