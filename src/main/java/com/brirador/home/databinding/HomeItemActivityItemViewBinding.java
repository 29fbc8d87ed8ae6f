/*
 * Binds the home_item_activity_item_view layout, a RelativeLayout root with one ImageView and six
 * TextViews, into fields that are set once. The inflate overloads inflate the layout and then call
 * bind, and bind finds each child by id in the order shown. When a lookup fails, bind throws a
 * NullPointerException naming that id. rlLayout is not a separate child: it is the root itself, so
 * rlLayout and getRoot() return the same object.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeItemActivityItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all of its views already checked for null.
   */
  private HomeItemActivityItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull RelativeLayout rlLayout, @NonNull TextView tvAddr,
      @NonNull TextView tvLook, @NonNull TextView tvName, @NonNull TextView tvOver,
      @NonNull TextView tvPeople, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlLayout = rlLayout;
    this.tvAddr = tvAddr;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvOver = tvOver;
    this.tvPeople = tvPeople;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemActivityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemActivityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated without attaching. If attachToParent is true it is added to the
    // parent by hand, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.home_item_activity_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemActivityItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id behind for the
      // error message.
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // This step has no id lookup because it reuses the root view. A root that is not a
      // RelativeLayout throws ClassCastException here, after iv_image has already been found.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = rootView.findViewById(id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlLayout, both cast to
      // RelativeLayout.
      return new HomeItemActivityItemViewBinding((RelativeLayout) rootView, ivImage, rlLayout,
          tvAddr, tvLook, tvName, tvOver, tvPeople, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
