/*
 * Binds the home message block layout to typed fields: a ConstraintLayout root with an
 * AppCompatImageView and a LoopTextView from the common widget package. inflate builds from
 * home_message_block and passes the root to bind. bind checks iv_home_message and then
 * lp_home_message. clContentView is the root itself, so it and the private rootView returned by
 * getRoot are one object.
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

public final class HomeMessageBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final AppCompatImageView ivHomeMessage;

  @NonNull
  public final LoopTextView lpHomeMessage;

  private HomeMessageBlockBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeMessageBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, so bind gets this layout's root. A true
    // attachToParent adds that root afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_message_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessageBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any id is assigned. A root of another type fails here with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout clContentView = (ConstraintLayout) rootView;

      id = R.id.iv_home_message;
      AppCompatImageView ivHomeMessage = rootView.findViewById(id);
      if (ivHomeMessage == null) {
        break missingId;
      }

      id = R.id.lp_home_message;
      // findViewById is generic, so the view found under lp_home_message is cast to LoopTextView
      // on assignment. A view of another type there throws ClassCastException.
      LoopTextView lpHomeMessage = rootView.findViewById(id);
      if (lpHomeMessage == null) {
        break missingId;
      }

      return new HomeMessageBlockBinding((ConstraintLayout) rootView, clContentView, ivHomeMessage,
          lpHomeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
