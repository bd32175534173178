/*
 * Application singleton that holds process-wide state: the preferences helper, the company id and
 * server URL read from string resources, and the stored login response. instance and reference are
 * set in onCreate, so getInstance returns null before the application is created. Until
 * setAppConfig is called, the user and log getters return null and the member and module getters
 * return empty lists.
 */
package com.galdador.ehealth.app;

import android.app.Application;

import com.galdador.ehealth.R;
import com.galdador.ehealth.response.LoginResponse;
import com.galdador.model.TFunctionInfo;
import com.galdador.model.TLogInfo;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TUserInfo;
import com.galdador.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局应用程序类：公司设置、服务地址与当前登录信息
 */
public class AppContext extends Application {
    private static AppContext instance;

    private SharePreferenceUtil reference;

    // 登录返回的配置：用户、日志、成员与健康模块
    private LoginResponse appConfig;

    // 没有定位服务时为空
    private String latitude = "";
    private String longitude = "";

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance must be set before any code calls getInstance, which is why it is assigned
        // first thing in onCreate.
        instance = this;
        reference = new SharePreferenceUtil(this, "ehealth");
    }

    public String getCompID() {
        return getString(R.string.comp_id);
    }

    public String getHttpUrl() {
        return getString(R.string.http_url);
    }

    public SharePreferenceUtil getReference() {
        return reference;
    }

    public void setAppConfig(LoginResponse appConfig) {
        this.appConfig = appConfig;
    }

    public TUserInfo getUserInfo() {
        // Callers must check for null here when no login response has been stored.
        return appConfig == null ? null : appConfig.getUserInfo();
    }

    public TLogInfo getLog() {
        return appConfig == null ? null : appConfig.getLog();
    }

    public List<TMemberInfo> getMemebers() {
        // When nothing is stored, a new empty list is returned on each call, so anything added to
        // it is not kept.
        return appConfig == null || appConfig.getMembers() == null ? new ArrayList<TMemberInfo>() : appConfig.getMembers();
    }

    public List<TFunctionInfo> getHealthModules() {
        return appConfig == null || appConfig.getHealthModules() == null ? new ArrayList<TFunctionInfo>() : appConfig.getHealthModules();
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
