/*
 * Holds typed references to the RelativeLayout root of main_activity_guide and its four required
 * children, found by id. Instances come only from bind, which inflate calls after inflating the
 * layout; the private constructor just stores the views.
 */
package com.brirador.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.main.R;
import com.zhpan.bannerview.BannerViewPager;

public final class MainActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final BannerViewPager vpGuidePager;

  private MainActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnStart,
      @NonNull View topView, @NonNull TextView tvDescribe, @NonNull BannerViewPager vpGuidePager) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.topView = topView;
    this.tvDescribe = tvDescribe;
    this.vpGuidePager = vpGuidePager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout parameters and
    // attachToParent alone decides the add. Passing true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.main_activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityGuideBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id on the missing view. For
    // example, if tv_describe is absent after btn_start and top_view were found, the error names
    // tv_describe.
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.vp_guide_pager;
      BannerViewPager vpGuidePager = rootView.findViewById(id);
      if (vpGuidePager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new MainActivityGuideBinding((RelativeLayout) rootView, btnStart, topView, tvDescribe,
          vpGuidePager);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
