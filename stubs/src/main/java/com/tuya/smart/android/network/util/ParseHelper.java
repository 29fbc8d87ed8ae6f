// Stand-in for the smart-home SDK, which is not served here (see README): only the members the speech module calls.
package com.tuya.smart.android.network.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

/** Reads a cloud answer as a list of the given type. */
public final class ParseHelper {
    private ParseHelper() {
    }

    public static <T> ArrayList<T> parse2ArrayList(BusinessResponse response, Class<T> type, String key) {
        if (response.getResult() == null) return null;
        return new Gson().fromJson(response.getResult(), TypeToken.getParameterized(ArrayList.class, type).getType());
    }
}
