/*
 * Listener base whose error callback opens the login screen when the error code equals
 * LOGIN_REQUIRED_CODE and otherwise does nothing with the error; a result is passed in turn to
 * three empty success hooks.
 */
package com.pririnex.icredit.appcore.listener;

import android.content.Intent;

import com.pririnex.icredit.appsdk.SdkHelper;
import com.pririnex.icredit.appsdk.exception.ApiException;

/**
 * 简单响应判断
 */
public class SimpleActionListener<T> implements ActionListener<T> {
    /**
     * Error code that triggers the login redirect in onError; no other code gets any handling in
     * this class.
     */
    public static final int LOGIN_REQUIRED_CODE = 1313;

    @Override
    public void onStart() {

    }

    @Override
    public void onError(ApiException e) {
        if (e.code == LOGIN_REQUIRED_CODE) {
            Intent intent = new Intent();
            intent.setClassName(SdkHelper.getInstance().getContext(), "com.android.icredit.ui.person.LoginActivity");
            // The context from SdkHelper need not be an Activity, and starting an activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SdkHelper.getInstance().getContext().startActivity(intent);
        }
    }

    /**
     * The result also reaches the three hooks below, which subclasses may override.
     */
    @Override
    public void onResult(String jobId, T result) {
        onSuccess(jobId, result);
        onSuccessResult(jobId, result);
        onRequestSuccess(jobId, result);
    }

    public void onSuccess(String jobId, T result) {

    }

    public void onSuccessResult(String jobId, T result) {

    }

    public void onRequestSuccess(String jobId, T result) {

    }

    @Override
    public void onFinish() {

    }
}
