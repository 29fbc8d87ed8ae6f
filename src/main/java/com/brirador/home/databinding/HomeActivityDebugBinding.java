/*
 * Binds the home_activity_debug layout, whose LinearLayout root must hold one FrameLayout with id
 * home_fragment. inflate builds the layout and passes the root to bind, which either returns the
 * binding or throws NullPointerException naming the missing id.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.home_fragment anywhere below the root, not only as a direct child.
   */
  @NonNull
  public final FrameLayout homeFragment;

  private HomeActivityDebugBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout homeFragment) {
    this.rootView = rootView;
    this.homeFragment = homeFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDebugBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.home_fragment;
      FrameLayout homeFragment = rootView.findViewById(id);
      if (homeFragment == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a root of another type throws
      // ClassCastException here.
      return new HomeActivityDebugBinding((LinearLayout) rootView, homeFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
