/*
 * Wraps the home_good_room_block_adapter layout in one object that has a final field for each
 * child view: a RelativeLayout root holding one ImageView and six AppCompatTextView children. Both
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be called on a
 * root that is already inflated. bind looks up the seven children by id in a fixed order and
 * builds the instance only when every lookup succeeds. Otherwise it throws a NullPointerException
 * that names the first missing id, so a layout that has lost or renamed a view fails at bind time
 * and not on a later field access.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeGoodRoomBlockAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final AppCompatTextView tvAddr;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvItem1;

  @NonNull
  public final AppCompatTextView tvItem2;

  @NonNull
  public final AppCompatTextView tvItem3;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so instances only come from bind, after every view has been found and checked.
   */
  private HomeGoodRoomBlockAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull AppCompatTextView tvAddr,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvItem1,
      @NonNull AppCompatTextView tvItem2, @NonNull AppCompatTextView tvItem3,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvAddr = tvAddr;
    this.tvCity = tvCity;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGoodRoomBlockAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container, so its layout_
    // attributes are not applied until something else adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGoodRoomBlockAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match the parent's type, and
    // the inflater never attaches it. Attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_good_room_block_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGoodRoomBlockAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so when the block breaks out it still holds the id of the
      // lookup that failed, and that id is named in the error.
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      AppCompatTextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_item1;
      AppCompatTextView tvItem1 = rootView.findViewById(id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      AppCompatTextView tvItem2 = rootView.findViewById(id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item3;
      AppCompatTextView tvItem3 = rootView.findViewById(id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, and a root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-view error.
      return new HomeGoodRoomBlockAdapterBinding((RelativeLayout) rootView, ivCover, tvAddr, tvCity,
          tvItem1, tvItem2, tvItem3, tvName);
    }
    // The full resource name, e.g. "com.brirador.home:id/tv_city", names the exact view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
