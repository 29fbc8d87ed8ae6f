package com.tuya.smart.personal.ui.base.event;

/** SDK event bus event: the Me page's menu is to be built again. */
public class PersonalUpdateMenuListEventModel {
}
