/*
 * Binds the linkage_type_list_activity layout, a LinearLayout root with a RecyclerView and a
 * toolbar. The inflate overloads produce the root and pass it to bind. bind checks the
 * RecyclerView first and the toolbar second, and either returns a binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class LinkageTypeListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLinkageType;

  @NonNull
  public final TYCommonToolbar toolbar;

  private LinkageTypeListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLinkageType, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.rvLinkageType = rvLinkageType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageTypeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageTypeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout root, which bind casts to LinearLayout.
    // Inflating with attach on would return parent instead.
    View root = inflater.inflate(R.layout.linkage_type_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageTypeListActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that on a break it identifies the absent view. For
    // example, a missing toolbar leaves id = R.id.toolbar.
    int id;
    missingId: {
      id = R.id.rv_linkage_type;
      RecyclerView rvLinkageType = rootView.findViewById(id);
      if (rvLinkageType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LinkageTypeListActivityBinding((LinearLayout) rootView, rvLinkageType, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
