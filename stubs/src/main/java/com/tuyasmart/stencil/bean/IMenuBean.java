// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuyasmart.stencil.bean;

/**
 * A menu row as the modules describe it: tag (what a tap does), title and subtitle, switchMode (0 none,
 * 1 switch on, 2 switch off), click ("1" shows an arrow and takes taps) and the route target.
 */
public class IMenuBean {
    private String tag;
    private String title;
    private String subTitle;
    private int switchMode;
    private String click;
    private String target;
    private String itemContentDesc;
    private int titleSize;
    private int titleColor;
    private String icon;
    private String needToken;
    private String subTitleContentDesc;
    private int iconResId;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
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

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /** "1" when the page the row opens needs the user's session. */
    public String getNeedToken() {
        return needToken;
    }

    public void setNeedToken(String needToken) {
        this.needToken = needToken;
    }

    public String getSubTitleContentDesc() {
        return subTitleContentDesc;
    }

    public void setSubTitleContentDesc(String subTitleContentDesc) {
        this.subTitleContentDesc = subTitleContentDesc;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    // ---- profile
    public boolean isClick() {
        return "1".equals(click);
    }

    // ---- Me and account pages
    private String bigIcon;
    private int bigIconResId;

    public IMenuBean() {
    }

    /** A row by title, subtitle and click flag; target names the row and the page it opens. */
    public IMenuBean(String title, String subTitle, String click, String target) {
        this.title = title;
        this.subTitle = subTitle;
        this.click = click;
        this.target = target;
        this.tag = target;
    }

    public IMenuBean(int titleRes, String subTitle, String click, String target) {
        this(com.tuya.smart.api.MicroContext.getApplication().getString(titleRes), subTitle, click, target);
    }

    public String getBigIcon() {
        return bigIcon;
    }

    public void setBigIcon(String bigIcon) {
        this.bigIcon = bigIcon;
    }

    public int getBigIconResId() {
        return bigIconResId;
    }

    public void setBigIconResId(int bigIconResId) {
        this.bigIconResId = bigIconResId;
    }
}
