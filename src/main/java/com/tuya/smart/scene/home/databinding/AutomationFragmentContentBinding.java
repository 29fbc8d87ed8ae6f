/*
 * Binds the automation_fragment_content layout, whose root NestedScrollView holds three
 * FragmentContainerView slots. The inflate overloads produce a root view and pass it to bind,
 * which looks up each slot by id in a fixed order. It fails fast with the resource name of the
 * first slot that is absent. The root is stored twice, as rootView and as nestedScrollView, so
 * both fields refer to one object.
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

public final class AutomationFragmentContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView fcvNormalAutomationFragment;

  @NonNull
  public final FragmentContainerView fcvRecommendAutomationFragment;

  @NonNull
  public final FragmentContainerView fcvRecommendDashboardFragment;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private AutomationFragmentContentBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView fcvNormalAutomationFragment,
      @NonNull FragmentContainerView fcvRecommendAutomationFragment,
      @NonNull FragmentContainerView fcvRecommendDashboardFragment,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.fcvNormalAutomationFragment = fcvNormalAutomationFragment;
    this.fcvRecommendAutomationFragment = fcvRecommendAutomationFragment;
    this.fcvRecommendDashboardFragment = fcvRecommendDashboardFragment;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutomationFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutomationFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here. parent only shapes the layout params, and
    // addView attaches the view when attachToParent is set.
    View root = inflater.inflate(R.layout.automation_fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutomationFragmentContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so after a break the variable still holds the id
    // that failed. For example, if only the dashboard slot is absent, id ends as
    // R.id.fcv_recommend_dashboard_fragment and that name is reported.
    missingId: {
      id = R.id.fcv_normal_automation_fragment;
      FragmentContainerView fcvNormalAutomationFragment = rootView.findViewById(id);
      if (fcvNormalAutomationFragment == null) {
        break missingId;
      }

      id = R.id.fcv_recommend_automation_fragment;
      FragmentContainerView fcvRecommendAutomationFragment = rootView.findViewById(id);
      if (fcvRecommendAutomationFragment == null) {
        break missingId;
      }

      id = R.id.fcv_recommend_dashboard_fragment;
      FragmentContainerView fcvRecommendDashboardFragment = rootView.findViewById(id);
      if (fcvRecommendDashboardFragment == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the scroll view, so this cast and the
      // one passed as rootView give the same instance. A root of another type throws
      // ClassCastException.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new AutomationFragmentContentBinding((NestedScrollView) rootView,
          fcvNormalAutomationFragment, fcvRecommendAutomationFragment,
          fcvRecommendDashboardFragment, nestedScrollView);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
