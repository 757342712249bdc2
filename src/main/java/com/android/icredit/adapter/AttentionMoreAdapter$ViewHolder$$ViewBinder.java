/*
 * Binds the single text view of an attention row to its holder by id as a required view, and
 * clears it on unbind; the quoted name labels lookup failures.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class AttentionMoreAdapter$ViewHolder$$ViewBinder<T extends com.android.icredit.adapter.AttentionMoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.attention_more_tv, "field 'attentionMoreTv'");
		target.attentionMoreTv = finder.castView(view, R.id.attention_more_tv, "field 'attentionMoreTv'");
	}

	@Override
	public void unbind(T target) {
		target.attentionMoreTv = null;
	}
}
