/*
 * Listener base that splits errors by status code, sending 404 to the overridable onNotFound hook
 * and every other code to a private handler; the start, result and finish callbacks do nothing
 * here.
 */
package com.pririnex.icredit.appcore.listener;

import com.pririnex.icredit.appsdk.exception.ApiException;

/**
 * 网络响应判断
 */
public class NetCheckActionListener<T> implements ActionListener<T> {
    @Override
    public void onStart() {

    }

    @Override
    public void onError(ApiException e) {
        if (e.code == 404) {
            onNotFound();
        } else {
            handleError(e);
        }
    }

    @Override
    public void onResult(String jobId, T result) {

    }

    @Override
    public void onFinish() {

    }

    private void handleError(ApiException e) {

    }

    public void onNotFound() {

    }
}
