/*
 * Binds OnlyLogingDiaoAty's four text views from its layout and sends clicks on the exit and
 * confirm views to its onClick. Lookups and listeners are set up in the constructor, and unbind
 * clears the fields, detaches both listeners and may run only once.
 */
package com.fennotec.pontexlife.ui.aty.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class OnlyLogingDiaoAty_ViewBinding implements Unbinder {
  private OnlyLogingDiaoAty target;

  private View onlyExitViewRef;
  /**
   * References to the two clickable views, kept only so unbind can remove their listeners.
   */
  private View onlyEnsureViewRef;

  public OnlyLogingDiaoAty_ViewBinding(OnlyLogingDiaoAty target) {
    // Searches the activity's decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OnlyLogingDiaoAty_ViewBinding(final OnlyLogingDiaoAty target, View source) {
    this.target = target;

    View view;
    // The title and message views are bound but get no click handler.
    target.dialogTitleTxt = Utils.findRequiredViewAsType(source, R.id.dialog_title_txt, "field 'dialogTitleTxt'", TextView.class);
    target.onlyDialogMessageTxt = Utils.findRequiredViewAsType(source, R.id.only_dialog_message_txt, "field 'onlyDialogMessageTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.only_exit, "field 'onlyExit' and method 'onClick'");
    target.onlyExit = Utils.castView(view, R.id.only_exit, "field 'onlyExit'", TextView.class);
    onlyExitViewRef = view;
    // Both listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.only_dialog_ensure_btn, "field 'onlyDialogEnsureBtn' and method 'onClick'");
    target.onlyDialogEnsureBtn = Utils.castView(view, R.id.only_dialog_ensure_btn, "field 'onlyDialogEnsureBtn'", TextView.class);
    onlyEnsureViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OnlyLogingDiaoAty target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTxt = null;
    target.onlyDialogMessageTxt = null;
    target.onlyExit = null;
    target.onlyDialogEnsureBtn = null;

    // Listeners are cleared through the saved references, since the activity fields are already
    // null.
    onlyExitViewRef.setOnClickListener(null);
    onlyExitViewRef = null;
    onlyEnsureViewRef.setOnClickListener(null);
    onlyEnsureViewRef = null;
  }
}
