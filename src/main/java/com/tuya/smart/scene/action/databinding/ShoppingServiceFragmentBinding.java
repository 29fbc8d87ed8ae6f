/*
 * Binds the shopping_service_fragment layout, whose FrameLayout root holds a TYCommonButton, two
 * ImageViews and two TextViews. The inflate overloads build the tree. bind resolves the five ids
 * in field order and returns a binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. The single-argument inflate gives a detached
 * tree, while the three-argument one can add the tree to a given parent.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.common.button.TYCommonButton;

public final class ShoppingServiceFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TYCommonButton btnShopping;

  @NonNull
  public final ImageView ivShoppingBg;

  @NonNull
  public final ImageView ivShoppingClose;

  @NonNull
  public final TextView tvPushType;

  @NonNull
  public final TextView tvServiceHint;

  private ShoppingServiceFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TYCommonButton btnShopping, @NonNull ImageView ivShoppingBg,
      @NonNull ImageView ivShoppingClose, @NonNull TextView tvPushType,
      @NonNull TextView tvServiceHint) {
    this.rootView = rootView;
    this.btnShopping = btnShopping;
    this.ivShoppingBg = ivShoppingBg;
    this.ivShoppingClose = ivShoppingClose;
    this.tvPushType = tvPushType;
    this.tvServiceHint = tvServiceHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout root rather than parent, so bind receives the
    // FrameLayout.
    View root = inflater.inflate(R.layout.shopping_service_fragment, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingServiceFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: if only iv_shopping_close is absent, btn_shopping and iv_shopping_bg are found,
      // the third check breaks with id = R.id.iv_shopping_close, and tv_push_type and
      // tv_service_hint are not searched.
      id = R.id.btn_shopping;
      TYCommonButton btnShopping = rootView.findViewById(id);
      if (btnShopping == null) {
        break missingId;
      }

      id = R.id.iv_shopping_bg;
      ImageView ivShoppingBg = rootView.findViewById(id);
      if (ivShoppingBg == null) {
        break missingId;
      }

      id = R.id.iv_shopping_close;
      ImageView ivShoppingClose = rootView.findViewById(id);
      if (ivShoppingClose == null) {
        break missingId;
      }

      id = R.id.tv_push_type;
      TextView tvPushType = rootView.findViewById(id);
      if (tvPushType == null) {
        break missingId;
      }

      id = R.id.tv_service_hint;
      TextView tvServiceHint = rootView.findViewById(id);
      if (tvServiceHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all five
      // children exist.
      return new ShoppingServiceFragmentBinding((FrameLayout) rootView, btnShopping, ivShoppingBg,
          ivShoppingClose, tvPushType, tvServiceHint);
    }
    // This line is reached only by a break, with id holding the failed id; getResourceName turns
    // it into the package:type/entry text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
