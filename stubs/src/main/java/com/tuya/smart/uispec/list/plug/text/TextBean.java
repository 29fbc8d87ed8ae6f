// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.uispec.list.plug.text;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

/** A kit list row with text. */
public class TextBean implements IUIItemBean {
}
