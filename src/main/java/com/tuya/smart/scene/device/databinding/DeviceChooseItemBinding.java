/*
 * Gives typed access to the device_choose_item layout: a ConstraintLayout root with one
 * TYCommonCell, as used for each device row. inflate builds the row and passes its root to bind.
 * bind finds the cell by id and throws a NullPointerException naming the id when it is absent, so
 * a returned binding always holds the cell.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

/**
 * Binding for device_choose_item: a ConstraintLayout holding the TYCommonCell cell_choose_device.
 */
public final class DeviceChooseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellChooseDevice;

  private DeviceChooseItemBinding(@NonNull ConstraintLayout rootView, @NonNull TYCommonCell cellChooseDevice) {
    this.rootView = rootView;
    this.cellChooseDevice = cellChooseDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters set on the XML root go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand if asked, so bind always gets the row's root view.
    View root = inflater.inflate(R.layout.device_choose_item, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChooseItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor and falls through to the error, with id naming the
    // missing cell.
    missingId: {
      id = R.id.cell_choose_device;
      TYCommonCell cellChooseDevice = (TYCommonCell) rootView.findViewById(id);
      if (cellChooseDevice == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new DeviceChooseItemBinding((ConstraintLayout) rootView, cellChooseDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
