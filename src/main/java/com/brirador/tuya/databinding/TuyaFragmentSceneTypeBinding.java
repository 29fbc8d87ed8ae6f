/*
 * Binds tuya_fragment_scene_type: a LinearLayout root containing a SmartRefreshLayout and a
 * RecyclerView. inflate builds the tree and always passes it to bind. bind resolves refreshLayout
 * first, then rv_content_view, and throws a NullPointerException naming the first one absent, so a
 * returned binding has both fields set.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.tuya.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TuyaFragmentSceneTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContentView;

  private TuyaFragmentSceneTypeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvContentView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvContentView = rvContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaFragmentSceneTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaFragmentSceneTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent afterwards only when asked, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.tuya_fragment_scene_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaFragmentSceneTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is spelled refreshLayout and is checked first, so if both children are missing the
      // error names refreshLayout rather than rv_content_view.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content_view;
      RecyclerView rvContentView = rootView.findViewById(id);
      if (rvContentView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass; a root of another type
      // throws ClassCastException.
      return new TuyaFragmentSceneTypeBinding((LinearLayout) rootView, refreshLayout,
          rvContentView);
    }
    // Reached only through a break, so id names the child that was not found, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
