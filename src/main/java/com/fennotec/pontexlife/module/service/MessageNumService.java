package com.fennotec.pontexlife.module.service;

import com.fennotec.pontexlife.URLConfig;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.message.RetuernMessageNum;
import com.fennotec.pontexlife.model.message.ReturnMessageList;

import static com.fennotec.pontexlife.module.service.LoginService.legacy;
import static com.fennotec.pontexlife.module.service.LoginService.params;

/** Unread message counts, and marking them read. */
public class MessageNumService {

    public static RetuernMessageNum getMessageNum(String userId, String commId) {
        return legacy(URLConfig.MESSAGENUM_URL, params("userId", userId, "commId", commId), RetuernMessageNum.class);
    }

    /** Marks all messages of a kind (tag) read. */
    public static ReturnMessageBean AllMessageSee(String userId, String commId, String tag) {
        return legacy(URLConfig.SEE_MESSAGEURL, params("userId", userId, "commId", commId, "tag", tag), ReturnMessageBean.class);
    }

    /** The message classes of the user's estate, each with its messages, newest first. */
    public static ReturnMessageList getMessageList(String userId, String commId) {
        return legacy(URLConfig.MESSAGE_LIST_URL, params("userId", userId, "commId", commId), ReturnMessageList.class);
    }
}
