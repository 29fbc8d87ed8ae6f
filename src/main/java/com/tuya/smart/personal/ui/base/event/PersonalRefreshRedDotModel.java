package com.tuya.smart.personal.ui.base.event;

/** SDK event bus event: the Me page's red dots are to be asked for again. */
public class PersonalRefreshRedDotModel {
}
