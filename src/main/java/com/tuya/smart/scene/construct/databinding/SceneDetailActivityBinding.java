/*
 * Binds the scene_detail_activity layout. Eleven child views become final fields: a toolbar, a
 * save button, two FragmentContainerViews, a Flow helper, a more-settings image, a
 * NestedScrollView and four TextViews, all under a ConstraintLayout root. Both inflate overloads
 * inflate the layout and end in bind. bind checks the eleven IDs in field order and constructs the
 * binding only if all of them resolve. Otherwise it throws a NullPointerException that names the
 * first ID it could not find.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.button.TYCommonButton;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class SceneDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonButton btnSave;

  @NonNull
  public final FragmentContainerView fcvDetailAction;

  @NonNull
  public final FragmentContainerView  fcvDetailCondition;

  @NonNull
  public final Flow flowTip;

  @NonNull
  public final ImageView ivMoreSetting;

  @NonNull
  public final NestedScrollView nsvSceneDetail;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvLocalTip;

  @NonNull
  public final TextView tvSceneName;

  /**
   * This field is typed as a TextView. The view under view_effective_tip_space must therefore be a
   * TextView or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView viewEffectiveTipSpace;

  private SceneDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonButton btnSave, @NonNull FragmentContainerView fcvDetailAction, @NonNull FragmentContainerView fcvDetailCondition,
      @NonNull Flow flowTip, @NonNull ImageView ivMoreSetting,
      @NonNull NestedScrollView nsvSceneDetail, @NonNull TYCommonToolbar toolbar,
      @NonNull TextView tvEffectiveTime, @NonNull TextView tvLocalTip, @NonNull TextView tvSceneName,
      @NonNull TextView viewEffectiveTipSpace) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.fcvDetailAction = fcvDetailAction;
    this.fcvDetailCondition = fcvDetailCondition;
    this.flowTip = flowTip;
    this.ivMoreSetting = ivMoreSetting;
    this.nsvSceneDetail = nsvSceneDetail;
    this.toolbar = toolbar;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvLocalTip = tvLocalTip;
    this.tvSceneName = tvSceneName;
    this.viewEffectiveTipSpace = viewEffectiveTipSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only shapes the root's layout params. The optional
    // addView below performs the real attach, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.scene_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // btn_save is looked up first and view_effective_tip_space last. For example, a layout
      // missing both fcv_detail_action and tv_local_tip reports fcv_detail_action, because the
      // break skips every later check.
      id = R.id.btn_save;
      TYCommonButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fcv_detail_action;
      FragmentContainerView fcvDetailAction = rootView.findViewById(id);
      if (fcvDetailAction == null) {
        break missingId;
      }

      // Both container views need their own ID. If fcv_detail_condition is absent, the failure is
      // reported here even though fcv_detail_action was just found.
      id = R.id.fcv_detail_condition;
      FragmentContainerView fcvDetailCondition = rootView.findViewById(id);
      if (fcvDetailCondition == null) {
        break missingId;
      }

      // A Flow is a View subclass, so findViewById finds it by ID like any other child. It needs a
      // null check just like the others.
      id = R.id.flow_tip;
      Flow flowTip = rootView.findViewById(id);
      if (flowTip == null) {
        break missingId;
      }

      id = R.id.iv_more_setting;
      ImageView ivMoreSetting = rootView.findViewById(id);
      if (ivMoreSetting == null) {
        break missingId;
      }

      id = R.id.nsv_scene_detail;
      NestedScrollView nsvSceneDetail = rootView.findViewById(id);
      if (nsvSceneDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_effective_time;
      TextView tvEffectiveTime = rootView.findViewById(id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tv_local_tip;
      TextView tvLocalTip = rootView.findViewById(id);
      if (tvLocalTip == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.view_effective_tip_space;
      TextView viewEffectiveTipSpace = rootView.findViewById(id);
      if (viewEffectiveTipSpace == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups returned non-null. The remaining
      // failure is the cast, which needs a ConstraintLayout root.
      return new SceneDetailActivityBinding((ConstraintLayout) rootView, btnSave, fcvDetailAction,
          fcvDetailCondition, flowTip, ivMoreSetting, nsvSceneDetail, toolbar, tvEffectiveTime,
          tvLocalTip, tvSceneName, viewEffectiveTipSpace);
    }
    // id is left at the ID of the failed lookup. getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
