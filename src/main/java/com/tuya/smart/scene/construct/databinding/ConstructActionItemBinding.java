/*
 * Holds the construct_action_item layout's FrameLayout root and its one TYCommonCell, found by the
 * ID cell_action_item. Inflation and binding run one way: inflate builds the view tree, and bind
 * checks it and calls the private constructor.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class ConstructActionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null whenever an instance exists, because bind returns only after finding it.
   */
  @NonNull
  public final TYCommonCell cellActionItem;

  private ConstructActionItemBinding(@NonNull FrameLayout rootView,
      @NonNull TYCommonCell cellActionItem) {
    this.rootView = rootView;
    this.cellActionItem = cellActionItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.construct_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructActionItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cell_action_item;
      // findViewById searches the root and all its descendants, so the cell may sit at any depth
      // under the FrameLayout.
      TYCommonCell cellActionItem = rootView.findViewById(id);
      if (cellActionItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ConstructActionItemBinding((FrameLayout) rootView, cellActionItem);
    }
    // getResourceName turns the numeric ID into its package:id/cell_action_item name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
