/*
 * Binds AnnumAty's views: the constructor finds each required view by id in the source view, casts
 * it into the activity's fields, and routes clicks on btn_left and btn_right to target.onClick
 * through a debouncing listener. unbind clears those fields and detaches both click listeners. It
 * can run once per binding.
 */
package com.fennotec.pontexlife.ui.aty.annum;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.XListView;

public class AnnumAty_ViewBinding implements Unbinder {
  private AnnumAty target;

  /**
   * Kept so unbind can detach their click listeners after the target's fields are cleared.
   */
  private View viewBtnLeft;

  private View viewBtnRight;

  @UiThread
  public AnnumAty_ViewBinding(AnnumAty target) {
    // Searches the window's decor view, so the layout must already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnumAty_ViewBinding(final AnnumAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mwebview = Utils.findRequiredViewAsType(source, R.id.annum_webview, "field 'mwebview'", WebView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layoutweb, "field 'layout'", RelativeLayout.class);
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.annum_list, "field 'mlistview'", XListView.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.drawer_navigat_annum, "field 'mNavigationView'", NavigationView.class);
    target.mdrawer = Utils.findRequiredViewAsType(source, R.id.drawer_annum, "field 'mdrawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnumAty target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.btnRight = null;
    target.tvTitle = null;
    target.mwebview = null;
    target.layout = null;
    target.mlistview = null;
    target.mNavigationView = null;
    target.mdrawer = null;

    // Removes the listeners so the views no longer hold a reference to the activity through
    // target.onClick.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
