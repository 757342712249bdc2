/*
 * Binds the map screen's five view fields to their views in the layout and clears them again. bind
 * looks up each id in the source as a required view and casts it to the field's type, so a layout
 * missing any of these ids fails at binding time rather than later. unbind sets the same five
 * fields back to null, so the activity no longer holds references to the views.
 */
package com.android.icredit.ui.enterpirse;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;
import com.baidu.mapapi.map.MapView;

public class EntBdMapActivity$$ViewBinder<T extends EntBdMapActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each description string names the target field, so a failed lookup or cast says which
        // field it was.
        view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
        target.ivRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.mv_baidu_map, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.mv_baidu_map, "field 'mMapView'");
        view = finder.findRequiredView(source, R.id.ll_bdmap_parent, "field 'llParent'");
        target.llParent = finder.castView(view, R.id.ll_bdmap_parent, "field 'llParent'");
    }

    @Override
    public void unbind(T target) {
        target.ivRightmenu = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.mMapView = null;
        target.llParent = null;
    }
}
