/*
 * Builds the three message-center tabs with their "has new" flags and refreshes those flags from
 * the server. requestMessageNew stores the server's three flags in preferences and then calls
 * getMessageList, which reads the same preference keys back, so the posted list carries the flags
 * just stored. Those preferences are the only state the two methods share. cancelAll tears down
 * the single PersonalBusiness used for the request.
 */
package com.tuya.smart.message.base.lifecycle.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil;
import com.tuya.smart.message.R;
import com.tuya.smart.message.base.bean.MessageContainerBean;
import com.tuya.smart.message.base.bean.MessageHasNew;
import com.tuya.smart.message.base.business.PersonalBusiness;

import java.util.ArrayList;
import java.util.List;

public class MessageContainerRepositoryImpl implements MessageContainerRepository {

    private PersonalBusiness mPersonalBusiness = new PersonalBusiness();

    @Override
    public void requestMessageNew(final Context context, final MutableLiveData<List<MessageContainerBean>> beans) {
        // Failures are ignored, so the LiveData keeps its previous value and no tab list is
        // posted.
        mPersonalBusiness.requestMessageNew(new Business.ResultListener<MessageHasNew>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MessageHasNew messageHasNew, String s) {
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MessageHasNew messageHasNew, String s) {
                // A null response posts nothing and leaves the stored flags as they were.
                if (messageHasNew != null) {
                    // These writes must come before getMessageList runs, because it builds each
                    // tab's badge flag from these keys.
                    PreferencesUtil.set("message_alarm_has_new", messageHasNew.isAlarm());
                    PreferencesUtil.set("message_family_has_new", messageHasNew.isFamily());
                    PreferencesUtil.set("message_notification_has_new", messageHasNew.isNotification());
                   List<MessageContainerBean> messages = getMessageList(context);
                   // postValue can be called from any thread, unlike setValue.
                   beans.postValue(messages);
                }
            }
        });
    }


    @Override
    public List<MessageContainerBean> getMessageList(Context context) {
        // Tabs are added in a fixed order with ids 1, 2 and 3. These are the same values that
        // requestMessageListByType in MessageRepositoryImpl maps to report, family and notify
        // messages. Each flag defaults to false when nothing has been stored yet.
        List<MessageContainerBean> tabs = new ArrayList<>();
        tabs.add(new MessageContainerBean(context.getString(R.string.message_center_alarm), 1
                , PreferencesUtil.getBoolean("message_alarm_has_new", false),
                context.getString(R.string.auto_test_message_tag_alarm),
                "4lPNGV7FJd0TytMWAIlYq", R.drawable.personal_message_icon_tab_alarm));
        // Both branches give the second tab id 2 and the family flag key. Only the title and icon
        // change, to a device label when home management is not supported.
        if (FamilyConfigUtil.isSupportHomeManager()) {
            tabs.add(new MessageContainerBean(context.getString(R.string.message_center_family), 2
                    , PreferencesUtil.getBoolean("message_family_has_new", false),
                    context.getString(R.string.auto_test_message_tag_family),
                    "44NhlNmZYtiAkePW4MFus", R.drawable.personal_message_icon_tab_family));
        } else {
            tabs.add(new MessageContainerBean(context.getString(R.string.ty_message_center_device), 2
                    , PreferencesUtil.getBoolean("message_family_has_new", false),
                    context.getString(R.string.auto_test_message_tag_family),
                    "44NhlNmZYtiAkePW4MFus", R.drawable.personal_message_icon_tab_device));
        }
        tabs.add(new MessageContainerBean(context.getString(R.string.message_center_notify), 3
                , PreferencesUtil.getBoolean("message_notification_has_new", false),
                context.getString(R.string.auto_test_message_tag_notify),
                "4iaqCi29r7orQ4GCrnENN", R.drawable.personal_message_icon_tab_notification));
        return tabs;
    }

    @Override
    public void cancelAll() {
        mPersonalBusiness.onDestroy();
    }
}
