/*
 * Gives typed access to a layout with a protocol checkbox and row, two edit fields, a logo and
 * three text views under a FrameLayout root. inflate creates the view tree and passes its root to
 * bind. bind looks the eight views up by ID in a fixed order and either builds the binding or
 * throws with the first ID it could not find. The private constructor sets every field once, so
 * one binding always refers to the views of a single inflated tree.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.brirador.user.R;

public final class UserActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbProtocol;

  @NonNull
  public final EditText editMain;

  @NonNull
  public final EditText editSecond;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView tvActionMain;

  @NonNull
  public final TextView tvActionSecond;

  @NonNull
  public final TextView tvProtocol;

  private UserActivityRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbProtocol, @NonNull EditText editMain,
      @NonNull EditText editSecond, @NonNull ImageView ivLogo, @NonNull LinearLayout llProtocol,
      @NonNull TextView tvActionMain, @NonNull TextView tvActionSecond,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.editMain = editMain;
    this.editSecond = editSecond;
    this.ivLogo = ivLogo;
    this.llProtocol = llProtocol;
    this.tvActionMain = tvActionMain;
    this.tvActionSecond = tvActionSecond;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.user_activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. The id variable is
    // left holding the view that was not found, which the code after the block reports.
    missingId: {
      id = R.id.cb_protocol;
      AppCompatCheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.edit_main;
      EditText editMain = rootView.findViewById(id);
      if (editMain == null) {
        break missingId;
      }

      id = R.id.edit_second;
      EditText editSecond = rootView.findViewById(id);
      if (editSecond == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.tv_action_main;
      TextView tvActionMain = rootView.findViewById(id);
      if (tvActionMain == null) {
        break missingId;
      }

      id = R.id.tv_action_second;
      TextView tvActionSecond = rootView.findViewById(id);
      if (tvActionSecond == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // even when every view is found.
      return new UserActivityRegisterBinding((FrameLayout) rootView, cbProtocol, editMain,
          editSecond, ivLogo, llProtocol, tvActionMain, tvActionSecond, tvProtocol);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is never returned as null, so bind yields either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
