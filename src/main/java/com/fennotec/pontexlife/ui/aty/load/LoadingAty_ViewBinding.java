package com.fennotec.pontexlife.ui.aty.load;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

/**
 * Binds the welcome screen's layout and routes its clicks to onViewClicked.
 */
public class LoadingAty_ViewBinding implements Unbinder {
  private LoadingAty target;

  private View viewWelcomeLayout;

  public LoadingAty_ViewBinding(LoadingAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadingAty_ViewBinding(final LoadingAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.welcome_layout, "field 'welcomeLayout' and method 'onViewClicked'");
    target.welcomeLayout = Utils.castView(view, R.id.welcome_layout, "field 'welcomeLayout'", LinearLayout.class);
    viewWelcomeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoadingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeLayout = null;

    viewWelcomeLayout.setOnClickListener(null);
    viewWelcomeLayout = null;
  }
}
