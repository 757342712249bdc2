package com.android.icredit.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

/**
 * Binds FindFragment's views by id. The target fields must be non-private because this binder
 * assigns them directly.
 */
public class FindFragment$$ViewBinder<T extends com.android.icredit.fragment.FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.fl_appfind_message, "field 'flMessage' and method 'onClick'");
    target.flMessage = finder.castView(view, R.id.fl_appfind_message, "field 'flMessage'");
    // ButterKnife's debouncing listener drops rapid repeat clicks. All six clickable ids route to
    // the one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_appfind_connect, "field 'tvConnect' and method 'onClick'");
    target.tvConnect = finder.castView(view, R.id.tv_appfind_connect, "field 'tvConnect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCount is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_appfind_msgcount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_appfind_msgcount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_appfind_newent, "field 'tvNewent' and method 'onClick'");
    target.tvNewent = finder.castView(view, R.id.tv_appfind_newent, "field 'tvNewent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_newent_divider, "field 'newDivider'");
    // The divider is stored as a plain View, so no cast is needed.
    target.newDivider = view;
    view = finder.findRequiredView(source, R.id.tv_appfind_nearby, "field 'tvNearby' and method 'onClick'");
    target.tvNearby = finder.castView(view, R.id.tv_appfind_nearby, "field 'tvNearby'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_appfind_atabase, "field 'tvDtabase' and method 'onClick'");
    target.tvDtabase = finder.castView(view, R.id.tv_appfind_atabase, "field 'tvDtabase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_appfind_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = finder.castView(view, R.id.tv_appfind_report, "field 'tvReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_container, "field 'findContainer'");
    target.findContainer = finder.castView(view, R.id.find_container, "field 'findContainer'");
    view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
    target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
    view = finder.findRequiredView(source, R.id.common_back_title, "field 'commonBackTitle'");
    target.commonBackTitle = finder.castView(view, R.id.common_back_title, "field 'commonBackTitle'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.attention_operator_tv, "field 'attentionOperatorTv'");
    target.attentionOperatorTv = finder.castView(view, R.id.attention_operator_tv, "field 'attentionOperatorTv'");
  }

  /**
   * Only the fields are nulled. Click listeners stay on the views and still hold target.
   */
  @Override public void unbind(T target) {
    target.flMessage = null;
    target.tvConnect = null;
    target.tvCount = null;
    target.tvNewent = null;
    target.newDivider = null;
    target.tvNearby = null;
    target.tvDtabase = null;
    target.tvReport = null;
    target.findContainer = null;
    target.noAccessContainer = null;
    target.commonBackTitle = null;
    target.commonTitleTv = null;
    target.attentionOperatorTv = null;
  }
}
