/*
 * Reads image file paths from the external MediaStore and delivers them to a listener as ImageVO
 * entries. The first map queries the content resolver and walks the cursor on the I/O scheduler,
 * collecting distinct paths whose parent folder can be listed. A second map wraps each path,
 * keeping the order, and the list is delivered on the main thread. Unlike the API searches, there
 * is no onStart call and no retry. The subscription still joins the inherited composite.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.icredit.appmodel.enterprise.ImageVO;
import com.pririnex.icredit.appcore.action.entaction.ScanImageAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ScanImageActionImpl extends BaseActionImpl implements ScanImageAction {
    @Override
    public void scanImages(final ContentResolver resolver, final ActionListener<List<ImageVO>> actionListener) {
        // Each scan gets a new list, captured by the first map, so results from earlier calls
        // never mix in.
        final List<String> paths = new ArrayList<>();
        Subscription subscription = Observable.just((Object) null)
                .map(new Func1<Object, List<String>>() {
                    @Override
                    public List<String> call(Object o) {
                        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                        // A null projection returns every column. Ordering by DATE_MODIFIED with
                        // no direction sorts ascending, so older images come first.
                        Cursor mCursor = resolver.query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpeg"}, MediaStore.Images.Media.DATE_MODIFIED);

                        // moveToNext starts before the first row, so each row is read once, and no
                        // rows gives an empty list.
                        while (mCursor.moveToNext()) {
                            // The DATA column holds the file's path on storage.
                            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            File parentFile = new File(path).getParentFile();
                            // File.list returns null when the parent is not a readable directory,
                            // and such paths are skipped.
                            if (parentFile == null || parentFile.list() == null) {
                                continue;
                            }
                            // contains keeps each path once, but it scans the whole list, so the
                            // cost grows with the square of the image count.
                            if (paths != null && !paths.contains(path)) {
                                paths.add(path);
                            }
                        }
                        mCursor.close();
                        return paths;
                    }
                })
                .map(new Func1<List<String>, List<ImageVO>>() {
                    @Override
                    public List<ImageVO> call(List<String> strings) {
                        // One ImageVO per path, in cursor order, each built with the same fixed
                        // flags.
                        List<ImageVO> images = new ArrayList<>();
                        for (String s : strings) {
                            images.add(new ImageVO(false, s, true));
                        }
                        return images;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<List<ImageVO>>(new Action1<List<ImageVO>>() {
                    @Override
                    public void call(List<ImageVO> result) {
                        if (actionListener != null) {
                            actionListener.onResult("", result);
                        }
                    }
                }, actionListener));
        // Registered in the inherited composite so unsubscribing it stops a scan still in
        // progress.
        compositeSubscription.add(subscription);
    }
}
