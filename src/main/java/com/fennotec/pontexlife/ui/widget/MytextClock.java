/*
 * A TextView that counts down once a second, first to a start time and then to an end time,
 * showing the remaining time as days plus hh:mm:ss. Callers set remainStartTime and remainTime as
 * millisecond timestamps comparable to System.currentTimeMillis. The ticker created in
 * onAttachedToWindow reads them on every run and reschedules itself on the next whole uptime
 * second. onDetachedFromWindow stops the ticker and unregisters the system-settings observer,
 * which the next attach registers again. At the end the text becomes an ended label, or the
 * caller's text from setIstext.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fennotec.pontexlife.R;

import java.util.Calendar;

public class MytextClock extends TextView {
	public interface ClockListener {
		void timeEnd();
		void remainFiveMinutes(); 
	}
	public MytextClock(Context context) {
		super(context);
		initClock(context);
	}

	public MytextClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		initClock(context);
	}

	Calendar mCalendar;
	private final static String m12 = "h:mm aa";
	private final static String m24 = "k:mm";
	private FormatChangeObserver mFormatChangeObserver;
	private boolean mObserverRegistered = false;

	private Runnable mTicker;
	private Handler mHandler;

	private boolean mTickerStopped = false;

	private String mFormat;
	
	public void setEndTime(long endTime) {
		this.endTime=endTime;
	}
	
	public void setRemainTime(long remainTime) {
		this.remainTime=remainTime;
	}
	public void setRemainStartTime(long remainStartTime) {
		this.remainStartTime=remainStartTime;
	}
	private boolean isStertime = true;
	private void initClock(Context context) {
		
		if (mCalendar == null) {
			mCalendar = Calendar.getInstance();
		}
		
		mFormatChangeObserver = new FormatChangeObserver();
		getContext().getContentResolver().registerContentObserver(
				Settings.System.CONTENT_URI, true, mFormatChangeObserver);
		// The flag lets attach and detach pair their register and unregister calls.
		mObserverRegistered = true;

		setFormat();
	}

	@Override
	protected void onAttachedToWindow() {
		// Clearing the stop flag lets a view re-attached after a detach tick again.
		mTickerStopped = false;
		if (!mObserverRegistered) {
			getContext().getContentResolver().registerContentObserver(
					Settings.System.CONTENT_URI, true, mFormatChangeObserver);
			mObserverRegistered = true;
		}
		super.onAttachedToWindow();
		mHandler = new Handler();

		/**
		 * requests a tick on the next hard-second boundary
		 */
		mTicker = new Runnable() {
			public void run() {
			    if (mTickerStopped)
					return;
			    long nowtime = System.currentTimeMillis();
			    // A start time already in the past is dropped to -1, so the countdown targets
			    // remainTime from then on.
			    if (remainStartTime > 0 && remainStartTime < nowtime) {
			    	remainStartTime = -1;
			    }
			    // Whole seconds to the target, truncated toward zero: with remainTime 90,500 ms
			    // ahead this is 90, and any gap between -999 and 999 ms gives 0.
			    long totaltime = ((remainStartTime > 0? remainStartTime : remainTime) - nowtime) / 1000;
			    // Zero marks the last partial second around a target. At the start target the
			    // display switches to counting toward remainTime. At the end target it shows the
			    // final text and stops the ticker through onDetachedFromWindow.
			    if (totaltime==0) {
			    	if (remainStartTime > 0) {
			    		totaltime = (remainTime - nowtime) / 1000;
				    	setText("距结束："+ dealTime(totaltime));
				    	setTextColor(getResources().getColor(R.color.timeleft));
				    	remainStartTime = -1;
					}else {
						if(!istext){
							setText("已结束");
							setTextColor(getResources().getColor(R.color.enrollgrey));
						}else{
							setText(text);
						}
						onDetachedFromWindow();
						mHandler.removeCallbacks(mTicker);
					}
				}else if(totaltime <0){
			        if(!istext){
			            setText("已结束");
			            setTextColor(getResources().getColor(R.color.enrollgrey));
                    }else{
			            setText(text);
                    }
			        mHandler.removeCallbacks(mTicker);

                }else {
			    	if (remainStartTime > 0) {
			    		setText("距开始："+ dealTime(totaltime));
					}else {
						setText("距结束："+ dealTime(totaltime));
					}
			    	setTextColor(getResources().getColor(R.color.timeleft));
				}
				invalidate();

				// Aligns the next run to the next whole second of uptime: now 12,345 schedules
				// 13,000, and an exact 13,000 schedules 14,000.
				long now = SystemClock.uptimeMillis();
				long next = now + (1000 - now % 1000);
				mHandler.postAtTime(mTicker, next);
			}
		};

		// The first tick runs immediately, so the text is right before the first second elapses.
		mTicker.run();
	}
	private boolean istext = false;
	private String text;

	/**
	 * Splits seconds into days and zero-padded hours, minutes and seconds: 93,784 gives
	 * "1天02:03:04" and 90 gives "0天00:01:30". Days are not padded.
	 */
	public static  String dealTime(long time){
		/**时间转换*/
		StringBuffer timebuf = new StringBuffer();
		long day = time/60/60/24;
		long hour = time/60/60%24;
		long mis = time/60%60;
		long sec = time%60;
		String dayString = String.valueOf(day);
		String hourString = timeStrFormat(String.valueOf(hour));
		String misString = timeStrFormat(String.valueOf(mis));
		String secString = timeStrFormat(String.valueOf(sec));
		return timebuf.append(dayString).append("天")
				.append(hourString).append(":")
				.append(misString).append(":")
				.append(secString).toString();
	}

	/**
	 * Pads a one-character number with a leading zero, so "7" becomes "07"; longer strings come
	 * back unchanged.
	 */
	private static String timeStrFormat(String str){
		if(str.length()==1)
			str = "0"+str;
		return str;
	}

	/**
	 * Also called from the ticker when the end is reached. The stop flag makes any already-posted
	 * tick return at once, and the observer flag prevents a double unregister.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mTickerStopped = true;
		if (mHandler != null) {
			mHandler.removeCallbacks(mTicker);
		}
		if (mObserverRegistered) {
			getContext().getContentResolver().unregisterContentObserver(mFormatChangeObserver);
			mObserverRegistered = false;
		}
	}
	private long endTime;
	private long remainTime;
	private long remainStartTime;
	
	/**
	 * 设置倒计时结束后是否显示自定义文字
	 * @param time 是否显示自定义文字
	 * @param text 结束后显示的文字
	 */
	public void setIstext(boolean time,String text){
		// When enabled, the final text keeps the current text color instead of switching to
		// enrollgrey.
		istext = time;
		this.text = text;
		
	}
	
	/**
	 * Pulls 12/24 mode from system settings
	 */
	private boolean get24HourMode() {
		return DateFormat.is24HourFormat(getContext());
	}

	private void setFormat() {
		if (get24HourMode()) {
			mFormat = m24;
		} else {
			mFormat = m12;
		}
	}

	/**
	 * Recomputes the 12/24-hour pattern on any system setting change, since it observes the whole
	 * Settings.System URI including descendants.
	 */
	private class FormatChangeObserver extends ContentObserver {
		public FormatChangeObserver() {
			super(new Handler());
		}

		@Override
		public void onChange(boolean selfChange) {
			setFormat();
		}
	}

	private ClockListener mClockListener;


	public void isStartime(boolean istrue) {
		isStertime = istrue;
	}
	public void setClockListener(ClockListener clockListener) {
		this.mClockListener = clockListener;
	}
}
