/*
 * Binds the scene_exception_detail_activity layout, a LinearLayout root holding a RecyclerView and
 * a toolbar, and exposes the two children as final fields. The inflate overloads build the view
 * tree and pass it to bind. bind finds each child by ID before it constructs the instance, so a
 * binding exists only when every required view was found.
 */
package com.tuya.smart.scene.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.record.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class SceneExceptionDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TYCommonToolbar toolbar;

  private SceneExceptionDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMessage, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneExceptionDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneExceptionDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The single addView below does
    // that, so the root is never added twice.
    View root = inflater.inflate(R.layout.scene_exception_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneExceptionDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Breaking out of this labeled block jumps straight to the error path, and id still holds the
    // ID being searched. If rv_message is found but toolbar is not, id equals R.id.toolbar at the
    // throw. Reaching the return means both views exist.
    missingId: {
      id = R.id.rv_message;
      RecyclerView rvMessage = rootView.findViewById(id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new SceneExceptionDetailActivityBinding((LinearLayout) rootView, rvMessage, toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
