/*
 * Reads phone entries from the device contacts provider on an IO thread and turns each row that
 * has a display name into a ContactMember tagged with an uppercase index letter. It then hands the
 * list to the listener on the main thread. findContacts builds the Rx pipeline and stores its
 * subscription in the inherited subscriptions collection. toSortLetter derives the index letter
 * from each row's sort key.
 */
package com.pririnex.icredit.appcore.actionimpl.findimpl;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.android.icredit.appmodel.find.ContactMember;
import com.pririnex.icredit.appcore.action.findaction.ContactAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ContactActionImpl extends BaseActionImpl implements ContactAction {
    @Override
    public void findContacts(final ContentResolver resolver, final ActionListener<List<ContactMember>> listener) {
        // A new list is made for each call and filled inside the map step, then emitted as the
        // single result; rows added before an exception are still delivered.
        final List<ContactMember> contactMembers = new ArrayList<>();
        // Starting from one dummy item defers the query until subscription, so it runs on the IO
        // scheduler set below instead of the caller's thread.
        final Subscription contacts = Observable.just((Object) null)
                .map(new Func1() {
                    @Override
                    public Object call(Object ignored) {
                        // ContentResolver()实例 查询联系人数据
                        Cursor cursor = null;
                        try {
                            // Projection order matters: name is read by position 0 and sort_key by
                            // position 1 below, while number and contact id are looked up by
                            // column name. Rows come back ordered by sort_key.
                            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                            "sort_key", ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, "sort_key");
                            // An empty result skips the loop and returns an empty list; a null
                            // cursor throws here, is caught, and also yields an empty list.
                            if (cursor.moveToFirst()) {
                                do {
                                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    String name = cursor.getString(0);
                                    String sortKey = cursor.getString(1);
                                    // Throws if the sort key is null or empty; the catch below
                                    // then stops reading any further rows.
                                    String sortLetters = toSortLetter(sortKey);
                                    int contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                                    ContactMember entity = new ContactMember();
                                    entity.contact_name = name;
                                    entity.sortKey = sortLetters;
                                    entity.contact_phone = number;
                                    entity.setContact_id(contactId);

                                    // Rows without a display name are dropped; a contact with
                                    // several numbers appears once per number.
                                    if (name != null)
                                        contactMembers.add(entity);

                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closing in finally releases the cursor whether the loop finished or
                            // failed.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        return contactMembers;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<>(new Action1<List<ContactMember>>() {
                    @Override
                    public void call(List<ContactMember> contactMembers) {
                        // Runs on the main thread, with an empty string as the first argument.
                        if (listener != null)
                            listener.onResult("", contactMembers);
                    }
                }, listener));
        subscriptions.add(contacts);
    }

    /**
     * Uppercases the key's first character: "bob" gives "B", while "3com" gives "#" because only A
     * to Z pass the pattern. The key must hold at least one character.
     */
    final String toSortLetter(String keyWord) {
        String sortString = keyWord.substring(0, 1).toUpperCase();
        if (sortString.matches("[A-Z]")) {
            return sortString;
        } else
            return "#";
    }
}
