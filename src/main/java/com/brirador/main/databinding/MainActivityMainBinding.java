/*
 * Binds main_activity_main: the CoordinatorLayout root, exposed both as the root and as
 * clMainView, plus a PageNavigationView and a ViewPager2 found by id. inflate hands the tree to
 * bind, which throws naming the first absent child.
 */
package com.brirador.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brirador.main.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class MainActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PageNavigationView bottomView;

  @NonNull
  public final CoordinatorLayout clMainView;

  @NonNull
  public final ViewPager2 viewPager;

  private MainActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PageNavigationView bottomView, @NonNull CoordinatorLayout clMainView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clMainView = clMainView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the add under this method's control. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.main_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.bottom_view;
      PageNavigationView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // clMainView needs no lookup because it is the root itself, so the block checks only
      // bottom_view and then view_pager.
      CoordinatorLayout clMainView = (CoordinatorLayout) rootView;

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root field and clMainView receive the same cast root, which throws ClassCastException
      // for any non-CoordinatorLayout root.
      return new MainActivityMainBinding((CoordinatorLayout) rootView, bottomView, clMainView,
          viewPager);
    }
    // Reached only through a break, with id set to the missing child; for example view_pager, when
    // bottom_view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
