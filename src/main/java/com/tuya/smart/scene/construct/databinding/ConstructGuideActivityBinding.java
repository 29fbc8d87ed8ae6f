/*
 * Binds the construct_guide_activity layout, a CoordinatorLayout root where two of its three
 * looked-up views are wrapped in their own binding objects. bind finds layout_guide and wraps it
 * with ConstructGuideLayoutBinding.bind. It then does the same for layout_template with
 * RecommendBottomSheetLayoutBinding.bind, and finally finds the plain view_grey_layer. A failure
 * inside either nested bind propagates out of this method, so the exception may name an ID from
 * inside those views rather than one of these three.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class ConstructGuideActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Child binding built from the layout_guide view; its fields reach into that view's subtree.
   */
  @NonNull
  public final ConstructGuideLayoutBinding layoutGuide;

  @NonNull
  public final RecommendBottomSheetLayoutBinding layoutTemplate;

  /**
   * Held as a plain View, since bind only checks that it is present.
   */
  @NonNull
  public final View viewGreyLayer;

  private ConstructGuideActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstructGuideLayoutBinding layoutGuide,
      @NonNull RecommendBottomSheetLayoutBinding layoutTemplate, @NonNull View viewGreyLayer) {
    this.rootView = rootView;
    this.layoutGuide = layoutGuide;
    this.layoutTemplate = layoutTemplate;
    this.viewGreyLayer = viewGreyLayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.construct_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructGuideActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.layout_guide;
      View layoutGuide = rootView.findViewById(id);
      if (layoutGuide == null) {
        break missingId;
      }
      // This runs before layout_template is looked up, so a broken guide layout throws from the
      // nested bind before this method checks the template.
      ConstructGuideLayoutBinding binding_layoutGuide = ConstructGuideLayoutBinding.bind(layoutGuide);

      id = R.id.layout_template;
      View layoutTemplate = rootView.findViewById(id);
      if (layoutTemplate == null) {
        break missingId;
      }
      RecommendBottomSheetLayoutBinding binding_layoutTemplate = RecommendBottomSheetLayoutBinding.bind(layoutTemplate);

      id = R.id.view_grey_layer;
      View viewGreyLayer = rootView.findViewById(id);
      if (viewGreyLayer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ConstructGuideActivityBinding((CoordinatorLayout) rootView, binding_layoutGuide,
          binding_layoutTemplate, viewGreyLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
