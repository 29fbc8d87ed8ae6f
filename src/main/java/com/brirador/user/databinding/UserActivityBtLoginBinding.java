/*
 * Gives typed, non-null references to the fourteen views of the user_activity_bt_login layout,
 * several of them widget classes from the common module. inflate() always inflates without
 * attaching, adds the root to the parent only on request, and then passes it to bind(). bind()
 * finds the views one by one in a fixed order and builds an instance only when all were found.
 * Otherwise it throws, naming the first id that failed.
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
import com.brirador.user.R;

public final class UserActivityBtLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as RegexEditText, not EditText, so callers reach that class's own API without a cast.
   * The same holds for etPhone.
   */
  @NonNull
  public final RegexEditText etCode;

  @NonNull
  public final RegexEditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Declared as CountdownView although the id starts with tv_, so the layout must put a
   * CountdownView under tv_send_code.
   */
  @NonNull
  public final CountdownView tvSendCode;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Typed only as View, so only the base View API is available on it.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so every instance comes from bind() with all fourteen views found. Parameter order
   * follows the order of the lookups in bind().
   */
  private UserActivityBtLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btRegister,
      @NonNull Button btnSubmit, @NonNull RegexEditText etCode, @NonNull RegexEditText etPhone,
      @NonNull ImageView ivBack, @NonNull ImageView ivProtocol,
      @NonNull LinearLayout llProtocol, @NonNull TextView tvForget, @NonNull TextView tvLogin,
      @NonNull TextView tvProtocol, @NonNull CountdownView tvSendCode,
      @NonNull TextView tvSubscribe, @NonNull TextView tvWelcome, @NonNull View vLine) {
    this.rootView = rootView;
    this.btRegister = btRegister;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivProtocol = ivProtocol;
    this.llProtocol = llProtocol;
    this.tvForget = tvForget;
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

  @NonNull
  public static UserActivityBtLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBtLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of the parent, which bind()
    // relies on.
    View root = inflater.inflate(R.layout.user_activity_bt_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityBtLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // When several views are missing, only the first in lookup order appears in the error;
    // bt_register is checked before btn_submit, and so on.
    missingId: {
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
      // findViewById is generic, so the cast to RegexEditText happens at this assignment. A view
      // of another class under this id throws ClassCastException here, not the missing-view
      // exception.
      RegexEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      RegexEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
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

      id = R.id.tv_send_code;
      // Same generic cast: tv_send_code must resolve to a CountdownView, or the assignment throws
      // before the null check runs.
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

      // Several arguments share the type TextView or ImageView. Swapping two of them still
      // compiles but binds the wrong views, so keep this order equal to the constructor's.
      return new UserActivityBtLoginBinding((LinearLayout) rootView, btRegister, btnSubmit, etCode,
          etPhone, ivBack, ivProtocol, llProtocol, tvForget, tvLogin, tvProtocol, tvSendCode,
          tvSubscribe, tvWelcome, vLine);
    }
    // For example, if only iv_back is missing, the four lookups before it succeed, id is
    // R.id.iv_back, and that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
