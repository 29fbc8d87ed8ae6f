/*
 * Wraps the home_banner_block layout, whose root is itself the BannerViewPager, so no lookup by ID
 * is needed. bind casts the root once and stores the same object as both the root and bannerView.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HomeBannerBlockBinding implements ViewBinding {
  @NonNull
  private final BannerViewPager rootView;

  @NonNull
  public final BannerViewPager bannerView;

  private HomeBannerBlockBinding(@NonNull BannerViewPager rootView,
      @NonNull BannerViewPager bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public BannerViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters to the inflated view.
    View root = inflater.inflate(R.layout.home_banner_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerBlockBinding bind(@NonNull View rootView) {
    // The null check is explicit because there is no findViewById call here that would fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a BannerViewPager.
    BannerViewPager bannerView = (BannerViewPager) rootView;

    return new HomeBannerBlockBinding((BannerViewPager) rootView, bannerView);
  }
}
