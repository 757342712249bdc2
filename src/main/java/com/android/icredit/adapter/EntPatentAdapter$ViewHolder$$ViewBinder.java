/*
 * Binds the five row views of the patent list item to the holder's fields and clears them again.
 * bind looks up each required id in the source view, casts it to the field's type and stores it,
 * and unbind sets every field back to null. Because each lookup goes through findRequiredView, a
 * layout missing one of these ids fails at bind time, with the field named in the message, instead
 * of leaving a null field.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntPatentAdapter$ViewHolder$$ViewBinder<T extends EntPatentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_entpatent_title, "field \'tvTitle\'");
        target.tvTitle = finder.castView(view, R.id.tv_entpatent_title, "field \'tvTitle\'");
        view = finder.findRequiredView(source, R.id.tv_entpatent_status, "field \'tvStatus\'");
        target.tvStatus = finder.castView(view, R.id.tv_entpatent_status, "field \'tvStatus\'");
        view = finder.findRequiredView(source, R.id.tv_entpatent_date, "field \'tvDate\'");
        target.tvDate = finder.castView(view, R.id.tv_entpatent_date, "field \'tvDate\'");
        view = finder.findRequiredView(source, R.id.tv_entpatent_codedesc, "field \'tvCodedesc\'");
        target.tvCodedesc = finder.castView(view, R.id.tv_entpatent_codedesc, "field \'tvCodedesc\'");
        view = finder.findRequiredView(source, R.id.tv_entpatent_recent, "field \'tvRecent\'");
        target.tvRecent = finder.castView(view, R.id.tv_entpatent_recent, "field \'tvRecent\'");
    }

    /**
     * After unbind the holder's fields are all null, so the holder must not be used to set text
     * again until bind runs.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvDate = null;
        target.tvCodedesc = null;
        target.tvRecent = null;
    }
}
