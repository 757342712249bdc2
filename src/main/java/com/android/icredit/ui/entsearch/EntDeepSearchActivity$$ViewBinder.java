/*
 * Binds the nine view fields of EntDeepSearchActivity from the layout and clears them again. bind
 * looks up each view by its resource id in source and casts it to the field's type. unbind sets
 * the same nine fields back to null.
 */
package com.android.icredit.ui.entsearch;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntDeepSearchActivity$$ViewBinder<T extends EntDeepSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is missing from the layout, and its message uses the
        // quoted field name. castView then casts the view to the field's declared type.
        target.ivRightmenu = finder.castView((View) finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'"), R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
        target.tvToolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'"), R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.llDeepQuery = finder.castView((View) finder.findRequiredView(source, R.id.ll_deep_query, "field 'llDeepQuery'"), R.id.ll_deep_query, "field 'llDeepQuery'");
        target.tvQuery = finder.castView((View) finder.findRequiredView(source, R.id.tv_deepsearch_seakey, "field 'tvQuery'"), R.id.tv_deepsearch_seakey, "field 'tvQuery'");
        target.lvSearchProvince = finder.castView((View) finder.findRequiredView(source, R.id.lv_search_province, "field 'lvSearchProvince'"), R.id.lv_search_province, "field 'lvSearchProvince'");
        target.tvTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_deepsearch_tip, "field 'tvTip'"), R.id.tv_deepsearch_tip, "field 'tvTip'");
        target.noAccessContainer = finder.castView((View) finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'"), R.id.no_access_container, "field 'noAccessContainer'");
        target.noDataContainer = finder.castView((View) finder.findRequiredView(source, R.id.no_data_container, "field 'noDataContainer'"), R.id.no_data_container, "field 'noDataContainer'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order they were bound, so nothing in the target keeps
        // holding the views after unbinding.
        target.ivRightmenu = null;
        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.llDeepQuery = null;
        target.tvQuery = null;
        target.lvSearchProvince = null;
        target.tvTip = null;
        target.noAccessContainer = null;
        target.noDataContainer = null;
    }
}
