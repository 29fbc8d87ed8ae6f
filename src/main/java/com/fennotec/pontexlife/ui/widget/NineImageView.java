/*
 * Relative layout that keeps its Context so setDatas can convert sizes with ScreenUtil.px2dip. It
 * picks the 300 by 600 pair when the list has exactly one entry and the 150 by 200 pair otherwise.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fennotec.pontexlife.utils.ScreenUtil;

import java.util.List;

public class NineImageView extends RelativeLayout {
	private Context context;

	public NineImageView(Context context) {
		super(context);
		this.context = context;
	}

	public NineImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	public void setDatas(List<String> list) {
		// A null list throws NullPointerException here.
		if (list.size() == 1) {
			int width = ScreenUtil.px2dip(context, 300);
			int height = ScreenUtil.px2dip(context, 600);
		} else {
			int imagewidth = ScreenUtil.px2dip(context, 150);
			int imageheight = ScreenUtil.px2dip(context, 200);
		}
	}
}
