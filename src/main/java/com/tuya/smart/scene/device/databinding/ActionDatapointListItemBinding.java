/*
 * Gives typed access to the action_datapoint_list_item layout: a ConstraintLayout root with one
 * TYCommonCell. The inflate overloads create the row and hand its root to bind, which finds the
 * cell by id. If the cell is absent, bind throws with the id's resource name instead of returning
 * a partial binding.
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
 * Binding for action_datapoint_list_item: a ConstraintLayout holding the TYCommonCell cell_datapoint_list.
 */
public final class ActionDatapointListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellDatapointList;

  private ActionDatapointListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TYCommonCell cellDatapointList) {
    this.rootView = rootView;
    this.cellDatapointList = cellDatapointList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDatapointListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row's XML layout parameters unresolved, so this overload suits
    // roots that set their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDatapointListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional addView below keeps the returned root as the row
    // itself, not the parent.
    View root = inflater.inflate(R.layout.action_datapoint_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDatapointListItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the error with the id that
    // failed.
    missingId: {
      id = R.id.cell_datapoint_list;
      TYCommonCell cellDatapointList = (TYCommonCell) rootView.findViewById(id);
      if (cellDatapointList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ActionDatapointListItemBinding((ConstraintLayout) rootView, cellDatapointList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
