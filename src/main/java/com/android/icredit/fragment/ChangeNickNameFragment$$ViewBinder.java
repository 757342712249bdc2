/*
 * Binds the nickname fragment's input and button using the same two ids as the email screen,
 * edt_setting_email and btn_setting_email, so both fragments expect a layout with those ids.
 * unbind nulls the two fields.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds ChangeNickNameFragment's views by id.
 */
public class ChangeNickNameFragment$$ViewBinder<T extends com.android.icredit.fragment.ChangeNickNameFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edt_setting_email, "field 'edtEmail'");
        target.edtEmail = finder.castView(view, R.id.edt_setting_email, "field 'edtEmail'");
        view = finder.findRequiredView(source, R.id.btn_setting_email, "field 'btnEmail'");
        target.btnEmail = finder.castView(view, R.id.btn_setting_email, "field 'btnEmail'");
    }

    @Override public void unbind(T target) {
        target.edtEmail = null;
        target.btnEmail = null;
    }
}
