/*
 * Presents and acts on the personal settings screen: menu taps and switch toggles arrive here and
 * are routed by substring match on each item's tag to routers, dialogs, preferences or the
 * SettingModel. The model is built with the inherited mHandler, so its asynchronous results come
 * back as messages to handleMessage, which refreshes the ISettingView list, button state or
 * loading view. Cache clearing, logout and temperature-unit changes all end in a handler message
 * rather than updating the view directly. Several paths cast the stored Context to Activity, so
 * the presenter must be constructed with an Activity.
 */
package com.tuya.com.personal_setting.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.com.personal_setting.activity.DarkColorModeActivity;
import com.tuya.com.personal_setting.model.ISettingModel;
import com.tuya.com.personal_setting.model.ISettingView;
import com.tuya.com.personal_setting.model.SettingModel;
import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.asynclib.schedulers.ThreadEnv;
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.personal.R;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;
import com.tuya.smart.theme.util.AppUtil;
import com.tuya.smart.uispecs.component.ProgressUtils;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.FamilyDialog;
import com.tuya.smart.uispecs.component.dialog.FooterConfirmAndCancelManager;
import com.tuya.smart.uispecs.component.dialog.TitleManager;
import com.tuya.smart.uispecs.component.toast.TYToast;
import com.tuya.smart.uispecs.component.toast.core.ToastIcon;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.CommonUtil;
import com.tuyasmart.stencil.app.Constant;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.event.type.TemperatureUpdateModel;
import com.tuyasmart.stencil.utils.ActivityUtils;
import com.tuyasmart.stencil.utils.LoginHelper;
import com.tuyasmart.stencil.utils.PreferencesUtil;
import com.tuyasmart.stencil.utils.TemperatureUtils;
import com.tuyasmart.stencil.utils.UmengHelper;

import java.util.HashMap;

public class SettingPresenter extends BasePresenter {
    private static final String TAG="SettingPresenter";
    private static final int MSG_CACHE_CLEAR_OVER = 1201;
    private static final int WHAT_UPDATE_PERSONAL_INFO_LIST = 20;

    /**
     * Counts extra clear passes made after the first cache clear; handleMessage stops retrying
     * once it reaches 3 and resets it to 0 so the next clear starts fresh.
     */
    private int clearNum = 0;
    private ISettingModel mModel;
    private ISettingView mView;
    private Context mContext;
    public SettingPresenter(Context context, ISettingView view) {
        mContext = context;
        mView = view;
        // The model gets mHandler so that the results of the two requests below reach
        // handleMessage as MSG_UPDATE_* messages.
        mModel = new SettingModel(mContext, mHandler);
        mModel.getBtnStatus();
        mModel.requestData();
    }

    public void onActivityResult(Activity actvity, int requestCode, int resultCode, Intent data) {
        int sdk = Build.VERSION.SDK_INT;

    }

    /**
     * Branches are tested in order with contains, so the first matching substring wins; a tag
     * holding both "cache" and "unit" clears the cache. Tags matching none of them, like "about",
     * go to gotoUrlActivity.
     */
    public void onMenuClick(MenuBean menuBean) {
        String tag = menuBean.getTag();
        if (tag.contains("cache")) {
            UrlRouter.sendEvent("global_clear_event");
            clearCache();
        } else if (tag.contains("language-debug")) {
            selectLang();
        } else if (tag.contains("unit")) {
            showUnitDialog(mContext);
        } else if (tag.contains("darkColorMode")) { // 暗黑模式
            gotoDarkColorModeActivity();
        } else if (tag.contains("about")) {
            gotoUrlActivity(menuBean);
        }  else if (tag.contains("security")) {//安全隐私
            // Temporary users are sent to complete their account instead of opening the item's
            // URI.
            boolean isTemporaryUser = isTemporaryUser();
            if (isTemporaryUser) {
                gotoCompleteUserInfoViewController();
            } else {
                UrlRouter.execute(UrlRouter.makeBuilder(mContext, menuBean.getUri()));
            }
        } else {
            gotoUrlActivity(menuBean);
        }
    }

    private void gotoUrlActivity(MenuBean menuBean) {
        String url = menuBean.getUri();
        // Items without a URI are ignored, so a tap on them does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Tags containing "account" use the four-argument execute overload with null and 1; all
        // other tags use the plain one.
        if (menuBean.getTag().contains("account")) {
            UrlRouter.execute(mContext, url, null, 1);
        } else {
            UrlRouter.execute(mContext, url);
        }
    }

    private void gotoDarkColorModeActivity() {
        Intent intent = new Intent(mContext, DarkColorModeActivity.class);
        // The cast requires mContext to be an Activity; any other Context throws
        // ClassCastException here.
        ActivityUtils.startActivity((Activity) mContext, intent, 0, false);
    }

    public void onSwitchChecked(MenuBean menuBean, boolean isChecked) {
        // Tags are matched by contains except "pad", which must equal the tag exactly, so a tag
        // such as "ipad_mode" is not treated as the pad switch.
        String tag = menuBean.getTag();
        if (tag.contains("sound")) {//声音
            onClickSwitchVoice(isChecked);
        } else if (tag.contains("setting_vibration")) {//振动
            onClickSwitchShake(isChecked);
        } else if (tag.contains("setting_push")) { //开启接收消息推送:
            mModel.switchPushStatus(isChecked);
        } else if (tag.contains("setting_widget_tool")) {
            // 小插件: nothing to do
        } else if (tag.contains("scan")) {// 设备发现时提示
            onClickSwitchDeviceScan(isChecked);
        } else if ("pad".equals(tag)) {
            togglePadMode(isChecked);
        }

    }

    private void togglePadMode(boolean isChecked) {
        // The model stores the new mode before the app is relaunched.
        mModel.switchPadMode(isChecked);
        AppUtil.INSTANCE.relaunchAppWithDelay(true, 1000);
    }

    private void showUnitDialog(final Context mActivity){
        // The array order fixes the mapping used in onChoose: index 0 is Celsius, index 1 is
        // Fahrenheit.
        final String[] temperunit = {TemperatureUtils.TEMPER_CELSIUS_SIGN,TemperatureUtils.TEMPER_FAHRENHEIT_SIGN};
        // Stays 0 (Celsius preselected) when the stored sign matches neither entry.
        int checkItem = 0;
        for (int i = 0; i < temperunit.length; i++) {
            // find the currently selected unit
            if (TextUtils.equals(temperunit[i], TemperatureUtils.getTempUnitSign())) {
                checkItem = i;
                break;
            }
        }
        FamilyDialogUtils.showBottomChooseDialog(mActivity, temperunit, new FamilyDialogUtils.SingleChooseListener() {
            @Override
            public void onChoose(final int checkItem) {
                // This parameter shadows the outer checkItem, so it is the index the user picked,
                // not the preselected one.
                TempUnitEnum tempUnitEnum = (checkItem==0)?TempUnitEnum.Celsius:TempUnitEnum.Fahrenheit;
                TuyaHomeSdk.getUserInstance().setTempUnit(tempUnitEnum, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // The local unit changes only after the server call succeeds; on error the
                        // stored unit and the list stay unchanged.
                        TemperatureUtils.setTempUnit(temperunit[checkItem]);
                        TuyaSdk.getEventBus().post(new TemperatureUpdateModel());
                        // 通知到所有的
                        Bundle bundle = new Bundle();
                        bundle.putString("action", "temperature_update");
                        bundle.putString("unit", temperunit[checkItem]);

                        UrlRouter.execute(UrlRouter.makeBuilder(mActivity, "DashboardAction", bundle));
                        // Routes the list refresh through handleMessage, which redraws the items
                        // with the new unit sign.
                        mHandler.sendEmptyMessage(WHAT_UPDATE_PERSONAL_INFO_LIST);
                    }

                    @Override
                    public void onError(String code, String error) {
                        NetworkErrorHandler.showErrorTip(mActivity,code,error);
                        LogUtil.i(TAG,"errorMsg is: "+error);
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });
    }


    private void onClickSwitchDeviceScan(boolean isChecked) {
        // true 表示关闭了
        TYSecurityPreferenceGlobalUtil.set("home_device_discover_close", !isChecked);
    }

    private void onClickSwitchVoice(boolean isChecked) {
        // Each toggle first sends an analytics event with "1" for on and "0" for off, then saves
        // the state.
        HashMap<String, String> uMap = new HashMap<>();
        uMap.put("voice", isChecked ? "1" : "0");
        UmengHelper.event(mContext, "setting_voice", uMap);
        PreferencesUtil.set("setting_voice_state", isChecked);
    }

    private void onClickSwitchShake(boolean isChecked) {
        HashMap<String, String> uMap = new HashMap<>();
        uMap.put("shake", isChecked ? "1" : "0");
        UmengHelper.event(mContext, "setting_shake", uMap);
        PreferencesUtil.set("setting_shake_state", isChecked);
    }

    @Override
    public void onDestroy() {
        ((BaseModel) mModel).onDestroy();
        super.onDestroy();
    }

    private void clearCache() {
        // The clear runs on an IO thread; the result check is posted back to mHandler 800 ms later
        // and handled under MSG_CACHE_CLEAR_OVER.
        ThreadEnv.io().execute(new Runnable() {
            @Override
            public void run() {
                mModel.clearCache();
                mHandler.sendEmptyMessageDelayed(MSG_CACHE_CLEAR_OVER, 800);
            }
        });
    }

    /**
     * The SettingModel case labels are message codes sent by the model through mHandler. Every
     * message, handled or not, is still passed to the base class.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_UPDATE_PERSONAL_INFO_LIST:
                mView.updateItems(mModel.getItemDataList());
                break;
            case SettingModel.MSG_UPDATE_SETTING_LIST:
                ProgressUtils.hideLoadingViewFullPage();
                mView.updateItems(mModel.getItemDataList());
                break;
            case SettingModel.WHAT_SETTING_LOGOUT_SUCCESS:
                ProgressUtils.hideLoadingViewFullPage();
                startFinishResource();
                break;
            case SettingModel.WHAT_SETTING_LOGOUT_ERROR:
                ProgressUtils.hideLoadingViewFullPage();
                Result result = (Result) msg.obj;
                NetworkErrorHandler.showErrorTip(mContext, result.errorCode, result.error);
                break;
            case SettingModel.MSG_UPDATE_BTN_STATUS_SHOW:
                mView.updateBtnStatus(true);
                break;
            case SettingModel.MSG_UPDATE_BTN_STATUS_HIDE:
                mView.updateBtnStatus(false);
                break;
            case MSG_CACHE_CLEAR_OVER:
                String size;
                if (mModel != null) {
                    // Units are stripped so an emptied cache reads as "0"; for example "12KB"
                    // becomes "12", which is not "0", so another pass runs.
                    size = mModel.getCacheSize().replace("KB", "").replace("M", "");

                } else {
                    size = "0";
                }
                // 缓存未清空时最多再清除3次
                if ("0".equals(size) || clearNum >= 3) {
                    clearNum = 0;
                    // 清除完毕，更新UI和提示
                    TYToast.showIcon(mContext, mContext.getString(R.string.ty_cache_cleaner_succ), ToastIcon.RIGHT);
                    mView.updateItems(mModel.getItemDataList());
                } else {
                    clearNum ++;
                    mModel.clearCache();// 循环清除
                    mHandler.sendEmptyMessageDelayed(MSG_CACHE_CLEAR_OVER, 800);
                }
                break;
        }
        return super.handleMessage(msg);
    }

    private void startFinishResource() {
        // Other screens are closed and the login state cleaned up before navigating to login; if
        // no AbsLoginEventService is registered, no navigation happens.
        Constant.finishOtherActivity();
        LoginHelper.onLogout(TuyaSdk.getApplication());

        AbsLoginEventService service = (AbsLoginEventService) MicroContext.getServiceManager().findServiceByInterface(AbsLoginEventService.class.getName());
        if (service != null) {
            service.goLogin(mContext, null);
        }
    }

    public void selectLang() {
        // The cast requires mContext to be an Activity; the dialog preselects the model's current
        // language index.
        FamilyDialogUtils.singleChoiceDialog((Activity) mContext, mContext.getString(com.tuya.smart.personal.R.string.select_more), "",
                mModel.getLangs(), mModel.getLangIndex(), new FamilyDialogUtils.SingleChoiceDialogListener() {
            @Override
            public void onConfirmClick(int which) {
                // Choosing the current language does nothing; only a different index is saved,
                // applied and triggers the restart.
                if (mModel.getLangIndex() != which) {
                    mModel.setLangIndex(which);
                    // The index is stored under "TY_LANG" before the restart so the choice
                    // survives it.
                    StorageHelper.setIntValue("TY_LANG", which);
                    CommonUtil.switchLanguage(MicroContext.getApplication(), mModel.getLangIndex());
                    Constant.finishActivity();
                    CommonUtil.restartApplication(mContext);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    public void logout() {
        // Button and title strings are read from the application context, while the dialog itself
        // is built on mContext.
        Context ctx = MicroContext.getApplication();
        String confirm = ctx.getString(com.tuya.smart.personal.R.string.ty_login_sure);
        String cancel = ctx.getString(com.tuya.smart.personal.R.string.ty_cancel);
        String title = ctx.getString(com.tuya.smart.personal.R.string.logout);
        TitleManager titleManager = new TitleManager(mContext, confirm, true);
        FooterConfirmAndCancelManager footerManager = new FooterConfirmAndCancelManager(mContext, cancel, title, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                // The loading view stays up until the model answers with
                // WHAT_SETTING_LOGOUT_SUCCESS or WHAT_SETTING_LOGOUT_ERROR, both of which hide it
                // in handleMessage.
                ProgressUtils.showLoadingViewFullPage(mContext);
                mModel.logout();
                return true;
            }

            @Override
            public boolean onCancel(Object o) {
                return true;
            }
        });
        footerManager.setConfirmBold(false);
        footerManager.setCancelBold(true);
        FamilyDialog.Builder builder = FamilyDialog.Builder.create();
        builder.TitleBuild(titleManager).FooterBuild(footerManager).CancelBuild(false).build().show(mContext);

    }

    private boolean isTemporaryUser() {
        LoginUserService service = (LoginUserService) MicroContext.getServiceManager().findServiceByInterface(LoginUserService.class.getName());
        // Defaults to false when no LoginUserService is registered, so the security item then
        // opens its URI normally.
        boolean isTemporaryUser = false;
        if (service != null) {
            isTemporaryUser = service.isTemporaryUser();
        }
        return isTemporaryUser;
    }

    private void gotoCompleteUserInfoViewController() {
        LoginUserService service = (LoginUserService) MicroContext.getServiceManager().findServiceByInterface(LoginUserService.class.getName());
        // Does nothing when no LoginUserService is registered.
        if (service != null) {
            service.gotoCompleteUserInfoViewController(mContext);
        }
    }

}
