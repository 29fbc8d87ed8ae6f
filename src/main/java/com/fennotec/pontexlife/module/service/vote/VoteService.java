/*
 * One request path for the vote screens. post adds the stored user id and estate id to the
 * caller's map, wraps it as JSON in a ParamBean's "data" field, posts it to the vote endpoint
 * named by action and parses the reply into the given type.
 */
package com.fennotec.pontexlife.module.service.vote;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.vote.ReturnVote;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;
import java.util.Map;

/**
 * The estate's running votes and contests (投票).
 */
public class VoteService {

    /**
     * Writes into the caller's map, overwriting any userId or partnerId already in it. It returns
     * null when Gson throws.
     */
    static <T> T post(String action, Map<String, String> bean, Class<T> type) {
        Gson gson = new Gson();
        bean.put("userId", NDSharedPref.getOwnerid());
        bean.put("partnerId", NDSharedPref.getVillageId());
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(gson.toJson(bean));
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://vote-host.example:81/wap_web/vote/" + action, map);
        try {
            return gson.fromJson(result, type);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return null;
    }

    public static ReturnVote getVote() {
        // A fresh map on each call, since post adds to it.
        return post("getVoteList.shtml", new HashMap<String, String>(), ReturnVote.class);
    }
}
