/*
 * Binds the shop mall item layout to typed final fields: a RelativeLayout root with an image, a
 * flag, two price texts and a title. inflate builds from home_item_shop_mall_item_view and hands
 * the root to bind. bind checks iv_image, tv_flag, tv_goods_price, tv_present_price and tv_title
 * in that order. The first absent id ends the labelled block and is named in a
 * NullPointerException. rlLayout and the private rootView refer to the same RelativeLayout.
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

public final class HomeItemShopMallItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvPresentPrice;

  @NonNull
  public final TextView tvTitle;

  private HomeItemShopMallItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull RelativeLayout rlLayout, @NonNull TextView tvFlag,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvPresentPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlLayout = rlLayout;
    this.tvFlag = tvFlag;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPresentPrice = tvPresentPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemShopMallItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemShopMallItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // addView below then attaches it only on request, and fails if parent is null.
    View root = inflater.inflate(R.layout.home_item_shop_mall_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemShopMallItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // rlLayout is the root cast rather than looked up. A root of another type throws
      // ClassCastException here, after iv_image has been found.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_present_price;
      TextView tvPresentPrice = rootView.findViewById(id);
      if (tvPresentPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The holder is built only here, after all five lookups returned non-null, so none of its
      // view fields is null.
      return new HomeItemShopMallItemViewBinding((RelativeLayout) rootView, ivImage, rlLayout,
          tvFlag, tvGoodsPrice, tvPresentPrice, tvTitle);
    }
    // For a layout missing both tv_goods_price and tv_title, id was last set at the tv_goods_price
    // lookup, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
