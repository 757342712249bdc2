/*
 * Binds the comment screen's toolbar, list, pull-to-refresh view, input box, bottom bars and the
 * no-access and no-data containers into EntCommentActivity. Clicks on the right menu,
 * llBottomstyle and the submit button go to one onClick handler, which receives the clicked view.
 * The submit button is the only clickable view not kept in a field. unbind nulls the ten stored
 * fields but leaves the listeners in place. Any id missing from the layout makes bind throw.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

/**
 * Binds EntCommentActivity's views by id and wires its click handlers.
 */
public class EntCommentActivity$$ViewBinder<T extends com.android.icredit.ui.enterpirse.EntCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method. It appears only in the exception
        // thrown when the id is missing or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_toolbar_rightmenu, "field 'tvRightmenu' and method 'onClick'");
        target.tvRightmenu = finder.castView(view, R.id.tv_toolbar_rightmenu, "field 'tvRightmenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvbarTitle'");
        target.tvbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_entcomment_lists, "field 'lvLists'");
        target.lvLists = finder.castView(view, R.id.lv_entcomment_lists, "field 'lvLists'");
        view = finder.findRequiredView(source, R.id.ptr_pullto_refresh, "field 'ptrRefresh'");
        target.ptrRefresh = finder.castView(view, R.id.ptr_pullto_refresh, "field 'ptrRefresh'");
        view = finder.findRequiredView(source, R.id.edt_commounity_cotent, "field 'edtCotent'");
        target.edtCotent = finder.castView(view, R.id.edt_commounity_cotent, "field 'edtCotent'");
        view = finder.findRequiredView(source, R.id.ll_comment_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_comment_bottom, "field 'llBottom'");
        // llBottomstyle is both stored and clickable, so it needs a field in the activity and a
        // case in onClick.
        view = finder.findRequiredView(source, R.id.ll_comment_bottomstyle, "field 'llBottomstyle' and method 'onClick'");
        target.llBottomstyle = finder.castView(view, R.id.ll_comment_bottomstyle, "field 'llBottomstyle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
        target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
        view = finder.findRequiredView(source, R.id.no_data_container, "field 'noDataContainer'");
        target.noDataContainer = finder.castView(view, R.id.no_data_container, "field 'noDataContainer'");
        // btn_submit_comment is looked up only to attach the listener. It is still required, so
        // the layout must contain it even though no field holds it.
        view = finder.findRequiredView(source, R.id.btn_submit_comment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the ten fields. The submit button has no field, so there is nothing to clear for it.
     */
    @Override public void unbind(T target) {
        target.tvRightmenu = null;
        target.tvbarTitle = null;
        target.toolbar = null;
        target.lvLists = null;
        target.ptrRefresh = null;
        target.edtCotent = null;
        target.llBottom = null;
        target.llBottomstyle = null;
        target.noAccessContainer = null;
        target.noDataContainer = null;
    }
}
