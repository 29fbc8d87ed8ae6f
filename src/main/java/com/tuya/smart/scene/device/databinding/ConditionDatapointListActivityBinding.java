/*
 * Gives typed access to the condition_datapoint_list_activity layout: a LinearLayout root with a
 * RecyclerView and a TYCommonToolbar. The inflate methods create the layout and pass its root to
 * bind. bind checks the list first and then the toolbar, throwing with the resource name of the
 * first one absent, so callers always receive both views or an exception.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

/**
 * Binding for condition_datapoint_list_activity: the title bar and the data points of a device.
 */
public final class ConditionDatapointListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDatapoint;

  @NonNull
  public final TYCommonToolbar toolbar;

  private ConditionDatapointListActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDatapoint, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.rvDatapoint = rvDatapoint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionDatapointListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's XML layout parameters have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionDatapointListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand below keeps bind working on the layout root whether or
    // not attaching is asked for.
    View root = inflater.inflate(R.layout.condition_datapoint_list_activity, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent; attaching to null throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionDatapointListActivityBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out of the block, with id still set to that view's id for the
    // message.
    missingId: {
      id = R.id.rv_datapoint;
      RecyclerView rvDatapoint = (RecyclerView) rootView.findViewById(id);
      if (rvDatapoint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = (TYCommonToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout; a different root throws
      // ClassCastException.
      return new ConditionDatapointListActivityBinding((LinearLayout) rootView, rvDatapoint, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
