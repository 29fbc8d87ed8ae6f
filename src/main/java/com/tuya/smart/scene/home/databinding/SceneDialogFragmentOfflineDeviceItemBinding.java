/*
 * Wraps the scene_dialog_fragment_offline_device_item layout, a RelativeLayout root, together with
 * the cell found under ty_device_cell. Both inflate methods produce the root and call bind, which
 * looks the cell up once and throws a NullPointerException naming ty_device_cell if it is absent,
 * so each instance holds a non-null cell.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class SceneDialogFragmentOfflineDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TYCommonCell tyDeviceCell;

  private SceneDialogFragmentOfflineDeviceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TYCommonCell tyDeviceCell) {
    this.rootView = rootView;
    this.tyDeviceCell = tyDeviceCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDialogFragmentOfflineDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDialogFragmentOfflineDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout parameters; addView
    // attaches it when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.scene_dialog_fragment_offline_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDialogFragmentOfflineDeviceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ty_device_cell;
      TYCommonCell tyDeviceCell = rootView.findViewById(id);
      if (tyDeviceCell == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means a root of any other type fails with
      // ClassCastException.
      return new SceneDialogFragmentOfflineDeviceItemBinding((RelativeLayout) rootView,
          tyDeviceCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
