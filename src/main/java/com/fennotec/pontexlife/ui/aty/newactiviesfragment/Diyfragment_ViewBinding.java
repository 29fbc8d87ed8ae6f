/*
 * Looks up the ProgressBar progresss, the ListView list_newactivity and the layout nowonderful in
 * the given view and assigns them to the matching Diyfragment fields, throwing if an id is missing
 * or of the wrong type.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class Diyfragment_ViewBinding implements Unbinder {
  private Diyfragment target;

  public Diyfragment_ViewBinding(Diyfragment target, View source) {
    this.target = target;

    target.progresss = Utils.findRequiredViewAsType(source, R.id.progresss, "field 'progresss'", ProgressBar.class);
    target.listNewactivity = Utils.findRequiredViewAsType(source, R.id.list_newactivity, "field 'listNewactivity'", ListView.class);
    target.nowonderful = Utils.findRequiredViewAsType(source, R.id.nowonderful, "field 'nowonderful'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Diyfragment target = this.target;
    // unbind may run only once: the first call nulls the target and all three fields, and a second
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progresss = null;
    target.listNewactivity = null;
    target.nowonderful = null;
  }
}
