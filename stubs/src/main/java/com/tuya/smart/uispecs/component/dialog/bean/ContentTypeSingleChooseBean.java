// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.dialog.bean;

/** A list of which one item is chosen (-1: none). */
public class ContentTypeSingleChooseBean {
    public String[] items;
    public int chooseItem = -1;
}
