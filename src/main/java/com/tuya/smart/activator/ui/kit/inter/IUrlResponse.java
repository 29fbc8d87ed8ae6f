package com.tuya.smart.activator.ui.kit.inter;

/** The answer of a link request: code "0" with the url, or another code with its message. */
public interface IUrlResponse {
    void onResponse(String code, String msg, String url);
}
