/*
 * Holds the single TYCommonCell of the scene_sort_item layout alongside its ConstraintLayout root.
 * inflate creates the tree and bind checks that the cell is present, throwing with its resource
 * name if it is not.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class SceneSortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellSortScene;

  private SceneSortItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellSortScene) {
    this.rootView = rootView;
    this.cellSortScene = cellSortScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the view is added by hand, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.scene_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneSortItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, cell_sort_scene is the only id that can reach the exception.
      id = R.id.cell_sort_scene;
      TYCommonCell cellSortScene = rootView.findViewById(id);
      if (cellSortScene == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after the cell is found, so a wrongly typed root
      // throws a ClassCastException here.
      return new SceneSortItemBinding((ConstraintLayout) rootView, cellSortScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
