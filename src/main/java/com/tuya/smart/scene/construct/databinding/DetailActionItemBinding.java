/*
 * Holds the detail_action_item layout, a ConstraintLayout root with one TYCommonCell, behind typed
 * fields. inflate creates the views and always hands the root to bind. bind either finds
 * cell_detail_action and builds the holder, or throws a NullPointerException naming the ID.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class DetailActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellDetailAction;

  private DetailActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellDetailAction) {
    this.rootView = rootView;
    this.cellDetailAction = cellDetailAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_action_item, parent, false);
    // When attachToParent is true, addView is called on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailActionItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // If the cell is absent, nothing is built and the message becomes, for example, Missing
      // required view with ID: <package>:id/cell_detail_action.
      id = R.id.cell_detail_action;
      TYCommonCell cellDetailAction = rootView.findViewById(id);
      if (cellDetailAction == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DetailActionItemBinding((ConstraintLayout) rootView, cellDetailAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
