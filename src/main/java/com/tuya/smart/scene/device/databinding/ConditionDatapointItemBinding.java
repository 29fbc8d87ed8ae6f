/*
 * Gives typed access to the condition_datapoint_item layout: a ConstraintLayout root holding a
 * single TYCommonCell. inflate builds the row and passes its root to bind, which looks the cell up
 * by id. A missing cell makes bind throw a NullPointerException naming that id, so no binding is
 * ever returned with a null cell.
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
 * Binding for condition_datapoint_item: a ConstraintLayout holding the TYCommonCell cell_condition_datapoint.
 */
public final class ConditionDatapointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellConditionDatapoint;

  private ConditionDatapointItemBinding(@NonNull ConstraintLayout rootView, @NonNull TYCommonCell cellConditionDatapoint) {
    this.rootView = rootView;
    this.cellConditionDatapoint = cellConditionDatapoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionDatapointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters written on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionDatapointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is asked for, so the value handed to bind is this
    // layout's root.
    View root = inflater.inflate(R.layout.condition_datapoint_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionDatapointItemBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early at the first lookup that returns null; id is left holding the failed
    // view's id.
    missingId: {
      id = R.id.cell_condition_datapoint;
      TYCommonCell cellConditionDatapoint = (TYCommonCell) rootView.findViewById(id);
      if (cellConditionDatapoint == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new ConditionDatapointItemBinding((ConstraintLayout) rootView, cellConditionDatapoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
