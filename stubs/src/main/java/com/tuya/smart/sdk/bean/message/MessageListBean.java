// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.sdk.bean.message;

import java.util.ArrayList;
import java.util.List;

/** One page of messages and the count of all of that kind. */
public class MessageListBean {
    private List<MessageBean> datas = new ArrayList<>();
    private int totalCount;

    public MessageListBean(List<MessageBean> datas, int totalCount) {
        this.datas = datas;
        this.totalCount = totalCount;
    }

    public List<MessageBean> getDatas() {
        return datas;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
