/*
 * Binds one dropdown_menu_item row: a ConstraintLayout root with an ImageView and a TextView. bind
 * finds both by id, the ImageView first, and throws a NullPointerException naming the first
 * missing id. inflate only creates the view, optionally attaches it, and delegates to bind.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class DropdownMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDropdownIcon;

  @NonNull
  public final TextView tvDropdownMenu;

  private DropdownMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDropdownIcon, @NonNull TextView tvDropdownMenu) {
    this.rootView = rootView;
    this.ivDropdownIcon = ivDropdownIcon;
    this.tvDropdownMenu = tvDropdownMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself. The manual addView still
    // attaches it for callers who ask for that.
    View root = inflater.inflate(R.layout.dropdown_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If iv_dropdown_icon is missing, the block exits with its id and tv_dropdown_menu is never
    // searched. Only the first absent view appears in the message.
    missingId: {
      id = R.id.iv_dropdown_icon;
      ImageView ivDropdownIcon = rootView.findViewById(id);
      if (ivDropdownIcon == null) {
        break missingId;
      }

      id = R.id.tv_dropdown_menu;
      TextView tvDropdownMenu = rootView.findViewById(id);
      if (tvDropdownMenu == null) {
        break missingId;
      }

      return new DropdownMenuItemBinding((ConstraintLayout) rootView, ivDropdownIcon,
          tvDropdownMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
