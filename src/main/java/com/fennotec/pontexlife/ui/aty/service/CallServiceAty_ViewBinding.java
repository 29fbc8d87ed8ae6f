/*
 * Connects the views of the CallServiceAty screen to the activity's fields and sends their clicks
 * to its onClick method, and can later reverse both. The constructor searches a root view by
 * resource id for each required view and throws if one is missing or has the wrong type. It
 * assigns each view to the target, and for each clickable view also keeps it in a private field
 * and attaches a debouncing listener. unbind clears the assigned fields and removes those
 * listeners through the kept references, and may be called only once.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.Button;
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
 * As an Unbinder, it holds the target and seventeen clickable views until unbind runs.
 */
public class CallServiceAty_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to reject a second call.
   */
  private CallServiceAty target;

  /**
   * Untyped references to the views that got click listeners, kept only so unbind can detach them;
   * views bound without a listener, such as tvTitle or piclayout, have no entry here.
   */
  private View view2131624426;

  private View view2131624770;

  private View view2131624774;

  private View view2131624778;

  private View view2131624772;

  private View view2131624776;

  private View view2131624780;

  private View view2131624781;

  private View view2131624783;

  private View view2131624787;

  private View view2131624789;

  private View view2131624792;

  private View view2131624794;

  private View view2131624765;

  private View view2131624590;

  private View view2131624798;

  private View view2131624785;

  /**
   * Searches from the window's decor view, so the content layout must be set before this runs, or
   * the first required lookup throws.
   */
  public CallServiceAty_ViewBinding(CallServiceAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds each view in turn; if a lookup throws partway, fields set earlier remain on the target
   * and no binder is returned that could unbind them.
   */
  public CallServiceAty_ViewBinding(final CallServiceAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when no view with this id exists under source,
    // using the quoted text to name the field and method that required it.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    // castView throws if the view is not a LinearLayout, so the field type and the layout must
    // match.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    // Kept untyped so unbind can still reach the view after target.btnLeft is nulled.
    view2131624426 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled on the main thread, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one onClick, which must branch on the id of v to know
        // which view was tapped.
        target.onClick(v);
      }
    });
    // describetext2 and pictext2 are plain TextViews found with a single typed lookup; without a
    // listener they need no stored reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.describetext2 = Utils.findRequiredViewAsType(source, R.id.describetext2, "field 'describetext2'", TextView.class);
    target.describeedit = Utils.findRequiredViewAsType(source, R.id.describeedit, "field 'describeedit'", EditText.class);
    target.pictext2 = Utils.findRequiredViewAsType(source, R.id.pictext2, "field 'pictext2'", TextView.class);
    // Each of the six picture slots binds a clickable RatioImage and a clickable delete ImageView;
    // a tap on pic3, for example, reaches onClick with v.getId() equal to R.id.pic3.
    view = Utils.findRequiredView(source, R.id.pic1, "field 'pic1' and method 'onClick'");
    target.pic1 = Utils.castView(view, R.id.pic1, "field 'pic1'", RatioImage.class);
    view2131624770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletepic1, "field 'deletepic1' and method 'onClick'");
    target.deletepic1 = Utils.castView(view, R.id.deletepic1, "field 'deletepic1'", ImageView.class);
    view2131624774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.piclayout1 = Utils.findRequiredViewAsType(source, R.id.piclayout1, "field 'piclayout1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2' and method 'onClick'");
    target.pic2 = Utils.castView(view, R.id.pic2, "field 'pic2'", RatioImage.class);
    view2131624772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletepic2, "field 'deletepic2' and method 'onClick'");
    target.deletepic2 = Utils.castView(view, R.id.deletepic2, "field 'deletepic2'", ImageView.class);
    view2131624776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.piclayout2 = Utils.findRequiredViewAsType(source, R.id.piclayout2, "field 'piclayout2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pic3, "field 'pic3' and method 'onClick'");
    target.pic3 = Utils.castView(view, R.id.pic3, "field 'pic3'", RatioImage.class);
    view2131624778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletepic3, "field 'deletepic3' and method 'onClick'");
    target.deletepic3 = Utils.castView(view, R.id.deletepic3, "field 'deletepic3'", ImageView.class);
    view2131624780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.piclayout3 = Utils.findRequiredViewAsType(source, R.id.piclayout3, "field 'piclayout3'", RelativeLayout.class);
    // picline1, and later picline2 and picline3, are LinearLayouts bound without listeners.
    target.picline1 = Utils.findRequiredViewAsType(source, R.id.picline1, "field 'picline1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pic4, "field 'pic4' and method 'onClick'");
    target.pic4 = Utils.castView(view, R.id.pic4, "field 'pic4'", RatioImage.class);
    view2131624781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletepic4, "field 'deletepic4' and method 'onClick'");
    target.deletepic4 = Utils.castView(view, R.id.deletepic4, "field 'deletepic4'", ImageView.class);
    view2131624783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.piclayout4 = Utils.findRequiredViewAsType(source, R.id.piclayout4, "field 'piclayout4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pic5, "field 'pic5' and method 'onClick'");
    target.pic5 = Utils.castView(view, R.id.pic5, "field 'pic5'", RatioImage.class);
    view2131624787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletepic5, "field 'deletepic5' and method 'onClick'");
    target.deletepic5 = Utils.castView(view, R.id.deletepic5, "field 'deletepic5'", ImageView.class);
    view2131624789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.piclayout5 = Utils.findRequiredViewAsType(source, R.id.piclayout5, "field 'piclayout5'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pic6, "field 'pic6' and method 'onClick'");
    target.pic6 = Utils.castView(view, R.id.pic6, "field 'pic6'", RatioImage.class);
    view2131624792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletepic6, "field 'deletepic6' and method 'onClick'");
    target.deletepic6 = Utils.castView(view, R.id.deletepic6, "field 'deletepic6'", ImageView.class);
    view2131624794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.piclayout6 = Utils.findRequiredViewAsType(source, R.id.piclayout6, "field 'piclayout6'", RelativeLayout.class);
    target.picline2 = Utils.findRequiredViewAsType(source, R.id.picline2, "field 'picline2'", LinearLayout.class);
    // piclayout, cleanintruction and fixintruction are RelativeLayouts bound without listeners,
    // while getinstruction below is a RelativeLayout that does take clicks, since any View can
    // hold an OnClickListener.
    target.piclayout = Utils.findRequiredViewAsType(source, R.id.piclayout, "field 'piclayout'", RelativeLayout.class);
    target.cleanintruction = Utils.findRequiredViewAsType(source, R.id.cleanintruction, "field 'cleanintruction'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.getinstruction, "field 'getinstruction' and method 'onClick'");
    // The clickable container is cast to RelativeLayout, so the layout must declare that class or
    // a subclass at this id.
    target.getinstruction = Utils.castView(view, R.id.getinstruction, "field 'getinstruction'", RelativeLayout.class);
    view2131624765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.getserbtn, "field 'getserbtn' and method 'onClick'");
    // Requires a Button or subclass at R.id.getserbtn; a plain TextView there would make castView
    // throw.
    target.getserbtn = Utils.castView(view, R.id.getserbtn, "field 'getserbtn'", Button.class);
    view2131624590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addpic, "field 'addpic' and method 'onClick'");
    // Here addpic is cast to plain ImageView, while pic1 to pic6 in the same screen must be
    // RatioImage.
    target.addpic = Utils.castView(view, R.id.addpic, "field 'addpic'", ImageView.class);
    view2131624798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.picline3 = Utils.findRequiredViewAsType(source, R.id.picline3, "field 'picline3'", LinearLayout.class);
    target.fixintruction = Utils.findRequiredViewAsType(source, R.id.fixintruction, "field 'fixintruction'", RelativeLayout.class);
    // getinstructionimg gets no listener of its own; of the instruction views, only getinstruction
    // and instructiontext send clicks to onClick.
    target.getinstructionimg = Utils.findRequiredViewAsType(source, R.id.getinstructionimg, "field 'getinstructionimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.instructiontext, "field 'instructiontext' and method 'onClick'");
    // A TextView made clickable through the same shared onClick path as the buttons.
    target.instructiontext = Utils.castView(view, R.id.instructiontext, "field 'instructiontext'", TextView.class);
    view2131624785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CallServiceAty target = this.target;
    // Calling unbind twice reaches this check with target already null and fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder is marked spent even if a later step throws.
    this.target = null;

    // Once these are null, any activity code that still reads a bound view after unbind will throw
    // NullPointerException.
    target.btnLeft = null;
    target.tvTitle = null;
    target.describetext2 = null;
    target.describeedit = null;
    target.pictext2 = null;
    target.pic1 = null;
    target.deletepic1 = null;
    target.piclayout1 = null;
    target.pic2 = null;
    target.deletepic2 = null;
    target.piclayout2 = null;
    target.pic3 = null;
    target.deletepic3 = null;
    target.piclayout3 = null;
    target.picline1 = null;
    target.pic4 = null;
    target.deletepic4 = null;
    target.piclayout4 = null;
    target.pic5 = null;
    target.deletepic5 = null;
    target.piclayout5 = null;
    target.pic6 = null;
    target.deletepic6 = null;
    target.piclayout6 = null;
    target.picline2 = null;
    target.piclayout = null;
    target.cleanintruction = null;
    target.getinstruction = null;
    target.getserbtn = null;
    target.addpic = null;
    target.picline3 = null;
    target.fixintruction = null;
    target.getinstructionimg = null;
    target.instructiontext = null;

    // Each removed listener held target, so detaching it stops a view that outlives the screen
    // from keeping the activity reachable; nulling the field also lets the binder drop the view.
    view2131624426.setOnClickListener(null);
    view2131624426 = null;
    view2131624770.setOnClickListener(null);
    view2131624770 = null;
    view2131624774.setOnClickListener(null);
    view2131624774 = null;
    view2131624772.setOnClickListener(null);
    view2131624772 = null;
    view2131624776.setOnClickListener(null);
    view2131624776 = null;
    view2131624778.setOnClickListener(null);
    view2131624778 = null;
    view2131624780.setOnClickListener(null);
    view2131624780 = null;
    view2131624781.setOnClickListener(null);
    view2131624781 = null;
    view2131624783.setOnClickListener(null);
    view2131624783 = null;
    view2131624787.setOnClickListener(null);
    view2131624787 = null;
    view2131624789.setOnClickListener(null);
    view2131624789 = null;
    view2131624792.setOnClickListener(null);
    view2131624792 = null;
    view2131624794.setOnClickListener(null);
    view2131624794 = null;
    view2131624765.setOnClickListener(null);
    view2131624765 = null;
    view2131624590.setOnClickListener(null);
    view2131624590 = null;
    view2131624798.setOnClickListener(null);
    view2131624798 = null;
    view2131624785.setOnClickListener(null);
    view2131624785 = null;
  }
}
