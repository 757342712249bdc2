/*
 * Binds the guide screen's pager, its container and the skip and now buttons from the source by
 * id, and sends clicks on both buttons to target.onClick with the clicked view. unbind nulls all
 * four fields, so the activity must not use them after it runs. A missing or wrongly typed view
 * makes bind throw.
 */
package com.android.icredit.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

/**
 * Binds GuideActivity's views by id and wires its click handlers.
 */
public class GuideActivity$$ViewBinder<T extends com.android.icredit.ui.GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.guide_view_pager, "field 'guideViewPager'");
        target.guideViewPager = finder.castView(view, R.id.guide_view_pager, "field 'guideViewPager'");
        view = finder.findRequiredView(source, R.id.container_for_guide, "field 'containerForGuide'");
        target.containerForGuide = finder.castView(view, R.id.container_for_guide, "field 'containerForGuide'");
        // Both buttons get their own debounced listener but reach the same handler. Because the
        // handler receives the clicked view, one method can serve skip and now.
        view = finder.findRequiredView(source, R.id.skip_btn, "field 'skipBtn' and method 'onClick'");
        target.skipBtn = finder.castView(view, R.id.skip_btn, "field 'skipBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.now_btn, "field 'nowBtn' and method 'onClick'");
        target.nowBtn = finder.castView(view, R.id.now_btn, "field 'nowBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the four fields set in bind; the listeners remain on the views.
     */
    @Override public void unbind(T target) {
        target.guideViewPager = null;
        target.containerForGuide = null;
        target.skipBtn = null;
        target.nowBtn = null;
    }
}
