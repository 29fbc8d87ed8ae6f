/*
 * Asks the cloud for the latest release, posting the package name as appId, and turns the answer
 * into an UpdateDOWrapper for the caller. On success the release's version is checked against the
 * installed version name through compare, which uses parse for each dotted part. Only a strictly
 * newer release yields UNDOWNLOADING with the bean; an equal or older release, or no bean, yields
 * NONEWVERSION with null.
 */
package com.tuya.smart.perosnal_about.model;

import android.content.Context;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.upgrade.bean.UpdateBean;
import com.tuya.smart.upgrade.sqlite.model.UpdateDOWrapper;
import com.tuya.smart.utils.ApplicationUtil;

/**
 * Checks the cloud for the app's latest release and compares it with the installed version. A failed check
 * reports no new version. The result is also kept as "update_has_new_version" for the about page's row.
 */
public class ApkUpdateModel extends Business {
    static final String API_APP_LATEST = "tuya.m.app.version.latest";

    public interface UpdateCallback {
        void onResult(UpdateDOWrapper updateDO);
    }

    private final Context mContext;

    public ApkUpdateModel(Context context) {
        mContext = context;
    }

    public void checkUpdate(final UpdateCallback callback) {
        ApiParams params = new ApiParams(API_APP_LATEST, "1.0");
        params.putPostData("appId", mContext.getPackageName());
        asyncRequest(params, UpdateBean.class, new ResultListener<UpdateBean>() {
            @Override
            public void onFailure(BusinessResponse response, UpdateBean bean, String apiName) {
                // The preference is not written on failure, so it keeps whatever an earlier
                // successful check stored.
                callback.onResult(new UpdateDOWrapper(UpdateDOWrapper.Status.NONEWVERSION, null));
            }

            @Override
            public void onSuccess(BusinessResponse response, UpdateBean bean, String apiName) {
                // A null bean counts as no new version and also stores false.
                boolean newer = bean != null
                        && compare(bean.getVersion(), ApplicationUtil.getAppVersionName(mContext)) > 0;
                TYSecurityPreferenceGlobalUtil.set("update_has_new_version", newer);
                callback.onResult(newer ? new UpdateDOWrapper(UpdateDOWrapper.Status.UNDOWNLOADING, bean)
                        : new UpdateDOWrapper(UpdateDOWrapper.Status.NONEWVERSION, null));
            }
        });
    }

    /** Compares dotted versions number by number: 5.1.0 is after 5.0.20240828. */
    static int compare(String a, String b) {
        // split takes a regular expression, so the dot has to be escaped.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Missing parts count as 0, so 5.1 and 5.1.0 compare equal, while 5.1.1 is after 5.1.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parse(x[i]) : 0;
            long q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static long parse(String part) {
        try {
            // Non-digits are stripped first, so "3-beta" parses as 3. A part with no digits
            // becomes an empty string, and that case, like a number too long for a long, ends in
            // the exception and counts as 0.
            return Long.parseLong(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
