// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.dialog.bean;

/** What a tab of the kit's bottom dialog holds. */
public enum ContentTypeEnum {
    TYPE_SINGLECHOOSE, TYPE_SEEKBAR, TYPE_COUNT_DOWN, TYPE_COUNT_DOWN_HM,
    TYPE_LIGHT_WHITE_B, TYPE_LIGHT_WHITE_BAT, TYPE_LIGHT_COLOR_OLD, TYPE_LIGHT_COLOR_NEW
}
