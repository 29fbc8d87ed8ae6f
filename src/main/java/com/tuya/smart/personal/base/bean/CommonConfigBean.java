package com.tuya.smart.personal.base.bean;

/** The app build's common configuration, as the cloud answers it. */
public class CommonConfigBean {
}
