/*
 * Wraps the dashboard recommend item layout, whose root view is itself a TYSceneRecommendTabView,
 * so the binding holds only that root and exposes no child views. Both inflate overloads build the
 * view tree and end in bind, and callers holding an already inflated view can call bind directly.
 */
package com.tuya.smart.scene.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.recommend.R;
import com.tuya.smart.uicomponents.scenerecommendtab.TYSceneRecommendTabView;

public final class DashboardRecommendItemBinding implements ViewBinding {
  @NonNull
  private final TYSceneRecommendTabView rootView;

  private DashboardRecommendItemBinding(@NonNull TYSceneRecommendTabView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TYSceneRecommendTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while attaching
    // happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRecommendItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is any other view type.
    return new DashboardRecommendItemBinding((TYSceneRecommendTabView) rootView);
  }
}
