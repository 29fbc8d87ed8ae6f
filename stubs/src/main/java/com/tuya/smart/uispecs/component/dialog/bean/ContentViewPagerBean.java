// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.dialog.bean;

/** A tab of the kit's bottom dialog: its title, whether it has confirm and cancel buttons, and its content. */
public class ContentViewPagerBean {
    public String title;
    public boolean showFooter;
    public ContentTypeEnum contentType;
    public Object contentTypeViewBean;
}
