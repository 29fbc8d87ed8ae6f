/*
 * Binds the scene_dialog_fragment_offline_device_list layout, a RelativeLayout root holding a
 * RecyclerView, three text views and a separator view under view_line. bind checks those five
 * children in a fixed order and throws at the first absent one, naming it by resource name. The
 * rlContent field is not looked up: it is the root itself, so rlContent and getRoot return the
 * same object.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class SceneDialogFragmentOfflineDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvOfflineDevice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any view class under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private SceneDialogFragmentOfflineDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvOfflineDevice,
      @NonNull TextView tvCancel, @NonNull TextView tvHelp, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.rvOfflineDevice = rvOfflineDevice;
    this.tvCancel = tvCancel;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDialogFragmentOfflineDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDialogFragmentOfflineDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches when asked and needs a non-null parent
    // for that.
    View root = inflater.inflate(R.layout.scene_dialog_fragment_offline_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDialogFragmentOfflineDeviceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing child can be reported.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // The first lookup fixes the reporting order: if both rv_offline_device and tv_title are
      // absent, the block exits here and only rv_offline_device is named in the message.
      id = R.id.rv_offline_device;
      RecyclerView rvOfflineDevice = rootView.findViewById(id);
      if (rvOfflineDevice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new SceneDialogFragmentOfflineDeviceListBinding((RelativeLayout) rootView, rlContent,
          rvOfflineDevice, tvCancel, tvHelp, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
