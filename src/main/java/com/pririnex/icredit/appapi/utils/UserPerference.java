/*
 * Stores the logged-in user's record as one JSON string under a single key in the private
 * SharedPreferences file "sdk_params", and reads it back. init must run before getInstance, which
 * otherwise logs a warning and returns null. init builds the instance only once, so later calls
 * and their Contexts are ignored. The static preferences and editor are shared by every call, and
 * each save commits synchronously before returning.
 */
package com.pririnex.icredit.appapi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.icredit.appmodel.person.LoginVO;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;

/**
 * SharedPreference操作
 */
public class UserPerference {
    private static final String TAG = "SdkPreference";

    private static UserPerference instance;
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private final String userInfoKey = "userinfo_json";

    private UserPerference(Context context) {
        preferences = context.getSharedPreferences("sdk_params", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static UserPerference getInstance() {
        if (null == instance) {
            Logger.warn(TAG, "请先初始化sdk！");
            return null;
        }
        return instance;
    }

    public static void init(Context context) {
        if (null == instance) {
            instance = new UserPerference(context);
        }
    }

    /**
     * Serializes with Gson into the same key that saveUserInfoJson writes, so whichever save runs
     * last wins.
     */
    public void saveLoginVO(LoginVO loginVO) {
        synchronized (this) {
            editor.putString(userInfoKey, GsonUtils.gson.toJson(loginVO));
            editor.commit();
        }
    }

    public void saveUserInfoJson(String userInfo) {
        synchronized (this) {
            editor.putString(userInfoKey, userInfo);
            editor.commit();
        }
    }

    /**
     * Returns null when nothing is stored or the stored value is empty; otherwise Gson parses the
     * stored text.
     */
    public LoginVO getLoginVO() {
        synchronized (this) {
            String info = preferences.getString(userInfoKey, "");
            if (!TextUtils.isEmpty(info)) {
                return GsonUtils.gson.fromJson(info, LoginVO.class);
            } else {
                return null;
            }
        }
    }

    /**
     * True for any non-empty stored string, because the value is never parsed here.
     */
    public boolean isLoggedIn() {
        synchronized (this) {
            boolean res = false;
            String info = preferences.getString(userInfoKey, "");
            if (!TextUtils.isEmpty(info)) {
                res = true;
            }
            return res;
        }
    }

}
