/*
 * A DatePickerDialog whose constructors pass their arguments to the platform ones, and whose
 * onStop does nothing.
 */
package com.fennotec.pontexlife.utils;

import android.app.DatePickerDialog;
import android.content.Context;

public class XDatePickDialog extends DatePickerDialog {
	public XDatePickDialog(Context context, OnDateSetListener listener) {
		super(context);
		// The one-argument super constructor takes no listener, so the listener is attached
		// afterwards.
		setOnDateSetListener(listener);
	}

	public XDatePickDialog(Context context, OnDateSetListener listener,
			int year, int monthOfYear, int dayOfMonth) {
		super(context, listener, year, monthOfYear, dayOfMonth);
	}

	public XDatePickDialog(Context context, int theme,
			OnDateSetListener listener, int year, int monthOfYear,
			int dayOfMonth) {
		super(context, theme, listener, year, monthOfYear, dayOfMonth);
	}

	// Empty on purpose: skips DatePickerDialog's own onStop handling
	@Override
	protected void onStop() {
	}
}
