/*
 * Initialization callback shared by the speech recognizer and the recognition dialog, logging the
 * result code and showing a toast with the code when setup did not succeed.
 */
package com.android.icredit.ui.entsearch;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.pririnex.icredit.appsdk.utils.Logger;

class PersonSearchActivity$8 implements InitListener {
    final PersonSearchActivity activity;

    PersonSearchActivity$8(PersonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int code) {
        Logger.debugMessage("NewIndexFragment", "SpeechRecognizer init() code = " + code);
        // A failed code only triggers a toast; the recognizer and dialog objects remain and a
        // later voice click still uses them.
        if (code != ErrorCode.SUCCESS) {
            activity.showToastMessage("初始化失败，错误码：" + code);
        }

    }
}
