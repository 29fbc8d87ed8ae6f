/*
 * Connects the eight view fields of PropertyPayAdapter.ViewHolder to a row view and disconnects
 * them again. The constructor looks each one up by id in the source view and writes it into the
 * holder's package-visible field; unbind nulls those fields and its own target, so it may run only
 * once.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PropertyPayAdapter$ViewHolder_ViewBinding implements Unbinder {
	private PropertyPayAdapter.ViewHolder target;

	@UiThread
	public PropertyPayAdapter$ViewHolder_ViewBinding(PropertyPayAdapter.ViewHolder target, View source) {
		this.target = target;

		// ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not of
		// the given class, and the quoted field name appears in that error.
		target.itemPaybox = Utils.findRequiredViewAsType(source, R.id.item_paybox, "field 'itemPaybox'", CheckBox.class);
		target.payname = Utils.findRequiredViewAsType(source, R.id.payname, "field 'payname'", TextView.class);
		target.paydate = Utils.findRequiredViewAsType(source, R.id.paydate, "field 'paydate'", TextView.class);
		target.paymoney = Utils.findRequiredViewAsType(source, R.id.paymoney, "field 'paymoney'", TextView.class);
		target.payclassify = Utils.findRequiredViewAsType(source, R.id.payclassify, "field 'payclassify'", RelativeLayout.class);
		// line2 is held as a plain View, so it is looked up without a type check.
		target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
		target.down_on = Utils.findRequiredViewAsType(source, R.id.down_on, "field 'down_on'", ImageView.class);
		target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PropertyPayAdapter.ViewHolder target = this.target;
		// A second unbind finds target already null and throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.itemPaybox = null;
		target.payname = null;
		target.paydate = null;
		target.paymoney = null;
		target.payclassify = null;
		target.line2 = null;
		target.down_on = null;
		target.bottom_layout = null;
	}
}
