/*
 * Connects a PurchaseReportPayActivity to its inflated layout through ButterKnife. bind looks up
 * each required view by id and casts it into the matching activity field. It also attaches
 * debouncing click listeners that all forward to the activity's single onClick, and unbind clears
 * the same seven fields. bind needs the layout in place first, because findRequiredView throws
 * when an id is missing.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

public class PurchaseReportPayActivity$$ViewBinder<T extends PurchaseReportPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is both a field and a click source, so the looked-up view is held in view
    // until the listener is attached.
    view = finder.findRequiredView(source, R.id.common_back_title, "field 'commonBackTitle' and method 'onClick'");
    target.commonBackTitle = finder.castView(view, R.id.common_back_title, "field 'commonBackTitle'");
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commonTitleTv = finder.castView(finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'"), R.id.common_title_tv, "field 'commonTitleTv'");
    target.attentionOperatorTv = finder.castView(finder.findRequiredView(source, R.id.attention_operator_tv, "field 'attentionOperatorTv'"), R.id.attention_operator_tv, "field 'attentionOperatorTv'");
    target.reportPurchaseListview = finder.castView(finder.findRequiredView(source, R.id.report_purchase_listview, "field 'reportPurchaseListview'"), R.id.report_purchase_listview, "field 'reportPurchaseListview'");
    target.payPriceTv = finder.castView(finder.findRequiredView(source, R.id.pay_price_tv, "field 'payPriceTv'"), R.id.pay_price_tv, "field 'payPriceTv'");
    // The field name differs from its id: purchaseOrderContainer is bound to pay_way_container.
    target.purchaseOrderContainer = finder.castView(finder.findRequiredView(source, R.id.pay_way_container, "field 'purchaseOrderContainer'"), R.id.pay_way_container, "field 'purchaseOrderContainer'");
    target.emailTv = finder.castView(finder.findRequiredView(source, R.id.email_tv, "field 'emailTv'"), R.id.email_tv, "field 'emailTv'");
    // These three views have no field and are looked up only to attach a listener; onClick tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.check_purchase_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.check_purchase_email_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the activity's references are nulled; the listeners set in bind stay on the views.
    target.commonBackTitle = null;
    target.commonTitleTv = null;
    target.attentionOperatorTv = null;
    target.reportPurchaseListview = null;
    target.payPriceTv = null;
    target.purchaseOrderContainer = null;
    target.emailTv = null;
  }
}
