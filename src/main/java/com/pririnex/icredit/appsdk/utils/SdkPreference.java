/*
 * Keeps one SDK token as a JSON string under token_json in the private preference file sdk_params,
 * and converts it with the shared Gson. init must run once with a Context before getInstance;
 * without it, getInstance logs a warning and returns null. The token methods lock the instance, so
 * an update's read and write happen as one step.
 */
package com.pririnex.icredit.appsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.icredit.appmodel.TokenVO;

/**
 * SDK 的 token 以 JSON 保存在 SharedPreference 中
 */
public class SdkPreference {
    private static final String TAG = "SdkPreference";

    private static SdkPreference instance;
    /**
     * Set by the constructor, which runs only on the first init, so later init calls keep the
     * first Context's file.
     */
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private final String tokenKey = "token_json";

    private SdkPreference(Context context) {
        preferences = context.getSharedPreferences("sdk_params", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static SdkPreference getInstance() {
        if (null == instance) {
            Logger.warn(TAG, "请先初始化sdk！");
            return null;
        }
        return instance;
    }

    public static void init(Context context) {
        if (null == instance) {
            instance = new SdkPreference(context);
        }
    }

    public void saveToken(TokenVO tokenVO) {
        saveTokenJson(GsonUtils.gson.toJson(tokenVO));
    }

    /**
     * 传入空字符串即清除 token。
     */
    public void saveTokenJson(String tokenJson) {
        synchronized (this) {
            editor.putString(tokenKey, tokenJson);
            editor.commit();
        }
    }

    /**
     * 只替换已保存 token 的 access_token。
     */
    public void updateAccessToken(TokenVO tokenVO) {
        synchronized (this) {
            // getToken and saveToken lock this same object again, which Java's reentrant monitors
            // allow.
            TokenVO saved = getToken();
            // With no saved token, the whole given token is stored; otherwise only its access
            // token replaces the saved one, and every other field is kept.
            if (saved == null) {
                saved = tokenVO;
            } else {
                saved.setAccess_token(tokenVO.getAccess_token());
            }
            saveToken(saved);
        }
    }

    public TokenVO getToken() {
        synchronized (this) {
            String json = preferences.getString(tokenKey, "");
            // A missing key and a cleared token both read as the empty string, so both give null.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return GsonUtils.gson.fromJson(json, TokenVO.class);
        }
    }

    public boolean hasToken() {
        synchronized (this) {
            return !TextUtils.isEmpty(preferences.getString(tokenKey, ""));
        }
    }

    public boolean isRegistered() {
        return hasToken();
    }
}
