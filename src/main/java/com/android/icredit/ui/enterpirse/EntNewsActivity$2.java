/*
 * Pull-layout listener where pull-to-refresh does nothing, while load-more runs the page's
 * loadNextPage script function in the web view.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.view.PullToRefreshLayout;

/*package*/ class EntNewsActivity$2 implements PullToRefreshLayout.OnRefreshListener {
  final EntNewsActivity activity;

  EntNewsActivity$2(EntNewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
  }

  @Override
  public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    activity.wvContainer.loadUrl("javascript:loadNextPage()");
  }
}
