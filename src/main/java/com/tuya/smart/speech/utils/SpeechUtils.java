/*
 * Decides whether the speech assistant is offered and stores small pieces of assistant UI state.
 * Support needs a matching language and account pairing and also the pack-config flag, whose
 * fallback comes from an app resource boolean. Flags and counters live in global secure
 * preferences under the private keys below, and each getter reads what its matching setter wrote.
 * Login state and the current group id come from services looked up on each call, with false and 0
 * returned when those services are unavailable.
 */
package com.tuya.smart.speech.utils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.user.api.ITuyaUserAggregationPlugin;
import com.tuya.sdk.user.model.IUser;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.speech.R;
import com.tuya.smart.tuyapackconfig.PackConfig;

import java.util.Locale;

public class SpeechUtils {
    /**
     * Preference keys; renaming one makes values already stored under the old key unreachable.
     */
    private static final String ASSISTANT_WIDGET_HAS_BEEN_ADD = "Assistant_Widget_Has_Been_Add";
    private static final String ASSISTANT_WIDGET_GUIDE_ADD_LATER_CLICKED = "Assistant_Widget_Guide_Add_Later_Clicked";
    private static final String ASSISTANT_WIDGET_GUIDE_GO_ADD_CLICKED = "Assistant_Widget_Guide_Go_Add_Clicked";
    private static final String ASSISTANT_LAST_CHAT_PRAISE_COUNT = "Assistant_Last_Chat_Praise_Count";
    private static final String ASSISTANT_LAST_CHAT_TRAMPLE_COUNT = "Assistant_Last_Chat_Trample_Count";
    private static final String ASSISTANT_HAS_BEEN_USED = "Assistant_Has_Been_Used";
    /**
     * Pack-config key shared by isPackConfigSupport and isNGSmartHousekeeperSupport, which fall
     * back to different defaults.
     */
    private static final String NGKEY_SupportAssisant="is_smart_housekeeper_support";


    /**
     * Compares only the language part of the default locale, so en-US and en-GB both match;
     * TuyaSdk must also report a foreign account.
     */
    public static boolean isEnglishConfig() {
        String locale = Locale.getDefault().getLanguage();
        return Locale.ENGLISH.getLanguage().equals(locale) && TuyaSdk.isForeginAccount();
    }

    /**
     * Mirror of isEnglishConfig: the zh language in any region, paired with an account TuyaSdk
     * does not report as foreign. Example: zh-CN with a non-foreign account gives true, and zh-CN
     * with a foreign account gives false.
     */
    public static boolean isChineseConfig() {
        String locale = Locale.getDefault().getLanguage();
        return Locale.CHINESE.getLanguage().equals(locale)&& !TuyaSdk.isForeginAccount();
    }

    /**
     * Falls back to true when pack config has no value for the key, unlike
     * isNGSmartHousekeeperSupport, which falls back to the resource value; the result is also
     * logged.
     */
    public static boolean isPackConfigSupport(){
        boolean state=PackConfig.getBoolean(NGKEY_SupportAssisant, true);
        L.i("TAG","is_smart_housekeeper_support:"+state);
        return state;
    }

    /**
     * Requires the config flag and one of the two language/account pairings. A French locale gives
     * false whatever the flag says. The config check runs and logs first, even when the locale
     * check would fail.
     */
    public static boolean isSupportAssisant(){
        boolean isConfigSupport=isNGSmartHousekeeperSupport();
        L.i("TAG","isSupportAssisant is_smart_housekeeper_support:"+isConfigSupport);
        return (isChineseConfig() || isEnglishConfig()) && isConfigSupport;
    }

    public static boolean isNGSmartHousekeeperSupport(){
        // R.bool.is_smart_housekeeper_support is used only when pack config holds no value for the
        // key.
        return PackConfig.getBoolean(NGKEY_SupportAssisant,MicroContext.getApplication().getResources().getBoolean(R.bool.is_smart_housekeeper_support));
    }

    /**
     * 设置桌面插件已添加
     */
    public static void setAssistantWidgetHasBeenAdd(boolean has_been_add) {
        // Stored globally, not per user or per home, like every flag in this class.
        TYSecurityPreferenceGlobalUtil.set(ASSISTANT_WIDGET_HAS_BEEN_ADD, has_been_add);
    }

    /**
     * 智能管家插件是否已添加到桌面
     */
    public static boolean isAssistantWidgetHasBeenAdd() {
        return TYSecurityPreferenceGlobalUtil.getBoolean(ASSISTANT_WIDGET_HAS_BEEN_ADD);
    }

    /**
     * 引导用户去添加插件页面时点击稍后添加
     */
    public static void setAssistantWidgetGuideAddLaterClicked(boolean addLaterClicked) {
        TYSecurityPreferenceGlobalUtil.set(ASSISTANT_WIDGET_GUIDE_ADD_LATER_CLICKED, addLaterClicked);
    }

    /**
     * 引导用户去添加插件页面时是否已主动点击过稍后添加
     */
    public static boolean isAssistantWidgetGuideAddLaterClicked() {
        return TYSecurityPreferenceGlobalUtil.getBoolean(ASSISTANT_WIDGET_GUIDE_ADD_LATER_CLICKED);
    }

    /**
     * 引导用户去添加插件页面时点击了去添加
     */
    public static void setAssistantWidgetGuideGoAddClicked(boolean addGoClicked) {
        TYSecurityPreferenceGlobalUtil.set(ASSISTANT_WIDGET_GUIDE_GO_ADD_CLICKED, addGoClicked);
    }

    /**
     * 引导用户去添加插件页面时是否点击了去添加
     */
    public static boolean isAssistantWidgetGuideGoAddClicked() {
        return TYSecurityPreferenceGlobalUtil.getBoolean(ASSISTANT_WIDGET_GUIDE_GO_ADD_CLICKED);
    }

    /**
     * 记录上次聊天点赞次数
     */
    public static void setAssistantLastChatPraiseCount(int praise_count) {
        // Each call overwrites the previous count; nothing here adds to it.
        TYSecurityPreferenceGlobalUtil.set(ASSISTANT_LAST_CHAT_PRAISE_COUNT, praise_count);
    }

    /**
     * 获取上次聊天点赞次数
     */
    public static int getAssistantLastChatPraiseCount() {
        return TYSecurityPreferenceGlobalUtil.getInt(ASSISTANT_LAST_CHAT_PRAISE_COUNT);
    }

    /**
     * 记录上次聊天点踩次数
     */
    public static void setAssistantLastChatTrampleCount(int trample_count) {
        TYSecurityPreferenceGlobalUtil.set(ASSISTANT_LAST_CHAT_TRAMPLE_COUNT, trample_count);
    }

    /**
     * 获取上次聊天点踩次数
     */
    public static int getAssistantLastChatTrampleCount() {
        return TYSecurityPreferenceGlobalUtil.getInt(ASSISTANT_LAST_CHAT_TRAMPLE_COUNT);
    }


    /**
     * 标记智能管家已使用过
     */
    public static void setAssistantHasBeenUsed() {
        // Only ever writes true; no method in this class clears the flag.
        TYSecurityPreferenceGlobalUtil.set(ASSISTANT_HAS_BEEN_USED, true);
    }

    /**
     * 智能管家是否使用过
     */
    public static boolean isAssistantHasBeenUsed() {
        return TYSecurityPreferenceGlobalUtil.getBoolean(ASSISTANT_HAS_BEEN_USED);
    }

    /**
     * Gives false when the user plugin or its core manager is missing, so callers cannot tell a
     * logged-out user from an unavailable service.
     */
    public static boolean isUserLogin() {
        ITuyaUserAggregationPlugin user = PluginManager.service(ITuyaUserAggregationPlugin.class);
        if (user != null) {
            IUser userCoreManager = user.getUserCoreManager();
            if (userCoreManager != null) {
                return userCoreManager.isLogin();
            }
        }
        return false;
    }

    /**
     * Gives 0 when the relation service is not registered, so callers must treat 0 as "no current
     * group".
     */
    public static long getCurrentGid() {
        AbsRelationService service = (AbsRelationService) MicroServiceManager.getInstance().findServiceByInterface(AbsRelationService.class.getName());
        return service != null ? service.getCurrentGid() : 0;
    }
}
