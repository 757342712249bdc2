/*
 * Connects EntClaimActivity's toolbar, title, submit menu, three text inputs and image grid to
 * their @Bind fields, with one required lookup per field, and clears them in unbind. No click
 * listeners are set here; the activity subscribes to clicks itself through RxView and RxToolbar.
 */
package com.android.icredit.ui.enterpirse;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.view.NoScrollGridView;

public class EntClaimActivity$$ViewBinder<T extends EntClaimActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line finds the view, then castView converts it to the type named in the angle
        // brackets. A missing id or a wrong type throws an exception quoting the field
        // description, so the layout must contain all seven ids.
        target.tvMenu = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_toolbar_rightmenu, "field 'tvMenu'"), R.id.tv_toolbar_rightmenu, "field 'tvMenu'");
        target.tvTitle = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'"), R.id.tv_toolbar_title, "field 'tvTitle'");
        target.toolbar = finder.<Toolbar>castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.edtName = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.edt_claim_name, "field 'edtName'"), R.id.edt_claim_name, "field 'edtName'");
        target.edtPhone = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.edt_claim_phone, "field 'edtPhone'"), R.id.edt_claim_phone, "field 'edtPhone'");
        target.edtEmail = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.edt_claim_email, "field 'edtEmail'"), R.id.edt_claim_email, "field 'edtEmail'");
        target.nsgImages = finder.<NoScrollGridView>castView((View) finder.findRequiredView(source, R.id.nsg_claim_images, "field 'nsgImages'"), R.id.nsg_claim_images, "field 'nsgImages'");
    }

    /**
     * Resets the seven fields to null, so the activity holds no views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvMenu = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.edtName = null;
        target.edtPhone = null;
        target.edtEmail = null;
        target.nsgImages = null;
    }
}
