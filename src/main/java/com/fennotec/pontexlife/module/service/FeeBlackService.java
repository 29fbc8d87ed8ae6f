/*
 * Sends and reads feedback as the logged-in user. Each public method fills a map, and post adds
 * "userId" from the stored owner id, wraps the map as JSON in a ParamBean, sends it as the form
 * field "data" to the action under the feedback path, and parses the answer. It returns null when
 * the answer does not parse.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.MyFeebackListBean;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.ReturnFbTalisBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈: send one, list the user's own, read one with its answer.
 */
public class FeeBlackService {

    private static final String HOST = "http://app.example:81/wap_web/helpFeedback/";

    private static <T> T post(String action, Map<String, String> bean, Class<T> type) {
        Gson gson = new Gson();
        // Added after the caller's values, so it overwrites any "userId" a caller put in the map.
        bean.put("userId", NDSharedPref.getOwnerid());
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(gson.toJson(bean));
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection(HOST + action, map);
        try {
            return gson.fromJson(result, type);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return null;
    }

    public static ReturnMessageBean FeeBalckSbmit(String feedbackType, String pid, String title) {
        Map<String, String> bean = new HashMap<>();
        bean.put("feedbackType", feedbackType);
        bean.put("pid", pid);
        bean.put("title", title);
        // The estate is taken from the stored village id, not from a parameter.
        bean.put("partnerId", NDSharedPref.getVillageId());
        return post("insertFeedback.shtml", bean, ReturnMessageBean.class);
    }

    public static MyFeebackListBean FeeBalckList() {
        // The map is empty, so only the userId added by post is sent.
        return post("selectMyFeedList.action", new HashMap<String, String>(), MyFeebackListBean.class);
    }

    public static ReturnFbTalisBean getFeeBalckTails(String id) {
        Map<String, String> bean = new HashMap<>();
        bean.put("id", id);
        return post("selectFeedDetail.action", bean, ReturnFbTalisBean.class);
    }
}
