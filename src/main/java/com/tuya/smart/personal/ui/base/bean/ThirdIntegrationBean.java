package com.tuya.smart.personal.ui.base.bean;

/** A third-party service the cloud offers on the "me" page. */
public class ThirdIntegrationBean {
}
