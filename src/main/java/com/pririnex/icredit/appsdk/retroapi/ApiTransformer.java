/*
 * Transformer that flattens a stream of ApiResponse wrappers into their results by flatMapping
 * each one through an ApiMapper bound to this API.
 */
package com.pririnex.icredit.appsdk.retroapi;

import com.pririnex.icredit.appsdk.apiresult.ApiResponse;

import rx.Observable;

class ApiTransformer<T> implements Observable.Transformer<ApiResponse<T>, T> {
    final RetroBaseApi api;

    ApiTransformer(RetroBaseApi api) {
        this.api = api;
    }

    @Override
    public Observable<T> call(Observable<ApiResponse<T>> source) {
        return source.flatMap(new ApiMapper(this));
    }
}
