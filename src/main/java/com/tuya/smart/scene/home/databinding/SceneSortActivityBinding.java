/*
 * Wraps the scene_sort_activity layout: a ConstraintLayout root with a sort list, a
 * TYCommonToolbar and an empty-state text. inflate leads into bind, which resolves each child by
 * id and builds the holder only when all three are found; a missing child ends in an exception
 * that names it.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class SceneSortActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSortList;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvSceneEmpty;

  private SceneSortActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSortList, @NonNull TYCommonToolbar toolbar,
      @NonNull TextView tvSceneEmpty) {
    this.rootView = rootView;
    this.rvSortList = rvSortList;
    this.toolbar = toolbar;
    this.tvSceneEmpty = tvSceneEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneSortActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneSortActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added to parent only when attachToParent is true, so that
    // case requires a non-null parent.
    View root = inflater.inflate(R.layout.scene_sort_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneSortActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_sort_list;
      RecyclerView rvSortList = rootView.findViewById(id);
      if (rvSortList == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so the first view in the tree carrying
      // this id is the one bound as the toolbar.
      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_scene_empty;
      TextView tvSceneEmpty = rootView.findViewById(id);
      if (tvSceneEmpty == null) {
        break missingId;
      }

      return new SceneSortActivityBinding((ConstraintLayout) rootView, rvSortList, toolbar,
          tvSceneEmpty);
    }
    // id holds the last id tried, rv_sort_list, toolbar or tv_scene_empty, so the message points
    // at exactly the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
