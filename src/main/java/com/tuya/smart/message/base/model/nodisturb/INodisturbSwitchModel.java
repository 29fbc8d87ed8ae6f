/*
 * Contract behind the push switches of the settings page: it turns pushes on or off, overall or
 * for one PushType, and supplies the rows as MenuBeans.
 */
package com.tuya.smart.message.base.model.nodisturb;

import com.tuya.smart.sdk.bean.push.PushType;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** The push switches of the message settings page. */
public interface INodisturbSwitchModel {
    boolean getAlarm();

    void init();

    void switchPushStatus(boolean open);

    void switchPushStatusByType(PushType pushType, boolean checked);

    List<MenuBean> getNodisturbSwitchList();
}
