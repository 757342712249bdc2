/*
 * Handles clicks on the SMS-code button of the password screen: it reads the phone field's text
 * and passes it to the host's onUserNameChanged, and does nothing when no listener is attached.
 */
package com.android.icredit.fragment;

import rx.functions.Action1;

class ChangePWordFragment$1 implements Action1 {
    final ChangePWordFragment fragment;
    
    ChangePWordFragment$1(final ChangePWordFragment fragment) {
        this.fragment = fragment;
    }

    public void onPhoneSubmit(final Void aVoid) {
        final String phone = fragment.edtPhone.getText().toString();
        if (fragment.listener != null) {
            fragment.listener.onUserNameChanged(phone);
        }
    }

    @Override
    public void call(Object o) {
        onPhoneSubmit((Void) o);
    }
}
