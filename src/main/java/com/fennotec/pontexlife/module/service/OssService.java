/*
 * Fetches Aliyun OSS upload configuration and image details from the backend, returning raw
 * response strings for callers to parse. doQueryAliyunOssConf posts a body built by JsonParamers.
 * The other two methods serialize a param bean, nest that JSON inside WeatherPostBean, and post
 * the result as the "data" form field alongside a "key" field.
 */
package com.fennotec.pontexlife.module.service;

import android.content.Context;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.weather.WeatherPostBean;
import com.fennotec.pontexlife.oss.ImgInfoParam;
import com.fennotec.pontexlife.oss.OSSParam;
import com.fennotec.pontexlife.utils.JsonParamers;

import java.util.HashMap;

import org.json.JSONObject;

public class OssService {

    /**
     * The caller-supplied JSON is extended by JsonParamers with context-based values before
     * posting; the reply is returned as received.
     */
    public static String doQueryAliyunOssConf(Context context, JSONObject jsonObject) {
        return NDApi.getAPI().postHttpUrlConnection("http://api.example:81/platproxy" + "/file/doQueryAliyunOssConfForSTS",
                JsonParamers.JsonParam(context, jsonObject).toString());
    }

    /**
     * 获取oss配置
     *
     * @param uploadimage 上传的图片
     * @param type        上传类型
     */
    public static String doQueryAliyunOssConf2(String uploadimage, String type) {
        // A plain Gson is used here, so unlike OrderService, HTML-sensitive characters in the
        // values are escaped.
        Gson gson = new Gson();
        OSSParam ossParam = new OSSParam();
        ossParam.setUploadimage(uploadimage);
        ossParam.setType(type);
        String json = gson.toJson(ossParam);
        WeatherPostBean weatherPostBean = new WeatherPostBean();
        weatherPostBean.setParam(json);
        // The inner JSON becomes a string value inside the outer object, so it is encoded twice
        // and its quotes travel escaped.
        String data = gson.toJson(weatherPostBean);
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        map.put("data", data.toString());
        map.put("key", "");
        return NDApi.getAPI().postContentByHttpUrlConnection("http://api.example:81"
                + "/wap_web/oss/queryAliyunOssConfForSTS.shtml", map);
    }


    /**
     * 获取oss图片信息
     *
     * @param id 图片id
     */
    public static String getOssImageInfo(String id) {
        // Uses the same double-wrapped request shape as doQueryAliyunOssConf2, carrying only the
        // image id.
        Gson gson = new Gson();
        ImgInfoParam imgInfoParam = new ImgInfoParam();
        imgInfoParam.setId(id);
        String json = gson.toJson(imgInfoParam);
        WeatherPostBean weatherPostBean = new WeatherPostBean();
        weatherPostBean.setParam(json);
        String data = gson.toJson(weatherPostBean);
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        map.put("data", data.toString());
        map.put("key", "");
        return NDApi.getAPI().postContentByHttpUrlConnection("http://api.example:81"
                + "/wap_web/oss/getOssImageInfo.shtml", map);
    }
}
