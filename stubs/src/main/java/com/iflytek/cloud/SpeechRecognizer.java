// Stand-in for the iFlytek speech SDK: the recognizer the app configures. There is no speech
// engine here: the parameters set go nowhere, and the engine's start is never reported to the
// InitListener. RecognizerDialog hands the listening to the host's recognizer when it is shown.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer {

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer();
    }

    /**
     * 设置识别参数
     */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /**
     * 取消识别（这里没有在听的引擎）
     */
    public void cancel() {
    }

    /**
     * 释放识别对象（这里没有引擎资源）
     */
    public boolean destroy() {
        return true;
    }
}
