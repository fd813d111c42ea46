/*
 * Wraps one app-private SharedPreferences file that holds the login flags, generic int, boolean
 * and JSON values, and the current User. The static flag methods use mSharedPreferences directly,
 * so getInstance() or getSharedPreferences() must run first or they get a null reference. The
 * current user is cached in sCurrentUser and also stored as JSON under SP_PY_USER. Every write
 * uses apply(), which updates memory at once and writes to disk in the background.
 */
package com.tortalio.data.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tortalio.data.ContextHelper;
import com.tortalio.data.model.User;

public class UserPreferenceUtils {

	private static SharedPreferences mSharedPreferences;

	private static final String SP_NAME = "sp_jinci_jincihaoche";

	private static final String LOGIN_STATUS = "sp_login_status";

	private static final String IS_FIRST_LOGIN = "is_first_login";

	public static final String SP_PY_USER = "SP_PY_USER";

	private static UserPreferenceUtils mSPUtils;

	public static UserPreferenceUtils getInstance() {

		// Creates the instance and opens the preferences only on the first call; later calls
		// return the same object.
		if (mSPUtils == null) {
			mSPUtils = new UserPreferenceUtils();
			getSharedPreferences();
		}
		return mSPUtils;
	}

	public static SharedPreferences getSharedPreferences() {
		if (mSharedPreferences == null) {
			mSharedPreferences = ContextHelper.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		}
		return mSharedPreferences;
	}

	public static void setLoginStatus(boolean loginStatus) {
		mSharedPreferences.edit().putBoolean(LOGIN_STATUS, loginStatus).apply();
	}


	public static boolean isLogin() {
		return mSharedPreferences.getBoolean(LOGIN_STATUS, false);
	}


	public static void setIsFristLogin(boolean isFirstLogin) {
		mSharedPreferences.edit().putBoolean(IS_FIRST_LOGIN, isFirstLogin).apply();
	}

	public static boolean getIsFirstLogin() {
		// Defaults to true, so a first login is assumed until setIsFristLogin stores otherwise.
		return mSharedPreferences.getBoolean(IS_FIRST_LOGIN, true);
	}

	public void setInt(String key, int id) {
		mSharedPreferences.edit().putInt(key, id).apply();
	}

	public int getInt(String key) {
		// A missing key gives -1, and a missing key in getBoolean gives true, so callers must
		// choose keys with these defaults in mind.
		return mSharedPreferences.getInt(key, -1);
	}

	public void setBoolean(String key, boolean value) {
		mSharedPreferences.edit().putBoolean(key, value).apply();
	}

	public boolean getBoolean(String key) {
		return mSharedPreferences.getBoolean(key, true);
	}

	public void setBean(String key, Object bean) {
		String jsonString = JsonUtils.beanToJsonString(bean);
		mSharedPreferences.edit().putString(key, jsonString).apply();
	}

	private static User sCurrentUser;

	public static void updateCurrentUser(User user) {
		sCurrentUser = user;
		getSharedPreferences().edit().putString(SP_PY_USER, JsonUtils.beanToJsonString(user)).apply();
	}


	@NonNull
	public static User getCurrentUser() {
		// Tries the cache, then the stored JSON, then a new empty User; that empty User is cached
		// too, so this never returns null and later calls get the same object.
		if (sCurrentUser == null) {
			String json = getSharedPreferences().getString(SP_PY_USER, null);
			if (!TextUtils.isEmpty(json)) {
				sCurrentUser = JsonUtils.parseToBean(json, User.class);
			}
			if (sCurrentUser == null) {
				sCurrentUser = new User();
			}
		}
		return sCurrentUser;
	}

	public static void clearCurrentUser() {
		// The login flag is cleared first; clearing the cached user then makes the next
		// getCurrentUser load from storage again.
		setLoginStatus(false);
		updateCurrentUser(null);
	}

}
