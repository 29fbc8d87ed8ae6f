/*
 * Wraps the root FrameLayout of the automation_fragment layout as a ViewBinding. Both inflate
 * overloads lead into bind, which only checks for null and casts, because this layout exposes no
 * child views by id. getRoot then returns that same FrameLayout.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class AutomationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AutomationFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutomationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutomationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view. The addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.automation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutomationFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AutomationFragmentBinding((FrameLayout) rootView);
  }
}
