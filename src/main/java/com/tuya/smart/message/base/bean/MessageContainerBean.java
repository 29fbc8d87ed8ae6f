/*
 * Describes one message-centre tab and never changes after construction: it has getters only and
 * no setters. Showing or hiding a tab's unread dot therefore means building a new bean.
 */
package com.tuya.smart.message.base.bean;

/** One tab of the message centre: its title, message type, unread dot, test tag, key and icon. */
public class MessageContainerBean {
    private final String title;
    private final int type;
    private final boolean hasNew;
    private final String contentDesc;
    private final String key;
    private final int iconRes;

    /**
     * The arguments follow the field order. Three of them are Strings, so passing them in the
     * wrong order still compiles.
     */
    public MessageContainerBean(String title, int type, boolean hasNew, String contentDesc, String key, int iconRes) {
        this.title = title;
        this.type = type;
        this.hasNew = hasNew;
        this.contentDesc = contentDesc;
        this.key = key;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public String getKey() {
        return key;
    }

    public int getIconRes() {
        return iconRes;
    }
}
