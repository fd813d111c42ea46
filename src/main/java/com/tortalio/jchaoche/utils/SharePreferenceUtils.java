/*
 * Wraps one private SharedPreferences file with typed getters and setters, and keeps the current
 * User both in memory and as JSON in that file. getSharedPreferences loads the preferences object
 * lazily, and getInstance triggers that load too. The static login methods and the instance
 * methods read mSharedPreferences directly, so getInstance or getSharedPreferences must have run
 * first. Writes use apply, so later reads in the process see the new value at once while the disk
 * write happens in the background.
 */
package com.tortalio.jchaoche.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tortalio.data.model.User;
import com.tortalio.jchaoche.helper.ApplicationHelper;

public class SharePreferenceUtils {
    private static final String LOGIN_STATUS = "sp_login_status";
    private static final String IS_FIRST_LOGIN = "is_first_login";
    private static final String SP_NAME = "sp_jinci_jincihaoche";
    private static SharePreferenceUtils mSPUtils;
    private static SharedPreferences mSharedPreferences;
    /**
     * In-memory copy of the user that getCurrentUser and updateCurrentUser share; it stays null
     * until one of them runs.
     */
    private static User sCurrentUser;
    public static  final String SP_PY_USER="SP_PY_USER";

    /**
     * Creating the instance also loads the preferences, which is what lets the instance methods
     * below use mSharedPreferences.
     */
    public static SharePreferenceUtils getInstance() {
        if (mSPUtils == null) {
            mSPUtils = new SharePreferenceUtils();
            getSharedPreferences();
        }
        return mSPUtils;
    }

    public static SharedPreferences getSharedPreferences() {
        if (mSharedPreferences == null) {
            mSharedPreferences = ApplicationHelper.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        }
        return mSharedPreferences;
    }

    public static void setLoginStatus(boolean loginStatus) {
        mSharedPreferences.edit().putBoolean(LOGIN_STATUS, loginStatus).apply();
    }

    /**
     * Defaults to false when nothing has been stored yet.
     */
    public static boolean isLogin() {
        return mSharedPreferences.getBoolean(LOGIN_STATUS, false);
    }


    public static void setIsFristLogin(boolean isFirstLogin) {
        mSharedPreferences.edit().putBoolean(IS_FIRST_LOGIN, isFirstLogin).apply();
    }

    /**
     * Defaults to true, so an install that has never saved this flag counts as a first login.
     */
    public static boolean getIsFirstLogin() {
        return mSharedPreferences.getBoolean(IS_FIRST_LOGIN, true);
    }

    public void setInt(String key, int result) {
        mSharedPreferences.edit().putInt(key, result).apply();
    }

    public int getInt(String key) {
        // Returns -1 for a missing key, which cannot be told apart from a stored -1.
        return mSharedPreferences.getInt(key, -1);
    }

    public void setBoolean(String key, boolean result) {
        mSharedPreferences.edit().putBoolean(key, result).apply();
    }

    /**
     * Defaults to true for a missing key, unlike isLogin.
     */
    public boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, true);
    }

    public void setBean(String key, Object bean) {
        String jsonString = JsonUtils.beanToJsonString(bean);
        mSharedPreferences.edit().putString(key, jsonString).apply();

    }
    public static void updateCurrentUser(User user){
        sCurrentUser=user;
        // The memory copy is set before the write, so getCurrentUser returns this user straight
        // away.
        getSharedPreferences().edit().putString(SP_PY_USER, JsonUtils.beanToJsonString(user)).apply();
    }

    @NonNull
    public static User getCurrentUser() {
        // Falls back in order to the memory cache, then the stored JSON, then a blank User, so the
        // result is never null. The blank User is cached, and later calls return that same object
        // without reading storage again.
        if(sCurrentUser==null){
            String json = getSharedPreferences().getString(SP_PY_USER,null);
            if(!TextUtils.isEmpty(json)){
                sCurrentUser= JsonUtils.parseToBean(json,User.class);
            }
            if(sCurrentUser==null){
                sCurrentUser=new User();
            }
        }
        return sCurrentUser;
    }
}
