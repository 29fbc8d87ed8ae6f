/*
 * Groups the chooser's two sides. The view receives the zone list and the success of a change. The
 * model fetches and keeps the zones, reads the current zone and applies a chosen id.
 */
package com.tuya.smart.personal.base.model;

import com.tuya.smart.personal.base.bean.TimezoneeBean;

import java.util.List;

/** The time zone chooser: its page and its data. */
public interface ITimeZoneInter {
    interface ITimeZoneView {
        void updateItemList(List<TimezoneeBean> list);

        void updateTimeZoneSuccess(String timezoneId);
    }

    interface ITimeZoneModel {
        void requestTimeZoneData();

        List<TimezoneeBean> getTimeZoneList();

        void updateTimeZone(String timezoneId);

        String getTimezone();
    }
}
