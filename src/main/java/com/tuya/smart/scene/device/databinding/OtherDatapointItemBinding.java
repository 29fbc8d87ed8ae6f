/*
 * Holds a row of the other-datapoint list: a ConstraintLayout root wrapping a single TYCommonCell.
 * inflate creates the row and bind checks for the cell, returning a binding that exposes it
 * directly or throwing when the layout lacks it.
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

public final class OtherDatapointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellOtherDatapoint;

  /**
   * Reached only through bind, once the cell lookup has returned a non-null view.
   */
  private OtherDatapointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellOtherDatapoint) {
    this.rootView = rootView;
    this.cellOtherDatapoint = cellOtherDatapoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherDatapointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherDatapointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root because attach is false; the addView below runs only when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.other_datapoint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherDatapointItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell_other_datapoint;
      // findViewById searches the root and its descendants, and the cast requires the found view
      // to be a TYCommonCell.
      TYCommonCell cellOtherDatapoint = (TYCommonCell) rootView.findViewById(id);
      if (cellOtherDatapoint == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast fail.
      return new OtherDatapointItemBinding((ConstraintLayout) rootView, cellOtherDatapoint);
    }
    // Reached only when the cell was missing, so id is R.id.cell_other_datapoint and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
