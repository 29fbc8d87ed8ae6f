/*
 * Holds the state for push-notification settings: a master push switch, per-type switches for
 * alarm, family, notify and marketing pushes, and a summary text for the alarm do-not-disturb
 * schedule. The constructor runs init, which fires five independent SDK requests with no ordering
 * between them. Each request that changes something writes preferences or the summary field, then
 * reports through resultSuccess. Preferences keyed nodisturb_switch_* are the shared state: init
 * and switchPushStatusByType write them through setChecked, and getNodisturbSwitchList reads them
 * to build the menu. Switching errors go to resultError with code -100; errors in init are
 * dropped.
 */
package com.tuya.smart.message.base.model.nodisturb;

import android.content.Context;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.message.R;
import com.tuya.smart.message.base.utils.MenuUtils;
import com.tuya.smart.message.base.utils.PushStatusUtils;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.tuya.smart.sdk.bean.push.PushType;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class NodisturbSwitchModel extends BaseModel implements INodisturbSwitchModel {

    /**
     * Subtitle of the do-not-disturb row. It starts as the no-schedule text and is replaced when
     * the DND list request in init returns.
     */
    private String deviceAlarmNotDisturbVOListStr = mContext.getString(R.string.ty_message_alarm_dnd_schedule_none);


    public NodisturbSwitchModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
        init();
    }

    @Override
    public boolean getAlarm() {
        // Defaults to true when nothing is stored, the same default every read of these switch
        // keys uses.
        return PreferencesUtil.getBoolean("nodisturb_switch_alarm", true);
    }

    @Override
    public void init() {
            // The master push status arrives as a string. A non-empty value is parsed to an int
            // and stored locally, and then code 101 is sent.
            TuyaHomeSdk.getPushInstance().getPushStatus(new ITuyaResultCallback<PushStatusBean>() {
                public void onSuccess(PushStatusBean result) {
                    if (result != null && !(result.getIsPushEnable()).isEmpty()) {
                        PushStatusUtils.updateLocalPushStatus(Integer.parseInt(result.getIsPushEnable()));
                        NodisturbSwitchModel.this.resultSuccess(101, null);
                    }
                }

                public void onError(String errorCode, String errorMessage) {
                }
            });
        // Each per-type query writes the server value into preferences through setChecked and
        // sends code 100 only when the check against the stored value passes; otherwise nothing is
        // sent.
        TuyaHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_ALARM, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if(result != PreferencesUtil.getBoolean("nodisturb_switch_alarm", true)){
                    NodisturbSwitchModel.this.setChecked(PushType.PUSH_ALARM, result.booleanValue());
                    NodisturbSwitchModel.this.resultSuccess(100, null);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        TuyaHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_FAMILY, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if(result != PreferencesUtil.getBoolean("nodisturb_switch_family", true)){
                    NodisturbSwitchModel.this.setChecked(PushType.PUSH_FAMILY, result.booleanValue());
                    NodisturbSwitchModel.this.resultSuccess(100, null);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        TuyaHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_NOTIFY, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if(result != PreferencesUtil.getBoolean("nodisturb_switch_notify", true)){
                    NodisturbSwitchModel.this.setChecked(PushType.PUSH_NOTIFY, result.booleanValue());
                    NodisturbSwitchModel.this.resultSuccess(100, null);

                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        // An empty DND list sets the no-schedule text. A non-empty list triggers a second request
        // whose Boolean picks the on or off text. Both paths send code 100, and a failure of
        // either request leaves the previous text.
        TuyaHomeSdk.getMessageInstance().getDNDList(new ITuyaDataCallback<ArrayList<DeviceAlarmNotDisturbVO>>() {
            public void onSuccess(ArrayList<DeviceAlarmNotDisturbVO> result) {
                if (result.size() == 0) {
                    NodisturbSwitchModel.this.deviceAlarmNotDisturbVOListStr = NodisturbSwitchModel.this.mContext.getString(R.string.ty_message_alarm_dnd_schedule_none);
                    NodisturbSwitchModel.this.resultSuccess(100, null);
                } else {
                    TuyaHomeSdk.getMessageInstance().getDeviceDNDSetting(new ITuyaDataCallback<Boolean>() {
                        public void onSuccess(Boolean result) {
                            NodisturbSwitchModel.this.deviceAlarmNotDisturbVOListStr = result.booleanValue() ? NodisturbSwitchModel.this.mContext.getString(R.string.ty_message_alarm_dnd_schedule_on) : NodisturbSwitchModel.this.mContext.getString(R.string.ty_message_alarm_dnd_schedule_off);
                            NodisturbSwitchModel.this.resultSuccess(100, null);
                        }

                        public void onError(String code, String error) {
                        }
                    });
                }
            }

            public void onError(String code, String error) {
            }
        });
    }


    @Override
    public void switchPushStatus(final boolean open) {
        // The local status is written only on success, as 1 for open and 0 for closed, and then
        // code 909 is sent with the new Boolean. Failures send -100 with the SDK's code and
        // message.
        TuyaHomeSdk.getPushInstance().setPushStatus(open, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                updatePushStatus(open);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(-100, errorCode, errorMessage);
            }
        });
    }

    private void updatePushStatus(boolean status) {
        PushStatusUtils.updateLocalPushStatus(status ? 1 : 0);
        resultSuccess(909, status);
    }


    @Override
    public void onDestroy() {
        // Releases the SDK message and push instances that init and the switch methods use.
        TuyaHomeSdk.getMessageInstance().cancelAll();
        TuyaHomeSdk.getPushInstance().onDestroy();
    }

    @Override
    public void switchPushStatusByType(final PushType pushType, final boolean checked) {
        // Returns without a request when the wanted state equals the stored value of the alarm,
        // family, notify or marketing key, each read with default true. For example, asking to
        // turn family on when nothing is stored ends here. Any other push type always reaches the
        // SDK.
        if ((pushType == PushType.PUSH_ALARM && checked == PreferencesUtil.getBoolean("nodisturb_switch_alarm", true).booleanValue()) ||
                ((pushType == PushType.PUSH_FAMILY && checked == PreferencesUtil.getBoolean("nodisturb_switch_family", true).booleanValue()))||
                ((pushType == PushType.PUSH_NOTIFY && checked == PreferencesUtil.getBoolean("nodisturb_switch_notify", true).booleanValue()))||
                ((pushType == PushType.PUSH_MARKETING && checked == PreferencesUtil.getBoolean("nodisturb_switch_other", true).booleanValue()))){
            return;
        }
        TuyaHomeSdk.getPushInstance().setPushStatusByType(pushType, checked, new ITuyaDataCallback<Boolean>() {
            public void onSuccess(Boolean result) {
                // The preference is written only after the server accepts the change, so a failed
                // request leaves the old value for the menu.
                NodisturbSwitchModel.this.setChecked(pushType, checked);
                NodisturbSwitchModel.this.resultSuccess(100, null);
            }

            public void onError(String errorCode, String errorMessage) {
                NodisturbSwitchModel.this.resultError(-100, errorCode, errorMessage);
            }
        });
    }

    /**
     * Only the alarm, family, notify and marketing types have keys here. Any other type writes nothing.
     */
    private void setChecked(PushType pushType, boolean checked) {
        if (pushType == PushType.PUSH_ALARM) {
            PreferencesUtil.set("nodisturb_switch_alarm", checked);
        } else if (pushType == PushType.PUSH_FAMILY) {
            PreferencesUtil.set("nodisturb_switch_family", checked);
        } else if (pushType == PushType.PUSH_NOTIFY) {
            PreferencesUtil.set("nodisturb_switch_notify", checked);
        } else if (pushType == PushType.PUSH_MARKETING) {
            PreferencesUtil.set("nodisturb_switch_other", checked);
        }
    }

    @Override
    public List<MenuBean> getNodisturbSwitchList() {
        // Builds at most one section. When the local push status is not 1, the outer list stays
        // empty.
        List<List<IMenuBean>> datas = new ArrayList();
        boolean isAlarm = PreferencesUtil.getBoolean("nodisturb_switch_alarm", true);
        boolean isFamily = PreferencesUtil.getBoolean("nodisturb_switch_family", true);
        boolean isNotify = PreferencesUtil.getBoolean("nodisturb_switch_notify", true);
        if (PushStatusUtils.getLocalPushStatus() == 1) {
            List<IMenuBean> sections = new ArrayList();
            IMenuBean alarm = new IMenuBean();
            alarm.setTag("TAG_ALARM");
            alarm.setTitle(MicroContext.getApplication().getString(R.string.ty_message_alarm_enable));
            // Switch mode 1 is used when the stored value is true and 2 when it is false; family
            // and notify follow the same mapping.
            if (isAlarm) {
                alarm.setSwitchMode(1);
            } else {
                alarm.setSwitchMode(2);
            }
            alarm.setTarget("");
            sections.add(alarm);
            // The DND schedule row, with the summary subtitle, is added only while the alarm
            // switch is stored as true.
            if (isAlarm) {
                IMenuBean alarm_dnd = new IMenuBean();
                alarm_dnd.setTag("TAG_ALARM_DND");
                alarm_dnd.setTitle(MicroContext.getApplication().getString(R.string.message_dnd_schedule));
                alarm_dnd.setClick("1");
                alarm_dnd.setSubTitle(this.deviceAlarmNotDisturbVOListStr);
                alarm_dnd.setItemContentDesc(MicroContext.getApplication().getString(R.string.auto_test_message_no_disturbing));
                alarm_dnd.setTitleSize(MicroContext.getApplication().getResources().getDimensionPixelSize(R.dimen.ts_14));
                alarm_dnd.setTitleColor(R.color.ty_theme_color_b6_n3);
                alarm_dnd.setTarget("");
                sections.add(alarm_dnd);
            }
            IMenuBean family = new IMenuBean();
            family.setTag("TAG_FAMILY");
            // Same tag and switch either way; the title names devices instead of family when home
            // management is not supported.
            if (FamilyConfigUtil.isSupportHomeManager()) {
                family.setTitle(MicroContext.getApplication().getString(R.string.ty_message_family_enable));
            } else {
                family.setTitle(MicroContext.getApplication().getString(R.string.ty_message_device_enable));
            }
            if (isFamily) {
                family.setSwitchMode(1);
            } else {
                family.setSwitchMode(2);
            }
            family.setTarget("");
            sections.add(family);
            IMenuBean notify = new IMenuBean();
            notify.setTag("TAG_NOTIFY");
            notify.setTitle(MicroContext.getApplication().getString(R.string.ty_message_notice_enable));
            if (isNotify) {
                notify.setSwitchMode(1);
            } else {
                notify.setSwitchMode(2);
            }
            notify.setTarget("");
            sections.add(notify);
            datas.add(sections);
        }
        // The marketing switch is stored by setChecked, but this menu builds no row for it.
        return MenuUtils.IMenuBeansChangeToMenuBeans(datas);
    }


}
