// Stand-in for the iFlytek speech SDK: the listening dialog. There is no speech recognizer
// here, so show() opens the dialog with that message and then reports ErrorCode
// .ERROR_NO_RECOGNIZER to the listener on the main thread. No result is ever reported.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog extends Dialog {

    private static final String NO_RECOGNIZER = "本机没有语音识别服务";

    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView message = new TextView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setGravity(Gravity.CENTER);
        message.setText(NO_RECOGNIZER);
        setContentView(message);
        setCanceledOnTouchOutside(true);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        final RecognizerDialogListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    current.onError(new SpeechError(ErrorCode.ERROR_NO_RECOGNIZER, NO_RECOGNIZER));
                }
            });
        }
    }
}
