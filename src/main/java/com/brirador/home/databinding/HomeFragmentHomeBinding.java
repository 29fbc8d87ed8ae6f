/*
 * Wraps the home_fragment_home layout: a LinearLayout root with a header row, three header images,
 * a top image, a SmartRefreshLayout and a WrapRecyclerView for content. Both inflate overloads
 * pass the tree to bind, which looks up the seven children by ID in a fixed order. It stops at the
 * first one not found and throws with its resource name. Otherwise it returns a binding whose
 * public fields give direct access to each view.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.widget.WrapRecyclerView;
import com.brirador.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeCall;

  @NonNull
  public final ImageView ivHomeHouse;

  @NonNull
  public final ImageView ivHomeMessage;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WrapRecyclerView rvContentView;

  private HomeFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeCall,
      @NonNull ImageView ivHomeHouse, @NonNull ImageView ivHomeMessage, @NonNull ImageView ivTop,
      @NonNull LinearLayout llHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WrapRecyclerView rvContentView) {
    this.rootView = rootView;
    this.ivHomeCall = ivHomeCall;
    this.ivHomeHouse = ivHomeHouse;
    this.ivHomeMessage = ivHomeMessage;
    this.ivTop = ivTop;
    this.llHeader = llHeader;
    this.refreshLayout = refreshLayout;
    this.rvContentView = rvContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent only sets layout parameters.
    // When attachToParent is true the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // id is updated before each lookup, and the value it holds when the block is left is the one
      // reported in the exception.
      id = R.id.iv_home_call;
      ImageView ivHomeCall = rootView.findViewById(id);
      if (ivHomeCall == null) {
        break missingId;
      }

      id = R.id.iv_home_house;
      ImageView ivHomeHouse = rootView.findViewById(id);
      if (ivHomeHouse == null) {
        break missingId;
      }

      id = R.id.iv_home_message;
      ImageView ivHomeMessage = rootView.findViewById(id);
      if (ivHomeMessage == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      // findViewById's generic result is cast to SmartRefreshLayout by this assignment. If the
      // view with this ID has another type, it throws ClassCastException.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content_view;
      WrapRecyclerView rvContentView = rootView.findViewById(id);
      if (rvContentView == null) {
        break missingId;
      }

      // Reached only when all seven views are found. The root must be a LinearLayout for this
      // cast.
      return new HomeFragmentHomeBinding((LinearLayout) rootView, ivHomeCall, ivHomeHouse,
          ivHomeMessage, ivTop, llHeader, refreshLayout, rvContentView);
    }
    // For example, if iv_top is missing, the first three lookups pass, id is R.id.iv_top, and the
    // message ends in id/iv_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
