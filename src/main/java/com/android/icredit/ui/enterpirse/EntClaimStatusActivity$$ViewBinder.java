/*
 * Looks up each view the activity needs by resource id and stores it in the matching field of the
 * target, then clears those fields on unbind. findRequiredView throws if the id is missing from
 * the source's view tree, and castView fails if the view has another type; the quoted strings only
 * name the binding in that error. bind therefore needs the layout already inflated on the source,
 * and the activity calls ButterKnife.bind in onCreate for this.
 */
package com.android.icredit.ui.enterpirse;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntClaimStatusActivity$$ViewBinder<T extends EntClaimStatusActivity> implements ButterKnife.ViewBinder<T> {
    public EntClaimStatusActivity$$ViewBinder() {
    }

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.ivRightmenu = finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field \'ivRightmenu\'"), R.id.iv_toolbar_rightmenu, "field \'ivRightmenu\'");
        target.tvTitle = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_toolbar_title, "field \'tvTitle\'"), R.id.tv_toolbar_title, "field \'tvTitle\'");
        target.toolbar = finder.<Toolbar>castView((View)finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'"), R.id.toolbar, "field \'toolbar\'");
        target.ivStatus = finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.iv_claim_status, "field \'ivStatus\'"), R.id.iv_claim_status, "field \'ivStatus\'");
        target.tvStatus = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_claim_status, "field \'tvStatus\'"), R.id.tv_claim_status, "field \'tvStatus\'");
        target.tvStatustip = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_claim_statustip, "field \'tvStatustip\'"), R.id.tv_claim_statustip, "field \'tvStatustip\'");
        // The button is kept in a local so the same view is both cast into btnTatus and given the
        // click listener; the description names both bindings for the error message.
        View view = finder.findRequiredView(source, R.id.btn_claims_tatus, "field \'btnTatus\' and method \'onClick\'");
        target.btnTatus = finder.<Button>castView(view, R.id.btn_claims_tatus, "field \'btnTatus\'");
        // Each accepted click on this button ends in target.onClick, so the activity needs no
        // click wiring of its own.
        view.setOnClickListener(new EntClaimStatusActivity$$ViewBinder$1(this, target));
        target.noAccessContainer = finder.<RelativeLayout>castView((View)finder.findRequiredView(source, R.id.no_access_container, "field \'noAccessContainer\'"), R.id.no_access_container, "field \'noAccessContainer\'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is nulled here so the activity no longer holds the views;
        // after unbind the activity must not touch them.
        target.ivRightmenu = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvStatustip = null;
        target.btnTatus = null;
        target.noAccessContainer = null;
    }
}
