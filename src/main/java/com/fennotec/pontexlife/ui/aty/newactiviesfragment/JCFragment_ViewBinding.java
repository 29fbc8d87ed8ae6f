/*
 * Assigns JCFragment's three bound view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class JCFragment_ViewBinding implements Unbinder {
	private JCFragment target;

	public JCFragment_ViewBinding(JCFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, naming
		// the field in the message.
		target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.acrivies_viewpagr, "field 'mViewPager'", ViewPager.class);
		target.hd = Utils.findRequiredViewAsType(source, R.id.hd, "field 'hd'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		JCFragment target = this.target;
		// A second unbind throws rather than clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tablayout = null;
		target.mViewPager = null;
		target.hd = null;
	}
}
