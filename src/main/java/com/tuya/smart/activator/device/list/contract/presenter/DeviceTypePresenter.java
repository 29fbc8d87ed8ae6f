/*
 * Drives the manual device-category screen. It asks NDeviceTypeModel for level-one categories,
 * level-two groups and level-three details; the answers come back as Result messages in
 * handleMessage and are pushed, reshaped, to IDeviceTypeView. The level-one names, codes and types
 * are kept as parallel lists, so a tab index picks the code and type for the next level-two
 * request. When a product is picked, gotoTipActivity routes on its first link mode: Zigbee and 433
 * sub-devices need an existing gateway, chosen from a bottom dialog, or else the user is prompted
 * to set one up; other modes open the pairing flow. The picked category is kept in
 * ActivatorContext between these steps and cleared in onDestroy.
 */
package com.tuya.smart.activator.device.list.contract.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tuya.smart.activator.device.list.R;
import com.tuya.smart.activator.device.list.constant.ConfigModeEnum;
import com.tuya.smart.activator.device.list.constant.TyGuideDeviceServiceManager;
import com.tuya.smart.activator.device.list.contract.model.NDeviceTypeModel;
import com.tuya.smart.activator.device.list.contract.model.interfaces.INDeviceTypeModel;
import com.tuya.smart.activator.device.list.contract.view.IDeviceTypeView;
import com.tuya.smart.activator.extra.bean.CategoryLevelOneBean;
import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.extra.bean.CategoryLevelTwoBean;
import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit;
import com.tuya.smart.activator.ui.body.api.TyActivatorUiBodyManager;
import com.tuya.smart.activator.ui.kit.analysis.TyActivatorEventPointsUploadKit;
import com.tuya.smart.activator.ui.kit.bean.GrideData;
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext;
import com.tuya.smart.activator.ui.kit.data.model.AutoScanViewModel;
import com.tuya.smart.activator.ui.kit.dialog.BottomChooseGatewayDialog;
import com.tuya.smart.activator.ui.kit.utils.GatewayDataUtils;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ProgressUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceTypePresenter extends BasePresenter {
    private INDeviceTypeModel inDeviceTypeModel;
    private Context mContext;
    private IDeviceTypeView mView;
    /**
     * These three lists are filled together in getDefaultShowData, so position i in each describes
     * the same level-one category; queryCategoryLevel2Data reads the code and type at the same
     * index.
     */
    private List<String> level1Names = new ArrayList();
    private List<String> level1Codes = new ArrayList();
    private List<Integer> level1Types = new ArrayList();
    private int currentLevel1Index;//记录一级数据中选中的下标
    /**
     * This handler is static so the static showUserNoticeDialog can post on it. It is created once
     * on the main looper and then reused; dialogRunnable holds only the latest auto-dismiss task,
     * which onDestroy removes.
     */
    private static Handler dialogHandler;
    private static Runnable dialogRunnable;

    public DeviceTypePresenter(Context context, IDeviceTypeView view) {
        super(context);
        this.mContext = context;
        this.mView = view;
        // The model is given this presenter's mHandler, so its results arrive as messages in
        // handleMessage below.
        this.inDeviceTypeModel = new NDeviceTypeModel(context, mHandler);

        // Warms the gateway setup-info cache early, so newRemindToConfigGateway can usually offer
        // the list without a network call.
        initGatewayConfigInfoData();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each message the model posts wraps its payload in a Result, and result.obj holds the
        // type matching msg.what.
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case NDeviceTypeModel.MSG_LEVEL2:
                getCategoryLevel2ShowData((List<CategoryLevelTwoBean>) result.obj);
                break;
            case NDeviceTypeModel.MSG_LEVEL1:
                List<CategoryLevelOneBean> level1List = (List<CategoryLevelOneBean>) result.obj;
                getDefaultShowData(level1List);
                // Once the tabs are shown, the first category, index 0, matches the
                // currentLevel1Index reset by queryDefaultShowData. Its groups are read from the
                // model's cache instead of being requested again.
                if(level1List.size() > 0) {
                    CategoryLevelOneBean bean = level1List.get(0);
                    List<CategoryLevelTwoBean> level2List = inDeviceTypeModel.getCacheCategoryLevel2Data(bean.getLevel1Code(), bean.getType());
                    getCategoryLevel2ShowData(level2List);
                }
                break;
            case NDeviceTypeModel.MSG_LEVEL3_DETAIL:
                // Details requested by gotoConfigTipsView land here and continue the routing
                // together with the model's cached cable and Wi-Fi gateway beans.
                CategoryLevelThirdBean wrapper = (CategoryLevelThirdBean) result.obj;
                gotoTipActivity(mContext, wrapper, inDeviceTypeModel.getCacheCableGatewayBean(),
                        inDeviceTypeModel.getCacheWifiGatewayBean(), null, false);
                break;
            case NDeviceTypeModel.MSG_ERROR:
                // Any error also ends a loading spinner that a query left showing.
                mView.getErrMsg(result.getErrorCode(), result.getError());
                if (ProgressUtil.isShowLoading()) {
                    ProgressUtil.hideLoading();
                }
                break;
            case NDeviceTypeModel.MSG_GUIDE_SECOND:
                TyGuideInfoBean bean = (TyGuideInfoBean) result.obj;
                mView.showGuideSecond(bean);
                break;
            default:
                return super.handleMessage(msg);
        }
        return true;
    }

    /**
     * 一级分类下对应的二级分类数据展示
     */
    private void getCategoryLevel2ShowData(List<CategoryLevelTwoBean> list) {
        // Closes the spinner opened by queryDefaultShowData or queryCategoryLevel2Data.
        mView.showCategoryLevel2(parseLevel2Data(list));
        if (ProgressUtil.isShowLoading()) {
            ProgressUtil.hideLoading();
        }
    }

    /**
     * 处理二级数据
     *
     * @param list 二级原始数据
     * @return 解析后的二级数据
     */
    private List<GrideData> parseLevel2Data(List<CategoryLevelTwoBean> list) {
        List<GrideData> targetList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return targetList;
        }
        // The groups are flattened for a three-column grid: a title cell spans 3 columns with view
        // type 0, and each product cell spans 1 with view type 1. For example, group A with two
        // products followed by an "undefined"-tagged group with one product gives [titleA, p1, p2,
        // p3].
        for (CategoryLevelTwoBean level2 : list) {
            List<CategoryLevelThirdBean> l3Items = level2.getLevel3Items();
            // A group without a level-three list is dropped entirely, title included.
            if (l3Items == null) {
                continue;
            }
            // The tag "undefined" suppresses the header, so that group's products join the grid
            // directly.
            if (!TextUtils.equals(level2.getTagCode(), "undefined")) {
                //二级的标题
                GrideData title = new GrideData();
                title.setTitle(level2.getName());
                title.setSpanCount(3);
                title.setViewType(0);

                targetList.add(title);
            }
            for (CategoryLevelThirdBean level3 : l3Items) {
                //三级的图标
                GrideData third = new GrideData();
                third.setSpanCount(1);
                third.setViewType(1);
                third.setCategoryLevelThirdBean(level3);

                targetList.add(third);
            }
        }
        return targetList;
    }

    /**
     * 设备默认分类
     *
     * @param list 所有设备一级分类数据
     */
    private void getDefaultShowData(List<CategoryLevelOneBean> list) {
        // A null or empty list leaves the previous tabs and lists untouched and does not notify
        // the view.
        if (list == null || list.isEmpty()) {
            return;
        }

        // The lists are cleared before refilling, so a repeated load does not append duplicates
        // and the three lists stay index-aligned.
        level1Names.clear();
        level1Codes.clear();
        level1Types.clear();

        for (CategoryLevelOneBean bean : list) {
            level1Names.add(bean.getName());
            level1Codes.add(bean.getLevel1Code());
            level1Types.add(bean.getType());
        }
        mView.showCategoryLevel1(level1Names, level1Codes, level1Types);
    }

    /**
     * 查询所有设备一级分类数据
     */
    public void queryDefaultShowData() {
        ProgressUtil.showLoading(mContext, R.string.loading);
        inDeviceTypeModel.requestCategoryLevel1Data();

        // The index is reset to 0 because handleMessage shows the first category's groups when the
        // level-one data arrives.
        currentLevel1Index = 0;
    }

    /**
     * 查询指定设备二级分类数据
     *
     * @param index 分类索引
     */
    public void queryCategoryLevel2Data(int index) {
        // Reselecting the current tab does nothing. index must be a valid position in the lists
        // from the last level-one load, or the get calls below throw.
        if (index == currentLevel1Index) {
            return;
        }

        this.currentLevel1Index = index;

        ProgressUtil.showLoading(mContext, R.string.loading);
        inDeviceTypeModel.requestCategoryLevel2Data(level1Codes.get(index), level1Types.get(index));
    }

    /**
     * 进入配网引导页
     */
    private static void goConfigGuideView(Context context, CategoryLevelThirdBean levelThirdBean,
                                          String gwId, boolean isFromBleWifiScanPop, int appointLinkMode) {
        if (context == null) {
            return;
        }
        // Before leaving the screen, this signals the activity-scoped AutoScanViewModel to stop
        // its scan.
        if (context instanceof FragmentActivity) {
            AutoScanViewModel autoScanViewModel = new ViewModelProvider((FragmentActivity)context).get(AutoScanViewModel.class);
            if (autoScanViewModel != null && autoScanViewModel.getIsNeedStopScan() != null) {
                autoScanViewModel.getIsNeedStopScan().postValue(true);
            }
        }
        // Mode WA (12) opens the Wi-Fi accessory page, which needs context to be an Activity;
        // every other mode launches the regular guide with gwId.
        if (appointLinkMode == ConfigModeEnum.WA.getType()) {
            // 通过查询是否是无线配网中的 WIFI accessory 配网
            TyActivatorUiBodyManager.INSTANCE.openWifiAccessoryPage((Activity) context,
                    appointLinkMode, levelThirdBean.getName());
        } else {
            // 其他常规配网
            TyActivatorUiBodyManager.INSTANCE.launch(context, levelThirdBean, gwId, false, -1);
        }
    }

    /**
     * 进入配网提示，内存中没有详情时先请求三级详情数据
     *
     * @param levelThreeWrapper 三级设备分类数据
     */
    public void gotoConfigTipsView(CategoryLevelThirdBean levelThreeWrapper, int actionType, String actionValue) {
        if (levelThreeWrapper == null) {
            return;
        }

        // The fast path needs all three cached values: the detail for this action and both gateway
        // beans. The cached display, lead flag and link modes are copied onto the caller's bean
        // before routing. Otherwise a spinner is shown and the detail returns later through
        // MSG_LEVEL3_DETAIL.
        CategoryLevelThirdBean wrapperInMemory = inDeviceTypeModel.getMemoryCacheThirdDetailData(actionType, actionValue);
        CategoryLevelThirdBean memoryCableGateway = inDeviceTypeModel.getMemoryCacheCableGatewayBean();
        CategoryLevelThirdBean memoryWifiGateway = inDeviceTypeModel.getMemoryCacheWifiGatewayBean();
        if (wrapperInMemory != null && memoryCableGateway != null && memoryWifiGateway != null) {
            levelThreeWrapper.setDisplay(wrapperInMemory.getDisplay());
            levelThreeWrapper.setEnableLead(wrapperInMemory.isEnableLead());
            levelThreeWrapper.setLinkModes(wrapperInMemory.getLinkModes());
            gotoTipActivity(mContext, levelThreeWrapper, memoryCableGateway, memoryWifiGateway, null, false);
        } else {
            ProgressUtil.showLoading(mContext, R.string.loading);
            inDeviceTypeModel.requestCategoryLevel3DataDetail(levelThreeWrapper, actionType, actionValue);
        }
    }

    /**
     * 按首个配网模式进入对应的配网流程
     */
    public static void gotoTipActivity(Context context, CategoryLevelThirdBean levelThreeWrapper,
                                       CategoryLevelThirdBean cableGateway,
                                       CategoryLevelThirdBean wifiGateway,
                                       String targetGwId,
                                       boolean isFinish) {
        // The spinner is hidden first, since both the cached path and the request path may have
        // one showing.
        if (ProgressUtil.isShowLoading()) {
            ProgressUtil.hideLoading();
        }

        if (levelThreeWrapper == null) {
            return;
        }

        // A non-empty sale text stops the routing: it is shown in a notice that closes itself
        // after 1000 ms, and no flow starts.
        if (!TextUtils.isEmpty(levelThreeWrapper.getSale())) {
            showUserNoticeDialog(context, levelThreeWrapper.getSale(), 1000 * 1);
            return;
        }

        List<Integer> linkModeTypes = levelThreeWrapper.getLinkModeTypes();
        // Without link modes there is no flow to open, so nothing happens.
        if (linkModeTypes == null || linkModeTypes.isEmpty()) {
            return;
        }

        // The category is stored before branching because the gateway-choice dialog callback reads
        // it back later.
        ActivatorContext.INSTANCE.setTargetActivatorCategory(levelThreeWrapper);

        // Only the first link mode decides the route: modes [3, 1] take the Zigbee sub-device
        // branch even though 1 is also listed.
        int type = linkModeTypes.get(0);
        if (type == ConfigModeEnum.ZIGSUB.getType()) {//zigbee子设备配网模式
            // A known target gateway skips the checks; otherwise a bound Zigbee gateway opens the
            // chooser, and with none the user is offered gateway setup.
            if (!TextUtils.isEmpty(targetGwId)) {
                goConfigGuideView(context, levelThreeWrapper, targetGwId, false, -1);
            } else if (isHasActivedGateview()) {
                showChooseGatewayDialog(context,true,false);
            } else {
                //去配置Gateway
                newRemindToConfigGateway(context, cableGateway, wifiGateway, isFinish);
            }
        } else if (type == ConfigModeEnum.SUB433.getType()) {//433子设备配网模式
            if (!TextUtils.isEmpty(targetGwId)) {
                goConfigGuideView(context, levelThreeWrapper, targetGwId, false, -1);
            } else if (isHasActived433Gateview()) {
                showChooseGatewayDialog(context,false,false);
            } else {
                //去配置Gateway
                remindToConfigGateway(context, wifiGateway, isFinish);
            }
        } else {
            // The mode is passed through so WA can open the accessory page; in this branch the
            // activity finishes right away when isFinish is set.
            goConfigGuideView(context, levelThreeWrapper, null, false, type);
            //上报入口类型事件
            TyActivatorEventPointsUploadKit.getInstance().eventEntryTypeUpload("manual");
            if (isFinish) {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 配网失败后重新选择zigbee网关
     */
    public static void goToZigbeeSubFromConfigFailure(Context context, CategoryLevelThirdBean levelThreeWrapper) {
        // This reuses the shared category so the chooser callback can launch it. With no Zigbee
        // gateway bound, nothing is shown. isFromFailure is true, so choosing a gateway also
        // finishes the activity.
        ActivatorContext.INSTANCE.setTargetActivatorCategory(levelThreeWrapper);
        if (isHasActivedGateview()) {
            showChooseGatewayDialog(context, true, true);
        }
    }

    private static  void showUserNoticeDialog(Context context, String sale, long showDuration) {
        View view;
        TextView tvNotice;
        final Dialog dialog = new Dialog(context,R.style.loadingDialog_Loading_NoDimAmount);
        view = LayoutInflater.from(context).inflate(R.layout.config_user_notice_layout, null);
        tvNotice = view.findViewById(R.id.tv_user_notice_content);
        if (!TextUtils.isEmpty(sale)) {
            tvNotice.setText(sale);
        }

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        if (dialogHandler == null) {
            dialogHandler = new Handler(Looper.getMainLooper());
        }
        // Each call replaces dialogRunnable; the isShowing check skips dismissing a dialog that
        // was already closed.
        dialogRunnable = new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        dialogHandler.postDelayed(dialogRunnable, showDuration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the shared category so a later screen does not route with this screen's
        // selection.
        ActivatorContext.INSTANCE.setTargetActivatorCategory(null);

        // The model's memory cache of details and gateway beans is dropped with the presenter.
        inDeviceTypeModel.cleanMemoryCache();

        if (dialogHandler != null) {
            dialogHandler.removeCallbacks(dialogRunnable);
        }
    }

    public static boolean isHasActivedGateview() {
        // Returns true at the first related device reporting hasConfigZigbee; an empty list gives
        // false.
        List<DeviceBean> deviceList = TyActivatorRelationKit.INSTANCE.getRelation().getDeviceList();
        for (DeviceBean bean : deviceList) {
            if (bean.hasConfigZigbee()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 提前缓存Gateway产品信息
     */
    private void initGatewayConfigInfoData(){
        List<CategoryLevelThirdBean> gatewayConfigInfo = TyGuideDeviceServiceManager.INSTANCE.getCacheGatewayConfigureInfoData();
        // Refreshes only when no cache exists (null); an existing empty list is left as it is
        // here.
        if(gatewayConfigInfo==null){
            TyGuideDeviceServiceManager.INSTANCE.refreshCacheGatewayConfigureInfoData();
        }
    }

    private static void newRemindToConfigGateway(final Context context, final CategoryLevelThirdBean cableGatewayTypeBean, final CategoryLevelThirdBean wifiGatewayTypeBean, final boolean isFinish){
        // A non-empty cache goes straight to the dialog. Otherwise the list is requested, and an
        // empty reply or an error falls back to the cable/Wi-Fi choice built from the passed
        // beans.
        List<CategoryLevelThirdBean> gatewayConfigInfo = TyGuideDeviceServiceManager.INSTANCE.getCacheGatewayConfigureInfoData();
        if(gatewayConfigInfo==null || gatewayConfigInfo.isEmpty()){
            TyGuideDeviceServiceManager.INSTANCE.requestGatewayConfigureInfoData(new IResultResponse<ArrayList<CategoryLevelThirdBean>>() {
                @Override
                public void onSuccess(ArrayList<CategoryLevelThirdBean> categoryLevelThirdBeans) {
                    if(categoryLevelThirdBeans==null || categoryLevelThirdBeans.isEmpty()){
                        remindToConfigGateway(context, cableGatewayTypeBean, wifiGatewayTypeBean, isFinish);
                    } else {
                        gotoGatewayConfigDialog(context, categoryLevelThirdBeans, isFinish);
                    }
                }

                @Override
                public void onError(String s, String s1) {
                    remindToConfigGateway(context, cableGatewayTypeBean, wifiGatewayTypeBean, isFinish);
                }
            });
        } else {
            gotoGatewayConfigDialog(context, gatewayConfigInfo, isFinish);
        }
    }

    private static void gotoGatewayConfigDialog(final Context context, List<CategoryLevelThirdBean> gatewayConfigInfo, final boolean isFinish){
        // Each title formats one gateway name into gateway_guide_title_prefix, so title i and bean
        // i stay aligned for the chooser's position.
        String[] wrappers = new String[gatewayConfigInfo.size()];
        for (int i = 0; i < gatewayConfigInfo.size(); i++) {
            wrappers[i] = String.format(context.getString(R.string.gateway_guide_title_prefix), gatewayConfigInfo.get(i).getName());
        }

        showGatewayConfigDialog(context, wrappers, gatewayConfigInfo, isFinish);
    }

    /**
     * 提示配置网关
     */
    public static void remindToConfigGateway(final Context context, final CategoryLevelThirdBean wrapper, final boolean isFinish) {
        // Confirm opens the given gateway's own guide, and a null bean does nothing. Cancel
        // finishes the activity only when isFinish is set. context must be an Activity for the
        // casts.
        FamilyDialogUtils.showConfirmAndCancelDialog((Activity) context,
                context.getString(R.string.no_activated_gateway),
                context.getString(R.string.no_activated_gateway_content),
                context.getString(R.string.ty_config),
                context.getString(R.string.ty_cancel),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        if (wrapper != null) {
                            gotoConnectGatewayActivity(context, wrapper, isFinish);
                        }
                    }

                    @Override
                    public void onCancelClick() {
                        if (isFinish) {
                            ((Activity) context).finish();
                        }
                    }
                });
    }

    /**
     * 提示配置网关
     */
    public static void remindToConfigGateway(final Context context, final CategoryLevelThirdBean cableGatewayTypeBean, final CategoryLevelThirdBean wifiGatewayTypeBean, final boolean isFinish) {
        List<CategoryLevelThirdBean> beans = new ArrayList<>();
        List<String> wrapperTitles = new ArrayList<>();
        // Wi-Fi is added before cable, so with both present position 0 is Wi-Fi; with only cable,
        // cable is the single option at 0. With both null, no dialog appears.
        if (wifiGatewayTypeBean != null) {
            wrapperTitles.add(context.getString(R.string.ty_activator_config_wifi_gateway));
            beans.add(wifiGatewayTypeBean);
        }
        if (cableGatewayTypeBean != null) {
            wrapperTitles.add(context.getString(R.string.ty_activator_config_cable_gateway));
            beans.add(cableGatewayTypeBean);
        }

        if(!beans.isEmpty()){
            // These beans seed the cache only when none exists, so a server-provided list is never
            // overwritten.
            if(TyGuideDeviceServiceManager.INSTANCE.getCacheGatewayConfigureInfoData()==null){
                TyGuideDeviceServiceManager.INSTANCE.setCacheGatewayConfigureInfoData(beans);
            }

            showGatewayConfigDialog(context, wrapperTitles.toArray(new String[0]), beans, isFinish);
        }
    }

    private static void showGatewayConfigDialog(final Context context, String[] wrapperTitles, final List<CategoryLevelThirdBean> beans, final boolean isFinish){
        FamilyDialogUtils.showChooseDialog(context, context.getString(R.string.no_activated_gateway),
                context.getString(R.string.no_activated_gateway_content), wrapperTitles, false,
                new FamilyDialogUtils.SingleChooseListener() {
                    @Override
                    public void onChoose(int position) {
                        // The position is checked against beans, so an option with no matching
                        // bean is ignored.
                        if (position < beans.size()) {
                            gotoConnectGatewayActivity(context, beans.get(position), isFinish);
                        }
                    }

                    @Override
                    public void onCancelClick() {
                        if (isFinish) {
                            ((Activity) context).finish();
                        }
                    }
                });
        //更新缓存数据
        TyGuideDeviceServiceManager.INSTANCE.refreshCacheGatewayConfigureInfoData();
    }

    public static void gotoConnectGatewayActivity(Context context, CategoryLevelThirdBean wrapper, boolean isFinish) {
        if (wrapper == null) {
            return;
        }
        // The gateway product is opened in its own guide with no gateway id and the default mode
        // -1.
        goConfigGuideView(context, wrapper, null, false, -1);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    public static void showChooseGatewayDialog(final Context context,  boolean isZigbeeNot433, boolean isFromFailure) {
        // The flag picks the Zigbee or the 433 gateway list, and the chooser reads it when it is
        // created.
        BottomChooseGatewayDialog bottomDeviceChooseGatewayDialog = new BottomChooseGatewayDialog(context,
                isZigbeeNot433 ? GatewayDataUtils.INSTANCE.getZigbeeGatewayList() : GatewayDataUtils.INSTANCE.get433GatewayList(),
                true);
        bottomDeviceChooseGatewayDialog.setGatewayChooseListener(new BottomChooseGatewayDialog.GatewayChooseListener() {
            @Override
            public void onGatewayChoose(String deviceId, String name) {
                // Reads the category stored by gotoTipActivity or goToZigbeeSubFromConfigFailure;
                // if it has been cleared, no flow starts but the dialog still closes.
                if (ActivatorContext.INSTANCE.getTargetActivatorCategory() != null) {
                    goConfigGuideView(context, ActivatorContext.INSTANCE.getTargetActivatorCategory(), deviceId, false, -1);
                }
                if(isFromFailure) {
                    ((Activity) context).finish();
                }
                bottomDeviceChooseGatewayDialog.dismiss();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSkip() {
            }
        });
        bottomDeviceChooseGatewayDialog.show();
    }

    public static boolean isHasActived433Gateview() {
        // Same scan as isHasActivedGateview, but it matches devices reporting hasConfigSubpieces.
        List<DeviceBean> deviceList = TyActivatorRelationKit.INSTANCE.getRelation().getDeviceList();
        for (DeviceBean bean : deviceList) {
            if (bean.hasConfigSubpieces()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否触发第二步配置Gateway引导
     */
    public void judgeConfigGuideSecond(){
        // Runs the second guide step at most once while the stored flag stays true. The flag is
        // written before asking the model, whose answer arrives as MSG_GUIDE_SECOND and goes to
        // showGuideSecond.
        boolean isConfigured = TYSecurityPreferenceGlobalUtil.getBoolean("config_guide_step");
        if(isConfigured){
            return;
        }
        //设置引导触发标识
        TYSecurityPreferenceGlobalUtil.set("config_guide_step",true);

        inDeviceTypeModel.judgeConfigGuideSecond();

        //设置引导触发标识
        TYSecurityPreferenceGlobalUtil.set("config_guide_step",true);
    }
}
