/*
 * Binds scene_logs_item_report, a ConstraintLayout root holding two nested ConstraintLayouts, an
 * icon, three TextViews and a plain View, all exposed as final fields. inflate creates the tree
 * and delegates to bind. bind resolves the seven children by ID in declaration order and
 * constructs the binding only when all of them are found. Callers then read the fields directly,
 * and nothing is looked up again after bind.
 */
package com.tuya.smart.scene.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.record.R;
import com.tuya.smart.uispecs.component.IconView;

public final class SceneLogsItemReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final IconView ivTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExecResult;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view with this ID satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private SceneLogsItemReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout flContent,
      @NonNull IconView ivTag, @NonNull TextView tvContent, @NonNull TextView tvExecResult,
      @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flContent = flContent;
    this.ivTag = ivTag;
    this.tvContent = tvContent;
    this.tvExecResult = tvExecResult;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneLogsItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLogsItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; only the addView below attaches, when attachToParent is true and
    // parent is non-null.
    View root = inflater.inflate(R.layout.scene_logs_item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLogsItemReportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Seven lookups run in a fixed order: cl_content, fl_content, iv_tag, tv_content,
    // tv_exec_result, tv_time, view_line. The first one that returns null ends the block, and the
    // lookups after it are skipped. If only tv_time is missing, id holds R.id.tv_time when the
    // exception is built.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      // findViewById is generic, so assigning to a ConstraintLayout casts the result. A view with
      // this ID that is not a ConstraintLayout makes this line throw ClassCastException instead of
      // reaching the missing-ID path.
      ConstraintLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      IconView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exec_result;
      TextView tvExecResult = rootView.findViewById(id);
      if (tvExecResult == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Any View type passes this lookup; only absence ends the block.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root itself must also be a ConstraintLayout, or this cast throws.
      return new SceneLogsItemReportBinding((ConstraintLayout) rootView, clContent, flContent,
          ivTag, tvContent, tvExecResult, tvTime, viewLine);
    }
    // Resolves the numeric ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
