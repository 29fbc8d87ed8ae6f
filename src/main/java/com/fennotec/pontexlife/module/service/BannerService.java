/*
 * Fetches banner-style lists from four endpoints and returns each reply parsed by Gson into its
 * own result bean. Every method follows the same path: fill a small parameter bean, serialize it
 * to JSON, store that JSON string as the param of a Bannerdate, serialize the Bannerdate again,
 * and post the result under the "data" form entry through NDApi. The methods keep no state between
 * calls and need no call order. Three of them share Partnerparam as their request bean and differ
 * only in endpoint and result type.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.banner.Bannerdate;
import com.fennotec.pontexlife.model.banner.Bannerparam;
import com.fennotec.pontexlife.model.banner.Partnerparam;
import com.fennotec.pontexlife.model.banner.ReturnBanner;
import com.fennotec.pontexlife.model.banner.ReturnPartnerBanner;
import com.fennotec.pontexlife.model.banner.ReturnPlacardBanner;
import com.fennotec.pontexlife.model.banner.ReturnRushBanner;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

/**
 * banner 请求
 */
public class BannerService {
    /**
     * @param pageNum
     * @param pageSize
     * @param type
     * @return
     */
    public static ReturnBanner getbanner(String pageNum, String pageSize,String type) {

        Gson gson = new Gson();
        Bannerparam bannerparam  = new Bannerparam();
        bannerparam.setPageNum(pageNum);
        bannerparam.setPageSize(pageSize);
        bannerparam.setType(type);
        // Page number, page size and type go out as strings exactly as the caller passes them, and
        // nothing here checks that they are numeric. A null argument is simply left out of the
        // JSON, because default Gson omits null fields.
        String var = gson.toJson(bannerparam);

        Bannerdate bannerdate = new Bannerdate();
        bannerdate.setParam(var);
        // Serializing twice nests the first JSON as a quoted string value, so its quotes reach the
        // server as \" escapes inside result rather than as a nested object.
        String result = gson.toJson(bannerdate);
        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("data", result);
        maps.put("key", "");
        LogUtils.d("banner请求参数", maps.toString());
        ReturnBanner user = null;
        // Both the post and the parse sit inside the try. A network error, an unparsable body or a
        // null response each leave the method returning null, so callers must null-check the
        // result.
        try {
            String content = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/banners/getBannersList.shtml", maps);
            user = gson.fromJson(content, ReturnBanner.class);
        } catch (Exception e) {
            // Stack traces print only when LogUtils.isDebug is set; otherwise a failure shows only
            // as the null return.
            if(LogUtils.isDebug) e.printStackTrace();
        }
        return user;
    }


    /**
     * 按合作方查询活动列表
     * @return
     */
    public static ReturnPartnerBanner getPartneBanner(String partnerId) {

        Gson gson = new Gson();
        Partnerparam partnerparam  = new Partnerparam();
        // A null partnerId is dropped from the JSON by Gson's defaults, so the request is still
        // sent, just without that field.
        partnerparam.setPartnerId(partnerId);
        String var = gson.toJson(partnerparam);

        Bannerdate bannerdate = new Bannerdate();
        bannerdate.setParam(var);
        String result = gson.toJson(bannerdate);
        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("data", result);
        maps.put("key", "");
        LogUtils.d("banner请求参数", maps.toString());
        ReturnPartnerBanner user = null;
        // Same failure rule as getbanner: any exception in the post or the parse yields null.
        try {
            String content = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/activity/getActivityListByPartnerId.shtml", maps);
            user = gson.fromJson(content, ReturnPartnerBanner.class);
        } catch (Exception e) {
            if(LogUtils.isDebug) e.printStackTrace();
        }
        return user;
    }

    /**
     * 按合作方查询抢购列表
     * @return
     */
    public static ReturnRushBanner getRushListDatas (String partnerId) {

        Gson gson = new Gson();
        Partnerparam partnerparam  = new Partnerparam();
        partnerparam.setPartnerId(partnerId);
        String var = gson.toJson(partnerparam);

        Bannerdate bannerdate = new Bannerdate();
        bannerdate.setParam(var);
        String result = gson.toJson(bannerdate);
        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("data", result);
        maps.put("key", "");
        LogUtils.d("banner请求参数", maps.toString());
        ReturnRushBanner user = null;
        try {
            String content = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/xsqg/getXsqgListByPartnerId.shtml", maps);
            user = gson.fromJson(content, ReturnRushBanner.class);
        } catch (Exception e) {
            if(LogUtils.isDebug) e.printStackTrace();
        }
        return user;
    }


    /**
     * 按合作方查询帖子和员工
     * @return
     */
    public static ReturnPlacardBanner getPlacardListDatas (String partnerId) {

        Gson gson = new Gson();
        Partnerparam partnerparam  = new Partnerparam();
        partnerparam.setPartnerId(partnerId);
        String var = gson.toJson(partnerparam);

        Bannerdate bannerdate = new Bannerdate();
        bannerdate.setParam(var);
        String result = gson.toJson(bannerdate);
        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("data", result);
        maps.put("key", "");
        LogUtils.d("banner请求参数", maps.toString());
        ReturnPlacardBanner user = null;
        try {
            String content = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/socialCommunity/getPostsAndStaffByPartnerId.shtml", maps);
            user = gson.fromJson(content, ReturnPlacardBanner.class);
        } catch (Exception e) {
            if(LogUtils.isDebug) e.printStackTrace();
        }
        return user;
    }

}
