/*
 * Connects HistoryHealthAty's eight view fields to the layout. The four tab views and the back
 * button are each looked up, cast and given a debouncing listener that forwards to onViewClicked.
 * The list, title and no-data label are plain typed lookups. The five clickable views are also
 * kept here so that unbind can remove their listeners before dropping them.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class HistoryHealthAty_ViewBinding implements Unbinder {
  private HistoryHealthAty target;

  private View braceletView;
  private View raingView;
  private View bPMView;
  private View glucometerView;
  private View btnLeftView;

  /**
   * Uses the decor view, so it must run after setContentView; HistoryHealthAty calls
   * ButterKnife.bind only after setting its layout.
   */
  public HistoryHealthAty_ViewBinding(HistoryHealthAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryHealthAty_ViewBinding(final HistoryHealthAty target, View source) {
    this.target = target;

    View view;
    // Each tab's listener calls the same onViewClicked, which tells the tabs apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.bracelet, "field 'bracelet' and method 'onViewClicked'");
    target.bracelet = Utils.castView(view, R.id.bracelet, "field 'bracelet'", TextView.class);
    braceletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.raing, "field 'raing' and method 'onViewClicked'");
    target.raing = Utils.castView(view, R.id.raing, "field 'raing'", TextView.class);
    raingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_p_m, "field 'bPM' and method 'onViewClicked'");
    target.bPM = Utils.castView(view, R.id.b_p_m, "field 'bPM'", TextView.class);
    bPMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.glucometer, "field 'glucometer' and method 'onViewClicked'");
    target.glucometer = Utils.castView(view, R.id.glucometer, "field 'glucometer'", TextView.class);
    glucometerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // historyList and noData are required here, so selectTypeDevc can toggle their visibility
    // without null checks.
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryHealthAty target = this.target;
    // Setting target to null first turns a repeated unbind into an IllegalStateException instead
    // of a second pass over cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bracelet = null;
    target.raing = null;
    target.bPM = null;
    target.glucometer = null;
    target.historyList = null;
    target.btnLeft = null;
    target.tvTitle = null;
    target.noData = null;

    // Listeners are removed only from the five views that got one; the other three fields are
    // simply nulled above.
    braceletView.setOnClickListener(null);
    braceletView = null;
    raingView.setOnClickListener(null);
    raingView = null;
    bPMView.setOnClickListener(null);
    bPMView = null;
    glucometerView.setOnClickListener(null);
    glucometerView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
