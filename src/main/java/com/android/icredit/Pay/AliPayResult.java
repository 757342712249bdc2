/*
 * Splits the reply string of Alipay's PayTask on semicolons and keeps only the status code and the
 * result text; memo and any other pair are dropped.
 */
package com.android.icredit.Pay;

import android.text.TextUtils;

/**
 * 支付宝 PayTask.pay 返回的结果，形如 resultStatus={9000};memo={...};result={...}。
 * resultStatus 9000 为支付成功，8000 为结果确认中，其他为失败。
 */
public class AliPayResult {

    private String resultStatus;
    private String result;

    public AliPayResult(String rawResult) {
        // Null or empty input leaves both fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String item : rawResult.split(";")) {
            // resultStatus must be tested first, because "resultStatus" also starts with "result"
            // and would otherwise be stored as result.
            if (item.startsWith("resultStatus")) {
                resultStatus = valueOf(item, "resultStatus");
            } else if (item.startsWith("result")) {
                result = valueOf(item, "result");
            }
        }
    }

    /**
     * 取出 key={value} 中的 value
     */
    private String valueOf(String item, String key) {
        String prefix = key + "={";
        // Takes the text after the first "key={" up to the last "}". For resultStatus={9000}, the
        // prefix is 14 characters and the last brace is at index 18, so substring(14, 18) gives
        // 9000.
        return item.substring(item.indexOf(prefix) + prefix.length(), item.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
