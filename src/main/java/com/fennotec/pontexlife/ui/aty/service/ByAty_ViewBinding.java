/*
 * Binds the views of the ByAty screen to the activity's fields and routes their clicks to its
 * onClick method, and can later undo both. The constructor looks up each view by resource id under
 * a root view. It fails fast if a view is absent or has the wrong type, stores the view on the
 * target, and for every clickable view keeps a private reference and attaches a debouncing
 * listener. unbind later clears the target's fields and detaches those listeners, so it must run
 * at most once, after construction.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.RatioImage;

/**
 * As an Unbinder, it keeps the target and fifteen clickable views reachable until unbind is
 * called.
 */
public class ByAty_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; a null value here marks this binding as
   * already released.
   */
  private ByAty target;

  /**
   * Each of these untyped fields keeps one view that received a click listener, only so unbind can
   * remove that listener later; views bound without a click handler get no field here.
   */
  private View view2131624426;

  private View view2131624602;

  private View view2131624605;

  private View view2131624609;

  private View view2131624604;

  private View view2131624608;

  private View view2131624611;

  private View view2131624613;

  private View view2131624616;

  private View view2131624618;

  private View view2131624621;

  private View view2131624623;

  private View view2131624625;

  private View view2131624627;

  private View view2131298079;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content layout
   * must already be set; otherwise the first required lookup fails and construction throws.
   */
  public ByAty_ViewBinding(ByAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds one view at a time; if any lookup throws partway, the fields assigned before it stay set
   * on the target and no binder exists to unbind them.
   */
  public ByAty_ViewBinding(final ByAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the quoted
    // text names the field and method, so that message shows what needed this view.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    // castView checks the found view against LinearLayout and throws if it is another type, so the
    // layout and the field declaration must agree.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    // The same object is kept untyped so unbind can clear its listener even after target.btnLeft
    // has been nulled.
    view2131624426 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, which keeps a quick double tap from firing onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this single onClick, so the activity has to tell them
        // apart by the id of the view passed in.
        target.onClick(v);
      }
    });
    // Views with no click handler are found and type-checked in one call and need no kept
    // reference, since there is no listener to detach later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.describeedit = Utils.findRequiredViewAsType(source, R.id.describeedit, "field 'describeedit'", EditText.class);
    target.describeeditlayout = Utils.findRequiredViewAsType(source, R.id.describeeditlayout, "field 'describeeditlayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.addpic, "field 'addpic' and method 'onClick'");
    // The add-picture view is cast to RatioImage, so the layout must use that class or a subclass
    // at this id.
    target.addpic = Utils.castView(view, R.id.addpic, "field 'addpic'", RatioImage.class);
    view2131624602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addpiclayout = Utils.findRequiredViewAsType(source, R.id.addpiclayout, "field 'addpiclayout'", RelativeLayout.class);
    // Each picture slot binds an image view and a delete view, both clickable and both sent to the
    // same onClick; for example, a tap on deletepic1 reaches onClick with v.getId() equal to
    // R.id.deletepic1.
    view = Utils.findRequiredView(source, R.id.pic1, "field 'pic1' and method 'onClick'");
    target.pic1 = Utils.castView(view, R.id.pic1, "field 'pic1'", RatioImage.class);
    view2131624605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletepic1, "field 'deletepic1' and method 'onClick'");
    target.deletepic1 = Utils.castView(view, R.id.deletepic1, "field 'deletepic1'", ImageView.class);
    view2131624609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.piclayout1 = Utils.findRequiredViewAsType(source, R.id.piclayout1, "field 'piclayout1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2' and method 'onClick'");
    target.pic2 = Utils.castView(view, R.id.pic2, "field 'pic2'", RatioImage.class);
    view2131624604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletepic2, "field 'deletepic2' and method 'onClick'");
    target.deletepic2 = Utils.castView(view, R.id.deletepic2, "field 'deletepic2'", ImageView.class);
    view2131624608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic3, "field 'pic3' and method 'onClick'");
    target.pic3 = Utils.castView(view, R.id.pic3, "field 'pic3'", RatioImage.class);
    view2131624611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletepic3, "field 'deletepic3' and method 'onClick'");
    target.deletepic3 = Utils.castView(view, R.id.deletepic3, "field 'deletepic3'", ImageView.class);
    view2131624613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.piclayout3 = Utils.findRequiredViewAsType(source, R.id.piclayout3, "field 'piclayout3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pic4, "field 'pic4' and method 'onClick'");
    target.pic4 = Utils.castView(view, R.id.pic4, "field 'pic4'", RatioImage.class);
    view2131624616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletepic4, "field 'deletepic4' and method 'onClick'");
    target.deletepic4 = Utils.castView(view, R.id.deletepic4, "field 'deletepic4'", ImageView.class);
    view2131624618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.piclayout4 = Utils.findRequiredViewAsType(source, R.id.piclayout4, "field 'piclayout4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pic5, "field 'pic5' and method 'onClick'");
    target.pic5 = Utils.castView(view, R.id.pic5, "field 'pic5'", RatioImage.class);
    view2131624621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletepic5, "field 'deletepic5' and method 'onClick'");
    target.deletepic5 = Utils.castView(view, R.id.deletepic5, "field 'deletepic5'", ImageView.class);
    view2131624623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.piclayout5 = Utils.findRequiredViewAsType(source, R.id.piclayout5, "field 'piclayout5'", RelativeLayout.class);
    // picline2 and, further down, picline3 are bound as plain LinearLayout fields with no
    // listener.
    target.picline2 = Utils.findRequiredViewAsType(source, R.id.picline2, "field 'picline2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pic6, "field 'pic6' and method 'onClick'");
    target.pic6 = Utils.castView(view, R.id.pic6, "field 'pic6'", RatioImage.class);
    view2131624625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletepic6, "field 'deletepic6' and method 'onClick'");
    target.deletepic6 = Utils.castView(view, R.id.deletepic6, "field 'deletepic6'", ImageView.class);
    view2131624627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.piclayout6 = Utils.findRequiredViewAsType(source, R.id.piclayout6, "field 'piclayout6'", RelativeLayout.class);
    target.picline3 = Utils.findRequiredViewAsType(source, R.id.picline3, "field 'picline3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_by, "field 'submitBy' and method 'onClick'");
    // Cast to TextView, so any TextView subclass declared at this id, a Button for example, also
    // passes the check.
    target.submitBy = Utils.castView(view, R.id.submit_by, "field 'submitBy'", TextView.class);
    view2131298079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ByAty target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binder counts as spent even if a later step fails.
    this.target = null;

    // After these assignments the activity must not read any bound field; code that runs after
    // unbind and touches one would get a NullPointerException.
    target.btnLeft = null;
    target.tvTitle = null;
    target.describeedit = null;
    target.describeeditlayout = null;
    target.addpic = null;
    target.addpiclayout = null;
    target.pic1 = null;
    target.deletepic1 = null;
    target.piclayout1 = null;
    target.pic2 = null;
    target.deletepic2 = null;
    target.pic3 = null;
    target.deletepic3 = null;
    target.piclayout3 = null;
    target.pic4 = null;
    target.deletepic4 = null;
    target.piclayout4 = null;
    target.pic5 = null;
    target.deletepic5 = null;
    target.piclayout5 = null;
    target.picline2 = null;
    target.pic6 = null;
    target.deletepic6 = null;
    target.piclayout6 = null;
    target.picline3 = null;
    target.submitBy = null;

    // Each listener is an anonymous class holding target, so removing it breaks the path from a
    // still-referenced view back to the activity; nulling the field also makes the binder drop the
    // view.
    view2131624426.setOnClickListener(null);
    view2131624426 = null;
    view2131624602.setOnClickListener(null);
    view2131624602 = null;
    view2131624605.setOnClickListener(null);
    view2131624605 = null;
    view2131624609.setOnClickListener(null);
    view2131624609 = null;
    view2131624604.setOnClickListener(null);
    view2131624604 = null;
    view2131624608.setOnClickListener(null);
    view2131624608 = null;
    view2131624611.setOnClickListener(null);
    view2131624611 = null;
    view2131624613.setOnClickListener(null);
    view2131624613 = null;
    view2131624616.setOnClickListener(null);
    view2131624616 = null;
    view2131624618.setOnClickListener(null);
    view2131624618 = null;
    view2131624621.setOnClickListener(null);
    view2131624621 = null;
    view2131624623.setOnClickListener(null);
    view2131624623 = null;
    view2131624625.setOnClickListener(null);
    view2131624625 = null;
    view2131624627.setOnClickListener(null);
    view2131624627 = null;
    view2131298079.setOnClickListener(null);
    view2131298079 = null;
  }
}
