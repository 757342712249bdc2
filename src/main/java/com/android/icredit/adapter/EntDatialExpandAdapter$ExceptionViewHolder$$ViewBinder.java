/*
 * Binds seven views of an exception row in EntDatialExpandAdapter: the indicator, the move-out
 * reason container, the move-out and move-in date and text views, and tvReaoffice. bind looks them
 * up in that order, and unbind sets all seven fields to null.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds EntDatialExpandAdapter.ExceptionViewHolder's views by id.
 */
public class EntDatialExpandAdapter$ExceptionViewHolder$$ViewBinder<T extends EntDatialExpandAdapter.ExceptionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_exception_indicator, "field 'ivIndicator'");
        target.ivIndicator = finder.castView(view, R.id.iv_exception_indicator, "field 'ivIndicator'");
        view = finder.findRequiredView(source, R.id.rl_moveout_reson, "field 'rlMoveOutReason'");
        // rlMoveOutReason is bound to rl_moveout_reson, an id spelled differently from the field.
        // Both id arguments in this call must use the id's spelling.
        target.rlMoveOutReason = finder.castView(view, R.id.rl_moveout_reson, "field 'rlMoveOutReason'");
        view = finder.findRequiredView(source, R.id.tv_exception_moveoutdate, "field 'tvMoveoutdate'");
        // The move-out pair is bound before the move-in pair, so a missing move-out id leaves both
        // move-in fields unset.
        target.tvMoveoutdate = finder.castView(view, R.id.tv_exception_moveoutdate, "field 'tvMoveoutdate'");
        view = finder.findRequiredView(source, R.id.tv_exception_moveout, "field 'tvMoveout'");
        target.tvMoveout = finder.castView(view, R.id.tv_exception_moveout, "field 'tvMoveout'");
        view = finder.findRequiredView(source, R.id.tv_exception_moveindate, "field 'tvMoveindate'");
        target.tvMoveindate = finder.castView(view, R.id.tv_exception_moveindate, "field 'tvMoveindate'");
        view = finder.findRequiredView(source, R.id.tv_exception_movein, "field 'tvMovein'");
        target.tvMovein = finder.castView(view, R.id.tv_exception_movein, "field 'tvMovein'");
        view = finder.findRequiredView(source, R.id.tv_exception_reaoffice, "field 'tvReaoffice'");
        // The quoted field text only appears in the error message when the view is missing or of
        // the wrong class.
        target.tvReaoffice = finder.castView(view, R.id.tv_exception_reaoffice, "field 'tvReaoffice'");
    }

    @Override public void unbind(T target) {
        target.ivIndicator = null;
        target.rlMoveOutReason = null;
        target.tvMoveoutdate = null;
        target.tvMoveout = null;
        target.tvMoveindate = null;
        target.tvMovein = null;
        target.tvReaoffice = null;
    }
}
