/*
 * Connects the views of the member page layout to the activity's annotated fields and click
 * handlers. bind looks up each id in the source, casts it to the field's type and stores it on the
 * target; four of those views also get one of the numbered listener classes, each of which calls a
 * single activity method. unbind clears the same fields afterwards so the activity no longer holds
 * the views. bind must run after the layout is inflated, because every lookup here is required.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * The type parameter lets the same binder fill in the fields of UserMemberActivity or of any
 * subclass of it.
 */
public class UserMemberActivity$$ViewBinder<T extends com.android.icredit.ui.person.UserMemberActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so butterknife fails at once if an id is missing from the layout; the
   * description string only names the field and the method in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is looked up first and keeps its local reference, so the listener on the
    // following lines attaches to the same view that was just stored.
    view = finder.findRequiredView(source, R.id.common_back_title, "field 'commonBackTitle' and method 'onClickFinish'");
    // castView converts the found view to the field's declared type, and a mismatch between the
    // layout and the field fails here instead of later at first use.
    target.commonBackTitle = finder.castView(view, R.id.common_back_title, "field 'commonBackTitle'");
    // The listener holds the target, so a click on this view calls onClickFinish on the activity
    // that was bound here.
    view.setOnClickListener(new UserMemberActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.attention_operator_tv, "field 'attentionOperatorTv'");
    target.attentionOperatorTv = finder.castView(view, R.id.attention_operator_tv, "field 'attentionOperatorTv'");
    view = finder.findRequiredView(source, R.id.civ_person_profile, "field 'civPersonProfile'");
    target.civPersonProfile = finder.castView(view, R.id.civ_person_profile, "field 'civPersonProfile'");
    view = finder.findRequiredView(source, R.id.user_member_name_tv, "field 'userMemberNameTv'");
    target.userMemberNameTv = finder.castView(view, R.id.user_member_name_tv, "field 'userMemberNameTv'");
    view = finder.findRequiredView(source, R.id.user_member_price_tv, "field 'userMemberPriceTv'");
    target.userMemberPriceTv = finder.castView(view, R.id.user_member_price_tv, "field 'userMemberPriceTv'");
    view = finder.findRequiredView(source, R.id.rest_price_container, "field 'restPriceContainer'");
    target.restPriceContainer = finder.castView(view, R.id.rest_price_container, "field 'restPriceContainer'");
    view = finder.findRequiredView(source, R.id.showRecordRecyclerView, "field 'showRecordRecyclerView'");
    target.showRecordRecyclerView = finder.castView(view, R.id.showRecordRecyclerView, "field 'showRecordRecyclerView'");
    // This view both fills a field and receives a listener; the local variable is reused, so the
    // listener must be set before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.see_more_record, "field 'seeMoreRecord' and method 'onSeeMoreClick'");
    target.seeMoreRecord = finder.castView(view, R.id.see_more_record, "field 'seeMoreRecord'");
    view.setOnClickListener(new UserMemberActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.user_member_record_container, "field 'userMemberRecordContainer'");
    target.userMemberRecordContainer = finder.castView(view, R.id.user_member_record_container, "field 'userMemberRecordContainer'");
    view = finder.findRequiredView(source, R.id.open_vip_tv, "field 'openVipTv' and method 'onOpenClick'");
    target.openVipTv = finder.castView(view, R.id.open_vip_tv, "field 'openVipTv'");
    view.setOnClickListener(new UserMemberActivity$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.vip_tip_container, "field 'vipTipContainer'");
    target.vipTipContainer = finder.castView(view, R.id.vip_tip_container, "field 'vipTipContainer'");
    view = finder.findRequiredView(source, R.id.singleLineTv, "field 'singleLineTv'");
    target.singleLineTv = finder.castView(view, R.id.singleLineTv, "field 'singleLineTv'");
    // The layout id here differs from the field name, but the binding goes by id, so renaming the
    // field does not break it.
    view = finder.findRequiredView(source, R.id.tv_person_recharge, "field 'tvRecharge' and method 'onRechargeClick'");
    target.tvRecharge = finder.castView(view, R.id.tv_person_recharge, "field 'tvRecharge'");
    view.setOnClickListener(new UserMemberActivity$$ViewBinder$4(this, target));
    view = finder.findRequiredView(source, R.id.user_date, "field 'userDate'");
    target.userDate = finder.castView(view, R.id.user_date, "field 'userDate'");
    view = finder.findRequiredView(source, R.id.iv_person_authen, "field 'ivPersonAuthen'");
    target.ivPersonAuthen = finder.castView(view, R.id.iv_person_authen, "field 'ivPersonAuthen'");
    view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
    target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
    view = finder.findRequiredView(source, R.id.info_container, "field 'infoContainer'");
    target.infoContainer = finder.castView(view, R.id.info_container, "field 'infoContainer'");
  }

  /**
   * Nulls the same eighteen fields that bind fills; the click listeners stay on the views and
   * still refer to the activity.
   */
  @Override
  public void unbind(T target) {
    target.commonBackTitle = null;
    target.commonTitleTv = null;
    target.attentionOperatorTv = null;
    target.civPersonProfile = null;
    target.userMemberNameTv = null;
    target.userMemberPriceTv = null;
    target.restPriceContainer = null;
    target.showRecordRecyclerView = null;
    target.seeMoreRecord = null;
    target.userMemberRecordContainer = null;
    target.openVipTv = null;
    target.vipTipContainer = null;
    target.singleLineTv = null;
    target.tvRecharge = null;
    target.userDate = null;
    target.ivPersonAuthen = null;
    target.noAccessContainer = null;
    target.infoContainer = null;
  }
}
