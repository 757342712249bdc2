/*
 * Binds the list and the status container of BaseEntListFragment, and clears both in unbind. The
 * list is optional and stays null if the layout lacks its id. The status container is required, so
 * a missing id makes the bind fail.
 */
package com.android.icredit.base;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class BaseEntListFragment$$ViewBinder<T extends BaseEntListFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.lvBaselists = finder.castView((View) finder.findOptionalView(
                source, R.id.lv_baselists_enterprise, null), R.id.lv_baselists_enterprise, "field 'lvBaselists'");
        target.netOrDataStatusLinearLayout = finder.castView((View) finder.findRequiredView(
                source, R.id.net_or_data_status_container, "field 'netOrDataStatusLinearLayout'"), R.id.net_or_data_status_container, "field 'netOrDataStatusLinearLayout'");
    }

    @Override
    public void unbind(T target) {
        target.lvBaselists = null;
        target.netOrDataStatusLinearLayout = null;
    }
}
