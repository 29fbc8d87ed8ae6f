/*
 * Draws a rounded bar whose width is the progress percentage of the view width, filled with a
 * gradient from startColor to endColor. The setters only store values and call invalidate(), so
 * onDraw rebuilds the shader and the bounds from the current state on every pass. The only
 * constructor takes attributes, which suits inflation from XML.
 */
package com.brirador.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View

class GradientProgressBar : View {

    private val paint: Paint = Paint()
    /**
     * Eight values give x and y radii for each of the four corners, all 10 px.
     */
    private val radius = floatArrayOf(10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f)
    private val roundRectShape = RoundRectShape(radius, null, null)
    private val shapeDrawable = ShapeDrawable(roundRectShape)
    /**
     * Treated as a percentage of the width; no clamping is applied.
     */
    private var progress = 0
    private var startColor: Int = Color.RED
    private var endColor: Int = Color.GREEN

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setProgress(progress: Int) {
        this.progress = progress
        // 调用这个方法后，界面会重新调用onDraw()方法进行重绘图形
        invalidate()
    }

    fun setProgress(startColor: Int, endColor: Int, progress: Int) {
        this.startColor = startColor
        this.endColor = endColor
        this.progress = progress
        // 调用这个方法后，界面会重新调用onDraw()方法进行重绘图形
        invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The integer product comes first, then division by 100f. For example, width 301 and
        // progress 33 give 9933/100f = 99.33, and the bounds below truncate that to 99.
        val width = width * progress / 100f
        // The gradient runs from the top-left corner to the bottom-right corner of the filled part
        // only, so its colors stretch as progress grows.
        val shader = LinearGradient(0f, 0f, width, height.toFloat(), startColor, endColor, Shader.TileMode.REPEAT)
        shapeDrawable.paint.shader = shader
        shapeDrawable.setBounds(0, 0, width.toInt(), height)
        shapeDrawable.draw(canvas)
    }
}
