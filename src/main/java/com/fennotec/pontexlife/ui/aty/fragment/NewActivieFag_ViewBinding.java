/*
 * Attaches NewActivieFag's layout views to its fields with Butter Knife and sends clicks on five
 * of them to its onClick. The constructor finds each view by id in source, checks its class and
 * assigns it. Clickable views also get a debouncing listener and a reference kept here. unbind,
 * allowed once after construction, clears the fields and then detaches those listeners.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.TextDrad.CategoryTabStrip;

public class NewActivieFag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated call is caught.
   */
  private NewActivieFag target;

  /**
   * Kept only so unbind can remove the click listeners set on these five views.
   */
  private View notenrollView;
  private View getwonderfulView;
  private View notwonderfulView;
  private View singupView;
  private View wonderfulView;

  /**
   * Every id below must exist under source, otherwise Utils throws, so the layout and these ids
   * must change together.
   */
  public NewActivieFag_ViewBinding(final NewActivieFag target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception if the id is missing or the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.notenroll, "field 'notenroll' and method 'onClick'");
    target.notenroll = Utils.castView(view, R.id.notenroll, "field 'notenroll'", RelativeLayout.class);
    notenrollView = view;
    // All five listeners call the same target.onClick, which has to tell them apart by the View
    // passed in; the debouncing base drops clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.getwonderful, "field 'getwonderful' and method 'onClick'");
    target.getwonderful = Utils.castView(view, R.id.getwonderful, "field 'getwonderful'", RelativeLayout.class);
    getwonderfulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views are found and cast in a single call, with no reference kept here.
    target.wonderfullayout = Utils.findRequiredViewAsType(source, R.id.wonderfullayout, "field 'wonderfullayout'", RelativeLayout.class);
    target.activitytitle = Utils.findRequiredViewAsType(source, R.id.activitytitle, "field 'activitytitle'", RelativeLayout.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragments_ch, "field 'fragment'", FrameLayout.class);
    target.acriviesViewpagr = Utils.findRequiredViewAsType(source, R.id.acrivies_viewpagr, "field 'acriviesViewpagr'", ViewPager.class);
    target.hd = Utils.findRequiredViewAsType(source, R.id.hd, "field 'hd'", LinearLayout.class);
    target.getenroll = Utils.findRequiredViewAsType(source, R.id.getenroll, "field 'getenroll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.notwonderful, "field 'notwonderful' and method 'onClick'");
    target.notwonderful = Utils.castView(view, R.id.notwonderful, "field 'notwonderful'", RelativeLayout.class);
    notwonderfulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.enrolllayout = Utils.findRequiredViewAsType(source, R.id.enrolllayout, "field 'enrolllayout'", RelativeLayout.class);
    // andminview is kept as a plain View, so no class check is made for it.
    target.andminview = Utils.findRequiredView(source, R.id.andminview, "field 'andminview'");
    view = Utils.findRequiredView(source, R.id.singup, "field 'singup' and method 'onClick'");
    target.singup = Utils.castView(view, R.id.singup, "field 'singup'", TextView.class);
    singupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wonderful, "field 'wonderful' and method 'onClick'");
    target.wonderful = Utils.castView(view, R.id.wonderful, "field 'wonderful'", TextView.class);
    wonderfulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.categorTab = Utils.findRequiredViewAsType(source, R.id.categor_tab, "field 'categorTab'", CategoryTabStrip.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing anything makes a second call throw instead of running
    // twice.
    NewActivieFag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notenroll = null;
    target.getwonderful = null;
    target.wonderfullayout = null;
    target.activitytitle = null;
    target.fragment = null;
    target.acriviesViewpagr = null;
    target.hd = null;
    target.getenroll = null;
    target.notwonderful = null;
    target.enrolllayout = null;
    target.andminview = null;
    target.singup = null;
    target.wonderful = null;
    target.categorTab = null;

    // Listeners are detached after the fields are cleared, through the kept references, since the
    // fragment no longer holds these views.
    notenrollView.setOnClickListener(null);
    notenrollView = null;
    getwonderfulView.setOnClickListener(null);
    getwonderfulView = null;
    notwonderfulView.setOnClickListener(null);
    notwonderfulView = null;
    singupView.setOnClickListener(null);
    singupView = null;
    wonderfulView.setOnClickListener(null);
    wonderfulView = null;
  }
}
