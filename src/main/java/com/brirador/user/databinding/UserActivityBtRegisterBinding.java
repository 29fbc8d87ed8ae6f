/*
 * Holds direct references to the seventeen child views of the user_activity_bt_register layout
 * (buttons, RegexEditText inputs, a CountdownView, a GradientProgressBar and several text views)
 * so callers can use them as fields instead of looking them up again. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated tree to bind. Both paths
 * end in bind, which looks up every id in a fixed order and builds the instance only when all of
 * them are found. The root must be a LinearLayout, and getRoot returns it.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.widget.CountdownView;
import com.brirador.common.widget.RegexEditText;
import com.brirador.core.ui.widget.GradientProgressBar;
import com.brirador.user.R;

public final class UserActivityBtRegisterBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it was given to LinearLayout and stores it here, so
   * getRoot returns the same object the caller passed in or got back from inflate.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RegexEditText etCode;

  @NonNull
  public final RegexEditText etPassword;

  @NonNull
  public final RegexEditText etPhone;

  @NonNull
  public final GradientProgressBar gradient;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView tvGradient;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final CountdownView tvSendCode;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances only come from bind, which has already confirmed that every view is
   * present. Each field is final and set once here.
   */
  private UserActivityBtRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull Button btRegister, @NonNull Button btnSubmit, @NonNull RegexEditText etCode,
      @NonNull RegexEditText etPassword, @NonNull RegexEditText etPhone,
      @NonNull GradientProgressBar gradient, @NonNull ImageView ivProtocol,
      @NonNull LinearLayout llProtocol, @NonNull TextView test, @NonNull TextView tvGradient,
      @NonNull TextView tvLogin, @NonNull TextView tvProtocol, @NonNull CountdownView tvSendCode,
      @NonNull TextView tvSubscribe, @NonNull TextView tvWelcome, @NonNull View vLine) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btRegister = btRegister;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.gradient = gradient;
    this.ivProtocol = ivProtocol;
    this.llProtocol = llProtocol;
    this.test = test;
    this.tvGradient = tvGradient;
    this.tvLogin = tvLogin;
    this.tvProtocol = tvProtocol;
    this.tvSendCode = tvSendCode;
    this.tvSubscribe = tvSubscribe;
    this.tvWelcome = tvWelcome;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static UserActivityBtRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBtRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent, which is the view bind needs to cast. parent is still passed so it can supply layout
    // params.
    View root = inflater.inflate(R.layout.user_activity_bt_register, parent, false);
    // Attaching happens separately, after inflation. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in the listed order and stops at the first one that is absent. For example,
   * if both et_code and gradient were absent, only et_code would be named in the exception.
   * rootView must itself be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static UserActivityBtRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.bt_login;
      Button btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_register;
      Button btRegister = rootView.findViewById(id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      RegexEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      RegexEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      RegexEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.gradient;
      GradientProgressBar gradient = rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      ImageView ivProtocol = rootView.findViewById(id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tv_gradient;
      TextView tvGradient = rootView.findViewById(id);
      if (tvGradient == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // tv_send_code is assigned to a CountdownView, not a plain TextView, so the view under that
      // id must be a CountdownView for this assignment to succeed.
      id = R.id.tv_send_code;
      CountdownView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new UserActivityBtRegisterBinding((LinearLayout) rootView, btLogin, btRegister,
          btnSubmit, etCode, etPassword, etPhone, gradient, ivProtocol, llProtocol, test,
          tvGradient, tvLogin, tvProtocol, tvSendCode, tvSubscribe, tvWelcome, vLine);
    }
    // id still holds the id that failed, because each step sets it before its lookup.
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
