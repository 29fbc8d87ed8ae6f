/*
 * Connects PrestoreAty's fields to its layout and sends clicks on prestoreBtn and btn_left to its
 * onClick. The constructor finds each required id under the source view, checks its type, and
 * attaches debouncing listeners to the two clickable views it keeps. unbind clears the fields,
 * detaches those listeners, and throws if called twice.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PrestoreAty_ViewBinding implements Unbinder {
  private PrestoreAty target;

  /**
   * Only the two views with listeners are kept, so unbind can remove their listeners.
   */
  private View prestoreBtnView;
  private View btnLeftView;

  public PrestoreAty_ViewBinding(PrestoreAty target) {
    // The decor view is the search root, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  public PrestoreAty_ViewBinding(final PrestoreAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.prestoreBtn, "field 'mPrestoreBtn' and method 'onClick'");
    target.mPrestoreBtn = Utils.castView(view, R.id.prestoreBtn, "field 'mPrestoreBtn'", Button.class);
    prestoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are display-only and are bound with a type check but no listener. A
    // missing id or wrong class throws at this point.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRemindTag = Utils.findRequiredViewAsType(source, R.id.remindTag, "field 'mRemindTag'", RelativeLayout.class);
    target.mPrestorehistoryTag = Utils.findRequiredViewAsType(source, R.id.prestorehistoryTag, "field 'mPrestorehistoryTag'", TextView.class);
    target.mWarnTag = Utils.findRequiredViewAsType(source, R.id.warnTag, "field 'mWarnTag'", TextView.class);
    target.prestoreList = Utils.findRequiredViewAsType(source, R.id.prestoreList, "field 'prestoreList'", ListView.class);
    target.remindTagdate = Utils.findRequiredViewAsType(source, R.id.remindTagdate, "field 'remindTagdate'", TextView.class);
  }

  @Override
  public void unbind() {
    PrestoreAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrestoreBtn = null;
    target.mBtnLeft = null;
    target.mTvTitle = null;
    target.mRemindTag = null;
    target.mPrestorehistoryTag = null;
    target.mWarnTag = null;
    target.prestoreList = null;
    target.remindTagdate = null;

    // Detaching the listeners drops their references to target, which each listener captured when
    // it was created.
    prestoreBtnView.setOnClickListener(null);
    prestoreBtnView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
