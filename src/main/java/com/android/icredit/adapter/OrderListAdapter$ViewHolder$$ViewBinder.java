/*
 * Fills each view field of an order-list row holder by looking up its id in the source and casting
 * the view to the field's declared type, and clears the same fourteen fields in unbind. bind must
 * run before the holder's fields are read. findRequiredView fails when the id is absent from the
 * source, and the quoted field description is there to name the missing field in that error.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public OrderListAdapter$ViewHolder$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView converts the found view to the type of orderNum. A layout that puts a different
    // widget class at this id therefore fails during binding rather than at a later setText.
    target.orderNum = finder.castView((View) finder.findRequiredView(source, R.id.order_num, "field \'orderNum\'"), R.id.order_num, "field \'orderNum\'");
    target.orderStatus = finder.castView((View) finder.findRequiredView(source, R.id.order_status, "field \'orderStatus\'"), R.id.order_status, "field \'orderStatus\'");
    target.orderType = finder.castView((View) finder.findRequiredView(source, R.id.order_type, "field \'orderType\'"), R.id.order_type, "field \'orderType\'");
    target.orderTime = finder.castView((View) finder.findRequiredView(source, R.id.order_time, "field \'orderTime\'"), R.id.order_time, "field \'orderTime\'");
    target.orderEmail = finder.castView((View) finder.findRequiredView(source, R.id.order_email, "field \'orderEmail\'"), R.id.order_email, "field \'orderEmail\'");
    target.orderCompanyContainer = finder.castView((View) finder.findRequiredView(source, R.id.order_company_container, "field \'orderCompanyContainer\'"), R.id.order_company_container, "field \'orderCompanyContainer\'");
    target.orderPayInfo = finder.castView((View) finder.findRequiredView(source, R.id.order_pay_info, "field \'orderPayInfo\'"), R.id.order_pay_info, "field \'orderPayInfo\'");
    target.orderCommentBtn = finder.castView((View) finder.findRequiredView(source, R.id.order_comment_btn, "field \'orderCommentBtn\'"), R.id.order_comment_btn, "field \'orderCommentBtn\'");
    target.orderResend = finder.castView((View) finder.findRequiredView(source, R.id.order_resend, "field \'orderResend\'"), R.id.order_resend, "field \'orderResend\'");
    target.orderBtnContainer = finder.castView((View) finder.findRequiredView(source, R.id.order_btn_container, "field \'orderBtnContainer\'"), R.id.order_btn_container, "field \'orderBtnContainer\'");
    // orderLineBtn is declared as a plain View, so the raw lookup result is assigned directly with
    // no cast step.
    target.orderLineBtn = finder.findRequiredView(source, R.id.order_line_btn, "field \'orderLineBtn\'");
    target.includeMoreCompanyFoot = finder.castView((View) finder.findRequiredView(source, R.id.include_more_company_foot, "field \'includeMoreCompanyFoot\'"), R.id.include_more_company_foot, "field \'includeMoreCompanyFoot\'");
    target.includeMoreCompanyHead = finder.castView((View) finder.findRequiredView(source, R.id.include_more_company_head, "field \'includeMoreCompanyHead\'"), R.id.include_more_company_head, "field \'includeMoreCompanyHead\'");
    target.seeMoreContainer = finder.castView((View) finder.findRequiredView(source, R.id.see_more_container, "field \'seeMoreContainer\'"), R.id.see_more_container, "field \'seeMoreContainer\'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every reference releases the row's views from the holder. Any access to these fields
    // after unbind would throw a NullPointerException.
    target.orderNum = null;
    target.orderStatus = null;
    target.orderType = null;
    target.orderTime = null;
    target.orderEmail = null;
    target.orderCompanyContainer = null;
    target.orderPayInfo = null;
    target.orderCommentBtn = null;
    target.orderResend = null;
    target.orderBtnContainer = null;
    target.orderLineBtn = null;
    target.includeMoreCompanyFoot = null;
    target.includeMoreCompanyHead = null;
    target.seeMoreContainer = null;
  }
}
