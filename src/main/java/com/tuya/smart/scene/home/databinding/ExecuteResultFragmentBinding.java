/*
 * Binds the execute_result_fragment layout: a ConstraintLayout root with a RecyclerView, two
 * TextViews and a divider View. bind resolves the four children by id in order and throws a
 * NullPointerException naming the first one missing. clContent is not looked up; it is the root
 * itself, so clContent and getRoot() return the same object.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class ExecuteResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Changing this view's properties changes the root, since both names refer to one view.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvExecuteResult;

  @NonNull
  public final TextView tvExecuteOk;

  @NonNull
  public final TextView tvExecuteSceneName;

  @NonNull
  public final View viewDivider;

  private ExecuteResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView rvExecuteResult,
      @NonNull TextView tvExecuteOk, @NonNull TextView tvExecuteSceneName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rvExecuteResult = rvExecuteResult;
    this.tvExecuteOk = tvExecuteOk;
    this.tvExecuteSceneName = tvExecuteSceneName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExecuteResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExecuteResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.execute_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExecuteResultFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by a cast before any lookup, so it can never cause a missing-view
      // exception. A root that is not a ConstraintLayout throws ClassCastException here, before
      // any id is set.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.rv_execute_result;
      RecyclerView rvExecuteResult = rootView.findViewById(id);
      if (rvExecuteResult == null) {
        break missingId;
      }

      id = R.id.tv_execute_ok;
      TextView tvExecuteOk = rootView.findViewById(id);
      if (tvExecuteOk == null) {
        break missingId;
      }

      id = R.id.tv_execute_scene_name;
      TextView tvExecuteSceneName = rootView.findViewById(id);
      if (tvExecuteSceneName == null) {
        break missingId;
      }

      // viewDivider is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ExecuteResultFragmentBinding((ConstraintLayout) rootView, clContent,
          rvExecuteResult, tvExecuteOk, tvExecuteSceneName, viewDivider);
    }
    // Reached only through a break, when id names the absent child. For example, it is
    // R.id.tv_execute_ok if the result list was found but that text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
