/*
 * Connects LoginfirstAty's fields to the views in its layout and routes clicks from seven of those
 * views to its single onClick. The constructor looks up each view by id in the given root, writes
 * it straight into the activity's field, and keeps a reference to each clickable view. unbind
 * reverses this by clearing the fields, removing the listeners and dropping the references, and it
 * may run only once.
 */
package com.fennotec.pontexlife.ui.aty.login;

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

/**
 * Holds the target until unbind. The seven view references exist only so unbind can detach their
 * listeners.
 */
public class LoginfirstAty_ViewBinding implements Unbinder {
  private LoginfirstAty target;

  private View nextstepViewRef;
  private View visibtnViewRef;
  private View getcodeViewRef;
  private View closevisitViewRef;
  private View xqjsViewRef;
  private View jchdViewRef;
  private View zjbtViewRef;

  public LoginfirstAty_ViewBinding(LoginfirstAty target) {
    // Uses the activity's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginfirstAty_ViewBinding(final LoginfirstAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type. The description string names the field in that error.
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nextstep, "field 'nextstep' and method 'onClick'");
    target.nextstep = Utils.castView(view, R.id.nextstep, "field 'nextstep'", Button.class);
    nextstepViewRef = view;
    // The debouncing listener ignores rapid repeat clicks and hands the rest to the activity's
    // shared onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The visitbtn view is stored in the field named visibtntwp, so search by id when tracing it.
    view = Utils.findRequiredView(source, R.id.visitbtn, "field 'visibtntwp' and method 'onClick'");
    target.visibtntwp = Utils.castView(view, R.id.visitbtn, "field 'visibtntwp'", Button.class);
    visibtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone and code fields and the visitor panel get no listener here, only a field
    // assignment.
    target.codeedit = Utils.findRequiredViewAsType(source, R.id.codeedit, "field 'codeedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", Button.class);
    getcodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.visitelayout = Utils.findRequiredViewAsType(source, R.id.visitelayout, "field 'visitelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.closevisit, "field 'closevisit' and method 'onClick'");
    target.closevisit = Utils.castView(view, R.id.closevisit, "field 'closevisit'", ImageView.class);
    closevisitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xqjs, "field 'xqjs' and method 'onClick'");
    target.xqjs = Utils.castView(view, R.id.xqjs, "field 'xqjs'", TextView.class);
    xqjsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jchd, "field 'jchd' and method 'onClick'");
    target.jchd = Utils.castView(view, R.id.jchd, "field 'jchd'", TextView.class);
    jchdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zjbt, "field 'zjbt' and method 'onClick'");
    target.zjbt = Utils.castView(view, R.id.zjbt, "field 'zjbt'", TextView.class);
    zjbtViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginfirstAty target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phonenum = null;
    target.nextstep = null;
    target.visibtntwp = null;
    target.codeedit = null;
    target.getcode = null;
    target.visitelayout = null;
    target.closevisit = null;
    target.xqjs = null;
    target.jchd = null;
    target.zjbt = null;

    // Listeners are removed through the saved references because the target fields above are
    // already null.
    nextstepViewRef.setOnClickListener(null);
    nextstepViewRef = null;
    visibtnViewRef.setOnClickListener(null);
    visibtnViewRef = null;
    getcodeViewRef.setOnClickListener(null);
    getcodeViewRef = null;
    closevisitViewRef.setOnClickListener(null);
    closevisitViewRef = null;
    xqjsViewRef.setOnClickListener(null);
    xqjsViewRef = null;
    jchdViewRef.setOnClickListener(null);
    jchdViewRef = null;
    zjbtViewRef.setOnClickListener(null);
    zjbtViewRef = null;
  }
}
