/*
 * ImageView that can derive its height from its width by a fixed ratio and darkens its drawable
 * while it is being pressed. The ratio comes from the first RatioImageView styleable attribute in
 * the two-argument constructor, or from setRatio. Only that constructor reads the attribute, so
 * views built with the other two constructors start with ratio 0 until setRatio is called.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fennotec.pontexlife.R;

public class RatioImageView extends ImageView {

	private float mRatio = 0; //宽与高的比例

	public RatioImageView(Context context) {
		super(context);
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
		mRatio = typedArray.getFloat(0, 0);
		typedArray.recycle();
	}

	public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	
	public void setRatio(float ratio) {
		mRatio = ratio;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
		// A width of 600 with a ratio of 1.5 forces an exact height of 400. A ratio of 0 passes
		// the parent's height spec through unchanged.
		int heightSize = (mRatio != 0) ? MeasureSpec.makeMeasureSpec((int) (widthSize / mRatio), MeasureSpec.EXACTLY) : heightMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightSize);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			// 按下
		    Drawable drawablenormal = this.getDrawable();
			if (drawablenormal != null) {
				// mutate() gives this view its own drawable state, so the gray multiply tint does
				// not spread to other users of the same drawable.
				drawablenormal.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
				
			}
			break;
			case MotionEvent.ACTION_MOVE:
			break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			// 取消
			Drawable drawablepressed = this.getDrawable();
			if (drawablepressed != null) {
				// Both release and cancel clear the tint, so it does not stay on when a gesture is
				// taken away from the view.
				drawablepressed.mutate().clearColorFilter();
			}
			break;
		}
		return super.onTouchEvent(event);
		}
}
