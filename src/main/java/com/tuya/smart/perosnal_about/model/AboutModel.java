/*
 * Builds the rows of an About screen as menu beans from one of two sources. getAboutMenuList reads
 * an "about" section from configList.json. Unless a remote switch turns that off or parsing yields
 * null, it maps each configured entry type to a row builder; otherwise the static
 * getDefaultAboutIMenus assembles a fixed sequence. Both paths apply the same row rules for
 * language, package name, region, user phone code and a stored update flag, and both wrap a single
 * group through MenuUtils.IMenuBeansChangeToMenuBeans. Rows a builder rejects come back as null
 * and are dropped, and spacer entries can be tied to other rows so they disappear with them.
 */
package com.tuya.smart.perosnal_about.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.Html;
import android.text.TextUtils;

import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.perosnal_about.RouterConstants;
import com.tuya.smart.perosnal_about.utils.MenuUtils;
import com.tuya.smart.perosnal_about.utils.PersonalMenuBean;
import com.tuya.smart.perosnal_about.utils.PersonalMenuJsonFileParser;
import com.tuya.smart.personal.R;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.tuyapackconfig.PackConfig;
import com.tuya.smart.tuyatangramapi.TangramApiService;
import com.tuya.smart.utils.ApplicationUtil;
import com.tuya.smart.utils.StringUtils;
import com.tuya.tyutils.config.TYAppConfig;
import com.tuya.tyutils.config.TYRegionEnum;
import com.tuyasmart.stencil.app.GlobalConfig;
import com.tuyasmart.stencil.app.Wgine;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state of its own; mContext, used by the instance builders, comes from BaseModel. Every
 * builder reads global app state at call time, so each call to getAboutMenuList reflects the
 * current settings.
 */
public class AboutModel extends BaseModel implements IAboutModel, MenuUtils.ChangeToMenuBeans {

    /**
     * These package names change behaviour: TY_SMART and TY_SMART_IOT never get the about-us row,
     * and all four switch the hotline rule from the foreign-account check to the phone-code check.
     */
    public static final String TY_SMART = "com.tuya.smart";
    public static final String TY_SMART_LIFE = "com.tuya.smartlife";
    public static final String TY_SMART_IOT = "com.tuya.smartiot";
    public static final String TY_SMART_LIFE_IOT = "com.tuya.smartlifeiot";
    /**
     * These tag values double as the type keys of the JSON config; getConfigMenuBeans and
     * getMenuBeansByType switch on them, and any other type is built as a custom row.
     */
    public static final String MENU_TAG_TYPE_CURRENT_VERSION = "currentVersion";
    public static final String MENU_TAG_TYPE_ABOUT_US = "aboutUs";
    public static final String MENU_TAG_TYPE_SOURCE = "source";
    public static final String MENU_TAG_TYPE_RATE_US = "rateUs";
    public static final String MENU_TAG_TYPE_UPLOAD_LOG = "uploadLog";
    public static final String MENU_TAG_TYPE_CHECK_VERSION = "checkVersion";
    public static final String MENU_TAG_TYPE_SERVICE = "service";
    public static final String MENU_TAG_TYPE_PRIVACY = "privacy";
    public static final String MENU_TAG_TYPE_CONSUMER_HOT_LINE = "consumerHotline";
    public static final String MENU_TAG_TYPE_EMPTY = "empty";

    public AboutModel(Context ctx, SafeHandler mHandler) {
        super(ctx, mHandler);
    }

    @Override
    public List<MenuBean> getAboutMenuList() {
        // The JSON config is used when no TangramApiService is registered, and the remote switch
        // also falls back to true when its key is absent.
        boolean useLocalJson = true;
        TangramApiService tangramApiService = (TangramApiService) MicroContext.getServiceManager().findServiceByInterface(TangramApiService.class.getName());
        if (tangramApiService != null) {
            //如果有开关的并且关闭就走默认流程
            useLocalJson = tangramApiService.path("personalcenter:config").valueBoolean("use_local_json", true);
        }
        // The file is parsed before the switch is consulted, so it is read even when the result is
        // discarded. A null result forces the default menus, while an empty non-null list still
        // takes the config path and yields one empty group.
        ArrayList<PersonalMenuBean> personalMenuBeans = PersonalMenuJsonFileParser.readJsonFileAndParse("configList.json", "about");
        if (useLocalJson && personalMenuBeans != null) {
            return getConfigMenuBeans(mContext, personalMenuBeans);
        } else {
            return getDefaultMenus(mContext);
        }
    }

    private List<MenuBean> getDefaultMenus(Context context) {
        List<List<IMenuBean>> groupIMenuBeans = new ArrayList<>();
        List<IMenuBean> aboutIMenuBeans = getDefaultAboutIMenus(context);
        groupIMenuBeans.add(aboutIMenuBeans);
        return MenuUtils.IMenuBeansChangeToMenuBeans(groupIMenuBeans);
    }

    public static List<IMenuBean> getDefaultAboutIMenus(Context context) {
        // TY_LANG picks the language. 0, which is also the value when unset, follows the system
        // locale; 1 forces Chinese; any other value forces non-Chinese. The flag only chooses
        // which intro asset and pack key are used.
        int mode = StorageHelper.getIntValue("TY_LANG", 0);
        boolean zh;
        if (mode == 0) {
            zh = TuyaUtil.isZh(MicroContext.getApplication());
        } else if (mode == 1) {
            zh = true;
        } else {
            zh = false;
        }
        List<IMenuBean> iMenuBeans = new ArrayList<>();
        // This leading spacer has title size 16. The same instance is added again before the
        // hotline row, so one object can appear twice in the list.
        IMenuBean empty = new IMenuBean();
        empty.setTag(MENU_TAG_TYPE_EMPTY);
        empty.setTitleSize(16);
        iMenuBeans.add(empty);
        IMenuBean rateUs = new IMenuBean();
        rateUs.setTitle(MicroContext.getApplication().getString(R.string.rate_us));
        rateUs.setTarget("rate");
        rateUs.setClick("1");
        rateUs.setNeedToken("0");
        rateUs.setTag(MENU_TAG_TYPE_RATE_US);
        iMenuBeans.add(rateUs);

        String packageName = GlobalConfig.getApplication().getPackageName();
        // The about-us row is offered for every package except TY_SMART and TY_SMART_IOT.
        if (!packageName.equals(TY_SMART) && !packageName.equals(TY_SMART_IOT)) {
            String aboutUrl;
            String packKey = "";
            if (zh) {
                aboutUrl = "file:///android_asset/custom_manufactory_intro.html";
                packKey = PackConfig.getString("custom_manufactory_intro_link", context.getString(R.string.custom_manufactory_intro_link));
            } else {
                aboutUrl = "file:///android_asset/custom_manufactory_intro_en.html";
                packKey = PackConfig.getString("custom_manufactory_intro_link_en", context.getString(R.string.custom_manufactory_intro_link_en));
            }
            // The row is dropped only when the bundled asset is missing and the pack key is empty;
            // with either one present it is shown.
            if (!existFile(context, aboutUrl) && TextUtils.isEmpty(packKey)) {
                //do not display "关于智慧" page
            } else {
                IMenuBean aboutMenuBean = new IMenuBean();
                // The title's separator follows the context locale through TuyaUtil.isZh, not the
                // TY_LANG mode above. A forced language can therefore pair the Chinese intro with
                // a spaced title, or the English intro with an unspaced one.
                if (TuyaUtil.isZh(context)) {
                    aboutMenuBean.setTitle(context.getString(R.string.about) + context.getString(R.string.app_name));
                } else {
                    aboutMenuBean.setTitle(context.getString(R.string.about) + " " + context.getString(R.string.app_name));
                }
                aboutMenuBean.setClick("1");
                aboutMenuBean.setTarget(TextUtils.isEmpty(packKey) ? aboutUrl : packKey);
                aboutMenuBean.setNeedToken("0");
                aboutMenuBean.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_about_website));
                aboutMenuBean.setTag(MENU_TAG_TYPE_ABOUT_US);

                iMenuBeans.add(aboutMenuBean);
            }
        }

        //开启才打开
        if (MicroContext.getApplication().getResources().getBoolean(R.bool.need_open_source)) {
            IMenuBean opensource = new IMenuBean();
            opensource.setTitle(MicroContext.getApplication().getString(R.string.set_sourcecomponent));
            opensource.setTarget("file:///android_asset/open_source_description.html");
            opensource.setTag(MENU_TAG_TYPE_SOURCE);
            opensource.setClick("1");
            opensource.setNeedToken("0");
            iMenuBeans.add(opensource);
        }

        // The upload-log row sets no needToken value, unlike the other clickable rows in this
        // list.
        IMenuBean uploadMenuBean = new IMenuBean();
        uploadMenuBean.setTitle(context.getString(R.string.action_upload_log));
        uploadMenuBean.setTarget("upload_log");
        uploadMenuBean.setClick("1");
        uploadMenuBean.setTag(MENU_TAG_TYPE_UPLOAD_LOG);

        iMenuBeans.add(uploadMenuBean);

        IMenuBean currentVersion = new IMenuBean();
        // The version text is built by appending suffixes. With DEBUG on, the DAILY environment
        // and an international region, 1.2.0 becomes 1.2.0(Daily) followed by the INTERNATION
        // value in parentheses. A non-debug build in another region keeps 1.2.0 unchanged.
        String version = ApplicationUtil.getAppVersionName(MicroContext.getApplication());
        //设置版本号
        if (GlobalConfig.DEBUG) {
            switch (Wgine.getEnv()) {
                case PREVIEW:
                    version = version + "(Preview)";
                    break;
                case DAILY:
                    version = version + "(Daily)";
                    break;
                default:
                    version = version + "(Online)";
            }
        }
        if (TYRegionEnum.INTERNATION == TYAppConfig.getRegionType()) {
            version = version + "(" + TYRegionEnum.INTERNATION.getValue() + ")";
        }
        // No click value is set on the version row, unlike the rows around it; the version string
        // only appears as its subtitle.
        currentVersion.setSubTitle(version);
        currentVersion.setTag(MENU_TAG_TYPE_CURRENT_VERSION);
        currentVersion.setTitle(MicroContext.getApplication().getString(R.string.current_version));
        currentVersion.setTarget("version");
        currentVersion.setNeedToken("0");
        currentVersion.setSubTitleContentDesc(MicroContext.getApplication().getString(R.string.auto_test_about_version));

        iMenuBeans.add(currentVersion);

        IMenuBean versionCheckMenuBean = new IMenuBean();

        // The stored update flag only changes the subtitle. has_update is formatted with an empty
        // argument and passed through Html.fromHtml, and String.valueOf keeps only the text, so
        // markup in the resource does not reach the subtitle.
        if (TYSecurityPreferenceGlobalUtil.getBoolean("update_has_new_version")) {
            versionCheckMenuBean.setSubTitle(String.valueOf(Html.fromHtml(String.format(
                MicroContext.getApplication().getString(R.string.has_update),
                ""))));
        } else {
            versionCheckMenuBean.setSubTitle(MicroContext.getApplication().getString(R.string.no_update));
        }

        versionCheckMenuBean.setTitle(MicroContext.getApplication().getString(R.string.version_check));
        versionCheckMenuBean.setClick("1");
        versionCheckMenuBean.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_check_upgrade));
        versionCheckMenuBean.setTarget("checkVersion");
        versionCheckMenuBean.setTag(MENU_TAG_TYPE_CHECK_VERSION);
        versionCheckMenuBean.setNeedToken("0");

        iMenuBeans.add(versionCheckMenuBean);

        // For the four package constants, the hotline needs a non-blank number and a signed-in
        // user whose phone code equals "86". For any other package it needs a non-foreign account
        // and a non-blank number.
        if (TextUtils.equals(packageName, TY_SMART)
            || TextUtils.equals(packageName, TY_SMART_IOT)
            || TextUtils.equals(packageName, TY_SMART_LIFE)
            || TextUtils.equals(packageName, TY_SMART_LIFE_IOT)) {
            /**
             * 涂鸦超smart
             * 该条目要保证只国服可以看到
             */
            String consumerHotline = getHotlineFromConfig(context);
            if (!StringUtils.isBlank(consumerHotline)) {
                // A null user, as when nobody is signed in, hides the hotline row along with its
                // spacer.
                User user = TuyaHomeSdk.getUserInstance().getUser();
                if (user != null && "86".equalsIgnoreCase(user.getPhoneCode())) {
                    // The spacer goes in only when the hotline row follows, so no trailing gap is
                    // left when the hotline is hidden.
                    iMenuBeans.add(empty);
                    IMenuBean consumerHotlineMenuBean = new IMenuBean();
                    consumerHotlineMenuBean.setTitle(MicroContext.getApplication().getString(R.string.ty_consumer_hotline));
                    consumerHotlineMenuBean.setSubTitle(consumerHotline);
                    consumerHotlineMenuBean.setClick("1");
                    consumerHotlineMenuBean.setTag(MENU_TAG_TYPE_CONSUMER_HOT_LINE);
                    consumerHotlineMenuBean.setNeedToken("0");
                    iMenuBeans.add(consumerHotlineMenuBean);
                }
            }
        } else {
            /**
             * 非超smart
             * 该条目只对非国外帐号显示
             */
            if (!TuyaBaseSdk.isForeignAccount()) {
                // The config lookup happens only after the foreign-account check passes, so
                // foreign accounts never read the hotline value.
                String consumerHotline = getHotlineFromConfig(context);
                if (!StringUtils.isBlank(consumerHotline)) {
                    iMenuBeans.add(empty);
                    IMenuBean consumerHotlineMenuBean = new IMenuBean();
                    consumerHotlineMenuBean.setTitle(MicroContext.getApplication().getString(R.string.ty_consumer_hotline));
                    consumerHotlineMenuBean.setSubTitle(consumerHotline);
                    consumerHotlineMenuBean.setClick("1");
                    consumerHotlineMenuBean.setTag(MENU_TAG_TYPE_CONSUMER_HOT_LINE);
                    consumerHotlineMenuBean.setNeedToken("0");
                    iMenuBeans.add(consumerHotlineMenuBean);
                }
            }
        }

        return iMenuBeans;
    }

    /**
     * A PackConfig value overrides the customer_service_hotline string resource. A blank result
     * from both hides every hotline row, in both the default and config paths.
     */
    private static String getHotlineFromConfig(Context context) {
        String key = PackConfig.getString("customer_service_hotline",
                context.getResources().getString(R.string.customer_service_hotline));
        return key;
    }

    @Override
    public void forceUpdateApk() {
        //版本更新
    }

    /**
     * Rows follow JSON order. Entries with a null or empty type are skipped, and a builder that
     * returns null drops only that entry. Unlike the default list, no spacer is added
     * automatically, so spacing comes only from "empty" entries in the config.
     */
    private List<MenuBean> getConfigMenuBeans(Context context, List<PersonalMenuBean> personalMenuBeans) {
        List<IMenuBean> iMenuBeans = new ArrayList<>();
        if (personalMenuBeans != null && personalMenuBeans.size() > 0) {
            for (int i = 0; i < personalMenuBeans.size(); i++) {
                PersonalMenuBean personalMenuBean = personalMenuBeans.get(i);
                if (personalMenuBean == null || TextUtils.isEmpty(personalMenuBean.getType())) {
                    continue;
                }
                switch (personalMenuBean.getType()) {

                    case MENU_TAG_TYPE_CURRENT_VERSION://当前版本
                        IMenuBean currentVersion = getVersionMenu();
                        if (currentVersion != null) {
                            iMenuBeans.add(currentVersion);
                        }
                        break;
                    case MENU_TAG_TYPE_ABOUT_US://关于我们
                        IMenuBean aboutMenu = getAboutUsMenu(context);
                        if (aboutMenu != null) {
                            iMenuBeans.add(aboutMenu);
                        }
                        break;
                    case MENU_TAG_TYPE_SOURCE://开源信息
                        IMenuBean opensource = getOpenSourceMenu();
                        if (opensource != null) {
                            iMenuBeans.add(opensource);
                        }
                        break;
                    case MENU_TAG_TYPE_RATE_US://给我打分
                        IMenuBean rateMenu = getRateUsMenu();
                        if (rateMenu != null) {
                            iMenuBeans.add(rateMenu);
                        }
                        break;
                    case MENU_TAG_TYPE_UPLOAD_LOG://上传日志
                        IMenuBean uploadMenu = getUploadMenu(context);
                        if (uploadMenu != null) {
                            iMenuBeans.add(uploadMenu);
                        }
                        break;
                    case MENU_TAG_TYPE_CHECK_VERSION://版本更新
                        IMenuBean updateMenu = getUpdateMenu();
                        if (updateMenu != null) {
                            iMenuBeans.add(updateMenu);
                        }
                        break;
                    case MENU_TAG_TYPE_EMPTY://空白条目
                        // The whole config list is passed so a spacer can check whether the rows
                        // it is bound to will actually appear.
                        IMenuBean emptyMenuBean = getEmptyMenuBean(personalMenuBean, personalMenuBeans);
                        if (emptyMenuBean != null) {
                            iMenuBeans.add(emptyMenuBean);
                        }
                        break;

                    case MENU_TAG_TYPE_CONSUMER_HOT_LINE://服务热线
                        IMenuBean consumerHotLine = getConsumerHotLine();
                        if (consumerHotLine != null) {
                            iMenuBeans.add(consumerHotLine);
                        }
                        break;
                    default:
                        // An unknown type becomes a custom row built from the entry's own title,
                        // icon and url; it is dropped when the title is empty.
                        IMenuBean remoteMenuBean = convertToMenuBean(personalMenuBean);
                        if (remoteMenuBean != null) {
                            iMenuBeans.add(remoteMenuBean);
                        }
                        break;

                }
            }
        }
        // All config rows go into one group, matching the single group of the default path.
        List<List<IMenuBean>> groupIMenuBeans = new ArrayList<>();
        groupIMenuBeans.add(iMenuBeans);
        return MenuUtils.IMenuBeansChangeToMenuBeans(groupIMenuBeans);
    }

    /**
     * A spacer is shown unless it lists bindTypes and none of them matches an entry that builds a
     * row with a non-empty tag. For example, bindTypes ["consumerHotline"] for a foreign account
     * in a non-listed package gives a null hotline row, so the spacer is dropped too. The inner
     * break leaves only the bindTypes loop, so the outer scan continues and displayBindIndex holds
     * the last match; only its -1 versus non-negative state matters.
     */
    private IMenuBean getEmptyMenuBean(PersonalMenuBean personalMenuBean, List<PersonalMenuBean> personalMenuBeans) {
        String[] bindTypes = personalMenuBean.getBindTypes();
        boolean display = true;//默认显示
        if (bindTypes != null && bindTypes.length > 0) {
            int displayBindIndex = -1;
            for (int i = 0; i < personalMenuBeans.size(); i++) {
                PersonalMenuBean bindPersonMenuBean = personalMenuBeans.get(i);
                for (int b = 0; b < bindTypes.length; b++) {
                    String bindType = bindTypes[b];
                    if (bindType.equals(bindPersonMenuBean.getType())) {
                        IMenuBean bindMenuBeans = getMenuBeansByType(bindPersonMenuBean);
                        if (bindMenuBeans != null && !TextUtils.isEmpty(bindMenuBeans.getTag())) {
                            displayBindIndex = i;
                            break;
                        }
                    }
                }
            }
            if (displayBindIndex == -1) {
                display = false;
            }
        }
        if (display) {
            IMenuBean emptyMenuBean = new IMenuBean();
            emptyMenuBean.setTag(MENU_TAG_TYPE_EMPTY);
            // The configured height is reused as the title size, which is how spacer rows carry
            // their height, as with 16 in the default list.
            emptyMenuBean.setTitleSize(personalMenuBean.getHeight());
            return emptyMenuBean;
        }
        return null;

    }

    /**
     * Builds the row a config entry would produce, only so that getEmptyMenuBean can test its tag.
     * A null entry or type, or type "empty", returns the bean created at the start with no tag
     * set, and the builders called here may also return null.
     */
    private IMenuBean getMenuBeansByType(PersonalMenuBean personalMenuBean) {
        IMenuBean iMenuBean = new IMenuBean();
        if (personalMenuBean != null && personalMenuBean.getType() != null) {
            switch (personalMenuBean.getType()) {
                case MENU_TAG_TYPE_CURRENT_VERSION://当前版本
                    iMenuBean = getVersionMenu();
                    break;
                case MENU_TAG_TYPE_ABOUT_US://关于我们
                    iMenuBean = getAboutUsMenu(mContext);
                    break;
                case MENU_TAG_TYPE_SOURCE://开源信息
                    iMenuBean = getOpenSourceMenu();
                    break;
                case MENU_TAG_TYPE_RATE_US://给我打分
                    iMenuBean = getRateUsMenu();
                    break;
                case MENU_TAG_TYPE_UPLOAD_LOG://上传日志
                    iMenuBean = getUploadMenu(mContext);
                    break;
                case MENU_TAG_TYPE_CHECK_VERSION://版本更新
                    iMenuBean = getUpdateMenu();
                    break;
                case MENU_TAG_TYPE_EMPTY://空白条目
                    break;
                case MENU_TAG_TYPE_CONSUMER_HOT_LINE://服务热线
                    iMenuBean = getConsumerHotLine();
                    break;

                default://自定义
                    iMenuBean = convertToMenuBean(personalMenuBean);
                    break;
            }
        }
        return iMenuBean;
    }

    /**
     * The icon name is resolved to a drawable id in the app package; 0 means not found and leaves
     * the icon unset, and any exception from the lookup is printed and ignored. The url goes
     * through RouterConstants.getUri and the JSON type becomes the tag. A null entry returns a
     * blank bean rather than null.
     */
    private IMenuBean convertToMenuBean(PersonalMenuBean personalMenuBean) {
        IMenuBean iMenuBeans = new IMenuBean();
        if (personalMenuBean != null) {
            try {
                int iconId = mContext.getResources().getIdentifier(personalMenuBean.getIcon(), "drawable", mContext.getPackageName());
                if (iconId != 0) {
                    iMenuBeans.setIconResId(iconId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(personalMenuBean.getTitle())) {
                return null;
            } else {
                iMenuBeans.setTitle(personalMenuBean.getTitle());
            }
            if (!TextUtils.isEmpty(personalMenuBean.getUrl())) {
                iMenuBeans.setTarget(RouterConstants.getUri(personalMenuBean.getUrl()));
            }
            iMenuBeans.setTag(personalMenuBean.getType());
        }
        return iMenuBeans;
    }

    /**
     * Strips the asset URL prefix, then opens the asset and closes the stream at once to test
     * whether it exists. An IOException counts as absent and gives false. A name without the
     * prefix is opened unchanged.
     */
    private static boolean existFile(Context context, String fileName) {
        AssetManager am = context.getAssets();
        try {
            fileName = fileName.replace("file:///android_asset/", "");
            am.open(fileName).close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Built the same way as the rate row of the default list, and this builder never returns null.
     */
    private IMenuBean getRateUsMenu() {
        IMenuBean rateUs = new IMenuBean();
        rateUs.setTitle(MicroContext.getApplication().getString(R.string.rate_us));
        rateUs.setTarget("rate");
        rateUs.setClick("1");
        rateUs.setNeedToken("0");
        rateUs.setTag(MENU_TAG_TYPE_RATE_US);
        return rateUs;
    }

    /**
     * Applies the about-row rules of the default list but returns null instead of skipping: for
     * TY_SMART and TY_SMART_IOT, and when neither the asset nor the pack key exists. The asset
     * check reads the application's assets rather than the passed context's.
     */
    private IMenuBean getAboutUsMenu(Context context) {
        int mode = StorageHelper.getIntValue("TY_LANG", 0);
        boolean zh = false;
        if (mode == 0) {
            zh = TuyaUtil.isZh(MicroContext.getApplication());
        } else if (mode == 1) {
            zh = true;
        } else {
            zh = false;
        }
        String packageName = GlobalConfig.getApplication().getPackageName();

        IMenuBean aboutMenuBean = new IMenuBean();
        if (packageName.equals(TY_SMART) || packageName.equals(TY_SMART_IOT)) {
            return null;

        } else {
            String aboutUrl;
            String packKey = "";
            if (zh) {
                aboutUrl = "file:///android_asset/custom_manufactory_intro.html";
                packKey = PackConfig.getString("custom_manufactory_intro_link", context.getString(R.string.custom_manufactory_intro_link));
            } else {
                aboutUrl = "file:///android_asset/custom_manufactory_intro_en.html";
                packKey = PackConfig.getString("custom_manufactory_intro_link_en", context.getString(R.string.custom_manufactory_intro_link_en));
            }
            if (!existFile(MicroContext.getApplication(), aboutUrl) && TextUtils.isEmpty(packKey)) {
                //do not display "关于智慧" page
                return null;
            } else {
                if (TuyaUtil.isZh(context)) {
                    aboutMenuBean.setTitle(context.getString(R.string.about) + context.getString(R.string.app_name));
                } else {
                    aboutMenuBean.setTitle(context.getString(R.string.about) + " " + context.getString(R.string.app_name));
                }
                aboutMenuBean.setClick("1");
                aboutMenuBean.setTarget(TextUtils.isEmpty(packKey) ? aboutUrl : packKey);
                aboutMenuBean.setNeedToken("0");
                aboutMenuBean.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_about_website));
                aboutMenuBean.setTag(MENU_TAG_TYPE_ABOUT_US);
                return aboutMenuBean;
            }
        }

    }

    /**
     * Returns null when need_open_source is false, so the config entry is dropped.
     */
    private IMenuBean getOpenSourceMenu() {
        //开启才打开
        if (MicroContext.getApplication().getResources().getBoolean(R.bool.need_open_source)) {
            IMenuBean opensource = new IMenuBean();
            opensource.setTitle(MicroContext.getApplication().getString(R.string.set_sourcecomponent));
            opensource.setTarget("file:///android_asset/open_source_description.html");
            opensource.setTag(MENU_TAG_TYPE_SOURCE);
            opensource.setClick("1");
            opensource.setNeedToken("0");
            return opensource;
        }
        return null;

    }

    /**
     * Always builds the row; like the default list, it sets no needToken value.
     */
    private IMenuBean getUploadMenu(Context context) {
        IMenuBean uploadMenuBean = new IMenuBean();
        uploadMenuBean.setTitle(context.getString(R.string.action_upload_log));
        uploadMenuBean.setTarget("upload_log");
        uploadMenuBean.setClick("1");
        uploadMenuBean.setTag(MENU_TAG_TYPE_UPLOAD_LOG);
        return uploadMenuBean;
    }

    /**
     * Produces the same subtitle suffixes as the default version row, so the two paths show
     * identical version text.
     */
    private IMenuBean getVersionMenu() {
        IMenuBean currentVersion = new IMenuBean();
        String version = ApplicationUtil.getAppVersionName(MicroContext.getApplication());
        //设置版本号
        if (GlobalConfig.DEBUG) {
            switch (Wgine.getEnv()) {
                case PREVIEW:
                    version = version + "(Preview)";
                    break;
                case DAILY:
                    version = version + "(Daily)";
                    break;
                default:
                    version = version + "(Online)";
            }
        }
        if (TYRegionEnum.INTERNATION == TYAppConfig.getRegionType()) {
            version = version + "(" + TYRegionEnum.INTERNATION.getValue() + ")";
        }
        currentVersion.setSubTitle(version);
        currentVersion.setTag(MENU_TAG_TYPE_CURRENT_VERSION);
        currentVersion.setTitle(MicroContext.getApplication().getString(R.string.current_version));
        currentVersion.setTarget("version");
        currentVersion.setNeedToken("0");
        currentVersion.setSubTitleContentDesc(MicroContext.getApplication().getString(R.string.auto_test_about_version));
        return currentVersion;
    }

    /**
     * Same as the default update row; it reads the stored flag on every build, so the subtitle
     * reflects the value at the time of the call.
     */
    private IMenuBean getUpdateMenu() {
        IMenuBean versionCheckMenuBean = new IMenuBean();

        if (TYSecurityPreferenceGlobalUtil.getBoolean("update_has_new_version")) {
            versionCheckMenuBean.setSubTitle(String.valueOf(Html.fromHtml(String.format(
                    MicroContext.getApplication().getString(R.string.has_update),
                    ""))));
        } else {
            versionCheckMenuBean.setSubTitle(MicroContext.getApplication().getString(R.string.no_update));
        }

        versionCheckMenuBean.setTitle(MicroContext.getApplication().getString(R.string.version_check));
        versionCheckMenuBean.setClick("1");
        versionCheckMenuBean.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_check_upgrade));
        versionCheckMenuBean.setTarget("checkVersion");
        versionCheckMenuBean.setTag(MENU_TAG_TYPE_CHECK_VERSION);
        versionCheckMenuBean.setNeedToken("0");
        return versionCheckMenuBean;
    }

    /**
     * Same visibility rules as the default hotline row but with no spacer in front. It returns
     * null whenever a condition fails, which also hides any config spacer bound to
     * "consumerHotline".
     */
    private IMenuBean getConsumerHotLine() {
        String packageName = GlobalConfig.getApplication().getPackageName();
        IMenuBean consumerHotlineMenuBean = null;
        if (TextUtils.equals(packageName, TY_SMART)
                || TextUtils.equals(packageName, TY_SMART_IOT)
                || TextUtils.equals(packageName, TY_SMART_LIFE)
                || TextUtils.equals(packageName, TY_SMART_LIFE_IOT)) {
            /**
             * 涂鸦超smart
             * 该条目要保证只国服可以看到
             */
            String consumerHotline = getHotlineFromConfig(mContext);
            if (!StringUtils.isBlank(consumerHotline)) {
                User user = TuyaHomeSdk.getUserInstance().getUser();
                // Compared with equalsIgnoreCase, which makes no difference for digits; any other
                // code, or a null code, leaves the row null.
                if (user != null && "86".equalsIgnoreCase(user.getPhoneCode())) {
                    consumerHotlineMenuBean = new IMenuBean();
                    consumerHotlineMenuBean.setTitle(MicroContext.getApplication().getString(R.string.ty_consumer_hotline));
                    consumerHotlineMenuBean.setSubTitle(consumerHotline);
                    consumerHotlineMenuBean.setClick("1");
                    consumerHotlineMenuBean.setTag(MENU_TAG_TYPE_CONSUMER_HOT_LINE);
                    consumerHotlineMenuBean.setNeedToken("0");

                }
            }
        } else {
            /**
             * 非超smart
             * 该条目只对非国外帐号显示
             */
            if (!TuyaBaseSdk.isForeignAccount()) {
                // Non-listed packages skip the user lookup and depend only on the account region
                // and the configured number.
                String consumerHotline = getHotlineFromConfig(mContext);
                if (!StringUtils.isBlank(consumerHotline)) {
                    consumerHotlineMenuBean = new IMenuBean();
                    consumerHotlineMenuBean.setTitle(MicroContext.getApplication().getString(R.string.ty_consumer_hotline));
                    consumerHotlineMenuBean.setSubTitle(consumerHotline);
                    consumerHotlineMenuBean.setClick("1");
                    consumerHotlineMenuBean.setTag(MENU_TAG_TYPE_CONSUMER_HOT_LINE);
                    consumerHotlineMenuBean.setNeedToken("0");

                }
            }
        }
        return consumerHotlineMenuBean;
    }

    @Override
    public void cancelUpdateApk() {
        //版本取消更新
    }

    @Override
    public void onDestroy() {
        // Teardown only calls cancelUpdateApk, whose body here contains no statements.
        cancelUpdateApk();
    }

    @Override
    public void change(MenuBean menuBean, IMenuBean iMenuBean) {

    }

    /**
     * 获取app meta data
     */
    public static String getMetaData(Context ctx, String key) {
        // Starts empty, so a missing package (NameNotFoundException) returns "".
        String metaData = "";
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // Concatenating onto "" turns a missing key, for which Bundle.getString returns null,
            // into the text "null" rather than a null result.
            metaData = metaData + info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaData;
    }
}
