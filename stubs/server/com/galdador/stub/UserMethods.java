// Stands in for the insurer's API server: the account methods (login, registration, password
// recovery, forced reset of user name and password) working on the "users", "members",
// "healthModules" and "loginLogs" tables of the Store.
package com.galdador.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class UserMethods {
    private static final String[] REGISTER_FIELDS = {"USUS_MOBILE", "USUS_EMAIL", "USUS_ADDR", "USUS_ZIP"};

    private UserMethods() {
    }

    public static void register(StubServer server) {
        server.register("loginNew", UserMethods::loginNew);
        server.register("registerCheck", UserMethods::registerCheck);
        server.register("register", UserMethods::register);
        server.register("findPwdCheck", UserMethods::registeredCheck);
        server.register("loginCheck", UserMethods::registeredCheck);
        server.register("changePasswordOrID", UserMethods::changePasswordOrID);
    }

    /** {USUS_ID, USUS_PWD (md5)} -> Token, UserInfo, Log, Members, HealthModules. */
    static JSONObject loginNew(Call c) throws ApiError {
        Store store = c.store();
        JSONObject user = store.userById(c.param("USUS_ID"));
        String pwd = c.param("USUS_PWD");
        if (user == null || pwd == null || !pwd.equalsIgnoreCase(user.getString("USUS_PWD"))) {
            throw new ApiError(2, "用户名或密码错误");
        }
        String ususKy = user.getString("USUS_KY");
        JSONObject log = new JSONObject(true);
        log.put("SYSV_KY", store.nextKey("L"));
        log.put("USUS_KY", ususKy);
        log.put("LOGIN_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        log.put("VERSION", c.version());
        store.insert("loginLogs", log);

        JSONArray members = new JSONArray();
        store.findAll("members", "USUS_KY", ususKy).forEach(m -> members.add(copy(m)));
        JSONArray modules = new JSONArray();
        store.rows("healthModules").forEach(f -> modules.add(copy(f)));
        return Call.ok()
                .fluentPut("Token", store.login(user))
                .fluentPut("UserInfo", copy(user))
                .fluentPut("Log", new JSONObject(true).fluentPut("SYSV_KY", log.getString("SYSV_KY")))
                .fluentPut("Members", members)
                .fluentPut("HealthModules", modules);
    }

    /** {USUS_NAME, USUS_CERT_NO} -> Data: the insured person, who must not be registered yet. */
    static JSONObject registerCheck(Call c) throws ApiError {
        JSONObject person = c.store().person(c.param("USUS_NAME"), c.param("USUS_CERT_NO"));
        if (person == null) {
            throw new ApiError(2, "未找到该被保险人信息");
        }
        if (registered(person)) {
            throw new ApiError(3, "该用户已注册");
        }
        return Call.data(publicRecord(person));
    }

    /** {USUS_KY, USUS_ID, USUS_PWD, USUS_MOBILE, USUS_EMAIL, USUS_ADDR, USUS_ZIP} -> Data: the registered user. */
    static JSONObject register(Call c) throws ApiError {
        Store store = c.store();
        JSONObject person = store.userByKey(c.param("USUS_KY"));
        if (person == null) {
            throw new ApiError(2, "未找到该被保险人信息");
        }
        if (registered(person)) {
            throw new ApiError(3, "该用户已注册");
        }
        String ususId = c.required("USUS_ID");
        String pwd = c.required("USUS_PWD");
        JSONObject other = store.userById(ususId);
        if (other != null && !other.getString("USUS_KY").equals(person.getString("USUS_KY"))) {
            throw new ApiError(4, "用户名已存在");
        }
        person.put("USUS_ID", ususId);
        person.put("USUS_PWD", pwd.toLowerCase());
        for (String field : REGISTER_FIELDS) {
            if (c.param(field) != null) {
                person.put(field, c.param(field));
            }
        }
        return Call.data(publicRecord(person));
    }

    /** findPwdCheck / loginCheck {USUS_NAME, USUS_CERT_NO} -> Data: the registered user. */
    static JSONObject registeredCheck(Call c) throws ApiError {
        JSONObject user = c.store().person(c.param("USUS_NAME"), c.param("USUS_CERT_NO"));
        if (user == null || !registered(user)) {
            throw new ApiError(2, "未找到该注册用户");
        }
        return Call.data(publicRecord(user));
    }

    /** {USUS_KY, USUS_ID, USUS_PWD} -> sets user name and password, clears USUS_CHECK_FLAG. */
    static JSONObject changePasswordOrID(Call c) throws ApiError {
        Store store = c.store();
        JSONObject user = store.userByKey(c.param("USUS_KY"));
        if (user == null) {
            throw new ApiError(2, "未找到该注册用户");
        }
        String ususId = c.required("USUS_ID");
        String pwd = c.required("USUS_PWD");
        JSONObject other = store.userById(ususId);
        if (other != null && !other.getString("USUS_KY").equals(user.getString("USUS_KY"))) {
            throw new ApiError(4, "用户名已存在");
        }
        user.put("USUS_ID", ususId);
        user.put("USUS_PWD", pwd.toLowerCase());
        user.remove("USUS_CHECK_FLAG");
        return Call.ok("修改成功");
    }

    static boolean registered(JSONObject user) {
        String id = user.getString("USUS_ID");
        return id != null && !id.isEmpty();
    }

    static JSONObject copy(JSONObject row) {
        return new JSONObject(true).fluentPutAll(row);
    }

    /** The record without its password hash, for answers to callers who have not logged in. */
    static JSONObject publicRecord(JSONObject user) {
        JSONObject record = copy(user);
        record.remove("USUS_PWD");
        return record;
    }
}
