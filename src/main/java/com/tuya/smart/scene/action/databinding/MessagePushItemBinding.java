/*
 * Wraps the message_push_item layout, a ConstraintLayout root with one required TYCommonCell.
 * inflate creates the tree, and bind resolves the cell by id or throws a NullPointerException
 * naming it.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class MessagePushItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellMessagePush;

  private MessagePushItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellMessagePush) {
    this.rootView = rootView;
    this.cellMessagePush = cellMessagePush;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so that inflate returns the root; the root is then added to parent by hand
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_push_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePushItemBinding bind(@NonNull View rootView) {
    // With a single lookup, a break always leaves id equal to R.id.cell_message_push.
    int id;
    missingId: {
      id = R.id.cell_message_push;
      TYCommonCell cellMessagePush = rootView.findViewById(id);
      if (cellMessagePush == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MessagePushItemBinding((ConstraintLayout) rootView, cellMessagePush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
