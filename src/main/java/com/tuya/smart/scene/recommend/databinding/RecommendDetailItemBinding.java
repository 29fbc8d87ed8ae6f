/*
 * Binds the recommend detail item layout, a ConstraintLayout root that holds one TYCommonCell,
 * exposed as cellRecommendItem. Both inflate overloads inflate the layout and delegate to bind.
 * bind returns a binding only when the cell is found and otherwise throws an exception carrying
 * the cell's resource name.
 */
package com.tuya.smart.scene.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.recommend.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class RecommendDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellRecommendItem;

  private RecommendDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellRecommendItem) {
    this.rootView = rootView;
    this.cellRecommendItem = cellRecommendItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below rather than by the inflater; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and drops to the error path with id still set. With a single
    // lookup, id can only be R.id.cell_recommend_item when that path runs.
    missingId: {
      id = R.id.cell_recommend_item;
      TYCommonCell cellRecommendItem = rootView.findViewById(id);
      if (cellRecommendItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new RecommendDetailItemBinding((ConstraintLayout) rootView, cellRecommendItem);
    }
    // getResourceName maps the int id back to its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
