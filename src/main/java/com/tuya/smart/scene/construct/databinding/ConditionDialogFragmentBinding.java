/*
 * Wraps the condition_dialog_fragment layout, a FrameLayout root with a single RecyclerView, in an
 * object whose fields are filled once by bind. The one-argument inflate delegates with a null
 * parent and no attach. The three-argument one inflates and optionally attaches. Both return
 * whatever bind builds, or let its exception pass.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class ConditionDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDetailCondition;

  private ConditionDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDetailCondition) {
    this.rootView = rootView;
    this.rvDetailCondition = rvDetailCondition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for the root, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.condition_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionDialogFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.rv_detail_condition;
      RecyclerView rvDetailCondition = rootView.findViewById(id);
      if (rvDetailCondition == null) {
        break missingId;
      }

      // Reached only when the lookup found the view; the root must be a FrameLayout for the cast
      // to succeed.
      return new ConditionDialogFragmentBinding((FrameLayout) rootView, rvDetailCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
