/*
 * Flat-map step that passes each ApiResponse to its transformer's RetroBaseApi, which turns it
 * into an Observable of the result or an error.
 */
package com.pririnex.icredit.appsdk.retroapi;

import com.pririnex.icredit.appsdk.apiresult.ApiResponse;

import rx.Observable;
import rx.functions.Func1;

class ApiMapper<T> implements Func1<ApiResponse<T>,Observable<T>> {
    final ApiTransformer owner;

    ApiMapper(ApiTransformer owner) {
        this.owner = owner;
    }

    @Override
    public Observable<T> call(ApiResponse<T> response) {
        return this.owner.api.toObservable(response);
    }
}
