/*
 * Binds the user_activity_debug layout, whose LinearLayout root holds a single FrameLayout under
 * home_fragment, exposed as homeFragment. The inflate overloads inflate the layout unattached, add
 * it to the parent only when asked, and pass the root to bind. bind checks that one id before
 * building the instance.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.user.R;

public final class UserActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout homeFragment;

  private UserActivityDebugBinding(@NonNull LinearLayout rootView,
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
  public static UserActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so root is the layout itself. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityDebugBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.home_fragment;
      FrameLayout homeFragment = rootView.findViewById(id);
      if (homeFragment == null) {
        break missingId;
      }

      return new UserActivityDebugBinding((LinearLayout) rootView, homeFragment);
    }
    // Reached only when home_fragment is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
