/*
 * Wraps the community backend's HTTP endpoints as static calls that each wait for one POST and
 * turn the JSON reply into a typed bean. Most methods build a map of fields, often adding the
 * current owner id and village id read from NDSharedPref, serialize it with Gson, put that JSON in
 * a ParamBean and send its string form under the single form key data. Cm_Tab, step and getTen
 * instead use the overload that takes only a URL. The class keeps no state of its own, so each
 * request carries whatever NDSharedPref holds at call time. Every method returns null when Gson
 * throws while parsing the reply.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.ReturnApplyBean;
import com.fennotec.pontexlife.model.community.ReturnBaseTabBean;
import com.fennotec.pontexlife.model.community.ReturnBdBean;
import com.fennotec.pontexlife.model.community.ReturnCmMoreBean;
import com.fennotec.pontexlife.model.community.ReturnCommentDetailBean;
import com.fennotec.pontexlife.model.community.ReturnMemBersDetialBean;
import com.fennotec.pontexlife.model.community.ReturnPostDetalisBean;
import com.fennotec.pontexlife.model.community.ReturnSunshinePropertyBean;
import com.fennotec.pontexlife.model.community.ReturnTabBean;
import com.fennotec.pontexlife.model.community.ReturnTenBean;
import com.fennotec.pontexlife.model.sports.ReturnSelectBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;
import java.util.Map;

/**
 * A holder of static request methods with no fields; each call creates its own Gson instance, so
 * no parser is shared between calls or threads.
 */
public class CommunityService {

    /**
     * Uses the URL-only overload, so unlike most methods here it builds no ParamBean and adds no
     * owner or village id. Its endpoint path ends in .action, while the others end in .shtml.
     */
    public static ReturnTabBean Cm_Tab() {
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/socialCommunity/communityDetails.action";
        String restult =NDApi.getAPI().postContentByHttpUrlConnection(url);

        try {
            // Gson returns null for a null reply string and throws on malformed JSON, which the
            // catch turns into null as well, so callers must null-check before reading the bean.
            return mGson.fromJson(restult, ReturnTabBean.class);
        }catch (Exception e){
            // The trace is printed only when LogUtils.isDebug is set; otherwise the failure is
            // swallowed and only the null return shows it.
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same request shape as Cm_Tab, with no body fields, but the reply is parsed as
     * ReturnSelectBean from the sports model package.
     */
    public static ReturnSelectBean step() {
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/ownerLogin/selectMyStepYesRank.shtml";
        String restult =NDApi.getAPI().postContentByHttpUrlConnection(url);

        try {
            return mGson.fromJson(restult, ReturnSelectBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**创建社区**/
    public static  ReturnMessageBean CreatCommunity(String intro,String fname,String reason){
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/socialCommunity/addCommunity.shtml";
        // The raw HashMap accepts values of any type. Its iteration order, and so the field order
        // in the JSON, is not fixed, so nothing here may rely on field order.
        Map entity = new HashMap();
        // The current owner id is sent as flockadmin, and the community key below carries the
        // stored village id; only intro, fname and reason come from the caller.
        entity.put("flockadmin", NDSharedPref.getOwnerid());
        entity.put("intro", intro);
        entity.put("fname", fname);
        entity.put("reason", reason);
        entity.put("community", NDSharedPref.getVillageId());
        // The map is serialized before wrapping, so ParamBean receives a finished JSON string and
        // later edits to entity would not reach the request.
        String jsonUrl = mGson.toJson(entity);

        // The data field receives ParamBean's toString form, not the raw JSON. A change to
        // ParamBean.toString therefore changes the request body of every method that posts a map.
        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        // The POST has the single key data; the entity fields travel inside it rather than as
        // separate form keys.
        map.put("data",paramBean.toString());
        // The reply comes back as a String from this call, so the method waits for the whole round
        // trip before it parses anything.
        String result =	NDApi.getAPI().postContentByHttpUrlConnection(url, map);

        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            // Here the null is returned from inside the catch rather than after the try block, as
            // in Cm_Tab; the result for the caller is the same.
            return null;
        }
    }
    /**申请加入社区**/
    public static  ReturnApplyBean CmApplyJoin (String flockId,String reason){
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/socialCommunity/addAudit.shtml";
        Map entity = new HashMap();
        // The applicant sent is always the current owner id; flockId and reason are passed through
        // unchanged.
        entity.put("userId", NDSharedPref.getOwnerid());
        entity.put("flockId", flockId);
        entity.put("reason", reason);
        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	NDApi.getAPI().postContentByHttpUrlConnection(url, map);

        try {
            return mGson.fromJson(result,ReturnApplyBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }

    /**社区栏目**/
    public static ReturnBaseTabBean ChideCmTab(String flockColumn, String pageSize) {
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/socialCommunity/communityColumn.shtml";

        Map entity = new HashMap();
        entity.put("userId", NDSharedPref.getOwnerid());
        entity.put("flockColumn", flockColumn);
        // Putting the literal first keeps a null house type from throwing. A house type of "2"
        // sends community "0", and any other value, null included, sends the village id. For
        // example, if getHouseType returns "2", community is "0"; if it returns "1" and
        // getVillageId returns "15", community is "15".
        entity.put("community", "2".equals(NDSharedPref.getHouseType()) ? "0" : NDSharedPref.getVillageId());
        // The argument named pageSize is sent as the page number, while the page size is fixed at
        // 20. For example, passing "3" asks for the third page of 20 entries.
        entity.put("pageNum", pageSize);
        entity.put("pageSize", "20");
        String jsonUrl = mGson.toJson(entity);
        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String restult =NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(restult, ReturnBaseTabBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**查询小区下面的所有社区**/
    public static ReturnCmMoreBean More() {
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/socialCommunity/communityAllFlock.shtml";
        Map entity = new HashMap();
        entity.put("userId", NDSharedPref.getOwnerid());
        // This method takes no arguments, so the stored village id and owner id alone decide which
        // communities are queried.
        entity.put("community", NDSharedPref.getVillageId());
        String jsonUrl = mGson.toJson(entity);
        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String restult =NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(restult, ReturnCmMoreBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** 查询本群详情 **/
    public static ReturnMemBersDetialBean Group_information(String userId) {
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/socialCommunity/flockDetails.shtml";
        Map entity = new HashMap();
        // The argument named userId is sent as flockId, so callers pass a community id here. This
        // is the one request on a community that adds no owner id.
        entity.put("flockId", userId);
        String jsonUrl = mGson.toJson(entity);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        map.put("data",paramBean.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection(url,map);

        try {
            return mGson.fromJson(result,ReturnMemBersDetialBean.class);
        } catch (Exception e) {
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return null;

    }
    /**修改简介回调**/
    public static ReturnMessageBean EditInyroduction(String flockId,String intro){
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/socialCommunity/updateIntro.shtml";
        Map entity = new HashMap();
        // The current owner id is sent alongside flockId and the new intro text, so the edit is
        // made in that user's name.
        entity.put("flockId", flockId);
        entity.put("userId",NDSharedPref.getOwnerid());
        entity.put("intro", intro);
        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);

        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }
    /**入群验证**/
    public static ReturnMessageBean Audit(String flockId,String flockAudit){
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/socialCommunity/updateAudit.shtml";
        Map entity = new HashMap();
        entity.put("flockId", flockId);
        entity.put("userId",NDSharedPref.getOwnerid());
        // The setting goes out under the all-lowercase key flockaudit, unlike the camel-case keys
        // elsewhere; renaming the key changes what the server receives.
        entity.put("flockaudit", flockAudit);
        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }
    /**转让群**/
    public static ReturnMessageBean Transfer(String flockId){
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/socialCommunity/makeoverAdmin.shtml";
        Map entity = new HashMap();
        // Only the community id, the current owner id and the village id are sent; this method
        // takes no argument naming another member.
        entity.put("flockId", flockId);// 群ID
        entity.put("userId",NDSharedPref.getOwnerid());  //用户ID
        entity.put("community", NDSharedPref.getVillageId());
        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);

        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }

    /**上传照片**/
    public static ReturnMessageBean UploadPicture(String flockId,String doc){
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/socialCommunity/updateIcon.shtml";
        Map entity = new HashMap();
        entity.put("flockId", flockId);
        entity.put("userId",NDSharedPref.getOwnerid());
        // doc is sent as the icon value exactly as given; nothing here reads or encodes a file, so
        // any encoding of the picture happens before this call.
        entity.put("icon", doc);
        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }
    /**退出当前群**/
    public static ReturnMessageBean Exit(String flockId){
        Gson mGson = new Gson();
        String url ="http://community.example:81/wap_web/socialCommunity/quit.shtml";
        Map entity = new HashMap();
        // Only flockId and the current owner id are sent. To name some other member, delectMenber
        // takes a separate delUserId.
        entity.put("flockId", flockId);
        entity.put("userId",NDSharedPref.getOwnerid());
        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }

    /**帖子详情**/
    public static ReturnPostDetalisBean postDetails(String flockId, String pageNum,String messageType) {
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/socialCommunity/postDetails.shtml";
        Map entity = new HashMap();
        // The argument named flockId is sent as postsId, so it must hold a post id.
        entity.put("postsId", flockId);
        entity.put("pageNum", pageNum);
        // Pages here hold 10 entries, half the 20 used by ChideCmTab. For example, pageNum "2"
        // asks for the second block of 10.
        entity.put("pageSize", "10");
        entity.put("postColumn", messageType);//栏目ID
        entity.put("community", NDSharedPref.getVillageId());
        entity.put("userId", NDSharedPref.getOwnerid());

        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        map.put("data",paramBean.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection(url,map);

        try {
            return mGson.fromJson(result,ReturnPostDetalisBean.class);
        } catch (Exception e) {
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return null;

    }
    /**post点赞**/
    public static ReturnMessageBean giveLike(String flockId){
        Gson mGson = new Gson();
        String url ="http://community.example:81/wap_web/socialCommunity/postUplike.shtml";
        Map entity = new HashMap();
        // The argument is sent as postsId with the current owner id. collect and report build this
        // exact body for other endpoints, and commentGivelike sends its argument as commentId
        // instead.
        entity.put("postsId", flockId);
        entity.put("userId",NDSharedPref.getOwnerid());
        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }
    /**评论帖子点赞**/
    public static ReturnMessageBean commentGivelike(String flockId){
        Gson mGson = new Gson();
        String url ="http://community.example:81/wap_web/socialCommunity/CommentUplike.shtml";
        Map entity = new HashMap();
        // The id goes out as commentId, so a comment id must be passed here despite the parameter
        // name.
        entity.put("commentId", flockId);
        entity.put("userId",NDSharedPref.getOwnerid());
        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }
    /**post帖子收藏**/
    public static ReturnMessageBean collect(String flockId){
        Gson mGson = new Gson();
        String url ="http://community.example:81/wap_web/socialCommunity/postCollect.shtml";
        Map entity = new HashMap();
        // The body is identical to giveLike's; only the endpoint differs.
        entity.put("postsId", flockId);
        entity.put("userId",NDSharedPref.getOwnerid());
        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Sends the post id as postsId with the current owner id to the rePort endpoint; the body is
     * the same as in giveLike and collect.
     */
    public static ReturnMessageBean report(String flockId){
        Gson mGson = new Gson();
        String url ="http://community.example:81/wap_web/socialCommunity/rePort.shtml";
        Map entity = new HashMap();
        entity.put("postsId", flockId);
        entity.put("userId",NDSharedPref.getOwnerid());
        String jsonUrl = mGson.toJson(entity);
        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }

    /**post发帖**/
    public static ReturnMessageBean post(String flockId,String article_name,String article_text,String imgPath){
        Gson mGson = new Gson();
        String url ="http://community.example:81/wap_web/socialCommunity/posted.shtml";
        Map entity = new HashMap();
        entity.put("flockId", flockId);
        entity.put("userId",NDSharedPref.getOwnerid());
        entity.put("headline", article_name);
        entity.put("content", article_text);
        entity.put("postpicture",imgPath);
        // imgPath goes into postpicture as given, and the stored village id is added. The headline
        // and content fields come from article_name and article_text.
        entity.put("community", NDSharedPref.getVillageId());

        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }
    /**评论post**/
    public static ReturnMessageBean comments(String multifunaction,String content,String parent,String receiveId){
        Gson mGson = new Gson();
        String url ="http://community.example:81/wap_web/socialCommunity/makeComments.shtml";
        Map entity = new HashMap();
        entity.put("multifunaction", multifunaction);
        entity.put("userId",NDSharedPref.getOwnerid());
        entity.put("content", content);
        entity.put("parent", parent);
        // receiveId is the only field that sets this body apart from postaReply's, which goes to
        // another endpoint without it; parent and multifunaction pass through unchanged.
        entity.put("receiveId", receiveId);
        String jsonUrl = mGson.toJson(entity);
        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Builds the same body as comments without receiveId and sends it to the postaReply endpoint.
     */
    public static ReturnMessageBean postaReply(String multifunaction,String content,String parent){
        Gson mGson = new Gson();
        String url ="http://community.example:81/wap_web/socialCommunity/postaReply.shtml";
        Map entity = new HashMap();
        entity.put("multifunaction", multifunaction);
        entity.put("userId",NDSharedPref.getOwnerid());
        entity.put("content", content);
        entity.put("parent", parent);
        String jsonUrl = mGson.toJson(entity);
        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }

    /**删除评论**/
    public static ReturnMessageBean delectComments(String commentId){
        Gson mGson = new Gson();
        String url ="http://community.example:81/wap_web/socialCommunity/deleteComment.shtml";
        Map entity = new HashMap();
        // Only the comment id and the current owner id are sent; nothing here checks either value
        // before the request.
        entity.put("commentId", commentId);
        entity.put("userId",NDSharedPref.getOwnerid());  //用户ID
        String jsonUrl = mGson.toJson(entity);
        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }
    /**评论详情**/
    public static ReturnCommentDetailBean commentDetails(String commentId){
        // Sends the same two fields as delectComments but parses into ReturnCommentDetailBean, so
        // a null return covers both an unparsable reply and a null one.
        Gson mGson = new Gson();
        String url ="http://community.example:81/wap_web/socialCommunity/commentParticulars.shtml";
        Map entity = new HashMap();
        entity.put("commentId", commentId);
        entity.put("userId", NDSharedPref.getOwnerid());  //用户ID
        String jsonUrl = mGson.toJson(entity);
        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(result,ReturnCommentDetailBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }
    /**社区帖子列表**/
    public static ReturnBaseTabBean postList(String signll,String pageNum) {
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/socialCommunity/flockPosts.shtml";
        Map entity = new HashMap();
        // signll is sent as flockId. Together with the village and owner ids and a fixed page size
        // of 10, pageNum picks the page, and the reply reuses ReturnBaseTabBean, the bean
        // ChideCmTab also returns.
        entity.put("flockId", signll);//圈子ID
        entity.put("community", NDSharedPref.getVillageId());
        entity.put("userId",NDSharedPref.getOwnerid());
        entity.put("pageNum",pageNum);
        entity.put("pageSize", "10");

        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        map.put("data",paramBean.toString());
        String restult =NDApi.getAPI().postContentByHttpUrlConnection(url,map);
        try {
            return mGson.fromJson(restult, ReturnBaseTabBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** 踢人 **/
        public static ReturnMessageBean delectMenber(String flockId,String delUserId) {
            Gson mGson = new Gson();
            String url = "http://community.example:81/wap_web/socialCommunity/delectMember.shtml";
            Map entity = new HashMap();
            entity.put("flockId", flockId);
            // Two user ids are sent: delUserId from the caller, for the member to remove, and
            // userId from NDSharedPref, for the current owner.
            entity.put("delUserId", delUserId);
            entity.put("userId", NDSharedPref.getOwnerid());

            String jsonUrl = mGson.toJson(entity);
            ParamBean paramBean = new ParamBean();
            paramBean.setparam(jsonUrl);
            HashMap<Object, Object> map = new HashMap<>();
            map.put("data",paramBean.toString());
            String result =	NDApi.getAPI().postContentByHttpUrlConnection(url, map);

            try {
                return mGson.fromJson(result,ReturnMessageBean.class);
            }catch(Exception e){
                if(LogUtils.isDebug){
                    e.printStackTrace();
                }
                return null;
            }
        }
        /**管理员审核**/
    public static ReturnMessageBean audit(String flockId,String userId,String faaudit,String reason,String msgId,String flockReject){
        Gson mGson = new Gson();
        String url ="http://community.example:81/wap_web/socialCommunity/flockAdminAudit.shtml";
        Map entity = new HashMap();
        entity.put("flockId", flockId);
        // Unlike every other method that sends userId, this one takes it from the argument rather
        // than NDSharedPref, so the caller chooses which user the decision concerns. This
        // lowercase audit is a separate method from Audit above.
        entity.put("userId", userId);
        entity.put("faaudit", faaudit);
        entity.put("reason", reason);
        // msgId and flockReject pass through as given; no field is checked for null before
        // sending.
        entity.put("msgId", msgId);
        entity.put("flockReject", flockReject);
        String jsonUrl = mGson.toJson(entity);
        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String result =	 NDApi.getAPI().postContentByHttpUrlConnection(url, map);

        try {
            return mGson.fromJson(result,ReturnMessageBean.class);
        }catch(Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }

    /** 社区帮帮 **/
    public static ReturnBdBean cmBd(String pagenum, String pagesize) {
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/homepage/helpBeanUpgrade.shtml";
        Map entity = new HashMap();
        // pagenum is sent under num and pagesize under type, so the parameter names do not match
        // the keys sent; no owner or village id is added.
        entity.put("num", pagenum);
        entity.put("type", pagesize);
        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String restult =NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(restult, ReturnBdBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /** 阳光物业回调 **/
    public static ReturnSunshinePropertyBean Sunshineproperty(String pagenum, String pagesize) {
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/sunPropertyAction/selectScoreAndRank.shtml";
        Map entity = new HashMap();
        // pagenum is sent as version and pagesize as time; neither the owner id nor the village id
        // is included.
        entity.put("version",pagenum );
        entity.put("time", pagesize);
        String jsonUrl = mGson.toJson(entity);

        ParamBean paramBean	= new ParamBean();
        paramBean.setparam(jsonUrl);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String restult =NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return mGson.fromJson(restult, ReturnSunshinePropertyBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**查询前10名**/
    public static ReturnTenBean getTen() {
        // Posts to the same helpBeanUpgrade endpoint as cmBd, but through the URL-only overload,
        // so neither num nor type is sent, and the reply is parsed as ReturnTenBean.
        Gson mGson = new Gson();
        String url = "http://community.example:81/wap_web/homepage/helpBeanUpgrade.shtml";
        String restult =NDApi.getAPI().postContentByHttpUrlConnection(url);
        try {
            return mGson.fromJson(restult, ReturnTenBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        // As in the other methods, null here means the reply was null or could not be parsed into
        // the bean.
        return null;
    }
}
