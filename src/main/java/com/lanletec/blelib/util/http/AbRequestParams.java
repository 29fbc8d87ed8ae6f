package com.lanletec.blelib.util.http;

import org.apache.http.entity.StringEntity;

/**
 * The body of a band SDK request.
 */
public class AbRequestParams {
    private StringEntity mStringEntity;

    public StringEntity getmStringEntity() {
        return mStringEntity;
    }

    public void setmStringEntity(StringEntity entity) {
        mStringEntity = entity;
    }
}
