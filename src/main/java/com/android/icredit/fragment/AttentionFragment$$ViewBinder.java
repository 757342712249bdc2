/*
 * Connects the follow-list fragment to its layout. bind looks up each view by id, casts it into
 * the fragment's field and attaches debounced click listeners, and unbind clears those fields.
 * bind must run after the layout exists and before the fragment touches the fields.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

/**
 * Binds AttentionFragment's views by id and wires its click handlers.
 */
public class AttentionFragment$$ViewBinder<T extends com.android.icredit.fragment.AttentionFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception carrying this description if the id is missing
        // from source.
        view = finder.findRequiredView(source, R.id.attention_operator_tv, "field 'attentionOperatorTv' and method 'onClick'");
        target.attentionOperatorTv = finder.castView(view, R.id.attention_operator_tv, "field 'attentionOperatorTv'");
        // The operator text view calls the no-argument onClick, so the handler does not learn
        // which view was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.attention_list, "field 'attentionList'");
        target.attentionList = finder.castView(view, R.id.attention_list, "field 'attentionList'");
        view = finder.findRequiredView(source, R.id.no_login_attention_container, "field 'noLoginView'");
        // Stored as a plain View with no cast, so the layout may use any View type for this id.
        target.noLoginView = view;
        view = finder.findRequiredView(source, R.id.common_back_title, "field 'commonBackTitle'");
        target.commonBackTitle = finder.castView(view, R.id.common_back_title, "field 'commonBackTitle'");
        view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
        target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
        // The login button is not kept in a field; only its click is wired to onLoginClick.
        view = finder.findRequiredView(source, R.id.login_btn, "method 'onLoginClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLoginClick();
            }
        });
    }

    /**
     * Clears the five view fields so the fragment no longer refers to the views; any access after
     * this sees null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.attentionOperatorTv = null;
        target.attentionList = null;
        target.noLoginView = null;
        target.commonBackTitle = null;
        target.noAccessContainer = null;
    }
}
