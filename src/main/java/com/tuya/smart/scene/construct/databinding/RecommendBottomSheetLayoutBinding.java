/*
 * Binds the recommend_bottom_sheet_layout layout. It exposes the ConstraintLayout root under a
 * second name, plus a drag icon, a RecyclerView list and a drag hint text. The inflate overloads
 * inflate the layout and hand the root to bind. bind checks the three child views one by one and
 * builds the binding only when all of them are present. Otherwise it throws, naming the first ID
 * that was not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class RecommendBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommendTemplate;

  @NonNull
  public final ImageView ivDragIcon;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final TextView tvDragHint;

  private RecommendBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendTemplate, @NonNull ImageView ivDragIcon,
      @NonNull RecyclerView rvRecommendList, @NonNull TextView tvDragHint) {
    this.rootView = rootView;
    this.clRecommendTemplate = clRecommendTemplate;
    this.ivDragIcon = ivDragIcon;
    this.rvRecommendList = rvRecommendList;
    this.tvDragHint = tvDragHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater only derives layout params from the parent. The
    // explicit addView is what actually attaches the root, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // clRecommendTemplate is the root itself, cast rather than looked up. So it and getRoot
      // return the same object and it needs no null check. A root that is not a ConstraintLayout
      // fails here with a ClassCastException before any lookup runs.
      ConstraintLayout clRecommendTemplate = (ConstraintLayout) rootView;

      // The lookups run in field order. For example, if both iv_drag_icon and tv_drag_hint are
      // absent, the first break sets the message to iv_drag_icon's name, and tv_drag_hint is never
      // checked.
      id = R.id.iv_drag_icon;
      ImageView ivDragIcon = rootView.findViewById(id);
      if (ivDragIcon == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = rootView.findViewById(id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.tv_drag_hint;
      TextView tvDragHint = rootView.findViewById(id);
      if (tvDragHint == null) {
        break missingId;
      }

      return new RecommendBottomSheetLayoutBinding((ConstraintLayout) rootView,
          clRecommendTemplate, ivDragIcon, rvRecommendList, tvDragHint);
    }
    // Each break leaves id at the ID whose lookup just returned null, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
