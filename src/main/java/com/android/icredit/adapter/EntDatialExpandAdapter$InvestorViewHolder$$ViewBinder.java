/*
 * Binds the ten views of an investor row in EntDatialExpandAdapter. They are the stock name and
 * name type texts, an indicator image, a top frame, four date and amount texts, the investment
 * type text and a sub-parent container. bind resolves each id under the source view and casts it
 * to the field's type, and unbind nulls the same ten fields. If an id is missing, bind throws at
 * that point and the later fields stay unset.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds EntDatialExpandAdapter.InvestorViewHolder's views by id.
 */
public class EntDatialExpandAdapter$InvestorViewHolder$$ViewBinder<T extends EntDatialExpandAdapter.InvestorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_investor_stockname, "field 'tvStockname'");
        target.tvStockname = finder.castView(view, R.id.tv_investor_stockname, "field 'tvStockname'");
        view = finder.findRequiredView(source, R.id.tv_investor_nametype, "field 'tvNametype'");
        target.tvNametype = finder.castView(view, R.id.tv_investor_nametype, "field 'tvNametype'");
        // ivIndicator is bound to iv_click_indicator, not an investor-prefixed id, so the investor
        // row layout must carry that id.
        view = finder.findRequiredView(source, R.id.iv_click_indicator, "field 'ivIndicator'");
        target.ivIndicator = finder.castView(view, R.id.iv_click_indicator, "field 'ivIndicator'");
        // flEntdetailTop and tlEntdetailSubparent use entdetail ids rather than investor ones, and
        // any layout used with this holder needs both.
        view = finder.findRequiredView(source, R.id.fl_entdetail_top, "field 'flEntdetailTop'");
        target.flEntdetailTop = finder.castView(view, R.id.fl_entdetail_top, "field 'flEntdetailTop'");
        view = finder.findRequiredView(source, R.id.tv_investor_shouddate, "field 'tvShouddate'");
        target.tvShouddate = finder.castView(view, R.id.tv_investor_shouddate, "field 'tvShouddate'");
        view = finder.findRequiredView(source, R.id.tv_investor_shoudcapi, "field 'tvShoudcapi'");
        target.tvShoudcapi = finder.castView(view, R.id.tv_investor_shoudcapi, "field 'tvShoudcapi'");
        view = finder.findRequiredView(source, R.id.tv_investor_capidate, "field 'tvCapidate'");
        target.tvCapidate = finder.castView(view, R.id.tv_investor_capidate, "field 'tvCapidate'");
        view = finder.findRequiredView(source, R.id.tv_investor_realcapi, "field 'tvRealcapi'");
        target.tvRealcapi = finder.castView(view, R.id.tv_investor_realcapi, "field 'tvRealcapi'");
        // The field is spelled tvnvesttype while its id is tv_investor_investtype; when editing,
        // use each spelling in its own place.
        view = finder.findRequiredView(source, R.id.tv_investor_investtype, "field 'tvnvesttype'");
        target.tvnvesttype = finder.castView(view, R.id.tv_investor_investtype, "field 'tvnvesttype'");
        view = finder.findRequiredView(source, R.id.tl_entdetail_subparent, "field 'tlEntdetailSubparent'");
        target.tlEntdetailSubparent = finder.castView(view, R.id.tl_entdetail_subparent, "field 'tlEntdetailSubparent'");
    }

    @Override public void unbind(T target) {
        target.tvStockname = null;
        target.tvNametype = null;
        target.ivIndicator = null;
        target.flEntdetailTop = null;
        target.tvShouddate = null;
        target.tvShoudcapi = null;
        target.tvCapidate = null;
        target.tvRealcapi = null;
        target.tvnvesttype = null;
        target.tlEntdetailSubparent = null;
    }
}
