/*
 * Positive button handler of the delete history dialog. It removes stored history for the given
 * keyword, broadcasts a search event, and closes the dialog.
 */
package com.android.icredit.ui.entsearch;

import android.content.DialogInterface;

import com.android.icredit.db.SearchHistoryOperator;
import com.android.icredit.event.SearchEvent;

import org.greenrobot.eventbus.EventBus;

class PersonSearchActivity$7 implements DialogInterface.OnClickListener {
    final String keyword;
    final PersonSearchActivity activity;

    PersonSearchActivity$7(PersonSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //清除搜索记录
        SearchHistoryOperator.getInstance().deleteBySearchType(keyword);
        // The event is posted after the delete so subscribers that reload history see the removal.
        EventBus.getDefault().post(new SearchEvent());
        activity.msgDialog.dismiss();
    }
}
