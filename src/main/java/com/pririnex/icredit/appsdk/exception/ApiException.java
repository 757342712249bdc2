package com.pririnex.icredit.appsdk.exception;

/**
 * 交给 ActionListener.onError 的错误：code 为服务器的 status 或本地错误码（100 输入为空，
 * 404 未找到，1212 jobId 待轮询，1313 需要登录），message 为服务器的 message 或 jobId。
 */
public class ApiException extends RuntimeException {

    public int code;
    public String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
