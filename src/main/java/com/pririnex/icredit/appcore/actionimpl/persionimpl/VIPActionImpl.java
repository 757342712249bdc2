/*
 * Wraps VIP, goods, order, report, update and investment-info requests in RxJava 1 pipelines that
 * report back to an ActionListener. Each public method follows the same sequence. It fires
 * listener.onStart on the calling thread and builds a fresh API service object. It checks the
 * inherited token inside a deferred flatMap and hands failures to a RetryWhenProcess that shares
 * that same service object. The request runs on the io scheduler, and the typed result goes to
 * listener.onResult on the Android main thread. Some methods call SkdApiServiceImpl and others
 * AppApiServiceImpl, and each resulting Subscription is added to the inherited subscriptions
 * collection.
 */
package com.pririnex.icredit.appcore.actionimpl.persionimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.enterprise.InvestInfoVO;
import com.android.icredit.appmodel.enterprise.ParamListVO;
import com.android.icredit.appmodel.enterprise.SendReportVO;
import com.android.icredit.appmodel.person.AppUpdateVO;
import com.android.icredit.appmodel.person.CheckOrderVO;
import com.android.icredit.appmodel.person.GoodsListVO;
import com.android.icredit.appmodel.person.OrderListVO;
import com.android.icredit.appmodel.person.PersonOrderVO;
import com.android.icredit.appmodel.person.PurchaseRecordVO;
import com.android.icredit.appmodel.person.VIPPrivilegeVO;
import com.android.icredit.appmodel.person.WeChatOrderVO;
import com.pririnex.icredit.appapi.retroapiimpl.AppApiServiceImpl;
import com.pririnex.icredit.appcore.action.persionaction.VIPAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every request is only sent once the SDK holds an access token; otherwise it
 * fails with a {@link RefreshException} so the retry process can handle it.
 */
public class VIPActionImpl extends BaseActionImpl implements VIPAction {

    /**
     * Requests the VIP privilege details with nothing but the token. The pipeline below is the
     * template every other method in this class repeats, changing only the service call, the
     * result type and the retry tag.
     */
    @Override
    public void getVIPPrivilege(final ActionListener<VIPPrivilegeVO> listener) {
        // The listener is optional everywhere in this class. A null listener still sends the
        // request; it just receives no start or result callbacks.
        if (null != listener) {
            // onStart runs synchronously on the caller's thread before anything is subscribed, so
            // it always comes before onResult, which arrives later on the main thread.
            listener.onStart();
        }
        // A new service instance is made per request. The same instance is handed to the retry
        // handler below, so the request and its retry logic refer to one object.
        final SkdApiServiceImpl impl = new SkdApiServiceImpl();
        // Observable.just(null) emits a single placeholder so that the token check inside flatMap
        // runs at subscription time rather than at this call. Because retryWhen resubscribes to
        // this upstream, each retry reruns fetch and rereads the current token, so a token
        // obtained between attempts is picked up.
        Subscription subscription = Observable.just((Object) null).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                // The raw Func1 forces an Object return, so call only forwards to the typed fetch,
                // which can then work with Observable<VIPPrivilegeVO>.
                return fetch(o);
            }

            public Observable<VIPPrivilegeVO> fetch(Object o) {
                // All three conditions must hold before anything is sent: a token object, a
                // non-empty access token inside it, and SdkPreference reporting a stored token. A
                // token object whose access token is null fails the second test and never reaches
                // the service.
                if (null == token || TextUtils.isEmpty(token.getAccess_token())
                        || !SdkPreference.getInstance().hasToken()) {
                    // The failure is returned as an error observable rather than thrown, so it
                    // travels down the stream to retryWhen just like a failed network response.
                    return Observable.error(new RefreshException("Your SDK is not registered"));
                }
                return impl.getVipPrivileges(token);
            }
        })
                .retryWhen(new RetryWhenProcess<VIPPrivilegeVO>("getVIPPrivilege", impl))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1() {
                    // deliver is the typed half of the raw Action1. onResult always receives an
                    // empty string as its first argument in this class.
                    public void deliver(VIPPrivilegeVO vipPrivilegeVO) {
                        if (null != listener) {
                            listener.onResult("", vipPrivilegeVO);
                        }
                    }

                    @Override
                    public void call(Object i) {
                        // The raw types mean the compiler cannot check this cast. If the stream
                        // ever emitted something other than a VIPPrivilegeVO or null, it would
                        // fail here at runtime on the main thread.
                        deliver((VIPPrivilegeVO) i);
                    }

                }, listener));
        // The Subscription is the only handle this class keeps on the in-flight request, since the
        // method itself returns nothing.
        subscriptions.add(subscription);
    }

    /**
     * Fetches the goods list for userId through SkdApiServiceImpl. userId is captured by the
     * closure and read only when fetch runs on the io thread.
     */
    @Override
    public void getGoodsList(final String userId, final ActionListener<GoodsListVO> listener) {
        if (null != listener) {
            listener.onStart();
        }
        final SkdApiServiceImpl impl = new SkdApiServiceImpl();
        // subscribeOn(Schedulers.io()) moves the placeholder emission, the token check and the
        // service call onto an io thread. observeOn(mainThread()) then moves delivery, so listener
        // callbacks from this chain run on the Android main thread.
        Subscription subscription = Observable.just((Object) null).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return fetch(o);
            }

            public Observable<GoodsListVO> fetch(Object o) {
                if (null == token || TextUtils.isEmpty(token.getAccess_token())
                        || !SdkPreference.getInstance().hasToken()) {
                    return Observable.error(new RefreshException("Your SDK is not registered"));
                }
                // userId is passed through unchanged, so a null or empty value reaches the service
                // as given; nothing in this method validates it.
                return impl.getGoodsList(token, userId);
            }
        })
                .retryWhen(new RetryWhenProcess<GoodsListVO>("getGoodsList", impl))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1() {
                    public void deliver(GoodsListVO goodsListVO) {
                        if (null != listener) {
                            listener.onResult("", goodsListVO);
                        }
                    }

                    @Override
                    public void call(Object i) {
                        // This is the same unchecked cast as in getVIPPrivilege, here to
                        // GoodsListVO.
                        deliver((GoodsListVO) i);
                    }

                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Looks up purchase records by both username and userId. The two strings are passed to
     * getPurchaseRecords in that order, after the token.
     */
    @Override
    public void getPurchaseRecord(final String username, final String userId, final ActionListener<PurchaseRecordVO> listener) {
        if (null != listener) {
            listener.onStart();
        }
        final SkdApiServiceImpl impl = new SkdApiServiceImpl();
        // The retry handler is tagged "getPurchaseRecord", matching the method name. Across this
        // class, the tag and the shared impl are the only per-method inputs to RetryWhenProcess.
        Subscription subscription = Observable.just((Object) null).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return fetch(o);
            }

            public Observable<PurchaseRecordVO> fetch(Object o) {
                if (null == token || TextUtils.isEmpty(token.getAccess_token())
                        || !SdkPreference.getInstance().hasToken()) {
                    return Observable.error(new RefreshException("Your SDK is not registered"));
                }
                return impl.getPurchaseRecords(token, username, userId);
            }
        })
                .retryWhen(new RetryWhenProcess<PurchaseRecordVO>("getPurchaseRecord", impl))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1() {
                    public void deliver(PurchaseRecordVO purchaseRecordVO) {
                        if (null != listener) {
                            // The record reaches the listener only after the token check and any
                            // retries have finished; a failed chain never calls this method.
                            listener.onResult("", purchaseRecordVO);
                        }
                    }

                    @Override
                    public void call(Object i) {
                        deliver((PurchaseRecordVO) i);
                    }

                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Asks the service to send the report at reportUrl to userEmial for userId, and delivers a
     * SendReportVO.
     */
    @Override
    public void sendReport(final String userId, final String userEmial, final String reportUrl, final ActionListener<SendReportVO> listener) {
        if (null != listener) {
            listener.onStart();
        }
        final SkdApiServiceImpl impl = new SkdApiServiceImpl();
        Subscription subscription = Observable.just((Object) null).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return fetch(o);
            }

            public Observable<SendReportVO> fetch(Object o) {
                if (null == token || TextUtils.isEmpty(token.getAccess_token())
                        || !SdkPreference.getInstance().hasToken()) {
                    return Observable.error(new RefreshException("Your SDK is not registered"));
                }
                // Argument order matters: token, userId, userEmial, reportUrl. Swapping the two
                // URL-like strings would compile silently, since all three values are Strings.
                return impl.requestReport(token, userId, userEmial, reportUrl);
            }
        })
                .retryWhen(new RetryWhenProcess<SendReportVO>("sendReport", impl))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1() {
                    public void deliver(SendReportVO sendReportVO) {
                        if (null != listener) {
                            listener.onResult("", sendReportVO);
                        }
                    }

                    @Override
                    public void call(Object i) {
                        deliver((SendReportVO) i);
                    }

                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Creates a WeChat payment order from a SKU JSON string, a phone number and a trade type via
     * createWeChatOrder, and delivers a WeChatOrderVO.
     */
    @Override
    public void unifiedOrder(final String userId, final String skuJSON,
                             final String cellPhone, final String tradeType,
                             final ActionListener<WeChatOrderVO> listener) {
        if (null != listener) {
            listener.onStart();
        }
        final SkdApiServiceImpl impl = new SkdApiServiceImpl();
        // Unlike the method name, the retry tag for this chain is the all-lowercase
        // "unifiedorder".
        Subscription subscription = Observable.just((Object) null).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return fetch(o);
            }

            public Observable<WeChatOrderVO> fetch(Object o) {
                if (null == token || TextUtils.isEmpty(token.getAccess_token())
                        || !SdkPreference.getInstance().hasToken()) {
                    return Observable.error(new RefreshException("Your SDK is not registered"));
                }
                // skuJSON is forwarded as a plain string; this method neither builds nor parses
                // it.
                return impl.createWeChatOrder(token, userId, skuJSON, cellPhone, tradeType);
            }
        })
                .retryWhen(new RetryWhenProcess<WeChatOrderVO>("unifiedorder", impl))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1() {
                    public void deliver(WeChatOrderVO weChatOrderVO) {
                        if (null != listener) {
                            listener.onResult("", weChatOrderVO);
                        }
                    }

                    @Override
                    public void call(Object i) {
                        deliver((WeChatOrderVO) i);
                    }

                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Submits an evaluation for orderId through AppApiServiceImpl. The result type is Void, so a
     * successful response carries no payload.
     */
    @Override
    public void addOrderEvaluation(final String orderId, final String satisValues,final String satisDesc,
                             final String replacementType,final String refundReason,
                             final ActionListener<Void> listener) {
        if (null != listener) {
            listener.onStart();
        }
        final AppApiServiceImpl impl = new AppApiServiceImpl();
        Subscription subscription = Observable.just((Object) null).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return fetch(o);
            }

            public Observable<Void> fetch(Object o) {
                if (null == token || TextUtils.isEmpty(token.getAccess_token())
                        || !SdkPreference.getInstance().hasToken()) {
                    return Observable.error(new RefreshException("Your SDK is not registered"));
                }
                // The five strings follow the token in parameter order: orderId, satisValues,
                // satisDesc, replacementType, refundReason.
                return impl.addOrderEvaluation(token,orderId,satisValues,satisDesc,replacementType,refundReason);
            }
        })
                .retryWhen(new RetryWhenProcess<Void>("addOrderEvaluation", impl))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1() {
                    // A Void value can only be null, so onResult receives null on success. The
                    // callback itself, not its value, is the success signal.
                    public void deliver(Void aVoid) {
                        if (null != listener) {
                            listener.onResult("", aVoid);
                        }
                    }

                    @Override
                    public void call(Object i) {
                        // The cast to Void always succeeds for null, the only value a Void stream
                        // can carry.
                        deliver((Void) i);
                    }

                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Places a person order from nine string fields by calling getPersonOrders on
     * SkdApiServiceImpl, and delivers a PersonOrderVO.
     */
    @Override
    public void addOrder(final String userId, final String amount, final String orderType, final String paymethod, final String tel, final String goodsId, final String subject, final String remark, final String authentication,
                                   final ActionListener<PersonOrderVO> listener) {
        if (null != listener) {
            listener.onStart();
        }
        final SkdApiServiceImpl impl = new SkdApiServiceImpl();
        Subscription subscription = Observable.just((Object) null).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return fetch(o);
            }

            public Observable<PersonOrderVO> fetch(Object o) {
                if (null == token || TextUtils.isEmpty(token.getAccess_token())
                        || !SdkPreference.getInstance().hasToken()) {
                    return Observable.error(new RefreshException("Your SDK is not registered"));
                }
                // The nine values are forwarded positionally after the token, in the same order as
                // this method's parameters. Adding or reordering a parameter means updating this
                // call to match.
                return impl.getPersonOrders(token, userId, amount, orderType, paymethod, tel, goodsId, subject, remark,authentication);
            }
        })
                .retryWhen(new RetryWhenProcess<PersonOrderVO>("addOrder", impl))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1() {
                    public void deliver(PersonOrderVO personOrderVO) {
                        if (null != listener) {
                            listener.onResult("", personOrderVO);
                        }
                    }

                    @Override
                    public void call(Object i) {
                        deliver((PersonOrderVO) i);
                    }

                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Checks for an app update. Besides the token, the only input is the fixed platform string
     * "android" passed in the call below.
     */
    @Override
    public void getVersion(final ActionListener<AppUpdateVO> listener) {
        if (null != listener) {
            listener.onStart();
        }
        final SkdApiServiceImpl impl = new SkdApiServiceImpl();
        Subscription subscription = Observable.just((Object) null).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return fetch(o);
            }

            public Observable<AppUpdateVO> fetch(Object o) {
                if (null == token || TextUtils.isEmpty(token.getAccess_token())
                        || !SdkPreference.getInstance().hasToken()) {
                    return Observable.error(new RefreshException("Your SDK is not registered"));
                }
                // The platform value is hard-coded here rather than taken from the caller.
                return impl.checkAppUpdate(token,"android");
            }
        })
                .retryWhen(new RetryWhenProcess<AppUpdateVO>("getVersion", impl))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1() {
                    public void deliver(AppUpdateVO appUpdateVO) {
                        if (null != listener) {
                            listener.onResult("", appUpdateVO);
                        }
                    }

                    @Override
                    public void call(Object i) {
                        deliver((AppUpdateVO) i);
                    }

                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Queries the status of one order by orderId through AppApiServiceImpl, and delivers a
     * CheckOrderVO.
     */
    @Override
    public void checkOrderStatus(final String orderId, final ActionListener<CheckOrderVO> listener) {
        if (null != listener) {
            listener.onStart();
        }
        // RetryWhenProcess receives an AppApiServiceImpl here. Its constructor accepts both
        // service classes used in this file.
        final AppApiServiceImpl impl = new AppApiServiceImpl();
        Subscription subscription = Observable.just((Object) null).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return fetch(o);
            }

            public Observable<CheckOrderVO> fetch(Object o) {
                if (null == token || TextUtils.isEmpty(token.getAccess_token())
                        || !SdkPreference.getInstance().hasToken()) {
                    return Observable.error(new RefreshException("Your SDK is not registered"));
                }
                return impl.checkOrderStatus(token, orderId);
            }
        })
                .retryWhen(new RetryWhenProcess<CheckOrderVO>("checkOrderStatus", impl))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1() {
                    public void deliver(CheckOrderVO checkOrderVO) {
                        if (null != listener) {
                            listener.onResult("", checkOrderVO);
                        }
                    }

                    @Override
                    public void call(Object i) {
                        deliver((CheckOrderVO) i);
                    }

                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Fetches investment info for a username and pwd pair. Both strings are held by the anonymous
     * classes until the request runs, then passed to getInvestInfo unchanged.
     */
    @Override
    public void getInvestInfo(final String username,final String pwd, final ActionListener<InvestInfoVO> listener) {
        if (null != listener) {
            listener.onStart();
        }
        final SkdApiServiceImpl impl = new SkdApiServiceImpl();
        Subscription subscription = Observable.just((Object) null).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return fetch(o);
            }

            public Observable<InvestInfoVO> fetch(Object o) {
                if (null == token || TextUtils.isEmpty(token.getAccess_token())
                        || !SdkPreference.getInstance().hasToken()) {
                    return Observable.error(new RefreshException("Your SDK is not registered"));
                }
                // On a retry, the same username and pwd are sent again, because fetch rereads the
                // captured finals each time.
                return impl.getInvestInfo(token, username,pwd);
            }
        })
                .retryWhen(new RetryWhenProcess<InvestInfoVO>("getInvestInfo", impl))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1() {
                    public void deliver(InvestInfoVO investInfoVO) {
                        if (null != listener) {
                            listener.onResult("", investInfoVO);
                        }
                    }

                    @Override
                    public void call(Object i) {
                        deliver((InvestInfoVO) i);
                    }

                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Sends userId, orderType, paymethod and goodsId to AppApiServiceImpl.resendReport and reports
     * a Void result, so onResult gets null on success.
     */
    @Override
    public void getOrderList(final String userId, final String orderType,
                           final String paymethod, final String goodsId,final ActionListener<Void> listener) {
        if (null != listener) {
            listener.onStart();
        }
        final AppApiServiceImpl impl = new AppApiServiceImpl();
        Subscription subscription = Observable.just((Object) null).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return fetch(o);
            }

            public Observable<Void> fetch(Object o) {
                if (null == token || TextUtils.isEmpty(token.getAccess_token())
                        || !SdkPreference.getInstance().hasToken()) {
                    return Observable.error(new RefreshException("Your SDK is not registered"));
                }
                // The four strings follow the token in the same order as this method's parameters.
                return impl.resendReport(token, userId, orderType, paymethod, goodsId);
            }
        })
                .retryWhen(new RetryWhenProcess<Void>("getOrderList", impl))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1() {
                    public void deliver(Void aVoid) {
                        if (null != listener) {
                            listener.onResult("", aVoid);
                        }
                    }

                    @Override
                    public void call(Object i) {
                        deliver((Void) i);
                    }

                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Fetches the parameter list for userId through AppApiServiceImpl, and delivers a ParamListVO.
     */
    @Override
    public void getParamList(final String userId, final ActionListener<ParamListVO> listener) {
        if (null != listener) {
            listener.onStart();
        }
        final AppApiServiceImpl impl = new AppApiServiceImpl();
        Subscription subscription = Observable.just((Object) null).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return fetch(o);
            }

            public Observable<ParamListVO> fetch(Object o) {
                if (null == token || TextUtils.isEmpty(token.getAccess_token())
                        || !SdkPreference.getInstance().hasToken()) {
                    return Observable.error(new RefreshException("Your SDK is not registered"));
                }
                // No caching is done here. Every call issues a fresh request and a fresh
                // subscription, even for a repeated userId.
                return impl.getParamList(token, userId);
            }
        })
                .retryWhen(new RetryWhenProcess<ParamListVO>("getParamList", impl))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1() {
                    public void deliver(ParamListVO paramListVO) {
                        if (null != listener) {
                            listener.onResult("", paramListVO);
                        }
                    }

                    @Override
                    public void call(Object i) {
                        deliver((ParamListVO) i);
                    }

                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Fetches a page of orders from a prebuilt params string and a timeStamp string. This method
     * neither splits nor checks either value.
     */
    @Override
    public void getOrderListPage(final String params, final String timeStamp, final ActionListener<OrderListVO> listener) {
        if (null != listener) {
            listener.onStart();
        }
        final AppApiServiceImpl impl = new AppApiServiceImpl();
        // The retry tag for this chain is "getOrderList", the same string used by the getOrderList
        // method above, not this method's own name.
        Subscription subscription = Observable.just((Object) null).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return fetch(o);
            }

            public Observable<OrderListVO> fetch(Object o) {
                if (null == token || TextUtils.isEmpty(token.getAccess_token())
                        || !SdkPreference.getInstance().hasToken()) {
                    return Observable.error(new RefreshException("Your SDK is not registered"));
                }
                return impl.getOrderList(token, params, timeStamp);
            }
        })
                .retryWhen(new RetryWhenProcess<OrderListVO>("getOrderList", impl))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1() {
                    public void deliver(OrderListVO orderListVO) {
                        if (null != listener) {
                            // The OrderListVO is passed through as received; any paging state
                            // lives in the caller's params, not in this class.
                            listener.onResult("", orderListVO);
                        }
                    }

                    @Override
                    public void call(Object i) {
                        deliver((OrderListVO) i);
                    }

                }, listener));
        // As with every method here, this returns right after subscribing. The result, if any,
        // comes later through the listener on the main thread.
        subscriptions.add(subscription);
    }

}
