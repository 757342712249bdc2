/*
 * Handles clicks on the phone screen's submit button by sending the typed phone number and SMS
 * code to the host.
 */
package com.android.icredit.fragment;

import com.android.icredit.AppApplication;

import rx.functions.Action1;

class ChangePhoneFragment$2 implements Action1 {
    final ChangePhoneFragment fragment;
    
    ChangePhoneFragment$2(final ChangePhoneFragment fragment) {
        this.fragment = fragment;
    }

    public void submitPhoneChange(final Void aVoid) {
        final String phone = fragment.edtPhone.getText().toString();
        final String smsCode = fragment.edtSmscode.getText().toString();
        if (fragment.listener != null) {
            // Any phoneType other than "add", including null, goes to onUserContactChanged with
            // the logged-in phone as the first argument; only "add" reaches onUserPhoneChanged.
            if (!ChangePhoneFragment.TYPE_ADD.equals(fragment.phoneType)) {
                fragment.listener.onUserContactChanged(AppApplication.getInstance().getLoginVO().getPhone(), phone, smsCode);
                return;
            }
            fragment.listener.onUserPhoneChanged(phone, smsCode);
        }
    }

    @Override
    public void call(Object o) {
        submitPhoneChange((Void) o);
    }
}
