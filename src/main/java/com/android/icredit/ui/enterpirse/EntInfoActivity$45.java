/*
 * Listener for a refreshed attention list. It copies the list into the application-wide cache and
 * reopens the attention dialog only when it was built with refreshOnUpdate true. It then posts an
 * AttentionUpdateEvent on the default EventBus.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.AppApplication;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.event.AttentionUpdateEvent;
import com.android.icredit.utils.AttentionOperateHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class EntInfoActivity$45
        implements AttentionOperateHelper.onAttentionListUpdateListener {
    final boolean refreshOnUpdate;
    final EntInfoActivity activity;

    EntInfoActivity$45(EntInfoActivity activity, boolean refreshOnUpdate) {
        this.activity = activity;
        this.refreshOnUpdate = refreshOnUpdate;
    }

    @Override
    public void onAttentionListUpdated(List<AttentionVO> attentionList) {
        // The cache is updated before the dialog is reshown and the event is posted, so anything
        // they read from the cache already holds the new list.
        AppApplication.getInstance().copyAttentionList(attentionList);
        if (this.refreshOnUpdate) {
            this.activity.reshowAttentionDialog();
        }
        EventBus.getDefault().post(new AttentionUpdateEvent());
    }

}
