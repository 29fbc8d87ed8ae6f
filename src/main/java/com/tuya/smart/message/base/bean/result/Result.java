package com.tuya.smart.message.base.bean.result;

import androidx.lifecycle.MutableLiveData;

/** A request's answer (t) and its state, each observed by the page. */
public class Result<T> {
    public final MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
    public final MutableLiveData<T> t = new MutableLiveData<>();
}
