/*
 * Holds one Gson instance, built when the class loads, shared for JSON conversion.
 */
package com.pririnex.icredit.appsdk.utils;

import com.google.gson.Gson;

/**
 * 全局共用的 Gson
 */
public class GsonUtils {

    public static final Gson gson = new Gson();
}
