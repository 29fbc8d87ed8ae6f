/*
 * Binds the recommend list layout: a LinearLayout root with two RecyclerViews, exposed as
 * rvCollectList and rvRecommendList. Inflating always goes through bind. bind requires both lists
 * and throws an exception naming the first one it cannot find, so a returned binding never holds a
 * null list.
 */
package com.tuya.smart.scene.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.recommend.R;

public final class RecommendListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCollectList;

  @NonNull
  public final RecyclerView rvRecommendList;

  private RecommendListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCollectList, @NonNull RecyclerView rvRecommendList) {
    this.rootView = rootView;
    this.rvCollectList = rvCollectList;
    this.rvRecommendList = rvRecommendList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout params; addView below attaches it, so a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.recommend_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendListFragmentBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // rv_collect_list is checked before rv_recommend_list, so when both are missing, only
      // rv_collect_list appears in the error.
      id = R.id.rv_collect_list;
      RecyclerView rvCollectList = rootView.findViewById(id);
      if (rvCollectList == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = rootView.findViewById(id);
      if (rvRecommendList == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RecommendListFragmentBinding((LinearLayout) rootView, rvCollectList,
          rvRecommendList);
    }
    // Converts the id left by the failed lookup into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
