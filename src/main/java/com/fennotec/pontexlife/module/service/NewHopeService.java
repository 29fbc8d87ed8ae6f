/*
 * Wraps the platform's HTTP endpoints for work orders, property data, bills and payments as static
 * synchronous calls. Most methods follow one path: ask NetworkUtil whether a connection exists,
 * wrap the caller's JSONObject with JsonParamers.JsonParam, post it with NDApi, and map the reply
 * to a model class with Gson. When offline they return an empty model instead of posting. Failure
 * handling differs: some methods set a netWork flag, some catch exceptions, and several can return
 * null, so a caller must know which contract it is using. UpLoadFile skips the connectivity check
 * and returns the raw reply.
 */
package com.fennotec.pontexlife.module.service;

import android.content.Context;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.androidsdk.network.NetworkUtil;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.model.QueryAllBuildingList;
import com.fennotec.pontexlife.model.QueryAllHouseList;
import com.fennotec.pontexlife.model.QueryAllProjectList;
import com.fennotec.pontexlife.model.ReturnAddWorkbill;
import com.fennotec.pontexlife.model.ReturnParentDataauthRoleWorkbill;
import com.fennotec.pontexlife.model.ReturnQueryWorkbill;
import com.fennotec.pontexlife.model.ReturnQueryWorkbillWorkTime;
import com.fennotec.pontexlife.model.payment.ReturnInOrder;
import com.fennotec.pontexlife.model.payment.ReturnNewPaymentBean;
import com.fennotec.pontexlife.model.payment.ReturnNewRechargeInfoBean;
import com.fennotec.pontexlife.model.payment.ReturnPaymentAllinpay;
import com.fennotec.pontexlife.model.payment.ReturnPaymentInOrder;
import com.fennotec.pontexlife.model.payment.ReturnPropertyBill;
import com.fennotec.pontexlife.model.payment.ReturnRecharge;
import com.fennotec.pontexlife.model.payment.ReturnUserSignInfo;
import com.fennotec.pontexlife.model.payment.ReturnYrPropertyAcctbill;
import com.fennotec.pontexlife.utils.JsonParamers;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewHopeService {

    //查询工单菜单
    public static ReturnParentDataauthRoleWorkbill getQueryParentDataauthRoleWorkbillList(Context context, JSONObject jsonObject) {
        // Has no try/catch and no null check: a malformed reply lets Gson's exception reach the
        // caller, and a null or empty reply returns null. Its offline object carries no network
        // flag, unlike the next three methods.
        ReturnParentDataauthRoleWorkbill returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(context);
        if (isNetWork) {
            String postUrl = "http://api.example:81/platproxy/taskbill/doQueryWorkbillPhoneMenu";
            // The caller's Context and fields go through JsonParam, and the body sent is that
            // result's toString, so the request holds whatever envelope JsonParam builds around
            // the caller's data.
            String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(context, jsonObject).toString());
            Gson gson = new Gson();
            // Gson maps reply keys to fields by name, so keys the model lacks are ignored and
            // fields the reply lacks keep their default values.
            returnInfo = gson.fromJson(result, ReturnParentDataauthRoleWorkbill.class);
        } else {
            // Offline yields an empty model rather than null, so the caller cannot use null to
            // detect the offline case here.
            returnInfo = new ReturnParentDataauthRoleWorkbill();
        }
        return returnInfo;
    }

    //查询报事报修工单
    public static ReturnQueryWorkbill doQueryWorkbillList(Context context, JSONObject jsonObject) {
        // Never returns null. setNetWork tells the caller whether a request was attempted, and
        // true does not mean the reply held data. Parse exceptions are not caught and reach the
        // caller.
        ReturnQueryWorkbill returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(context);
        if (isNetWork) {
            String postUrl = "http://api.example:81/platproxy/taskbill/doQueryWorkbillList";
            String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(context, jsonObject).toString());
            Gson gson = new Gson();
            returnInfo = gson.fromJson(result, ReturnQueryWorkbill.class);
            // Gson yields null for a null or empty body; without this guard the setNetWork call
            // below would throw.
            if (returnInfo == null) {
                returnInfo = new ReturnQueryWorkbill();
            }
            returnInfo.setNetWork(true);
        } else {
            returnInfo = new ReturnQueryWorkbill();
            returnInfo.setNetWork(false);
        }
        return returnInfo;
    }

    //查询工单工时列表
    public static ReturnQueryWorkbillWorkTime doQueryWorkbillWorkTimeList(Context context, JSONObject jsonObject) {
        // Same contract as doQueryWorkbillList: a non-null result, the network flag set, and parse
        // errors propagated. It posts to the work-time list endpoint.
        ReturnQueryWorkbillWorkTime returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(context);
        if (isNetWork) {
            String postUrl = "http://api.example:81/platproxy/partner/doQueryWorkbillWorktimeList";
            String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(context, jsonObject).toString());
            Gson gson = new Gson();
            returnInfo = gson.fromJson(result, ReturnQueryWorkbillWorkTime.class);
            if (returnInfo == null) {
                returnInfo = new ReturnQueryWorkbillWorkTime();
            }
            returnInfo.setNetWork(true);
        } else {
            returnInfo = new ReturnQueryWorkbillWorkTime();
            returnInfo.setNetWork(false);
        }
        return returnInfo;
    }

    //添加工单
    public static ReturnAddWorkbill doAddWorkbill(Context context, JSONObject jsonObject) {
        // Creates a work order under the same contract as doQueryWorkbillList. A true flag on an
        // empty model only shows that the request went out, not that the order was stored.
        ReturnAddWorkbill returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(context);
        if (isNetWork) {
            String postUrl = "http://api.example:81/platproxy/taskbill/doAddWorkbill";
            String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(context, jsonObject).toString());
            Gson gson = new Gson();
            returnInfo = gson.fromJson(result, ReturnAddWorkbill.class);
            if (returnInfo == null) {
                returnInfo = new ReturnAddWorkbill();
            }
            returnInfo.setNetWork(true);
        } else {
            returnInfo = new ReturnAddWorkbill();
            returnInfo.setNetWork(false);
        }
        return returnInfo;
    }

    //查询工程
    public static QueryAllProjectList doQueryAllProjectList(JSONObject jsonObject) {
        QueryAllProjectList returnInfo = null;
        // The check reflects only the moment of the call; the post below can still fail
        // afterwards, and the catch covers that.
        boolean isNetWork = NetworkUtil.isNetworkConnected(AppMgr.getContext());
        if (isNetWork) {
            try {
                String postUrl = "http://api.example:81/platproxy/datamigration/doQueryAllProjectList";
                String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(AppMgr.getContext(), jsonObject).toString());
                Gson gson = new Gson();
                returnInfo = gson.fromJson(result, QueryAllProjectList.class);
                // If Gson returned null, this call throws a NullPointerException. The catch turns
                // that into an empty model flagged online, so this method never returns null.
                returnInfo.setNetWork(true);
            } catch (Exception e) {
                e.printStackTrace();
                returnInfo = new QueryAllProjectList();
                returnInfo.setNetWork(true);
            }
        } else {
            returnInfo = new QueryAllProjectList();
            returnInfo.setNetWork(false);
        }
        return returnInfo;
    }

    //查询楼栋
    public static QueryAllBuildingList doQueryAllBuildingList(JSONObject jsonObject) {
        // From here on, methods set no network flag, so being offline and a failed request both
        // give an empty model that the caller cannot tell apart. Exceptions become an empty model,
        // but a null or empty reply returns null, because nothing inside the try dereferences the
        // result.
        QueryAllBuildingList returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(AppMgr.getContext());
        if (isNetWork) {
            try {
                String postUrl = "http://api.example:81/platproxy/datamigration/doQueryAllBuildingList";
                String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(AppMgr.getContext(), jsonObject).toString());
                Gson gson = new Gson();
                returnInfo = gson.fromJson(result, QueryAllBuildingList.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnInfo = new QueryAllBuildingList();
            }
        } else {
            returnInfo = new QueryAllBuildingList();
        }
        return returnInfo;
    }

    //查询houseid
    public static QueryAllHouseList doQueryAllHouseList(JSONObject jsonObject) {
        // Handled as in doQueryAllBuildingList: an empty model when offline or on an exception,
        // and null for an empty reply.
        QueryAllHouseList returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(AppMgr.getContext());
        if (isNetWork) {
            try {
                String postUrl = "http://api.example:81/platproxy/datamigration/doQueryAllHouseList";
                String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(AppMgr.getContext(), jsonObject).toString());
                Gson gson = new Gson();
                returnInfo = gson.fromJson(result, QueryAllHouseList.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnInfo = new QueryAllHouseList();
            }
        } else {
            returnInfo = new QueryAllHouseList();
        }
        return returnInfo;
    }

    //查询账单
    public static ReturnNewPaymentBean doQueryItemList(JSONObject jsonObject) {
        // Queries bill items with doQueryAllBuildingList's handling, including a possible null
        // return for an empty reply.
        ReturnNewPaymentBean returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(AppMgr.getContext());
        if (isNetWork) {
            try {
                String postUrl = "http://api.example:81/platproxy/marketing/doQueryItemList";
                String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(AppMgr.getContext(), jsonObject).toString());
                Gson gson = new Gson();
                returnInfo = gson.fromJson(result, ReturnNewPaymentBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnInfo = new ReturnNewPaymentBean();
            }
        } else {
            returnInfo = new ReturnNewPaymentBean();
        }
        return returnInfo;
    }

    //按用户分页查询缴费账单
    public static ReturnNewRechargeInfoBean doQueryPhoneBillPaginationByUserId(JSONObject jsonObject) {
        // Any paging values must already be in the caller's jsonObject, because this method adds
        // none before JsonParam wraps it.
        ReturnNewRechargeInfoBean returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(AppMgr.getContext());
        if (isNetWork) {
            try {
                String postUrl = "http://api.example:81/platproxy/payv2/doQueryPhoneBillPaginationByUserId";
                String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(AppMgr.getContext(), jsonObject).toString());
                Gson gson = new Gson();
                returnInfo = gson.fromJson(result, ReturnNewRechargeInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnInfo = new ReturnNewRechargeInfoBean();
            }
        } else {
            returnInfo = new ReturnNewRechargeInfoBean();
        }
        return returnInfo;
    }

    //查询用户签名信息
    public static ReturnUserSignInfo doQueryUserSignInfo(JSONObject jsonObject) {
        // Same handling as doQueryAllBuildingList, against the user signature endpoint.
        ReturnUserSignInfo returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(AppMgr.getContext());
        if (isNetWork) {
            // Only a second reference to jsonObject; no copy is made.
            JSONObject jsonObjectRequest = jsonObject;
            try {
                String postUrl = "http://api.example:81/platproxy/datamigration/doQueryUserSignInfo";
                String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(AppMgr.getContext(), jsonObjectRequest).toString());
                Gson gson = new Gson();
                returnInfo = gson.fromJson(result, ReturnUserSignInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnInfo = new ReturnUserSignInfo();
            }
        } else {
            returnInfo = new ReturnUserSignInfo();
        }
        return returnInfo;
    }

    //查询物业账单
    public static ReturnYrPropertyAcctbill doQueryYrPropertyAcctbill(JSONObject jsonObject) {
        // Property bill query with the shared contract: an empty model when offline or on an
        // exception, and possibly null for an empty reply.
        ReturnYrPropertyAcctbill returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(AppMgr.getContext());
        if (isNetWork) {
            try {
                String postUrl = "http://api.example:81/platproxy/intfadapt/doQueryYrPropertyAcctbill";
                String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(AppMgr.getContext(), jsonObject).toString());
                Gson gson = new Gson();
                returnInfo = gson.fromJson(result, ReturnYrPropertyAcctbill.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnInfo = new ReturnYrPropertyAcctbill();
            }
        } else {
            returnInfo = new ReturnYrPropertyAcctbill();
        }
        return returnInfo;
    }

    //缴费查询
    public static ReturnRecharge doQueryRechargeList(JSONObject jsonObject) {
        // Recharge list query; its failure handling matches doQueryAllBuildingList.
        ReturnRecharge returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(AppMgr.getContext());
        if (isNetWork) {

            try {
                String postUrl = "http://api.example:81/platproxy/payv2/doQueryRechargeList";
                String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(AppMgr.getContext(),jsonObject).toString());
                Gson gson = new Gson();
                returnInfo = gson.fromJson(result, ReturnRecharge.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnInfo = new ReturnRecharge();
            }
        } else {
            returnInfo = new ReturnRecharge();
        }
        return returnInfo;
    }

    //为物业账单添加缴费
    public static ReturnPropertyBill doAddRechargeForPropertyBill(JSONObject jsonObject) {
        // A write call. On an exception the caller gets an empty model even if the request already
        // reached the server, for example when only parsing failed, so an empty result does not
        // prove nothing was recorded.
        ReturnPropertyBill returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(AppMgr.getContext());
        if (isNetWork) {
            try {
                String postUrl = "http://api.example:81/platproxy/payv2/doAddRechargeForPropertyBill";
                String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(AppMgr.getContext(),jsonObject).toString());
                Gson gson = new Gson();
                returnInfo = gson.fromJson(result, ReturnPropertyBill.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnInfo = new ReturnPropertyBill();
            }
        } else {
            returnInfo = new ReturnPropertyBill();
        }
        return returnInfo;
    }

    //缴费信息入库
    public static ReturnInOrder doAddRechargeInOrder(JSONObject jsonObject) {
        // Stores recharge details. Its failure cases match doAddRechargeForPropertyBill, so an
        // empty model does not show whether the server kept the record.
        ReturnInOrder returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(AppMgr.getContext());
        if (isNetWork) {
            try {

                String postUrl = "http://api.example:81/platproxy/payv2/doAddRechargeInOrder";
                String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(AppMgr.getContext(),jsonObject).toString());
                Gson gson = new Gson();
                returnInfo = gson.fromJson(result, ReturnInOrder.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnInfo = new ReturnInOrder();
            }
        } else {
            returnInfo = new ReturnInOrder();
        }
        return returnInfo;
    }

    //缴费支付信息入库
    public static ReturnPaymentInOrder doAddPaymentInOrder(JSONObject jsonObject) {
        // Stores payment details with the same catch-all handling, returning an empty
        // ReturnPaymentInOrder on any exception or when offline.
        ReturnPaymentInOrder returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(AppMgr.getContext());
        if (isNetWork) {
            try {
                String postUrl = "http://api.example:81/platproxy/payv2/doAddPaymentInOrder";
                String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(AppMgr.getContext(), jsonObject).toString());
                Gson gson = new Gson();
                returnInfo = gson.fromJson(result, ReturnPaymentInOrder.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnInfo = new ReturnPaymentInOrder();
            }
        } else {
            returnInfo = new ReturnPaymentInOrder();
        }
        return returnInfo;
    }

    //添加普通账单
    public static ReturnPaymentInOrder doAddPayForNormal(JSONObject jsonObject) {
        // Returns the same model type as doAddPaymentInOrder, so both replies are read through
        // ReturnPaymentInOrder's fields, each from its own endpoint.
        ReturnPaymentInOrder returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(AppMgr.getContext());
        if (isNetWork) {
            try {
                String postUrl = "http://api.example:81/platproxy/payv2/doAddPayForNormal";
                String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(AppMgr.getContext(),jsonObject).toString());
                Gson gson = new Gson();
                returnInfo = gson.fromJson(result, ReturnPaymentInOrder.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnInfo = new ReturnPaymentInOrder();
            }
        } else {
            returnInfo = new ReturnPaymentInOrder();
        }
        return returnInfo;
    }

    //添加通联支付账单
    public static ReturnPaymentAllinpay doAddPayForAllinpay(JSONObject jsonObject) {
        // Another write call with the shared handling: an empty model when offline or on an
        // exception, and null if the reply is empty.
        ReturnPaymentAllinpay returnInfo = null;
        boolean isNetWork = NetworkUtil.isNetworkConnected(AppMgr.getContext());
        if (isNetWork) {
            try {
                String postUrl = "http://api.example:81/platproxy/payv2/doAddPayForAllinpay";
                String result = NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParam(AppMgr.getContext(), jsonObject).toString());
                Gson gson = new Gson();
                returnInfo = gson.fromJson(result, ReturnPaymentAllinpay.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnInfo = new ReturnPaymentAllinpay();
            }
        } else {
            returnInfo = new ReturnPaymentAllinpay();
        }
        return returnInfo;
    }

    //上传附件
    public static String UpLoadFile(Context context, JSONArray jsonObject) {
        // Unlike the other methods, it checks no connectivity and parses nothing. It takes a
        // JSONArray, wraps it with JsonParamEx, and returns the server's raw string for the caller
        // to interpret, and any exception from the post reaches the caller.
        String postUrl = "http://api.example:81/platproxy/file/doAddFile";
        return NDApi.getAPI().postHttpUrlConnection(postUrl, JsonParamers.JsonParamEx(context, jsonObject).toString());
    }

}
