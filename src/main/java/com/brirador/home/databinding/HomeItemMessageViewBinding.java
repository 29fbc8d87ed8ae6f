/*
 * Binds the home_item_message_view layout, a ConstraintLayout root with an AppCompatImageView and
 * a LoopTextView, into an object with a final field per view. The inflate overloads inflate the
 * layout and hand its root to bind. bind looks up iv_home_message and then lp_home_message by id
 * and throws a NullPointerException naming the first one missing. clContentView is the root itself
 * rather than a child, so clContentView and getRoot() are the same view.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.widget.LoopTextView;
import com.brirador.home.R;

public final class HomeItemMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final AppCompatImageView ivHomeMessage;

  @NonNull
  public final LoopTextView lpHomeMessage;

  private HomeItemMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentView, @NonNull AppCompatImageView ivHomeMessage,
      @NonNull LoopTextView lpHomeMessage) {
    this.rootView = rootView;
    this.clContentView = clContentView;
    this.ivHomeMessage = ivHomeMessage;
    this.lpHomeMessage = lpHomeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is added to it by hand when
    // attachToParent is true, so a null parent is only allowed when that flag is false.
    View root = inflater.inflate(R.layout.home_item_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMessageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before id is set, rather than reaching the missing-view message.
      ConstraintLayout clContentView = (ConstraintLayout) rootView;

      // id is stored ahead of each lookup so that a break reports the exact view that was absent.
      id = R.id.iv_home_message;
      AppCompatImageView ivHomeMessage = rootView.findViewById(id);
      if (ivHomeMessage == null) {
        break missingId;
      }

      id = R.id.lp_home_message;
      LoopTextView lpHomeMessage = rootView.findViewById(id);
      if (lpHomeMessage == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clContentView.
      return new HomeItemMessageViewBinding((ConstraintLayout) rootView, clContentView,
          ivHomeMessage, lpHomeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
