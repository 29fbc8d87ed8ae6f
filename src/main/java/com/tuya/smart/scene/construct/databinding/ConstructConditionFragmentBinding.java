/*
 * Binds the construct_condition_fragment layout, a LinearLayout root with two RecyclerViews, to
 * typed fields. bind looks them up in a fixed order, rv_construct_condition then
 * rv_ext_construct_condition. It builds the holder only when both are found. inflate just creates
 * the tree and hands it to bind.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class ConstructConditionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConstructCondition;

  @NonNull
  public final RecyclerView rvExtConstructCondition;

  private ConstructConditionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvConstructCondition, @NonNull RecyclerView rvExtConstructCondition) {
    this.rootView = rootView;
    this.rvConstructCondition = rvConstructCondition;
    this.rvExtConstructCondition = rvExtConstructCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructConditionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructConditionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; adding the view to it happens in the
    // next step.
    View root = inflater.inflate(R.layout.construct_condition_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructConditionFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // This view is looked up first, so if both views are absent the exception names this one.
      id = R.id.rv_construct_condition;
      RecyclerView rvConstructCondition = rootView.findViewById(id);
      if (rvConstructCondition == null) {
        break missingId;
      }

      // id is overwritten before the second lookup, which lets the shared throw below report this
      // ID when only it is missing.
      id = R.id.rv_ext_construct_condition;
      RecyclerView rvExtConstructCondition = rootView.findViewById(id);
      if (rvExtConstructCondition == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or the cast throws.
      return new ConstructConditionFragmentBinding((LinearLayout) rootView, rvConstructCondition,
          rvExtConstructCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
