package com.android.icredit.ui.person;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the five views of PersonOrderActivity by id. Every view is required, so a layout missing
 * any of these ids fails inside bind.
 */
public class PersonOrderActivity$$ViewBinder<T extends PersonOrderActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.common_back_title, "field 'commonBackTitle' and method 'onClick'");
        target.commonBackTitle = (ImageView) finder.castView(view, R.id.common_back_title, "field 'commonBackTitle'");
        // The listener goes on the same view that was just assigned to commonBackTitle.
        view.setOnClickListener(new PersonOrderActivity$$ViewBinder$1(this, target));
        target.commonTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'"), R.id.common_title_tv, "field 'commonTitleTv'");
        View view1 = (View) finder.findRequiredView(source, R.id.attention_operator_tv, "field 'attentionOperatorTv' and method 'onClick'");
        target.attentionOperatorTv = (TextView) finder.castView(view1, R.id.attention_operator_tv, "field 'attentionOperatorTv'");
        view1.setOnClickListener(new PersonOrderActivity$$ViewBinder$2(this, target));
        target.stlInvesttabViewpager = (SmartTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.stl_investtab_viewpager, "field 'stlInvesttabViewpager'"), R.id.stl_investtab_viewpager, "field 'stlInvesttabViewpager'");
        target.vpEntinvest = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_entinvest, "field 'vpEntinvest'"), R.id.vp_entinvest, "field 'vpEntinvest'");
    }

    @Override
    public void unbind(T target) {
        target.commonBackTitle = null;
        target.commonTitleTv = null;
        target.attentionOperatorTv = null;
        target.stlInvesttabViewpager = null;
        target.vpEntinvest = null;
    }
}
