/*
 * Fetches enterprise index, brief, detail and claim-status data for Android callers through RxJava
 * pipelines built around SkdApiServiceImpl, and reports each result to an ActionListener. Each
 * public method calls onStart, defers a registration check until subscription, adds a retryWhen
 * policy, converts the response envelope into a plain value or an ApiException through a shared
 * transformer, and delivers on the main thread. getEntIndex also reads and fills MemoryCache and
 * DiskCache. Every Subscription is added to the inherited subscriptions collection, and each
 * request reads the inherited token when it is subscribed.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.enterprise.ClaimStatusVO;
import com.android.icredit.appmodel.result.EntIndexVO;
import com.pririnex.icredit.appcore.action.entaction.EntDetailAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryJobIdProcess;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.apiresult.JobIdResponse;
import com.pririnex.icredit.appsdk.apiresult.LoopResponse;
import com.pririnex.icredit.appsdk.cache.DiskCache;
import com.pririnex.icredit.appsdk.cache.MemoryCache;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EntDetailActionImpl extends BaseActionImpl implements
    EntDetailAction {

  /**
   * Turns a LoopResponse stream into its result: status 200 emits the result and completes, while
   * any other status, such as 404, becomes ApiException(404, message) with no value emitted.
   * Because flatMap sits after observeOn, the inner create runs on the main thread.
   */
  protected Observable.Transformer<LoopResponse<EntIndexVO>, EntIndexVO> loopTransformer = new Observable.Transformer<LoopResponse<EntIndexVO>, EntIndexVO>() {
    @Override
    public Observable<EntIndexVO> call(Observable<LoopResponse<EntIndexVO>> observable) {
      return observable.subscribeOn(Schedulers.io()).observeOn(
          AndroidSchedulers.mainThread()).flatMap(new Func1<LoopResponse<EntIndexVO>, Observable<EntIndexVO>>() {
        @Override
        public Observable<EntIndexVO> call(final LoopResponse<EntIndexVO> response) {
          return  Observable.create(new Observable.OnSubscribe<EntIndexVO>() {
            @Override
            public void call(Subscriber<? super EntIndexVO> subscriber) {
              // Completion is skipped on the error branch by the return below, so an error is
              // never followed by onCompleted.
              if (response.status == 200) {
                if (!subscriber.isUnsubscribed()) {
                  subscriber.onNext(response.result);
                }
              } else {
                if (!subscriber.isUnsubscribed()) {
                  subscriber.onError(new ApiException(response.status, response.message));
                }
                return;
              }
              if (!subscriber.isUnsubscribed()) {
                subscriber.onCompleted();
              }
            }
          });
        }
      });
    }
  };

  /**
   * Like loopTransformer, but a response counts as a success only when status is 200 and jobId is
   * empty. For example, status 200 with a non-empty jobId yields ApiException(1212, jobId), and
   * status 500 with an empty jobId yields ApiException(500, message).
   */
  protected Observable.Transformer<JobIdResponse<EntIndexVO>, EntIndexVO> jobIdTransformer = new Observable.Transformer<JobIdResponse<EntIndexVO>, EntIndexVO>() {
    @Override
    public Observable<EntIndexVO> call(Observable<JobIdResponse<EntIndexVO>> observable) {
      return observable.subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .flatMap(new Func1<JobIdResponse<EntIndexVO>, Observable<EntIndexVO>>() {
                         @Override
                         public Observable<EntIndexVO> call(final JobIdResponse<EntIndexVO> response) {
                           return  Observable.create(new Observable.OnSubscribe<EntIndexVO>() {
                             @Override
                             public void call(Subscriber<? super EntIndexVO> subscriber) {
                               if (response.status == 200 &&
                                       TextUtils.isEmpty(response.jobId)) {
                                 if (!subscriber.isUnsubscribed()) {
                                   subscriber.onNext(response.result);
                                 }
                               } else {
                                 if (!subscriber.isUnsubscribed()) {
                                   if (!TextUtils.isEmpty(response.jobId)) {
                                     // a pending job id is passed on as error code 1212 so the retry can poll it
                                     subscriber.onError(new ApiException(
                                         1212,
                                         response.jobId));
                                   } else {
                                     subscriber.onError(new ApiException(response.status, response.message));
                                   }
                                 }
                                 return;
                               }
                               if (!subscriber.isUnsubscribed()) {
                                 subscriber.onCompleted();
                               }
                             }
                           });
                         }
                       });
    }
  };
  /**
   * Passes every value through unchanged and only logs, under the given key, whether it was null.
   * Null values can arrive here from the memory-cache observable, which does not filter them.
   */
  Observable.Transformer<EntIndexVO, EntIndexVO> cacheTransformer(
      final String key) {
    return new Observable.Transformer<EntIndexVO, EntIndexVO>() {
      @Override
      public Observable<EntIndexVO> call(Observable<EntIndexVO> observable) {
        return observable.doOnNext(new Action1<EntIndexVO>() {
          @Override
          public void call(EntIndexVO entIndexVO) {
            if (entIndexVO !=null) {
              Logger.log(key + " has the data you are looking for!");
            } else {
              Logger.log(key + " not has the data!");
            }
          }
        });
      }
    };
  }

  @Override
  public void startDelay(final ActionListener<Long> listener) {
    // Emits a single 0L after 1200 ms on the main thread, so the listener receives onResult("",
    // 0).
    Subscription subscription = Observable.timer(1200L, TimeUnit.MILLISECONDS,
        AndroidSchedulers.mainThread()).subscribe(
        new ActionSubscriber<>(new Action1<Long>() {
          @Override
          public void call(Long aLong) {
            if (listener != null) {
              listener.onResult("", aLong);
            }
          }
        }, listener));

    subscriptions.add(subscription);
  }

  @Override
  public void getEntIndex(final String entKey, final ActionListener<EntIndexVO> listener) {
    // Whether either cache has the key is sampled before any request starts, and this alone
    // decides whether the cached stream below is subscribed.
    boolean isDataCached = false;
    if (MemoryCache.getInstance().contains(entKey) || DiskCache.getInstance().contains(entKey)) {
      isDataCached = true;
    }
    if (listener != null) {
      listener.onStart();
    }
    final SkdApiServiceImpl impl = new SkdApiServiceImpl();
    // Emits whatever MemoryCache holds for the key, null included. Filtering out a null is left to
    // first() in the concat below.
    Observable<EntIndexVO> cacheObservable = Observable.create(new Observable.OnSubscribe<EntIndexVO>() {
      @Override
      public void call(Subscriber<? super EntIndexVO> subscriber) {
        if (!subscriber.isUnsubscribed()) {
          subscriber.onNext(MemoryCache.getInstance().getEntIndex(entKey));
          subscriber.onCompleted();
        }
      }
    }).subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread()).compose(cacheTransformer("memoryCache"));

    // A disk hit is copied into MemoryCache, so a later call can be answered from memory without
    // reading the disk again.
    Observable<EntIndexVO> diskObservable = Observable.create(new Observable.OnSubscribe<EntIndexVO>() {
      @Override
      public void call(Subscriber<? super EntIndexVO> subscriber) {
        if (!subscriber.isUnsubscribed()) {
          subscriber.onNext(DiskCache.getInstance().getEntIndex(entKey));
          subscriber.onCompleted();
        }
      }
    }).subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread()).filter(new Func1<EntIndexVO, Boolean>() {
      @Override
      public Boolean call(EntIndexVO vo) {
        return vo != null;
      }
    }).doOnNext(new Action1<EntIndexVO>() {
      @Override
      public void call(EntIndexVO entIndexVO) {
        MemoryCache.getInstance().put(entKey, entIndexVO);
      }
    }).compose(cacheTransformer("diskCache"));

    // Starting from just(null) and doing the token check inside flatMap delays the check until
    // subscription. Because flatMap sits upstream of retryWhen, each resubscription runs the check
    // again and reads the token as it is at that moment.
    Subscription subscription = Observable.just((Object) null).flatMap(new Func1<Object, Observable<JobIdResponse<EntIndexVO>>>() {
      @Override
      public Observable<JobIdResponse<EntIndexVO>> call(Object o) {
        // A missing token, an empty access token, or an unregistered SDK ends the request with
        // RefreshException before any API call is made.
        if (token == null || TextUtils.isEmpty(token.getAccess_token())|| !SdkPreference.getInstance().isRegistered()) {
          return Observable.error(new RefreshException("Your SDK is not registered"));
        }
        return impl.getEntIndex(token, entKey);
      }
    }).retryWhen(
        new RetryWhenProcess("getEntDetailInfo", impl)).compose(
        jobIdTransformer).doOnNext(new Action1<EntIndexVO>() {
      @Override
      public void call(EntIndexVO entIndexVO) {
        // A successful network result updates both caches before the listener sees it, and the
        // disk entry is written with 86400 as its third argument.
        MemoryCache.getInstance().put(entKey, entIndexVO);
        DiskCache.getInstance().putEntIndex(entKey, entIndexVO, 86400);
      }
    }).compose(cacheTransformer("netWork")).subscribe(
        new ActionSubscriber<>(new Action1<EntIndexVO>() {
          @Override
          public void call(EntIndexVO entIndexVO) {
            if (listener != null) {
              listener.onResult("", entIndexVO);
            }
          }
        }, listener));
    // cached data is delivered first while the network request is running
    if (isDataCached) {
      // concat subscribes to diskObservable only after cacheObservable completes, and first()
      // stops at the first non-null value. Disk is therefore not read on a memory hit. If memory
      // yields null and disk yields nothing, first() with a predicate signals
      // NoSuchElementException to the subscriber.
      Subscription cacheSubscription = Observable.concat(cacheObservable, diskObservable).first(
          new Func1<EntIndexVO, Boolean>() {
            @Override
            public Boolean call(EntIndexVO entIndexVO) {
              return entIndexVO != null;
            }
          }).subscribe(
          new ActionSubscriber<>(new Action1<EntIndexVO>() {
            @Override
            public void call(EntIndexVO entIndexVO) {
              if (listener != null) {
                listener.onResult("", entIndexVO);
              }
            }
          }, listener));
      subscriptions.add(cacheSubscription);
    }
    // The network subscription is added after the cache subscription, but it was subscribed
    // earlier, above.
    subscriptions.add(subscription);
  }

  /**
   * Runs the same registration check, retry and jobId handling as getEntIndex, but calls
   * getEntIndexAsync with updateValue, and it neither reads nor writes either cache.
   */
  @Override
  public void getEntIndexByKeyword(final String entKey, final String updateValue,
                                   final ActionListener<EntIndexVO> listener) {
    if (listener != null) {
      listener.onStart();
    }
    final SkdApiServiceImpl impl = new SkdApiServiceImpl();
    // The deferred just(null)/flatMap start lets each retry redo the token and registration check.
    Subscription subscription = Observable.just((Object) null).flatMap(new Func1<Object, Observable<JobIdResponse<EntIndexVO>>>() {
      @Override
      public Observable<JobIdResponse<EntIndexVO>> call(Object o) {
        if (token == null || TextUtils.isEmpty(token.getAccess_token())|| !SdkPreference.getInstance().isRegistered()) {
          return Observable.error(new RefreshException("Your SDK is not registered"));
        }
        return impl.getEntIndexAsync(token, entKey, updateValue);
      }
    }).retryWhen(
        new RetryWhenProcess("updateEntInfoData", impl)).compose(
        jobIdTransformer).subscribe(
        new ActionSubscriber<>(new Action1<EntIndexVO>() {
          @Override
          public void call(EntIndexVO entIndexVO) {
            if (listener != null) {
              listener.onResult("", entIndexVO);
            }
          }
        }, listener));

    subscriptions.add(subscription);
  }

  /**
   * Requests index data through getEntIndexPolled, which returns a LoopResponse, so
   * loopTransformer rather than jobIdTransformer maps the status. RetryJobIdProcess is given an
   * empty name here.
   */
  @Override
  public void getEntBrief(final String entKey, final ActionListener<EntIndexVO> listener) {
    if (listener != null) {
      listener.onStart();
    }
    final SkdApiServiceImpl impl = new SkdApiServiceImpl();
    // As in the other methods, the registration check sits upstream of retryWhen so that each
    // retry repeats it.
    Subscription subscription = Observable.just((Object) null).flatMap(new Func1<Object, Observable<LoopResponse<EntIndexVO>>>() {
      @Override
      public Observable<LoopResponse<EntIndexVO>> call(Object o) {
        if (token == null || TextUtils.isEmpty(token.getAccess_token())|| !SdkPreference.getInstance().isRegistered()) {
          return Observable.error(new RefreshException("Your SDK is not registered"));
        }
        return impl.getEntIndexPolled(token, entKey);
      }
    }).retryWhen(
        new RetryJobIdProcess("", impl)).compose(loopTransformer).subscribe(
        new ActionSubscriber<>(new Action1<EntIndexVO>() {
          @Override
          public void call(EntIndexVO entIndexVO) {
            if (listener != null) {
              listener.onResult("", entIndexVO);
            }
          }
        }, listener));
    subscriptions.add(subscription);
  }

  /**
   * Same shape as getEntBrief, but the data comes from getEntIndexLoop, and the retry policy is
   * named "updateEntInfoByJobId".
   */
  @Override
  public void getEntDetail(final String entKey, final ActionListener<EntIndexVO> listener) {
    if (listener != null) {
      listener.onStart();
    }
    final SkdApiServiceImpl impl = new SkdApiServiceImpl();
    // The token is read inside flatMap, so any resubscription by RetryJobIdProcess uses the
    // current token.
    Subscription subscription = Observable.just((Object) null).flatMap(new Func1<Object, Observable<LoopResponse<EntIndexVO>>>() {
      @Override
      public Observable<LoopResponse<EntIndexVO>> call(Object o) {
        if (token == null || TextUtils.isEmpty(token.getAccess_token())|| !SdkPreference.getInstance().isRegistered()) {
          return Observable.error(new RefreshException("Your SDK is not registered"));
        }
        return impl.getEntIndexLoop(token, entKey);
      }
    }).retryWhen(
        new RetryJobIdProcess("updateEntInfoByJobId", impl)).compose(
        loopTransformer).subscribe(
        new ActionSubscriber<>(new Action1<EntIndexVO>() {
          @Override
          public void call(EntIndexVO entIndexVO) {
            if (listener != null) {
              listener.onResult("", entIndexVO);
            }
          }
        }, listener));
    subscriptions.add(subscription);
  }

  /**
   * Claim status arrives as a ClaimStatusVO with no envelope transformer, so the value is passed
   * to the listener as the API returns it.
   */
  @Override
  public void getEntClaimStatus(final String entKey, final ActionListener<ClaimStatusVO> listener) {
    if (listener != null) {
      listener.onStart();
    }
    final SkdApiServiceImpl impl = new SkdApiServiceImpl();
    // Deferring the registration check to subscription again means that a retry performs it once
    // more.
    Subscription subscription = Observable.just((Object) null).flatMap(new Func1<Object, Observable<ClaimStatusVO>>() {
      @Override
      public Observable<ClaimStatusVO> call(Object o) {
        if (token == null || TextUtils.isEmpty(token.getAccess_token())|| !SdkPreference.getInstance().isRegistered()) {
          return Observable.error(new RefreshException("Your SDK is not registered"));
        }
        return impl.getClaimStatus(token, entKey);
      }
    }).retryWhen(
        new RetryWhenProcess("checkClaimStatus", impl)).subscribeOn(
        Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        new ActionSubscriber<>(new Action1<ClaimStatusVO>() {
          @Override
          public void call(ClaimStatusVO claimStatusVO) {
            if (listener != null) {
              listener.onResult("", claimStatusVO);
            }
          }
        }, listener));
    // The subscription is kept with the others in the inherited subscriptions collection, where
    // all requests from this class are tracked.
    subscriptions.add(subscription);
  }
}
