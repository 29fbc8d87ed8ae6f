/*
 * Wraps the home_block_service_menu_adapter layout: a FrameLayout root holding an icon image, a
 * LinearLayout item container, a badge text and a name text. Both inflate overloads end in bind.
 * bind looks up each child by ID in the order iv_icon, ll_grid_item, tv_badge, tv_name, and either
 * builds the binding or throws with the first missing ID.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeBlockServiceMenuAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llGridItem;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvName;

  private HomeBlockServiceMenuAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llGridItem, @NonNull TextView tvBadge,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llGridItem = llGridItem;
    this.tvBadge = tvBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBlockServiceMenuAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBlockServiceMenuAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached. With attachToParent true it is added through
    // addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.home_block_service_menu_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBlockServiceMenuAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, which leaves the failing ID in place when the
      // code breaks out of missingId.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_grid_item;
      LinearLayout llGridItem = rootView.findViewById(id);
      if (llGridItem == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All four views were found. The root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new HomeBlockServiceMenuAdapterBinding((FrameLayout) rootView, ivIcon, llGridItem,
          tvBadge, tvName);
    }
    // The resource name, such as one ending in id/tv_badge, becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
