/*
 * Carries the server's non-zero result code and its description to subscribers as an unchecked
 * error.
 */
package com.galdador.ehealth.api;

/**
 * 服务端返回的错误：ResultCode 不为 0
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
