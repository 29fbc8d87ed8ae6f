/*
 * Wraps the home_fragment_home_new layout. It is rooted in a CoordinatorLayout and holds a
 * SwipeRefreshLayout, a NestedScrollView, a content LinearLayout, a header row, a FrameLayout, and
 * several header images and a text. inflate builds the tree, and bind resolves nine views by ID in
 * the order they are listed there, returning a binding with each view as a public field. The first
 * ID that cannot be found is turned into its resource name and thrown in a NullPointerException,
 * so later IDs are not checked.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeFragmentHomeNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout freshLayout;

  @NonNull
  public final ImageView ivHomeCall;

  /**
   * Typed AppCompatTextView and bound to R.id.ivHomeHouse, not to the iv_home_house ID that
   * HomeFragmentHomeBinding uses as an ImageView.
   */
  @NonNull
  public final AppCompatTextView ivHomeHouse;

  @NonNull
  public final ImageView ivHomeMessage;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final FrameLayout rlLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private HomeFragmentHomeNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout freshLayout, @NonNull ImageView ivHomeCall,
      @NonNull AppCompatTextView ivHomeHouse, @NonNull ImageView ivHomeMessage,
      @NonNull ImageView ivTop, @NonNull LinearLayout llContent, @NonNull LinearLayout llHeader,
      @NonNull FrameLayout rlLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.freshLayout = freshLayout;
    this.ivHomeCall = ivHomeCall;
    this.ivHomeHouse = ivHomeHouse;
    this.ivHomeMessage = ivHomeMessage;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.rlLayout = rlLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout parameters. A true attachToParent leads to addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeNewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so a break leaves the ID of the missing view for
      // the error message.
      id = R.id.freshLayout;
      SwipeRefreshLayout freshLayout = rootView.findViewById(id);
      if (freshLayout == null) {
        break missingId;
      }

      id = R.id.iv_home_call;
      ImageView ivHomeCall = rootView.findViewById(id);
      if (ivHomeCall == null) {
        break missingId;
      }

      // The result is assigned to an AppCompatTextView, so the view with this ID must be one or a
      // ClassCastException is thrown.
      id = R.id.ivHomeHouse;
      AppCompatTextView ivHomeHouse = rootView.findViewById(id);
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

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      FrameLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // All nine views were found. The root must be a CoordinatorLayout or this cast throws
      // ClassCastException.
      return new HomeFragmentHomeNewBinding((CoordinatorLayout) rootView, freshLayout, ivHomeCall,
          ivHomeHouse, ivHomeMessage, ivTop, llContent, llHeader, rlLayout, scrollView);
    }
    // If only scrollView is absent, eight lookups pass, id ends as R.id.scrollView, and the
    // message ends in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
