/*
 * Binds the scene_detail_action_fragment layout to typed fields. These are an IconView add button,
 * a SwipeMenuRecyclerView list, two TextViews and a plain View divider, all under a
 * ConstraintLayout root. The inflate overloads inflate the layout and then delegate to bind. bind
 * checks five IDs in a fixed order and either returns a complete binding or throws. No partly
 * filled instance can exist, because the constructor is private and is called only after every
 * check has passed.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.uispecs.component.IconView;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;

public final class SceneDetailActionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconView ivActionAdd;

  @NonNull
  public final SwipeMenuRecyclerView rvSceneDetailAction;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvEmptyAction;

  @NonNull
  public final View viewDivider;

  private SceneDetailActionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconView ivActionAdd, @NonNull SwipeMenuRecyclerView rvSceneDetailAction,
      @NonNull TextView tvActionTitle, @NonNull TextView tvEmptyAction,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivActionAdd = ivActionAdd;
    this.rvSceneDetailAction = rvSceneDetailAction;
    this.tvActionTitle = tvActionTitle;
    this.tvEmptyAction = tvEmptyAction;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDetailActionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDetailActionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params, since attach is false. addView then
    // attaches the root when asked, and that step needs the parent to be non-null.
    View root = inflater.inflate(R.layout.scene_detail_action_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDetailActionFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in field order: iv_action_add, rv_scene_detail_action, tv_action_title,
      // tv_empty_action, view_divider. If several views are missing, only the earliest in that
      // list is reported.
      id = R.id.iv_action_add;
      IconView ivActionAdd = rootView.findViewById(id);
      if (ivActionAdd == null) {
        break missingId;
      }

      id = R.id.rv_scene_detail_action;
      SwipeMenuRecyclerView rvSceneDetailAction = rootView.findViewById(id);
      if (rvSceneDetailAction == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = rootView.findViewById(id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_action;
      TextView tvEmptyAction = rootView.findViewById(id);
      if (tvEmptyAction == null) {
        break missingId;
      }

      // viewDivider is typed as a plain View, so a view of any class with this ID passes. Only its
      // presence is checked.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast is the last point that can fail. It throws a ClassCastException, not the
      // NullPointerException below, when the root is not a ConstraintLayout.
      return new SceneDetailActionFragmentBinding((ConstraintLayout) rootView, ivActionAdd,
          rvSceneDetailAction, tvActionTitle, tvEmptyAction, viewDivider);
    }
    // Only a break reaches this line, and each break leaves id at the value it failed on. So the
    // message names the view that was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
