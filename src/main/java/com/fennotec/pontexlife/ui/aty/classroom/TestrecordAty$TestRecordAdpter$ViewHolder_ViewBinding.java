/*
 * Binds the six views of one exam-record list row into a ViewHolder and clears them again. The
 * constructor looks up each view by id inside the row's root view and casts it to the field's
 * type. Utils.findRequiredViewAsType throws, naming the field, if a view is absent, so the row
 * layout must contain all six ids. unbind nulls the fields and may run only once.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class TestrecordAty$TestRecordAdpter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null here marks the bindings as already
   * released.
   */
  private TestrecordAty.TestRecordAdpter.ViewHolder target;

  public TestrecordAty$TestRecordAdpter$ViewHolder_ViewBinding(TestrecordAty.TestRecordAdpter.ViewHolder target, View source) {
    this.target = target;

    target.testRecoredImage = Utils.findRequiredViewAsType(source, R.id.test_recored_image, "field 'testRecoredImage'", ImageView.class);
    target.testRecoredTitle = Utils.findRequiredViewAsType(source, R.id.test_recored_title, "field 'testRecoredTitle'", TextView.class);
    target.testRecoredNum = Utils.findRequiredViewAsType(source, R.id.test_recored_num, "field 'testRecoredNum'", TextView.class);
    target.testRecoredDe = Utils.findRequiredViewAsType(source, R.id.test_recored_de, "field 'testRecoredDe'", TextView.class);
    target.testRecoredSee = Utils.findRequiredViewAsType(source, R.id.test_recored_see, "field 'testRecoredSee'", TextView.class);
    target.recored_time = Utils.findRequiredViewAsType(source, R.id.recored_time, "field 'recored_time'", TextView.class);
  }

  @Override
  public void unbind() {
    TestrecordAty.TestRecordAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testRecoredImage = null;
    target.testRecoredTitle = null;
    target.testRecoredNum = null;
    target.testRecoredDe = null;
    target.testRecoredSee = null;
    target.recored_time = null;
  }
}
