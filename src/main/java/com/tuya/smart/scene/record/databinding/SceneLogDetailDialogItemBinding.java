/*
 * Binds scene_log_detail_dialog_item, a LinearLayout holding one cell exposed as cellLog. inflate
 * builds the tree and delegates to bind. bind either returns a binding holding the cell or throws
 * an exception that names the missing ID.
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

public final class SceneLogDetailDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TYCommonCell cellLog;

  private SceneLogDetailDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TYCommonCell cellLog) {
    this.rootView = rootView;
    this.cellLog = cellLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneLogDetailDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLogDetailDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_log_detail_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLogDetailDialogItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block and skips the return. Execution then reaches the
    // throw with id equal to R.id.cell_log.
    missingId: {
      id = R.id.cell_log;
      TYCommonCell cellLog = rootView.findViewById(id);
      if (cellLog == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SceneLogDetailDialogItemBinding((LinearLayout) rootView, cellLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
