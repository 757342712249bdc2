/*
 * Binds the tab screen's five views to its fields and sends clicks on the back icon and the
 * operator text to the activity's onClick. Each view is required, so a layout that lacks one of
 * these ids fails at bind time and names the field. unbind only nulls the fields and leaves the
 * listeners on the views.
 */
package com.android.icredit.ui.person;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class VipRecordNewActivity$$ViewBinder<T extends com.android.icredit.ui.person.VipRecordNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.common_back_title, "field 'commonBackTitle' and method 'onClick'");
    target.commonBackTitle = finder.castView(view, R.id.common_back_title, "field 'commonBackTitle'");
    // A debouncing listener drops rapid repeated clicks, so a quick double tap does not go back
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        // The target is captured as final, so the click reaches the same activity instance that
        // was bound.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.attention_operator_tv, "field 'attentionOperatorTv' and method 'onClick'");
    target.attentionOperatorTv = finder.castView(view, R.id.attention_operator_tv, "field 'attentionOperatorTv'");
    // Same dispatch for the operator text; the activity sets it to GONE, so this listener can fire
    // only if the view is made visible again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.stl_investtab_viewpager, "field 'stlInvesttabViewpager'");
    target.stlInvesttabViewpager = finder.castView(view, R.id.stl_investtab_viewpager, "field 'stlInvesttabViewpager'");
    // The pager is bound here, and the activity later attaches it to the tab strip bound just
    // above.
    view = finder.findRequiredView(source, R.id.vp_entinvest, "field 'vpEntinvest'");
    target.vpEntinvest = finder.castView(view, R.id.vp_entinvest, "field 'vpEntinvest'");
  }

  @Override public void unbind(T target) {
    target.commonBackTitle = null;
    target.commonTitleTv = null;
    target.attentionOperatorTv = null;
    target.stlInvesttabViewpager = null;
    target.vpEntinvest = null;
  }
}
