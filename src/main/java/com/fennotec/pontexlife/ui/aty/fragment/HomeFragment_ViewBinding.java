/*
 * Looks up the home screen's views inside the given root and stores them in the HomeFragment's
 * fields. It also wires three of them (ids xsqgLayout, btLifeLayout, annum_text) to the fragment's
 * single onClick handler. The constructor must run after the layout is inflated, because every
 * lookup is required and fails with an exception naming the field when the id is absent or the
 * view has another type. unbind reverses the constructor and may be called only once.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;
import com.fennotec.pontexlife.ui.widget.ReboundScrollView;
import com.fennotec.pontexlife.ui.widget.ScrollTopView;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View oneKeyPayLayoutView;

  private View btLifeLayoutView;

  private View annumTextView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.taptext = Utils.findRequiredViewAsType(source, R.id.taptext, "field 'taptext'", TextView.class);
    target.datetext = Utils.findRequiredViewAsType(source, R.id.datetext, "field 'datetext'", TextView.class);
    target.weathertext = Utils.findRequiredViewAsType(source, R.id.weathertext, "field 'weathertext'", TextView.class);
    target.comftxt = Utils.findRequiredViewAsType(source, R.id.comftxt, "field 'comftxt'", TextView.class);
    target.weatherImg = Utils.findRequiredViewAsType(source, R.id.weatherImg, "field 'weatherImg'", ImageView.class);
    target.quickEntryGrid = Utils.findRequiredViewAsType(source, R.id.quickEntryGrid, "field 'quickEntryGrid'", NotScrollGridView.class);
    // findRequiredView plus castView, rather than findRequiredViewAsType, keeps the raw View so
    // the same object can both fill the field and receive a listener.
    view = Utils.findRequiredView(source, R.id.xsqgLayout, "field 'oneKeyPayLayout' and method 'onClick'");
    target.oneKeyPayLayout = Utils.castView(view, R.id.xsqgLayout, "field 'oneKeyPayLayout'", RelativeLayout.class);
    oneKeyPayLayoutView = view;
    // Each listener captures target, so the view keeps the fragment reachable until unbind removes
    // the listener; the debouncing base class drops repeat clicks that arrive before it re-enables
    // clicking on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLifeLayout, "field 'btLifeLayout' and method 'onClick'");
    target.btLifeLayout = Utils.castView(view, R.id.btLifeLayout, "field 'btLifeLayout'", RelativeLayout.class);
    btLifeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weatherLayout = Utils.findRequiredViewAsType(source, R.id.weatherLayout, "field 'weatherLayout'", LinearLayout.class);
    target.annumscrolltext = Utils.findRequiredViewAsType(source, R.id.annumscrolltext, "field 'annumscrolltext'", ScrollTopView.class);
    target.weatherparentlayout = Utils.findRequiredViewAsType(source, R.id.weatherparentlayout, "field 'weatherparentlayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.annum_text, "field 'annumText' and method 'onClick'");
    target.annumText = Utils.castView(view, R.id.annum_text, "field 'annumText'", TextView.class);
    annumTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.quality = Utils.findRequiredViewAsType(source, R.id.quality, "field 'quality'", TextView.class);
    target.imgSroll = Utils.findRequiredViewAsType(source, R.id.imgSroll, "field 'imgSroll'", ImgScroll.class);
    target.vb = Utils.findRequiredViewAsType(source, R.id.vb, "field 'vb'", LinearLayout.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.morenimage = Utils.findRequiredViewAsType(source, R.id.morenimage, "field 'morenimage'", ImageView.class);
    target.imgSrolllayout = Utils.findRequiredViewAsType(source, R.id.imgSrolllayout, "field 'imgSrolllayout'", RelativeLayout.class);
    target.homefragment = Utils.findRequiredViewAsType(source, R.id.homefragment, "field 'homefragment'", ReboundScrollView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing this.target before the fields makes a second unbind fail fast here instead of
    // running the null-outs again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taptext = null;
    target.datetext = null;
    target.weathertext = null;
    target.comftxt = null;
    target.weatherImg = null;
    target.quickEntryGrid = null;
    target.oneKeyPayLayout = null;
    target.btLifeLayout = null;
    target.weatherLayout = null;
    target.annumscrolltext = null;
    target.weatherparentlayout = null;
    target.annumText = null;
    target.quality = null;
    target.imgSroll = null;
    target.vb = null;
    target.cityText = null;
    target.morenimage = null;
    target.imgSrolllayout = null;
    target.homefragment = null;

    // Listeners are removed last because the anonymous listeners still hold the fragment, so
    // leaving them on the views would keep it alive as long as the view tree.
    oneKeyPayLayoutView.setOnClickListener(null);
    oneKeyPayLayoutView = null;
    btLifeLayoutView.setOnClickListener(null);
    btLifeLayoutView = null;
    annumTextView.setOnClickListener(null);
    annumTextView = null;
  }
}
