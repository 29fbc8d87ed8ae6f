/*
 * Gives typed access to the device_condition_detail_activity layout: a LinearLayout root holding a
 * FragmentContainerView and a TYCommonToolbar. The inflate methods create the layout and pass its
 * root to bind. bind checks the container first, then the toolbar, and throws with the resource
 * name of the first one absent, so a returned binding always holds both.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

/**
 * Binding for device_condition_detail_activity: the title bar and the container of the value page.
 */
public final class DeviceConditionDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fcvDatapointDetail;

  @NonNull
  public final TYCommonToolbar toolbar;

  private DeviceConditionDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fcvDatapointDetail, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.fcvDatapointDetail = fcvDatapointDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConditionDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's XML layout parameters have
    // nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConditionDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so bind always gets the layout's root; attaching, when asked
    // for, happens on the next line.
    View root = inflater.inflate(R.layout.device_condition_detail_activity, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConditionDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each absent view breaks out of this block; id is then left holding that view's id for the
    // error message.
    missingId: {
      id = R.id.fcv_datapoint_detail;
      FragmentContainerView fcvDatapointDetail = (FragmentContainerView) rootView.findViewById(id);
      if (fcvDatapointDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = (TYCommonToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the root field's type, or the cast throws.
      return new DeviceConditionDetailActivityBinding((LinearLayout) rootView, fcvDatapointDetail, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
