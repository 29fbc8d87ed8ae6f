/*
 * A FrameLayout the user can drag within the screen bounds. On release it snaps sideways to the
 * left or right edge, and a touch that never turned into a drag is reported as a click. Touch
 * handling works out a new rectangle and places the view there with doLayout. doLayout also stores
 * that rectangle and sets a flag, so onDraw lays the view out there again whenever it runs. Screen
 * size is read once in the constructor, with the status bar height taken off the height.
 */
package com.brirador.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 可拖动的控件，松手后自动贴靠屏幕左侧或右侧
 */
public class DragView extends FrameLayout {
    // 记录View对象的上下左右边位置
    private int layoutLeft;
    /**
     * Together with layoutLeft, these hold the last rectangle given to doLayout.
     */
    private int layoutTop;
    private int layoutRight;
    private int layoutBottom;

    /**
     * Touch-down point in this view's own coordinates. Because the view moves with the finger,
     * each MOVE measures the offset from this grab point, and the offsets do not pile up.
     */
    private float downX;
    private float downY;

    /**
     * Measured size; dragging keeps it, so the right and bottom edges are always left plus width
     * and top plus height.
     */
    private int width;
    private int height;

    private final int screenWidth;
    private final int screenHeight;

    /**
     * Set by the first doLayout call and never cleared, so from then on onDraw always reapplies
     * the stored position.
     */
    boolean isDoLayout = false;

    /**
     * Becomes true as soon as any MOVE in the current gesture passes the threshold; it decides
     * whether release counts as a click.
     */
    private boolean isDrag = false;

    private OnClickCallback onClickCallback;

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The usable height excludes the status bar, so dragging to the bottom stops that many
        // pixels short of the full display height.
        screenHeight = context.getResources().getDisplayMetrics().heightPixels - getStatusBarHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * 获取状态栏高度
     *
     * @return px
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension by name.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDoLayout) {
            doLayout(layoutLeft, layoutTop, layoutRight, layoutBottom);
        }
    }

    /**
     * 设置View对象的上下左右边位置
     */
    public void doLayout(int left, int top, int right, int bottom) {
        isDoLayout = true;
        this.layoutLeft = left;
        this.layoutTop = top;
        this.layoutRight = right;
        this.layoutBottom = bottom;
        // 重新设置当前View在xml对应Parent布局内的位置
        // 但是要注意，位置换了，但是大小没变，参考在padding内。
        // 所以要注意考虑处理剪切的问题。
        layout(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super's return value is ignored; while enabled, this method consumes the whole gesture.
        super.onTouchEvent(event);
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrag = false;
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float toMoveX = event.getX() - downX;
                    float toMoveY = event.getY() - downY;
                    // 设置一个移动误差阙值,默认设置为10
                    // float距离大于这个阀值才执行移动
                    float delta = 10;
                    // A threshold of 10 px on either axis: a move of (6, 8) is ignored, but (12,
                    // 3) starts a drag.
                    if (Math.abs(toMoveX) > delta || Math.abs(toMoveY) > delta) {
                        isDrag = true;
                        int moveToLeft = (int) (getLeft() + toMoveX);
                        int moveToRight = moveToLeft + width;
                        int moveToTop = (int) (getTop() + toMoveY);
                        int moveToBottom = moveToTop + height;
                        // Clamps the view to the screen. For example, with screenWidth 1080 and
                        // width 200, a left of 950 gives a right of 1150, which is over 1080, so
                        // the view is placed at 880..1080.
                        if (moveToLeft < 0) {
                            moveToLeft = 0;
                            moveToRight = moveToLeft + width;
                        } else if (moveToRight > screenWidth) {
                            moveToRight = screenWidth;
                            moveToLeft = screenWidth - width;
                        }
                        if (moveToTop < 0) {
                            moveToTop = 0;
                            moveToBottom = moveToTop + height;
                        } else if (moveToBottom > screenHeight) {
                            moveToBottom = screenHeight;
                            moveToTop = screenHeight - height;
                        }
                        // 开始移动
                        doLayout(moveToLeft, moveToTop, moveToRight,
                                moveToBottom);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Snaps by the view's centre. For example, left 300 and width 200 give a
                    // centre of 400, which is at most 540 on a 1080 px screen, so the view goes to
                    // the left edge.
                    int centerX = getLeft() + getWidth() / 2;
                    if (centerX <= screenWidth / 2) {
                        // 左侧
                        doLayout(0, getTop(), getWidth(), getBottom());
                    } else {
                        // 右侧
                        doLayout(screenWidth - getWidth(), getTop(), screenWidth, getBottom());
                    }
                    setPressed(false);
                    // Only a touch that never passed the drag threshold counts as a click.
                    if(!isDrag){
                        if(getOnClickCallback() != null){
                            getOnClickCallback().onClick(this);
                        }
                    }
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
            }
            // While enabled, every event is consumed; when disabled, false lets the events go to
            // the parent.
            return true;
        }
        return false;
    }

    public OnClickCallback getOnClickCallback() {
        return onClickCallback;
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    /**
     * Called on the release of a touch that never became a drag.
     */
    public interface OnClickCallback{
        public void onClick(View v);
    }
}
