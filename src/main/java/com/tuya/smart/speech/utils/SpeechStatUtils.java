/*
 * Sends speech-assistant analytics events to the StatService found through MicroContext's service
 * manager. Each method looks the service up again on every call and does nothing if none is
 * registered. The single-value overload puts its value under the "status" key and passes the map
 * to the Map overload, so a caller can report one status without building a map.
 */
package com.tuya.smart.speech.utils;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

public class SpeechStatUtils {
    /**
     * 从语音首页进入
     */
    public static final String EVENT_SPEECH_FROM_HOME_PAGE = "ty_yrpggwjhjznxgdkn9zf01k7g7x53q9m1";
    /**
     * 引导页
     */
    public static final String EVENT_SPEECH_GUIDE_PAGE = "ty_q9206lj8gsbgg3wqgap250tl8114am5m";
    /**
     * 小部件入口
     */
    public static final String EVENT_SPEECH_CLICK_SMALL_WIDGET = "ty_7rt16a3jm4uijd0zz24vrv4x5kkowtfl";
    /**
     * 点亮熄灭页面时的次数
     */
    public static final String EVENT_SPEECH_LISTENER_VOICE_STATUS = "ty_n64musyy0jc52mkclllc0k6psbosnkoq";
    /**
     * 点赞、点踩次数
     */
    public static final String EVENT_SPEECH_CLICK_LIKE_AND_UNLIKE = "ty_auvyyhua9sakvo7o15v286rwdy2jvpcp";
    /**
     * 引导页 -点击去设置按钮
     */
    public static final String EVENT_SPEECH_CLICK_SETTING_VOICE_PERMISSION = "ty_gkm20v1uiumcaoh3h558mt1noz3i1ljn";
    /**
     * 首页点击快捷文案
     */
    public static final String EVENT_SPEECH_CLICK_QUICK_TEXT = "ty_mynynjgvxqa0bf5ut8pyqg58cc48gv2w";

    /**
     * Only key used by setStatEvent(String, Object); the value the caller passes is stored under
     * it.
     */
    public static final String TY_EVENT_PARAM_NAME_STATUS = "status";


    /**
     * Forwards the debug flag to the stat service; with no service registered the flag is simply
     * dropped.
     */
    public static void setDebug(boolean debug) {
        StatService analytics = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (analytics != null) {
            analytics.setDebug(debug);
        }
    }

    public static void setStatEvent(String event) {
        StatService analytics = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (analytics != null) {
            analytics.event(event);
        }
    }


    /**
     * Example: setStatEvent(EVENT_SPEECH_CLICK_LIKE_AND_UNLIKE, 1) sends the map {status=1}. The
     * value is stored as the object given, not turned into a String.
     */
    public static void setStatEvent(String event, Object param) {
        // raw map so that the Map overload is chosen instead of this one
        HashMap params = new HashMap();
        params.put(TY_EVENT_PARAM_NAME_STATUS, param);
        setStatEvent(event, params);
    }

    /**
     * Passes params through as given, so a null or empty map reaches the stat service unchanged.
     */
    public static void setStatEvent(String event, Map<String, String> params) {
        StatService analytics = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (analytics != null) {
            analytics.event(event, params);
        }
    }
}
