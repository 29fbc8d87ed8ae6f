/*
 * Gives typed access to the ext_construct_condition_item layout: a ConstraintLayout root that must
 * hold one TYCommonCell. Inflation and binding run in a fixed order. inflate builds the view tree,
 * may attach it, and then always ends in bind. bind is also public, so a view tree inflated
 * elsewhere can be wrapped, as long as it meets the same requirements.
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

public final class ExtConstructConditionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellExtConditionItem;

  private ExtConstructConditionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellExtConditionItem) {
    this.rootView = rootView;
    this.cellExtConditionItem = cellExtConditionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtConstructConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtConstructConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false only shapes the root's layout params. The
    // optional attach happens next through addView, so a true flag with a null parent would fail
    // there.
    View root = inflater.inflate(R.layout.ext_construct_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtConstructConditionItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cell_ext_condition_item;
      TYCommonCell cellExtConditionItem = rootView.findViewById(id);
      if (cellExtConditionItem == null) {
        break missingId;
      }

      return new ExtConstructConditionItemBinding((ConstraintLayout) rootView,
          cellExtConditionItem);
    }
    // This line is reached only through the break, so id still holds the ID whose lookup returned
    // null. getResourceName turns that ID into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
