/*
 * Holds typed references to the views of the scene_fragment_invalid_list layout: a list, a
 * delete-all text and a done text, all inside a RelativeLayout root that is also exposed as
 * content. Both inflate methods end in bind, which finds each child by id and either builds the
 * holder or throws naming the first id it could not find, so every field is non-null once an
 * instance exists.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class SceneFragmentInvalidListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RecyclerView rvSceneInvalid;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvDone;

  private SceneFragmentInvalidListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull RecyclerView rvSceneInvalid,
      @NonNull TextView tvDeleteAll, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.content = content;
    this.rvSceneInvalid = rvSceneInvalid;
    this.tvDeleteAll = tvDeleteAll;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneFragmentInvalidListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneFragmentInvalidListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout params without attaching the view,
    // which is then added by hand; attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.scene_fragment_invalid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneFragmentInvalidListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as content, so no lookup is needed; a root that is not a
      // RelativeLayout fails here with a ClassCastException before any id is checked.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.rv_scene_invalid;
      RecyclerView rvSceneInvalid = rootView.findViewById(id);
      if (rvSceneInvalid == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = rootView.findViewById(id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      return new SceneFragmentInvalidListBinding((RelativeLayout) rootView, content,
          rvSceneInvalid, tvDeleteAll, tvDone);
    }
    // getResourceName turns the failing int id back into its full resource name for the message,
    // such as one ending in id/tv_done when only the done view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
