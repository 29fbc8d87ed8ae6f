/*
 * Wires AuditJoinAty's view fields to the views of its layout and routes clicks on the back,
 * refuse, agree and right-hand text views to onViewClicked. The constructor looks up each ID under
 * a root view and casts it to the field's type. It also stores the clickable views so unbind can
 * later detach their listeners and clear every field. A binding can be unbound once; a second
 * unbind throws.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class AuditJoinAty_ViewBinding implements Unbinder {
  private AuditJoinAty target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View btnLeftView;
  private View refusedView;
  private View agreedView;
  private View textRightView;

  /**
   * Searches the whole activity window, starting at the decor view, for the layout's IDs.
   */
  public AuditJoinAty_ViewBinding(AuditJoinAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditJoinAty_ViewBinding(final AuditJoinAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent and puts the description string in its
    // message. A layout missing any bound view therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener drops rapid repeat clicks before handing the view to onViewClicked,
    // which tells the buttons apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener and are not kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.aduit = Utils.findRequiredViewAsType(source, R.id.aduit, "field 'aduit'", CircleImageView.class);
    target.auditCm = Utils.findRequiredViewAsType(source, R.id.audit_cm, "field 'auditCm'", TextView.class);
    target.auditContent = Utils.findRequiredViewAsType(source, R.id.audit_content, "field 'auditContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refused, "field 'refused' and method 'onViewClicked'");
    target.refused = Utils.castView(view, R.id.refused, "field 'refused'", TextView.class);
    refusedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreed, "field 'agreed' and method 'onViewClicked'");
    target.agreed = Utils.castView(view, R.id.agreed, "field 'agreed'", TextView.class);
    agreedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nikename = Utils.findRequiredViewAsType(source, R.id.nikename, "field 'nikename'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditJoinAty target = this.target;
    // The target reference doubles as a bound flag. It is cleared first, so a repeat call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no view references after unbinding.
    target.btnLeft = null;
    target.tvTitle = null;
    target.aduit = null;
    target.auditCm = null;
    target.auditContent = null;
    target.refused = null;
    target.agreed = null;
    target.textRight = null;
    target.nikename = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // unbound activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    refusedView.setOnClickListener(null);
    refusedView = null;
    agreedView.setOnClickListener(null);
    agreedView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
  }
}
