/*
 * Handles clicks on the confirm button. With at least one selected entry it opens
 * EntConnectActivity with connectflag set to "invest"; otherwise it shows a toast and stays on
 * this screen.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.content.Intent;

import com.android.icredit.ui.find.EntConnectActivity;

import rx.functions.Action1;

class EntInvestFragment$2 implements Action1 {
    final Context context;
    final EntInvestFragment fragment;
    
    EntInvestFragment$2(final EntInvestFragment fragment, final Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    public void confirmSelection(final Void aVoid) {
        if (EntConnectActivity.connectList.size() > 0) {
            final Intent intent = new Intent(context, EntConnectActivity.class);
            // Only the flag goes into the intent; the selected entries stay in the static
            // connectList held by EntConnectActivity.
            intent.putExtra("connectflag", "invest");
            fragment.startActivity(intent);
        }
        else {
            fragment.showToast("\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u4eba\u5458\u6216\u516c\u53f8\uff01");
        }
    }

    @Override
    public void call(Object o) {
        confirmSelection((Void) o);
    }
}
