/*
 * Generic reply that carries one payload of type T beside the inherited Result status.
 */
package com.galdador.ehealth.response;

public class CommonResponse<T> extends ResultResponse {
    private T Data;

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
