/*
 * Assigns JourneyFragment's progress bar, list and empty-state view from the inflated layout and
 * clears them on unbind.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class JourneyFragment_ViewBinding implements Unbinder {
	private JourneyFragment target;

	public JourneyFragment_ViewBinding(JourneyFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, naming
		// the field in the message.
		target.progresss = Utils.findRequiredViewAsType(source, R.id.progresss, "field 'progresss'", ProgressBar.class);
		target.listNewactivity = Utils.findRequiredViewAsType(source, R.id.list_newactivity, "field 'listNewactivity'", ListView.class);
		target.nowonderful = Utils.findRequiredViewAsType(source, R.id.nowonderful, "field 'nowonderful'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		JourneyFragment target = this.target;
		// A second unbind throws instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.progresss = null;
		target.listNewactivity = null;
		target.nowonderful = null;
	}
}
