package com.galdador.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public SharePreferenceUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public Boolean getPushServiceState() {
        return sp.getBoolean("serviceState", true);
    }

    public void setPushServiceState(boolean state) {
        editor.putBoolean("serviceState", state);
        editor.commit();
    }

    public String getProvince() {
        return sp.getString("province", "");
    }

    public void setProvince(String province) {
        editor.putString("province", province);
        editor.commit();
    }

    public int getCity() {
        return sp.getInt("city", 0);
    }

    public void setCity(int city) {
        editor.putInt("city", city);
        editor.commit();
    }

    public Integer getImg() {
        return sp.getInt("img", 0);
    }

    public void setImg(int img) {
        editor.putInt("img", img);
        editor.commit();
    }

    public boolean getIsStart() {
        return sp.getBoolean("isStart", false);
    }

    public void setIsStart(boolean isStart) {
        editor.putBoolean("isStart", isStart);
        editor.commit();
    }

    public void setIsFirst(boolean is_first) {
        editor.putBoolean("isFirst", is_first);
        editor.commit();
    }

    public boolean getisFirst() {
        return sp.getBoolean("isFirst", true);
    }

    public void setHotFunctions(String hotFuncitons) {
        editor.putString("hotFunctions", hotFuncitons);
        editor.commit();
    }

    public String getHotFunctions() {
        return sp.getString("hotFunctions", "");
    }

    public void setACCT_STS(boolean ACCT_STS) {
        editor.putBoolean("ACCT_NO_STS", ACCT_STS);
        editor.commit();
    }

    public boolean getACCT_STS() {
        return sp.getBoolean("ACCT_NO_STS", false);
    }

    public void setUSUS_ID(String USUS_ID) {
        editor.putString("USUS_ID", USUS_ID);
        editor.commit();
    }

    public String getUSUS_ID() {
        return sp.getString("USUS_ID", "");
    }

    public void setUSUS_PWD(String USUS_PWD) {
        editor.putString("USUS_PWD", USUS_PWD);
        editor.commit();
    }

    public String getUSUS_PWD() {
        return sp.getString("USUS_PWD", "");
    }

    public void setREMEMBER_STS(boolean REMEMBER_STS) {
        editor.putBoolean("REMEMBER_STS", REMEMBER_STS);
        editor.commit();
    }

    public boolean getREMEMBER_STS() {
        return sp.getBoolean("REMEMBER_STS", false);
    }

    public void setLoginByFigurePrint(boolean FIGURE_PRINT) {
        editor.putBoolean("FIGURE_PRINT", FIGURE_PRINT);
        editor.commit();
    }

    public boolean getLoginByFigurePrint() {
        return sp.getBoolean("FIGURE_PRINT", false);
    }

    public void setFigurePrintUserID(String FIGURE_PRINT_USER_ID) {
        editor.putString("FIGURE_PRINT_ID", FIGURE_PRINT_USER_ID);
        editor.commit();
    }

    public String getFigurePrintUserID() {
        return sp.getString("FIGURE_PRINT_ID", "");
    }

    public void setFigurePrintUserPWD(String FIGURE_PRINT_PWD) {
        editor.putString("FIGURE_PRINT_PWD", FIGURE_PRINT_PWD);
        editor.commit();
    }

    public String getFigurePrintUserPWD() {
        return sp.getString("FIGURE_PRINT_PWD", "");
    }
}
