/*
 * Clips an image view's drawing to a rounded rectangle whose corner radius comes from the
 * rivRadius attribute, defaulting to 100. setRadius changes the radius and triggers a redraw. On
 * API 21 and later the view also clips to its outline.
 */
package com.brirador.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.brirador.core.R

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    /**
     * A single radius in pixels, used for the x and y radii of all four corners.
     */
    private var mRadius: Float

    init {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clipToOutline = true
        }
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.RoundImageView)
        // Falls back to 100f when the attribute is absent.
        mRadius = array.getFloat(R.styleable.RoundImageView_rivRadius, 100f)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on each draw from the current size and radius, so resizing or
        // setRadius takes effect on the next frame.
        val path = Path()
        val corners = FloatArray(8)
        for (i in 0..7) {
            corners[i] = mRadius
        }
        // 用圆角矩形裁剪掉多余的背景
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), corners, Path.Direction.CW)
        // The clip is set before super.onDraw, so only the image content is cut. The background is
        // drawn by View.draw before onDraw and is not affected by this path.
        canvas.clipPath(path)

        // 继续绘制图片
        super.onDraw(canvas)
    }

    /**
     * 设置圆角半径
     * @param radius Float 半径
     * @return Unit
     */
    fun setRadius(radius: Float) {
        mRadius = radius
        // Requests an onDraw pass so the new radius is applied.
        invalidate()
    }
}
