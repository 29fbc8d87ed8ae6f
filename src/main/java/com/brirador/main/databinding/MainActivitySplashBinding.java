/*
 * Binds main_activity_splash: a RelativeLayout root with four required children, a CountdownView,
 * an ImageView, a LinearLayout and a TextView. bind finds them by id in declaration order and
 * stops at the first absent one; both inflate overloads end in bind.
 */
package com.brirador.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.widget.CountdownView;
import com.brirador.main.R;

public final class MainActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountdownView cvCountdown;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final LinearLayout llWrapper;

  @NonNull
  public final TextView tvAdTip;

  private MainActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownView cvCountdown, @NonNull ImageView ivSplash,
      @NonNull LinearLayout llWrapper, @NonNull TextView tvAdTip) {
    this.rootView = rootView;
    this.cvCountdown = cvCountdown;
    this.ivSplash = ivSplash;
    this.llWrapper = llWrapper;
    this.tvAdTip = tvAdTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. It gains the child just when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Because id is reassigned before every lookup, a missing ll_wrapper stops the block with id
    // still on ll_wrapper, and tv_ad_tip is never searched.
    missingId: {
      id = R.id.cv_countdown;
      CountdownView cvCountdown = rootView.findViewById(id);
      if (cvCountdown == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.ll_wrapper;
      LinearLayout llWrapper = rootView.findViewById(id);
      if (llWrapper == null) {
        break missingId;
      }

      id = R.id.tv_ad_tip;
      TextView tvAdTip = rootView.findViewById(id);
      if (tvAdTip == null) {
        break missingId;
      }

      // All four children were found; the cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      return new MainActivitySplashBinding((RelativeLayout) rootView, cvCountdown, ivSplash,
          llWrapper, tvAdTip);
    }
    // Converts the failing id to its resource name, so the thrown message carries a readable
    // identifier rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
