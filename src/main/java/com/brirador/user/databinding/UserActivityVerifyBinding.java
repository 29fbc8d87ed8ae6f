/*
 * Gives typed access to a layout with username and verification-code fields, two buttons, a logo,
 * a ConstraintLayout body and a CountdownView under a LinearLayout root. inflate builds the view
 * tree, and bind collects the views by ID in a fixed order. clUserLoginView is not searched for;
 * it is taken from the root itself, so it and getRoot return the same object. A missing view ends
 * the lookup with a NullPointerException naming its ID.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.widget.CountdownView;
import com.brirador.user.R;

public final class UserActivityVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginCommit;

  @NonNull
  public final Button btnLoginRegister;

  @NonNull
  public final LinearLayout clUserLoginView;

  @NonNull
  public final EditText etUserUsername;

  @NonNull
  public final EditText etUserVerify;

  @NonNull
  public final AppCompatImageView ivLoginLogo;

  @NonNull
  public final ConstraintLayout llLoginBody;

  @NonNull
  public final CountdownView tvUserVerify;

  private UserActivityVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoginCommit, @NonNull Button btnLoginRegister,
      @NonNull LinearLayout clUserLoginView, @NonNull EditText etUserUsername,
      @NonNull EditText etUserVerify, @NonNull AppCompatImageView ivLoginLogo,
      @NonNull ConstraintLayout llLoginBody, @NonNull CountdownView tvUserVerify) {
    this.rootView = rootView;
    this.btnLoginCommit = btnLoginCommit;
    this.btnLoginRegister = btnLoginRegister;
    this.clUserLoginView = clUserLoginView;
    this.etUserUsername = etUserUsername;
    this.etUserVerify = etUserVerify;
    this.ivLoginLogo = ivLoginLogo;
    this.llLoginBody = llLoginBody;
    this.tvUserVerify = tvUserVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below attaches instead. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out past the return with id still set. For example, if the username
    // field is missing, id holds R.id.et_user_username when the block is left.
    missingId: {
      id = R.id.btn_login_commit;
      Button btnLoginCommit = rootView.findViewById(id);
      if (btnLoginCommit == null) {
        break missingId;
      }

      id = R.id.btn_login_register;
      Button btnLoginRegister = rootView.findViewById(id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      // The login view is the root layout itself.
      LinearLayout clUserLoginView = (LinearLayout) rootView;

      // The root has already been cast to LinearLayout above, so a root of another type throws
      // ClassCastException before any of the lookups that follow.
      id = R.id.et_user_username;
      EditText etUserUsername = rootView.findViewById(id);
      if (etUserUsername == null) {
        break missingId;
      }

      id = R.id.et_user_verify;
      EditText etUserVerify = rootView.findViewById(id);
      if (etUserVerify == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      AppCompatImageView ivLoginLogo = rootView.findViewById(id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ll_login_body;
      ConstraintLayout llLoginBody = rootView.findViewById(id);
      if (llLoginBody == null) {
        break missingId;
      }

      id = R.id.tv_user_verify;
      CountdownView tvUserVerify = rootView.findViewById(id);
      if (tvUserVerify == null) {
        break missingId;
      }

      // rootView and clUserLoginView are passed in as the same object.
      return new UserActivityVerifyBinding((LinearLayout) rootView, btnLoginCommit,
          btnLoginRegister, clUserLoginView, etUserUsername, etUserVerify, ivLoginLogo,
          llLoginBody, tvUserVerify);
    }
    // getResourceName gives the package:type/name form of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
