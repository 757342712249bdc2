/*
 * Connects five view fields of a ProvinceChoiceActivity to views in its layout, and clears them
 * again. bind looks up each view by its resource id through the finder, casts it to the field's
 * type and stores it on the target. unbind sets the same five fields back to null, so it should
 * only follow a bind on the same target.
 */
package com.android.icredit.ui.entsearch;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class ProvinceChoiceActivity$$ViewBinder<T extends ProvinceChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, and
    // the quoted field name only describes that failure or a failed cast.
    view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivToolbarRightmenu'");
    target.ivToolbarRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivToolbarRightmenu'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_search_province, "field 'lvSearchProvince'");
    target.lvSearchProvince = finder.castView(view, R.id.lv_search_province, "field 'lvSearchProvince'");
    view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
    target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
  }

  @Override public void unbind(T target) {
    target.ivToolbarRightmenu = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.lvSearchProvince = null;
    target.noAccessContainer = null;
  }
}
