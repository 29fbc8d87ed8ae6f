/*
 * Collects unrelated helpers: null-safe list handling, a membership test, dp-to-pixel conversion,
 * Gson list conversion, opening the dialer and picking an error text from a response head. All of
 * them are static except ListToList, which is reached through the shared instance that getInstance
 * creates on first use.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennotec.pontexlife.model.base.NewReturnMessageBean;

import java.util.ArrayList;
import java.util.List;

public class NDUtils {

    private static NDUtils ndUtils;

    public static NDUtils getInstance() {
        if (ndUtils == null) {
            synchronized (NDUtils.class) {
                // The null test is repeated under the lock, so a thread that waited for the lock
                // does not build a second instance.
                if (ndUtils == null) {
                    ndUtils = new NDUtils();
                }
            }
        }
        return ndUtils;
    }


    public static <T> List<T> getList(List<T> list) {
        return getList(list, false);
    }

    /**
     * 这是一个集合的判空处理
     *
     * @return 返回集合
     */
    public static <T> List<T> getList(List<T> list, boolean isNeedClear) {
        // Null gives a new ArrayList; otherwise the caller's own list comes back. With isNeedClear
        // set, that list is emptied in place.
        if (null == list) {
            list = new ArrayList<T>();
        }
        if (isNeedClear)
            list.clear();
        return list;
    }

    /**
     * 判断集合类型是否为空
     */
    public static <T> boolean getIsNotNullList(List<T> list) {
        boolean isNotNull = false;
        if (list != null && list.size() > 0) {
            isNotNull = true;
        }
        return isNotNull;
    }

    /**
     * 判断List中是否存在一个值.
     *
     * @return true 存在  false 不存在
     */
    public static boolean IsHava(List<String> mList, String mid) {
        boolean r = false;
        // Linear scan calling equals on each element. A null element throws NullPointerException,
        // and a null mid only matches nothing.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).equals(mid)) {
                r = true;
                break;
            }
        }
        return r;
    }


    /**
     * dp2px 把dp转成px
     */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.75 gives 27.5+0.5,
        // truncated to 28.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 通过Type属性转集合
     *
     * @return List<Bean>
     */
    public <MyList, Bean> List<Bean> ListToList(MyList MyList, Class<Bean> beanClass) {
        // Round-trips the input through Gson JSON into a list of beanClass. Null input or an empty
        // result gives a new empty list.
        List<Bean> dataBeanList = new ArrayList<Bean>();
        if (MyList != null) {
            Gson gson = new Gson();
            String json = gson.toJson(MyList);
            // getParameterized builds the type List<beanClass> so Gson knows the element class.
            // Elements come back as beanClass only where their JSON fields match it.
            dataBeanList = gson.fromJson(json, TypeToken.getParameterized(List.class, beanClass).getType());
            if (NDUtils.getIsNotNullList(dataBeanList)) {
                return dataBeanList;
            } else {
                return new ArrayList<>();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 跳转到拨号界面
     */
    public static void call(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));//通过跳转界面来实现
        // NEW_TASK lets a non-Activity context start the dialer. ACTION_DIAL only fills in the
        // number and does not place the call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static <Model extends NewReturnMessageBean> String getRespMsg(Model bean) {
        if (bean != null && bean.getHead() != null && bean.getHead().getRespMsg() != null ) {
            String message = "";
            // An empty message with a code other than 0 also ends up with the fallback, through
            // the isEmpty check below. For example, respCode 3 with respMsg "" returns the
            // fallback text.
            if (bean.getHead().getRespCode() == 0 && bean.getHead().getRespMsg().isEmpty()){
                    message = "请求出错啦！";
            }else{
                message = bean.getHead().getRespMsg();
            }

            if (!TextUtils.isEmpty(message)){
                return message;
            }else{
                return "请求出错啦！";
            }
        }

        return "请求出错啦！";
    }


    /**
     * model是否为空判断
     */
    public static <Model> boolean isNull(Model value){
        // Only tests for null, so an empty list or string returns false.
        if (value == null){
            return true;
        }
        return false;
    }
}
