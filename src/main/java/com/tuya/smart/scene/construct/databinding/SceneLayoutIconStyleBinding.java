/*
 * Binds the scene_layout_icon_style layout, a FrameLayout root holding an ImageView and a Fresco
 * SimpleDraweeView; inflate builds the tree and bind checks both children in order before building
 * the binding.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.scene.construct.R;

public final class SceneLayoutIconStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStyleColorBg;

  @NonNull
  public final SimpleDraweeView ivStyleIcon;

  private SceneLayoutIconStyleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStyleColorBg, @NonNull SimpleDraweeView ivStyleIcon) {
    this.rootView = rootView;
    this.ivStyleColorBg = ivStyleColorBg;
    this.ivStyleIcon = ivStyleIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneLayoutIconStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLayoutIconStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when asked; the parent, if given, only supplies layout params before
    // addView attaches the root.
    View root = inflater.inflate(R.layout.scene_layout_icon_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLayoutIconStyleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break jumps past the constructor to the error with id still set to the view
    // that was missing.
    missingId: {
      id = R.id.iv_style_color_bg;
      ImageView ivStyleColorBg = rootView.findViewById(id);
      if (ivStyleColorBg == null) {
        break missingId;
      }

      id = R.id.iv_style_icon;
      SimpleDraweeView ivStyleIcon = rootView.findViewById(id);
      if (ivStyleIcon == null) {
        break missingId;
      }

      // The cast fails unless the layout's root is a FrameLayout.
      return new SceneLayoutIconStyleBinding((FrameLayout) rootView, ivStyleColorBg, ivStyleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, naming the view by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
