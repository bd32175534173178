/*
 * Status object held by ResultResponse. ResultCode is an int, so it reads 0 when it was never set,
 * and 0 counts as success. ResultDesc may stay null.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;

/**
 * 接口返回结果：ResultCode 为 0 表示成功
 */
public class HttpResult implements Serializable {
    /**
     * Any value other than 0 is read as a failure whose text, if any, is in ResultDesc.
     */
    private int ResultCode;
    private String ResultDesc;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }
}
