/*
 * Emits one ApiResponse to a subscriber on subscription. A successful response yields its result
 * followed by completion. A failed one yields an ApiException built from its status and message.
 * Every emission first checks that the subscriber is still subscribed.
 */
package com.pririnex.icredit.appsdk.retroapi;

import com.pririnex.icredit.appsdk.apiresult.ApiResponse;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.GsonUtils;

import rx.Observable;
import rx.Subscriber;

class ResponseOnSubscribe<T> implements Observable.OnSubscribe<T> {
    final ApiResponse<T> response;
    final RetroBaseApi api;

    ResponseOnSubscribe(RetroBaseApi api ,ApiResponse<T> response) {
        this.api = api;
        this.response = response;
    }

    public void emitResult(Subscriber<? super T> subscriber) {
        System.out.print(GsonUtils.gson.toJson("flatResponse" + this.response));
        if(this.response.isSuccess()) {
            if(!subscriber.isUnsubscribed()) {
                subscriber.onNext(this.response.result);
            }
        } else if(!subscriber.isUnsubscribed()) {
            // Returning here keeps onCompleted from following onError, since Rx allows only one
            // terminal event.
            subscriber.onError(new ApiException(this.response.status, this.response.message));
            return;
        }

        if(!subscriber.isUnsubscribed()) {
            subscriber.onCompleted();
        }

    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        this.emitResult(subscriber);
    }
}
