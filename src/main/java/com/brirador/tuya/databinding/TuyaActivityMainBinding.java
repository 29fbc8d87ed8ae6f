/*
 * Binds tuya_activity_main: a LinearLayout root with a bottom PageNavigationView, a ViewPager2
 * content area and a TitleBar. inflate and bind are the only ways to get an instance. bind checks
 * the children in the order bottom_view, cv_content_view, tb_main_title. It stops at the first one
 * missing and throws with that view's resource name, so a returned binding has every field set.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.brirador.tuya.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class TuyaActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageNavigationView bottomView;

  /**
   * clMainView is not looked up as a child: it is the root itself, so it and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout clMainView;

  @NonNull
  public final ViewPager2 cvContentView;

  @NonNull
  public final TitleBar tbMainTitle;

  private TuyaActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull PageNavigationView bottomView, @NonNull LinearLayout clMainView,
      @NonNull ViewPager2 cvContentView, @NonNull TitleBar tbMainTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clMainView = clMainView;
    this.cvContentView = cvContentView;
    this.tbMainTitle = tbMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when asked, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.tuya_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaActivityMainBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. After a break it still holds the id that was not found,
    // and the remaining lookups are skipped.
    int id;
    missingId: {
      id = R.id.bottom_view;
      PageNavigationView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // No null check is needed because this is the root cast to LinearLayout; a root of another
      // type throws ClassCastException here.
      LinearLayout clMainView = (LinearLayout) rootView;

      id = R.id.cv_content_view;
      ViewPager2 cvContentView = rootView.findViewById(id);
      if (cvContentView == null) {
        break missingId;
      }

      id = R.id.tb_main_title;
      TitleBar tbMainTitle = rootView.findViewById(id);
      if (tbMainTitle == null) {
        break missingId;
      }

      return new TuyaActivityMainBinding((LinearLayout) rootView, bottomView, clMainView,
          cvContentView, tbMainTitle);
    }
    // getResourceName turns the numeric id into a readable name ending in id/tb_main_title, or
    // whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
