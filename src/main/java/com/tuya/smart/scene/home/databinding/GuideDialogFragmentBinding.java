/*
 * Binds the guide_dialog_fragment layout: a ConstraintLayout root with an ImageView, a
 * LinearLayout and a ViewPager2. bind looks up the three children by id in that order and throws a
 * NullPointerException naming the first one absent. clStatusLightView is not searched for, since
 * it is the root itself cast to ConstraintLayout, so it and getRoot() refer to one view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tuya.smart.scene.home.R;

public final class GuideDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same view as rootView, so layout or visibility changes made through it affect the
   * whole layout.
   */
  @NonNull
  public final ConstraintLayout clStatusLightView;

  @NonNull
  public final ImageView ivActionButton;

  @NonNull
  public final LinearLayout llCircleGuide;

  @NonNull
  public final ViewPager2 vpContent;

  private GuideDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStatusLightView, @NonNull ImageView ivActionButton,
      @NonNull LinearLayout llCircleGuide, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.clStatusLightView = clStatusLightView;
    this.ivActionButton = ivActionButton;
    this.llCircleGuide = llCircleGuide;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent. The root is attached below only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.guide_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any id is set. If the root is not a ConstraintLayout, this throws
      // ClassCastException instead of the missing-view exception.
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

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new GuideDialogFragmentBinding((ConstraintLayout) rootView, clStatusLightView,
          ivActionButton, llCircleGuide, vpContent);
    }
    // Reached only after a break. For example, id equals R.id.vp_content when the ImageView and
    // LinearLayout were found but the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
