/*
 * Gives typed access to the construct_guide_layout views: a ConstraintLayout root holding a
 * Guideline, two ImageViews, a TYCommonToolbar, three TextViews and a ViewPager2. Besides its own
 * inflate path, ConstructGuideActivityBinding calls bind on the view it finds under layout_guide.
 * That view must therefore itself be a ConstraintLayout containing all eight IDs. bind walks the
 * IDs in a fixed order and stops at the first missing one.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class ConstructGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view, but it is still required here, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivProgressIconLeft;

  @NonNull
  public final ImageView ivProgressIconRight;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvConditionDesc;

  @NonNull
  public final TextView tvSetAction;

  @NonNull
  public final TextView tvSetCondition;

  @NonNull
  public final ViewPager2 vpConstructGuide;

  /**
   * Private; only bind creates instances, after checking that all eight views exist.
   */
  private ConstructGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivProgressIconLeft,
      @NonNull ImageView ivProgressIconRight, @NonNull TYCommonToolbar toolbar,
      @NonNull TextView tvConditionDesc, @NonNull TextView tvSetAction,
      @NonNull TextView tvSetCondition, @NonNull ViewPager2 vpConstructGuide) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivProgressIconLeft = ivProgressIconLeft;
    this.ivProgressIconRight = ivProgressIconRight;
    this.toolbar = toolbar;
    this.tvConditionDesc = tvConditionDesc;
    this.tvSetAction = tvSetAction;
    this.tvSetCondition = tvSetCondition;
    this.vpConstructGuide = vpConstructGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns this layout's root rather than the parent,
    // which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.construct_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructGuideLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checked first, so a layout missing both the guideline and the toolbar reports guideline.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon_left;
      ImageView ivProgressIconLeft = rootView.findViewById(id);
      if (ivProgressIconLeft == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon_right;
      ImageView ivProgressIconRight = rootView.findViewById(id);
      if (ivProgressIconRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_condition_desc;
      TextView tvConditionDesc = rootView.findViewById(id);
      if (tvConditionDesc == null) {
        break missingId;
      }

      id = R.id.tv_set_action;
      TextView tvSetAction = rootView.findViewById(id);
      if (tvSetAction == null) {
        break missingId;
      }

      id = R.id.tv_set_condition;
      TextView tvSetCondition = rootView.findViewById(id);
      if (tvSetCondition == null) {
        break missingId;
      }

      // Last of the eight lookups; passing it means the constructor call below receives only
      // non-null views.
      id = R.id.vp_construct_guide;
      ViewPager2 vpConstructGuide = rootView.findViewById(id);
      if (vpConstructGuide == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, including when the root is the layout_guide
      // view passed from ConstructGuideActivityBinding.
      return new ConstructGuideLayoutBinding((ConstraintLayout) rootView, guideline,
          ivProgressIconLeft, ivProgressIconRight, toolbar, tvConditionDesc, tvSetAction,
          tvSetCondition, vpConstructGuide);
    }
    // When this is called from ConstructGuideActivityBinding, the exception also leaves that
    // class's bind. Callers of the activity binding can therefore see IDs such as
    // <package>:id/vp_construct_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
