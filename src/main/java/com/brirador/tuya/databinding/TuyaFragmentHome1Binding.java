/*
 * Binds tuya_fragment_home1, a CoordinatorLayout screen holding ten required children: an
 * AppBarLayout, a CollapsingToolbarLayout, a Toolbar, a TabLayout and a ViewPager2, along with
 * back and add image views and title, home and device text views. bind resolves them in a fixed
 * order and throws on the first one missing, naming it. inflate always ends in bind, so a returned
 * binding guarantees that every public field is non-null.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brirador.tuya.R;

public final class TuyaFragmentHome1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout vidAbl;

  @NonNull
  public final AppCompatImageView vidAddIv;

  @NonNull
  public final AppCompatImageView vidBackIv;

  @NonNull
  public final CollapsingToolbarLayout vidCtl;

  @NonNull
  public final AppCompatTextView vidDeviceTv;

  @NonNull
  public final AppCompatTextView vidHomeTv;

  @NonNull
  public final Toolbar vidTb;

  @NonNull
  public final AppCompatTextView vidTitleTv;

  @NonNull
  public final TabLayout vidTl;

  @NonNull
  public final ViewPager2 vidVp;

  /**
   * The constructor is private, so instances come only from bind, after all ten lookups have
   * succeeded.
   */
  private TuyaFragmentHome1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout vidAbl, @NonNull AppCompatImageView vidAddIv,
      @NonNull AppCompatImageView vidBackIv, @NonNull CollapsingToolbarLayout vidCtl,
      @NonNull AppCompatTextView vidDeviceTv, @NonNull AppCompatTextView vidHomeTv,
      @NonNull Toolbar vidTb, @NonNull AppCompatTextView vidTitleTv, @NonNull TabLayout vidTl,
      @NonNull ViewPager2 vidVp) {
    this.rootView = rootView;
    this.vidAbl = vidAbl;
    this.vidAddIv = vidAddIv;
    this.vidBackIv = vidBackIv;
    this.vidCtl = vidCtl;
    this.vidDeviceTv = vidDeviceTv;
    this.vidHomeTv = vidHomeTv;
    this.vidTb = vidTb;
    this.vidTitleTv = vidTitleTv;
    this.vidTl = vidTl;
    this.vidVp = vidVp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaFragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaFragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added with addView only when requested, so parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.tuya_fragment_home1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaFragmentHome1Binding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and the order below decides which view is reported. For
    // example, if both vid_add_iv and vid_vp are absent, only vid_add_iv is named, because it is
    // checked second and the block is left at once.
    int id;
    missingId: {
      id = R.id.vid_abl;
      AppBarLayout vidAbl = rootView.findViewById(id);
      if (vidAbl == null) {
        break missingId;
      }

      id = R.id.vid_add_iv;
      AppCompatImageView vidAddIv = rootView.findViewById(id);
      if (vidAddIv == null) {
        break missingId;
      }

      id = R.id.vid_back_iv;
      AppCompatImageView vidBackIv = rootView.findViewById(id);
      if (vidBackIv == null) {
        break missingId;
      }

      id = R.id.vid_ctl;
      CollapsingToolbarLayout vidCtl = rootView.findViewById(id);
      if (vidCtl == null) {
        break missingId;
      }

      id = R.id.vid_device_tv;
      AppCompatTextView vidDeviceTv = rootView.findViewById(id);
      if (vidDeviceTv == null) {
        break missingId;
      }

      id = R.id.vid_home_tv;
      AppCompatTextView vidHomeTv = rootView.findViewById(id);
      if (vidHomeTv == null) {
        break missingId;
      }

      id = R.id.vid_tb;
      Toolbar vidTb = rootView.findViewById(id);
      if (vidTb == null) {
        break missingId;
      }

      id = R.id.vid_title_tv;
      AppCompatTextView vidTitleTv = rootView.findViewById(id);
      if (vidTitleTv == null) {
        break missingId;
      }

      id = R.id.vid_tl;
      TabLayout vidTl = rootView.findViewById(id);
      if (vidTl == null) {
        break missingId;
      }

      id = R.id.vid_vp;
      ViewPager2 vidVp = rootView.findViewById(id);
      if (vidVp == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all ten lookups pass. A root of another
      // type then throws ClassCastException instead of the missing-view error.
      return new TuyaFragmentHome1Binding((CoordinatorLayout) rootView, vidAbl, vidAddIv, vidBackIv,
          vidCtl, vidDeviceTv, vidHomeTv, vidTb, vidTitleTv, vidTl, vidVp);
    }
    // This point is reached only through a break, so id always holds the id of a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
