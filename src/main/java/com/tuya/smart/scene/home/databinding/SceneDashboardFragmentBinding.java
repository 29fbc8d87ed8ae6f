/*
 * Binds the scene_dashboard_fragment layout, whose root is itself a RecyclerView, so getRoot
 * returns the list directly and no child views are looked up. The inflate methods build that view
 * and pass it to bind, which only checks and casts it.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class SceneDashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private SceneDashboardFragmentBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDashboardFragmentBinding bind(@NonNull View rootView) {
    // Null input is rejected here with the message rootView, since there is no child lookup that
    // could fail; a root of another type fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SceneDashboardFragmentBinding((RecyclerView) rootView);
  }
}
