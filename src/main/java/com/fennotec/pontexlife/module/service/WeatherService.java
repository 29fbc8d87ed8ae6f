/*
 * Requests the weather for a city given as pinyin. The city goes into WeatherParam, its JSON is
 * wrapped in ParamBean, and the wrapper is posted as data with a key field. The reply is parsed
 * into ReturnWeatherBean, or the method returns null on failure.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.weather.ReturnWeatherBean;
import com.fennotec.pontexlife.model.weather.WeatherParam;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class WeatherService {
    public static ReturnWeatherBean getWeather(String citypinyin){
        Gson gson = new Gson();
        WeatherParam weatherParam = new WeatherParam();
        weatherParam.setCitypinyin(citypinyin);
        String paramsJson = gson.toJson(weatherParam);
        ParamBean param = new ParamBean();
        param.setparam(paramsJson);
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", param.toString());
        map_param.put("key", "");
        // Logs the whole request map before sending, so the wrapped data string can be checked
        // against the server's expectations.
        LogUtils.d("天气请求参数", map_param.toString());
        //天气请求地址
        String ex1= NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/weather/findWeather1.shtml",map_param);
        ReturnWeatherBean returnWeatherBean = null;
        // If the reply is empty, fromJson returns null and the following toString call throws
        // inside the try. The catch absorbs it and the method returns null.
        try {
            returnWeatherBean = gson.fromJson(ex1,ReturnWeatherBean.class);
            LogUtils.d("天气请求返回结果", returnWeatherBean.toString());
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return returnWeatherBean;
    }

}
