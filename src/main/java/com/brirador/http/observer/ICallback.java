package com.brirador.http.observer;

/**
 * Request lifecycle callbacks; onFailure carries a string error code with the cause.
 */
public interface ICallback<T> {
	
	/**
	 * 请求开始
	 */
	public void onStart();
	
	/**
	 * 返回结果
	 * @param result
	 */
	public void onSuccess(T result);
	
	/**
	 * 请求失败
	 */
	public void onFailure(String code, Throwable tr);
	
	/**
	 * 请求结束
	 */
	public void onFinish();

}
