/*
 * Adapts request results from an action object. On every result or error it first tells the action
 * that its request has finished. An error whose code equals NOT_LOGIN_CODE then sends the user to
 * the login screen, and a result is passed on to onSuccess for subclasses to handle.
 */
package com.android.icredit.listener;

import android.content.Intent;

import com.android.icredit.AppApplication;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

/**
 * 更具请求结果进行相应处理
 *
 */
public class UnLoginListener<T> implements ActionListener<T> {

    /**
     * Error code that triggers the jump to the login screen in onError.
     */
    public static final int NOT_LOGIN_CODE = 1313;
    private BaseActionImpl actionImpl = null;

    private UnLoginListener() {
    }

    public UnLoginListener(BaseActionImpl actionImpl) {
        this.actionImpl = actionImpl;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(ApiException apiException) {

        // The check matters because the no-argument constructor leaves actionImpl null.
        if (actionImpl != null) {
            actionImpl.finishRequest();
        }
        if (apiException.code == NOT_LOGIN_CODE) {
            Intent intent = new Intent();
            intent.setClassName(AppApplication.getInstance(), "com.android.icredit.ui.person.LoginActivity");
            // The new-task flag is needed because the login activity is started from the
            // application context, not from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppApplication.getInstance().startActivity(intent);
        }
    }

    @Override
    public void onResult(String resultCode, T result) {
        if (actionImpl != null) {
            actionImpl.finishRequest();
        }
        onSuccess(resultCode, result);
    }

    /**
     * 请求成功，onResult 之后调用；子类覆盖它处理结果
     */
    public void onSuccess(String resultCode, T result) {
    }

    @Override
    public void onFinish() {
    }
}
