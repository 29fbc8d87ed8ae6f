/*
 * Binds the construct_action_fragment layout, a LinearLayout root with one RecyclerView, to typed
 * fields. Callers either inflate it, which runs bind on the new root, or call bind on a root they
 * already hold. In both cases rv_construct_action must exist, or a NullPointerException naming it
 * is thrown.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class ConstructActionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the private constructor and non-null afterwards, since bind refuses to build an
   * instance without it.
   */
  @NonNull
  public final RecyclerView rvConstructAction;

  private ConstructActionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvConstructAction) {
    this.rootView = rootView;
    this.rvConstructAction = rvConstructAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructActionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructActionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.construct_action_fragment, parent, false);
    // The view is added to the parent only here. The inflate call was told not to attach, because
    // attaching there would make it return the parent instead of this root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructActionFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.rv_construct_action;
      RecyclerView rvConstructAction = rootView.findViewById(id);
      if (rvConstructAction == null) {
        break missingId;
      }

      return new ConstructActionFragmentBinding((LinearLayout) rootView, rvConstructAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
