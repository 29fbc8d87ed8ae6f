/*
 * Binds the notice item layout to typed fields. inflate builds the view tree from
 * home_item_notice_item_view and hands its root to bind. bind looks up each child by id and either
 * builds the holder or throws. The root ConstraintLayout is held twice: as the private rootView
 * that getRoot returns, and as the public clNoticeItem. All fields are final, so a holder always
 * refers to the single tree it was bound to.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeItemNoticeItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoticeItem;

  @NonNull
  public final LinearLayout homeLinearlayout;

  @NonNull
  public final View homeView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; callers go through
   * inflate or bind.
   */
  private HomeItemNoticeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoticeItem, @NonNull LinearLayout homeLinearlayout,
      @NonNull View homeView, @NonNull ImageView ivCover, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNoticeItem = clNoticeItem;
    this.homeLinearlayout = homeLinearlayout;
    this.homeView = homeView;
    this.ivCover = ivCover;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // attaching, so bind receives this layout's own root and not the parent. Attaching happens
    // below, and with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_item_notice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemNoticeItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as clNoticeItem, so it needs no lookup. A root that is not a
      // ConstraintLayout fails here with a ClassCastException before any id is checked.
      ConstraintLayout clNoticeItem = (ConstraintLayout) rootView;

      id = R.id.home_linearlayout;
      LinearLayout homeLinearlayout = rootView.findViewById(id);
      if (homeLinearlayout == null) {
        break missingId;
      }

      id = R.id.home_view;
      View homeView = rootView.findViewById(id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeItemNoticeItemViewBinding((ConstraintLayout) rootView, clNoticeItem,
          homeLinearlayout, homeView, ivCover, tvDescription, tvTitle);
    }
    // Only the first missing view is named. With both tv_description and tv_title absent, the
    // break at the description check leaves id at R.id.tv_description, and that name alone goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
