// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuyasmart.stencil.bean;

/**
 * A menu row as the list shows it: its tag (what a tap does), title, subtitle, switch (0 none, 1 on, 2 off),
 * route and divider, and the module's row data (data: its click flag and route target).
 */
public class MenuBean {
    private IMenuBean data;
    private BorderBean borderBean;
    private String tag;
    private String title;
    private String subTitle;
    private int switchMode;
    private String uri;
    private String icon;
    private int iconResId;
    private String itemContentDesc;
    private int titleSize;

    public MenuBean(IMenuBean data) {
        this.data = data;
        tag = data.getTag();
        title = data.getTitle();
        subTitle = data.getSubTitle();
        switchMode = data.getSwitchMode();
    }

    public MenuBean() {
    }

    public IMenuBean getData() {
        return data;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    public String getTarget() {
        return data == null ? null : data.getTarget();
    }

    /** A row takes taps when its data says so ("1"); a row without data does unless it is a switch or a spacer. */
    public boolean isClickable() {
        return data != null ? "1".equals(data.getClick()) : switchMode == 0 && !isDivider();
    }

    public BorderBean getBorderBean() {
        return borderBean;
    }

    public void setBorderBean(BorderBean borderBean) {
        this.borderBean = borderBean;
    }

    /** A blank spacer row: one with no title. */
    public boolean isDivider() {
        return title == null || title.isEmpty();
    }

    // ---- settings and personal pages

    public void setData(IMenuBean data) {
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle == null ? null : subTitle.toString();
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getItemContentDesc() {
        return itemContentDesc;
    }

    public void setItemContentDesc(String itemContentDesc) {
        this.itemContentDesc = itemContentDesc;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    // ---- Me page: its analytics event and red dot
    private String eventName;
    private boolean needShowRedDot;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public boolean isNeedShowRedDot() {
        return needShowRedDot;
    }

    public void setNeedShowRedDot(boolean needShowRedDot) {
        this.needShowRedDot = needShowRedDot;
    }
}
