/*
 * Looks up the views of the MineFragment screen inside a source view and stores most of them in
 * the fragment's fields. It attaches one debouncing click listener to each of fourteen views, all
 * routing to the fragment's onClick. Every lookup is required, so a missing id or a mismatched
 * type aborts the constructor with an exception naming the field. unbind nulls the fields, then
 * detaches the listeners, and may run only once per binding.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these fourteen fields holds a view that received a click listener, so unbind can
   * detach it whether or not the fragment keeps a field for that view.
   */
  private View mypropertylayoutView;

  private View myservicelayoutView;

  private View myactivitylayoutView;

  private View myversionlayoutView;

  private View pushsetlayoutView;

  private View mykeylayoutView;

  private View myoalayoutView;

  private View uptoownerView;

  private View propertyfeelayoutView;

  private View scorelayoutView;

  private View myxsqgorderlayoutView;

  private View mycpLayoutView;

  private View minesignView;

  private View mypicView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.myvillage = Utils.findRequiredViewAsType(source, R.id.myvillage, "field 'myvillage'", TextView.class);
    // The description string names both the field and the method, and it appears only in the
    // exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.mypropertylayout, "field 'mypropertylayout' and method 'onClick'");
    // castView checks the found view against RelativeLayout and throws on a mismatch, so the
    // field's declared type and the layout must agree.
    target.mypropertylayout = Utils.castView(view, R.id.mypropertylayout, "field 'mypropertylayout'", RelativeLayout.class);
    mypropertylayoutView = view;
    // The anonymous listener captures the final target parameter; it stays attached, and keeps the
    // fragment reachable, until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myservicelayout, "field 'myservicelayout' and method 'onClick'");
    target.myservicelayout = Utils.castView(view, R.id.myservicelayout, "field 'myservicelayout'", RelativeLayout.class);
    myservicelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myactivitylayout, "field 'myactivitylayout' and method 'onClick'");
    target.myactivitylayout = Utils.castView(view, R.id.myactivitylayout, "field 'myactivitylayout'", RelativeLayout.class);
    myactivitylayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myaccountlayout, "field 'myversionlayout' and method 'onClick'");
    target.myversionlayout = Utils.castView(view, R.id.myaccountlayout, "field 'myversionlayout'", RelativeLayout.class);
    myversionlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setlayout, "field 'pushsetlayout' and method 'onClick'");
    target.pushsetlayout = Utils.castView(view, R.id.setlayout, "field 'pushsetlayout'", RelativeLayout.class);
    pushsetlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userNameTx = Utils.findRequiredViewAsType(source, R.id.userNameTx, "field 'userNameTx'", TextView.class);
    target.buildingTx = Utils.findRequiredViewAsType(source, R.id.buildingTx, "field 'buildingTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mykeylayout, "field 'mykeylayout' and method 'onClick'");
    target.mykeylayout = Utils.castView(view, R.id.mykeylayout, "field 'mykeylayout'", RelativeLayout.class);
    mykeylayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no type cast, so any view type under this id is accepted.
    target.mykeyline = Utils.findRequiredView(source, R.id.mykeyline, "field 'mykeyline'");
    view = Utils.findRequiredView(source, R.id.myoalayout, "field 'myoalayout' and method 'onClick'");
    target.myoalayout = Utils.castView(view, R.id.myoalayout, "field 'myoalayout'", RelativeLayout.class);
    myoalayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uptoowner, "field 'uptoowner' and method 'onClick'");
    // Unlike the layouts around it, this clickable view must be a TextView.
    target.uptoowner = Utils.castView(view, R.id.uptoowner, "field 'uptoowner'", TextView.class);
    uptoownerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.buidinglayout = Utils.findRequiredViewAsType(source, R.id.buidinglayout, "field 'buidinglayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.propertyfeelayout, "field 'propertyfeelayout' and method 'onClick'");
    target.propertyfeelayout = Utils.castView(view, R.id.propertyfeelayout, "field 'propertyfeelayout'", RelativeLayout.class);
    propertyfeelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scorelayout, "field 'scorelayout' and method 'onClick'");
    target.scorelayout = Utils.castView(view, R.id.scorelayout, "field 'scorelayout'", RelativeLayout.class);
    scorelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myvillageimg = Utils.findRequiredViewAsType(source, R.id.myvillageimg, "field 'myvillageimg'", ImageView.class);
    target.myvillagetext = Utils.findRequiredViewAsType(source, R.id.myvillagetext, "field 'myvillagetext'", TextView.class);
    target.touristlayout = Utils.findRequiredViewAsType(source, R.id.touristlayout, "field 'touristlayout'", RelativeLayout.class);
    target.buildingimg = Utils.findRequiredViewAsType(source, R.id.buildingimg, "field 'buildingimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myxsqgorderlayout, "field 'myxsqgorderlayout' and method 'onClick'");
    target.myxsqgorderlayout = Utils.castView(view, R.id.myxsqgorderlayout, "field 'myxsqgorderlayout'", RelativeLayout.class);
    myxsqgorderlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycp_layout, "field 'mycpLayout' and method 'onClick'");
    target.mycpLayout = Utils.castView(view, R.id.mycp_layout, "field 'mycpLayout'", RelativeLayout.class);
    mycpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sign, "field 'minesign' and method 'onClick'");
    // This clickable view must be an ImageView, or castView throws.
    target.minesign = Utils.castView(view, R.id.mine_sign, "field 'minesign'", ImageView.class);
    minesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myscore = Utils.findRequiredViewAsType(source, R.id.myscore, "field 'myscore'", TextView.class);
    // Only a click handler is bound for mypic; no fragment field receives this view, so mypicView
    // is the only reference the binding keeps to it.
    view = Utils.findRequiredView(source, R.id.mypic, "method 'onClick'");
    mypicView = view;
    // All fourteen listeners forward the clicked view to the same onClick, so any per-view
    // behavior depends on the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The target is read into a local before the field is cleared, so the null-outs below still
    // reach the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view tree is gone; mypic,
    // which has only a listener, has no field to clear here.
    target.myvillage = null;
    target.mypropertylayout = null;
    target.myservicelayout = null;
    target.myactivitylayout = null;
    target.myversionlayout = null;
    target.pushsetlayout = null;
    target.userNameTx = null;
    target.buildingTx = null;
    target.mykeylayout = null;
    target.mykeyline = null;
    target.myoalayout = null;
    target.uptoowner = null;
    target.buidinglayout = null;
    target.propertyfeelayout = null;
    target.scorelayout = null;
    target.myvillageimg = null;
    target.myvillagetext = null;
    target.touristlayout = null;
    target.buildingimg = null;
    target.myxsqgorderlayout = null;
    target.mycpLayout = null;
    target.minesign = null;
    target.myscore = null;

    // Listeners are removed through the binding's own view references, which still work after the
    // fragment's fields are null; each of them is non-null, since construction completed.
    mypropertylayoutView.setOnClickListener(null);
    mypropertylayoutView = null;
    myservicelayoutView.setOnClickListener(null);
    myservicelayoutView = null;
    myactivitylayoutView.setOnClickListener(null);
    myactivitylayoutView = null;
    myversionlayoutView.setOnClickListener(null);
    myversionlayoutView = null;
    pushsetlayoutView.setOnClickListener(null);
    pushsetlayoutView = null;
    mykeylayoutView.setOnClickListener(null);
    mykeylayoutView = null;
    myoalayoutView.setOnClickListener(null);
    myoalayoutView = null;
    uptoownerView.setOnClickListener(null);
    uptoownerView = null;
    propertyfeelayoutView.setOnClickListener(null);
    propertyfeelayoutView = null;
    scorelayoutView.setOnClickListener(null);
    scorelayoutView = null;
    myxsqgorderlayoutView.setOnClickListener(null);
    myxsqgorderlayoutView = null;
    mycpLayoutView.setOnClickListener(null);
    mycpLayoutView = null;
    minesignView.setOnClickListener(null);
    minesignView = null;
    mypicView.setOnClickListener(null);
    // After this the binding holds no views and no fragment.
    mypicView = null;
  }
}
