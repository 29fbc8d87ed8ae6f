/*
 * Counts down in a TextView to an absolute wall-clock time and shows what remains as days plus
 * HH:MM:SS. While the view is attached, a Handler ticker runs on each uptime second boundary. It
 * counts first to remainStartTime while that is still in the future and then to remainTime, and it
 * shows 已结束 once the target has passed. Attaching starts the ticker and registers a
 * system-settings observer that refreshes the 12/24-hour pattern; detaching stops both. Targets
 * are read fresh on every tick.
 */
package com.fennotec.pontexlife.ui.widget.countdown;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fennotec.pontexlife.utils.LogUtils;

import java.util.Calendar;

/**
 * <ul>
 * <li>倒计时显示控件</li>
 * </ul>
 */
public class Countdown extends TextView {
	private long endTime;// 结束时间
	private String mFormat;
	private Handler mHandler;
	Calendar mCalendar;
	private FormatChangeObserver mFormatChangeObserver;
	private Runnable mTicker;
	/**
	 * Set on detach; a tick that was already posted checks this flag and returns without drawing
	 * or posting again.
	 */
	private boolean mTickerStopped = false;
	private static final String m12 = "h:mm aa";// 具体到时分
	private static final String m24 = "k:mm";
	/**
	 * Absolute end time in ms, compared with System.currentTimeMillis on each tick.
	 */
	private long remainTime;
	/**
	 * Absolute time in ms to count down to first; it is set to -1 once passed, and the count then
	 * goes to remainTime.
	 */
	private long remainStartTime;
	private ClockListener mClockListener;
	private boolean isStertime = true;

	public Countdown(Context context) {
		super(context);
		initClock(context);
	}

	public Countdown(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextColor(Color.BLACK);
		initClock(context);
	}

	private void initClock(Context context) {

		if (mCalendar == null) {
			mCalendar = Calendar.getInstance();
		}

		mFormatChangeObserver = new FormatChangeObserver();

		setFormat();
	}

	@Override
	protected void onAttachedToWindow() {
		mTickerStopped = false;
		super.onAttachedToWindow();
		getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,
				mFormatChangeObserver);
		setFormat();
		// A new Handler and ticker are made on every attach, so the ticker removed on detach is
		// always the latest one.
		mHandler = new Handler();// 每秒刷新
		/**
		 * requests a tick on the next hard-second boundary
		 */
		mTicker = new Runnable() {
			public void run() {
				if (mTickerStopped)
					return;

				long currentTime = System.currentTimeMillis();
				if (remainStartTime > 0 && remainStartTime < currentTime) {
					remainStartTime = -1;
				}
				long distanceTime = 0L;
				if (remainStartTime > 0) {
					distanceTime = remainStartTime - currentTime;
				} else {
					distanceTime = remainTime - currentTime;
				}
				LogUtils.i("distanceTime", distanceTime);
				long days = 0;
				long hours = 0;
				long minutes = 0;
				long seconds = 0;
				// Integer division truncates toward zero, so anything from -999 to 999 ms gives 0
				// seconds; for example, 1500 ms shows 1 second and -1500 ms gives -1.
				seconds = distanceTime / 1000;
				// Zero while counting to the start switches to the time left until remainTime.
				// Zero while counting to the end stops the ticker through onDetachedFromWindow, so
				// the tick posted at the bottom of this run returns at once.
				if (seconds == 0) {
					if (remainStartTime > 0) {
						seconds = (remainTime - currentTime) / 1000;
						setText(dealTime(seconds));
						remainStartTime = -1;
					} else {
						setText("已结束");
						onDetachedFromWindow();
						mHandler.removeCallbacks(this);
					}
				} else if (seconds < 0) {
					setText("已结束");
				} else {
					if (remainStartTime > 0) {
						setText(dealTime(seconds));
					} else {
						setText(dealTime(seconds));
					}
				}
				invalidate();// 调用这个函数使TextView可以重绘
				long now = SystemClock.uptimeMillis();
				// Aligns to the next whole uptime second: a now of 12345 gives a next of 13000, so
				// ticks land on second boundaries instead of drifting.
				long next = now + (1000 - now % 1000);
				mHandler.postAtTime(mTicker, next);// 下一秒
			}
		};
		// Runs once right away, so the text is set on attach instead of a second later.
		mTicker.run();
	}

	/**
	 * 根据时间差 距，计算天时分秒
	 * 
	 * @param d 时间差（秒）
	 * @return 形如"X天HH:MM:SS"的字符串
	 */
	public static String dealTime(long d) {
		// Example: d = 90061 gives 1 day, 1 hour, 1 minute and 1 second, shown as 1天01:01:01. Days
		// are not padded, and hours stay below 24.
		StringBuffer sb = new StringBuffer();
		long day = d / (24 * 60 * 60);
		long hour = (d % (24 * 60 * 60)) / (60 * 60);
		long minute = (d % (60 * 60)) / (60);
		long second = d % 60;

		String strDay = String.valueOf(day); // 天
		String strHour = String.valueOf(hour); // 小时
		String strMinute = String.valueOf(minute); // 分钟
		String stSecond = String.valueOf(second); // 秒
		strHour = timeStrFormat(strHour);
		strMinute = timeStrFormat(strMinute);
		stSecond = timeStrFormat(stSecond);
		sb.append(strDay).append("天").append(strHour).append(":").append(strMinute).append(":").append(stSecond);
		return sb.toString();
	}

	/**
	 * Pads only one-character strings with a leading 0, so 5 becomes 05 and 12 stays 12.
	 */
	private static String timeStrFormat(String timeStr) {
		switch (timeStr.length()) {
			case 1:
				timeStr = "0" + timeStr;
				break;
			default:
				break;
		}
		return timeStr;
	}


	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Sets the flag and drops any posted tick.
		mTickerStopped = true;
		if (mHandler != null) {
			mHandler.removeCallbacks(mTicker);
		}
		getContext().getContentResolver().unregisterContentObserver(mFormatChangeObserver);
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setRemainTime(long remainTime) {
		this.remainTime = remainTime;
	}

	public void setRemainStartTime(long remainStartTime) {
		this.remainStartTime = remainStartTime;
	}

	/**
	 * Pulls 12/24 mode from system settings
	 */
	private boolean get24HourMode() {
		return android.text.format.DateFormat.is24HourFormat(getContext());
	}

	/**
	 * Stores the 24-hour or 12-hour pattern in mFormat, according to the system setting read from
	 * the view's context.
	 */
	private void setFormat() {
		if (get24HourMode()) {
			mFormat = m24;
		} else {
			mFormat = m12;
		}
	}

	/**
	 * Registered on all of Settings.System including descendants, so any system setting change
	 * makes it read the 12/24-hour mode again.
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

	/**
	 * Takes no argument and forces white text, whereas the XML constructor sets black.
	 */
	public void setTextColor() {
		super.setTextColor(Color.WHITE);
	}

	public void setClockListener(ClockListener mClockListener) {
		this.mClockListener = mClockListener;
	}

	public interface ClockListener {
		/**
		 * 剩余5分钟
		 */
		void remainFiveMinutes();

		/**
		 * 停止
		 */
		void timeEnd();
	}

	public void isStartime(boolean isStertime) {
		this.isStertime = isStertime;
	}

}
