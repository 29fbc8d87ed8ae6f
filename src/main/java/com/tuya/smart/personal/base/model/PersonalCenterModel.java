/*
 * Backs the personal-center screen. It fetches remote state (common-config URLs, third-party
 * service entries, unread flags for messages and feedback), keeps it in preferences or in the
 * static thirdBeans list, and reports changes through resultSuccess with the WHAT_ codes. Menu
 * building reads that cached state synchronously. getPersonalCenterMenuList picks either the
 * JSON-driven layout from configList.json or a fixed default layout, and each group builder
 * returns a list of IMenuBean. MenuUtils then converts the groups to MenuBean, passing this model
 * back as the callback whose change method attaches event names and red dots. A remote result
 * therefore reaches the menu only after its callback has written preferences and the list is built
 * again.
 */
package com.tuya.smart.personal.base.model;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil;
import com.tuya.smart.feedback.api.FeedbackService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.intelligence.api.SmartServiceHelper;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.RouterConstants;
import com.tuya.smart.personal.base.bean.MessageHasNew;
import com.tuya.smart.personal.base.business.PersonalBusiness;
import com.tuya.smart.personal.base.utils.MenuUtils;
import com.tuya.smart.personal.config.ConfigUtils;
import com.tuya.smart.personal.config.bean.LinkBean;
import com.tuya.smart.personal.ui.base.bean.SingleServiceBean;
import com.tuya.smart.personal.ui.base.bean.ThirdIntegrationBean;
import com.tuya.smart.perosnal_about.utils.PersonalMenuBean;
import com.tuya.smart.personal.utils.PersonalMenuJsonFileParser;
import com.tuya.smart.tuyamall.api.TuyaMallService;
import com.tuya.smart.tuyapackconfig.PackConfig;
import com.tuya.smart.tuyatangramapi.TangramApiService;
import com.tuya.smart.utils.CommonUtil;
import com.tuya.tyutils.config.TYAppConfig;
import com.tuya.tyutils.config.TYRegionEnum;
import com.tuyasmart.stencil.app.Wgine;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements MenuUtils.ChangeToMenuBeans so it can pass itself to the MenuUtils conversions at the
 * end of getConfigMenuBeans and getDefaultMenuBeans. change is where per-item event names and
 * red-dot state are applied.
 */
public class PersonalCenterModel extends BaseModel implements IPersonalCenterModel, MenuUtils.ChangeToMenuBeans {
    private static final String TAG = "PersonalCenterModel";
    /**
     * Message codes handed to resultSuccess. In this class the codes sent are common-config
     * success, tab refresh (16) and list refresh (17), each carrying a value such as the new FAQ
     * URL or a has-new boolean.
     */
    public static final int WHAT_GET_MENU_LIST_ERROR = 1;
    public static final int WHAT_GET_MENU_LIST_SUCCESS = 2;
    public static final int WHAT_GET_COMMON_CONFIG_ERROR = 3;
    public static final int WHAT_GET_COMMON_CONFIG_SUCCESS = 4;
    public static final int WHAT_REFRESH_TAB = 16;
    public static final int WHAT_GET_MORE_SERVICE_SUCCESS = 6;
    public static final int WHAT_GET_MORE_SERVICE_FAILED = 7;
    public static final int WHAT_REFRESH_LIST = 17;
    private Boolean API_HEALTH_SUPPORT = false;
    /**
     * Created in the constructor and released in onDestroy. It issues the third-integration
     * request and both message-status requests.
     */
    private PersonalBusiness mPersonalBusiness;

    /**
     * Starts the common-config request at once, so its callback can arrive at any time after
     * construction. It writes preferences that getFaq and getMessageAndHelpCenter read later.
     */
    public PersonalCenterModel(Context context, SafeHandler handler) {
        super(context, handler);
        mPersonalBusiness = new PersonalBusiness();
        updateCommonConfig();
    }

    /**
     * Asynchronously refreshes the privacy, service-agreement and FAQ URLs kept in preferences.
     * Errors are ignored, so the values from the last success stay in place.
     */
    private void updateCommonConfig() {
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                // Privacy and agreement URLs are overwritten on every success without comparison
                // and without notifying anyone.
                PreferencesUtil.set("common_config_privacy", commonConfigBean.getPrivacy());
                PreferencesUtil.set("common_config_serviceagreement", commonConfigBean.getService_url());
                String faqSave = PreferencesUtil.getString("common_config_faq");
                String faqNew = commonConfigBean.getFaq();
                // Only a changed FAQ URL is stored and reported. For example, an absent stored
                // value and a returned value differ, so the new one is saved and sent with
                // WHAT_GET_COMMON_CONFIG_SUCCESS. An identical value sends nothing.
                if (!TextUtils.equals(faqSave, faqNew)) {
                    PreferencesUtil.set("common_config_faq", faqNew);
                    resultSuccess(WHAT_GET_COMMON_CONFIG_SUCCESS, faqNew);
                }


            }

            @Override
            public void onError(String code, String error) {

            }
        });
    }


    /**
     * Static, so every instance shares it. requestThirdIntegration refills it, getThirdServiceList
     * hands out this same object, and getThirdServiceMenu decides from its size whether a
     * third-service group exists. It is cleared and refilled in place and never reassigned, so a
     * reference taken earlier sees later refills.
     */
    private static List<SingleServiceBean> thirdBeans = new ArrayList<>();

    @Override
    public void requestThirdIntegration() {
        // Requests the third-party integration list. Its outcome feeds both thirdBeans and the
        // more-service visibility flag that getMoreService and getMessageAndHelpCenter read.
        mPersonalBusiness.requestThirdIntegration(new Business.ResultListener<ArrayList<ThirdIntegrationBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<ThirdIntegrationBean> thirdIntegrationBeans, String errorInfo) {
                // On failure, setThirdServiceFlag stores the open flag as true and also clears the
                // more-service visibility flag.
                setThirdServiceFlag(true);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<ThirdIntegrationBean> thirdIntegrationBeans, String errorInfo) {
                // A null or empty result leaves thirdBeans and the visibility flag untouched and
                // sends no refresh.
                if (thirdIntegrationBeans != null && thirdIntegrationBeans.size() > 0) {
                    if (thirdBeans != null) {
                        thirdBeans.clear();
                        for (ThirdIntegrationBean thirdIntegrationBean : thirdIntegrationBeans) {
                            // Only entries whose group parses to 1 become items in thirdBeans. The
                            // rest count only toward the visibility decision below.
                            if (Integer.parseInt(thirdIntegrationBean.getGroup()) == 1) {
                                SingleServiceBean singleServiceBean = changeThirdIntegrationBean(thirdIntegrationBean);
                                if (singleServiceBean != null) {
                                    thirdBeans.add(singleServiceBean);
                                }

                            }
                        }
                        int currentSize = thirdBeans.size();
                        int totalSize = thirdIntegrationBeans.size();
                        // When the server returned more entries than ended up in thirdBeans, the
                        // more-service visibility flag is turned on; otherwise it is turned off.
                        // For example, 5 entries with 3 in group 1 gives 5 > 3 and sets it true,
                        // while 3 of 3 clears it. The flag is written only when it differs from
                        // the stored value.
                        if (totalSize > currentSize) {

                            if (!PreferencesUtil.getBoolean("common_personal_more_service_is_visiable", false)) {
                                PreferencesUtil.set("common_personal_more_service_is_visiable", true);

                            }
                        } else {
                            if (PreferencesUtil.getBoolean("common_personal_more_service_is_visiable", false)) {
                                PreferencesUtil.set("common_personal_more_service_is_visiable", false);

                            }
                        }
                        // The list refresh is sent on every non-empty success, whether or not the
                        // flag changed, so the receiver can build the menu again from the new
                        // thirdBeans.
                        resultSuccess(WHAT_REFRESH_LIST, true);
                    }
                }


            }


        });
    }

    /**
     * Maps a server entry to a SingleServiceBean. The name key becomes the tag, the remark becomes
     * the title and iconV2 becomes the icon, and the URL is rebuilt with Uri.Builder. Returns null
     * only for a null entry.
     */
    private SingleServiceBean changeThirdIntegrationBean(ThirdIntegrationBean thirdIntegrationBean) {
        if (thirdIntegrationBean == null) {
            return null;
        }
        SingleServiceBean singleServiceBean = new SingleServiceBean();
        String url, name, remark, iconShow, iconV2, attributeKey;
        // Stays 0 when no AbsFamilyService is registered, and 0 is then sent as the homeId
        // parameter.
        long homeId = 0;
        url = thirdIntegrationBean.getUrl();
        name = thirdIntegrationBean.getNameKey();
        remark = thirdIntegrationBean.getRemark();
        iconShow = thirdIntegrationBean.getIconShow();
        iconV2 = thirdIntegrationBean.getIconV2();
        attributeKey = thirdIntegrationBean.getAttributeKey();

        // Looks up the current home through the micro-service registry so the home id can be
        // attached to the URL below.
        AbsFamilyService familyService = ((AbsFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName()));
        if (familyService != null) {
            homeId = familyService.getCurrentHomeId();
        }

        singleServiceBean.setTag(name);
        singleServiceBean.setTitle(remark);
        singleServiceBean.setIcon(iconV2);
        singleServiceBean.setAttributeKey(attributeKey);
        String ret;
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        // Entries flagged for it get the app id, the current home id and the default-locale
        // language code appended. appendQueryParameter keeps the existing query, so a URL ending
        // in ?a=1 becomes ...?a=1&clientId=<appId>&homeId=42&lang=en. Entries not flagged keep
        // their URL as parsed.
        if (thirdIntegrationBean.isIsNeedDeal()) {
            builder.appendQueryParameter("clientId", Wgine.appId)
                    .appendQueryParameter("homeId", String.valueOf(homeId))
                    .appendQueryParameter("lang", Locale.getDefault().getLanguage());
        }


        ret = builder.build().toString();
        singleServiceBean.setUrl(ret);
        // Any iconShow other than the exact string 0, null included, marks the item as a discount.
        if (TextUtils.equals(iconShow, "0")) {
            singleServiceBean.setDiscounts(false);
        } else {
            singleServiceBean.setDiscounts(true);
        }

        return singleServiceBean;
    }


    /**
     * Stores the open flag and always resets the more-service visibility flag to false. The
     * more-service entry stays hidden until a later requestThirdIntegration success finds entries
     * outside group 1 and sets it again.
     */
    @Override
    public void setThirdServiceFlag(boolean isOpen) {
        PreferencesUtil.set("common_personal_more_service_is_open", isOpen);
        PreferencesUtil.set("common_personal_more_service_is_visiable", false);
    }

    @Override
    public boolean getThirdServiceFlag() {
        // Defaults to false when the flag was never written.
        return PreferencesUtil.getBoolean("common_personal_more_service_is_open", false);
    }

    @Override
    public List<SingleServiceBean> getThirdServiceList() {
        // Returns the shared static list itself, not a copy. Callers see later clears and refills,
        // and any change they make affects every instance.
        return thirdBeans;
    }

    @Override
    public void setHealthCenterFlag(boolean isOpen) {
        // Read back by getHealthHomeBean, which offers the health-center group only while this is
        // true.
        PreferencesUtil.set("common_personal_health_center_is_open", isOpen);
    }

    @Override
    public boolean getHealthCenterFlag() {
        return PreferencesUtil.getBoolean("common_personal_health_center_is_open", false);
    }

    @Override
    public void updateRedDot() {
        mPersonalBusiness.requestMessageUserNew(new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean hasNew, String errorInfo) {
                LogUtil.e(TAG, businessResponse.getErrorMsg() + businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean hasNew, String errorInfo) {
                // Stores the overall tab flag and forwards the same value with WHAT_REFRESH_TAB.
                PreferencesUtil.set("personal_tab_has_new", hasNew);
                resultSuccess(WHAT_REFRESH_TAB, hasNew);
            }
        });

        mPersonalBusiness.requestMessageNew(new Business.ResultListener<MessageHasNew>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, MessageHasNew messageHasNew, String errorInfo) {
                if (messageHasNew != null) {
                    // The list badge is set when any of the three categories has something new.
                    // Each category is also stored on its own, because change reads the three keys
                    // to decide the message item's red dot.
                    boolean hasNew = messageHasNew.isAlarm() || messageHasNew.isFamily() || messageHasNew.isNotification();
                    PreferencesUtil.set("message_alarm_has_new", messageHasNew.isAlarm());
                    PreferencesUtil.set("message_family_has_new", messageHasNew.isFamily());
                    PreferencesUtil.set("message_notification_has_new", messageHasNew.isNotification());
                    // Sent on every success with non-null data, even when nothing changed since
                    // the last check.
                    resultSuccess(WHAT_REFRESH_LIST, hasNew);
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, MessageHasNew messageHasNew, String errorInfo) {
            }
        });

        // The feedback check runs only when a FeedbackService is registered. Without one,
        // message_feedback_new keeps its last stored value.
        FeedbackService mFeedbackService = (FeedbackService)
                MicroContext.getServiceManager().findServiceByInterface(FeedbackService.class.getName());
        if (mFeedbackService != null) {
            mFeedbackService.feedbackUnRead(new Business.ResultListener<Boolean>() {
                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean unRead, String errorInfo) {
                    // The count comes from the raw result string, not the unRead argument. An
                    // empty result, a non-numeric result (caught below) or a negative count leaves
                    // the flag as it is.
                    if (!TextUtils.isEmpty(businessResponse.getResult())) {
                        try {
                            int count = Integer.parseInt(businessResponse.getResult());
                            // A refresh is sent only when the stored flag flips. A count of 3 with
                            // the flag false sets it true and refreshes; a count of 3 with the
                            // flag true does nothing; a count of 0 with the flag true clears it
                            // and refreshes.
                            if (count > 0 && !PreferencesUtil.getBoolean("message_feedback_new", false)) {
                                PreferencesUtil.set("message_feedback_new", true);
                                resultSuccess(WHAT_REFRESH_LIST, true);
                            } else if (count == 0 && PreferencesUtil.getBoolean("message_feedback_new", false)) {
                                PreferencesUtil.set("message_feedback_new", false);
                                resultSuccess(WHAT_REFRESH_LIST, true);
                            }
                        } catch (Exception e) {

                        }


                    }
                }

                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean unRead, String errorInfo) {

                }
            });
        }
    }

    @Override
    public String getNickName() {
        // Returns an empty string when there is no user, otherwise the user's nickname as the SDK
        // holds it.
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (null == user) {
            return "";
        } else {
            return user.getNickName();
        }
    }

    @Override
    public String getUserName() {
        // Prefers the mobile number. Without one, the username is returned only if
        // CommonUtil.isEmail accepts it, so an account with neither yields empty text.
        User user = TuyaHomeSdk.getUserInstance().getUser();

        if (null == user) {
            return "";
        } else {
            String mobile = user.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                String email = user.getUsername();
                if (CommonUtil.isEmail(email)) {
                    return email;
                } else {
                    return "";
                }

            } else {
                return mobile;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the PersonalBusiness created in the constructor. The static thirdBeans list is
        // not cleared and outlives this instance.
        if (null != mPersonalBusiness) {
            mPersonalBusiness.onDestroy();
        }

    }

    @Override
    public ArrayList<MenuBean> getPersonalCenterMenuList() {
        // Chooses the layout source. The JSON layout is used only when the Tangram setting
        // use_local_json is true and configList.json's my section parses to a non-null list;
        // otherwise the hard-coded default layout is built.
        TangramApiService tangramApiService = (TangramApiService) MicroContext.getServiceManager().findServiceByInterface(TangramApiService.class.getName());
        boolean updateLocal = true;
        if (tangramApiService != null) {
            // True is passed as the fallback, and updateLocal also stays true when
            // TangramApiService is not registered.
            updateLocal = tangramApiService.path("personalcenter:config").valueBoolean("use_local_json", true);
        }
        ArrayList<PersonalMenuBean> personalMenuBeans = PersonalMenuJsonFileParser.readJsonFileAndParse("configList.json", "my");
        if (updateLocal && personalMenuBeans != null) {
            return getConfigMenuBeans(personalMenuBeans);
        } else {
            return getDefaultMenuBeans();
        }
    }

    /**
     * Walks the configured entries in order and turns each type into one group. Groups that come
     * back null or empty are skipped, so the final order follows the JSON without the items that
     * are currently unavailable.
     */
    private ArrayList<MenuBean> getConfigMenuBeans(List<PersonalMenuBean> personalMenuBeans) {
        List<List<IMenuBean>> tempMenus = new ArrayList<>();
        if (personalMenuBeans != null && personalMenuBeans.size() > 0) {
            for (int i = 0; i < personalMenuBeans.size(); i++) {
                PersonalMenuBean personalMenuBean = personalMenuBeans.get(i);
                // Entries without a type are skipped entirely.
                if (personalMenuBean != null && !TextUtils.isEmpty(personalMenuBean.getType())) {
                    switch (personalMenuBean.getType()) {
                        case "avatar":
                            List<IMenuBean> userMenu = getHeadMenu();
                            if (userMenu != null && userMenu.size() > 0) {
                                tempMenus.add(userMenu);
                            }
                            break;

                        case "thirdService":
                            List<IMenuBean> thirdMenu = getThirdServiceMenu();
                            if (thirdMenu != null && thirdMenu.size() > 0) {
                                tempMenus.add(thirdMenu);
                            }
                            break;
                        case "message":
                            List<IMenuBean> messageMenu = getMessageCenter();
                            if (messageMenu != null && messageMenu.size() > 0) {
                                tempMenus.add(messageMenu);
                            }
                            break;
                        case "mall":
                            List<IMenuBean> mallMenu = getMall();
                            if (mallMenu != null && mallMenu.size() > 0) {
                                tempMenus.add(mallMenu);
                            }
                            break;
                        case "healthCenter":
                            List<IMenuBean> healthCenterMenu = getHealthHomeBean();
                            if (healthCenterMenu != null && healthCenterMenu.size() > 0) {
                                tempMenus.add(healthCenterMenu);
                            }
                            break;
                        case "family":
                            List<IMenuBean> familyMenu = getHomePage();
                            if (familyMenu != null && familyMenu.size() > 0) {
                                tempMenus.add(familyMenu);
                            }
                            break;
                        case "outdoorOfflineStore":
                            // Both the pack-config flag (which falls back to the resource value)
                            // and the project resource flag must be true.
                            boolean isOutdoorSupport = PackConfig.getBoolean("is_support_outdoor_offline_store", MicroContext.getApplication().getResources().getBoolean(R.bool.is_support_outdoor_offline_store));
                            boolean isOutdoorProjectSupport = MicroContext.getApplication().getResources().getBoolean(R.bool.is_outdoor_support);
                            if (isOutdoorSupport && isOutdoorProjectSupport) {
                                List<IMenuBean> outdoorOfflineMenu = getOutdoorOfflineEntry();
                                if (outdoorOfflineMenu != null && outdoorOfflineMenu.size() > 0) {
                                    tempMenus.add(outdoorOfflineMenu);
                                }
                            }
                            break;
                        case "setting":
                            List<IMenuBean> settingMenu = getSettingMenu();
                            if (settingMenu != null && settingMenu.size() > 0) {
                                tempMenus.add(settingMenu);
                            }
                            break;
                        case "help":
                            List<IMenuBean> faqMenu = getFaq();
                            if (faqMenu != null && faqMenu.size() > 0) {
                                tempMenus.add(faqMenu);
                            }
                            break;
                        case "deviceList":
                            boolean isShowDeviceList = MicroContext.getApplication().getResources().
                                    getBoolean(R.bool.is_usercenter_show_devicelist);
                            // Added without an emptiness check because getDeviceListEntry returns
                            // exactly one item.
                            if (isShowDeviceList) {
                                tempMenus.add(getDeviceListEntry());
                            }
                            break;
                        case "moreService":
                            List<IMenuBean> moreServiceMenu = getMoreService();
                            if (moreServiceMenu != null && moreServiceMenu.size() > 0) {
                                tempMenus.add(moreServiceMenu);
                            }
                            break;
                        case "exit":
                            List<IMenuBean> temporaryMenu = getTemporaryMenu();
                            if (temporaryMenu != null && temporaryMenu.size() > 0) {
                                tempMenus.add(temporaryMenu);
                            }
                            break;
                        case "empty":
                            // A spacer whose presence can depend on other entries in the same
                            // configuration; see getEmptyMenuBean.
                            List<IMenuBean> iMenuBeans = getEmptyMenuBean(personalMenuBean, personalMenuBeans);
                            if (iMenuBeans != null) {
                                tempMenus.add(iMenuBeans);
                            }

                            break;
                        default:
                            // Unknown types become a single generic item through
                            // convertToMenuBean. The group is dropped when that returns null,
                            // which happens for an entry without a title.
                            List<IMenuBean> defaultMenu = new ArrayList<>();
                            IMenuBean target = convertToMenuBean(personalMenuBean);
                            if (target != null) {
                                defaultMenu.add(target);
                                tempMenus.add(defaultMenu);
                            }

                            break;
                    }
                }
            }
            //add advertising bean in second position
            if (tempMenus.size() > 0) {
                // Inserted after the first group, whatever that group is: [avatar, message,
                // setting] becomes [avatar, advertising, message, setting]. With one group, index
                // 1 equals the size, so the advertising group is appended at the end. Nothing is
                // inserted when every entry was skipped.
                tempMenus.add(1, getAdvertisingBean());
            }
        }

        // The cast requires MenuUtils to return an ArrayList at run time; any other List type
        // throws ClassCastException here.
        return (ArrayList<MenuBean>) MenuUtils.IMenuBeansChangeToMenuBeans(tempMenus, this);
    }

    /**
     * Builds a spacer item whose titleSize carries the configured height. With no bindTypes the
     * spacer is unconditional. With bindTypes it appears only if some configured entry of a bound
     * type currently yields a non-empty group, so a gap bound to the mall entry disappears when
     * the mall is unavailable.
     */
    private List<IMenuBean> getEmptyMenuBean(PersonalMenuBean personalMenuBean, List<PersonalMenuBean> personalMenuBeans) {
        String[] bindTypes = personalMenuBean.getBindTypes();
        if (bindTypes != null && bindTypes.length > 0) {
            int pos = -1;
            // The break leaves only the inner loop, so the scan goes on over all entries and pos
            // ends at the last match. Only whether pos moved off -1 matters.
            for (int i = 0; i < personalMenuBeans.size(); i++) {
                PersonalMenuBean bean = personalMenuBeans.get(i);
                for (int j = 0; j < bindTypes.length; j++) {
                    if (bindTypes[j].equals(bean.getType())) {
                        // Builds the bound entry's group only to test that it is non-empty; the
                        // items themselves are discarded.
                        List<IMenuBean> menuBeansByType = getMenuBeansByType(bean);
                        if (menuBeansByType != null && menuBeansByType.size() > 0) {
                            pos = i;
                            break;
                        }
                    }
                }
            }
            if (pos != -1) {
                List<IMenuBean> menuBeans = new ArrayList<>();
                IMenuBean iMenuBean = new IMenuBean();
                iMenuBean.setTag("empty");
                iMenuBean.setTitleSize(personalMenuBean.getHeight());
                menuBeans.add(iMenuBean);
                return menuBeans;
            } else {
                return null;
            }


        } else {
            List<IMenuBean> iMenuBeans = new ArrayList<>();
            IMenuBean iMenuBean = new IMenuBean();
            iMenuBean.setTag("empty");
            iMenuBean.setTitleSize(personalMenuBean.getHeight());
            iMenuBeans.add(iMenuBean);
            return iMenuBeans;
        }
    }

    /**
     * Returns the group a type would produce, used for the visibility test in getEmptyMenuBean. A
     * null bean or type and the empty type give an empty list, and types without a case go through
     * convertToMenuBean in the default branch. Some builders, such as getMoreService, can return
     * null, which the caller checks.
     */
    private List<IMenuBean> getMenuBeansByType(PersonalMenuBean personalMenuBean) {
        List<IMenuBean> tempMenus = new ArrayList<>();
        if (personalMenuBean == null || personalMenuBean.getType() == null) {
            return tempMenus;
        }
        switch (personalMenuBean.getType()) {
            case "avatar":
                tempMenus = getHeadMenu();
                break;
            case "message":
                tempMenus = getMessageCenter();
                break;
            case "mall":
                tempMenus = getMall();
                break;
            case "family":
                tempMenus = getHomePage();
                break;
            case "setting":
                tempMenus = getSettingMenu();
                break;
            case "help":
                tempMenus = getFaq();
                break;
            case "moreService":
                tempMenus = getMoreService();
                break;
            case "exit":
                tempMenus = getTemporaryMenu();
                break;
            case "empty":
                break;
            default:
                List<IMenuBean> menus = new ArrayList<>();
                IMenuBean target = convertToMenuBean(personalMenuBean);
                if (target != null) {
                    menus.add(target);
                }
                tempMenus = menus;
                break;
        }

        return tempMenus;

    }

    /**
     * Builds a generic item from a JSON entry. The icon name is looked up as a drawable in this
     * app's package, the title is required, the url is passed through RouterConstants.getUri, and
     * the type becomes the tag. A null entry yields a blank bean rather than null.
     */
    private IMenuBean convertToMenuBean(PersonalMenuBean personalMenuBean) {
        IMenuBean iequipmentBean = new IMenuBean();
        if (personalMenuBean != null) {
            try {
                int identifier = mContext.getResources().getIdentifier(personalMenuBean.getIcon(), "drawable", mContext.getPackageName());
                // getIdentifier returns 0 when no drawable has that name, so the icon resource is
                // simply left unset. Lookup exceptions are printed and do not stop the conversion.
                if (identifier != 0) {
                    iequipmentBean.setIconResId(identifier);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // This check comes after the icon lookup, so an untitled entry returns null and
            // getConfigMenuBeans drops it.
            if (TextUtils.isEmpty(personalMenuBean.getTitle())) {
                return null;
            }

            iequipmentBean.setTitle(personalMenuBean.getTitle());
            if (!TextUtils.isEmpty(personalMenuBean.getUrl())) {
                String target = RouterConstants.getUri(personalMenuBean.getUrl());
                iequipmentBean.setTarget(target);
            }


            iequipmentBean.setTag(personalMenuBean.getType());


        }
        return iequipmentBean;
    }

    /**
     * Fixed layout used when the JSON layout is disabled or unreadable. It holds, in order,
     * avatar, optional third services, family, the combined message and help group, health center
     * and the exit entry.
     */
    private ArrayList<MenuBean> getDefaultMenuBeans() {
        List<List<IMenuBean>> menuList = new ArrayList<>();
        List<IMenuBean> userMenu = getHeadMenu();
        menuList.add(userMenu);
        //third party integration support
        List<IMenuBean> thirdMenu = getThirdServiceMenu();
        // Only the third-service group is null-checked here; the other groups are added as their
        // builders return them. The result goes through IPersonalMenuBeansChangeToMenuBeans rather
        // than the conversion used for the JSON layout.
        if (thirdMenu != null) {
            menuList.add(thirdMenu);
        }
        List<IMenuBean> familyMenu = getHomePage();
        menuList.add(familyMenu);
        List<IMenuBean> messageMenu = getMessageAndHelpCenter();
        menuList.add(messageMenu);

        List<IMenuBean> healthCenterMenu = getHealthHomeBean();
        menuList.add(healthCenterMenu);
        List<IMenuBean> temporaryMenu = getTemporaryMenu();
        menuList.add(temporaryMenu);

        return (ArrayList<MenuBean>) MenuUtils.IPersonalMenuBeansChangeToMenuBeans(menuList, this);
    }

    @Override
    public void change(MenuBean targetMenuBean, IMenuBean iEquipmentBean) {
        if ("personal_me_verify".equals(iEquipmentBean.getIcon())) {
            targetMenuBean.setEventName("event_profile_phone");
        }

        if (iEquipmentBean.getClick() != null) {
            // Maps the click key to a fixed analytics event name. Keys without a case leave the
            // event name as this method found it.
            switch (iEquipmentBean.getClick()) {
                case "family":
                    //统计首页管理
                    targetMenuBean.setEventName("12CcnbbvnPSaJjkkhgLba");
                    break;
                case "message":
                    targetMenuBean.setEventName("4OvyEdiLK9KUNq1AQiHZM");
                    break;
                case "help_center":
                    targetMenuBean.setEventName("3d3afeb5377d0eb737f1bbb164f76ec4");
                    break;
                case "scan":
                    targetMenuBean.setEventName("5f41264617d4e0abbe955c91be405b15");
                    break;
                case "more_service":
                    targetMenuBean.setEventName("4VzodLLDpFRLVXFuMflAJ");
                    break;
                case "setting":
                    targetMenuBean.setEventName("4Hvstmb44rDapaK1nprXT");
                    break;

            }
        }


        if ("personal_icon_big_message".equals(iEquipmentBean.getIcon())) {
            // Reads the global secure preference rather than PreferencesUtil; the tag check below
            // can still replace this result.
            if (TYSecurityPreferenceGlobalUtil.getBoolean("message_has_new")) {
                targetMenuBean.setNeedShowRedDot(true);
            }else {
                targetMenuBean.setNeedShowRedDot(false);
            }
        }

        // The guard admits only the tag taste, so only its branch can run.
        if (!TextUtils.isEmpty(iEquipmentBean.getTag()) && "taste".equals(iEquipmentBean.getTag())) {
            switch (iEquipmentBean.getTag()) {
                case "taste":
                    targetMenuBean.setEventName("event_experience_in_person_center");
                    break;
                case "scan":
                    targetMenuBean.setEventName("event_scan_enter");
                    break;
            }
        }
        // Red dot shown when any of the three category flags written by updateRedDot's message
        // request is set.
        if ("message".equals(iEquipmentBean.getTag())) {
            if (PreferencesUtil.getBoolean("message_alarm_has_new", false)
                    || PreferencesUtil.getBoolean("message_family_has_new", false)
                    || PreferencesUtil.getBoolean("message_notification_has_new", false))
                targetMenuBean.setNeedShowRedDot(true);
            else
                targetMenuBean.setNeedShowRedDot(false);
        }
        // The help-center red dot follows the feedback flag written by the feedbackUnRead callback
        // in updateRedDot.
        if ("personal_icon_big_help_center".equals(iEquipmentBean.getIcon())) {
            if (PreferencesUtil.getBoolean("message_feedback_new", false)) {
                targetMenuBean.setNeedShowRedDot(true);
            } else {
                targetMenuBean.setNeedShowRedDot(false);
            }
        }
    }

    /**
     * The family group appears only when the family_manager link config is shown and
     * FamilyConfigUtil reports home-manager support; otherwise it is an empty list.
     * ConfigUtils.path takes a key and the default router URI and returns both the visibility and
     * the link used as the target.
     */
    private List<IMenuBean> getHomePage() {
        List<IMenuBean> familyMenu = new ArrayList<>();
        LinkBean linkBean = ConfigUtils.path("family_manager", RouterConstants.getUri("family_manage"));
        if (linkBean.isShow()) {
            if (FamilyConfigUtil.isSupportHomeManager()) {
                IMenuBean familyManage = new IMenuBean();
                familyManage.setTitle(MicroContext.getApplication().getString(R.string.family_manage));
                familyManage.setClick("family");
                familyManage.setIcon("personal_icon_big_family");
                familyManage.setTag("family");
                familyManage.setBigIcon("mine_cell_home_IC3_S11");
                familyManage.setIconResId(R.drawable.personal_icon_family);
                familyManage.setBigIconResId(R.drawable.personal_icon_big_family);
                familyManage.setTarget(linkBean.getLink());

                familyManage.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_me_family));
                familyMenu.add(familyManage);
            }

        }

        return familyMenu;
    }

    /**
     * Always returns one item, but getConfigMenuBeans adds it only when both outdoor flags are
     * true.
     */
    private List<IMenuBean> getOutdoorOfflineEntry() {
        List<IMenuBean> storeMenu = new ArrayList<>();
        IMenuBean store = new IMenuBean();
        store.setTitle(MicroContext.getApplication().getString(R.string.ty_outdoor_offline_store));

        store.setTag("outdoorOfflineStore");
        store.setIconResId(R.drawable.personal_icon_outdoor_offline_store);
        store.setTarget("outdoor_offline_store_setting");
        store.setBigIcon("me_cell_store");
        storeMenu.add(store);
        return storeMenu;
    }

    private List<IMenuBean> getDeviceListEntry() {
        List<IMenuBean> deviceMenu = new ArrayList<>();
        IMenuBean device = new IMenuBean();
        device.setTitle(MicroContext.getApplication().getString(R.string.ty_device_list_entry));
        device.setTag("deviceList");
        device.setBigIcon("me_cell_device");
        device.setTarget("sub_device_list");
        deviceMenu.add(device);
        return deviceMenu;
    }

    /**
     * Holds the same message-center item as getMessageAndHelpCenter, for the JSON layout where
     * message is a group of its own.
     */
    private List<IMenuBean> getMessageCenter() {
        List<IMenuBean> messageMenu = new ArrayList<>();
        LinkBean linkMessage = ConfigUtils.path("message_center", RouterConstants.getUri("messageCenter"));
        if (linkMessage.isShow()) {
            IMenuBean messageCenter = new IMenuBean();
            messageCenter.setTitle(MicroContext.getApplication().getString(R.string.message_center));
            messageCenter.setIcon("personal_icon_big_message");
            messageCenter.setClick("message");
            messageCenter.setTag("message");
            messageCenter.setBigIcon("mine_cell_message_IC3_S1");
            messageCenter.setIconResId(R.drawable.personal_icon_message);
            messageCenter.setBigIconResId(R.drawable.personal_icon_big_message);
            messageCenter.setTarget(linkMessage.getLink());
            messageCenter.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_me_info));

            messageMenu.add(messageCenter);

        }
        return messageMenu;
    }

    /**
     * Builds the help group by API level. On LOLLIPOP (21) and above it holds one help-center
     * item, if that link config is shown. Below 21 it holds an FAQ item plus a feedback item.
     * Nothing is added when is_about_menu_faq_need (resource default, overridable by PackConfig)
     * is false.
     */
    private List<IMenuBean> getFaq() {
        List<IMenuBean> faqMenu = new ArrayList<>();
        boolean isShowFeedback = PackConfig.getBoolean("is_about_menu_faq_need", MicroContext.getApplication().getResources().getBoolean(R.bool.is_about_menu_faq_need));
        if (isShowFeedback && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinkBean linkHelp = ConfigUtils.path("help_center", RouterConstants.getUri("helpCenter"));
            if (linkHelp.isShow()) {
                IMenuBean helpCenter = new IMenuBean();
                helpCenter.setTitle(MicroContext.getApplication().getString(R.string.help_center));
                helpCenter.setClick("help_center");
                helpCenter.setTag("help");
                helpCenter.setBigIcon("mine_cell_FAQ_IC3_S6");
                helpCenter.setIconResId(R.drawable.personal_icon_helpcenter);
                helpCenter.setIcon("personal_icon_big_help_center");
                helpCenter.setTarget(linkHelp.getLink());
                helpCenter.setBigIconResId(R.drawable.personal_icon_big_help_center);
                helpCenter.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_me_help));
                faqMenu.add(helpCenter);
            }
        }
        // The two checks below are the exact complement of the one above, so one device never gets
        // both the help-center item and the FAQ and feedback pair.
        if (isShowFeedback && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            IMenuBean menuBean = new IMenuBean();
            menuBean.setTitle(MicroContext.getApplication().getString(R.string.feedback_faq));
            menuBean.setClick("1");
            menuBean.setIcon("ty_about_help");
            menuBean.setBigIcon("mine_cell_FAQ_IC3_S6");
            menuBean.setTag("help");

            menuBean.setIconResId(R.drawable.personal_icon_helpcenter);
            menuBean.setNeedToken("0");
            // Uses the FAQ URL that updateCommonConfig stored. Before its first success there is
            // none, so the target becomes an empty string rather than null.
            String faqUrl = PreferencesUtil.getString("common_config_faq");
            menuBean.setTarget(TextUtils.isEmpty(faqUrl) ? "" : faqUrl);

            menuBean.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_me_problem));
            faqMenu.add(menuBean);
        }

        if (isShowFeedback && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            IMenuBean feedback = new IMenuBean();
            feedback.setTitle(MicroContext.getApplication().getString(R.string.menu_title_feed_back));
            feedback.setClick("feedback");
            feedback.setBigIcon("mine_cell_FAQ_IC3_S6");
            feedback.setIconResId(R.drawable.personal_icon_helpcenter);
            feedback.setIcon("ty_feedback_icon");
            feedback.setTag("help");
            feedback.setTarget(RouterConstants.getUri("helpAndFeedBack"));
            feedback.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_me_feedback));
            faqMenu.add(feedback);
        }
        return faqMenu;
    }

    /**
     * Returns null, not an empty list, when SmartServiceHelper reports intelligence support.
     */
    private List<IMenuBean> getMoreService() {
        if (SmartServiceHelper.isSupportIntelligence()) {
            return null;
        }

        List<IMenuBean> moreServiceMenu = new ArrayList<>();
        // International-region apps also need the recommend-service flag. In every region, the
        // visibility flag set by requestThirdIntegration and a shown more_service link config are
        // required.
        if (TYRegionEnum.INTERNATION == TYAppConfig.getRegionType()) {
            boolean isShow = PackConfig.getBoolean("is_recommend_service_support", MicroContext.getApplication().getResources().getBoolean(R.bool.is_recommend_service_support));
            if (isShow && PreferencesUtil.getBoolean("common_personal_more_service_is_visiable")) {
                LinkBean linkMoreService = ConfigUtils.path("more_service", RouterConstants.getUri("more_service"));
                if (linkMoreService.isShow()) {
                    IMenuBean moreServices = new IMenuBean();
                    moreServices.setTitle(MicroContext.getApplication().getString(R.string.more_service_recommand_service));
                    moreServices.setClick("more_service");
                    moreServices.setTag("moreService");
                    moreServices.setBigIcon("mine_cell_features_IC3_S5");
                    moreServices.setIconResId(R.drawable.personal_icon_moreserve);
                    moreServices.setTarget(linkMoreService.getLink());
                    moreServices.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_me_more));
                    moreServiceMenu.add(moreServices);
                }
            }
        } else {
            if (PreferencesUtil.getBoolean("common_personal_more_service_is_visiable")) {
                LinkBean linkMoreService = ConfigUtils.path("more_service", RouterConstants.getUri("more_service"));
                if (linkMoreService.isShow()) {
                    IMenuBean moreServices = new IMenuBean();
                    moreServices.setTitle(MicroContext.getApplication().getString(R.string.more_service_recommand_service));
                    moreServices.setClick("more_service");
                    moreServices.setTag("moreService");
                    moreServices.setBigIcon("mine_cell_features_IC3_S5");
                    moreServices.setIconResId(R.drawable.personal_icon_moreserve);
                    moreServices.setTarget(linkMoreService.getLink());
                    moreServices.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_me_more));

                    moreServiceMenu.add(moreServices);
                }
            }
        }
        return moreServiceMenu;
    }

    /**
     * Returns null both when intelligence is supported and when the health-center flag is off, and
     * a one-item list otherwise. getConfigMenuBeans treats null as skip.
     */
    private List<IMenuBean> getHealthHomeBean() {
        if (SmartServiceHelper.isSupportIntelligence()) {
            return null;
        }
        List<IMenuBean> health = new ArrayList<>();
        boolean isHealthCenterOpen = getHealthCenterFlag();
        if (isHealthCenterOpen) {
            IMenuBean healthCenter = new IMenuBean();
            healthCenter.setTitle(MicroContext.getApplication().getString(R.string.ty_health_center));
            healthCenter.setBigIcon("mine_cell_health_IC3_S9");
            healthCenter.setIconResId(R.drawable.personal_icon_healthcenter);
            healthCenter.setTag("healthCenter");
            health.add(healthCenter);
            return health;
        }
        return null;
    }

    private List<IMenuBean> getMall() {
        List<IMenuBean> mallMenu = new ArrayList<>();
        TuyaMallService mTuyaMallService = (TuyaMallService) MicroContext.findServiceByInterface(TuyaMallService.class.getName());
        // The mall entry needs a registered TuyaMallService that supports the mall and has a
        // non-empty user-center URL, which then becomes the target.
        if (mTuyaMallService != null && mTuyaMallService.isSupportMall() && !TextUtils.isEmpty(mTuyaMallService.getMallUserCenterUrl())) {
            IMenuBean mall = new IMenuBean();
            mall.setTitle(MicroContext.getApplication().getString(R.string.ty_profile_myorder));
            mall.setClick("order");
            mall.setTag("mall");
            mall.setBigIcon("mine_cell_mall_IC3_S9");
            mall.setIconResId(R.drawable.personal_icon_mall);
            mall.setTarget(mTuyaMallService.getMallUserCenterUrl());
            mallMenu.add(mall);
        }
        return mallMenu;
    }

    /**
     * Default-layout group combining several entries in a fixed order: message center, help center
     * (API 21+), mall order, scan, FAQ (below 21), more services and feedback (below 21). Each
     * entry has its own condition, so the group can be empty.
     */
    public List<IMenuBean> getMessageAndHelpCenter() {
        Context context = MicroContext.getApplication();
        boolean isShowFeedback = PackConfig.getBoolean("is_about_menu_faq_need", context.getResources().getBoolean(R.bool.is_about_menu_faq_need));
        // The scan flag falls back to the resource value when PackConfig has no override.
        boolean isShowScan = PackConfig.getBoolean("is_scan_support", context.getResources().getBoolean(R.bool.is_scan_support));
        List<IMenuBean> removeDuplicationList = new ArrayList<>();

        LinkBean linkMessage = ConfigUtils.path("message_center", RouterConstants.getUri("messageCenter"));
        if (linkMessage.isShow()) {
            IMenuBean messageCenter = new IMenuBean();
            messageCenter.setTitle(context.getString(R.string.message_center));
            messageCenter.setIcon("personal_icon_big_message");
            messageCenter.setClick("message");
            messageCenter.setTag("message");
            messageCenter.setBigIcon("mine_cell_message_IC3_S1");
            messageCenter.setIconResId(R.drawable.personal_icon_message);
            messageCenter.setBigIconResId(R.drawable.personal_icon_big_message);
            messageCenter.setTarget(linkMessage.getLink());
            messageCenter.setItemContentDesc(context.getString(R.string.auto_test_me_info));

            removeDuplicationList.add(messageCenter);

        }

        if (isShowFeedback && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinkBean linkHelp = ConfigUtils.path("help_center", RouterConstants.getUri("helpCenter"));
            if (linkHelp.isShow()) {
                IMenuBean helpCenter = new IMenuBean();
                helpCenter.setTitle(context.getString(R.string.help_center));
                helpCenter.setClick("help_center");
                helpCenter.setTag("help");
                helpCenter.setBigIcon("mine_cell_FAQ_IC3_S6");
                helpCenter.setIconResId(R.drawable.personal_icon_helpcenter);
                helpCenter.setIcon("personal_icon_big_help_center");
                helpCenter.setTarget(linkHelp.getLink());
                helpCenter.setBigIconResId(R.drawable.personal_icon_big_help_center);
                helpCenter.setItemContentDesc(context.getString(R.string.auto_test_me_help));
                removeDuplicationList.add(helpCenter);
            }
        }

        TuyaMallService mTuyaMallService = (TuyaMallService) MicroContext.findServiceByInterface(TuyaMallService.class.getName());
        if (mTuyaMallService != null && mTuyaMallService.isSupportMall() && !TextUtils.isEmpty(mTuyaMallService.getMallUserCenterUrl())) {
            IMenuBean mall = new IMenuBean();
            mall.setTitle(context.getString(R.string.ty_profile_myorder));
            mall.setClick("order");
            mall.setTag("mall");
            mall.setBigIcon("mine_cell_mall_IC3_S9");
            mall.setIconResId(R.drawable.personal_icon_mall);
            mall.setTarget(mTuyaMallService.getMallUserCenterUrl());
            removeDuplicationList.add(mall);
        }

        //check if support scan
        if (isShowScan) {
            // The default scan URI carries extra_source_from=1 in its query.
            LinkBean linkScan = ConfigUtils.path("scan", RouterConstants.getUri("scan?extra_source_from=1"));
            if (linkScan.isShow()) {
                IMenuBean scan = new IMenuBean();
                scan.setTitle(context.getString(R.string.ty_profile_scan));
                scan.setClick("scan");
                scan.setIcon("personal_icon_big_scan");
                scan.setBigIcon("navbar_scanning_IC3_N1");
                scan.setIconResId(R.drawable.personal_icon_big_scan);
                scan.setBigIconResId(R.drawable.personal_icon_big_scan);
                scan.setTag("scan");
                scan.setTarget(linkScan.getLink());
                scan.setItemContentDesc(context.getString(R.string.auto_test_me_scan));
                removeDuplicationList.add(scan);
            }

        }

        if (isShowFeedback && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            IMenuBean menuBean = new IMenuBean();
            menuBean.setTitle(MicroContext.getApplication().getString(R.string.feedback_faq));
            menuBean.setClick("1");
            menuBean.setIcon("ty_about_help");
            menuBean.setTag("help");
            menuBean.setBigIcon("mine_cell_FAQ_IC3_S6");
            menuBean.setIconResId(R.drawable.personal_icon_helpcenter);
            menuBean.setNeedToken("0");
            String faqUrl = PreferencesUtil.getString("common_config_faq");
            menuBean.setTarget(TextUtils.isEmpty(faqUrl) ? "" : faqUrl);


            menuBean.setItemContentDesc(context.getString(R.string.auto_test_me_problem));
            removeDuplicationList.add(menuBean);
        }

        // Unlike getMoreService, this check ignores region and intelligence support; it depends
        // only on the visibility flag and the link config.
        if (PreferencesUtil.getBoolean("common_personal_more_service_is_visiable")) {

            LinkBean linkMoreService = ConfigUtils.path("more_service", RouterConstants.getUri("more_service"));
            if (linkMoreService.isShow()) {
                IMenuBean moreServices = new IMenuBean();
                moreServices.setTitle(context.getString(R.string.more_service_recommand_service));
                moreServices.setClick("more_service");
                moreServices.setTag("moreService");
                moreServices.setBigIcon("mine_cell_features_IC3_S5");
                moreServices.setIconResId(R.drawable.personal_icon_moreserve);
                moreServices.setTarget(linkMoreService.getLink());

                moreServices.setItemContentDesc(context.getString(R.string.auto_test_me_more));
                removeDuplicationList.add(moreServices);
            }

        }

        if (isShowFeedback && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            IMenuBean feedback = new IMenuBean();
            feedback.setTitle(MicroContext.getApplication().getString(R.string.menu_title_feed_back));
            feedback.setClick("feedback");
            feedback.setBigIcon("mine_cell_FAQ_IC3_S6");
            feedback.setIconResId(R.drawable.personal_icon_helpcenter);
            feedback.setIcon("ty_feedback_icon");
            feedback.setTag("help");
            feedback.setTarget(RouterConstants.getUri("helpAndFeedBack"));
            feedback.setItemContentDesc(context.getString(R.string.auto_test_me_feedback));
            removeDuplicationList.add(feedback);
        }

        return removeDuplicationList;
    }

    /**
     * Static like the other simple builders, so it works without an instance. Returns an empty
     * list when the setting link config is hidden.
     */
    public static List<IMenuBean> getSettingMenu() {
        List<IMenuBean> settingMenu = new ArrayList<>();
        LinkBean linkSetting = ConfigUtils.path("setting", RouterConstants.getUri("setting"));
        if (linkSetting.isShow()) {
            IMenuBean setting = new IMenuBean();
            setting.setTitle(MicroContext.getApplication().getString(R.string.activity_title_setting));
            setting.setClick("setting");
            setting.setTag("setting");
            setting.setBigIcon("popover_management_IC3_N1");
            setting.setIconResId(R.drawable.personal_icon_setting);
            setting.setTarget(linkSetting.getLink());

            settingMenu.add(setting);
        }

        return settingMenu;
    }

    public static List<IMenuBean> getTemporaryMenu() {
        List<IMenuBean> temporaryBean = new ArrayList<>();
        // Only temporary users are offered the exit-experience entry. Others get an empty list,
        // which the JSON layout skips and the default layout adds as it is.
        if (!isTemporaryUser()) {
            return temporaryBean;
        }
        IMenuBean temporaryMenu = new IMenuBean();
        temporaryMenu.setTitle(MicroContext.getApplication().getString(R.string.user_exit_experience));
        temporaryMenu.setClick("temporary");
        temporaryMenu.setTag("exit");
        temporaryMenu.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_temporary_exit));
        temporaryMenu.setTarget(RouterConstants.getUri("login_exit_experience"));

        temporaryBean.add(temporaryMenu);

        return temporaryBean;
    }

    /**
     * A placeholder group without title or target, identified only by the click and tag
     * advertising. getConfigMenuBeans places it second.
     */
    public static List<IMenuBean> getAdvertisingBean() {
        List<IMenuBean> advertisingBean = new ArrayList<>();
        IMenuBean bean = new IMenuBean();
        bean.setClick("advertising");
        bean.setTag("advertising");
        advertisingBean.add(bean);
        return advertisingBean;
    }

    /**
     * Placeholder for the avatar header; only the click, the tag and the accessibility description
     * are set.
     */
    public static List<IMenuBean> getHeadMenu() {
        List<IMenuBean> headMenu = new ArrayList<>();
        IMenuBean head = new IMenuBean();
        head.setClick("avatar");
        head.setTag("avatar");
        head.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_user_info));
        headMenu.add(head);
        return headMenu;
    }

    /**
     * Returns a single marker item rather than the services themselves, and null while thirdBeans
     * is empty. The group therefore appears only after requestThirdIntegration has stored at least
     * one group-1 entry.
     */
    public static List<IMenuBean> getThirdServiceMenu() {
        if (thirdBeans == null || thirdBeans.size() <= 0) {
            return null;
        } else {
            List<IMenuBean> serviceMenu = new ArrayList<>();
            IMenuBean service = new IMenuBean();
            service.setClick("thirdService");
            service.setTag("thirdService");
            serviceMenu.add(service);
            return serviceMenu;
        }
    }


    /**
     * Returns false when no LoginUserService is registered.
     */
    public static boolean isTemporaryUser() {
        LoginUserService loginUserService = (LoginUserService) MicroContext.getServiceManager().findServiceByInterface(LoginUserService.class.getName());
        if (loginUserService != null) {
            return loginUserService.isTemporaryUser();
        }
        return false;
    }

}
