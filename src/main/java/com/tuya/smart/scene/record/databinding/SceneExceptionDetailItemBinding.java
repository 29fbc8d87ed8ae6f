/*
 * Binds the scene_exception_detail_item layout, a LinearLayout root containing one cell view
 * exposed as cellException. inflate creates the view tree and delegates to bind. bind looks up the
 * cell by ID and throws if it is absent, so callers can use the field without null checks.
 */
package com.tuya.smart.scene.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.record.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class SceneExceptionDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TYCommonCell cellException;

  private SceneExceptionDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TYCommonCell cellException) {
    this.rootView = rootView;
    this.cellException = cellException;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneExceptionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no parent type to build
    // LayoutParams from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneExceptionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_exception_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneExceptionDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cell_exception;
      TYCommonCell cellException = rootView.findViewById(id);
      if (cellException == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new SceneExceptionDetailItemBinding((LinearLayout) rootView, cellException);
    }
    // Reached only through the break, when cell_exception was not found anywhere under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
