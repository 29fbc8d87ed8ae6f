/*
 * Wraps the community server's personal-page actions as calls that return parsed beans. Each
 * public method builds a map of named values through entity. post then adds the current village as
 * "community", turns the map into JSON inside a ParamBean, sends it as the form field "data" to
 * the action's path, and parses the answer into the requested class. Methods without a user
 * parameter act as the stored owner id, while those taking userId can query another user. List
 * requests always ask for pages of "10".
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.RetuenLeaveMessageBean;
import com.fennotec.pontexlife.model.community.ReturnCmMineBean;
import com.fennotec.pontexlife.model.community.ReturnCollectionBean;
import com.fennotec.pontexlife.model.community.ReturnDynamicBean;
import com.fennotec.pontexlife.model.community.ReturnFansFousBean;
import com.fennotec.pontexlife.model.community.ReturnLeaveMsgBean;
import com.fennotec.pontexlife.model.community.ReturnMedalBean;
import com.fennotec.pontexlife.model.community.ReturnMrBean;
import com.fennotec.pontexlife.model.community.ReturnMrListBean;
import com.fennotec.pontexlife.model.community.ReturnQuryTagBean;
import com.fennotec.pontexlife.model.community.ReturnReleaseBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;
import java.util.Map;

/**
 * The community network's personal pages (my page, follows and fans, posts, favourites,
 * guestbook, tags, medals): requests to the community server in the form of CommunityService
 * (the parameters as JSON in "param", sent as "data"). Each returns null when the answer does
 * not parse.
 */
public class CommunityMineService {

    /**
     * Action names are appended directly to this prefix, which already ends in a slash.
     */
    private static final String HOST = "http://community.example:81/wap_web/socialCommunity/";

    /**
     * The "community" entry goes into the caller's map and overwrites any key of that name.
     */
    private static <T> T post(String action, Map<String, Object> entity, Class<T> type) {
        Gson gson = new Gson();
        entity.put("community", NDSharedPref.getVillageId());
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(gson.toJson(entity));
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection(HOST + action, map);
        try {
            // Gson also returns null for a null or empty answer, so callers get null both when
            // nothing came back and when the answer does not parse.
            return gson.fromJson(result, type);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the arguments two at a time as key then value. For example, entity("userId", "7",
     * "pageNum", "2") gives {userId=7, pageNum=2}. An odd trailing argument is dropped, a repeated
     * key keeps its last value, and a non-String key throws ClassCastException.
     */
    private static Map<String, Object> entity(Object... pairs) {
        Map<String, Object> entity = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) entity.put((String) pairs[i], pairs[i + 1]);
        return entity;
    }

    /** 个人主页: the user's page as seen by the logged-in user. */
    public static ReturnCmMineBean Cm_Mine(String userId, String myId) {
        // userId is the page being viewed and myId is the viewer, so the server can mark relations
        // such as following.
        return post("personalHome.shtml", entity("userId", userId, "myId", myId), ReturnCmMineBean.class);
    }

    /** 关注 / 取消关注 (flag "1" follow, else unfollow). */
    public static ReturnMessageBean CAANL_(String userId, String flag) {
        // The userId argument is sent as "followId", while "userId" is always the logged-in owner.
        return post("followUser.shtml", entity("userId", NDSharedPref.getOwnerid(), "followId", userId, "flag", flag), ReturnMessageBean.class);
    }

    /** 我的粉丝 / 我的关注 (type "1" fans, "2" follows). */
    public static ReturnFansFousBean FansFous(String pageNum, String type) {
        // pageNum is the page to fetch, as text.
        return post("fansAndFocus.shtml", entity("userId", NDSharedPref.getOwnerid(), "pageNum", pageNum, "pageSize", "10", "type", type), ReturnFansFousBean.class);
    }

    /** 动态: the user's (or followed users') news. */
    public static ReturnDynamicBean Dynamic(String pageNum, String type, String userId) {
        // userId comes from the caller here, not from the stored owner, so another user's news can
        // be listed.
        return post("dynamic.shtml", entity("userId", userId, "pageNum", pageNum, "pageSize", "10", "type", type), ReturnDynamicBean.class);
    }

    /** 我的发布. */
    public static ReturnReleaseBean Release(String pageNum, String userId) {
        return post("myRelease.shtml", entity("userId", userId, "pageNum", pageNum, "pageSize", "10"), ReturnReleaseBean.class);
    }

    /** 删除帖子. */
    public static ReturnMessageBean delectPost(String postsId) {
        // The delete is sent under the logged-in owner's id.
        return post("deletePost.shtml", entity("userId", NDSharedPref.getOwnerid(), "postsId", postsId), ReturnMessageBean.class);
    }

    /** 我的收藏. */
    public static ReturnCollectionBean Collection(String pageNum, String userId) {
        return post("myCollection.shtml", entity("userId", userId, "pageNum", pageNum, "pageSize", "10"), ReturnCollectionBean.class);
    }

    /** 留言板. */
    public static RetuenLeaveMessageBean LeaveMessage(String pageNum, String userId) {
        return post("leaveMessageList.shtml", entity("userId", userId, "pageNum", pageNum, "pageSize", "10"), RetuenLeaveMessageBean.class);
    }

    /** 留言详情. */
    public static ReturnLeaveMsgBean LeaceMsgDetalis(String userId, String commentId) {
        return post("leaveMessageDetails.shtml", entity("userId", userId, "commentId", commentId), ReturnLeaveMsgBean.class);
    }

    /** 留言: userId writes content on the board of msgId's owner (EditLeaveMessageAty's roles). */
    public static ReturnMessageBean postMsg(String userId, String msgId, String content) {
        // The parameters change roles on the wire: userId is sent as "senderId" and msgId as
        // "userId", the owner of the board.
        return post("addLeaveMessage.shtml", entity("senderId", userId, "userId", msgId, "content", content), ReturnMessageBean.class);
    }

    /** 回复留言. */
    public static ReturnMessageBean respondComments(String senderId, String commentedId, String content, String parent) {
        // parent is sent as given, alongside the sender and the commented id.
        return post("replyLeaveMessage.shtml", entity("senderId", senderId, "commentedId", commentedId, "content", content, "parent", parent), ReturnMessageBean.class);
    }

    /** 删除留言. */
    public static ReturnMessageBean delectLeaveMsg(String ownerId, String commentId) {
        // ownerId is sent as "userId", together with the comment to remove.
        return post("deleteLeaveMessage.shtml", entity("userId", ownerId, "commentId", commentId), ReturnMessageBean.class);
    }

    /** 个性标签: the tags to choose from and the user's own. */
    public static ReturnQuryTagBean QuryTag() {
        return post("queryTag.shtml", entity("userId", NDSharedPref.getOwnerid()), ReturnQuryTagBean.class);
    }

    public static ReturnMessageBean CreatTag(String tag) {
        // Creates a tag for the logged-in owner, with the text sent as "labelName".
        return post("createTag.shtml", entity("userId", NDSharedPref.getOwnerid(), "labelName", tag), ReturnMessageBean.class);
    }

    /** 选择 / 取消标签. */
    public static ReturnMessageBean CanlleTag(String id, String type, String labelAttribute) {
        // type and labelAttribute are passed through unchanged for the server to read.
        return post("chooseTag.shtml", entity("userId", NDSharedPref.getOwnerid(), "labelId", id, "type", type, "labelAttribute", labelAttribute), ReturnMessageBean.class);
    }

    public static ReturnMessageBean DelectTag(String id, String type) {
        return post("deleteTag.shtml", entity("userId", NDSharedPref.getOwnerid(), "labelId", id, "type", type), ReturnMessageBean.class);
    }

    /** 我的勋章. */
    public static ReturnMedalBean Meda(String userId) {
        // Takes a userId, so any user's medals can be listed.
        return post("medalList.shtml", entity("userId", userId), ReturnMedalBean.class);
    }

    /** 勋章排行. */
    public static ReturnMrListBean Meda_Rank() {
        return post("medalRank.shtml", entity("userId", NDSharedPref.getOwnerid()), ReturnMrListBean.class);
    }

    /** 我的排名. */
    public static ReturnMrBean Meda_Rank_Msg() {
        // Both ranking calls send only the logged-in owner's id.
        return post("myMedalRank.shtml", entity("userId", NDSharedPref.getOwnerid()), ReturnMrBean.class);
    }

    /** 为排行榜上的人点赞. */
    public static ReturnMessageBean Give_Like(String hismanId, String type) {
        // hismanId is the person on the ranking who receives the like, and the liker is always the
        // logged-in owner.
        return post("medalRankLike.shtml", entity("userId", NDSharedPref.getOwnerid(), "hismanId", hismanId, "type", type), ReturnMessageBean.class);
    }
}
