// Stand-in for the iFlytek speech SDK: an error reported to a recognizer listener.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    /**
     * 错误描述，可带错误码
     */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + "（错误码：" + errorCode + "）" : description;
    }
}
