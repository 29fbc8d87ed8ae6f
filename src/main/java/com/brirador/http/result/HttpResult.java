package com.brirador.http.result;

/**
 * The Data part of a netApiCode answer: result code, message and the Record payload.
 */
public class HttpResult<T> implements IHttpResult<T> {

    private String NWRespCode;
    private String NWErrMsg;
    private T Record;
    private int RecordCount;

    public String getNWRespCode() {
        return NWRespCode;
    }

    public String getNWErrMsg() {
        return NWErrMsg;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    /**
     * "0000", "00000" and "000" count as success.
     */
    @Override
    public boolean isSuccess() {
        return "0000".equals(NWRespCode) || "00000".equals(NWRespCode) || "000".equals(NWRespCode);
    }

    @Override
    public T getData() {
        return Record;
    }
}
