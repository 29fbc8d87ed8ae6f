/*
 * Binds one execute_result_item row: a RelativeLayout root with nine child views of several types,
 * including a SimpleDraweeView, an IconView, a RotateImage and a ProgressBar. inflate yields the
 * row, and bind resolves all nine children by id in a fixed order. bind stops at the first absent
 * child with a NullPointerException that names it, so every public field of a returned binding is
 * non-null.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.scene.home.R;
import com.tuya.smart.uispecs.component.IconView;
import com.tuya.smart.uispecs.component.rotateImg.RotateImage;

public final class ExecuteResultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flExecuteStatus;

  @NonNull
  public final SimpleDraweeView ivActionIcon;

  @NonNull
  public final IconView ivExecuteStatus;

  @NonNull
  public final RotateImage ivRotate;

  @NonNull
  public final LinearLayout llExecuteStatus;

  @NonNull
  public final ProgressBar pbSceneExecute;

  @NonNull
  public final TextView tvActionDescription;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvExecuteStatus;

  /**
   * Private; the only caller is bind, which passes each child only after its lookup succeeded.
   */
  private ExecuteResultItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flExecuteStatus, @NonNull SimpleDraweeView ivActionIcon,
      @NonNull IconView ivExecuteStatus, @NonNull RotateImage ivRotate,
      @NonNull LinearLayout llExecuteStatus, @NonNull ProgressBar pbSceneExecute,
      @NonNull TextView tvActionDescription, @NonNull TextView tvActionName,
      @NonNull TextView tvExecuteStatus) {
    this.rootView = rootView;
    this.flExecuteStatus = flExecuteStatus;
    this.ivActionIcon = ivActionIcon;
    this.ivExecuteStatus = ivExecuteStatus;
    this.ivRotate = ivRotate;
    this.llExecuteStatus = llExecuteStatus;
    this.pbSceneExecute = pbSceneExecute;
    this.tvActionDescription = tvActionDescription;
    this.tvActionName = tvActionName;
    this.tvExecuteStatus = tvExecuteStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExecuteResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExecuteResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the RelativeLayout row, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.execute_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExecuteResultItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup. With nine checks in sequence, a layout missing both
    // iv_rotate and tv_action_name reports only iv_rotate, because the block exits at the fourth
    // check.
    missingId: {
      id = R.id.fl_execute_status;
      FrameLayout flExecuteStatus = rootView.findViewById(id);
      if (flExecuteStatus == null) {
        break missingId;
      }

      id = R.id.iv_action_icon;
      // findViewById is generic, so the variable's type sets the result type. A view with this id
      // of another class throws ClassCastException instead of reaching the null check.
      SimpleDraweeView ivActionIcon = rootView.findViewById(id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.iv_execute_status;
      IconView ivExecuteStatus = rootView.findViewById(id);
      if (ivExecuteStatus == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      RotateImage ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_execute_status;
      LinearLayout llExecuteStatus = rootView.findViewById(id);
      if (llExecuteStatus == null) {
        break missingId;
      }

      id = R.id.pb_scene_execute;
      ProgressBar pbSceneExecute = rootView.findViewById(id);
      if (pbSceneExecute == null) {
        break missingId;
      }

      id = R.id.tv_action_description;
      TextView tvActionDescription = rootView.findViewById(id);
      if (tvActionDescription == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_execute_status;
      TextView tvExecuteStatus = rootView.findViewById(id);
      if (tvExecuteStatus == null) {
        break missingId;
      }

      // Reached only when all nine checks passed. The root must be a RelativeLayout, or the cast
      // throws.
      return new ExecuteResultItemBinding((RelativeLayout) rootView, flExecuteStatus, ivActionIcon,
          ivExecuteStatus, ivRotate, llExecuteStatus, pbSceneExecute, tvActionDescription,
          tvActionName, tvExecuteStatus);
    }
    // getResourceName converts the failing integer id back into its resource name. The message
    // then reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
