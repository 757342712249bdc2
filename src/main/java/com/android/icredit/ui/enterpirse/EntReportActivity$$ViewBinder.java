/*
 * Wires the report screen's views into an EntReportActivity and clears them again. bind looks up
 * each required view by resource id and casts it into the matching field of the target. The back
 * button also gets a debouncing click listener that calls the target's onClick. unbind nulls the
 * same five fields. bind must run before the activity touches any of those fields.
 */
package com.android.icredit.ui.enterpirse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

public class EntReportActivity$$ViewBinder<T extends com.android.icredit.ui.enterpirse.EntReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.attention_operator_tv, "field 'attentionOperatorTv'");
    target.attentionOperatorTv = finder.castView(view, R.id.attention_operator_tv, "field 'attentionOperatorTv'");
    view = finder.findRequiredView(source, R.id.report_recycler, "field 'reportRecycler'");
    target.reportRecycler = finder.castView(view, R.id.report_recycler, "field 'reportRecycler'");
    // The back button view is looked up once and serves both the field and the click listener,
    // which is why the description names both.
    view = finder.findRequiredView(source, R.id.common_back_title, "field 'commonBackTitle' and method 'onClick'");
    target.commonBackTitle = finder.castView(view, R.id.common_back_title, "field 'commonBackTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
    target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
  }

  /**
   * Only the activity's references are dropped here; the click listener set in bind is not removed
   * from the view.
   */
  @Override public void unbind(T target) {
    target.commonTitleTv = null;
    target.attentionOperatorTv = null;
    target.reportRecycler = null;
    target.commonBackTitle = null;
    target.noAccessContainer = null;
  }
}
