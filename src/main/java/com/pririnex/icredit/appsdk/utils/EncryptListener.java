package com.pririnex.icredit.appsdk.utils;

/**
 * 签名接口，由应用通过 SdkHelper.setEncryptListener 提供。
 */
public interface EncryptListener {

    /**
     * 接口请求的 sign：由设备 token、毫秒时间戳和 appSecret 算出。
     */
    String encrypt(String token, String timestamp, String secret);

    /**
     * H5 页面参数的 sign，算法同 encrypt。
     */
    String sign(String key, String timestamp, String secret);

    void init();
}
