/*
 * Reads and writes the stored login in a private SharedPreferences file, one key per value. Only
 * uid and token can be read back through this class; the other values are only written. Every
 * write goes through apply, so the in-memory copy changes at once and the disk write happens in
 * the background.
 */
package com.ixvera.logistics.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored login of the user, kept in SharedPreferences.
 */
public class PreferenceProvider {
    private final SharedPreferences mPreferences;

    public PreferenceProvider(Context context) {
        mPreferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * A missing uid or token reads as an empty string, not null.
     */
    public String getUId() {
        return mPreferences.getString("uid", "");
    }

    public void setUId(String uid) {
        put("uid", uid);
    }

    public String getToken() {
        return mPreferences.getString("token", "");
    }

    public void setToken(String token) {
        put("token", token);
    }

    public void setUserName(String userName) {
        put("user_name", userName);
    }

    public void setUserType(String userType) {
        put("user_type", userType);
    }

    public void setMobile(String mobile) {
        put("mobile", mobile);
    }

    public void setPhoto(String photo) {
        put("photo", photo);
    }

    /**
     * The type id is stored as an int, the only value here that is not a string, so it has to be
     * read back with getInt.
     */
    public void setUserTypeId(int userTypeId) {
        mPreferences.edit().putInt("user_type_id", userTypeId).apply();
    }

    public void setRceiver(String receiver) {
        put("receiver", receiver);
    }

    public void setShopId(String shopId) {
        put("shop_id", shopId);
    }

    public void setIdNumber(String idNumber) {
        put("id_number", idNumber);
    }

    public void setRealName(String realName) {
        put("real_name", realName);
    }

    public void setIMUserName(String imUserName) {
        put("im_user_name", imUserName);
    }
}
