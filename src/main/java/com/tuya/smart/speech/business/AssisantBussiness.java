/*
 * Builds request parameters for the speech assistant's server calls and sends them through the
 * inherited Business async helpers, each reply going to the caller's ResultListener. Every call is
 * version 1.0 and needs a logged-in session. Of the two command calls, only the Chinese one
 * carries a group id.
 */
package com.tuya.smart.speech.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.speech.bean.RrepSemanticsResultBean;
import com.tuya.smart.speech.bean.SpeechAssistantImageBean;

import java.util.ArrayList;

public class AssisantBussiness extends Business {
    private static final String API_SPEECH_QUICK_CMD_LIST = "tuya.m.assistant.recommend.statement";
    private static final String API_SPEECH_ASSISANT_CMD_LIST = "tuya.m.assistant.command";
    private static final String API_SPEECH_ASSISANT_ABROAD_CMD_LIST = "tuya.m.assistant.abroad.command";
    private static final String API_SPEECH_ASSISANT_FEED_BACK = "tuya.m.assistant.feedback";
    private static final String API_SPEECH_ASSISTANT_IMAGE_LIST = "tuya.m.assistant.source.list";

    private static final String VERSION_1_0 = "1.0";

    /**
     * Asks for recommended phrases for the given home, at most five because of the fixed size
     * field, and has the reply read as a list of String.
     */
    public void getQuickTextList(String homeId, ResultListener<ArrayList<String>> listener) {
        ApiParams apiParams = new ApiParams(API_SPEECH_QUICK_CMD_LIST, VERSION_1_0);
        apiParams.setSessionRequire(true);
        apiParams.putPostData("homeId", homeId);
        apiParams.putPostData("size", 5);
        asyncArrayList(apiParams, String.class, listener);
    }

    /**
     * gid is used twice: as the request's group id and as the homeId post field, so the value
     * passed must be the current home's id. The reply is parsed into RrepSemanticsResultBean.
     */
    public void executeChineseCommand(long gid, String q, String sessionId, ResultListener<RrepSemanticsResultBean> listener) {
        ApiParams apiParams = new ApiParams(API_SPEECH_ASSISANT_CMD_LIST, VERSION_1_0);
        apiParams.setSessionRequire(true);
        apiParams.setGid(gid);
        apiParams.putPostData("text", q);
        apiParams.putPostData("homeId", gid);
        apiParams.putPostData("sessionId", sessionId);

        asyncRequest(apiParams, RrepSemanticsResultBean.class, listener);
    }

    /**
     * Same command call for the non-Chinese path, but with no group or home id; only the text and
     * session id are posted.
     */
    public void executeAbaordCommand(String q, String sessionId, ResultListener<RrepSemanticsResultBean> listener) {
        ApiParams apiParams = new ApiParams(API_SPEECH_ASSISANT_ABROAD_CMD_LIST, VERSION_1_0);
        apiParams.setSessionRequire(true);
        apiParams.putPostData("text", q);
        apiParams.putPostData("sessionId", sessionId);

        asyncRequest(apiParams, RrepSemanticsResultBean.class, listener);
    }


    public void sendFeedback(boolean like, String messageId, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(API_SPEECH_ASSISANT_FEED_BACK, VERSION_1_0);
        apiParams.setSessionRequire(true);
        // Feedback goes to the server as 1 for like and 0 otherwise.
        apiParams.putPostData("feedback", like ? 1 : 0);
        apiParams.putPostData("messageId", messageId);
        asyncRequest(apiParams, Boolean.class, listener);
    }


    /**
     * Sends nothing beyond the session. The reply is read as a list of image beans, whose keys and
     * URLs feed the WebP download manager.
     */
    public void getAssistantImageUrl(ResultListener<ArrayList<SpeechAssistantImageBean>> listener) {
        ApiParams apiParams = new ApiParams(API_SPEECH_ASSISTANT_IMAGE_LIST, VERSION_1_0);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, SpeechAssistantImageBean.class, listener);
    }

}
