/*
 * A press-and-hold microphone button. It inflates its layout, starts two arrow frame animations
 * and listens for touches on itself. An accepted ACTION_DOWN calls onTouchDown and shows the
 * pressed state: the circle grows to 1.3x, the progress frames play and the tip slides down and
 * fades. ACTION_UP or ACTION_CANCEL calls onTouchUp and shrinks the circle to 0.5x. Two atomic
 * flags allow at most one down and one up callback per press, and reset() must be called
 * afterwards before another press is accepted.
 */
package com.tuya.smart.speech.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.speech.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class MicOldView extends RelativeLayout implements View.OnTouchListener{
    private final String TAG = "MicView";
    //防抖动计时
    public static final int MIN_CLICK_DELAY_TIME = 800;
    /**
     * Static, so the 800 ms debounce window is shared by all MicOldView instances. Example: a down
     * at 1000 ms is accepted, one at 1700 ms is refused (700 ≤ 800), and one at 1801 ms passes.
     */
    private static long lastClickTime;
    private ImageView ivLogo;
    private RelativeLayout rlCircle;
    private ImageView ivProgress;
    private LinearLayout layoutSpeechTip;
    private TextView tvTip;
    private ImageView ivArrow1;
    private ImageView ivArrow2;
    //按下事件
    private AtomicBoolean isTouch = new AtomicBoolean(true);
    //手指抬起
    private AtomicBoolean isUp = new AtomicBoolean(false);
    /**
     * True from start() until the circle is first shrunk, so waiting(), stop() and reset() play
     * scaleWaitAnimation only once per press.
     */
    private boolean reset = false;

    //帧播放动画
    private AnimationDrawable pointAnimation;

    //声音波浪缩放动画
    private ScaleAnimation scaleAnimation;
    //等待缩放动画
    private ScaleAnimation scaleWaitAnimation;
    //恢复缩放动画
    private ScaleAnimation scaleRestoreAnimation;
    //按钮按下去提示动画
    private AnimationSet tipPressAnimation;
    //提示显示动画
    private AnimationSet tipPressVisibleAnimation;
    //麦克风显示动画
    private Animation logoViewVisibleAnimation;

    private onButtonTouchListener touchListener;

    private final long duration = 300;

    public MicOldView(Context context) {
        this(context, null);
    }

    public MicOldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicOldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        // With attachToRoot true, inflate returns this view, so the lookups and the touch listener
        // below are on MicOldView itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.speech_view_touch_chat_button_old, this,true);
        ivLogo = view.findViewById(R.id.ivLogo);
        rlCircle = view.findViewById(R.id.rlCircle);
        ivProgress = view.findViewById(R.id.ivProgress);
        layoutSpeechTip = view.findViewById(R.id.layoutSpeechTip);
        tvTip = view.findViewById(R.id.tvTipPress);
        ivArrow1 = view.findViewById(R.id.ivArrow1);
        ivArrow2 = view.findViewById(R.id.ivArrow2);
        // The arrow and progress views must have AnimationDrawable backgrounds in the layout, or
        // these casts fail when the view is built.
        AnimationDrawable arrow1 = (AnimationDrawable) ivArrow1.getBackground();
        AnimationDrawable arrow2 = (AnimationDrawable) ivArrow2.getBackground();
        arrow1.start();
        arrow2.start();
        view.setOnTouchListener(this);
        pointAnimation = (AnimationDrawable) ivProgress.getBackground();

        // Scales about the center from 1.0 to 1.3; fillAfter keeps the circle enlarged while the
        // finger is down.
        scaleAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new OvershootInterpolator());

        // Continues from the held 1.3 down to 0.5 and stays there through fillAfter while the
        // result is awaited.
        scaleWaitAnimation = new ScaleAnimation(1.3f, 0.5f, 1.3f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleWaitAnimation.setRepeatCount(0);
        scaleWaitAnimation.setDuration(500);
        scaleWaitAnimation.setFillAfter(true);

        // Brings the circle from 0.5 back to 1.0; the end scale equals the natural size, so no
        // fillAfter is needed.
        scaleRestoreAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleRestoreAnimation.setRepeatCount(0);
        scaleRestoreAnimation.setDuration(500);
        scaleRestoreAnimation.setInterpolator(new OvershootInterpolator());

        logoViewVisibleAnimation = new AlphaAnimation(0.0f, 1.0f);
        logoViewVisibleAnimation.setDuration(300);
        logoViewVisibleAnimation.setRepeatCount(0);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The tip moves up 150 px from below while fading in; tipPressAnimation below is the
        // reverse.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 150, 0);
        tipPressVisibleAnimation = new AnimationSet(true);
        tipPressVisibleAnimation.addAnimation(alphaAnimation);
        tipPressVisibleAnimation.addAnimation(translateAnimation);
        tipPressVisibleAnimation.setDuration(300);
        tipPressVisibleAnimation.setRepeatCount(0);
        tipPressVisibleAnimation.setInterpolator(new DecelerateInterpolator());

        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, 0, 150);
        tipPressAnimation = new AnimationSet(true);
        tipPressAnimation.addAnimation(alphaAnimation2);
        tipPressAnimation.addAnimation(translateAnimation2);
        tipPressAnimation.setDuration(300);
        tipPressAnimation.setRepeatCount(0);
        tipPressAnimation.setInterpolator(new DecelerateInterpolator());
        tipPressAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The tip is made INVISIBLE before its exit animation, so it stays hidden once the animation
     * ends; the parent still draws a child while an animation runs on it.
     */
    private void start() {
        L.d(TAG, "start");
        pointAnimation.start();
        rlCircle.startAnimation(scaleAnimation);
        ivLogo.setVisibility(GONE);
        ivProgress.setVisibility(VISIBLE);
        layoutSpeechTip.setVisibility(INVISIBLE);
        layoutSpeechTip.startAnimation(tipPressAnimation);
        reset = true;
    }

    /**
     * Acts only while a press is active (isTouch false) and the circle is still enlarged.
     */
    private void stop() {
        L.d(TAG, "stop");
        if (!isTouch.get()) {
            if (reset) {
                reset = false;
                rlCircle.startAnimation(scaleWaitAnimation);
            }
        }
    }

    /**
     * Ignores the touch flags, so it can shrink the circle while the finger is still down.
     */
    public void waiting(){
        L.d(TAG, "waiting");
        if(reset){
            reset = false;
            rlCircle.startAnimation(scaleWaitAnimation);
        }
    }

    /**
     * When the circle is still enlarged it starts the shrink. If a press was taken, it then
     * restores the idle look and re-arms both flags. When both steps run, scaleRestoreAnimation
     * starts later on rlCircle and replaces the shrink. If no press was taken since the last
     * reset, only the first step can run.
     */
    public void reset() {
        L.d(TAG, "reset");
        if(reset){
            reset = false;
            rlCircle.startAnimation(scaleWaitAnimation);
        }
        if (!isTouch.get()) {
            isTouch.set(true);
            isUp.set(false);
            pointAnimation.stop();
            ivProgress.setVisibility(GONE);
            ivLogo.setVisibility(VISIBLE);
            ivLogo.startAnimation(logoViewVisibleAnimation);
            layoutSpeechTip.setVisibility(VISIBLE);
            layoutSpeechTip.startAnimation(tipPressVisibleAnimation);
            rlCircle.startAnimation(scaleRestoreAnimation);
        }
    }

    /**
     * Cancels and drops scaleAnimation, both tip animations and the logo fade-in;
     * scaleWaitAnimation, scaleRestoreAnimation and the frame animations are left as they are.
     */
    public void onDestory(){
        if(null != scaleAnimation){
            scaleAnimation.cancel();
            scaleAnimation = null;
        }

        if(null != tipPressAnimation){
            tipPressAnimation.cancel();
            tipPressAnimation = null;
        }

        if(null != tipPressVisibleAnimation){
            tipPressVisibleAnimation.cancel();
            tipPressVisibleAnimation = null;
        }

        if(null != logoViewVisibleAnimation){
            logoViewVisibleAnimation.cancel();
            logoViewVisibleAnimation = null;
        }
    }

    /**
     * true shows the hold-to-reply prompt; false shows hold-to-talk.
     */
    public void tipIsContinue(boolean isContinue){
        if(isContinue){
            tvTip.setText(getContext().getString(R.string.speech_hold_and_reply));
        }else{
            tvTip.setText(getContext().getString(R.string.speech_hold_and_talk));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent rawEvent) {
        // The debounce check comes first, and lastClickTime is updated even when there is no
        // listener or a press is already active, so refused downs also restart the 800 ms window.
        if (rawEvent.getAction() == MotionEvent.ACTION_DOWN) {// 点击事件
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                if (touchListener != null) {
                    // getAndSet claims the press atomically; a later down before reset() reads
                    // false and is refused.
                    if(isTouch.getAndSet(false)){
                        isUp.set(false);
                        touchListener.onTouchDown();
                        start();
                        return true;
                    }
                }
            }
            return false;
        }else if(rawEvent.getAction() == MotionEvent.ACTION_UP || rawEvent.getAction() == MotionEvent.ACTION_CANCEL) {// 抬起事件
            if (touchListener != null) {
                // isUp stays true until the next accepted down, so repeated ups or cancels give
                // only one onTouchUp.
                if(!isUp.getAndSet(true)){
                    touchListener.onTouchUp();
                    stop();
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * With no listener set, onTouch refuses every down and up, so the button neither reports nor
     * animates.
     */
    public void setTouchListener(onButtonTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    //按钮按下的处理事件
    public interface onButtonTouchListener {
        //按下监听事件
        void onTouchDown();
        //抬起监听事件
        void onTouchUp();
    }
}
