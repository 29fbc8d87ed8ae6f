/*
 * Connects LogindialogAty's fields to views in its layout and routes its clicks, in the form
 * ButterKnife generates. The constructor looks up each view by id and casts it into the matching
 * field. It gives the close, get-code, login and user-agreement views a DebouncingOnClickListener
 * that calls target.onClick. unbind reverses all of this, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.fennotec.pontexlife.ui.aty.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class LogindialogAty_ViewBinding implements Unbinder {
  private LogindialogAty target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View closeBtnView;
  private View getCodeView;
  private View loginBtnView;
  private View userAgreementView;

  @UiThread
  public LogindialogAty_ViewBinding(LogindialogAty target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogindialogAty_ViewBinding(final LogindialogAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.closebtn, "field 'closebtn' and method 'onClick'");
    target.closebtn = Utils.castView(view, R.id.closebtn, "field 'closebtn'", RelativeLayout.class);
    closeBtnView = view;
    // The debouncing listener suppresses a rapid second tap, so one double tap does not start two
    // background tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginbtn, "field 'loginbtn' and method 'onClick'");
    target.loginbtn = Utils.castView(view, R.id.loginbtn, "field 'loginbtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeedit = Utils.findRequiredViewAsType(source, R.id.codeedit, "field 'codeedit'", EditText.class);
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", EditText.class);
    target.loginRcText = Utils.findRequiredViewAsType(source, R.id.login_rc_text, "field 'loginRcText'", EditText.class);
    target.loginPhoneOn = Utils.findRequiredViewAsType(source, R.id.login_phone_on, "field 'loginPhoneOn'", ImageView.class);
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", ImageView.class);
    target.loginRc = Utils.findRequiredViewAsType(source, R.id.login_rc, "field 'loginRc'", ImageView.class);
    target.tvPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
    // The user-agreement view has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogindialogAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.closebtn = null;
    target.getcode = null;
    target.loginbtn = null;
    target.codeedit = null;
    target.phonenum = null;
    target.loginRcText = null;
    target.loginPhoneOn = null;
    target.loginCode = null;
    target.loginRc = null;
    target.tvPrivacyAgreement = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
