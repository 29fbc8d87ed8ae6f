/*
 * Connects the eleven view fields of ServiceOrderAdapter.ViewHolder to a work order row and
 * disconnects them again. The constructor looks up each view by id in the source view and writes
 * it into the holder's package-visible field, casting all but view_bottom to their declared class;
 * unbind nulls every field and its own target reference, and a second call throws. Whatever holds
 * the binding must call unbind at most once and must not use the holder's views afterwards.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ServiceOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
	private ServiceOrderAdapter.ViewHolder target;

	@UiThread
	public ServiceOrderAdapter$ViewHolder_ViewBinding(ServiceOrderAdapter.ViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is not in the row or the view is of another
		// class, naming the quoted field in the error.
		target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
		target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
		target.tv_payment_state = Utils.findRequiredViewAsType(source, R.id.tv_payment_state, "field 'tv_payment_state'", TextView.class);
		target.tv_scope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tv_scope'", TextView.class);
		target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
		target.iv_call_phone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'iv_call_phone'", ImageView.class);
		target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
		target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
		target.tv_go_payment = Utils.findRequiredViewAsType(source, R.id.tv_go_payment, "field 'tv_go_payment'", TextView.class);
		// view_bottom is held as a plain View, so no cast check is made.
		target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
		target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ServiceOrderAdapter.ViewHolder target = this.target;
		// target is null after a first unbind, so calling it twice fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ll_layout = null;
		target.tv_content = null;
		target.tv_payment_state = null;
		target.tv_scope = null;
		target.tv_user_name = null;
		target.iv_call_phone = null;
		target.tv_end_time = null;
		target.tv_amount = null;
		target.tv_go_payment = null;
		target.view_bottom = null;
		target.ll_bottom = null;
	}
}
