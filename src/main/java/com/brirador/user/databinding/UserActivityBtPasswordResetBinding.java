/*
 * Gives typed, non-null references to the eighteen views of the user_activity_bt_password_reset
 * layout. Many of its ids, such as btn_submit, et_phone, et_code and tv_send_code, also appear in
 * the login binding. Because resource ids are shared within a module, both classes resolve the
 * same R.id constants, each in its own layout. inflate() passes the inflated root to bind(), which
 * checks each view in turn and either builds an instance or throws with the first missing id.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.widget.CountdownView;
import com.brirador.common.widget.RegexEditText;
import com.brirador.core.ui.widget.GradientProgressBar;
import com.brirador.user.R;

public final class UserActivityBtPasswordResetBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot(); bind() casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final Button btnSubmit;

  /**
   * The four input fields share the type RegexEditText and differ only by id, so the lookup id
   * alone decides which field each holds.
   */
  @NonNull
  public final RegexEditText etCode;

  @NonNull
  public final RegexEditText etConfirmPassword;

  @NonNull
  public final RegexEditText etPassword;

  @NonNull
  public final RegexEditText etPhone;

  /**
   * gradient and gradient1 are both GradientProgressBar. Each pairs by name with tvGradient and
   * tvGradient1, but the code sets no link between them.
   */
  @NonNull
  public final GradientProgressBar gradient;

  @NonNull
  public final GradientProgressBar gradient1;

  @NonNull
  public final LinearLayout llPassword;

  /**
   * rlCode and rlPhone are RelativeLayout containers; the code binds them only as views.
   */
  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvGradient;

  @NonNull
  public final TextView tvGradient1;

  @NonNull
  public final TextView tvLogin;

  /**
   * Must be a CountdownView in the layout, or the generic cast in bind() throws
   * ClassCastException.
   */
  @NonNull
  public final CountdownView tvSendCode;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Plain View, so no widget-specific methods are available on it.
   */
  @NonNull
  public final View vLine;

  /**
   * Takes the root plus the eighteen views in lookup order. Being private, it is reached only from
   * bind() after every view was found.
   */
  private UserActivityBtPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btRegister, @NonNull Button btnSubmit, @NonNull RegexEditText etCode,
      @NonNull RegexEditText etConfirmPassword, @NonNull RegexEditText etPassword,
      @NonNull RegexEditText etPhone, @NonNull GradientProgressBar gradient,
      @NonNull GradientProgressBar gradient1, @NonNull LinearLayout llPassword,
      @NonNull RelativeLayout rlCode, @NonNull RelativeLayout rlPhone, @NonNull TextView tvGradient,
      @NonNull TextView tvGradient1, @NonNull TextView tvLogin, @NonNull CountdownView tvSendCode,
      @NonNull TextView tvSubscribe, @NonNull TextView tvWelcome, @NonNull View vLine) {
    this.rootView = rootView;
    this.btRegister = btRegister;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.gradient = gradient;
    this.gradient1 = gradient1;
    this.llPassword = llPassword;
    this.rlCode = rlCode;
    this.rlPhone = rlPhone;
    this.tvGradient = tvGradient;
    this.tvGradient1 = tvGradient1;
    this.tvLogin = tvLogin;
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
  public static UserActivityBtPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBtPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind() and the
    // LinearLayout cast need.
    View root = inflater.inflate(R.layout.user_activity_bt_password_reset, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityBtPasswordResetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow field order, and the first null ends the block with id pointing at the
    // missing view.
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
      RegexEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      // If both et_confirm_password and et_password are missing, the error names
      // et_confirm_password, since it is looked up first.
      id = R.id.et_confirm_password;
      RegexEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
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
      // The generic findViewById casts to GradientProgressBar at this assignment, so a view of
      // another class here throws ClassCastException instead of the missing-view exception.
      GradientProgressBar gradient = rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.gradient1;
      GradientProgressBar gradient1 = rootView.findViewById(id);
      if (gradient1 == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = rootView.findViewById(id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_gradient;
      TextView tvGradient = rootView.findViewById(id);
      if (tvGradient == null) {
        break missingId;
      }

      id = R.id.tv_gradient1;
      TextView tvGradient1 = rootView.findViewById(id);
      if (tvGradient1 == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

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

      // Many arguments share a type: four RegexEditText, six TextView, two GradientProgressBar and
      // two RelativeLayout. Reordering them compiles but binds the wrong views, so keep this order
      // equal to the constructor's.
      return new UserActivityBtPasswordResetBinding((LinearLayout) rootView, btRegister, btnSubmit,
          etCode, etConfirmPassword, etPassword, etPhone, gradient, gradient1, llPassword, rlCode,
          rlPhone, tvGradient, tvGradient1, tvLogin, tvSendCode, tvSubscribe, tvWelcome, vLine);
    }
    // Resolves the numeric id to its full resource name so the error names the missing view. For
    // example, with only rl_code missing, that resource's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
