/*
 * Gives typed access to the device_choose_fragment layout: a FrameLayout root holding a
 * RecyclerView of devices and a TextView for when there are none. inflate creates the layout and
 * passes its root to bind, which finds the list and then the text by id. If either one is absent,
 * bind throws with that id's resource name rather than returning a binding with a null view.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;

/**
 * Binding for device_choose_fragment: the devices of a room, and the text shown when it has none.
 */
public final class DeviceChooseFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDeviceChoose;

  @NonNull
  public final TextView tvDeviceEmpty;

  private DeviceChooseFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvDeviceChoose, @NonNull TextView tvDeviceEmpty) {
    this.rootView = rootView;
    this.rvDeviceChoose = rvDeviceChoose;
    this.tvDeviceEmpty = tvDeviceEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChooseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's XML layout parameters are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; the addView below is the only attaching step, so
    // bind sees this layout's root.
    View root = inflater.inflate(R.layout.device_choose_fragment, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChooseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.rv_device_choose;
      RecyclerView rvDeviceChoose = (RecyclerView) rootView.findViewById(id);
      if (rvDeviceChoose == null) {
        break missingId;
      }

      id = R.id.tv_device_empty;
      TextView tvDeviceEmpty = (TextView) rootView.findViewById(id);
      if (tvDeviceEmpty == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root, as the root field's type requires.
      return new DeviceChooseFragmentBinding((FrameLayout) rootView, rvDeviceChoose, tvDeviceEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
