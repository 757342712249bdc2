/*
 * Shows a paged list of replies that refreshes by pull-down, with the same flow as
 * UserPublishFragment but without deletion. initViews wires the refresh handler and starts an
 * automatic refresh. loadData fetches one page and passes it to showComments, which keeps the
 * list, the adapter and the inherited paging fields. EventBus events re-run initViews after
 * connectivity changes and open an image dialog, and onDestroyView unregisters before cancelling
 * the pending request.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.adapter.UserCommentAdapter;
import com.android.icredit.appmodel.enterprise.EntCommentVO;
import com.android.icredit.appmodel.result.CommentResultVO;
import com.android.icredit.base.BaseEntListFragment;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.SeeReplyEvent;
import com.android.icredit.view.ShowImageDialog;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntCommentImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserReplyFragment extends BaseEntListFragment{

    @Bind(R.id.ptr_pullto_refresh)
    PtrClassicFrameLayout ptrRefresh;

    @Bind(R.id.lv_entcomment_lists)
    ListView lvLists;

    private String publishType = "publish";
    private String replyType = "reply";
    /**
     * Null until the first non-empty page arrives. After that it is the same list the adapter
     * displays, so refreshes clear and refill it.
     */
    List<EntCommentVO> comments;
    private UserCommentAdapter adapter;

    /**
     * Created in initData; loadData needs it before the first refresh runs.
     */
    EntCommentImpl commentAction;

    @Override
    protected int getLayoutId() {
        super.getLayoutId();
        return R.layout.fragment_person_comment;
    }

    @Override
    protected void initViews(Context context) {
        // Offline, only the no-access view is shown, and a NetConnectChangedEvent later re-enters
        // here.
        if (!checkNetwork()) {
            netOrDataStatusLinearLayout.setNoAccessNet(null);
            return;
        }

        // Existing items are kept on a repeated call, with no reload.
        if (comments != null && comments.size() > 0) {
            netOrDataStatusLinearLayout.showContent();
            return;
        }

        // The footer count guard keeps repeated calls from adding a second footer or scroll
        // listener.
        if (lvLists.getFooterViewsCount() == 0) {
            lvLists.addFooterView(footerView);
            lvLists.setOnScrollListener(scrollListener);
        }
        ptrRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull restarts at page 1 and asks showComments to replace the items.
                currentPage = 1;
                loadData(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
            }
        });

        ptrRefresh.setResistance(1.7f);
        ptrRefresh.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrRefresh.setDurationToClose(200);
        ptrRefresh.setDurationToCloseHeader(1000);
        // Refresh triggers on release, and the header stays shown while loading.
        ptrRefresh.setPullToRefresh(false);
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        ptrRefresh.autoRefresh();
    }

    /**
     * Merges a page into the list and updates canLoadMore, currentPage and the footer. isRefresh
     * closes the pull header and replaces existing items.
     */
    public void showComments(CommentResultVO resultVO, boolean isRefresh){
        if (isRefresh){
            ptrRefresh.refreshComplete();
        }
        // An empty or missing result ends paging. The list is hidden when it is known to be empty,
        // and the footer is removed below one page of items or set to no-more otherwise.
        if (resultVO == null || resultVO.getResult() == null || resultVO.getResult().size() <= 0){
            canLoadMore = false;
            if (comments != null && comments.size() == 0){
                lvLists.setVisibility(View.GONE);
            }
            if (comments != null && comments.size() < pageSize) {
                lvLists.removeFooterView(footerView);
            } else {
                footerLoadMoreText.setText(getResources().getString(
                        R.string.footer_load_nomore));
            }
            footerProgressBar.setVisibility(View.GONE);
            return;
        }

        pageSize = resultVO.getPaging().getPageSize();
        lvLists.setVisibility(View.VISIBLE);

        // The first page builds the list and an adapter in reply mode; a short first page removes
        // the footer at once.
        if (adapter == null){
            comments = new ArrayList<>();
            comments.addAll(resultVO.getResult());
            adapter = new UserCommentAdapter(context, comments, replyType);
            if (comments.size() < pageSize){
                lvLists.removeFooterView(footerView);
            }
            lvLists.setAdapter(adapter);
        }else {
            if (isRefresh){
                comments.clear();
            }

            comments.addAll(resultVO.getResult());
            adapter.notifyDataSetChanged();
        }

        // Paging continues while pageIndex times pageSize is below totalRecords. For example, with
        // 20 per page and 45 records, page 2 gives 40 < 45 and continues, and page 3 gives 60 and
        // stops.
        if (resultVO.getPaging().getPageIndex() * resultVO.getPaging().getPageSize() < resultVO.getPaging()
                .getTotalRecords()) {
            currentPage++;
            canLoadMore = true;
        } else {
            canLoadMore = false;
            footerProgressBar.setVisibility(View.GONE);
            // The no-more text is shown only when more than one page is listed; otherwise the
            // footer is left blank.
            if (comments.size() > pageSize) {
                footerLoadMoreText.setText(getResources().getString(
                        R.string.footer_load_nomore));
            } else {
                footerLoadMoreText.setText("");
            }

        }
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // Fetches page currentPage; the second argument is the value that separates this list from
        // UserPublishFragment's request.
        commentAction.getComments(currentPage, "3", "", new SimpleActionListener<CommentResultVO>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Null drives the empty-result path so paging stops and the refresh header closes.
                showComments(null, isRefresh);
                if (!networkAvailable){
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry passes true but keeps the current currentPage.
                            loadData(true);
                        }
                    });
                }else {
                    if (comments == null || comments.size() == 0) {
                        netOrDataStatusLinearLayout.showError();
                    }
                }
            }

            @Override
            public void onResult(String code, CommentResultVO result) {
                super.onResult(code, result);
                showComments(result, isRefresh);
                // Chooses the error view or the content from the list that showComments just
                // updated.
                if (comments == null || comments.size() == 0) {
                    netOrDataStatusLinearLayout.showError();
                }else {
                    netOrDataStatusLinearLayout.showContent();
                }
            }
        });
    }

    @Override
    protected void initData() {
        commentAction = new EntCommentImpl();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in initData.
        EventBus.getDefault().unregister(this);
        if (commentAction != null){
            commentAction.cancel();
        }
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent even){
        // Re-runs the setup, which shows the offline state, keeps existing content, or starts a
        // refresh.
        initViews(context);
    }

    @Subscribe
    public void onEventMainThread(SeeReplyEvent event){
        // Events without a replyId are ignored. Otherwise event.replyId is passed to the dialog
        // builder as its image URL.
        if (event.replyId == null){
            return;
        }
        ShowImageDialog.Builder builder = new ShowImageDialog.Builder(getActivity());
        builder.setImageUrl(event.replyId);
        builder.create().show();
    }
}
