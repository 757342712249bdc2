/*
 * Connects the four TextView fields of EntSentenceAdapter.ViewHolder to views inside an inflated
 * row, using ButterKnife's Finder. bind looks each view up by its id and casts it into the
 * matching holder field, and unbind clears the same four fields.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntSentenceAdapter$ViewHolder$$ViewBinder<T extends EntSentenceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the row layout lacks the
        // id, so the layout must contain all four views.
        view = finder.findRequiredView(source, R.id.tv_sentence_casename, "field 'tvCasename'");
        target.tvCasename = finder.castView(view, R.id.tv_sentence_casename, "field 'tvCasename'");

        view = finder.findRequiredView(source, R.id.tv_sentence_caseno, "field 'tvCaseno'");
        target.tvCaseno = finder.castView(view, R.id.tv_sentence_caseno, "field 'tvCaseno'");

        view = finder.findRequiredView(source, R.id.tv_sentence_updatedate, "field 'tvUpdatedate'");
        target.tvUpdatedate = finder.castView(view, R.id.tv_sentence_updatedate, "field 'tvUpdatedate'");

        view = finder.findRequiredView(source, R.id.tv_setence_typeindicate, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_setence_typeindicate, "field 'tvType'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views once binding is
        // released.
        target.tvCasename = null;
        target.tvCaseno = null;
        target.tvUpdatedate = null;
        target.tvType = null;
    }
}
