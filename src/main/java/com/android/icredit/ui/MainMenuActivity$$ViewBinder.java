/*
 * Binds the main screen's content container and bottom bar into the activity. Taps on four bar
 * items (index, attention, find and person) go to one onClick handler, which receives the tapped
 * view. tvIndicate is only bound, never given a listener. Each listener is a
 * DebouncingOnClickListener, which ignores further clicks on any debounced view until the main
 * thread has handled the first, so quick taps on two tabs are not both delivered.
 */
package com.android.icredit.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

/**
 * Binds MainMenuActivity's views by id and wires its click handlers.
 */
public class MainMenuActivity$$ViewBinder<T extends com.android.icredit.ui.MainMenuActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl_main_container, "field 'flMainContainer'");
        target.flMainContainer = finder.castView(view, R.id.fl_main_container, "field 'flMainContainer'");
        view = finder.findRequiredView(source, R.id.tv_bottombar_index, "field 'tvIndex' and method 'onClick'");
        target.tvIndex = finder.castView(view, R.id.tv_bottombar_index, "field 'tvIndex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bottombar_attention, "field 'tvAttention' and method 'onClick'");
        target.tvAttention = finder.castView(view, R.id.tv_bottombar_attention, "field 'tvAttention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The find item's listener sits on rl_bottombar_find, unlike the three tv_bottombar_*
        // items. The tv_appfind_msgstatus view bound next into tvIndicate gets no listener.
        view = finder.findRequiredView(source, R.id.rl_bottombar_find, "field 'rlFind' and method 'onClick'");
        target.rlFind = finder.castView(view, R.id.rl_bottombar_find, "field 'rlFind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_appfind_msgstatus, "field 'tvIndicate'");
        target.tvIndicate = finder.castView(view, R.id.tv_appfind_msgstatus, "field 'tvIndicate'");
        view = finder.findRequiredView(source, R.id.tv_bottombar_person, "field 'tvPerson' and method 'onClick'");
        target.tvPerson = finder.castView(view, R.id.tv_bottombar_person, "field 'tvPerson'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls all six fields set in bind; unbind does not remove the click listeners, which stay
     * with the views.
     */
    @Override public void unbind(T target) {
        target.flMainContainer = null;
        target.tvIndex = null;
        target.tvAttention = null;
        target.rlFind = null;
        target.tvIndicate = null;
        target.tvPerson = null;
    }
}
