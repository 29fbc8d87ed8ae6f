/*
 * ImageView that always measures to a 7:5 width-to-height box from the width it is offered,
 * whatever height it is offered.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class RatioImage extends ImageView {
	public RatioImage(Context context) {
		super(context);
	}

	public RatioImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
		// Integer division runs before the multiply, so a width of 710 gives 710 / 7 = 101 and a
		// height of 505.
		int h= Math.round(widthSize/7*5);
		setMeasuredDimension(widthSize,h );
	}
}
