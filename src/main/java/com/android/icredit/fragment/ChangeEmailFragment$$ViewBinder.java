/*
 * Looks up the email input and its button by id in bind and stores them in the fragment, failing
 * with an exception if either id is absent. unbind sets both fields back to null, so the fragment
 * must not use them afterwards.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds ChangeEmailFragment's views by id.
 */
public class ChangeEmailFragment$$ViewBinder<T extends com.android.icredit.fragment.ChangeEmailFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edt_setting_email, "field 'edtSettingEmail'");
        target.edtSettingEmail = finder.castView(view, R.id.edt_setting_email, "field 'edtSettingEmail'");
        view = finder.findRequiredView(source, R.id.btn_setting_email, "field 'btnSettingEmail'");
        target.btnSettingEmail = finder.castView(view, R.id.btn_setting_email, "field 'btnSettingEmail'");
    }

    @Override public void unbind(T target) {
        target.edtSettingEmail = null;
        target.btnSettingEmail = null;
    }
}
