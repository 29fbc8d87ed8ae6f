/*
 * Binds the user_activity_login layout: a FrameLayout root holding a protocol check box, two
 * EditText inputs, a logo image and five text views. Both inflate overloads end in bind, which
 * finds each id in a fixed order and throws a NullPointerException naming the first absent one.
 * Otherwise it builds the instance around the root cast to FrameLayout. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.brirador.user.R;

public final class UserActivityLoginBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout rather than a LinearLayout. bind casts to it, so the layout's
   * top element must be a FrameLayout.
   */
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
  public final TextView tvActionMain;

  @NonNull
  public final TextView tvActionSecond;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvProtocol;

  private UserActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbProtocol, @NonNull EditText editMain,
      @NonNull EditText editSecond, @NonNull ImageView ivLogo, @NonNull TextView tvActionMain,
      @NonNull TextView tvActionSecond, @NonNull TextView tvDebug, @NonNull TextView tvForget,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.editMain = editMain;
    this.editSecond = editSecond;
    this.ivLogo = ivLogo;
    this.tvActionMain = tvActionMain;
    this.tvActionSecond = tvActionSecond;
    this.tvDebug = tvDebug;
    this.tvForget = tvForget;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent.
    // Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * cb_protocol is looked up first. If it is absent, nothing else is checked, and the message
   * names it even when later ids are absent too.
   */
  @NonNull
  public static UserActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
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

      id = R.id.tv_debug;
      TextView tvDebug = rootView.findViewById(id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new UserActivityLoginBinding((FrameLayout) rootView, cbProtocol, editMain, editSecond,
          ivLogo, tvActionMain, tvActionSecond, tvDebug, tvForget, tvProtocol);
    }
    // id holds the last value assigned before the break, which is the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
