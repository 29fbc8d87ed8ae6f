/*
 * Submits an evaluation of a complaint. The comment text, grade and complaint id are set on a
 * CommentBean, serialized with Gson, wrapped in a ParamBean and posted as the data field, and the
 * reply becomes a ReturnMessageBean.
 */
package com.fennotec.pontexlife.module.service.complaint;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.complant.CommentBean;

import java.util.HashMap;

/**
 * 类描述：点击评价界面
 */
public class CommentService {

    //投诉列表评价
    public static ReturnMessageBean getComment(String commetdails,String commetgrade,String id){
        ReturnMessageBean returnMessageBean = null;
        Gson gson = new Gson();
        CommentBean bean = new CommentBean();
        bean.setCommentDetails(commetdails);
        bean.setCommentGrade(commetgrade);
        // All three values are strings, and the grade is sent without conversion.
        bean.setId(id);
        String json = gson.toJson(bean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object,Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String string = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/copa/updateCommentInfo.shtml", map);
        try {
             // A reply that cannot be parsed leaves null as the result.
             returnMessageBean = gson.fromJson(string,ReturnMessageBean.class);
        } catch (Exception e) {
           e.printStackTrace();
        }
        return returnMessageBean;
    }
}
