/*
 * Fetches past test results for the stored health user. The NDSharedPref health-user id goes into
 * a HealithId, is serialized with Gson and wrapped in a ParamBean sent as "data". The reply is
 * parsed into a ReturnHistoryBean, or null if parsing throws.
 */
package com.fennotec.pontexlife.module.service.heath;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.health.ReturnHistoryBean;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;

/**
 * 查询历史
 */
public class HistoryService {

  public static ReturnHistoryBean  History(){
      ReturnHistoryBean returnHistoryBean;
      Gson gson = new Gson();
      HealithId healithId = new HealithId();
      // If this id is null, Gson by default omits the field and an empty JSON object is sent.
      healithId.setUserHealthId(NDSharedPref.getHealthUserid());
      String json = gson.toJson(healithId);

    ParamBean bean = new ParamBean();

    bean.setparam(json);

    HashMap<Object,Object> map = new HashMap<Object, Object>();
    map.put("data",bean.toString());

      String returnMessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/health/getHistoryTestingResult.shtml",map);

      try {
          returnHistoryBean = gson.fromJson(returnMessage, ReturnHistoryBean.class);

      }catch (Exception e){
          e.printStackTrace();
          returnHistoryBean = null;
      }
      return returnHistoryBean;
  }

}
