// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the share and panel pages call.
package com.tuya.smart.uispec.list.bean;

/** A row of a kit list. */
public interface IUIItemBean {
}
