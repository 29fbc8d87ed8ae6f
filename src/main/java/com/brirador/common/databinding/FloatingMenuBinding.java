/*
 * Binds the floating menu layout, whose root is a FrameLayout, to typed fields for a drag view, a
 * text button and an image. The inflate overloads build the view tree and hand it to bind. bind
 * resolves each child by id and throws at the first missing one. It exposes the root twice, once
 * through getRoot() and once as contentWrap.
 */
package com.brirador.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.R;
import com.brirador.core.ui.widget.DragView;

public final class FloatingMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here rather than looking up a child.
   */
  @NonNull
  public final FrameLayout contentWrap;

  @NonNull
  public final DragView dragView;

  @NonNull
  public final AppCompatTextView floatingMenuBtn;

  @NonNull
  public final AppCompatImageView floatingMenuDiv;

  private FloatingMenuBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentWrap,
      @NonNull DragView dragView, @NonNull AppCompatTextView floatingMenuBtn,
      @NonNull AppCompatImageView floatingMenuDiv) {
    this.rootView = rootView;
    this.contentWrap = contentWrap;
    this.dragView = dragView;
    this.floatingMenuBtn = floatingMenuBtn;
    this.floatingMenuDiv = floatingMenuDiv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps root pointing at the inflated FrameLayout,
    // which bind casts. If the inflater attached the view itself, it would return the parent
    // instead.
    View root = inflater.inflate(R.layout.floating_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingMenuBinding bind(@NonNull View rootView) {
    int id;
    // When a child is missing, the break leaves id set to that child's resource id, and the code
    // after the block turns it into a resource name for the NullPointerException message. Lookups
    // run drag view, then button, then divider image, so only the first missing one is reported.
    missingId: {
      FrameLayout contentWrap = (FrameLayout) rootView;

      id = R.id.drag_view;
      DragView dragView = (DragView) rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.floating_menu_btn;
      AppCompatTextView floatingMenuBtn = (AppCompatTextView) rootView.findViewById(id);
      if (floatingMenuBtn == null) {
        break missingId;
      }

      id = R.id.floating_menu_div;
      AppCompatImageView floatingMenuDiv = (AppCompatImageView) rootView.findViewById(id);
      if (floatingMenuDiv == null) {
        break missingId;
      }

      return new FloatingMenuBinding((FrameLayout) rootView, contentWrap, dragView, floatingMenuBtn,
          floatingMenuDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
