/*
 * Fetches the visitor passwords for an xid. It signs the parameters with APIHelper and sends a
 * GET. APIHelper then fills the common response fields, and each element of the JSON data array
 * becomes a DoorVisitor.
 */
package com.torsano.accesscontrol.api;

import android.content.Context;

import com.torsano.accesscontrol.api.bean.DoorVisitor;
import com.torsano.core.helper.APIHelper;
import com.torsano.core.network.HttpRequest;
import com.torsano.core.network.bean.BaseResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The door SDK's visitor-password call on the vendor API, signed like the others.
 */
public class AccessApi {
    public static BaseResponse<List<DoorVisitor>> fetchVisitors(Context context, String xid) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("xid", xid);
        // Called after xid is added and before the request is built, so executeSign sees the full
        // parameter map.
        APIHelper.executeSign(context, params);
        String host = APIHelper.getRequestHost("yihao01-switch-api/app/door/getVisitorPwd");
        // Network and JSON errors are thrown to the caller, not turned into a response.
        JSONObject json = new JSONObject(APIHelper.executeConnection(HttpRequest.get(host, params, true)));
        BaseResponse<List<DoorVisitor>> response = new BaseResponse<>();
        APIHelper.parseBaseInfo(response, json);
        // A missing or non-array data field leaves the response's data unset; an empty array gives
        // an empty list.
        JSONArray data = json.optJSONArray("data");
        if (data != null) {
            List<DoorVisitor> visitors = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                DoorVisitor v = new DoorVisitor();
                // getLong, getString and getInt throw when a field is missing, so one bad entry
                // fails the whole call.
                v.setDate(o.getLong("date"));
                v.setAddress(o.getString("address"));
                v.setPwd(o.getString("pwd"));
                v.setUnitId(o.getString("unitId"));
                v.setActiveTime(o.getInt("activeTime"));
                visitors.add(v);
            }
            response.setData(visitors);
        }
        return response;
    }
}
