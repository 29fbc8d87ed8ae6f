/*
 * Grid view that measures its full height so every row shows and it never needs to scroll itself.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的gridview
 */
public class NotScrollGridView  extends GridView {

	public NotScrollGridView(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

	        // Integer.MAX_VALUE>>2 is 536870911, the largest size the spec's 30 size bits hold;
	        // AT_MOST with it lets the rows decide the height.
	        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(Integer.MAX_VALUE>>2),
	                                                       MeasureSpec.AT_MOST);
	        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
