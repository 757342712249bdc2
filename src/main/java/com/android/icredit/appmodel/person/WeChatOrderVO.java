/*
 * Holds the result of a WeChat unified order, whose nested item carries the parameters needed to
 * launch payment. Gson fills the fields, matching each JSON key to the field of the same name.
 */
package com.android.icredit.appmodel.person;

import com.google.gson.annotations.SerializedName;

/**
 * 微信统一下单的结果。result 为 null 时没有下单成功。
 */
public class WeChatOrderVO {

    private WechatOrderItem result;

    public WechatOrderItem getResult() {
        return result;
    }

    /**
     * 调起微信支付所需的参数。package 是 Java 关键字，所以字段叫 packageX。
     */
    public static class WechatOrderItem {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Maps the JSON key "package" onto packageX; without this annotation Gson would look for a
         * key named packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Seconds, not milliseconds, so compare it with System.currentTimeMillis() / 1000.
         */
        private long timestamp;//秒
        private String key;//签名用的商户密钥

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getKey() {
            return key;
        }
    }
}
