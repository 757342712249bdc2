/*
 * Connects PurchaseMemberActivity's seven view fields and two click targets to the layout. bind
 * finds each required view by id in source, casts it to the field's type and stores it. The back
 * image gets a listener that calls onClick(), and the open-VIP text gets one that calls
 * onClick(View). unbind sets all seven fields back to null. Some ids differ from their field
 * names: common_back_title fills commonBack and good_list_container fills purchaseOrderContainer.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class PurchaseMemberActivity$$ViewBinder<T extends PurchaseMemberActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.commonTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'"), R.id.common_title_tv, "field 'commonTitleTv'");
        target.attentionOperatorTv = finder.castView((View) finder.findRequiredView(source, R.id.attention_operator_tv, "field 'attentionOperatorTv'"), R.id.attention_operator_tv, "field 'attentionOperatorTv'");
        View view = finder.findRequiredView(source, R.id.common_back_title, "field 'commonBack' and method 'onClick'");
        target.commonBack = finder.castView(view, R.id.common_back_title, "field 'commonBack'");
        // The two listeners call different onClick overloads, so changing either method's
        // signature means changing its listener class as well.
        view.setOnClickListener(new PurchaseMemberActivity$$ViewBinder$1(this, target));
        target.purchaseOrderContainer = finder.castView((View) finder.findRequiredView(source, R.id.good_list_container, "field 'purchaseOrderContainer'"), R.id.good_list_container, "field 'purchaseOrderContainer'");
        target.payWayContainer = finder.castView((View) finder.findRequiredView(source, R.id.pay_way_container, "field 'payWayContainer'"), R.id.pay_way_container, "field 'payWayContainer'");
        View view1 = finder.findRequiredView(source, R.id.open_vip_tv_now, "field 'openVipTvNow' and method 'onClick'");
        target.openVipTvNow = finder.castView(view1, R.id.open_vip_tv_now, "field 'openVipTvNow'");
        // This is the only listener that passes the view, because onClick(View) switches on the
        // id.
        view1.setOnClickListener(new PurchaseMemberActivity$$ViewBinder$2(this, target));
        target.noAccessContainer = finder.castView((View) finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'"), R.id.no_access_container, "field 'noAccessContainer'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners stay attached to their views.
        target.commonTitleTv = null;
        target.attentionOperatorTv = null;
        target.commonBack = null;
        target.purchaseOrderContainer = null;
        target.payWayContainer = null;
        target.openVipTvNow = null;
        target.noAccessContainer = null;
    }
}
