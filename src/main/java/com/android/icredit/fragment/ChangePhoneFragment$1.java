/*
 * Handles clicks on the SMS-code button of the phone screen: it sends the typed phone number to
 * the host's onUserNameChanged, if a listener is attached.
 */
package com.android.icredit.fragment;

import rx.functions.Action1;

class ChangePhoneFragment$1 implements Action1 {
    final ChangePhoneFragment fragment;
    
    ChangePhoneFragment$1(final ChangePhoneFragment fragment) {
        this.fragment = fragment;
    }

    public void onSmsRequest(final Void aVoid) {
        final String phone = fragment.edtPhone.getText().toString();
        if (fragment.listener != null) {
            fragment.listener.onUserNameChanged(phone);
        }
    }

    @Override
    public void call(Object o) {
        onSmsRequest((Void) o);
    }
}
