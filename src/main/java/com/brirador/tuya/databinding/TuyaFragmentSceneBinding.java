/*
 * Binds tuya_fragment_scene: a LinearLayout root with a TabLayout, a TitleBar and a ViewPager2.
 * bind looks them up in the order tab_layout, vid_tb, view_pager. It stops at the first one
 * missing with a NullPointerException naming it, so a returned binding has all three set.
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

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.brirador.tuya.R;

public final class TuyaFragmentSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Here vid_tb resolves to a TitleBar, while the field of the same name in
   * TuyaFragmentHome1Binding is a Toolbar; each binding types the id by its own layout.
   */
  @NonNull
  public final TitleBar vidTb;

  @NonNull
  public final ViewPager2 viewPager;

  private TuyaFragmentSceneBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TitleBar vidTb, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vidTb = vidTb;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaFragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaFragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when asked, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tuya_fragment_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaFragmentSceneBinding bind(@NonNull View rootView) {
    // id always holds the lookup just attempted, so a break reports exactly that view and skips
    // the rest.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vid_tb;
      TitleBar vidTb = rootView.findViewById(id);
      if (vidTb == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new TuyaFragmentSceneBinding((LinearLayout) rootView, tabLayout, vidTb, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
