/*
 * Connects AfterPayActivity's annotated view fields to the views in its inflated layout, and wires
 * its two click handlers. bind looks up each id in source, casts it to the field's declared type
 * and stores it on the target. It also installs the two listener classes, which call back into the
 * activity. unbind clears every field that bind set, so the activity stops holding those views.
 */
package com.android.icredit.Pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class AfterPayActivity$$ViewBinder<T extends AfterPayActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error raised when a required view is missing or has the
    // wrong type, so a layout missing this id fails at bind time rather than with a later
    // NullPointerException.
    view = finder.findRequiredView(source, R.id.common_back_title, "field 'commonBackTitle' and method 'onClick'");
    target.commonBackTitle = finder.castView(view, R.id.common_back_title, "field 'commonBackTitle'");
    // The listener is set on the raw view, so clicks reach the activity's onClick once the
    // binder's listener class has filtered out rapid repeats.
    view.setOnClickListener(new AfterPayActivity$$ViewBinder$1(this, target));
    target.commonTitleTv = finder.castView(finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'"), R.id.common_title_tv, "field 'commonTitleTv'");
    target.attentionOperatorTv = finder.castView(finder.findRequiredView(source, R.id.attention_operator_tv, "field 'attentionOperatorTv'"), R.id.attention_operator_tv, "field 'attentionOperatorTv'");
    target.titleCommonContainer = finder.castView(finder.findRequiredView(source, R.id.title_common_container, "field 'titleCommonContainer'"), R.id.title_common_container, "field 'titleCommonContainer'");
    target.payOrderTip = finder.castView(finder.findRequiredView(source, R.id.pay_order_tip, "field 'payOrderTip'"), R.id.pay_order_tip, "field 'payOrderTip'");
    target.paySuccessOrder = finder.castView(finder.findRequiredView(source, R.id.pay_success_order, "field 'paySuccessOrder'"), R.id.pay_success_order, "field 'paySuccessOrder'");
    target.paySuccessRemark = finder.castView(finder.findRequiredView(source, R.id.pay_success_remark, "field 'paySuccessRemark'"), R.id.pay_success_remark, "field 'paySuccessRemark'");
    target.paySuccessMoney = finder.castView(finder.findRequiredView(source, R.id.pay_success_money, "field 'paySuccessMoney'"), R.id.pay_success_money, "field 'paySuccessMoney'");
    target.paySuccessCheck = finder.castView(finder.findRequiredView(source, R.id.pay_success_check, "field 'paySuccessCheck'"), R.id.pay_success_check, "field 'paySuccessCheck'");
    target.afterPayImg = finder.castView(finder.findRequiredView(source, R.id.after_pay_img, "field 'afterPayImg'"), R.id.after_pay_img, "field 'afterPayImg'");
    // This field is declared as a plain View, so no cast is needed; only the lookup can fail.
    view = finder.findRequiredView(source, R.id.pay_success_check_container, "field 'paySuccessCheckContainer' and method 'onCheckClick'");
    target.paySuccessCheckContainer = view;
    view.setOnClickListener(new AfterPayActivity$$ViewBinder$2(this, target));
    // These two are also plain View fields, so findRequiredView's result is assigned directly.
    target.noAccessContainer = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
    target.titleLine = finder.findRequiredView(source, R.id.title_line, "field 'titleLine'");
  }

  /**
   * Nulls all 13 fields that bind filled in; the click listeners set during bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.commonBackTitle = null;
    target.commonTitleTv = null;
    target.attentionOperatorTv = null;
    target.titleCommonContainer = null;
    target.payOrderTip = null;
    target.paySuccessOrder = null;
    target.paySuccessRemark = null;
    target.paySuccessMoney = null;
    target.paySuccessCheck = null;
    target.afterPayImg = null;
    target.paySuccessCheckContainer = null;
    target.noAccessContainer = null;
    target.titleLine = null;
  }
}
