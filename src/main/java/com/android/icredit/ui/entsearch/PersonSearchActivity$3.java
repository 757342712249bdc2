/*
 * Pipeline filter that lets query text through only while the device has a network connection,
 * showing a toast and dropping the text otherwise.
 */
package com.android.icredit.ui.entsearch;

import com.android.icredit.utils.CommonUtils;

import rx.functions.Func1;

class PersonSearchActivity$3 implements Func1<CharSequence, Boolean> {
    final PersonSearchActivity activity;

    PersonSearchActivity$3(PersonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(CharSequence sequence) {
        boolean isNetAvailable = CommonUtils.isNetworkAvailable(activity.context);
        if (!isNetAvailable) {
            activity.showToastMessage("暂无网络！");
        }
        // Returning false drops this text; nothing retries it, so the search runs again only on a
        // later text change.
        return isNetAvailable;
    }

}
