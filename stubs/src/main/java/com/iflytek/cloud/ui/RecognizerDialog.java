// Stand-in for the iFlytek speech SDK: the listening dialog. It hands the listening on to the
// host's speech recognizer (android.speech.SpeechRecognizer): the best text of the host's results
// goes to the listener as one RecognizerResult, the last, in the SDK's JSON form, and the dialog
// closes; a host error goes to onError with the host's code. With no recognizer on the host, show()
// says so and reports ErrorCode.ERROR_NO_RECOGNIZER to the listener on the main thread.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class RecognizerDialog extends Dialog {

    private static final String NO_RECOGNIZER = "本机没有语音识别服务";

    private final TextView message;
    private RecognizerDialogListener listener;
    private SpeechRecognizer recognizer;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        message = new TextView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setGravity(Gravity.CENTER);
        setContentView(message);
        setCanceledOnTouchOutside(true);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        final RecognizerDialogListener current = listener;
        if (SpeechRecognizer.isRecognitionAvailable(getContext())) {
            message.setText("请说话…");
            super.show();
            listen(current);
            return;
        }
        message.setText(NO_RECOGNIZER);
        super.show();
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    current.onError(new SpeechError(ErrorCode.ERROR_NO_RECOGNIZER, NO_RECOGNIZER));
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    /** One utterance heard by the host's recognizer, handed to the listener. */
    private void listen(final RecognizerDialogListener current) {
        recognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                dismiss();
                if (current != null && texts != null && !texts.isEmpty()) {
                    current.onResult(new RecognizerResult(json(texts.get(0))), true);
                }
            }

            @Override
            public void onError(int error) {
                dismiss();
                if (current != null) {
                    current.onError(new SpeechError(error, "语音识别出错"));
                }
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        recognizer.startListening(intent);
    }

    /** The text as the SDK's dictation result: the first part ("sn" 1), the last ("ls"), one word ("ws" / "cw" / "w"). */
    private static String json(String text) {
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject words = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("ws", new JSONArray().put(words)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
