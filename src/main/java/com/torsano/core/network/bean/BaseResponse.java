/*
 * Wraps one vendor API answer as a string code, its description and a typed payload, with plain
 * accessors. Unlike the beans it carries it is not Serializable, and toString prints data through
 * data's own toString.
 */
package com.torsano.core.network.bean;

/**
 * The vendor API's answer: code ("200" is success), desc and the parsed data.
 */
public class BaseResponse<T> {
    private String code;
    private String desc;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", desc=" + desc + ", data=" + data + '}';
    }
}
