/*
 * Binds the image pager and its indicator text view into an EntScanImageActivity; ButterKnife
 * fails if either required view is missing. unbind nulls both fields, and no listeners are
 * attached.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.view.HackyViewPager;

public class EntScanImageActivity$$ViewBinder<T extends com.android.icredit.ui.enterpirse.EntScanImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_image_pager, "field 'vpImagePager'");
    target.vpImagePager = finder.castView(view, R.id.vp_image_pager, "field 'vpImagePager'");
    view = finder.findRequiredView(source, R.id.tv_imagepager_indicator, "field 'tvIndicator'");
    target.tvIndicator = finder.castView(view, R.id.tv_imagepager_indicator, "field 'tvIndicator'");
  }

  /**
   * Clears only the two bound fields.
   */
  @Override public void unbind(T target) {
    target.vpImagePager = null;
    target.tvIndicator = null;
  }
}
