/*
 * Binds the large-image page layout: a RelativeLayout root with an AppCompatCheckBox, a
 * FrameLayout and two ImageViews, all exposed as public fields. inflate reads the layout and
 * passes the root to bind. bind resolves the four children in field order and throws a
 * NullPointerException carrying the first missing view's resource name.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

public final class AdapterBigImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final FrameLayout flPageBack;

  @NonNull
  public final ImageView ivPageBack;

  @NonNull
  public final ImageView ivPicture;

  private AdapterBigImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull FrameLayout flPageBack,
      @NonNull ImageView ivPageBack, @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.flPageBack = flPageBack;
    this.ivPageBack = ivPageBack;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBigImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The first failed lookup ends the block, so with cb_check and iv_picture both missing, only
      // cb_check is reported.
      id = R.id.cb_check;
      AppCompatCheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.fl_page_back;
      FrameLayout flPageBack = rootView.findViewById(id);
      if (flPageBack == null) {
        break missingId;
      }

      id = R.id.iv_page_back;
      ImageView ivPageBack = rootView.findViewById(id);
      if (ivPageBack == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // All four lookups succeeded to get here. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new AdapterBigImageBinding((RelativeLayout) rootView, cbCheck, flPageBack, ivPageBack,
          ivPicture);
    }
    // id is still the failed lookup. For example, a missing fl_page_back gives its full
    // package:id/fl_page_back name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
