/*
 * Connects FindMessageAdapter.ViewHolder's title, date, content, arrow image and status views to a
 * message row through ButterKnife's Finder. bind casts each required view into its field, and
 * unbind nulls all five.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class FindMessageAdapter$ViewHolder$$ViewBinder<T extends FindMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the row layout has no view
        // with this id, so the layout must define all five.
        view = finder.findRequiredView(source, R.id.tv_appfind_msgtitle, "field 'tvMsgtitle'");
        target.tvMsgtitle = finder.castView(view, R.id.tv_appfind_msgtitle, "field 'tvMsgtitle'");

        view = finder.findRequiredView(source, R.id.tv_appfind_msgdate, "field 'tvMsgdate'");
        target.tvMsgdate = finder.castView(view, R.id.tv_appfind_msgdate, "field 'tvMsgdate'");

        view = finder.findRequiredView(source, R.id.tv_appfind_msgcontent, "field 'tvMsgcontent'");
        target.tvMsgcontent = finder.castView(view, R.id.tv_appfind_msgcontent, "field 'tvMsgcontent'");

        view = finder.findRequiredView(source, R.id.iv_appfind_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_appfind_right, "field 'ivRight'");

        view = finder.findRequiredView(source, R.id.tv_appfind_msgstatus, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_appfind_msgstatus, "field 'tvStatus'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the holder's hold on the row's views after unbinding.
        target.tvMsgtitle = null;
        target.tvMsgdate = null;
        target.tvMsgcontent = null;
        target.ivRight = null;
        target.tvStatus = null;
    }
}
