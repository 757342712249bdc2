/*
 * Fills the activity's view fields from its layout and clears them again. Each field is found by
 * resource id in the source, cast to the field's declared type and stored on the target. unbind
 * nulls the same ten fields, so bind must run before the fields are used.
 */
package com.android.icredit.ui.enterpirse;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.view.NoScrollGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EntCorrectActivity$$ViewBinder<T extends EntCorrectActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The title, menu and toolbar lookups assume the activity's layout includes the shared
        // toolbar ids as well as the correction form ids.
        target.tvMenu = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_rightmenu, "field 'tvMenu'"), R.id.tv_toolbar_rightmenu, "field 'tvMenu'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'"), R.id.tv_toolbar_title, "field 'tvTitle'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.flClaim = finder.castView((View) finder.findRequiredView(source, R.id.fl_correct_claim, "field 'flClaim'"), R.id.fl_correct_claim, "field 'flClaim'");
        target.tvClaim = finder.castView((View) finder.findRequiredView(source, R.id.tv_correct_claim, "field 'tvClaim'"), R.id.tv_correct_claim, "field 'tvClaim'");
        target.flContianer = finder.castView((View) finder.findRequiredView(source, R.id.fl_scankey_contianer, "field 'flContianer'"), R.id.fl_scankey_contianer, "field 'flContianer'");
        target.edtContent = finder.castView((View) finder.findRequiredView(source, R.id.edt_correct_content, "field 'edtContent'"), R.id.edt_correct_content, "field 'edtContent'");
        target.nsgimages = finder.castView((View) finder.findRequiredView(source, R.id.nsg_correct_localimages, "field 'nsgimages'"), R.id.nsg_correct_localimages, "field 'nsgimages'");
        target.edtPhone = finder.castView((View) finder.findRequiredView(source, R.id.edt_correct_phone, "field 'edtPhone'"), R.id.edt_correct_phone, "field 'edtPhone'");
        target.noAccessContainer = finder.castView((View) finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'"), R.id.no_access_container, "field 'noAccessContainer'");
    }

    @Override
    public void unbind(T target) {
        target.tvMenu = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.flClaim = null;
        target.tvClaim = null;
        target.flContianer = null;
        target.edtContent = null;
        target.nsgimages = null;
        target.edtPhone = null;
        target.noAccessContainer = null;
    }
}
