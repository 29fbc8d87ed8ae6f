/*
 * Connects MyXsqgOrderAty's bound fields and click handler to views in its layout, and releases
 * them again. The constructor looks up each view by id, fails if one is missing or of the wrong
 * type, and stores it on the activity. For the four clickable views it installs a debouncing
 * listener that forwards to onClick, and keeps the view so the listener can be removed later.
 * unbind nulls every bound field and detaches those listeners, and it can succeed only once.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.fennotec.pontexlife.R;

public class MyXsqgOrderAty_ViewBinding implements Unbinder {
  private MyXsqgOrderAty target;

  /**
   * These four views are kept only so unbind can clear their click listeners.
   */
  private View viewBtnLeft;

  private View viewCompletedlayout;

  private View viewBuyedlayout;

  private View viewNopaylayout;

  /**
   * Binds against the window's decor view, so the content view must already be set; MyXsqgOrderAty
   * calls setContentView before ButterKnife.bind.
   */
  public MyXsqgOrderAty_ViewBinding(MyXsqgOrderAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyXsqgOrderAty_ViewBinding(final MyXsqgOrderAty target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler method and is used in the error
    // thrown when the id is absent or the view has another type.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    viewBtnLeft = view;
    // DebouncingOnClickListener ignores a click that closely follows one it has just handled, so a
    // quick double tap on a tab does not start two fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.completedlayout, "field 'completedlayout' and method 'onClick'");
    target.completedlayout = Utils.castView(view, R.id.completedlayout, "field 'completedlayout'", RelativeLayout.class);
    viewCompletedlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyedlayout, "field 'buyedlayout' and method 'onClick'");
    target.buyedlayout = Utils.castView(view, R.id.buyedlayout, "field 'buyedlayout'", RelativeLayout.class);
    viewBuyedlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsorderlist = Utils.findRequiredViewAsType(source, R.id.goodsorderlist, "field 'goodsorderlist'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", XRefreshView.class);
    target.lineNopay = Utils.findRequiredView(source, R.id.line_nopay, "field 'lineNopay'");
    view = Utils.findRequiredView(source, R.id.nopaylayout, "field 'nopaylayout' and method 'onClick'");
    target.nopaylayout = Utils.castView(view, R.id.nopaylayout, "field 'nopaylayout'", RelativeLayout.class);
    viewNopaylayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineBuyed = Utils.findRequiredView(source, R.id.line_buyed, "field 'lineBuyed'");
    target.lineCompleted = Utils.findRequiredView(source, R.id.line_completed, "field 'lineCompleted'");
    target.nopaytext = Utils.findRequiredViewAsType(source, R.id.nopaytext, "field 'nopaytext'", TextView.class);
    target.buyedtext = Utils.findRequiredViewAsType(source, R.id.buyedtext, "field 'buyedtext'", TextView.class);
    target.completedtext = Utils.findRequiredViewAsType(source, R.id.completedtext, "field 'completedtext'", TextView.class);
    target.notQoderlayout = Utils.findRequiredViewAsType(source, R.id.not_qoderlayout, "field 'notQoderlayout'", RelativeLayout.class);
    target.listlayout = Utils.findRequiredViewAsType(source, R.id.listlayout, "field 'listlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyXsqgOrderAty target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.completedlayout = null;
    target.buyedlayout = null;
    target.goodsorderlist = null;
    target.refreshView = null;
    target.lineNopay = null;
    target.nopaylayout = null;
    target.lineBuyed = null;
    target.lineCompleted = null;
    target.nopaytext = null;
    target.buyedtext = null;
    target.completedtext = null;
    target.notQoderlayout = null;
    target.listlayout = null;

    // The anonymous listeners hold the activity through the captured target, so removing them
    // drops those references.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewCompletedlayout.setOnClickListener(null);
    viewCompletedlayout = null;
    viewBuyedlayout.setOnClickListener(null);
    viewBuyedlayout = null;
    viewNopaylayout.setOnClickListener(null);
    viewNopaylayout = null;
  }
}
