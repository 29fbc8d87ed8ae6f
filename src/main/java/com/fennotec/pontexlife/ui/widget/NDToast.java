/*
 * Shows short-lived toasts with custom layouts. Each toast is built from the application-wide
 * Context returned by AppMgr.getContext(), so callers need not pass one. Each method inflates its
 * own layout and fills in the text, plus the icon for the picture variants. It then sets the view,
 * gravity and LENGTH_SHORT duration before calling show(). Picture toasts use no gravity and zero
 * offsets, text-only toasts sit 200 pixels up from the bottom, and showToastCm stretches to fill
 * the screen. The int overloads look their text up with getString first.
 */
package com.fennotec.pontexlife.ui.widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.R;

/**
 * 自定义的用于显示简单提示信息的Toast。 此Toast仅仅是显示文本信息以及带有少量动感UI的对话框，因此在它的构造函数中没有传入Context。
 * 
 */
public class NDToast {
    /**
     * 显示带有图片以及文本信息的对话框。
     * 
     * @param msg
     *            显示在Toast上面的文本
     * @param payResultId
     *            显示在Toast上面动感图片的ID
     */
	public static void showToast(String msg, int payResultId) {
		Toast toast = new Toast(AppMgr.getContext());
		LayoutInflater inflater = LayoutInflater.from(AppMgr.getContext());
		// With a null root the view is not attached, and the layout_ attributes on the XML root
		// are ignored.
		View view = inflater.inflate(R.layout.toast_msg_pic, null);
		
		ImageView iv = (ImageView) view.findViewById(R.id.tips_icon);
		iv.setImageResource(payResultId);
		TextView tv = (TextView) view.findViewById(R.id.tips_msg);
		tv.setText(msg);
		
		toast.setView(view);
		// No gravity and zero offsets here, unlike the text-only variants, which anchor to the
		// bottom.
		toast.setGravity(Gravity.NO_GRAVITY, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
	 /**
     * 显示带有图片以及文本信息的对话框。
     * 
     * @param msgId
     *            显示在Toast上面的文本ID
     * @param payResultId
     *            显示在Toast上面动感图片的ID
     */
	public static void showToast(int msgId, int payResultId) {
		Toast toast = new Toast(AppMgr.getContext());
		LayoutInflater inflater = LayoutInflater.from(AppMgr.getContext());
		View view = inflater.inflate(R.layout.toast_msg_pic, null);
		
		ImageView iv = (ImageView) view.findViewById(R.id.tips_icon);
		iv.setImageResource(payResultId);
		TextView tv = (TextView) view.findViewById(R.id.tips_msg);
		// getString throws Resources.NotFoundException when msgId names no string, so nothing is
		// shown in that case.
		tv.setText(AppMgr.getContext().getString(msgId));
		
		toast.setView(view);
		toast.setGravity(Gravity.NO_GRAVITY, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
	
	/**
	 * 铺满显示的Toast提示
	 * @param msg
	 * @param parent
	 */
	public static void showToastCm(String msg, ViewGroup parent) {
		Toast toast = new Toast(AppMgr.getContext());
		LayoutInflater inflater = LayoutInflater.from(AppMgr.getContext());
		// The parent only supplies layout params for the inflated root; false keeps the view
		// detached so the toast can take it as its own.
		View view = inflater.inflate(R.layout.cm_bd, parent, false);
		TextView textView = (TextView) view.findViewById(R.id.cm_toast);
		textView.setText(msg);
		toast.setView(view);
		toast.setGravity(Gravity.FILL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
	
	/**
	 * 简单文本信息对话框。
	 * 
	 * @param msg
	 *            显示在Toast上面的文本
	 */
	public static void showToast(String msg) {
		Toast toast = new Toast(AppMgr.getContext());
		LayoutInflater inflater = LayoutInflater.from(AppMgr.getContext());
		View view = inflater.inflate(R.layout.toast_msg, null);
		TextView tv = (TextView) view.findViewById(R.id.tips_msg);
		tv.setText(msg);
		toast.setView(view);
		// The 200 offset is in pixels, not dp, so the gap above the bottom edge changes with
		// screen density.
		toast.setGravity(Gravity.BOTTOM, 0, 200);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
	
	/**
     * 简单文本信息对话框 ，根据资源ID加载文本信息。
     * 
     * @param resId
     *            文本信息在strings.xml里面的ID
     */
    public static void showToast(int resId) {
    	Toast toast = new Toast(AppMgr.getContext());
		LayoutInflater inflater = LayoutInflater.from(AppMgr.getContext());
		View view = inflater.inflate(R.layout.toast_msg, null);
		TextView tv = (TextView) view.findViewById(R.id.tips_msg);
		tv.setText(AppMgr.getContext().getString(resId));
		toast.setView(view);
		toast.setGravity(Gravity.BOTTOM, 0, 200);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
    }
}
