/*
 * Connects EntPubCommentActivity to its layout. bind looks up seven views by id, casts each one to
 * the type of the matching activity field and stores it there, and attaches one click listener.
 * unbind clears the same seven fields. bind must run after the activity's layout is set, and the
 * fields can only be used between bind and unbind.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

/**
 * Binds EntPubCommentActivity's views by id and wires its click handlers.
 */
public class EntPubCommentActivity$$ViewBinder<T extends com.android.icredit.ui.enterpirse.EntPubCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text names the field and method for the error ButterKnife raises when this id is
        // absent from the layout, so every view looked up here must exist.
        view = finder.findRequiredView(source, R.id.tv_toolbar_rightmenu, "field 'tvRightmenu' and method 'onClick'");
        target.tvRightmenu = finder.castView(view, R.id.tv_toolbar_rightmenu, "field 'tvRightmenu'");
        // The right-menu text is the only clickable view here, and it calls the activity's
        // no-argument onClick. The debouncing listener ignores a second tap that arrives before
        // the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.edt_publish_content, "field 'edtContent'");
        target.edtContent = finder.castView(view, R.id.edt_publish_content, "field 'edtContent'");
        view = finder.findRequiredView(source, R.id.nsg_publish_localimages, "field 'nsgimages'");
        target.nsgimages = finder.castView(view, R.id.nsg_publish_localimages, "field 'nsgimages'");
        view = finder.findRequiredView(source, R.id.rl_edit_content, "field 'rlEditContent'");
        target.rlEditContent = finder.castView(view, R.id.rl_edit_content, "field 'rlEditContent'");
        view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
        target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
    }

    @Override public void unbind(T target) {
        target.tvRightmenu = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.edtContent = null;
        target.nsgimages = null;
        target.rlEditContent = null;
        target.noAccessContainer = null;
    }
}
