/*
 * Binds the message_push_activity layout, a LinearLayout root holding a RecyclerView and a
 * toolbar. inflate builds the tree and passes the root to bind. bind resolves both ids in order
 * and builds the binding, or throws a NullPointerException carrying the resource name of the first
 * missing id.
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

public final class MessagePushActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMessagePush;

  @NonNull
  public final TYCommonToolbar toolbar;

  private MessagePushActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMessagePush, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.rvMessagePush = rvMessagePush;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off gives the root the parent's layout params, but still returns
    // the root itself for bind.
    View root = inflater.inflate(R.layout.message_push_activity, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePushActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If rv_message_push is absent, the toolbar is not looked up, so each call reports at most
      // one missing view.
      id = R.id.rv_message_push;
      RecyclerView rvMessagePush = rootView.findViewById(id);
      if (rvMessagePush == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MessagePushActivityBinding((LinearLayout) rootView, rvMessagePush, toolbar);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource entry; otherwise it
    // yields the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
