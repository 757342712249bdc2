/*
 * Starts a voice input session when the voice button is clicked. It records an analytics event,
 * resets collected partial results, configures the recognizer, and shows the recognition dialog
 * with the activity's result listener.
 */
package com.android.icredit.ui.entsearch;

import com.android.icredit.R;
import com.android.icredit.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

class PersonSearchActivity$6 implements Action1<Void> {
    final PersonSearchActivity activity;

    PersonSearchActivity$6(PersonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        MobclickAgent.onEvent(activity.context, "XFAUDIO_INPUT");
        // Cleared first so pieces from an earlier session are not joined into this session's text.
        activity.voiceResults.clear();
        CommonUtils.configureSpeechRecognizer(activity.speechRecognizer);
        // The listener is set on every click before show, so results always reach the activity's
        // shared result handler.
        activity.recognizerDialog.setListener(activity.recognizerListener);
        activity.recognizerDialog.show();
        activity.showToast(R.string.speech_text_begin);
    }

}
