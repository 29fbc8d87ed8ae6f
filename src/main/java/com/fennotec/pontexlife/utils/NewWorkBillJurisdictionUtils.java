package com.fennotec.pontexlife.utils;

import android.text.TextUtils;

import com.fennotec.pontexlife.model.QueryAllProjectList;

/**
 * Whether the user's estate is on the big-data property platform (NewHopeService), whose work
 * bills replace the older repair and complaint pages. The platform's project list is the one
 * LoadingAty keeps ("GetallVillageBean"); an entry's myProjectId is the estate's id here.
 */
public class NewWorkBillJurisdictionUtils {
    private static NewWorkBillJurisdictionUtils instance;

    public static synchronized NewWorkBillJurisdictionUtils getInstance() {
        if (instance == null) instance = new NewWorkBillJurisdictionUtils();
        return instance;
    }

    private QueryAllProjectList.BodyBean project() {
        QueryAllProjectList list = NDSharedPref.getBeanByJson("GetallVillageBean", QueryAllProjectList.class);
        if (list == null || list.getBody() == null) return null;
        String villageId = NDSharedPref.getVillageId();
        for (QueryAllProjectList.BodyBean body : list.getBody()) {
            if (!TextUtils.isEmpty(villageId) && TextUtils.equals(villageId, body.getMyProjectId())) return body;
        }
        return null;
    }

    /** The estate is on the platform and takes its work bills there ("1"). */
    public boolean isHavaJurisdiction() {
        QueryAllProjectList.BodyBean body = project();
        return body != null && TextUtils.equals("1", body.getMyIsCheck());
    }

    /** The estate is on the platform at all. */
    public boolean isHavaJurisdictionEx() {
        return project() != null;
    }
}
