package com.tuya.smart.activator.config.api;

/** Told when a search has found something. */
public interface IResponse {
    void onResponse();
}
