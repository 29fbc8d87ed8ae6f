/*
 * Binds the home_activity_message layout: a title view, a TabLayout and a ViewPager under a
 * LinearLayout root, which clContentView also refers to. bind resolves tab_layout, title_view and
 * vp_home_content in that order, stops at the first one not found, and throws NullPointerException
 * with its resource name. inflate only builds the layout, attaches it if asked, and hands the root
 * to bind.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brirador.core.ui.widget.CommonTitleView;
import com.brirador.home.R;

public final class HomeActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout clContentView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final ViewPager vpHomeContent;

  private HomeActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContentView, @NonNull TabLayout tabLayout,
      @NonNull CommonTitleView titleView, @NonNull ViewPager vpHomeContent) {
    this.rootView = rootView;
    this.clContentView = clContentView;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.vpHomeContent = vpHomeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The cast comes first, so a wrong root type fails with ClassCastException before any id is
      // checked.
      LinearLayout clContentView = (LinearLayout) rootView;

      // The lookup order fixes which id is reported when several are missing: tab_layout comes
      // first.
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vp_home_content;
      ViewPager vpHomeContent = rootView.findViewById(id);
      if (vpHomeContent == null) {
        break missingId;
      }

      return new HomeActivityMessageBinding((LinearLayout) rootView, clContentView, tabLayout,
          titleView, vpHomeContent);
    }
    // Only reached through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
