/*
 * Keeps a small JSON record in secure global preferences under "guide_score_json" and uses it to
 * decide when a guide should be shown. addEnterAppMessage is called on app entry and counts
 * consecutive calendar days of use. checkNeedGuide reads that count together with the time the
 * guide was last stamped. resetGuideTime stamps that time to now. All three methods read and
 * rewrite the same stored record, so each call sees the state the previous one saved.
 */
package com.tuya.smart.personal.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.personal.base.bean.GuideScoreBean;
import com.tuya.smart.utils.CommonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class GuideScoreUtil {

    /**
     * Number of whole days that must pass after the last stamp before checkNeedGuide can return
     * true again.
     */
    private static final int limitDaycount = 90;
    public final static String TAG = "GuideScoreUtil";

    private GuideScoreUtil() {
    }

    /**
     * Returns false when nothing is stored yet, so addEnterAppMessage must have run at least once
     * before a guide can ever be shown.
     */
    public static boolean checkNeedGuide(Context context) {
        String guideScoreJson = TYSecurityPreferenceGlobalUtil.getString("guide_score_json");
        if (TextUtils.isEmpty(guideScoreJson)) {
            return false;
        }
        GuideScoreBean scoreBean = JSONObject.parseObject(guideScoreJson, GuideScoreBean.class);
        L.e(TAG, "GuideScoreBean:" + scoreBean);
        if (scoreBean == null) {
            return false;
        }
        long lastGuideScore = scoreBean.getLastGuideScore();
        long currentTimeMillis = System.currentTimeMillis();

        // Both values are cut to whole seconds before subtracting, and the day count is then
        // truncated. For example, 7,776,000 seconds gives 90 days, while 89.9 days gives 89.
        int second =  (int) (currentTimeMillis / 1000) - (int) (lastGuideScore/ 1000);
        int day = second / 3600 / 24;
        String appVersionName = CommonUtil.getAppVersionName(context);
        L.d(TAG, "day:" + day + "  appVersion:" + appVersionName);

        // A record that was never stamped is stamped now and gives no guide, which starts the
        // 90-day wait. The one exception is app version "2.7.1", which skips this step.
        if (lastGuideScore == 0 && !appVersionName.equals("2.7.1")) {
            scoreBean.setLastGuideScore(currentTimeMillis);
            TYSecurityPreferenceGlobalUtil.set("guide_score_json", JSONObject.toJSONString(scoreBean));
            L.d(TAG, "no 2.7.1  reset time");
            return false;
        }

        // The zero-stamp case only reaches this line on version "2.7.1". In either case, the guide
        // also needs at least three consecutive days of starts.
        if (day >= limitDaycount || lastGuideScore == 0) {
            L.d(TAG, "3m no show");
            return scoreBean.getStartCount() >= 3;
        }

        return false;
    }

    /**
     * Creates the record if it is missing or cannot be parsed, then updates the start count by
     * comparing the last start time with local calendar days.
     */
    public static void addEnterAppMessage() {
        L.d(TAG, "addEnterAppMessage");
        String guideScoreJson = TYSecurityPreferenceGlobalUtil.getString("guide_score_json");
        GuideScoreBean scoreBean;
        if (TextUtils.isEmpty(guideScoreJson)) {
            scoreBean = new GuideScoreBean();
        } else {
            scoreBean = JSONObject.parseObject(guideScoreJson, GuideScoreBean.class);
        }

        if (scoreBean == null) {
            scoreBean = new GuideScoreBean();
        }

        long currentTimeMillis = System.currentTimeMillis();
        int startCount = 0;

        // The first start sets the count to 1.
        if (scoreBean.getStartCount() == 0) {
            L.d(TAG, "guideScoreBean count 0");
            scoreBean.setStartCount(startCount + 1);
            scoreBean.setLastStartTime(currentTimeMillis);
        } else if (isYesterday(scoreBean.getLastStartTime())) {
            startCount = scoreBean.getStartCount();
            L.d(TAG, "guideScoreBean isYesterday " + startCount);
            scoreBean.setStartCount(startCount + 1);
            scoreBean.setLastStartTime(currentTimeMillis);
        } else if (isToday(scoreBean.getLastStartTime())) {
            L.d(TAG, "guideScoreBean isToday ");
        } else {
            // The last start was before yesterday, or exactly on a midnight boundary that neither
            // check matches, so the streak restarts at 1.
            L.d(TAG, "guideScoreBean startTime Reset ");
            scoreBean.setStartCount(startCount + 1);
            scoreBean.setLastStartTime(currentTimeMillis);
        }

        // The record is written back on every call, including the same-day case where nothing
        // changed.
        TYSecurityPreferenceGlobalUtil.set("guide_score_json", JSONObject.toJSONString(scoreBean));
    }

    /**
     * Does nothing when no record is stored, so the stamp is only written after addEnterAppMessage
     * has created a record.
     */
    public static void resetGuideTime() {
        String guideScoreJson = TYSecurityPreferenceGlobalUtil.getString("guide_score_json");
        if (TextUtils.isEmpty(guideScoreJson)) {
            return;
        }
        GuideScoreBean scoreBean = JSONObject.parseObject(guideScoreJson, GuideScoreBean.class);
        scoreBean.setLastGuideScore(System.currentTimeMillis());
        TYSecurityPreferenceGlobalUtil.set("guide_score_json", JSONObject.toJSONString(scoreBean));
    }

    private static boolean isYesterday(long time) {
        boolean isYesterday = false;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting today as "yyyy-MM-dd" and parsing it back gives local midnight at the
            // start of today.
            Date today = dateFormat.parse(dateFormat.format(new Date()));
            // The range is open at both ends, so a time exactly at midnight yesterday or today
            // does not count as yesterday.
            if (time < today.getTime() && time > today.getTime() - 86400000) {
                isYesterday = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isYesterday;
    }

    private static boolean isToday(long time) {
        boolean isYesterday = false;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date today = dateFormat.parse(dateFormat.format(new Date()));
            // The range is open at both ends, so a time exactly at today's midnight does not count
            // as today.
            if (time > today.getTime() && time < today.getTime() + 86400000) {
                isYesterday = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isYesterday;
    }
}
