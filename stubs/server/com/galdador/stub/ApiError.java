// Stands in for the insurer's API server: a refused call, answered as
// {"Result":{"ResultCode":code,"ResultDesc":desc}}.
package com.galdador.stub;

public class ApiError extends Exception {
    private static final long serialVersionUID = 1L;

    private final int code;
    private final String desc;

    public ApiError(int code, String desc) {
        super(code + " " + desc);
        this.code = code;
        this.desc = desc;
    }

    public int code() {
        return code;
    }

    public String desc() {
        return desc;
    }
}
