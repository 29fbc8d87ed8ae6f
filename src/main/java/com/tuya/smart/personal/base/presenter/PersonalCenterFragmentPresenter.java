/*
 * Drives the personal-center screen: it loads the menu from the model, filters it, pushes it to
 * the view, and routes menu taps to screens, stats events and login flows. The model is built with
 * this presenter's handler, so model results come back through handleMessage, which rebuilds the
 * menu, patches the feedback FAQ url into it, or reposts a tab red-dot visibility event. The
 * presenter registers on the SDK event bus in its constructor and unregisters in onDestroy;
 * profile, refresh and menu-update events all rebuild the menu. mMenuBeanVLists is the shared
 * state: getMenuList replaces it, while updateMenuList and click handling read and change it, so
 * taps before the first getMenuList do nothing. Exposure of the "moreService" cell is tracked on a
 * RecyclerView through an item reporter service.
 */
package com.tuya.smart.personal.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.health.center.api.AbsHealthCenterService;
import com.tuya.smart.homepage.health.center.api.HealthCenterEntranceVisibleChangedListener;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.RouterConstants;
import com.tuya.smart.personal.base.model.IPersonalCenterModel;
import com.tuya.smart.personal.base.model.PersonalCenterModel;
import com.tuya.smart.personal.plug.TabCellBean;
import com.tuya.smart.personal.ui.base.bean.SingleServiceBean;
import com.tuya.smart.personal.ui.base.contract.PersonCenterControllerContract;
import com.tuya.smart.personal.ui.base.event.FragmentRefreshModel;
import com.tuya.smart.personal.ui.base.event.PersonalRefreshRedDotModel;
import com.tuya.smart.personal.ui.base.event.PersonalUpdateMenuListEvent;
import com.tuya.smart.personal.ui.base.event.PersonalUpdateMenuListEventModel;
import com.tuya.smart.personal.ui.base.event.TabRedVisibleModel;
import com.tuya.smart.personal.utils.StatUtils;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.uispec.list.adapter.ListAdapter;
import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.widget.exposure.api.AbsItemViewReporterService;
import com.tuya.smart.widget.exposure.api.ItemViewReporterApi;
import com.tuya.smart.widget.exposure.api.OnExposeCallback;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.event.PersonalInfoEvent;
import com.tuyasmart.stencil.event.type.PersonalInfoEventModel;
import com.tuyasmart.stencil.utils.PadUtil;
import com.tuyasmart.stencil.utils.UmengHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalCenterFragmentPresenter extends BasePresenter
        implements PersonalInfoEvent, PersonalUpdateMenuListEvent, PersonCenterControllerContract.Presenter {

    /**
     * Cast to Activity in gotoSettingActivity and gotoHealthCenterView, so the presenter must be
     * built with an Activity for those paths to work.
     */
    private final Context mContext;
    private final PersonCenterControllerContract.View mView;
    /**
     * Menu currently shown by the view; null until getMenuList first runs, and each rebuild
     * replaces it with a new list.
     */
    private ArrayList<MenuBean> mMenuBeanVLists;
    private final IPersonalCenterModel mModel;

    public PersonalCenterFragmentPresenter(Context context, PersonCenterControllerContract.View view) {
        super();
        this.mContext = context;
        this.mView = view;
        // The model gets the handler inherited from BasePresenter, which is how its WHAT_*
        // messages reach handleMessage below.
        mModel = new PersonalCenterModel(mContext, mHandler);
        mView.setPresenter(this);
        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to a presenter whose view is gone.
        TuyaSdk.getEventBus().register(this);

        // May be null when no reporter service is available; trackEvent checks it before use.
        absItemViewReporterService = MicroServiceManager.getInstance().findServiceByInterface(AbsItemViewReporterService.class.getName());
    }

    @Override
    public void gotoSettingActivity() {
        RouterConstants.goSetting((Activity)mContext);
    }


    @Override
    public boolean handleMessage(Message msg) {
        // WHAT_REFRESH_LIST rebuilds the menu. WHAT_GET_COMMON_CONFIG_SUCCESS carries a Result whose
        // object is the feedback FAQ url String. WHAT_REFRESH_TAB carries a Result whose object is a
        // Boolean. Every message is still passed to the base handler.
        switch (msg.what) {
            case PersonalCenterModel.WHAT_REFRESH_LIST: {
                getMenuList();
            } break;
            // feedback FAQ url loaded
            case PersonalCenterModel.WHAT_GET_COMMON_CONFIG_SUCCESS:{
                // The url is passed on even if null, in which case the FAQ entry's target and uri
                // are set to null.
                Result result = (Result)msg.obj;
                String url = (String)result.getObj();
                updateMenuList(url);
            }break;
            // red dot visibility changed
            case PersonalCenterModel.WHAT_REFRESH_TAB:{
                Result result = (Result)msg.obj;
                // Unboxing cast: the model must put a non-null Boolean in the Result for this
                // message.
                final boolean visible = (boolean)result.getObj();
                TabRedVisibleModel model = new TabRedVisibleModel(visible);
                // Reposted on the bus instead of handled here, so any subscriber of
                // TabRedVisibleModel gets the new visibility.
                TuyaSdk.getEventBus().post(model);
            } break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void updateMenuList(String url){
        // Does nothing when the menu is not built yet; the url is not stored here, so it is not
        // applied to a later rebuild.
        if (mMenuBeanVLists != null && mMenuBeanVLists.size() > 0){
            for (MenuBean menuBean : mMenuBeanVLists) {
                // Matches by the localized title text rather than the tag, so the entry is found
                // only while its title equals the current feedback_faq string.
                if (TextUtils.equals(menuBean.getTitle(), MicroContext.getApplication().getString(R.string.feedback_faq))) {
                    menuBean.getData().setTarget(url);
                    menuBean.setUri(url);
                }
            }
            mView.updateViewWithAdapter(mMenuBeanVLists);

        }
    }

    @Override
    public ArrayList<MenuBean> getMenuList() {
        // Order matters: empty placeholders are dropped first, then on a pad only whitelisted tags
        // remain, and the result is shown and kept as shared state.
        mMenuBeanVLists = mModel.getPersonalCenterMenuList();
        mMenuBeanVLists = emptyFilter(mMenuBeanVLists);
        if (PadUtil.isPad()) {
            mMenuBeanVLists = padMenuFiter(mMenuBeanVLists);
        }
        mView.updateViewWithAdapter(mMenuBeanVLists);
        return mMenuBeanVLists;
    }

    /**
     * Keeps every bean whose tag is not "empty", in original order; tags must be non-null because
     * equals is called on them.
     */
    private ArrayList<MenuBean> emptyFilter(ArrayList<MenuBean> originalMenuList) {
        ArrayList<MenuBean> arrayList = new ArrayList<>();
        for (MenuBean bean : originalMenuList) {
            if (!(bean.getTag().equals("empty"))) {
                arrayList.add(bean);
            }
        }
        return arrayList;
    }

    /**
     * Whitelist in original order, e.g. tags [avatar, mall, setting] become [avatar, setting]; any
     * tag not listed is dropped on a pad.
     */
    private ArrayList<MenuBean> padMenuFiter(ArrayList<MenuBean> originalMenuList) {
        ArrayList<MenuBean> currentMenuLile = new ArrayList<>();
        for (MenuBean menuBean : originalMenuList) {
            switch (menuBean.getTag()) {
                //以下保留至“我的”页
                case "setting"://设置
                case "help"://常见问题与反馈
                case "exit"://退出
                case "family"://家庭
                case "message"://消息中心
                case "advertising":
                case "avatar"://头像
                    currentMenuLile.add(menuBean);
                    break;
                default:
                    break;
            }
        }
        return currentMenuLile;
    }

    /**
     * Scans the whole list, so if several beans share the tag each one is clicked in turn; the tag
     * argument must be non-null.
     */
    public void onMenuItemClick(String tag){
        if (mMenuBeanVLists == null || mMenuBeanVLists.size() <= 0){
            return;
        }
        for (int i = 0; i < mMenuBeanVLists.size();i++){
            if (tag.equals(mMenuBeanVLists.get(i).getTag())){
                onMenuItemClick(i);
            }
        }

    }

    @Override
    public ArrayList<MenuBean> getAfterClickMenuList(){
        return mMenuBeanVLists;
    }

    /**
     * Steps run in order: tag-specific handling (which may return early), the bean's own stats
     * event, red-dot clearing, uri resolution, then routing.
     */
    @Override
    public void onMenuItemClick(int position) {
        if (mMenuBeanVLists == null || mMenuBeanVLists.size() <= position) {
            return;
        }
        MenuBean menuBean = mMenuBeanVLists.get(position);
        if (menuBean == null || menuBean.isDivider()){
            return;
        }

        if (!TextUtils.isEmpty(menuBean.getTag())){
            trackMenuEvent(menuBean);
            String tag = menuBean.getTag();
            switch (tag){
                // Uses break, not return, so after opening the health center the stats, red-dot
                // and uri steps below still run.
                case "healthCenter": {
                    gotoHealthCenterView();
                } break;
                // Returns at once, so deviceList skips the bean's event name and uri entirely.
                case "deviceList" : {
                    UrlRouter.execute(UrlRouter.makeBuilder(mContext, "sub_device_list"));
                    return;
                }
                case "help":
                case "moreService": {
                    StatUtils.event("ty_ijr93pol97n9hqs212qp57lxgklwh71g");
                    // Temporary users are sent to complete their account and never reach the uri;
                    // other users fall through to normal routing.
                    if (isTemporaryUser()){
                        gotoCompleteUserInfoViewController();
                        return;
                    }
                } break;
            }
        }

        String eventName = menuBean.getEventName();
        if(!TextUtils.isEmpty(eventName)){
            // The "event_" prefix picks the Umeng helper; any other non-empty name goes to
            // StatUtils.
            if(eventName.startsWith("event_")){
                UmengHelper.event(mContext,eventName);
            } else{
                StatUtils.event(eventName);
            }
        }
        // Only the in-memory flag is cleared; the view is not refreshed here.
        if (menuBean.isNeedShowRedDot()){
            menuBean.setNeedShowRedDot(false);
        }
        String uri = menuBean.getUri();
        String icon = menuBean.getIcon();
        // The verify entry ignores its own uri: with no mobile on the user it opens binding,
        // otherwise changing the bound number.
        if (!TextUtils.isEmpty(icon) && icon.equals("personal_me_verify")){
            String phone = TuyaHomeSdk.getUserInstance().getUser().getMobile();
            if (TextUtils.isEmpty(phone)){
                uri = RouterConstants.getUri("bind_cellphone");
            } else {
                uri = RouterConstants.getUri("bind_cellphone_change");
            }
        }
        if(!TextUtils.isEmpty(uri)){//首选uri打开
            // outdoorOfflineStore is routed through the builder without extras; every other uri
            // gets a Bundle, which for moreService carries extra_service_type 2.
            if ("outdoorOfflineStore".equals(menuBean.getTag())){
                UrlRouter.execute(UrlRouter.makeBuilder(mContext, uri));
            }else {
                Bundle bundle = new Bundle();
                if (menuBean.getTag().equals("moreService")){
                    bundle.putInt("extra_service_type", 2);
                }
                UrlRouter.execute(mContext, uri, bundle);
            }
        }

    }

    /**
     * Assumes the health center service is registered and mContext is an Activity.
     */
    private void gotoHealthCenterView(){
        AbsHealthCenterService service = (AbsHealthCenterService) MicroContext.findServiceByInterface(AbsHealthCenterService.class.getName());
        service.gotoHealthCenterView((Activity)mContext);
    }

    @Override
    public void gotoPersonalInfoActivity() {
        if(isTemporaryUser()){
            gotoCompleteUserInfoViewController();
            return;
        }

        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user != null) {
            int regFrom = user.getRegFrom();
            String mobile = user.getMobile();
            String email = user.getEmail();
            if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(email) && regFrom != 0 && regFrom != 1) {
                UrlRouter.execute(UrlRouter.makeBuilder(mContext, "account_and_safety"));
                return;
            }
        }

        UrlRouter.execute(mContext, RouterConstants.getUri("personal_info"));

        StatUtils.event("4ZQYrYdB3lxXsCuPYWpyg");
        StatUtils.event("ty_5vdn4mtukpqskpy9962xq9467tk9ext2");
    }

    @Override
    public void gotoExitActivity() {
        // Does nothing when the login service is not registered.
        LoginUserService userService = MicroContext.getServiceManager().findServiceByInterface(LoginUserService.class.getName());
        if (userService != null) {
            userService.gotoLogoutTemporaryUser(mContext);
        }

    }

    @Override
    public boolean isTemporaryUser() {
        // Without a login service every user counts as non-temporary, so the temporary-user gates
        // above let them through.
        LoginUserService userService = MicroContext.getServiceManager().findServiceByInterface(LoginUserService.class.getName());
        if(userService!=null){
            return userService.isTemporaryUser();
        }
        return false;
    }

    @Override
    public void onEvent(PersonalInfoEventModel personalInfoEventModel) {
        getMenuList();
    }

    /**
     * Gates activation of the exposure reporter in trackEvent; false by default, so no exposure is
     * reported until the owner sets it.
     */
    private boolean isForeBackground;
    public void setForeBackground(boolean foreBackground){
        isForeBackground = foreBackground;
    }

    /**
     * Maps a tag to a stats position (moreService to goodServices, help to questions, healthCenter
     * to health); tags not listed send nothing.
     */
    private void trackMenuEvent(MenuBean menuBean){
        String position = "";
        if ("family".equals(menuBean.getTag())){
            position = "family";
        } else if ("message".equals(menuBean.getTag())){
            position = "message";
        } else if ("moreService".equals(menuBean.getTag())){
            position = "goodServices";
        } else if ("help".equals(menuBean.getTag())){
            position = "questions";
        } else if ("healthCenter".equals(menuBean.getTag())){
            position = "health";
        } else if ("mall".equals(menuBean.getTag())){
            position = "mall";
        } else if ("setting".equals(menuBean.getTag())){
            position = "setting";
        }
        if (TextUtils.isEmpty(position)){
            return;
        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put("position", position);
        StatUtils.event("ty_x78rcce69gfr3j6m0lk6ha2wns8e3lzy", maps);
    }

    private AbsItemViewReporterService absItemViewReporterService;
    private ItemViewReporterApi itemViewReporterApi;

    public void trackEvent(RecyclerView rv){
        // Synchronized so two calls cannot interleave releasing the old reporter and creating the
        // new one.
        synchronized (this) {
            RecyclerView.Adapter adapter = rv.getAdapter();
            final List<TabCellBean> items = new ArrayList<>();
            if (adapter instanceof ListAdapter) {
                // Only TabCellBean items are kept; exposure positions are later looked up in this
                // filtered list.
                List<IUIItemBean> iuiItemBeans = (List) ((ListAdapter) adapter).getItems();
                for (int i = 0; i < iuiItemBeans.size(); i++) {
                    IUIItemBean itemBean = iuiItemBeans.get(i);
                    if (itemBean instanceof TabCellBean) {
                        items.add((TabCellBean) itemBean);
                    }
                }
            }
            if (items.isEmpty()) {
                return;
            }
            // Exposure tracking is set up only when some cell has the moreService tag; otherwise
            // the previous reporter is left as it is.
            boolean isNecessaryEvent = false;
            for (int i = 0; i < items.size(); i++) {
                TabCellBean cellBean = items.get(i);
                if (TextUtils.equals(cellBean.getTag(), "moreService")) {
                    isNecessaryEvent = true;
                    break;
                }
            }
            if (!isNecessaryEvent) {
                return;
            }
            L.d("MenuUtils", "startRVExposure:" + items);
            // The old reporter is reset and released first so only one reporter stays attached.
            if (itemViewReporterApi != null) {
                itemViewReporterApi.reset();
                itemViewReporterApi.release();
                itemViewReporterApi = null;
            }
            if (absItemViewReporterService != null) {
                itemViewReporterApi = absItemViewReporterService.getItemReporter(rv);
            }
            // When not in the foreground the new reporter is kept but neither resumed nor given a
            // callback.
            if (itemViewReporterApi != null && isForeBackground) {
                itemViewReporterApi.onResume();
                itemViewReporterApi.setResumeInterval(1000);
                itemViewReporterApi.setTouchInterval( 2000);
                itemViewReporterApi.setOnExposeCallback(new OnExposeCallback() {
                    @Override
                    public void onExpose(List<Integer> exposePosition, List<View> exposeView) {
                        for (Integer pos : exposePosition) {
                            if (items != null && pos >= 0 && pos < items.size()) {
                                TabCellBean tabCellBean = items.get(pos);
                                if (TextUtils.equals(tabCellBean.getTag(), "moreService")) {
                                    // Counts 1 and 2 send the event; at 3 or more the whole
                                    // callback returns, skipping any remaining positions in this
                                    // batch.
                                    int exposeCount = itemViewReporterApi.getViewPositionExposeCount(pos);
                                    if (exposeCount > 2) {
                                        return;
                                    }
                                    L.d("MenuUtils", "onExpose:" + tabCellBean);
                                    StatUtils.event("ty_t8vr14fhliiy35difxjod6gfwa9hv4rc");
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyService();
        TuyaSdk.getEventBus().unregister(this);
        mModel.onDestroy();
        if(itemViewReporterApi!=null) {
            itemViewReporterApi.reset();
            itemViewReporterApi.release();
            itemViewReporterApi = null;
        }
    }

    /**
     * Not part of an implemented interface; it is reached only through the event bus subscription.
     */
    public void onEvent(FragmentRefreshModel fragmentRefreshModel) {
        getMenuList();
    }

    @Override
    public void onEvent(PersonalUpdateMenuListEventModel personalUpdateMenuListEventModel) {
        getMenuList();
    }

    /**
     * Bus-triggered twin of refreshRedDot; both only ask the model to update.
     */
    public void onEvent(PersonalRefreshRedDotModel redDotModel) {
        mModel.updateRedDot();
    }

    @Override
    public void refreshRedDot(){
        mModel.updateRedDot();
    }

    /**
     * Third-service and health-center calls below only forward to the model, which holds these
     * flags and lists.
     */
    @Override
    public void requestThirdIntegration() {
        mModel.requestThirdIntegration();
    }

    @Override
    public void setThirdServiceFlag(boolean isopen) {
        mModel.setThirdServiceFlag(isopen);
    }

    @Override
    public boolean getThirdServiceFlag() {
        return mModel.getThirdServiceFlag();
    }

    @Override
    public List<SingleServiceBean> getThirdServiceList() {
        return mModel.getThirdServiceList();
    }

    @Override
    public void requestHealthCenterData(HealthCenterEntranceVisibleChangedListener listener) {
        AbsHealthCenterService service = (AbsHealthCenterService) MicroContext.findServiceByInterface(AbsHealthCenterService.class.getName());
        service.checkHealthCenterEntrance(listener);
    }

    private void destroyService(){
        AbsHealthCenterService service = (AbsHealthCenterService) MicroContext.findServiceByInterface(AbsHealthCenterService.class.getName());
        service.onDestroy();
    }

    @Override
    public void setHealthCenterFlag(boolean isOpen) {
        mModel.setHealthCenterFlag(isOpen);
    }

    @Override
    public boolean getHealthCenterFlag() {
        return mModel.getHealthCenterFlag();
    }



    /**
     * Sends the device-info event only when the device type differs from the last one stored, so
     * it normally fires once per change.
     */
    public void recordDeviceType(){
        String sNeedRecord = TYSecurityPreferenceGlobalUtil.getString("LAST_RECORD_DEVICE_TYPE");
        String sDeviceType = PadUtil.getDeviceTypeAsString();
        if (sDeviceType.equals(sNeedRecord)){
            return;
        }
        StatService service = MicroContext.findServiceByInterface(StatService.class.getName());
        // With no StatService the type is not stored, so the next call tries again.
        if (service != null){

            DisplayMetrics displayMetrics = PadUtil.getDisplayMetrics(mContext, true);
            Map<String, String> map = new HashMap<>();
            map.put("phoneMode", Build.MODEL);
            // Formatted as width*height:size, for example 1080*2340:6.46 with the size rounded to
            // two places.
            map.put("screenSize", displayMetrics.widthPixels + "*" + displayMetrics.heightPixels + ":" +
                    round(PadUtil.getScreenSize(), 2));
            map.put("isPad", sDeviceType);
            service.event("ty_ez3tktinznji8xeeceh4js2sqfqehiqe", map);

            // Stored only after the event is sent, so a skipped send is retried later.
            TYSecurityPreferenceGlobalUtil.set("LAST_RECORD_DEVICE_TYPE", sDeviceType);
        }
    }

    /**
     * Rounds half up to the given places, e.g. 6.456 with 2 places: scale 100, Math.round(645.6)
     * is 646, giving 6.46.
     */
    private double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    /**
     * Does nothing when the login service is not registered.
     */
    private void gotoCompleteUserInfoViewController(){
        LoginUserService userService = MicroContext.getServiceManager().findServiceByInterface(LoginUserService.class.getName());
        if (userService != null) {
            userService.gotoCompleteUserInfoViewController(mContext);
        }
    }
}
