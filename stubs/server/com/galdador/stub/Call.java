// Stands in for the insurer's API server: one decrypted request as a method handler sees it.
package com.galdador.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Map;

public final class Call {
    private final Store store;
    private final String token;
    private final String version;
    private final String method;
    private final Map<String, String> params;
    private String fileName;
    private byte[] file;

    Call(Store store, String token, String version, String method, Map<String, String> params) {
        this.store = store;
        this.token = token;
        this.version = version;
        this.method = method;
        this.params = Collections.unmodifiableMap(params);
    }

    public Store store() {
        return store;
    }

    public String token() {
        return token;
    }

    public String version() {
        return version;
    }

    public String method() {
        return method;
    }

    /** All parameters the client sent (the client drops null values). */
    public Map<String, String> params() {
        return params;
    }

    /** The parameter, or null when the client did not send it. */
    public String param(String key) {
        return params.get(key);
    }

    public String param(String key, String def) {
        String value = params.get(key);
        return value == null ? def : value;
    }

    /** The parameter; code 10 "缺少参数：KEY" when absent or blank. */
    public String required(String key) throws ApiError {
        String value = params.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(10, "缺少参数：" + key);
        }
        return value;
    }

    /** The logged-in user's record (live, in the store); code 9 "请先登录" when the token is unknown. */
    public JSONObject user() throws ApiError {
        JSONObject user = store.userByToken(token);
        if (user == null) {
            throw new ApiError(9, "请先登录");
        }
        return user;
    }

    Call withFile(String name, byte[] data) {
        this.fileName = name;
        this.file = data;
        return this;
    }

    /** The uploaded file's bytes (a multipart request), or null. */
    public byte[] file() {
        return file;
    }

    /** The uploaded file's name, or null. */
    public String fileName() {
        return fileName;
    }

    /** Extra fields of a success answer: none yet. */
    public static JSONObject ok() {
        return new JSONObject(true);
    }

    /** A success answer whose Result.ResultDesc is desc (the client shows some of these). */
    public static JSONObject ok(String desc) {
        JSONObject result = new JSONObject(true);
        result.put("ResultCode", 0);
        result.put("ResultDesc", desc);
        return ok().fluentPut("Result", result);
    }

    /** A success answer {"Data": data} (CommonResponse). */
    public static JSONObject data(Object data) {
        return ok().fluentPut("Data", data);
    }
}
