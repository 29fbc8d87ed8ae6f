/*
 * Binds the scene_detail_item layout, a ConstraintLayout root with one required TYCommonCell. Both
 * inflate overloads inflate the layout and return bind's result. bind either returns a binding
 * that holds both views or throws, naming the missing cell's resource.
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

public final class SceneDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellSceneDetail;

  private SceneDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellSceneDetail) {
    this.rootView = rootView;
    this.cellSceneDetail = cellSceneDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the root gets matching layout params.
    // addView then attaches the root only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.scene_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cell_scene_detail;
      TYCommonCell cellSceneDetail = rootView.findViewById(id);
      if (cellSceneDetail == null) {
        break missingId;
      }

      // The cell was found, so the only thing that can still fail is the cast. A root that is not
      // a ConstraintLayout throws a ClassCastException here.
      return new SceneDetailItemBinding((ConstraintLayout) rootView, cellSceneDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
