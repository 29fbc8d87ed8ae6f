/*
 * Wraps the AMap location client for two modes: continuous updates, every five minutes or at a
 * caller-chosen interval, or a single fix delivered to an OnLocatedListener. The constructors pick
 * the mode: the one- and two-argument forms run init, and the three-argument form runs initonce.
 * Both helpers tear down any earlier client, build a new one with this object as its listener, and
 * start it. onLocationChanged forwards each fix and stops the client after a single-shot fix.
 * onDestroy releases the client.
 */
package com.fennotec.pontexlife.module.location;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationMgr extends Activity implements AMapLocationListener {
	//声明AmapLocationClient类对象
	private AMapLocationClient locationClient = null;
	//声明AMapLocationClientOption对象
	private AMapLocationClientOption locationOption = null;
	private OnLocatedListener mOnLocatedListener;
	private Handler mHandler;
	private Context mContext;
	
	public LocationMgr(Context context) {
		super();
		mContext = context;
		init(context);
	}
	
	/**
	 * time is in milliseconds and replaces the five-minute default set in init; the changed option
	 * is then passed to the client again.
	 */
	public LocationMgr(Context context, int time) {
		super();
		mContext = context;
		init(context);
		locationOption.setInterval(time);
		locationClient.setLocationOption(locationOption);

	}

	/**
	 * Single-shot form: it stores the listener before initonce starts the client, so the first fix
	 * can reach the listener.
	 */
	public LocationMgr(Context context, OnLocatedListener listener, Handler handler) {
		this.mOnLocatedListener = listener;
		this.mHandler = handler;
		this.mContext = context;
        initonce(context);
	}

	/***
	 * 页面初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		// As an Activity, this starts continuous updates with itself as the context.
		init(this);

	}

    //启动定位， 单次
    private void initonce(Context context) {

        // Destroys the previous client first, so repeated calls never leave two clients reporting
        // to this listener.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // The application context is used so the client does not keep a reference to a short-lived
        // Activity context.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        locationClient.setLocationListener(this);

        locationOption.setOnceLocation(true); // 设置为单次定位
        //设置定位参数
        initOption();

        // 设置定位参数

        locationClient.setLocationOption(locationOption);
        // 启动定位

        locationClient.startLocation();
        
    }

	/**
	 * 定位
	 */
	private void init(Context context) {

		if (locationClient != null) {
			locationClient.onDestroy();
		}
		locationClient = new AMapLocationClient(context.getApplicationContext());
		//初始化定位参数
		locationOption = new AMapLocationClientOption();
		//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		//设置定位监听
		locationClient.setLocationListener(this);

		locationOption.setOnceLocation(false); // 设置为连续定位
		//设置定位参数
		initOption();

		// 5 * 60 * 1000 = 300000 ms between updates in continuous mode.
		locationOption.setInterval(5 * 60 * 1000); //五分钟更新定位
		
		// 设置定位参数

		locationClient.setLocationOption(locationOption);
		// 启动定位

		locationClient.startLocation();

	}
	
	public void requestLocation() {
		// Falls back to this Activity's own context when none was given to a constructor.
		initonce(mContext != null ? mContext : this);
		if(mHandler != null) {
			mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if(mOnLocatedListener != null) {
						
					}
				}
			},10000);
		}
	}

	/**
	 * 默认的定位参数
	 */
	private void initOption() {
	}
	;

	/**
	 * 监听定位回调
	 */
	@Override
	public void onLocationChanged(AMapLocation loc) {
		if (mOnLocatedListener != null) {
			mOnLocatedListener.onLocateFinish(loc);
		}
        for (int i = 0; i < 2; i++) {
        }
		if (loc.getLatitude() != 0) {//可在其中解析amapLocation获取相应内容。
			loc.getLongitude();
		}
        // Only single-shot mode stops here; continuous mode keeps running until stopLocation or
        // onDestroy.
        if (locationOption != null && locationOption.isOnceLocation()) {
            stopLocation();
        }
		

		
	}
	
	public void stopLocation() {
	    locationClient.stopLocation();
	}


	/***
	 * 停止定位方法
	 */
	@Override
	protected void onDestroy(){
		super.onDestroy();
		if (locationClient != null) {
			/**
			 * 如果AMapLocationClient是在当前Activity实例化的，
			 * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
			 */
			locationClient.onDestroy();
			// Nulling the fields keeps a later init or initonce from calling onDestroy on the
			// released client again.
			locationClient = null;
			locationOption = null;
		}
	}

	
	
	/**
	 * Receives every fix that onLocationChanged gets, whether or not it is a valid position.
	 */
	public interface OnLocatedListener {
		void onLocateFinish(AMapLocation location);
	}
}
