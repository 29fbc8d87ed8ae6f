/*
 * Binds ChapterListAty's views from its layout into the activity's fields and makes btn_left call
 * onViewClicked, which closes the screen. unbind clears the fields and that listener, and can run
 * only once.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ChapterListAty_ViewBinding implements Unbinder {
  private ChapterListAty target;

  private View btnLeftView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before binding.
   */
  public ChapterListAty_ViewBinding(ChapterListAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChapterListAty_ViewBinding(final ChapterListAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The click is debounced like the other bound clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.chapterGrid = Utils.findRequiredViewAsType(source, R.id.chapter_grid, "field 'chapterGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    ChapterListAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.chapterGrid = null;

    // The listener is removed so the button no longer refers back to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
