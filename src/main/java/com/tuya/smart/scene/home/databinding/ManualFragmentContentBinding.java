/*
 * Binds the manual_fragment_content layout, a NestedScrollView root holding two
 * FragmentContainerView slots, fcv_normal_manual_fragment and fcv_recommend_manual_fragment. The
 * inflate methods build the view tree and hand it to bind, which looks both containers up in that
 * order and stops at the first one missing. The nestedScrollView field is the root itself, so it
 * and getRoot return the same object.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class ManualFragmentContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView fcvNormalManualFragment;

  @NonNull
  public final FragmentContainerView fcvRecommendManualFragment;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private ManualFragmentContentBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView fcvNormalManualFragment,
      @NonNull FragmentContainerView fcvRecommendManualFragment,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.fcvNormalManualFragment = fcvNormalManualFragment;
    this.fcvRecommendManualFragment = fcvRecommendManualFragment;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent, if given, only supplies layout parameters, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.manual_fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualFragmentContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fcv_normal_manual_fragment;
      FragmentContainerView fcvNormalManualFragment = rootView.findViewById(id);
      if (fcvNormalManualFragment == null) {
        break missingId;
      }

      // Reached only once the normal container was found; if this lookup fails, id now holds
      // fcv_recommend_manual_fragment, so the error names it rather than the first container.
      id = R.id.fcv_recommend_manual_fragment;
      FragmentContainerView fcvRecommendManualFragment = rootView.findViewById(id);
      if (fcvRecommendManualFragment == null) {
        break missingId;
      }

      // No lookup is needed for the root, so this view can never trigger the missing-view error; a
      // root of another type fails the cast instead.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new ManualFragmentContentBinding((NestedScrollView) rootView,
          fcvNormalManualFragment, fcvRecommendManualFragment, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
