/*
 * Binds the home_item_banner_item_view layout, a LinearLayout root with one ImageView, into an
 * object holding both views. The inflate overloads inflate the layout and hand its root to bind.
 * bind does a single lookup by id and throws a NullPointerException naming iv_home_banner_bg if
 * that view is absent.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeItemBannerItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeBannerBg;

  private HomeItemBannerItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeBannerBg) {
    this.rootView = rootView;
    this.ivHomeBannerBg = ivHomeBannerBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and is added to by hand when attachToParent is
    // true, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.home_item_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBannerItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Only one view is looked up, so on a break id can only hold this id.
      id = R.id.iv_home_banner_bg;
      ImageView ivHomeBannerBg = rootView.findViewById(id);
      if (ivHomeBannerBg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new HomeItemBannerItemViewBinding((LinearLayout) rootView, ivHomeBannerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
