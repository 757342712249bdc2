/*
 * Connects PersonOrderActivity's five view fields and its click handling to the layout. bind finds
 * each required view by id in source, casts it to the field's type and stores it. The back image
 * and the operator text also get a debouncing listener, and both listeners call target.onClick.
 * unbind sets the same five fields back to null. bind has to run after the layout is set, because
 * findRequiredView throws when an id is missing.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class PersonOrderActivity$$ViewBinder<T extends PersonOrderActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.common_back_title, "field 'commonBackTitle' and method 'onClick'");
        target.commonBackTitle = finder.castView(view, R.id.common_back_title, "field 'commonBackTitle'");
        // The listener holds the target, so a click reaches whichever activity instance was bound
        // here.
        view.setOnClickListener(new PersonOrderActivity$$ViewBinder$1(this, target));
        target.commonTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'"), R.id.common_title_tv, "field 'commonTitleTv'");
        View view1 = finder.findRequiredView(source, R.id.attention_operator_tv, "field 'attentionOperatorTv' and method 'onClick'");
        target.attentionOperatorTv = finder.castView(view1, R.id.attention_operator_tv, "field 'attentionOperatorTv'");
        view1.setOnClickListener(new PersonOrderActivity$$ViewBinder$2(this, target));
        target.stlInvesttabViewpager = finder.castView((View) finder.findRequiredView(source, R.id.stl_investtab_viewpager, "field 'stlInvesttabViewpager'"), R.id.stl_investtab_viewpager, "field 'stlInvesttabViewpager'");
        target.vpEntinvest = finder.castView((View) finder.findRequiredView(source, R.id.vp_entinvest, "field 'vpEntinvest'"), R.id.vp_entinvest, "field 'vpEntinvest'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on their
        // views.
        target.commonBackTitle = null;
        target.commonTitleTv = null;
        target.attentionOperatorTv = null;
        target.stlInvesttabViewpager = null;
        target.vpEntinvest = null;
    }
}
