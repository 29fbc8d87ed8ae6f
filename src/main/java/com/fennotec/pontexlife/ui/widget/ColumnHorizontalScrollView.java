/*
 * HorizontalScrollView whose only addition is setParam, which stores an activity, a screen width
 * and a content view in private fields. The three constructors pass straight to the superclass.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ColumnHorizontalScrollView extends HorizontalScrollView {
	

	/**
	 * Stays 0, and the two references stay null, until setParam runs.
	 */
	private int mScreenWitdh = 0;// 屏幕宽度
	
	private View ll_content;
	private Activity activity;




	public ColumnHorizontalScrollView(Context context) {
		super(context);
	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public void setParam(Activity activity, int mScreenWitdh, View ll_content) {
		this.activity=activity;
		this.mScreenWitdh = mScreenWitdh;
		this.ll_content=ll_content;

	}

}
