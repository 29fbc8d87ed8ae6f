/*
 * Decides whether to show a dialog that guides the user to add the assistant widget, based on
 * flags and counters read through SpeechUtils. The method returns null when the widget is already
 * added, the assistant has never been used, or the user already chose to add it. Otherwise the
 * praise and trample counts from the last chat decide the outcome. Showing the dialog resets both
 * counts, so later checks depend only on newer chats.
 */
package com.tuya.smart.tuyaassisant;

import android.app.Dialog;
import android.content.Context;

import com.tuya.smart.speech.api.AbsTuyaAssisantGuideService;
import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.tuyaassisant.dialog.AssisantGuideDialog;

public class TuyaAssisantGuideService extends AbsTuyaAssisantGuideService {

    @Override
    public Dialog checkAssisantGuideDialog(Context context) {
        // 判断小部件是否已经添加
        if (SpeechUtils.isAssistantWidgetHasBeenAdd()) return null;
        // 判断助手是否被使用过
        if (!SpeechUtils.isAssistantHasBeenUsed()) return null;
        // 已点击过去添加
        if (SpeechUtils.isAssistantWidgetGuideGoAddClicked()) return null;
        // 本次使用经历
        int curPraiseCount = SpeechUtils.getAssistantLastChatPraiseCount();
        // With "add later" clicked, for example, praise 2 and trample 0 shows the dialog, while
        // praise 0 does not. Without that click, any trample of 1 or more blocks it.
        int curTrampleCount = SpeechUtils.getAssistantLastChatTrampleCount();
        // 小部件添加场景- 稍后添加
        if (SpeechUtils.isAssistantWidgetGuideAddLaterClicked()) {
            // 有点赞且没有点踩时，才显示
            if (curPraiseCount > 0 && curTrampleCount < 1)
                return showGuideDialog(context);
        } else {
            // 没有点踩时显示
            if (curTrampleCount < 1)
                return showGuideDialog(context);
        }
        return null;
    }

    private Dialog showGuideDialog(Context context) {
        AssisantGuideDialog dialog = new AssisantGuideDialog.Builder(context).build();
        dialog.show();
        // The counts are reset after showing, so the "add later" path needs a fresh praise before
        // the dialog can appear again.
        SpeechUtils.setAssistantLastChatPraiseCount(0);
        SpeechUtils.setAssistantLastChatTrampleCount(0);
        return dialog;
    }

    @Override
    public boolean isSupportAssisantSpeech() {
        // Delegates entirely to SpeechUtils.
        return SpeechUtils.isSupportAssisant();
    }
}
