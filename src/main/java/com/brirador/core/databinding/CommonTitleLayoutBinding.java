/*
 * Binds a page title bar laid out in a RelativeLayout: a back frame and back icon, a right-hand
 * container with an icon and a text, and the page title text. bind walks the six child ids in
 * order and builds the holder only when all resolve; the inflate overloads create the tree first
 * and then defer to bind.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

public final class CommonTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All view fields are final and set once in the private constructor, so a binding cannot be
   * re-pointed at other views; bind a new tree instead.
   */
  @NonNull
  public final FrameLayout flPageBack;

  @NonNull
  public final ImageView ivPageBack;

  @NonNull
  public final ImageView ivPageRight;

  @NonNull
  public final RelativeLayout rlPageRight;

  @NonNull
  public final TextView tvPageRight;

  @NonNull
  public final TextView tvPageTitle;

  private CommonTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPageBack, @NonNull ImageView ivPageBack,
      @NonNull ImageView ivPageRight, @NonNull RelativeLayout rlPageRight,
      @NonNull TextView tvPageRight, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.flPageBack = flPageBack;
    this.ivPageBack = ivPageBack;
    this.ivPageRight = ivPageRight;
    this.rlPageRight = rlPageRight;
    this.tvPageRight = tvPageRight;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; the parent's
    // params still apply, and attaching happens afterwards via addView.
    View root = inflater.inflate(R.layout.common_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_page_back;
      // findViewById searches the root and all its descendants, so views nested at any depth are
      // found directly from the root.
      FrameLayout flPageBack = rootView.findViewById(id);
      if (flPageBack == null) {
        break missingId;
      }

      id = R.id.iv_page_back;
      ImageView ivPageBack = rootView.findViewById(id);
      if (ivPageBack == null) {
        break missingId;
      }

      id = R.id.iv_page_right;
      ImageView ivPageRight = rootView.findViewById(id);
      if (ivPageRight == null) {
        break missingId;
      }

      id = R.id.rl_page_right;
      RelativeLayout rlPageRight = rootView.findViewById(id);
      if (rlPageRight == null) {
        break missingId;
      }

      id = R.id.tv_page_right;
      TextView tvPageRight = rootView.findViewById(id);
      if (tvPageRight == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      return new CommonTitleLayoutBinding((RelativeLayout) rootView, flPageBack, ivPageBack,
          ivPageRight, rlPageRight, tvPageRight, tvPageTitle);
    }
    // Reached only by a break; id still holds the failed lookup's id, which getResourceName
    // converts to a readable name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
