// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of execution logs, newest first. */
public class ExecuteLogList implements Serializable {
    private List<ExecuteLogItem> datas = new ArrayList<>();
    private int totalCount;

    public List<ExecuteLogItem> getDatas() { return datas; }
    public void setDatas(List<ExecuteLogItem> datas) { this.datas = datas; }
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
}
