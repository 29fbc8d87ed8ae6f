/*
 * Binds the scene_ui_activity_guide_layer layout to typed fields: a ConstraintLayout root that
 * doubles as clStatusLightView, an action ImageView, a LinearLayout named llCircleGuide and a
 * ScrollViewPager. inflate creates the tree and passes it to bind, which resolves the three
 * children in order and throws on the first one missing, so a returned holder has all five
 * references set.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.uispecs.component.ScrollViewPager;

public final class SceneUiActivityGuideLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStatusLightView;

  @NonNull
  public final ImageView ivActionButton;

  @NonNull
  public final LinearLayout llCircleGuide;

  @NonNull
  public final ScrollViewPager svpContent;

  private SceneUiActivityGuideLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStatusLightView, @NonNull ImageView ivActionButton,
      @NonNull LinearLayout llCircleGuide, @NonNull ScrollViewPager svpContent) {
    this.rootView = rootView;
    this.clStatusLightView = clStatusLightView;
    this.ivActionButton = ivActionButton;
    this.llCircleGuide = llCircleGuide;
    this.svpContent = svpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneUiActivityGuideLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneUiActivityGuideLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the view is added to parent here only on request, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.scene_ui_activity_guide_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneUiActivityGuideLayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed for clStatusLightView because it is the root itself; a root of another
      // type throws a ClassCastException here before any child is checked.
      ConstraintLayout clStatusLightView = (ConstraintLayout) rootView;

      id = R.id.iv_action_button;
      ImageView ivActionButton = rootView.findViewById(id);
      if (ivActionButton == null) {
        break missingId;
      }

      id = R.id.ll_circle_guide;
      LinearLayout llCircleGuide = rootView.findViewById(id);
      if (llCircleGuide == null) {
        break missingId;
      }

      // The pager is looked up last, so if both the pager and the action button are missing, the
      // message names iv_action_button.
      id = R.id.svp_content;
      ScrollViewPager svpContent = rootView.findViewById(id);
      if (svpContent == null) {
        break missingId;
      }

      return new SceneUiActivityGuideLayerBinding((ConstraintLayout) rootView, clStatusLightView,
          ivActionButton, llCircleGuide, svpContent);
    }
    // getResourceName maps the int id held at the break back to its resource name, so the
    // exception text identifies the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
