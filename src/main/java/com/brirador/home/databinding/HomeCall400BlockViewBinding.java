/*
 * Wraps the home_call_400_block_view layout: a LinearLayout root containing the LinearLayout
 * lyltCall and the AppCompatTextView tvCall. inflate creates the tree, and bind resolves lylt_call
 * and then tv_call. It returns a binding, or throws with the ID of the first view not found.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeCall400BlockViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyltCall;

  @NonNull
  public final AppCompatTextView tvCall;

  private HomeCall400BlockViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyltCall, @NonNull AppCompatTextView tvCall) {
    this.rootView = rootView;
    this.lyltCall = lyltCall;
    this.tvCall = tvCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCall400BlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCall400BlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. Attaching happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_call_400_block_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCall400BlockViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // Lookups run in order, so if lylt_call is absent the check for tv_call never runs.
      id = R.id.lylt_call;
      LinearLayout lyltCall = rootView.findViewById(id);
      if (lyltCall == null) {
        break missingId;
      }

      id = R.id.tv_call;
      AppCompatTextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws if the layout root is another type.
      return new HomeCall400BlockViewBinding((LinearLayout) rootView, lyltCall, tvCall);
    }
    // The message names the missing ID in its resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
