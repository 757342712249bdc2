/*
 * Binds ReChargeActivity's annotated fields to views found in the source and attaches four click
 * listeners. bind looks up each id with findRequiredView, so a missing view fails at lookup with a
 * message naming the field or method, and castView then converts the view to the field's type. A
 * view that has both a field and a handler is looked up once, and that same view gets the field
 * assignment and the listener. unbind sets all eleven view fields back to null.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class ReChargeActivity$$ViewBinder<T extends ReChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T activity, Object source) {
    // The description text is only used in the error message when the id is absent, so it names
    // both the field and the click method tied to this view.
    View view = finder.findRequiredView(source, R.id.common_back_title, "field 'commonBackTitle' and method 'onClick'");
    activity.commonBackTitle = finder.castView(view, R.id.common_back_title, "field 'commonBackTitle'");
    view.setOnClickListener(new ReChargeActivity$$ViewBinder$1(this, activity));
    activity.commonTitleTv = finder.castView((View)finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'"), R.id.common_title_tv, "field 'commonTitleTv'");
    activity.attentionOperatorTv = finder.castView((View)finder.findRequiredView(source, R.id.attention_operator_tv, "field 'attentionOperatorTv'"), R.id.attention_operator_tv, "field 'attentionOperatorTv'");
    activity.selectTitleTv = finder.castView((View)finder.findRequiredView(source, R.id.select_title_tv, "field 'selectTitleTv'"), R.id.select_title_tv, "field 'selectTitleTv'");
    activity.selectContainer = finder.castView((View)finder.findRequiredView(source, R.id.select_container, "field 'selectContainer'"), R.id.select_container, "field 'selectContainer'");
    activity.purchaseOrderContainer = finder.castView((View)finder.findRequiredView(source, R.id.pay_way_container, "field 'purchaseOrderContainer'"), R.id.pay_way_container, "field 'purchaseOrderContainer'");
    // Reusing the view variable means the confirm button is stored in its field and also gets the
    // listener that routes to onClick(View).
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    activity.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
    view.setOnClickListener(new ReChargeActivity$$ViewBinder$2(this, activity));
    view = finder.findRequiredView(source, R.id.self_input_edit, "field 'selfInputEdit' and method 'onClick'");
    activity.selfInputEdit = finder.castView(view, R.id.self_input_edit, "field 'selfInputEdit'");
    view.setOnClickListener(new ReChargeActivity$$ViewBinder$3(this, activity));
    activity.payOptionContainer = finder.castView((View)finder.findRequiredView(source, R.id.pay_option_container, "field 'payOptionContainer'"), R.id.pay_option_container, "field 'payOptionContainer'");
    activity.restTv = finder.castView((View)finder.findRequiredView(source, R.id.rest_tv, "field 'restTv'"), R.id.rest_tv, "field 'restTv'");
    activity.noAccessContainer = finder.castView((View)finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'"), R.id.no_access_container, "field 'noAccessContainer'");
    ((View)finder.findRequiredView(source, R.id.reset_money_container, "method 'onRestClick'")).setOnClickListener(new ReChargeActivity$$ViewBinder$4(this, activity));
  }

  @Override
  public void unbind(T activity) {
    // After unbind, any code that reads these fields sees null rather than a view.
    activity.commonBackTitle = null;
    activity.commonTitleTv = null;
    activity.attentionOperatorTv = null;
    activity.selectTitleTv = null;
    activity.selectContainer = null;
    activity.purchaseOrderContainer = null;
    activity.confirmBtn = null;
    activity.selfInputEdit = null;
    activity.payOptionContainer = null;
    activity.restTv = null;
    activity.noAccessContainer = null;
  }
}
