/*
 * Persistent cache that stores EntIndexVO objects as JSON strings under string keys, backed by an
 * ACache named "iCredit". SdkHelper's constructor calls init, and getInstance logs a warning and
 * returns null before that. putEntIndex writes with a lifetime in seconds, getEntIndex parses the
 * stored JSON back, and contains reports whether any string is stored for a key.
 */
package com.pririnex.icredit.appsdk.cache;

import android.content.Context;

import com.android.icredit.appmodel.result.EntIndexVO;
import com.google.gson.reflect.TypeToken;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;

public class DiskCache {

    public static DiskCache instance;
    private static ACache cache;

    private DiskCache(Context context) {
        // The cache field is static and is set only here, so it exists only after init.
        cache = ACache.get(context,"iCredit");
    }

    public static DiskCache getInstance() {
        if (null == instance) {
            Logger.warn("DiskCache", "请先初始化sdk！");
            return null;
        }
        return instance;
    }

    public static void init(Context context) {
        if (null == instance) {
            instance = new DiskCache(context);
        }
    }

    private void putString(String key, String value) {
        cache.put(key, value);
    }

    private void putString(String key, String value, int second) {
        cache.put(key, value, second);
    }

    private String getString(String key) {
        return cache.getAsString(key);
    }

    /**
     * Gson's fromJson returns null for a null string, so a key for which getString returns null
     * yields null.
     */
    public EntIndexVO getEntIndex(String key) {
        String entIndexString = getString(key);
        return GsonUtils.gson.fromJson(entIndexString, new TypeToken<EntIndexVO>() {
        }.getType());
    }

    /**
     * The second argument is passed to ACache as the entry's lifetime.
     */
    public void putEntIndex(String key, EntIndexVO entIndexVO,int second) {
        putString(key, GsonUtils.gson.toJson(entIndexVO),second);
    }

    /**
     * A key counts as present exactly when getString returns a non-null value.
     */
    public boolean contains(String key) {
        if (getString(key) != null) {
            return true;
        }
        return false;
    }
}
