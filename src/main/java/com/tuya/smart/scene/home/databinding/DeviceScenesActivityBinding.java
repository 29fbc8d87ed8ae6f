/*
 * Binds the device_scenes_activity layout: a ConstraintLayout root holding a toolbar, a
 * NestedScrollView, two RecyclerViews and three TextViews. inflate creates the hierarchy and
 * delegates to bind, which resolves all seven children by id in a fixed order before building the
 * object. A returned binding therefore has every public field non-null, and callers reach the
 * children through these final fields.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class DeviceScenesActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvDeviceAutomation;

  @NonNull
  public final RecyclerView rvDeviceManual;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvAutomation;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvSceneEmpty;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DeviceScenesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvDeviceAutomation,
      @NonNull RecyclerView rvDeviceManual, @NonNull TYCommonToolbar toolbar,
      @NonNull TextView tvAutomation, @NonNull TextView tvManual, @NonNull TextView tvSceneEmpty) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.rvDeviceAutomation = rvDeviceAutomation;
    this.rvDeviceManual = rvDeviceManual;
    this.toolbar = toolbar;
    this.tvAutomation = tvAutomation;
    this.tvManual = tvManual;
    this.tvSceneEmpty = tvSceneEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceScenesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceScenesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens below, so bind always
    // receives the inflated root rather than the parent, which inflate would return if
    // attachToRoot were true.
    View root = inflater.inflate(R.layout.device_scenes_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceScenesActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and id is set before each one. If tv_manual is missing, the
    // block exits with id equal to R.id.tv_manual and the tv_scene_empty lookup never happens.
    missingId: {
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_device_automation;
      RecyclerView rvDeviceAutomation = rootView.findViewById(id);
      if (rvDeviceAutomation == null) {
        break missingId;
      }

      id = R.id.rv_device_manual;
      RecyclerView rvDeviceManual = rootView.findViewById(id);
      if (rvDeviceManual == null) {
        break missingId;
      }

      // The toolbar is found through findViewById on the root like the others, so it may sit at
      // any depth below it.
      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_automation;
      TextView tvAutomation = rootView.findViewById(id);
      if (tvAutomation == null) {
        break missingId;
      }

      id = R.id.tv_manual;
      TextView tvManual = rootView.findViewById(id);
      if (tvManual == null) {
        break missingId;
      }

      id = R.id.tv_scene_empty;
      TextView tvSceneEmpty = rootView.findViewById(id);
      if (tvSceneEmpty == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new DeviceScenesActivityBinding((ConstraintLayout) rootView, nestedScrollView,
          rvDeviceAutomation, rvDeviceManual, toolbar, tvAutomation, tvManual, tvSceneEmpty);
    }
    // The failing id is reported by its resource name, so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
