/*
 * Binds JdOderFragment's goJdOder text view under the given root and routes its clicks, debounced,
 * to the fragment's onClick; unbind reverses both.
 */
package com.fennotec.pontexlife.ui.aty.shopoderfrg;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class JdOderFragment_ViewBinding implements Unbinder {
  private JdOderFragment target;

  private View goJdOderView;

  @UiThread
  public JdOderFragment_ViewBinding(final JdOderFragment target, View source) {
    this.target = target;

    View view;
    // This is a required lookup, so a root without go_jd_oder fails here; the same view serves as
    // both the field and the click source.
    view = Utils.findRequiredView(source, R.id.go_jd_oder, "field 'goJdOder' and method 'onClick'");
    target.goJdOder = Utils.castView(view, R.id.go_jd_oder, "field 'goJdOder'", TextView.class);
    goJdOderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JdOderFragment target = this.target;
    // Clearing target makes later calls throw, and the stored view lets unbind remove the
    // listener, which holds a reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goJdOder = null;

    goJdOderView.setOnClickListener(null);
    goJdOderView = null;
  }
}
