/*
 * Binds a title bar built on a ConstraintLayout: two guidelines, a back icon, a left container,
 * and right and title containers each with a text view. Inflation funnels into bind, which
 * resolves each required child by id in a fixed order and stops at the first absent one, so an
 * instance exists only when all of them were found. The root doubles as vidCl.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

public final class BaseTitleBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields are bound like any other view, so removing either guideline from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView vidBackIv;

  @NonNull
  public final ConstraintLayout vidCl;

  @NonNull
  public final ConstraintLayout vidLeftCl;

  @NonNull
  public final LinearLayout vidRightLl;

  @NonNull
  public final AppCompatTextView vidRightTv;

  @NonNull
  public final LinearLayout vidTitleLl;

  @NonNull
  public final AppCompatTextView vidTitleTv;

  private BaseTitleBarViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull AppCompatImageView vidBackIv,
      @NonNull ConstraintLayout vidCl, @NonNull ConstraintLayout vidLeftCl,
      @NonNull LinearLayout vidRightLl, @NonNull AppCompatTextView vidRightTv,
      @NonNull LinearLayout vidTitleLl, @NonNull AppCompatTextView vidTitleTv) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.vidBackIv = vidBackIv;
    this.vidCl = vidCl;
    this.vidLeftCl = vidLeftCl;
    this.vidRightLl = vidRightLl;
    this.vidRightTv = vidRightTv;
    this.vidTitleLl = vidTitleLl;
    this.vidTitleTv = vidTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind casts to
    // ConstraintLayout; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.base_title_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBarViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup: each step stores the id
    // first, and break skips to the code after the block, so only a complete set reaches the
    // constructor.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.vid_back_iv;
      AppCompatImageView vidBackIv = rootView.findViewById(id);
      if (vidBackIv == null) {
        break missingId;
      }

      // findViewById is not used here because vidCl is the root itself; a root of another type
      // throws ClassCastException at this line, before the remaining lookups run.
      ConstraintLayout vidCl = (ConstraintLayout) rootView;

      id = R.id.vid_left_cl;
      ConstraintLayout vidLeftCl = rootView.findViewById(id);
      if (vidLeftCl == null) {
        break missingId;
      }

      id = R.id.vid_right_ll;
      LinearLayout vidRightLl = rootView.findViewById(id);
      if (vidRightLl == null) {
        break missingId;
      }

      id = R.id.vid_right_tv;
      AppCompatTextView vidRightTv = rootView.findViewById(id);
      if (vidRightTv == null) {
        break missingId;
      }

      id = R.id.vid_title_ll;
      LinearLayout vidTitleLl = rootView.findViewById(id);
      if (vidTitleLl == null) {
        break missingId;
      }

      id = R.id.vid_title_tv;
      AppCompatTextView vidTitleTv = rootView.findViewById(id);
      if (vidTitleTv == null) {
        break missingId;
      }

      return new BaseTitleBarViewBinding((ConstraintLayout) rootView, guideline, guideline2,
          vidBackIv, vidCl, vidLeftCl, vidRightLl, vidRightTv, vidTitleLl, vidTitleTv);
    }
    // Turns the stored numeric id into its resource name for the message; if vid_back_iv were
    // missing, the text would end with that entry's name in package:id/vid_back_iv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
