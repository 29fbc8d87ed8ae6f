/*
 * Builds the rows of the personal settings screen and carries out the actions behind them: push
 * and pad-mode switches, logout, and measuring and clearing the cache. getItemDataList picks
 * either a menu laid out by the "setting" section of configList.json or a hard-coded default
 * order. Both paths share one set of row builders, which read live state from preferences, the
 * signed-in user and optional micro-services. Asynchronous results reach the caller only as
 * message codes posted to the SafeHandler given to the constructor, mostly
 * MSG_UPDATE_SETTING_LIST. The fixed cache folders are worked out once per instance and then
 * reused by both size reporting and clearing.
 */
package com.tuya.com.personal_setting.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextUtils;

import com.tuya.com.personal_setting.SettingRouterConstants;
import com.tuya.smart.perosnal_about.utils.PersonalMenuBean;
import com.tuya.smart.perosnal_about.utils.PersonalMenuJsonFileParser;
import com.tuya.smart.message.base.utils.PushStatusUtils;
import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.base.utils.TYPathUtils;
import com.tuya.smart.gzlminiapp.open.api.AbsMiniAppClearCacheService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login_finger_login_api.FingerService;
import com.tuya.smart.message.api.MessageService;
import com.tuya.smart.personal.R;
import com.tuya.smart.rntab.api.AbsPanelTabService;
import com.tuya.smart.rntab.api.IPanelTabService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.tuya.smart.social.login_base.keyutils.FacebookLoginKeyUtils;
import com.tuya.smart.sociallogin_api.ITuyaFacebookLogin;
import com.tuya.smart.socialloginmanager.SocialLoginPluginManager;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.tuyapackconfig.PackConfig;
import com.tuya.smart.tuyatangramapi.TangramApiService;
import com.tuya.smart.utils.FileUtil;
import com.tuyasmart.stencil.app.ApiConfig;
import com.tuyasmart.stencil.app.Wgine;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.utils.LoginHelper;
import com.tuyasmart.stencil.utils.PadUtil;
import com.tuyasmart.stencil.utils.PreferencesUtil;
import com.tuyasmart.stencil.utils.StorageUtil;
import com.tuyasmart.stencil.utils.TemperatureUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettingModel extends BaseModel implements ISettingModel {

    /**
     * Preference key that logout resets to false before the session is closed.
     */
    private static final String KEY_USER_AGREE_TERMS = "user_agree_terms";

    public static final String SETTING_VOICE = "setting_voice";
    public static final String SETTING_PUSH = "setting_push";
    /**
     * Key of a secure global preference read by both scan-row builders; true means device
     * discovery is closed, and those rows then show switch mode 2.
     */
    public static final String DEVICE_SCAN_CLOSE_STATE = "home_device_discover_close";
    public static final String SETTING_NET = "setting_net";
    public static final String SETTING_CACHE_CLEAR = "setting_cache_clear";
    public static final String SETTING_ABOUT = "setting_about";
    public static final String SETTING_CRASH = "setting_crash";
    public static final String SETTING_LANG_SWITCH = "setting_lang_switch";
    public static final String SETTING_LANG_DEBUG = "setting_multilingual_debug";
    public static final String SETTING_WIDGET_TOOL = "setting_widget_tool";
    public static final String SETTING_VIBRATION = "setting_vibration";
    /**
     * These strings are the type values matched in configList.json and also the tags set on the
     * built rows. getConfigMenuBeans and getMenuBeansByType switch on them. MENU_TAG_TYPE_LANGUAGE
     * holds "language-debug" and MENU_TAG_TYPE_DEBUG holds "language", so config files must use
     * the string values shown here.
     */
    public static final String MENU_TAG_TYPE_LANGUAGE = "language-debug";
    public static final String MENU_TAG_TYPE_DEBUG = "language";
    public static final String MENU_TAG_TYPE_SCAN = "scan";
    public static final String MENU_TAG_TYPE_TYPE_PUSH = "push";
    public static final String MENU_TAG_TYPE_SOUND = "sound";
    public static final String MENU_TAG_TYPE_ACCOUNT = "account";
    public static final String MENU_TAG_TYPE_ACCOUNT_AND_SAFETY = "security";
    public static final String MENU_TAG_TYPE_EMPTY = "empty";
    public static final String MENU_TAG_TYPE_TEMPERATURE_UNIT = "unit";
    public static final String MENU_TAG_TYPE_DARK_COLOR_MODE = "darkColorMode";
    public static final String MENU_TAG_TYPE_ABOUT = "about";
    public static final String MENU_TAG_TYPE_PRIVACY_SETTING = "privacySetting";
    public static final String MENU_TAG_TYPE_NETWORK = "network";
    public static final String MENU_TAG_TYPE_CACHE = "cache";
    public static final String MENU_TAG_TYPE_LOGOUT = "logout";
    public static final String MENU_TAG_TYPE_PAD_MODE = "pad";
    /**
     * Secure global preference key written by switchPadMode and read by getPadMenuBean to pick the
     * pad row's switch mode.
     */
    public static final String IS_PAD_MODE = "app_ui_style_pad";
    /**
     * Key looked up in the user's extras map; only an Integer value of 1 adds the developer
     * language-debug row.
     */
    public static final String MODE_DEVELOPER = "developer";


    /**
     * Message codes for the handler. Codes 3 and 4 carry the server logout result through
     * resultError and resultSuccess. Codes 5 and 6 come from getBtnStatus. Code 909 is posted
     * whenever the settings list should be rebuilt.
     */
    public static final int WHAT_SETTING_LOGOUT_ERROR = 3;
    public static final int WHAT_SETTING_LOGOUT_SUCCESS = 4;
    public static final int MSG_UPDATE_BTN_STATUS_HIDE = 5;
    public static final int MSG_UPDATE_BTN_STATUS_SHOW = 6;
    public static final int MSG_UPDATE_SETTING_LIST = 909;
    public static final String START_FEEDBACK = "start_feedback";
    public static final String START_NOTIFY = "start_notify";
    public static final String START_OTHER = "start_other";
    /**
     * Language names for the language row, filled once by the constructor from the resource array
     * after the optional entry is filtered out.
     */
    private List<String> mLangList = new ArrayList<>();

    /**
     * Position in mLangList of the current language. getLanguageMenu and the default list read
     * mLangList.get(langIndex), so the value must stay below the size of the filtered list.
     */
    private int langIndex;
    /**
     * Fixed cache folders, built on the first getCacheDir call and kept for the life of this
     * instance; null until then.
     */
    private List<String> mCacheDirList;

    /**
     * Values passed to updatePushStatus by switchPushStatus, where true maps to 1 and false to 0.
     */
    public static final int SETTING_PUSH_OPEN = 1;
    public static final int SETTING_PUSH_CLOSED = 0;


    /**
     * Builds the language list before anything else can read it, then loads the saved language
     * index.
     */
    public SettingModel(Context ctx, SafeHandler SafeHandler) {
        super(ctx, SafeHandler);
        String[] allLang = mContext.getResources().getStringArray(R.array.setting_lang_list);
        // Reads one boolean theme attribute, false when the theme does not define it. The
        // TypedArray is recycled right away, as Android requires after reading.
        final TypedArray attrs = ctx.obtainStyledAttributes(new int[]{com.tuya.smart.base.R.attr.is_spain_support});
        boolean isSpainSupport = attrs.getBoolean(0, false);
        attrs.recycle();
        String spanLang = ctx.getString(R.string.lang_span);
        // Keeps every language except the one equal to lang_span, which is kept only when the
        // theme allows it. For example, with entries [a, lang_span, b] and no support, the list
        // becomes [a, b], so later indexes shift down by one.
        for (String lang : allLang) {
            if (spanLang.equals(lang)) {
                if (isSpainSupport) {
                    mLangList.add(lang);
                } else {
                    continue;
                }
            } else {
                mLangList.add(lang);
            }
        }
        // Stored index under "TY_LANG", 0 when nothing was saved; it is treated as a position in
        // the filtered list.
        langIndex = StorageHelper.getIntValue("TY_LANG", 0);
    }


    /**
     * With a network, refreshes the user from the server and then asks for a list rebuild whether
     * the refresh succeeded or not. Without a network, it asks for the rebuild at once.
     */
    public void requestData() {
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            TuyaHomeSdk.getUserInstance().updateUserInfo(new IResultCallback() {

                @Override
                public void onError(String code, String error) {
                    mHandler.sendEmptyMessage(MSG_UPDATE_SETTING_LIST);
                }

                @Override
                public void onSuccess() {
                    User user = TuyaHomeSdk.getUserInstance().getUser();
                    if (user != null) {
                        // Maps the server's unit code into the local setting: 1 means Celsius and
                        // 2 means Fahrenheit. Any other code leaves the local unit unchanged, and
                        // the list rebuild below still runs.
                        if (user.getTempUnit() == 1) {
                            TemperatureUtils.setTempUnit(TemperatureUtils.TEMPER_CELSIUS_SIGN);
                        } else if (user.getTempUnit() == 2) {
                            TemperatureUtils.setTempUnit(TemperatureUtils.TEMPER_FAHRENHEIT_SIGN);
                        }
                    }
                    mHandler.sendEmptyMessage(MSG_UPDATE_SETTING_LIST);
                }
            });
        } else {
            getDataFromLocal();
        }
    }

    /**
     * No local data is loaded here; it only posts the rebuild code so the screen redraws from
     * current preferences.
     */
    private void getDataFromLocal() {
        mHandler.sendEmptyMessage(MSG_UPDATE_SETTING_LIST);
    }



    /**
     * Returns a new array each call, so changes to it do not touch mLangList.
     */
    public String[] getLangs() {
        return mLangList.toArray(new String[mLangList.size()]);
    }

    public int getLangIndex() {
        return langIndex;
    }

    /**
     * Only the in-memory index changes; nothing here writes "TY_LANG" back to storage.
     */
    public void setLangIndex(int langIndex) {
        this.langIndex = langIndex;
    }

    /**
     * Does nothing if no MessageService is registered. Both callbacks store the requested state,
     * so after a server error the local switch and list still show what the user chose.
     */
    public void switchPushStatus(final boolean isOpen) {
        MessageService messageService = (MessageService) MicroContext.findServiceByInterface(MessageService.class.getName());
        if (messageService != null) {
            messageService.switchPushStatus(isOpen, new ITuyaDataCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    updatePushStatus(isOpen ? 1 : 0);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    updatePushStatus(isOpen ? 1 : 0);
                }
            });
        }

    }

    @Override
    public void switchPadMode(boolean isOpen) {
        // Only stores the flag. The pad row reads it again the next time the list is built; no
        // rebuild is posted from here.
        TYSecurityPreferenceGlobalUtil.set(IS_PAD_MODE, isOpen);
    }

    /**
     * Logout runs in a fixed order: reset the terms flag, let the fingerprint plugin keep the
     * account, end any Facebook session, then log out from the server. The local steps all read
     * the user before the server logout, while the session still holds it.
     */
    @Override
    public void logout() {
        PreferencesUtil.set(KEY_USER_AGREE_TERMS, false);

        // The fingerprint service is optional. When it exists and the device supports
        // fingerprints, the current user is saved in encrypted form before the session ends.
        FingerService mFingerService = (FingerService)MicroContext.findServiceByInterface(
                FingerService.class.getName());
        if (mFingerService != null) {
            mFingerService.getFingerPlugin().getLastLoginAccount();
            User user = TuyaHomeSdk.getUserInstance().getUser();
            if (mFingerService.getFingerPlugin().isSupportFinger() && user != null) {
                mFingerService.getFingerPlugin().saveEncryptUserName(user);
            }
        }
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (null != user) {
            // Facebook logout runs when a plugin instance exists and either the user registered
            // with regFrom 5 or a Facebook key is configured.
            ITuyaFacebookLogin facebookLogin= SocialLoginPluginManager.getFacebookLoginInstance();
            if (facebookLogin != null && mContext != null
                    && (user.getRegFrom() == 5 || !FacebookLoginKeyUtils.fbKeyIsEmpty())) {
                facebookLogin.logout();
            }
        }
        // The screen learns the outcome only through code 4 on success or code 3 with the error
        // code and message on failure.
        LoginHelper.logoutServer(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                resultSuccess(WHAT_SETTING_LOGOUT_SUCCESS, true);
            }

            @Override
            public void onError(String code, String error) {
                resultError(WHAT_SETTING_LOGOUT_ERROR, code, error);
            }
        });
    }

    /**
     * Request Push Status
     */
    private void requestPushStatus() {
        // Reads the server push setting. The string field is parsed as a decimal integer, so "1"
        // becomes 1 and is stored locally. A null result or an empty string changes nothing and
        // posts no rebuild.
        MessageService messageService = (MessageService) MicroContext.findServiceByInterface(MessageService.class.getName());
        if (messageService != null) {
            messageService.getPushStatusAsync(new ITuyaDataCallback<PushStatusBean>() {
                @Override
                public void onSuccess(PushStatusBean result) {
                    if (result != null && !result.getIsPushEnable().isEmpty()) {
                        Integer status = Integer.valueOf(result.getIsPushEnable());
                        updatePushStatus(status);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    // On failure the local state is kept and only a list rebuild is posted.
                    getDataFromLocal();
                }
            });
        }
    }

    /**
     * Stores the status locally first, so the rebuilt list reads the new value, then posts the
     * rebuild code.
     */
    private void updatePushStatus(int status) {
        PushStatusUtils.updateLocalPushStatus(status);
        mHandler.sendEmptyMessage(MSG_UPDATE_SETTING_LIST);
    }

    /**
     * Copies the row's current tag, title and subtitle into a new IMenuBean and attaches it as the
     * row's data. A null subtitle becomes "". Values set on the row after this call are not
     * copied, and getData().setClick(...) works on the data attached here, so it must come after
     * this call.
     */
    private void makeMockData(MenuBean menuBean) {
        IMenuBean bean = new IMenuBean();
        bean.setTag(menuBean.getTag());
        bean.setTitle(menuBean.getTitle());
        bean.setSubTitle(menuBean.getSubTitle() != null ? menuBean.getSubTitle().toString() : "");
        menuBean.setData(bean);
    }

    /**
     * Chooses the menu source. Remote config under "personalcenter:config" may turn off the JSON
     * layout through use_local_json, which defaults to true, as it also does when no
     * TangramApiService exists.
     */
    @Override
    public List<MenuBean> getItemDataList() {
        TangramApiService tangramApiService = (TangramApiService) MicroContext.getServiceManager().findServiceByInterface(TangramApiService.class.getName());
        boolean readLocalFile = true;
        if (tangramApiService != null) {
            readLocalFile = tangramApiService.path("personalcenter:config").valueBoolean("use_local_json", true);
        }
        // The JSON is parsed even when the remote flag is off. A null result, for example a
        // missing file or section, falls back to the default menu.
        ArrayList<PersonalMenuBean> list = PersonalMenuJsonFileParser.readJsonFileAndParse("configList.json", "setting");
        if (readLocalFile && list != null) {
            return getConfigMenuBeans(list);
        } else {
            return getDefaultMenuBeans();
        }

    }
    /**
     * Hard-coded layout in a fixed order: account, security, sound, push, optional scan,
     * temperature unit, optional dark mode, about, privacy, network, cache, optional language,
     * optional developer debug and optional logout.
     */
    private List<MenuBean> getDefaultMenuBeans() {
        List<MenuBean> menuList = new ArrayList<>();

        // This one instance is added several times as the separator between groups, so each
        // separator in the returned list is the same object.
        MenuBean emptyBean = new MenuBean();
        emptyBean.setTag(MENU_TAG_TYPE_EMPTY);
        menuList.add(emptyBean);

        final MenuBean accountBean = new MenuBean();
        accountBean.setTitle(mContext.getString(R.string.ty_personal_data));
        accountBean.setTag(MENU_TAG_TYPE_ACCOUNT);
        makeMockData(accountBean);
        accountBean.setUri(SettingRouterConstants.getUri("personal_info"));
        accountBean.getData().setClick("1");
        accountBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_account));

        menuList.add(accountBean);

        MenuBean menuBean = new MenuBean();
        menuBean.setTag(MENU_TAG_TYPE_ACCOUNT_AND_SAFETY);
        menuBean.setTitle(MicroContext.getApplication().getString(R.string.account_security));
        menuBean.setUri("account_and_safety");
        menuBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_account));

        menuList.add(menuBean);

        menuList.add(emptyBean);

        MenuBean soundMenuBean = new MenuBean();
        soundMenuBean.setTitle(mContext.getString(R.string.setting_voice));
        // Sound switch state comes from the "setting_voice_state" preference, false by default.
        // The code uses mode 1 for on and 2 for off.
        boolean open = PreferencesUtil.getBoolean("setting_voice_state", false);
        soundMenuBean.setSwitchMode(open ? 1 : 2);
        soundMenuBean.setTag(MENU_TAG_TYPE_SOUND);
        makeMockData(soundMenuBean);
        menuList.add(soundMenuBean);
        // PushStatus
        MenuBean pushMenuBean = new MenuBean();
        pushMenuBean.setTitle(TuyaSdk.getApplication().getString(R.string.set_news));
        makeMockData(pushMenuBean);
        pushMenuBean.setUri(SettingRouterConstants.getUri("push_setting"));
        pushMenuBean.getData().setClick("1");
        pushMenuBean.setTag(MENU_TAG_TYPE_TYPE_PUSH);
        menuList.add(pushMenuBean);

        // The pack config value wins; the boolean resource is only its default.
        boolean deviceDiscoverUrlVisible = PackConfig.getBoolean("is_open_home_device_discover", MicroContext.getApplication().getResources().getBoolean(R.bool.is_open_home_device_discover));
        if (deviceDiscoverUrlVisible) {
            MenuBean scanMenuBean = new MenuBean();
            scanMenuBean.setTitle(TuyaSdk.getApplication().getString(R.string.ty_open_home_device_discover));

            // The stored flag records the closed state, so true gives mode 2 and false gives mode
            // 1, the reverse of the sound row.
            boolean closeDeviceDiscoverState = TYSecurityPreferenceGlobalUtil.getBoolean(SettingModel.DEVICE_SCAN_CLOSE_STATE);
            scanMenuBean.setSwitchMode(closeDeviceDiscoverState ? 2 : 1);
            scanMenuBean.setTag(MENU_TAG_TYPE_SCAN);
            makeMockData(scanMenuBean);
            menuList.add(scanMenuBean);
        }

        MenuBean menuTemperatureUnitBean = new MenuBean();
        menuTemperatureUnitBean.setTitle(MicroContext.getApplication().getString(R.string.temperature_unit));
        menuTemperatureUnitBean.setSubTitle(new SpannableString(TemperatureUtils.getTempUnitSign()));
        menuTemperatureUnitBean.setTag(MENU_TAG_TYPE_TEMPERATURE_UNIT);
        menuTemperatureUnitBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_temp));
        menuList.add(menuTemperatureUnitBean);

        MenuBean menuDarkColorModeBean = darkColorModeMenuBean();
        if (menuDarkColorModeBean != null) {
            menuList.add(menuDarkColorModeBean);
        }
        menuList.add(emptyBean);
        // About Center
        MenuBean aboutBean = new MenuBean();

        aboutBean.setTitle(mContext.getString(R.string.menu_title_about));
        aboutBean.setTag(MENU_TAG_TYPE_ABOUT);
        makeMockData(aboutBean);
        aboutBean.setIconResId(R.drawable.personal_about_about);
        aboutBean.setIcon("ty_about_icon");
        aboutBean.setUri(SettingRouterConstants.getUri("about"));
        aboutBean.getData().setClick("1");
        aboutBean.setItemContentDesc(mContext.getString(R.string.auto_test_setting_about));

        menuList.add(aboutBean);

        MenuBean rightBean = new MenuBean();
        rightBean.setTitle(mContext.getString(R.string.ty_setting_fast_privacy));
        rightBean.setTag(MENU_TAG_TYPE_PRIVACY_SETTING);
        rightBean.setUri(SettingRouterConstants.getUri("privacy_setting"));
        menuList.add(rightBean);

        menuList.add(emptyBean);

        // Net
        MenuBean netBean = new MenuBean();
        netBean.setTitle(mContext.getString(R.string.network_diagnosis));
        netBean.setTag(MENU_TAG_TYPE_NETWORK);
        netBean.setUri(SettingRouterConstants.getUri("netdiagnosis_home"));
        makeMockData(netBean);
        netBean.getData().setClick("1");
        menuList.add(netBean);

        final MenuBean cacheItem = new MenuBean();
        cacheItem.setTitle(mContext.getString(R.string.ty_cache_cleaner));
        cacheItem.setSubTitle(new SpannableString(getCacheSize()));
        cacheItem.setTag(MENU_TAG_TYPE_CACHE);
        makeMockData(cacheItem);
        cacheItem.setItemContentDesc(mContext.getString(R.string.auto_test_setting_clear));
        cacheItem.getData().setClick("1");
        menuList.add(cacheItem);

        // The language row appears only outside the ONLINE environment. Its subtitle reads
        // mLangList at langIndex.
        if (Wgine.getEnv() != ApiConfig.EnvConfig.ONLINE) {
            MenuBean languageitem = new MenuBean();
            languageitem.setTitle(mContext.getString(R.string.setting_lang_title));
            languageitem.setSubTitle(new SpannableString(mLangList.get(langIndex)));
            languageitem.setTag(MENU_TAG_TYPE_LANGUAGE);
            makeMockData(languageitem);
            languageitem.getData().setClick("1");
            menuList.add(languageitem);
        }

        User userInfo = TuyaHomeSdk.getUserInstance().getUser();
        // The extras value must be an Integer for the cast to succeed. Any other type throws, the
        // exception is caught and printed, and the debug row and its separator are skipped.
        if (userInfo != null && userInfo.getExtras() != null) {
            Map<String, Object> map = userInfo.getExtras();
            if (map.containsKey(MODE_DEVELOPER) && map.get(MODE_DEVELOPER) != null) {
                try {
                    int developer = (int) map.get(MODE_DEVELOPER);
                    if (developer == 1) {
                        menuList.add(emptyBean);

                        MenuBean debugLanguage = new MenuBean();
                        debugLanguage.setTitle(mContext.getString(R.string.ty_debug_language_mode));
                        boolean keyIsOpen = StorageHelper.getBooleanValue("debug_key_is_open", false);
                        boolean isDownload = StorageHelper.getBooleanValue("debug_resource_is_download", false);
                        boolean isAuto = StorageHelper.getBooleanValue("saved_language_is_auto", true);
                        // The subtitle reads off only when the debug key is closed, no debug
                        // resource was downloaded and the saved language is automatic. Any other
                        // mix reads on.
                        if (!keyIsOpen && !isDownload && isAuto) {
                            debugLanguage.setSubTitle(new SpannableString(mContext.getString(R.string.ty_debug_language_off)));
                        } else {
                            debugLanguage.setSubTitle(new SpannableString(mContext.getString(R.string.ty_debug_language_on)));
                        }

                        debugLanguage.setTag(MENU_TAG_TYPE_DEBUG);
                        makeMockData(debugLanguage);
                        debugLanguage.setUri(SettingRouterConstants.getUri("multilingual_debug"));
                        debugLanguage.getData().setClick("1");
                        menuList.add(debugLanguage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Temporary users get no logout row, and in that case no trailing separator is added
        // either.
        MenuBean logout = getLogOutMenu();

        if (logout != null) {
            menuList.add(emptyBean);
            menuList.add(logout);
        }

        return menuList;
    }

    /**
     * Walks the config entries in file order and turns each type into a row through the matching
     * builder. Builders that return null are dropped, so rows hidden by environment, device or
     * user state simply disappear. The network row is added for every network entry, since
     * getDiagnosisMenu never returns null.
     */
    private List<MenuBean> getConfigMenuBeans(List<PersonalMenuBean> bindSecurityBeanList) {
        List<MenuBean> menuList = new ArrayList<>();
        if (bindSecurityBeanList != null && bindSecurityBeanList.size() > 0) {
            for (int i = 0; i < bindSecurityBeanList.size(); i++) {
                PersonalMenuBean mBean = bindSecurityBeanList.get(i);
                L.v("SettingModel", "getConfigMenuBeans -> " + mBean.getType());
                // Entries with an empty type are skipped without producing a row.
                if (mBean == null || TextUtils.isEmpty(mBean.getType())) {
                    continue;
                }
                switch (mBean.getType()) {
                    case MENU_TAG_TYPE_PAD_MODE:
                        MenuBean padMenuBean = getPadMenuBean();
                        if (padMenuBean != null) {
                            menuList.add(padMenuBean);
                        }
                        break;
                    case MENU_TAG_TYPE_PRIVACY_SETTING:
                        MenuBean menuBean = getPrivacySettingMenu();
                        if (menuBean != null) {
                            menuList.add(menuBean);
                        }
                        break;
                    case MENU_TAG_TYPE_EMPTY:
                        // Separators are resolved against the whole config list, not only their
                        // neighbours.
                        MenuBean emptyMenuBean = getEmptyMenuBean(mBean, bindSecurityBeanList);
                        if (emptyMenuBean != null) {
                            menuList.add(emptyMenuBean);
                        }
                        break;
                    case MENU_TAG_TYPE_CACHE:
                        MenuBean convertMenuBean = getCacheMenu();
                        if (convertMenuBean != null) {
                            menuList.add(convertMenuBean);
                        }
                        break;
                    case MENU_TAG_TYPE_LOGOUT:
                        MenuBean logOutMenu = getLogOutMenu();
                        if (logOutMenu != null) {
                            menuList.add(logOutMenu);
                        }
                        break;
                    case MENU_TAG_TYPE_NETWORK:
                        MenuBean diagnosisMenu = getDiagnosisMenu();
                        menuList.add(diagnosisMenu);
                        break;
                    case MENU_TAG_TYPE_ABOUT:
                        MenuBean aboutMenu = getAboutMenu();
                        if (aboutMenu != null) {
                            menuList.add(aboutMenu);
                        }
                        break;
                    case MENU_TAG_TYPE_LANGUAGE:
                        MenuBean languageMenu = getLanguageMenu();
                        if (languageMenu != null) {
                            menuList.add(languageMenu);
                        }
                        break;
                    case MENU_TAG_TYPE_DEBUG:
                        MenuBean debugLanMenu = getDeveloperDebugMenu();
                        if (debugLanMenu != null) {
                            menuList.add(debugLanMenu);
                        }
                        break;
                    case MENU_TAG_TYPE_SCAN:
                        MenuBean deviceScanMenu = getDeviceScanMenu();
                        if (deviceScanMenu != null) {
                            menuList.add(deviceScanMenu);
                        }
                        break;
                    case MENU_TAG_TYPE_TYPE_PUSH:
                        MenuBean pushMenu = getPushMenu();
                        if (pushMenu != null) {
                            menuList.add(pushMenu);
                        }
                        break;
                    case MENU_TAG_TYPE_SOUND:
                        MenuBean soundMenu = getSoundMenu();
                        if (soundMenu != null) {
                            menuList.add(soundMenu);
                        }
                        break;
                    case MENU_TAG_TYPE_ACCOUNT:
                        MenuBean accountMenu = getAccountMenu();
                        if (accountMenu != null) {
                            menuList.add(accountMenu);
                        }
                        break;
                    case MENU_TAG_TYPE_ACCOUNT_AND_SAFETY:
                        MenuBean securityMenuBean = accountAndSafety();
                        if (securityMenuBean != null) {
                            menuList.add(securityMenuBean);
                        }
                        break;
                    case MENU_TAG_TYPE_DARK_COLOR_MODE:
                        MenuBean darkColorModeMenuBean = darkColorModeMenuBean();
                        if (darkColorModeMenuBean != null) {
                            menuList.add(darkColorModeMenuBean);
                        }
                        break;
                    case MENU_TAG_TYPE_TEMPERATURE_UNIT:
                        MenuBean unitMenuBean = accountAndCelsius();
                        if (unitMenuBean != null) {
                            menuList.add(unitMenuBean);
                        }
                        break;
                    default:
                        // Unknown types become generic rows built from the entry's own title, icon
                        // and URL.
                        MenuBean convertedMenuBean = convertToMenuBean(mBean);
                        if (convertedMenuBean != null) {
                            menuList.add(convertedMenuBean);
                        }
                        break;
                }
            }
        }
        return menuList;
    }

    /**
     * Shown only on pad devices, as reported by either PadUtil check. The stored IS_PAD_MODE flag
     * gives mode 1 when true and 2 when false.
     */
    private MenuBean getPadMenuBean() {
        if (PadUtil.isPadDevice() || PadUtil.isPad()) {
            MenuBean menuBean = new MenuBean();
            menuBean.setTag(MENU_TAG_TYPE_PAD_MODE);
            menuBean.setSwitchMode(TYSecurityPreferenceGlobalUtil.getBoolean(IS_PAD_MODE) ? 1 : 2);
            menuBean.setTitle(MicroContext.getApplication().getString(R.string.ty_setting_pad_switch));
            menuBean.setItemContentDesc(mContext.getString(R.string.auto_test_setting_pad_switch));
            return menuBean;
        }
        return null;
    }

    /**
     * Decides whether a config separator is emitted. Without bindTypes it always is. With
     * bindTypes it is emitted only if some entry anywhere in the list has a bound type whose row
     * builds with a non-empty tag. For example, a separator bound to ["pad"] on a phone is
     * dropped, because getPadMenuBean returns null there.
     */
    private MenuBean getEmptyMenuBean(PersonalMenuBean curBean, List<PersonalMenuBean> bindSecurityBeanList) {
        MenuBean menuBean = null;
        String[] depends = curBean.getBindTypes();
        if (depends != null && depends.length > 0) {
            int positionIndex = -1;
            for (int j = 0; j < bindSecurityBeanList.size(); j++) {
                PersonalMenuBean bean = bindSecurityBeanList.get(j);
                String type = bean.getType();
                for (String depend : depends) {
                    if (depend.equals(type)) {
                        MenuBean localBean = getMenuBeansByType(bean);
                        // Each check builds the whole row, so a separator bound to cache walks the
                        // cache folders one extra time. The inner break only leaves the bindTypes
                        // loop; the outer scan goes on, but any single match is enough.
                        if (localBean != null && !TextUtils.isEmpty(localBean.getTag())) {
                            positionIndex = j;
                            break;
                        }
                    }
                }
            }
            if (positionIndex == -1) {
                return null;
            }
        }
        // The separator's height from the config becomes its title size.
        menuBean = getEmptyMenu(curBean);
        return menuBean;
    }

    private MenuBean accountAndSafety() {
        MenuBean menuBean = new MenuBean();
        menuBean.setTag(MENU_TAG_TYPE_ACCOUNT_AND_SAFETY);
        menuBean.setTitle(MicroContext.getApplication().getString(R.string.account_security));
        menuBean.setUri("account_and_safety");
        menuBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_account));
        return menuBean;
    }

    /**
     * Returns null when the theme has no dark mode support. App UI mode 1 reads on, 2 reads off
     * and 3 reads follow system; any other value keeps the off text set as the default.
     */
    private MenuBean darkColorModeMenuBean() {
        if (TyTheme.INSTANCE.isSupportDarkMode()) {
            MenuBean menuBean = new MenuBean();
            menuBean.setTag(MENU_TAG_TYPE_DARK_COLOR_MODE);
            menuBean.setTitle(MicroContext.getApplication().getString(R.string.ty_dark_mode));
            int appUiMode = TyTheme.INSTANCE.getAppUiMode();
            String subTitle = MicroContext.getApplication().getString(R.string.ty_dark_mode_off);
            switch (appUiMode) {
                case 1:
                    subTitle = MicroContext.getApplication().getString(R.string.ty_dark_mode_on);
                    break;
                case 2:
                    subTitle = MicroContext.getApplication().getString(R.string.ty_dark_mode_off);
                    break;
                case 3:
                    subTitle = MicroContext.getApplication().getString(R.string.ty_dark_mode_follow_system);
                    break;

            }
            menuBean.setSubTitle(new SpannableString(subTitle));
            return menuBean;
        }
        return null;
    }

    /**
     * Always returns a row; its subtitle is the current local unit sign, which requestData may
     * have just updated from the server.
     */
    private MenuBean accountAndCelsius() {
        MenuBean menuTemperatureUnitBean = new MenuBean();
        menuTemperatureUnitBean.setTitle(MicroContext.getApplication().getString(R.string.temperature_unit));
        menuTemperatureUnitBean.setSubTitle(new SpannableString(TemperatureUtils.getTempUnitSign()));
        menuTemperatureUnitBean.setTag(MENU_TAG_TYPE_TEMPERATURE_UNIT);
        menuTemperatureUnitBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_temp));
        return menuTemperatureUnitBean;
    }

    /**
     * Builds the row a config type would produce, for use by getEmptyMenuBean. A null entry or
     * null type returns a bare new MenuBean, and so does the empty type, so separators never count
     * as visible neighbours. Types with no case here fall through to convertToMenuBean.
     */
    private MenuBean getMenuBeansByType(PersonalMenuBean personalMenuBean) {
        MenuBean menuBean = new MenuBean();
        if (personalMenuBean == null || personalMenuBean.getType() == null) {
            return menuBean;
        }
        switch (personalMenuBean.getType()) {
            case MENU_TAG_TYPE_EMPTY:
                break;
            case MENU_TAG_TYPE_PAD_MODE:
                menuBean = getPadMenuBean();
                break;
            case MENU_TAG_TYPE_CACHE:
                menuBean = getCacheMenu();
                break;
            case MENU_TAG_TYPE_LOGOUT:
                menuBean = getLogOutMenu();
                break;
            case MENU_TAG_TYPE_PRIVACY_SETTING:
                menuBean = getPrivacySettingMenu();
                break;
            case MENU_TAG_TYPE_ABOUT:
                menuBean = getAboutMenu();
                break;
            case MENU_TAG_TYPE_NETWORK:
                menuBean = getDiagnosisMenu();
                break;
            case MENU_TAG_TYPE_LANGUAGE:
                menuBean = getLanguageMenu();
                break;
            case MENU_TAG_TYPE_DEBUG:
                menuBean = getDeveloperDebugMenu();
                break;
            case MENU_TAG_TYPE_SCAN:
                menuBean = getDeviceScanMenu();
                break;
            case MENU_TAG_TYPE_TYPE_PUSH:
                menuBean = getPushMenu();
                break;
            case MENU_TAG_TYPE_SOUND:
                menuBean = getSoundMenu();
                break;
            case MENU_TAG_TYPE_ACCOUNT:
                menuBean = getAccountMenu();
                break;
            default:
                menuBean = convertToMenuBean(personalMenuBean);
                break;
        }
        return menuBean;
    }

    /**
     * Turns a free-form config entry into a generic row. It returns null when the title is empty,
     * and callers drop that row.
     */
    private MenuBean convertToMenuBean(PersonalMenuBean personalMenuBean) {
        MenuBean menuBean = new MenuBean();
        if (personalMenuBean == null) {
            return menuBean;
        }

        try {
            // The icon name is resolved as a drawable resource in the app package. A result of 0
            // means no such drawable, and the row keeps no icon id. Failures during the lookup are
            // caught and printed, and the row is still built.
            int id = mContext.getResources().getIdentifier(personalMenuBean.getIcon(), "drawable", mContext.getPackageName());
            if (id != 0) {
                menuBean.setIconResId(id);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(personalMenuBean.getTitle())) {
            return null;
        }
        menuBean.setTitle(personalMenuBean.getTitle());
        // Config URLs are passed through SettingRouterConstants.getUri; with no URL the row gets
        // no URI.
        if (!TextUtils.isEmpty(personalMenuBean.getUrl())) {
            menuBean.setUri(SettingRouterConstants.getUri(personalMenuBean.getUrl()));
        }
        menuBean.setTag(personalMenuBean.getType());
        makeMockData(menuBean);
        return menuBean;
    }

    /**
     * Separator row whose data is a second IMenuBean carrying the same tag and the configured
     * height as title size; makeMockData is not used here.
     */
    private MenuBean getEmptyMenu(PersonalMenuBean curBean) {
        MenuBean menuBean = new MenuBean();
        menuBean.setTag(MENU_TAG_TYPE_EMPTY);
        menuBean.setTitleSize(curBean.getHeight());
        IMenuBean data = new IMenuBean();
        data.setTag(MENU_TAG_TYPE_EMPTY);
        data.setTitleSize(curBean.getHeight());
        menuBean.setData(data);
        return menuBean;
    }

    /**
     * The builders below match the rows of getDefaultMenuBeans one for one, so a config-driven
     * menu shows the same rows as the default layout.
     */
    private MenuBean getAccountMenu() {
        final MenuBean accountBean = new MenuBean();
        accountBean.setTitle(mContext.getString(R.string.ty_personal_data));
        accountBean.setTag(MENU_TAG_TYPE_ACCOUNT);
        makeMockData(accountBean);
        accountBean.setUri(SettingRouterConstants.getUri("personal_info"));
        accountBean.getData().setClick("1");
        accountBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_account));
        return accountBean;
    }

    private MenuBean getSoundMenu() {
        MenuBean soundMenuBean = new MenuBean();
        soundMenuBean.setTitle(mContext.getString(R.string.setting_voice));
        boolean open = PreferencesUtil.getBoolean("setting_voice_state", false);
        soundMenuBean.setSwitchMode(open ? 1 : 2);
        soundMenuBean.setTag(MENU_TAG_TYPE_SOUND);
        makeMockData(soundMenuBean);
        return soundMenuBean;
    }

    /**
     * Here the tag is set after makeMockData, so the tag copied into the row's data is the one the
     * row had at that moment.
     */
    private MenuBean getPushMenu() {
        MenuBean pushMenuBean = new MenuBean();
        pushMenuBean.setTitle(TuyaSdk.getApplication().getString(R.string.set_news));
        makeMockData(pushMenuBean);
        pushMenuBean.setUri(SettingRouterConstants.getUri("push_setting"));
        pushMenuBean.getData().setClick("1");
        pushMenuBean.setTag(MENU_TAG_TYPE_TYPE_PUSH);
        return pushMenuBean;
    }

    /**
     * Same visibility rule as the default list: pack config first, with the resource as its
     * default. It returns null when discovery is not offered.
     */
    private MenuBean getDeviceScanMenu() {
        boolean deviceDiscoverUrlVisible = PackConfig.getBoolean("is_open_home_device_discover", MicroContext.getApplication().getResources().getBoolean(R.bool.is_open_home_device_discover));
        if (deviceDiscoverUrlVisible) {
            MenuBean menuBean = new MenuBean();
            menuBean.setTitle(TuyaSdk.getApplication().getString(R.string.ty_open_home_device_discover));
            menuBean.setSwitchMode(TYSecurityPreferenceGlobalUtil.getBoolean(SettingModel.DEVICE_SCAN_CLOSE_STATE) ? 2 : 1);
            menuBean.setTag(MENU_TAG_TYPE_SCAN);
            makeMockData(menuBean);
            return menuBean;
        }
        return null;
    }

    private MenuBean getAboutMenu() {
        final MenuBean aboutBean = new MenuBean();

        aboutBean.setTitle(mContext.getString(R.string.menu_title_about));
        aboutBean.setTag(MENU_TAG_TYPE_ABOUT);
        makeMockData(aboutBean);
        aboutBean.setIconResId(R.drawable.personal_about_about);
        aboutBean.setIcon("ty_about_icon");
        aboutBean.setUri(SettingRouterConstants.getUri("about"));
        aboutBean.getData().setClick("1");
        aboutBean.setItemContentDesc(mContext.getString(R.string.auto_test_setting_about));
        return aboutBean;
    }

    private MenuBean getPrivacySettingMenu() {
        MenuBean rightBean = new MenuBean();
        rightBean.setTitle(mContext.getString(R.string.ty_setting_fast_privacy));
        rightBean.setTag(MENU_TAG_TYPE_PRIVACY_SETTING);
        rightBean.setUri(SettingRouterConstants.getUri("privacy_setting"));
        return rightBean;
    }

    private MenuBean getDiagnosisMenu() {
        MenuBean netBean = new MenuBean();
        netBean.setTitle(mContext.getString(R.string.network_diagnosis));
        netBean.setTag(MENU_TAG_TYPE_NETWORK);
        netBean.setUri(SettingRouterConstants.getUri("netdiagnosis_home"));
        makeMockData(netBean);
        netBean.getData().setClick("1");
        return netBean;
    }

    private MenuBean getCacheMenu() {
        final MenuBean cacheItem = new MenuBean();
        cacheItem.setTitle(mContext.getString(R.string.ty_cache_cleaner));
        cacheItem.setSubTitle(new SpannableString(getCacheSize()));
        cacheItem.setTag(MENU_TAG_TYPE_CACHE);
        makeMockData(cacheItem);
        cacheItem.setItemContentDesc(mContext.getString(R.string.auto_test_setting_clear));
        cacheItem.getData().setClick("1");
        return cacheItem;
    }

    /**
     * Returns null in the ONLINE environment. Otherwise langIndex must be a valid position in
     * mLangList.
     */
    private MenuBean getLanguageMenu() {
        if (Wgine.getEnv() != ApiConfig.EnvConfig.ONLINE) {
            MenuBean languageitem = new MenuBean();
            languageitem.setTitle(mContext.getString(R.string.setting_lang_title));
            languageitem.setSubTitle(new SpannableString(mLangList.get(langIndex)));
            languageitem.setTag(MENU_TAG_TYPE_LANGUAGE);
            makeMockData(languageitem);
            languageitem.getData().setClick("1");
            return languageitem;
        }
        return null;

    }

    /**
     * Returns the debug row only for users whose extras hold the Integer 1 under "developer". A
     * missing or null value, any other number or a non-Integer value yields null, and a failed
     * cast is caught and printed.
     */
    private MenuBean getDeveloperDebugMenu() {
        User userInfo = TuyaHomeSdk.getUserInstance().getUser();
        if (userInfo != null && userInfo.getExtras() != null) {
            Map<String, Object> map = userInfo.getExtras();
            if (map.containsKey(MODE_DEVELOPER) && map.get(MODE_DEVELOPER) != null) {
                try {
                    int developer = (int) map.get(MODE_DEVELOPER);
                    if (developer == 1) {
                        MenuBean debugLanguage = new MenuBean();
                        debugLanguage.setTitle(mContext.getString(R.string.ty_debug_language_mode));
                        boolean keyIsOpen = StorageHelper.getBooleanValue("debug_key_is_open", false);
                        boolean isDownload = StorageHelper.getBooleanValue("debug_resource_is_download", false);
                        boolean isAuto = StorageHelper.getBooleanValue("saved_language_is_auto", true);
                        if (!keyIsOpen && !isDownload && isAuto) {
                            debugLanguage.setSubTitle(new SpannableString(mContext.getString(R.string.ty_debug_language_off)));
                        } else {
                            debugLanguage.setSubTitle(new SpannableString(mContext.getString(R.string.ty_debug_language_on)));
                        }
                        debugLanguage.setTag(MENU_TAG_TYPE_DEBUG);
                        makeMockData(debugLanguage);
                        debugLanguage.setUri(SettingRouterConstants.getUri("multilingual_debug"));
                        debugLanguage.getData().setClick("1");
                        return debugLanguage;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Computes the formatted size over the current cache folders, including mini-app folders. This
     * walks the file system, so building the cache row costs a full folder scan.
     */
    public String getCacheSize() {
        List<String> cacheDir = getCacheDir();
        return getStorageSizeForM(cacheDir);
    }

    /**
     * 获取缓存大小
     */
    public static String getStorageSizeForM(List<String> cacheDir) {
        // Paths containing any panel pid or uiid are left out of the total, the same rules
        // clearCache uses to keep files. With no panel service the plain folder size is used.
        long size = 0;
        List<String> excludeList = new ArrayList<>();
        IPanelTabService panelTabService = (IPanelTabService) MicroServiceManager.getInstance().findServiceByInterface(AbsPanelTabService.class.getName());
        if (panelTabService != null) {
            List<String> pids = panelTabService.getPanelPids();
            excludeList.addAll(pids);
            List<String> uiid = panelTabService.getPanelUiids();
            excludeList.addAll(uiid);
        }
        for (String path : cacheDir) {
            try {
                // A folder that throws while being measured is logged and adds nothing. The others
                // are still counted, so the total can be below the real size.
                size += excludeList.isEmpty() ? TYPathUtils.getFolderSize(new File(path)) : TYPathUtils.getFolderSize(new File(path), excludeList.toArray(new String[]{}));
            } catch (Exception e) {
                L.i("cache", e.getMessage());
            }
        }
        // The byte total is turned into display text by StorageUtil.setFileSize.
        return StorageUtil.setFileSize(size);
    }

    public List<String> getCacheDir() {
        // The fixed directories are built once and cached. Mini-app directories are appended to a
        // fresh copy of that list on every call.
        if (mCacheDirList == null) {
            mCacheDirList = new ArrayList<>();
            mCacheDirList.add(StorageUtil.getTuyaCacheDirectory() + "/h5");
            mCacheDirList.add(StorageUtil.getTuyaCacheDirectory() + "/i18n");
            mCacheDirList.add(StorageUtil.getTuyaDeletableCacheDirectory());
            mCacheDirList.add(StorageUtil.getInternalCacheDirectory(mContext, null).getAbsolutePath() + "/splash");
            String dirPath = "";
            // From Android Q on, unless the app still runs with legacy storage, the app-specific
            // Downloads folder is used. If that folder is unavailable, dirPath stays "" and the
            // entry becomes "/Camera/Cache/".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                File externalDir = MicroContext.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (externalDir != null) {
                    dirPath = externalDir.getPath();
                }
            } else {
                dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            dirPath += "/Camera/Cache/";
            mCacheDirList.add(dirPath);
        }
        // Copying keeps mini-app folders out of the cached list, so repeated calls do not add the
        // same folders again.
        List<String> dirList = new ArrayList<>(mCacheDirList);
        AbsMiniAppClearCacheService absMiniAppClearCacheService = (AbsMiniAppClearCacheService) MicroContext.findServiceByInterface(AbsMiniAppClearCacheService.class.getName());
        if (absMiniAppClearCacheService != null) {
            dirList.addAll(absMiniAppClearCacheService.getCacheDir());
        }
        return dirList;
    }

    public void clearCache() {
        List<String> list = new ArrayList<>();
        //去除保留文件
        IPanelTabService panelTabService = (IPanelTabService) MicroServiceManager.getInstance().findServiceByInterface(AbsPanelTabService.class.getName());
        if (panelTabService != null) {
            List<String> pids = panelTabService.getPanelPids();
            list.addAll(pids);
            List<String> uiid = panelTabService.getPanelUiids();
            list.addAll(uiid);
        }
        // The mini-app service clears its own cache first. Its folders are also in getCacheDir, so
        // they are walked again by the loop below.
        AbsMiniAppClearCacheService absMiniAppClearCacheService = (AbsMiniAppClearCacheService) MicroContext.findServiceByInterface(AbsMiniAppClearCacheService.class.getName());
        if (absMiniAppClearCacheService != null) {
            absMiniAppClearCacheService.clearCache();
        }
        // Each cache root is cleaned recursively, keeping any file whose path contains a panel pid
        // or uiid.
        List<String> cacheList = getCacheDir();
        for (String cacheFileName : cacheList) {
            deleteFile(new File(cacheFileName), list);
        }
    }

    /**
     * Deletes files under a root, skipping excluded ones. A missing or null path is ignored.
     * Deletion goes through FileUtil.deleteFileSafely.
     */
    private void deleteFile(File file, List<String> excludeList) throws SecurityException {
        if (file == null) {
            return;
        }
        if (!file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            boolean exclude = false;
            for (String s : excludeList) {
                // Exclusion is a plain substring test on the absolute path, so an id anywhere in
                // the path, including a parent folder name, keeps the file.
                if (file.getAbsolutePath().contains(s)) {
                    exclude = true;
                    break;
                }
            }
            if (!exclude) {
                FileUtil.deleteFileSafely(file);
            }
        } else {
            File[] files = file.listFiles();
            // An empty directory is deleted. listFiles returns null when the entry cannot be
            // listed, and that case is treated the same way.
            if (files == null || files.length == 0) {
                FileUtil.deleteFileSafely(file);
            } else {
                // A non-empty directory is only recursed into and is not itself removed in this
                // pass. For example, a folder holding one file loses the file but keeps the now
                // empty folder until a later clear.
                for (File f : files) {
                    deleteFile(f, excludeList);
                }
            }
        }
    }

    /**
     * Holds nothing that needs releasing, so there is nothing to do here.
     */
    public void onDestroy() {

    }

    /**
     * Public so callers can ask for the logout row alone. It returns null for temporary users, and
     * the callers then drop the row.
     */
    public MenuBean getLogOutMenu() {

        if (!isTemporaryUser()) {
            MenuBean outLoginMenuBean = new MenuBean();
            outLoginMenuBean.setTitle(MicroContext.getApplication().getString(R.string.logout));
            outLoginMenuBean.setTag(MENU_TAG_TYPE_LOGOUT);
            makeMockData(outLoginMenuBean);
            outLoginMenuBean.getData().setClick("1");
            return outLoginMenuBean;
        }
        return null;
    }

    /**
     * Falls back to false when no LoginUserService is registered, so such sessions are treated as
     * normal accounts and get the logout row.
     */
    private boolean isTemporaryUser() {
        LoginUserService loginUserService = (LoginUserService) MicroContext.getServiceManager().findServiceByInterface(LoginUserService.class.getName());
        if (loginUserService != null) {
            return loginUserService.isTemporaryUser();
        }
        return false;
    }

    /**
     * Posts code 5 to hide the button for temporary users and code 6 to show it for everyone else;
     * the check runs each time it is called.
     */
    public void getBtnStatus() {
        if (isTemporaryUser()) {
            mHandler.sendEmptyMessage(MSG_UPDATE_BTN_STATUS_HIDE);
        } else {
            mHandler.sendEmptyMessage(MSG_UPDATE_BTN_STATUS_SHOW);
        }
    }

}
