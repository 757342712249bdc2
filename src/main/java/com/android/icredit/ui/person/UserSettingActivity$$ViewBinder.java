/*
 * Connects UserSettingActivity to its layout. bind finds fourteen views by id, casts each to its
 * field's type, stores it in the activity and gives six of them a click listener; unbind clears
 * all fourteen fields. Every listener passes the clicked view to the activity's single
 * onClick(View), which must tell the rows apart by id. bind must run after the activity's layout
 * is set.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

/**
 * Binds UserSettingActivity's views by id and wires its click handlers.
 */
public class UserSettingActivity$$ViewBinder<T extends com.android.icredit.ui.person.UserSettingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView description names the field, and the method when one is bound, for the
     * error ButterKnife raises if that id is missing from the layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The right-menu image only has its field set; no click handling is attached to it here.
        view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
        target.ivRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.civ_entindex_comlogo, "field 'civComlogo'");
        target.civComlogo = finder.castView(view, R.id.civ_entindex_comlogo, "field 'civComlogo'");
        view = finder.findRequiredView(source, R.id.fl_setting_profile, "field 'flProfile' and method 'onClick'");
        target.flProfile = finder.castView(view, R.id.fl_setting_profile, "field 'flProfile'");
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_setting_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_setting_nickname, "field 'tvNickname'");
        // Nickname, phone and email each make the whole row clickable, while the value text view
        // inside it only shows data.
        view = finder.findRequiredView(source, R.id.fl_setting_nickname, "field 'flNickname' and method 'onClick'");
        target.flNickname = finder.castView(view, R.id.fl_setting_nickname, "field 'flNickname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_setting_phonenum, "field 'tvPhonenum'");
        target.tvPhonenum = finder.castView(view, R.id.tv_setting_phonenum, "field 'tvPhonenum'");
        view = finder.findRequiredView(source, R.id.fl_setting_phonenum, "field 'flPhonenum' and method 'onClick'");
        target.flPhonenum = finder.castView(view, R.id.fl_setting_phonenum, "field 'flPhonenum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_setting_email, "field 'tvEmail'");
        target.tvEmail = finder.castView(view, R.id.tv_setting_email, "field 'tvEmail'");
        view = finder.findRequiredView(source, R.id.fl_setting_email, "field 'flEmail' and method 'onClick'");
        target.flEmail = finder.castView(view, R.id.fl_setting_email, "field 'flEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Password has no separate row, so the text view itself is the clickable view.
        view = finder.findRequiredView(source, R.id.tv_setting_password, "field 'tvPassword' and method 'onClick'");
        target.tvPassword = finder.castView(view, R.id.tv_setting_password, "field 'tvPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Logging out goes through the same onClick(View) as the rows, told apart only by this
        // button's id.
        view = finder.findRequiredView(source, R.id.btn_setting_exitlogin, "field 'btnExitlogin' and method 'onClick'");
        target.btnExitlogin = finder.castView(view, R.id.btn_setting_exitlogin, "field 'btnExitlogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
        target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
    }

    /**
     * After unbind the view fields are null, so code that runs later, such as a late network
     * callback, must not touch them.
     */
    @Override public void unbind(T target) {
        target.ivRightmenu = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.civComlogo = null;
        target.flProfile = null;
        target.tvNickname = null;
        target.flNickname = null;
        target.tvPhonenum = null;
        target.flPhonenum = null;
        target.tvEmail = null;
        target.flEmail = null;
        target.tvPassword = null;
        target.btnExitlogin = null;
        target.noAccessContainer = null;
    }
}
