// Stands in for the insurer's API server: the "More" tab's methods (log out, cancel the account,
// change the password, the user's consultation list, the newest app version).
package com.galdador.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class MoreMethods {

    private MoreMethods() {
    }

    public static void register(StubServer server) {
        server.register("logout", MoreMethods::logout);
        server.register("userLogout", MoreMethods::userLogout);
        server.register("changePassword", MoreMethods::changePassword);
        server.register("getChatList", MoreMethods::getChatList);
        server.register("getVersion", c -> Call.data(c.store().rows("versions").get(0)));
    }

    /** {SYSV_KY}: closes that login log and ends the session of the token. */
    static JSONObject logout(Call c) throws ApiError {
        JSONObject log = c.store().find("loginLogs", "SYSV_KY", c.param("SYSV_KY"));
        if (log == null || log.containsKey("LOGOUT")) {
            throw new ApiError(2, "登录信息不存在");
        }
        log.put("LOGOUT", "Y");
        c.store().logout(c.token());
        return Call.ok("退出成功");
    }

    /** {USUS_KY, USUS_ID}: cancels the logged-in user's account; the insured person stays and may register again. */
    static JSONObject userLogout(Call c) throws ApiError {
        JSONObject user = c.user();
        if (!user.getString("USUS_KY").equals(c.param("USUS_KY")) || !user.getString("USUS_ID").equals(c.param("USUS_ID"))) {
            throw new ApiError(2, "只能注销当前登录的用户");
        }
        user.remove("USUS_ID");
        user.remove("USUS_PWD");
        c.store().logout(c.token());
        return Call.ok("注销成功");
    }

    /** {USUS_KY, OLD_PWD, USUS_PWD} (md5): the old password must match. */
    static JSONObject changePassword(Call c) throws ApiError {
        JSONObject user = c.user();
        if (!user.getString("USUS_KY").equals(c.param("USUS_KY"))) {
            throw new ApiError(2, "只能修改当前登录用户的密码");
        }
        if (!c.required("OLD_PWD").equalsIgnoreCase(user.getString("USUS_PWD"))) {
            throw new ApiError(3, "原密码错误");
        }
        user.put("USUS_PWD", c.required("USUS_PWD").toLowerCase());
        return Call.ok("密码修改成功");
    }

    /** {USUS_KY, TYPE}: the user's consultations, all of them for TYPE ALL. */
    static JSONObject getChatList(Call c) throws ApiError {
        String ususKy = c.user().getString("USUS_KY");
        String type = c.param("TYPE", "ALL");
        JSONArray chats = new JSONArray();
        for (JSONObject chat : c.store().findAll("chats", "USUS_KY", ususKy)) {
            if ("ALL".equals(type) || type.equals(chat.getString("CHAT_TYPE"))) {
                chats.add(chat);
            }
        }
        return Call.data(chats);
    }
}
