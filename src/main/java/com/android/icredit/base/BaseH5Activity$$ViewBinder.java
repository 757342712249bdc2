/*
 * Binds BaseH5Activity's five view fields. bind looks up each id in source through the ButterKnife
 * finder, which requires the view to exist and casts it to the field's type, using the quoted
 * field name in its error message. unbind sets the same five fields back to null, and
 * BaseH5Activity calls it from onDestroy.
 */
package com.android.icredit.base;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class BaseH5Activity$$ViewBinder<T extends BaseH5Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The layout returned by getLayoutId must contain all five ids, since findRequiredView
        // rejects a missing one.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.wvContainer = finder.castView((View) finder.findRequiredView(source, R.id.wv_baseload_container, "field 'wvContainer'"), R.id.wv_baseload_container, "field 'wvContainer'");
        target.tvbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvbarTitle'"), R.id.tv_toolbar_title, "field 'tvbarTitle'");
        target.ivRightmenu = finder.castView((View) finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'"), R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
        target.noAccessContainer = finder.castView((View) finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'"), R.id.no_access_container, "field 'noAccessContainer'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.wvContainer = null;
        target.tvbarTitle = null;
        target.ivRightmenu = null;
        target.noAccessContainer = null;
    }
}
