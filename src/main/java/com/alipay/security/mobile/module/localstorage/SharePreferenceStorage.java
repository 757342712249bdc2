/*
 * Reads and writes string values in a named, app-private SharedPreferences file. Both writers
 * clear the whole file before putting their values, so after a write the file holds only what that
 * call supplied. Reads return the given default when a key is absent.
 */
package com.alipay.security.mobile.module.localstorage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharePreferenceStorage {
    
    public static String getDataFromSharePreference(final Context context, final String fileName, final String key, final String defaultValue) {
        SharedPreferences local = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return local.getString(key, defaultValue);
    }

    public static void writeDataToSharePreference(final Context context, final String fileName, final String key, final String value) {
        if (value == null)
            return;
        SharedPreferences local = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = local.edit();
        if (editor == null)
            return;
        // Clearing first means writing one key erases every other key in the same file, e.g.
        // writing token into a file that held token and uid leaves only token.
        editor.clear();
        editor.putString(key, value);
        editor.commit();
    }
    
    public static void writeDataToSharePreference(final Context context, final String fileName, final Map<String, String> maps) {
        if (null == maps)
            return;
        SharedPreferences local = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = local.edit();
        if (editor == null)
            return;
        editor.clear();
        // Each map entry becomes one string preference; a null map returns early and leaves the
        // file untouched.
        final String[] keys = maps.keySet().toArray(new String[] {});
        for (String key : keys) {
        	editor.putString(key, maps.get(key));
        }
        editor.commit();
    }
}
