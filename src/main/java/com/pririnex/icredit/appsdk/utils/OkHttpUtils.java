/*
 * Builds a TLS socket factory for OkHttp that uses the platform's default key managers, trust
 * managers and random source.
 */
package com.pririnex.icredit.appsdk.utils;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * OkHttp 的 SSL 配置
 */
public class OkHttpUtils {

    /**
     * 使用系统默认信任的证书。
     */
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // With null for all three arguments, SSLContext uses the installed defaults; any
            // GeneralSecurityException is rethrown as an unchecked AssertionError.
            sslContext.init(null, null, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }
}
