/*
 * Binds the attention-operate screen's views into the activity's fields and attaches its click
 * handlers, then clears those fields again on unbind. bind looks up each id in source through
 * finder, casts the view to the field's type and stores it on the target. Three of the ids also
 * get a DebouncingOnClickListener that forwards to the target's onClick(View), onClick() or
 * onBackClick(). The description strings passed to findRequiredView name the field or method that
 * ButterKnife reports when a required view is missing from the layout.
 */
package com.android.icredit.ui.attention;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

public class AttentionOperateTestActivity$$ViewBinder<T extends com.android.icredit.ui.attention.AttentionOperateTestActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // attention_operator_tv is both a field and a click target, so one lookup feeds the cast
        // and the listener.
        view = finder.findRequiredView(source, R.id.attention_operator_tv, "field 'attentionOperatorTv' and method 'onClick'");
        target.attentionOperatorTv = finder.castView(view, R.id.attention_operator_tv, "field 'attentionOperatorTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // The clicked view is passed on because onClick(View) reads and flips that view's
                // tag to switch edit mode.
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.attention_group_operate_recycler_view, "field 'attentionGroupOperateRecyclerView'");
        target.attentionGroupOperateRecyclerView = finder.castView(view, R.id.attention_group_operate_recycler_view, "field 'attentionGroupOperateRecyclerView'");


        view = finder.findRequiredView(source, R.id.group_container, "field 'groupContainer'");
        target.groupContainer = finder.castView(view, R.id.group_container, "field 'groupContainer'");


        view = finder.findRequiredView(source, R.id.blankEditText, "field 'blankEditText'");
        target.blankEditText = finder.castView(view, R.id.blankEditText, "field 'blankEditText'");


        view = finder.findRequiredView(source, R.id.attention_group_operate_list_view, "field 'attentionGroupOperateListView'");
        target.attentionGroupOperateListView = finder.castView(view, R.id.attention_group_operate_list_view, "field 'attentionGroupOperateListView'");

        view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
        target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");


        // createNewGroup and common_back_title are looked up only to attach listeners; no field
        // keeps these views.
        view = finder.findRequiredView(source, R.id.createNewGroup, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // Calls the no-argument onClick overload, the one that opens the add-group dialog.
                target.onClick();
            }
        });

        view = finder.findRequiredView(source, R.id.common_back_title, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBackClick();
            }
        });

    }

    /**
     * Only the six fields set in bind are nulled; the listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.attentionOperatorTv = null;
        target.attentionGroupOperateRecyclerView = null;
        target.groupContainer = null;
        target.blankEditText = null;
        target.attentionGroupOperateListView = null;
        target.noAccessContainer = null;
    }
}
