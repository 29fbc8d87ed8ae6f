/*
 * Connects the checkbox, option text and letter label of a quiz option row to
 * BrowseAdpter.ViewHolder, and clears those fields once in unbind().
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

// Generated class from Butter Knife. Do not modify!
public class BrowseAdpter$ViewHolder_ViewBinding implements Unbinder {
  private BrowseAdpter.ViewHolder target;

  @UiThread
  public BrowseAdpter$ViewHolder_ViewBinding(BrowseAdpter.ViewHolder target, View source) {
    this.target = target;

    // A missing id in the row layout makes Butter Knife throw here with the field name in the
    // message.
    target.browseChck = Utils.findRequiredViewAsType(source, R.id.browse_chck, "field 'browseChck'", CheckBox.class);
    target.browseTitle = Utils.findRequiredViewAsType(source, R.id.browse_title, "field 'browseTitle'", TextView.class);
    target.browse_E = Utils.findRequiredViewAsType(source, R.id.browse_E, "field 'browse_E'", TextView.class);
  }

  @Override
  public void unbind() {
    BrowseAdpter.ViewHolder target = this.target;
    // Calling unbind() a second time throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browseChck = null;
    target.browseTitle = null;
    target.browse_E = null;
  }
}
