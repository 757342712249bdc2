package com.android.icredit.fragment;

import android.content.Context;
import android.view.View;

import com.android.icredit.R;
import com.android.icredit.adapter.EntAuSoftAdapter;
import com.android.icredit.appmodel.enterprise.SoftAuthorVO;
import com.android.icredit.appmodel.result.CopyRightVO;
import com.android.icredit.base.BaseEntListFragment;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.listener.IAuthorListener;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntAuthorActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述: 企业软件著作权 Fragment.
 */
public class SoftAuthorFragment extends BaseEntListFragment {

    IAuthorListener listener;

    /**
     * Created in initData and cancelled in onDestroyView, which stops a pending request once the
     * view is gone.
     */
    EntAuthorActionImpl authorAction;

    /**
     * Null until the first successful page. The adapter wraps this same list, so changes to it
     * need notifyDataSetChanged.
     */
    List<SoftAuthorVO> authors;

    private EntAuSoftAdapter adapter;

    @Override
    protected void initViews(Context context) {
        // Registered here but unregistered only in onDestroy, so events can still arrive between
        // onDestroyView and onDestroy.
        EventBus.getDefault().register(this);
        super.initViews(context);
    }

    @Override
    protected void loadData(final boolean refresh) {
        // Requests page currentPage. currentPage only advances in renderCopyRights, and only when
        // more records remain.
        authorAction.loadCopyrights(listener.getAuthorName(),
                "2", currentPage,
                new SimpleActionListener<CopyRightVO>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        isLoadingMore = true;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isLoadingMore = false;
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Rendering null turns off load-more and settles the footer before the
                        // status view is chosen.
                        renderCopyRights(null, refresh);
                        // When networkAvailable is false, the status view offers a retry that reloads with
                        // refresh set.
                        if (!networkAvailable) {
                            netOrDataStatusLinearLayout.setNoAccessNet(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            loadData(true);
                                        }
                                    });
                        } else {
                            // When the network is present, an error only replaces the list if
                            // nothing has been shown yet; pages already loaded stay visible.
                            if (authors == null || authors.size() == 0) {
                                netOrDataStatusLinearLayout.showError();
                            }
                        }
                    }

                    @Override
                    public void onResult(String action, CopyRightVO result) {
                        super.onResult(action, result);
                        renderCopyRights(result, refresh);
                        // An empty result shows the same error state as a failure.
                        if (authors == null || authors.size() == 0) {
                            netOrDataStatusLinearLayout.showError();
                        } else {
                            netOrDataStatusLinearLayout.showContent();
                        }
                    }
                });
    }

    public void renderCopyRights(CopyRightVO result, boolean refresh) {
        if (result == null
                || result.getResult() == null
                || result.getResult().getSoftwareCopyrights() == null
                || result.getResult().getSoftwareCopyrights().getResult() == null) {
            canLoadMore = false;
            // Checked in this order: no rows hides the list; fewer rows than one page removes the
            // footer; otherwise, including when authors is still null, the footer shows the
            // no-more text.
            if (authors != null && authors.size() == 0)
                lvBaselists.setVisibility(View.GONE);
            if (authors != null && authors.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            } else {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            }
            footerProgressBar.setVisibility(View.GONE);
        } else {
            // 设置每页长度
            pageSize = result.getResult().getSoftwareCopyrights().getPaging().getPageSize();
            if (listener != null) {
                listener.onAuthorSelected(result.getResult().getSoftwareCopyrights().getPaging().getTotalRecords());
            }
            lvBaselists.setVisibility(View.VISIBLE);
            // The first page builds the list and the adapter and does not consult refresh. Later
            // pages are appended, or replace the list when refresh is true.
            if (adapter == null) {
                authors = new ArrayList<>();
                authors.addAll(result.getResult().getSoftwareCopyrights().getResult());
                adapter = new EntAuSoftAdapter(context, authors);
                // A first page shorter than pageSize means nothing further exists, so the footer
                // is removed before setAdapter.
                if (authors.size() < pageSize) {
                    lvBaselists.removeFooterView(footerView);
                }
                lvBaselists.setAdapter(adapter);
            } else {
                if (refresh) {
                    authors.clear();
                }
                authors.addAll(result.getResult().getSoftwareCopyrights().getResult());
                adapter.notifyDataSetChanged();
            }

            // More pages remain while pageIndex times pageSize is below totalRecords. Index 2,
            // size 10 and total 25 give 20 < 25, so currentPage advances and canLoadMore becomes
            // true; index 3 gives 30, which stops paging.
            if (result.getResult().getSoftwareCopyrights().getPaging().getPageIndex()
                    * result.getResult().getSoftwareCopyrights().getPaging().getPageSize()
                    < result.getResult().getSoftwareCopyrights().getPaging().getTotalRecords()) {
                currentPage++;
                canLoadMore = true;
            } else {
                canLoadMore = false;
                footerProgressBar.setVisibility(View.GONE);
                // With pageSize 10, 15 rows show the no-more text, while 8 rows leave the footer
                // blank because everything fit on one page.
                if (authors.size() > pageSize) {
                    footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
                } else {
                    footerLoadMoreText.setText("");
                }
            }
        }
    }

    @Override
    protected void initData() {
        authorAction = new EntAuthorActionImpl();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (IAuthorListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement IPostSearchListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (authorAction != null)
            authorAction.cancel();
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // A network change reruns the base view setup.
        super.initViews(context);
    }
}
