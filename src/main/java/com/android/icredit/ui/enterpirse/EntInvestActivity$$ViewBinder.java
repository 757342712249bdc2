/*
 * Butter Knife binder for EntInvestActivity. bind finds each view by resource id in the source and
 * casts it into the matching target field. unbind sets the same five fields back to null.
 * findRequiredView fails when an id is missing from the layout, and the given field name is used
 * in its error message.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntInvestActivity$$ViewBinder<T extends EntInvestActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'"), R.id.tv_toolbar_title, "field 'tvTitle'");
        target.ivRightmenu = finder.castView((View) finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'"), R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.stlTabViewpager = finder.castView((View) finder.findRequiredView(source, R.id.stl_investtab_viewpager, "field 'stlTabViewpager'"), R.id.stl_investtab_viewpager, "field 'stlTabViewpager'");
        target.vpInvest = finder.castView((View) finder.findRequiredView(source, R.id.vp_entinvest, "field 'vpInvest'"), R.id.vp_entinvest, "field 'vpInvest'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null drops the activity's references to the views, so they are not
        // held after unbinding.
        target.tvTitle = null;
        target.ivRightmenu = null;
        target.toolbar = null;
        target.stlTabViewpager = null;
        target.vpInvest = null;
    }
}
