/*
 * Wraps the recommend list item layout, whose root view is a TYRecommendCardItemView, so the
 * binding holds only that root and exposes no child fields. Both inflate overloads build the view
 * and delegate to bind.
 */
package com.tuya.smart.scene.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.recommend.R;
import com.tuya.smart.uibizcomponents.recommendCard.TYRecommendCardItemView;

public final class RecommendListItemBinding implements ViewBinding {
  @NonNull
  private final TYRecommendCardItemView rootView;

  private RecommendListItemBinding(@NonNull TYRecommendCardItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TYRecommendCardItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendListItemBinding bind(@NonNull View rootView) {
    // The explicit check fails fast with a message naming the argument, because this layout has no
    // id lookups that would otherwise touch rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TYRecommendCardItemView or a subclass, or this cast throws
    // ClassCastException.
    return new RecommendListItemBinding((TYRecommendCardItemView) rootView);
  }
}
