/*
 * Wraps the home_adapter_grid_menu layout: a FrameLayout root with a badge text, an edit image, an
 * inner FrameLayout and a name text. Both inflate overloads produce the tree and pass it to bind.
 * bind finds the four children by ID in a fixed order and builds the binding, or throws naming the
 * first one it cannot find.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeAdapterGridMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final AppCompatImageView vidEdit;

  @NonNull
  public final FrameLayout vidIcon;

  @NonNull
  public final TextView vidName;

  private HomeAdapterGridMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBadge,
      @NonNull AppCompatImageView vidEdit, @NonNull FrameLayout vidIcon,
      @NonNull TextView vidName) {
    this.rootView = rootView;
    this.tvBadge = tvBadge;
    this.vidEdit = vidEdit;
    this.vidIcon = vidIcon;
    this.vidName = vidName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterGridMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterGridMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. With attachToParent true the view is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.home_adapter_grid_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdapterGridMenuBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID of the view that was
      // not found.
      id = R.id.tv_badge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.vid_edit;
      AppCompatImageView vidEdit = rootView.findViewById(id);
      if (vidEdit == null) {
        break missingId;
      }

      id = R.id.vid_icon;
      FrameLayout vidIcon = rootView.findViewById(id);
      if (vidIcon == null) {
        break missingId;
      }

      id = R.id.vid_name;
      TextView vidName = rootView.findViewById(id);
      if (vidName == null) {
        break missingId;
      }

      return new HomeAdapterGridMenuBinding((FrameLayout) rootView, tvBadge, vidEdit, vidIcon,
          vidName);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, the message ends in id/vid_edit when the edit image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
