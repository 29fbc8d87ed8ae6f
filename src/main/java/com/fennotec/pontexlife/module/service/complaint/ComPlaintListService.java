/*
 * Requests one page of the complaint list. The page number and size go into a CplistParamBean,
 * which is serialized, wrapped in a ParamBean and posted as the data field, and the JSON reply is
 * mapped to ReturnCpListBean.
 */
package com.fennotec.pontexlife.module.service.complaint;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.complant.CplistParamBean;
import com.fennotec.pontexlife.model.complant.ReturnCpListBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

/**
 * 类描述：投诉列表请求
 */
public class ComPlaintListService {

    //投诉列表访问接口
    public static ReturnCpListBean getCompList(String pagenum,String pagesize){
        ReturnCpListBean returnCpListBean = null;
        String json = null;
        Gson gson = new Gson();
        CplistParamBean cplistParam = new CplistParamBean();
        cplistParam.setPageNum(pagenum);
        // Both paging values are passed through as strings, without validation.
        cplistParam.setPageSize(pagesize);
        String param = gson.toJson(cplistParam);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(param);
        gson.toJson(paramBean.toString());
        HashMap<Object,Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        json = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/copa/selectMyComplaintsParaiseList.shtml",map);
        try {
            returnCpListBean = gson.fromJson(json, ReturnCpListBean.class);
            // If parsing yields null, the toString() call here throws. The catch absorbs it and
            // the method returns null.
            LogUtils.i("投诉列表返回数据",returnCpListBean.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnCpListBean;
    }
}
