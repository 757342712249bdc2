/*
 * Copies views from the inflated layout into BaseEntListActivity fields when ButterKnife.bind runs
 * in BaseActivity.onCreate, and clears them again in unbind, which runs from onDestroy. A required
 * lookup throws if its id is missing from the layout. An optional lookup leaves the field null,
 * which matches the Nullable marks on those fields in the activity.
 */
package com.android.icredit.base;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class BaseEntListActivity$$ViewBinder<T extends BaseEntListActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // toolbar, lvBaselists and the status container are required, so every layout used with
        // this binder must contain those three ids.
        target.toolbar = finder.castView((View) finder.findRequiredView(
                source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.lvBaselists = finder.castView((View) finder.findRequiredView(
                source, R.id.lv_baselists_enterprise, "field 'lvBaselists'"), R.id.lv_baselists_enterprise, "field 'lvBaselists'");
        // 非必须注入
        target.tvTitle = finder.castView(
                (View) finder.findOptionalView(source, R.id.tv_toolbar_title, null), R.id.tv_toolbar_title, "field 'tvTitle'");
        target.rlMenu = finder.castView(
                (View) finder.findOptionalView(source, R.id.rl_basedetial_menu, null), R.id.rl_basedetial_menu, "field 'rlMenu'");
        target.ivRightmenu = finder.castView(
                (View) finder.findOptionalView(source, R.id.iv_toolbar_rightmenu, null), R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
        target.tvStatistics = finder.castView(
                (View) finder.findOptionalView(source, R.id.tv_basedetail_statistics, null), R.id.tv_basedetail_statistics, "field 'tvStatistics'");
        target.tvAnalysis = finder.castView(
                (View) finder.findOptionalView(source, R.id.tv_basedetail_analysis, null), R.id.tv_basedetail_analysis, "field 'tvAnalysis'");
        target.tvPhone = finder.castView(
                (View) finder.findOptionalView(source, R.id.tv_basedetail_phone, null), R.id.tv_basedetail_phone, "field 'tvPhone'");
        // Although it comes after the optional views, this container is looked up as required,
        // which matches its field having no Nullable mark.
        target.netOrDataStatusLinearLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.net_or_data_status_container, "field 'netOrDataStatusLinearLayout'")
                , R.id.net_or_data_status_container, "field 'netOrDataStatusLinearLayout'");
    }

    @Override
    public void unbind(T target) {
        // Sets all nine fields assigned in bind back to null.
        target.toolbar = null;
        target.lvBaselists = null;
        target.tvTitle = null;
        target.rlMenu = null;
        target.ivRightmenu = null;
        target.tvStatistics = null;
        target.tvAnalysis = null;
        target.tvPhone = null;
        target.netOrDataStatusLinearLayout = null;
    }
}
