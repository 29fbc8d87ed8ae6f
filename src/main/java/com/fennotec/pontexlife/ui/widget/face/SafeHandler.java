/*
 * Handler that keeps only a weak reference to its owner; handleMessage passes each message on to
 * the subclass's handlerMessageAction only while that owner has not been collected, and drops it
 * otherwise.
 */
package com.fennotec.pontexlife.ui.widget.face;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 通过弱引用持有对象的Handler，对象被回收后不再处理消息
 */
public abstract class SafeHandler<T> extends Handler {
	WeakReference<T> mObj;
	
	public SafeHandler(T activity){
		mObj = new WeakReference<T>(activity);
	}
	
	public T getObj(){
		return mObj.get();
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if(isObjectExist() == false){
			return;
		}
		
		//把消息处理的工作抛出去，让 子类处理
		handlerMessageAction(msg);
	}
	
	/**
	 * 子类必须实现该方法
	 * @param msg
	 */
	public abstract void handlerMessageAction(Message msg);
	
	/**
	 * False when the reference is null or its object has been cleared.
	 */
	public boolean isObjectExist(){
		return mObj != null && mObj.get() != null;
	}
}
