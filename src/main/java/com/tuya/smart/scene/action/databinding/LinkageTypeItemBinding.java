/*
 * Wraps the linkage_type_item layout, a ConstraintLayout root with one required TYCommonCell.
 * inflate creates the tree, and bind finds the cell by id, returning the binding or throwing a
 * NullPointerException that names the missing id.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class LinkageTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellLinkageType;

  private LinkageTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellLinkageType) {
    this.rootView = rootView;
    this.cellLinkageType = cellLinkageType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so that inflate returns the root itself; the root is then added to parent
    // by hand when asked.
    View root = inflater.inflate(R.layout.linkage_type_item, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageTypeItemBinding bind(@NonNull View rootView) {
    // There is only one lookup, so whenever the break is taken id is the cell's id, and the
    // message can only name cell_linkage_type.
    int id;
    missingId: {
      id = R.id.cell_linkage_type;
      TYCommonCell cellLinkageType = rootView.findViewById(id);
      if (cellLinkageType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new LinkageTypeItemBinding((ConstraintLayout) rootView, cellLinkageType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
