/*
 * Signs requests by MD5-hashing token, timestamp and secret joined with no separator; sign simply
 * calls encrypt with the key in the token slot.
 */
package com.android.icredit.utils;

import android.content.Context;

import com.pririnex.icredit.appsdk.utils.EncryptListener;

/**
 * 应用的签名实现：sign = MD5(token + timestamp + secret)，32 位小写十六进制。
 */
public class EncryptImpl implements EncryptListener {

    public EncryptImpl(Context context) {
    }

    @Override
    public String encrypt(String token, String timestamp, String secret) {
        // A null argument is concatenated as the text null, and getBytes uses the platform default
        // charset.
        return MD5.digestToHex((token + timestamp + secret).getBytes());
    }

    @Override
    public String sign(String key, String timestamp, String secret) {
        return encrypt(key, timestamp, secret);
    }

    @Override
    public void init() {
    }
}
