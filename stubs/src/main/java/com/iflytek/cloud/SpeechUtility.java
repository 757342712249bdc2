// Stand-in for the iFlytek speech SDK: the SDK setup. Keeps the parameters; there is no speech
// engine to start.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility(params);
    }
}
