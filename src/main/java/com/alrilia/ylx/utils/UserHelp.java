/*
 * Keeps the login session and per-user display data in BasePreferences under fixed keys, with one
 * Gson instance turning beans into JSON strings and back. setLogin writes uid, token, utype and
 * the whole LoginBean together, and the getters read back whatever was stored last. Nick names and
 * header images are stored under a prefix plus the given id, so ids that differ only in case land
 * under different keys.
 */
package com.alrilia.ylx.utils;

import com.alrilia.ylx.base.BasePreferences;
import com.alrilia.ylx.bean.LoginBean;
import com.alrilia.ylx.bean.SystemData;
import com.google.gson.Gson;

/**
 * Who is logged in and what the app knows of other users, kept in BasePreferences.
 */
public class UserHelp {
    /** utype of an ordinary user and of a master; the backend uses the same values. */
    public static final int UTYPE_USER = 1;
    public static final int UTYPE_MASTER = 2;

    private static final Gson gson = new Gson();

    public static String getUid() {
        return BasePreferences.getStringValue("uid");
    }

    public static String getToken() {
        return BasePreferences.getStringValue("token");
    }

    public static void setLogin(LoginBean bean) {
        BasePreferences.setStringValue("uid", bean.getUID());
        BasePreferences.setStringValue("token", bean.getToken());
        // Goes through setUtype, so utype lands under the same long key that getUtype reads.
        setUtype(bean.getUType());
        BasePreferences.setStringValue("user_info", gson.toJson(bean));
    }

    public static int getUtype() {
        // utype is stored as a long and narrowed back to int here; isMaster and isUser both
        // compare against this value.
        return (int) BasePreferences.getLongValue("utype");
    }

    public static void setUtype(int utype) {
        BasePreferences.setLongValue("utype", utype);
    }

    public static boolean isMaster() {
        return getUtype() == UTYPE_MASTER;
    }

    public static boolean isUser() {
        return getUtype() == UTYPE_USER;
    }

    public static String getNickName(String id) {
        return BasePreferences.getStringValue("nick_" + id);
    }

    public static void setNickName(String id, String nickName) {
        BasePreferences.setStringValue("nick_" + id, nickName);
    }

    public static String getHeaderImage(String id) {
        return BasePreferences.getStringValue("header_" + id);
    }

    public static void setHeaderImage(String id, String url) {
        BasePreferences.setStringValue("header_" + id, url);
    }

    public static LoginBean getUserInfo() {
        // Each call parses the stored JSON into a new LoginBean, so changes made to the returned
        // bean are not saved until setLogin is called with it.
        return gson.fromJson(BasePreferences.getStringValue("user_info"), LoginBean.class);
    }

    public static SystemData getSystemData() {
        return gson.fromJson(BasePreferences.getStringValue("system_data"), SystemData.class);
    }

    public static void setSystemData(SystemData data) {
        BasePreferences.setStringValue("system_data", gson.toJson(data));
    }
}
