/*
 * Inflates or wraps the log_detail_list layout, whose root is itself a RecyclerView, and exposes
 * that root through getRoot. Both inflate overloads end in bind. bind only checks for null and
 * casts, because there are no child views to look up by ID.
 */
package com.tuya.smart.scene.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.record.R;

public final class LogDetailListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private LogDetailListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so only the addView below attaches
    // it. With attachToParent true and a null parent, that addView call throws.
    View root = inflater.inflate(R.layout.log_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogDetailListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a RecyclerView.
    return new LogDetailListBinding((RecyclerView) rootView);
  }
}
