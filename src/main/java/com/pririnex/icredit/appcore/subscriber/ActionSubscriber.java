/*
 * Bridges an Rx subscription to an ActionListener. Each item goes to the supplied Action1, and any
 * error is converted by toApiException before it reaches the listener. Completion and error both
 * end with listener.onFinish.
 */
package com.pririnex.icredit.appcore.subscriber;

import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * 结果交给 onNext 的 Action1；错误统一转成 ApiException 交给 listener.onError，
 * 结束（完成或出错）时调用 listener.onFinish。listener 可以为 null。
 */
public class ActionSubscriber<T> extends Subscriber<T> {

    /**
     * 网络不可用或连接失败
     */
    public static final int NETWORK_ERROR_CODE = -1;
    /**
     * 其他未知错误
     */
    public static final int UNKNOWN_ERROR_CODE = -2;

    private final Action1<T> onNext;
    private final ActionListener<?> listener;

    public ActionSubscriber(Action1<T> onNext, ActionListener<?> listener) {
        this.onNext = onNext;
        this.listener = listener;
    }

    @Override
    public void onNext(T t) {
        // A null onNext drops items silently; completion is still reported.
        if (onNext != null) {
            onNext.call(t);
        }
    }

    @Override
    public void onCompleted() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (listener != null) {
            // onError is sent before onFinish, so by the time onFinish runs the error has already
            // arrived.
            listener.onError(toApiException(e));
            listener.onFinish();
        }
    }

    public static ApiException toApiException(Throwable e) {
        // Types are checked in order. An ApiException passes through unchanged and an HTTP error
        // keeps its status code. Any other IOException becomes -1, and everything else becomes -2
        // with the throwable's message, which may be null.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            return new ApiException(((HttpException) e).code(), ((HttpException) e).message());
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR_CODE, "网络连接失败，请检查网络");
        }
        return new ApiException(UNKNOWN_ERROR_CODE, e.getMessage());
    }
}
