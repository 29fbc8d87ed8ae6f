/*
 * Binds the recommend list title item layout, which consists of a single TextView with no
 * children. Because of that, bind performs only a null check and hands the same TextView in as
 * both the root and tvSceneTitle.
 */
package com.tuya.smart.scene.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.recommend.R;

public final class RecommendListTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as getRoot(); there is no separate child view behind this field.
   */
  @NonNull
  public final TextView tvSceneTitle;

  private RecommendListTitleItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvSceneTitle) {
    this.rootView = rootView;
    this.tvSceneTitle = tvSceneTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendListTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendListTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_list_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendListTitleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The field comes from casting the root instead of calling findViewById, so no id is required
    // on the TextView, but a root of another type throws ClassCastException.
    TextView tvSceneTitle = (TextView) rootView;

    return new RecommendListTitleItemBinding((TextView) rootView, tvSceneTitle);
  }
}
