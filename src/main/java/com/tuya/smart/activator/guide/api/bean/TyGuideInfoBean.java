package com.tuya.smart.activator.guide.api.bean;

/** The pairing guide's second step: adding the devices that pair through the home's gateway. */
public class TyGuideInfoBean {
}
