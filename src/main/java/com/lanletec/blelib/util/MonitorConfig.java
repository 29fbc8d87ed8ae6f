/*
 * Holds fixed lists for the health-monitoring options, filled once by the static initializer with
 * one type, six names and six ids. The lists are public and mutable, so the pairing of names and
 * ids holds only while both change together.
 */
package com.lanletec.blelib.util;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 健康监护
 */

public class MonitorConfig {
    public final static int monitorTimeHours = 12;
    public static List<String> monitorTypes = new ArrayList<>();
    public static List<String> monitorNames = new ArrayList<>();
    public static List<Integer> monitorIds = new ArrayList<>();

    static {
        monitorTypes.add("呼吸道疾病类");

        monitorNames.add("睡眠呼吸暂停综合征初筛");
        monitorNames.add("睡眠呼吸暂停综合征管理");
        monitorNames.add("慢性阻塞性肺疾病管理");
        monitorNames.add("夜间低氧血症初筛");
        monitorNames.add("夜间低氧血症管理");
        monitorNames.add("个性化方案");

        // Ids are added in the same order as monitorNames, so index i of each list describes the
        // same option.
        monitorIds.add(MonitorConfig.MONITORID.HZ_MONITORID);
        monitorIds.add(MonitorConfig.MONITORID.HZGL_MONITORID);
        monitorIds.add(MonitorConfig.MONITORID.MZF_MONITORID);
        monitorIds.add(MonitorConfig.MONITORID.DYX_MONITORID);
        monitorIds.add(MonitorConfig.MONITORID.DYXGL_MONITORID);
        monitorIds.add(MonitorConfig.MONITORID.ZDY_MONITORID);

    }

    public interface MONITORID {
        int HZ_MONITORID = 16; // 睡眠呼吸暂停综合征初筛
        int HZGL_MONITORID = 12; // 睡眠呼吸暂停综合征管理
        int MZF_MONITORID = 10; // 慢性阻塞性肺疾病管理
        int DYX_MONITORID = 11; // 夜间低氧血症初筛
        int DYXGL_MONITORID = 13; // 夜间低氧血症管理
        int ZDY_MONITORID = 7; // 个性化方案
    }

}
