/*
 * Binds the scene_detail_condition_fragment layout to typed fields. These are an IconView add
 * button, a SwipeMenuRecyclerView list, three TextViews and a plain View divider, under a
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind. bind
 * checks six IDs in a fixed order and throws on the first one that is missing. The layout uses the
 * same tv_action_title and view_divider IDs as the action fragment binding. Because findViewById
 * searches only the given root's subtree, each binding must be handed its own root.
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

public final class SceneDetailConditionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconView ivConditionAdd;

  @NonNull
  public final SwipeMenuRecyclerView rvSceneDetailCondition;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvConditionTip;

  @NonNull
  public final TextView tvEmptyCondition;

  @NonNull
  public final View viewDivider;

  private SceneDetailConditionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconView ivConditionAdd,
      @NonNull SwipeMenuRecyclerView rvSceneDetailCondition, @NonNull TextView tvActionTitle,
      @NonNull TextView tvConditionTip, @NonNull TextView tvEmptyCondition,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivConditionAdd = ivConditionAdd;
    this.rvSceneDetailCondition = rvSceneDetailCondition;
    this.tvActionTitle = tvActionTitle;
    this.tvConditionTip = tvConditionTip;
    this.tvEmptyCondition = tvEmptyCondition;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDetailConditionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDetailConditionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, so a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.scene_detail_condition_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDetailConditionFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order is iv_condition_add, rv_scene_detail_condition, tv_action_title,
      // tv_condition_tip, tv_empty_condition, view_divider. The earliest missing ID in that order
      // is the one that gets reported.
      id = R.id.iv_condition_add;
      IconView ivConditionAdd = rootView.findViewById(id);
      if (ivConditionAdd == null) {
        break missingId;
      }

      id = R.id.rv_scene_detail_condition;
      SwipeMenuRecyclerView rvSceneDetailCondition = rootView.findViewById(id);
      if (rvSceneDetailCondition == null) {
        break missingId;
      }

      // This ID matches the action fragment's title field. Inside this root it resolves to this
      // layout's own title, because the search never leaves the given view tree.
      id = R.id.tv_action_title;
      TextView tvActionTitle = rootView.findViewById(id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_condition_tip;
      TextView tvConditionTip = rootView.findViewById(id);
      if (tvConditionTip == null) {
        break missingId;
      }

      id = R.id.tv_empty_condition;
      TextView tvEmptyCondition = rootView.findViewById(id);
      if (tvEmptyCondition == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so only its presence under this ID is checked, not
      // its class.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so only the ConstraintLayout cast on the root can
      // still fail.
      return new SceneDetailConditionFragmentBinding((ConstraintLayout) rootView, ivConditionAdd,
          rvSceneDetailCondition, tvActionTitle, tvConditionTip, tvEmptyCondition, viewDivider);
    }
    // id still holds the ID of the lookup that returned null. The message shows its resource name
    // instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
