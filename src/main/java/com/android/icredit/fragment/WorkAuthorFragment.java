package com.android.icredit.fragment;

import android.content.Context;
import android.view.View;

import com.android.icredit.R;
import com.android.icredit.adapter.EntAuWorkAdapter;
import com.android.icredit.appmodel.enterprise.WorkAuthorVO;
import com.android.icredit.appmodel.result.CopyRightVO;
import com.android.icredit.base.BaseEntListFragment;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.listener.IAuthorListener;
import com.android.icredit.view.NetOrDataStatusLinearLayout;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntAuthorActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkAuthorFragment extends BaseEntListFragment{

    EntAuthorActionImpl authorAction;
    /**
     * Set in onAttach, so loadData and showWorks work only while the fragment is attached to an
     * IAuthorListener.
     */
    IAuthorListener listener;
    /**
     * Created on the first non-null page and shared with the adapter, so refreshes clear and
     * refill the same list.
     */
    List<WorkAuthorVO> works;
    private EntAuWorkAdapter adapter;

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
    }

    public void showWorks(CopyRightVO resultVO, boolean isRefresh){
        if (resultVO == null || resultVO.getResult() == null
                || resultVO.getResult().getCopyrights() == null || resultVO.getResult().getCopyrights().getResult() == null){
            canLoadMore = false;
            if (works != null && works.size() == 0){
                lvBaselists.setVisibility(View.GONE);
            }
            if (works != null && works.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            } else {
                footerLoadMoreText.setText(getResources().getString(
                        R.string.footer_load_nomore));
            }
            footerProgressBar.setVisibility(View.GONE);
            return;
        }
        pageSize = resultVO.getResult().getCopyrights().getPaging().getPageSize();
        // The host receives the server's total record count on every successful page.
        listener.onAuthorRemoved(resultVO.getResult().getCopyrights().getPaging().getTotalRecords());
        lvBaselists.setVisibility(View.VISIBLE);

        // The first page builds the list and adapter; a first page shorter than pageSize drops the
        // footer before the adapter is attached.
        if (adapter == null){
            works = new ArrayList<>();
            works.addAll(resultVO.getResult().getCopyrights().getResult());
            adapter = new EntAuWorkAdapter(context, works);
            if (works.size() < pageSize){
                lvBaselists.removeFooterView(footerView);
            }
            lvBaselists.setAdapter(adapter);
        }else {
            if (isRefresh){
                works.clear();
            }

            works.addAll(resultVO.getResult().getCopyrights().getResult());
            adapter.notifyDataSetChanged();
        }

        // More pages remain while pageIndex times pageSize is below totalRecords. For example,
        // page 1 of size 15 with 15 records gives 15, not below 15, so paging ends.
        if (resultVO.getResult().getCopyrights().getPaging().getPageIndex() * resultVO.getResult().getCopyrights()
                .getPaging().getPageSize() < resultVO.getResult().getCopyrights().getPaging()
                .getTotalRecords()) {
            currentPage++;
            canLoadMore = true;
        } else {
            canLoadMore = false;
            footerProgressBar.setVisibility(View.GONE);
            // A no-more message is shown only when more than one page has been loaded.
            if (works.size() > pageSize) {
                footerLoadMoreText.setText(getResources().getString(
                        R.string.footer_load_nomore));
            } else {
                footerLoadMoreText.setText("");
            }

        }
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // The author name comes from the host, and currentPage picks the page.
        authorAction.loadWorks(listener.getAuthorName(), "1", currentPage, new SimpleActionListener<CopyRightVO>() {
            @Override
            public void onStart() {
                super.onStart();
                // isLoadingMore stays true from onStart until onFinish resets it.
                isLoadingMore = true;
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Null runs the stop-paging branch of showWorks.
                showWorks(null, isRefresh);
                // The status view is looked up again from the root view before each use.
                netOrDataStatusLinearLayout = (NetOrDataStatusLinearLayout)getRootView().findViewById(R.id.net_or_data_status_container);
                if (!networkAvailable){
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                } else {
                    if (works == null || works.size() == 0) {
                        netOrDataStatusLinearLayout.showError();
                    }
                }
            }

            @Override
            public void onResult(String code, CopyRightVO result) {
                super.onResult(code, result);
                showWorks(result, isRefresh);
                netOrDataStatusLinearLayout = (NetOrDataStatusLinearLayout)getRootView().findViewById(R.id.net_or_data_status_container);
                if (works == null || works.size() == 0) {
                    netOrDataStatusLinearLayout.showError();
                }else {
                    netOrDataStatusLinearLayout.showContent();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoadingMore = false;
            }
        });
    }

    @Override
    protected void initData() {
        authorAction = new EntAuthorActionImpl();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement IAuthorListener fails here with the context's
            // description in the message.
            listener = (IAuthorListener)context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString() + "must implement IPostSearchListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy rather than onDestroyView, so events still arrive between the
        // two calls.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any request still running so its callbacks do not touch views that have been
        // torn down.
        if (authorAction != null){
            authorAction.cancel();
        }
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent even){
        initViews(context);
    }
}
