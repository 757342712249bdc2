/*
 * Runs enterprise comment actions, each built as the same RxJava 1 chain. A single null item from
 * Observable.just starts the chain, and a numbered helper class turns it into a service call.
 * RetryWhenProcess handles errors under a per-action tag, work runs on the IO scheduler, and
 * results reach the Android main thread through ActionSubscriber. submitComment inserts an
 * image-compression map step before the request. deleteComment and publishComment only delegate to
 * other methods.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import com.android.icredit.appmodel.result.CommentResultVO;
import com.pririnex.icredit.appcore.action.entaction.EntCommentAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 企业相关评论评论
 */

public class EntCommentImpl extends BaseActionImpl implements EntCommentAction {

    @Override
    public void getComments(final int type, final String entId, final String keyword, final ActionListener<CommentResultVO> listener) {
        // onStart fires synchronously on the caller's thread, before any request work is
        // scheduled.
        if (listener != null){
            listener.onStart();
        }
        // Each call creates a new service instance, and that same instance is shared by the
        // request step and RetryWhenProcess.
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        Subscription mSubscription = Observable.just(null)
                .flatMap(new EntCommentImpl$2(this, apiService, type, entId, keyword))
                .retryWhen(new RetryWhenProcess("getAllEntComments", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<CommentResultVO>(new EntCommentImpl$1(this, listener), listener));
        // The Subscription is stored in the inherited compositeSubscription rather than discarded.
        compositeSubscription.add(mSubscription);
    }

    @Override
    public void likeComment(final String entId, final ActionListener<Void> listener) {
        if (listener != null){
            listener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        Subscription mSubscription = Observable.just(null)
                .flatMap(new EntCommentImpl$4(this, apiService, entId))
                .retryWhen(new RetryWhenProcess("addEntComment", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<Void>(new EntCommentImpl$3(this, listener), listener));
        compositeSubscription.add(mSubscription);
    }

    @Override
    public void replyComment(final String entId, final String threadId, final ActionListener<Void> listener) {
        if (listener != null){
            listener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        // Only the request step, retry tag and success callback differ from the other actions
        // here; the scheduling and subscriber wiring are identical.
        Subscription mSubscription = Observable.just(null)
                .flatMap(new EntCommentImpl$9(this, apiService, entId, threadId))
                .retryWhen(new RetryWhenProcess("deletedCommentThread", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<Void>(new EntCommentImpl$8(this, listener), listener));
        compositeSubscription.add(mSubscription);
    }

    @Override
    public void submitComment(final String entId, final String title, final String content,
                              final String parentId, final String threadType,
                              final List<String> images, final ActionListener<Void> listener) {
        if (listener != null){
            listener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        // The map runs before the upload, so image files are written on the IO thread. Because
        // retryWhen resubscribes to the whole chain, a retry compresses the images again.
        Subscription mSubscription = Observable.just(null)
                .map(new EntCommentImpl$7(this, images))
                .flatMap(new EntCommentImpl$6(this, apiService, entId, title, content, parentId, threadType))
                .retryWhen(new RetryWhenProcess("addEntCommentThread", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<Void>(new EntCommentImpl$5(this, listener), listener));
        compositeSubscription.add(mSubscription);
    }

    /**
     * 删除评论：threadId 为评论编号，unique 为所属企业
     */
    public void deleteComment(final String threadId, final String unique, final ActionListener<Void> listener) {
        // Delegates entirely to replyComment, so it shares that method's request step, retry tag
        // and callback.
        replyComment(threadId, unique, listener);
    }

    public void publishComment(final String entId, final String title, final String content,
                               final String parentId, final String threadType,
                               final List<String> images, final ActionListener<Void> listener) {
        // Passes every argument unchanged to submitComment and adds no behaviour of its own.
        submitComment(entId, title, content, parentId, threadType, images, listener);
    }
}
