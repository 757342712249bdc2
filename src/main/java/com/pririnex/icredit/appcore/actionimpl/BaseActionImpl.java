/*
 * Base for action implementations. It holds a static token and parameter map shared by every
 * action, and a per-instance CompositeSubscription that requests are added to and cancelled
 * through.
 */
package com.pririnex.icredit.appcore.actionimpl;

import com.android.icredit.appmodel.TokenVO;

import java.util.HashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class BaseActionImpl {

    public static TokenVO token;

    /**
     * 公共请求参数，仅用于日志
     */
    public static Map<String, String> commonParams = new HashMap<>();

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * This field refers to the same object as subscriptions, so adding through either field is
     * cancelled by both.
     */
    protected CompositeSubscription compositeSubscription = subscriptions;

    public void cancelAll() {
        // After unsubscribe the composite is terminal. An RxJava 1 CompositeSubscription
        // unsubscribes anything added later, so this instance can start no further requests.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
            subscriptions.clear();
        }
    }

    /**
     * 取消进行中的请求；之后仍可发起新的请求。
     */
    public void cancel() {
        // clear() unsubscribes current requests but leaves the composite usable, unlike cancelAll.
        subscriptions.clear();
    }

    /**
     * release, destroy, cancelRequests and unsubscribe all only delegate to cancel.
     */
    public void release() {
        cancel();
    }

    public void destroy() {
        cancel();
    }

    public void cancelRequests() {
        cancel();
    }

    public void unsubscribe() {
        cancel();
    }

    /**
     * 一次结果返回后调用：已完成的订阅会自行解除，仍在进行的请求（如缓存之后的网络请求）不取消。
     */
    public void finishRequest() {
    }
}
