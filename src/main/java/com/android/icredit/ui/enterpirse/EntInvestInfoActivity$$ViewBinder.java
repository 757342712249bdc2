/*
 * Binds the invest-info screen's back title, title text, attention button, two lists and no-access
 * container into EntInvestInfoActivity. Unlike the other click-wiring binders, its two handlers
 * take no argument: commonBackTitle calls onClick() and attentionOperatorTv calls onClickBtn().
 * Each handler therefore serves a single view, and the clicked view is dropped. unbind clears all
 * six fields.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

/**
 * Binds EntInvestInfoActivity's views by id and wires its click handlers.
 */
public class EntInvestInfoActivity$$ViewBinder<T extends com.android.icredit.ui.enterpirse.EntInvestInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_back_title, "field 'commonBackTitle' and method 'onClick'");
        target.commonBackTitle = finder.castView(view, R.id.common_back_title, "field 'commonBackTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // p0 is dropped because onClick takes no parameter; changing that method's
                // signature in the activity means changing this call too.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
        target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
        view = finder.findRequiredView(source, R.id.attention_operator_tv, "field 'attentionOperatorTv' and method 'onClickBtn'");
        target.attentionOperatorTv = finder.castView(view, R.id.attention_operator_tv, "field 'attentionOperatorTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Goes to a separate method, so the attention button needs no view check to tell
                // it from the back title.
                target.onClickBtn();
            }
        });
        // The remaining three views are plain lookups; if either list id holds a view of a
        // different type than its field, castView throws.
        view = finder.findRequiredView(source, R.id.partnerList, "field 'partnerList'");
        target.partnerList = finder.castView(view, R.id.partnerList, "field 'partnerList'");
        view = finder.findRequiredView(source, R.id.investList, "field 'investList'");
        target.investList = finder.castView(view, R.id.investList, "field 'investList'");
        view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
        target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
    }

    /**
     * Nulls the six fields bind set; the listeners stay on their views.
     */
    @Override public void unbind(T target) {
        target.commonBackTitle = null;
        target.commonTitleTv = null;
        target.attentionOperatorTv = null;
        target.partnerList = null;
        target.investList = null;
        target.noAccessContainer = null;
    }
}
