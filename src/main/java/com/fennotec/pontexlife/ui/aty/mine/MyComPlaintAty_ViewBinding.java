/*
 * Finds each view of the complaint list layout by id and stores it in the activity's fields.
 * Clicks on the back button go to the activity's onClick through a debouncing listener. unbind
 * clears those fields and that listener, and it can succeed only once.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.XListView;

public class MyComPlaintAty_ViewBinding implements Unbinder {
  private MyComPlaintAty target;

  private View btnLeftView;

  public MyComPlaintAty_ViewBinding(MyComPlaintAty target) {
    // Uses the window's decor view as the root when searching for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyComPlaintAty_ViewBinding(final MyComPlaintAty target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw if the layout lacks the id or the view has another
    // type, and the string names the field in that error message.
    target.myComplanit = Utils.findRequiredViewAsType(source, R.id.my_complanit, "field 'myComplanit'", XListView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    // Kept so that unbind can detach the click listener.
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.probar = Utils.findRequiredViewAsType(source, R.id.probar, "field 'probar'", ProgressBar.class);
    target.notcomplanitlayput = Utils.findRequiredViewAsType(source, R.id.notcomplanitlayput, "field 'notcomplanitlayput'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyComPlaintAty target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myComplanit = null;
    target.btnLeft = null;
    target.tvTitle = null;
    target.probar = null;
    target.notcomplanitlayput = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
