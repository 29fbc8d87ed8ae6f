/*
 * Requests subject, chapter, question, marking, mistake, record, ranking and sign data from
 * education endpoints. Every method builds its request the same way: put the fields into a bean or
 * a String map, serialize it with Gson, wrap the JSON in a ParamBean, and send
 * ParamBean.toString() as the "data" form entry through NDApi. The reply is then parsed with Gson
 * into the method's result type. The methods share no state and need no call order; only
 * ClassRoomeHome reads a stored value, the house id. In each method the post sits outside the try,
 * so a network exception reaches the caller, while a parse failure is caught and yields null.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.classroom.RetuenChapterListBean;
import com.fennotec.pontexlife.model.classroom.ReturnClassRoomHomeBean;
import com.fennotec.pontexlife.model.classroom.ReturnRankingBean;
import com.fennotec.pontexlife.model.classroom.ReturnSginCBean;
import com.fennotec.pontexlife.model.classroom.ReturnSubjectsBean;
import com.fennotec.pontexlife.model.classroom.ReturnTestBean;
import com.fennotec.pontexlife.model.classroom.ReturnTestRcodeBean;
import com.fennotec.pontexlife.model.classroom.ReturnTestRlsultBean;
import com.fennotec.pontexlife.model.classroom.TestSumbitBean;
import com.fennotec.pontexlife.model.classroom.WrongTopicBean;
import com.fennotec.pontexlife.model.login.LogindataBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题讲堂
 */

public class ClassRoomServcie {

    /**
     * 答题讲堂
     *
     * @return
     */
    public static ReturnClassRoomHomeBean ClassRoomeHome() {
        Gson gson = new Gson();
        LogindataBean logindataBean = new LogindataBean();
        // Only the house id is set on the LogindataBean, so it is the one value this request
        // supplies.
        logindataBean.setHouseId(NDSharedPref.getHouseId());
        String var = gson.toJson(logindataBean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(var);
        HashMap<Object, Object> maps = new HashMap<>();
        // The server receives ParamBean.toString(), not Gson's JSON of the ParamBean, so changing
        // ParamBean.toString() changes every request in this class.
        maps.put("data", paramBean.toString());
        LogUtils.i("url?","http://api.service.example:81/wap_web/education/selectSubject.shtml");
        LogUtils.i("url?","http://api.service.example:81/wap_web/education/selectSubject.shtml");
        String conten= NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/education/selectSubject.shtml", maps);
        ReturnClassRoomHomeBean returnClassRoomHomeBean = null;
        try {
            returnClassRoomHomeBean = gson.fromJson(conten, ReturnClassRoomHomeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnClassRoomHomeBean;
    }

    /**
     * 查询章节
     * @return
     */
    public  static RetuenChapterListBean ChapterList(String subjectId) {
        Gson gson = new Gson();
        // A SubjectListBean from the home response model serves as the request bean here and in
        // TestList, carrying just the subject id.
        ReturnClassRoomHomeBean.DataBean.SubjectListBean logindataBean = new ReturnClassRoomHomeBean.DataBean.SubjectListBean();
        logindataBean.setSubjectId(subjectId);
        String var = gson.toJson(logindataBean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(var);
        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("data", paramBean.toString());
        String conten= NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/education/selectChapter.shtml", maps);
        RetuenChapterListBean retuenChapterListBean   = null;
        try {
            retuenChapterListBean = gson.fromJson(conten, RetuenChapterListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retuenChapterListBean;
    }

    /**
     * 试题查询
     * @param subjectId
     * @return
     */
    public static ReturnTestBean TestList(String subjectId) {
        // This request is identical to ChapterList except for the endpoint and the ReturnTestBean
        // result type.
        Gson gson = new Gson();
        ReturnClassRoomHomeBean.DataBean.SubjectListBean logindataBean = new ReturnClassRoomHomeBean.DataBean.SubjectListBean();
        logindataBean.setSubjectId(subjectId);
        String var = gson.toJson(logindataBean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(var);
        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("data", paramBean.toString());
        String conten= NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/education/selectExamQuestionList.shtml", maps);
        ReturnTestBean returnTestBean = null;
        try {
            returnTestBean = gson.fromJson(conten, ReturnTestBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnTestBean;
    }

    /**
     * 批阅试题
     * @param examId
     * @param list
     * @return
     */
    public static ReturnTestRlsultBean TestSumbit(String examId,List<List<String>> list) {

        Gson gson = new Gson();
        TestSumbitBean testSumbitBean = new TestSumbitBean();
        testSumbitBean.setExamId(examId);
        // Gson writes the answers as a nested JSON array in the list's own order, for example
        // [["A"],["B","C"]] for a two-element outer list.
        testSumbitBean.setAnswer(list);

        String var = gson.toJson(testSumbitBean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(var);

        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("data", paramBean.toString());
        LogUtils.i("提交参数",maps.toString());
        String conten = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/education/markingExam.shtml", maps);
        ReturnTestRlsultBean testRlsultBean = null;
        try {
            // The marked result is parsed into ReturnTestRlsultBean; a body that Gson cannot map
            // to it throws inside the try, and the method returns null.
            testRlsultBean = gson.fromJson(conten, ReturnTestRlsultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return testRlsultBean;
    }

    /**
     * 模拟考试错题
     * @return
     */
    public static  ReturnTestBean Wrong_Topic( String examId, String subjectId) {

        Gson gson = new Gson();
        WrongTopicBean wrongTopicBean = new WrongTopicBean();
        // The paging values are fixed at page "1" and size "10000", so this method fetches only
        // that first page and offers no way to ask for another.
        wrongTopicBean.setPageNum("1");//页
        wrongTopicBean.setPageSize("10000");
        wrongTopicBean.setExamId(examId);//考试
        wrongTopicBean.setSubjectId(subjectId); //科目

        String var = gson.toJson(wrongTopicBean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(var);
        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("data", paramBean.toString());
        String conten= NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/education/selectMistake.shtml", maps);
        ReturnTestBean returnTestBean = null;
        try {
            // The mistakes are parsed into ReturnTestBean, the same type that TestList and Study
            // use, so all three replies must fit that one bean's shape.
            returnTestBean = gson.fromJson(conten, ReturnTestBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnTestBean;
    }


    /**
     * Fetches study questions for one chapter of a subject. It reuses WrongTopicBean but sets only
     * subject and chapter, leaving untouched the exam id and paging fields that Wrong_Topic sets.
     */
    public static ReturnTestBean  Study( String subjectId, String chapterId) {
        Gson gson = new Gson();
        WrongTopicBean wrongTopicBean = new WrongTopicBean();
        wrongTopicBean.setSubjectId(subjectId);
        wrongTopicBean.setChapterId(chapterId);

        String var = gson.toJson(wrongTopicBean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(var);
        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("data", paramBean.toString());
        String conten= NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/education/selectStudyQuestionList.shtml", maps);
        ReturnTestBean returnTestBean = null;
        try {
            returnTestBean = gson.fromJson(conten, ReturnTestBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnTestBean;
    }


    /**
     * 学习记录
     * @param subjectId
     * @param chapterId
     * @param studyState
     * @param studyProgress
     * @return
     */
    public static ReturnMessageBean Learningrecord(String subjectId, String chapterId, String studyState, String studyProgress) {
        // A plain String map takes the place of a bean here, and Gson writes its entries as JSON
        // fields. With default settings an entry whose value is null is left out, so a null
        // argument drops that key from the request.
        Map<String, String> map = new HashMap<>();
        map.put("subjectId",subjectId);//科目ID
        map.put("chapterId",chapterId);
        map.put("studyState",studyState);
        map.put("studyProgress",studyProgress);

        Gson gson = new Gson();
        String var = gson.toJson(map);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(var);
        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("data", paramBean.toString());
        String conten= NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/education/sumbitStudyRecord.shtml", maps);
        ReturnMessageBean returnTestBean = null;
        try {
            returnTestBean = gson.fromJson(conten, ReturnMessageBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnTestBean;
    }

    /**
     * Requests the exam records of one subject, sending a single-entry map that holds only
     * subjectId.
     */
    public static ReturnTestRcodeBean TestRcode(String subjectId) {
        Map<String, String> map = new HashMap<>();
        map.put("subjectId",subjectId);//科目ID
        Gson gson = new Gson();
        String var = gson.toJson(map);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(var);
        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("data", paramBean.toString());
        String conten= NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/education/examRecord.shtml", maps);
        ReturnTestRcodeBean returnTestRcodeBean = null;
        try {
            returnTestRcodeBean = gson.fromJson(conten, ReturnTestRcodeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnTestRcodeBean;
    }


    /**
     * 答题讲堂排行榜
     * @param subjectId
     * @return
     */
    public static ReturnRankingBean ClassRoomRanking(String subjectId) {

        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        // Same single-entry map as TestRcode; only the endpoint and the result type differ.
        map.put("subjectId",subjectId);//科目ID
        String var = gson.toJson(map);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(var);
        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("data", paramBean.toString());
        String conten= NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/education/selectScoreOrder.shtml", maps);
        ReturnRankingBean returnRankingBean = null;
        try {
            returnRankingBean = gson.fromJson(conten, ReturnRankingBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnRankingBean;
    }


    /**
     * 我的考试(科目考试试题)
     * @param subjectId
     * @return
     */
    public  static ReturnSubjectsBean  Subjects(String subjectId) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("subjectId",subjectId);//科目ID
        String var = gson.toJson(map);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(var);
        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("data", paramBean.toString());
        String conten= NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/education/myExamBySubject.shtml", maps);
        ReturnSubjectsBean returnSubjectsBean = null;
        try {
            returnSubjectsBean = gson.fromJson(conten, ReturnSubjectsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnSubjectsBean;
    }

    /**
     * The caller's map is serialized as it stands, so its keys and value types decide the JSON
     * sent. Nested maps or lists become nested JSON objects or arrays.
     */
    public static ReturnSginCBean Sgin( Map<String, Object> maps) {
        Gson gson = new Gson();
        String var = gson.toJson(maps);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(var);
        HashMap<Object, Object> maps1 = new HashMap<>();
        maps1.put("data", paramBean.toString());
        String conten= NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/education/answerQuestionSign.shtml", maps1);
        ReturnSginCBean returnSginCBean = null;
        try {
            returnSginCBean = gson.fromJson(conten, ReturnSginCBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnSginCBean;
    }

}
