/*
 * Login reply. Besides the inherited Result status it carries the session Token, the logged-in
 * user's record, a log entry, the list of members, and the list of health modules. Every field
 * stays null until its setter runs, so callers should check getResult before reading any of them.
 */
package com.galdador.ehealth.response;

import com.galdador.model.TFunctionInfo;
import com.galdador.model.TLogInfo;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TUserInfo;

import java.util.List;

public class LoginResponse extends ResultResponse {
    private String Token;
    private TUserInfo UserInfo;
    private TLogInfo Log;
    /**
     * List of member records; a member picker such as the one in ClaimListActivity lets the user
     * choose from entries of this type.
     */
    private List<TMemberInfo> Members;
    private List<TFunctionInfo> HealthModules;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public TUserInfo getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(TUserInfo userInfo) {
        UserInfo = userInfo;
    }

    public TLogInfo getLog() {
        return Log;
    }

    public void setLog(TLogInfo log) {
        Log = log;
    }

    public List<TMemberInfo> getMembers() {
        return Members;
    }

    public void setMembers(List<TMemberInfo> members) {
        Members = members;
    }

    public List<TFunctionInfo> getHealthModules() {
        return HealthModules;
    }

    public void setHealthModules(List<TFunctionInfo> healthModules) {
        HealthModules = healthModules;
    }
}
