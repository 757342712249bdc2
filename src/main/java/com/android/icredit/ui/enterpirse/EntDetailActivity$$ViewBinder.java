/*
 * Binds the ten view fields of EntDetailActivity from the inflated layout and clears them again.
 * bind looks up each id in source through the ButterKnife Finder, casts the view to the field's
 * declared type and stores it on the target; unbind sets the same fields back to null. bind must
 * run before the activity touches any of these fields, and after unbind they are all null again.
 */
package com.android.icredit.ui.enterpirse;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntDetailActivity$$ViewBinder<T extends EntDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id or a view of the wrong type makes bind fail, with
        // the quoted field name in the message, rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.elv_entdetail_contianer, "field 'elvContianer'");
        target.elvContianer = finder.castView(view, R.id.elv_entdetail_contianer, "field 'elvContianer'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
        target.ivRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
        view = finder.findRequiredView(source, R.id.ib_entdetail_floatbtn, "field 'ivFloat'");
        target.ivFloat = finder.castView(view, R.id.ib_entdetail_floatbtn, "field 'ivFloat'");
        // The view under this id is stored as a RelativeLayout, so the cast succeeds only if the
        // layout declares it as one.
        view = finder.findRequiredView(source, R.id.fl_entdetail_bottom, "field 'rlBottom'");
        target.rlBottom = finder.castView(view, R.id.fl_entdetail_bottom, "field 'rlBottom'");
        view = finder.findRequiredView(source, R.id.tv_entdetail_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_entdetail_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.btn_entdetail_confrim, "field 'btnConfirm'");
        target.btnConfirm = finder.castView(view, R.id.btn_entdetail_confrim, "field 'btnConfirm'");
        view = finder.findRequiredView(source, R.id.btn_entdetail_clear, "field 'btnClear'");
        target.btnClear = finder.castView(view, R.id.btn_entdetail_clear, "field 'btnClear'");
        view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
        target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the fields that bind sets, so the target holds no view references
        // after unbinding.
        target.toolbar = null;
        target.elvContianer = null;
        target.tvTitle = null;
        target.ivRightmenu = null;
        target.ivFloat = null;
        target.rlBottom = null;
        target.tvCount = null;
        target.btnConfirm = null;
        target.btnClear = null;
        target.noAccessContainer = null;
    }
}
