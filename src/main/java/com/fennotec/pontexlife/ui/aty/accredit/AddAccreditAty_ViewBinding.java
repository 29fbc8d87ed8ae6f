/*
 * Connects AddAccreditAty's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the activity.
 * The back button, the submit text and the contact icon get debouncing listeners that call
 * AddAccreditAty.onClick. unbind clears the fields and then those three listeners, and may be
 * called only once.
 */
package com.fennotec.pontexlife.ui.aty.accredit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class AddAccreditAty_ViewBinding implements Unbinder {
  private AddAccreditAty target;

  /**
   * References to the three clickable views, kept so unbind can detach their listeners.
   */
  private View btnLeftView;
  private View sumbitAccredView;
  private View systemphoneView;

  /**
   * Searches from the window's decor view, so setContentView must run before binding, as
   * AddAccreditAty.onCreate does.
   */
  public AddAccreditAty_ViewBinding(AddAccreditAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAccreditAty_ViewBinding(final AddAccreditAty target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time with the quoted description if the layout lacks the id or the
    // view has a different type.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.addHose = Utils.findRequiredViewAsType(source, R.id.add_hose, "field 'addHose'", TextView.class);
    target.addPhone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'addPhone'", EditText.class);
    target.addName = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'addName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sumbit_accred, "field 'sumbitAccred' and method 'onClick'");
    target.sumbitAccred = Utils.castView(view, R.id.sumbit_accred, "field 'sumbitAccred'", TextView.class);
    sumbitAccredView = view;
    // Submit also goes through a debouncing listener, which ignores clicks arriving in quick
    // succession, so a rapid double tap produces one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_systemphone, "field 'addSystemphone' and method 'onClick'");
    target.addSystemphone = Utils.castView(view, R.id.add_systemphone, "field 'addSystemphone'", ImageView.class);
    systemphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    AddAccreditAty target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.addHose = null;
    target.addPhone = null;
    target.addName = null;
    target.sumbitAccred = null;
    target.addSystemphone = null;
    target.spinner = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    sumbitAccredView.setOnClickListener(null);
    sumbitAccredView = null;
    systemphoneView.setOnClickListener(null);
    systemphoneView = null;
  }
}
