/*
 * Binds the user_activity_password_reset layout: three PasswordEditText fields and a
 * CommonTitleView under a LinearLayout root. Callers either inflate through one of the inflate
 * overloads or pass an existing tree to bind. bind checks the four ids in order and builds the
 * binding only when all of them are present.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.widget.PasswordEditText;
import com.brirador.core.ui.widget.CommonTitleView;
import com.brirador.user.R;

public final class UserActivityPasswordResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordEditText etConfirmPasswordEdit;

  @NonNull
  public final PasswordEditText etNewPasswordEdit;

  @NonNull
  public final PasswordEditText etOldPasswordEdit;

  @NonNull
  public final CommonTitleView titleView;

  /**
   * Three parameters share the PasswordEditText type, so swapping two of them would still compile.
   * Keep the argument order in bind's constructor call matched to this list.
   */
  private UserActivityPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditText etConfirmPasswordEdit,
      @NonNull PasswordEditText etNewPasswordEdit, @NonNull PasswordEditText etOldPasswordEdit,
      @NonNull CommonTitleView titleView) {
    this.rootView = rootView;
    this.etConfirmPasswordEdit = etConfirmPasswordEdit;
    this.etNewPasswordEdit = etNewPasswordEdit;
    this.etOldPasswordEdit = etOldPasswordEdit;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts. Attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPasswordResetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The check order is confirm, new, old, then title. The first absent id in that order is the
      // one reported.
      id = R.id.et_confirm_password_edit;
      PasswordEditText etConfirmPasswordEdit = rootView.findViewById(id);
      if (etConfirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.et_new_password_edit;
      PasswordEditText etNewPasswordEdit = rootView.findViewById(id);
      if (etNewPasswordEdit == null) {
        break missingId;
      }

      id = R.id.et_old_password_edit;
      PasswordEditText etOldPasswordEdit = rootView.findViewById(id);
      if (etOldPasswordEdit == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new UserActivityPasswordResetBinding((LinearLayout) rootView, etConfirmPasswordEdit,
          etNewPasswordEdit, etOldPasswordEdit, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
