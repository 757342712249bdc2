/*
 * Handles clicks on the clear button: it empties the selection shared through
 * EntConnectActivity.connectList, then refreshes the fragment's count, confirm button and list.
 */
package com.android.icredit.fragment;

import com.android.icredit.ui.find.EntConnectActivity;

import rx.functions.Action1;

class EntInvestFragment$1 implements Action1 {
    final EntInvestFragment fragment;
    
    EntInvestFragment$1(final EntInvestFragment fragment) {
        this.fragment = fragment;
    }

    public void clearSelection(final Void aVoid) {
        if (EntConnectActivity.connectList != null) {
            EntConnectActivity.connectList.clear();
        }
        fragment.btnConfrim.setEnabled(false);
        // After clearing, the size is 0, so the count shows "0", while the bottom bar stays
        // visible.
        fragment.tvCount.setText(EntConnectActivity.connectList.size() + "");
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void call(Object o) {
        clearSelection((Void) o);
    }
}
