/*
 * Binds the dropdown_menu_layout, a FrameLayout root holding a single RecyclerView. inflate
 * produces the view, and bind looks up the list by id. bind throws a NullPointerException with the
 * list's resource name when it is absent, so a returned binding always has rvDropdownMenu set.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class DropdownMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDropdownMenu;

  private DropdownMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDropdownMenu) {
    this.rootView = rootView;
    this.rvDropdownMenu = rvDropdownMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns this layout's root rather than parent. bind
    // needs that root in order to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.dropdown_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownMenuLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_dropdown_menu;
      RecyclerView rvDropdownMenu = rootView.findViewById(id);
      if (rvDropdownMenu == null) {
        break missingId;
      }

      // The root is cast only after the list was found. A root of another class then throws
      // ClassCastException.
      return new DropdownMenuLayoutBinding((FrameLayout) rootView, rvDropdownMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
