/*
 * Handles clicks on the submit button of the password screen by reading every input field and
 * sending the values to one of three host callbacks, chosen by login state.
 */
package com.android.icredit.fragment;

import android.view.View;

import com.android.icredit.AppApplication;

import rx.functions.Action1;

class ChangePWordFragment$2 implements Action1 {
    final ChangePWordFragment fragment;
    
    ChangePWordFragment$2(final ChangePWordFragment fragment) {
        this.fragment = fragment;
    }

    public void submitPasswordChange(final Void aVoid) {
        String phoneNum;
        // The phone comes from the edit field only while that field is visible, and every branch
        // of initViews hides it, so in that flow the value stored in fragment.phoneNum is used.
        if (fragment.edtPhone.getVisibility() == View.VISIBLE) {
            phoneNum = fragment.edtPhone.getText().toString();
        }
        else {
            phoneNum = fragment.phoneNum;
        }
        final String newPassword = fragment.edtNewpw.getText().toString();
        final String confirmPassword = fragment.edtNewconpw.getText().toString();
        final String oldPassword = fragment.edtOldpw.getText().toString();
        final String smsCode = fragment.edtSmscode.getText().toString();
        // With no logged-in user the SMS-based reset goes to onUserCompanyChanged, and the old
        // password is read but not passed.
        if (AppApplication.getInstance().getLoginVO() == null) {
            if (fragment.listener != null) {
                fragment.listener.onUserCompanyChanged(phoneNum, newPassword, confirmPassword, smsCode);
            }
        }
        else {
            // Only is_active "0" takes the SMS path. Any other value sends the
            // new passwords and the old password to onUserEmailChanged.
            if ("0".equals(AppApplication.getInstance().getLoginVO().getIs_active())) {
                if (fragment.listener != null) {
                    fragment.listener.onUserAddressChanged(phoneNum, newPassword, confirmPassword, smsCode);
                }
                // Returning here keeps the SMS path from falling through to onUserEmailChanged as
                // well.
                return;
            }
            if (fragment.listener != null) {
                fragment.listener.onUserEmailChanged(newPassword, confirmPassword, oldPassword);
            }
        }
    }

    @Override
    public void call(Object o) {
        submitPasswordChange((Void) o);
    }
}
