/*
 * Wraps the prepayment server calls: listing prepayment packages, creating a prepayment order,
 * reading the payment history and reading deadline information. Each method posts to the portal
 * through NDApi, takes the reply as text and parses it with Gson into a model bean. No state is
 * shared between calls, since every method builds its own Gson whose "yyyy-MM-dd HH:mm" pattern
 * governs how Date fields are read and written. Parse failures are caught and the method returns
 * null, printing a stack trace only when LogUtils.isDebug is set, so callers must treat null as a
 * failed request.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.order.PrestoreHostoryListBean;
import com.fennotec.pontexlife.model.order.PrestoreOrderNoDataBean;
import com.fennotec.pontexlife.model.paymodel.CreatePrestoreOrderBean;
import com.fennotec.pontexlife.model.paymodel.GetLastDateBean;
import com.fennotec.pontexlife.model.paymodel.LastDateDataBean;
import com.fennotec.pontexlife.model.paymodel.PrestorePackageListBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

/**
 * 预存service
 */
public class PrestoreService {

	/**
	 * 获取预存套餐列表
	 */
	public static PrestorePackageListBean getPrestoreOption() {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
		// The request is posted with no parameters, and the raw reply text goes straight to Gson.
		String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/version/getWuGuanLastDate.action");
		PrestorePackageListBean prestorePackageListBean = null;
		try {
			// A reply that is not valid JSON for PrestorePackageListBean throws here; the catch
			// swallows it, so the method returns null instead of propagating the error.
			prestorePackageListBean = gson.fromJson(result, PrestorePackageListBean.class);
		} catch (Exception e) {
			if (LogUtils.isDebug) {
				e.printStackTrace();
			}
		}
		return prestorePackageListBean;
	}

    /**
     * 创建预存订单
     */
    public static PrestoreOrderNoDataBean getPrestoreCreateOrder(String preStoreType, String orderMoney, String couponId,
                                                                 String feeTime, String pointId, String pointMoney){
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        // All six order fields are strings copied from the arguments without checks, so amounts
        // such as orderMoney and pointMoney reach the server exactly as the caller formatted them.
        CreatePrestoreOrderBean bean = new CreatePrestoreOrderBean();
        bean.setPreStoreType(preStoreType);
        bean.setOrderMoney(orderMoney);
        bean.setCouponId(couponId);
        bean.setFeeTime(feeTime);
        bean.setPointId(pointId);
        bean.setPointMoney(pointMoney);
        String json = gson.toJson(bean);

        // The order JSON is wrapped in a ParamBean, and that bean's string form is what travels as
        // the "data" form field; a "key" field is added next to it.
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object, Object> param_forget = new HashMap<>();
        param_forget.put("data",paramBean.toString());
        param_forget.put("key","");

        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/order/genaratorYucunFeeOrderNew2.action",param_forget);
        PrestoreOrderNoDataBean prestoreOrderNoDataBean = null;

        try {
            prestoreOrderNoDataBean = gson.fromJson(result, PrestoreOrderNoDataBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return prestoreOrderNoDataBean;
    }

    /**
     * 获取预存缴费记录
     */
    public static PrestoreHostoryListBean getPrestoreOrderList(){
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/order/queryUserYucunOrderByAccNbr.action");
        // The raw reply is logged before parsing, so the history text can be inspected even when
        // parsing later fails.
        LogUtils.i("System.out","getPrestoreOrderList====="+result);
        PrestoreHostoryListBean prestoreHostoryListBean = null;
        try {
            prestoreHostoryListBean = gson.fromJson(result, PrestoreHostoryListBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return prestoreHostoryListBean;
    }

    /**
     * 获取截止时间信息
     */
    public static LastDateDataBean getLastDate() {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/version/queryLastDate.action");
        try {
            // "\\r" and "\\n" in Java source are the two-character sequences backslash-r and
            // backslash-n, not real line breaks, so this removes escape sequences that appear in
            // the reply text.
            result = result.replace("\\r","");
            result = result.replace("\\n","");
            LogUtils.i("getLastDate","result:"+result);
        } catch (Exception e) {
            // If the reply is null, replace throws a NullPointerException that lands here; result
            // stays null and both later parse stages then produce null.
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }

        GetLastDateBean message = null;
        try {
            // This first parse reads only the outer envelope; the payload is held in its data
            // field as a string.
            message = gson.fromJson(result, GetLastDateBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
		LastDateDataBean lastDateDataBean = null;
		try {
			// The data string is parsed a second time into LastDateDataBean. If the first parse
			// failed, message is null and getData() throws, which is caught so the method returns
			// null.
			LogUtils.i("message.getData()=", message.getData());
			lastDateDataBean = gson.fromJson(message.getData(), LastDateDataBean.class);
		} catch (Exception e) {
			if (LogUtils.isDebug) {
				e.printStackTrace();
			}
		}
        return lastDateDataBean;
    }

}
