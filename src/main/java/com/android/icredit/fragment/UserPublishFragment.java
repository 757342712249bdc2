/*
 * Shows a paged list of comments that refreshes by pull-down, and lets the user delete an item
 * after confirming. initViews wires the refresh handler and starts an automatic refresh. Each
 * refresh or page load goes through loadData, whose callbacks pass the result to showComments.
 * showComments owns the comments list, the adapter and the paging fields inherited from
 * BaseEntListFragment. EventBus events open the delete dialog, re-run initViews when connectivity
 * changes, and show images, and onDestroyView cancels pending requests and unregisters the
 * subscriber.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.adapter.UserCommentAdapter;
import com.android.icredit.appmodel.enterprise.EntCommentVO;
import com.android.icredit.appmodel.result.CommentResultVO;
import com.android.icredit.base.BaseEntListFragment;
import com.android.icredit.event.ComDeleteEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.SeeImageEvent;
import com.android.icredit.view.ShowImageDialog;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntCommentImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 我的评论，我的回复列表
 *
 */
public class UserPublishFragment extends BaseEntListFragment {

    @Bind(R.id.ptr_pullto_refresh)
    PtrClassicFrameLayout ptrRefresh;

    @Bind(R.id.lv_entcomment_lists)
    ListView lvLists;

    private String publishType = "publish";
    private String replyType = "reply";
    /**
     * Stays null until showComments receives the first non-empty page. It is the same instance
     * handed to the adapter, so later refreshes clear and refill it in place.
     */
    List<EntCommentVO> comments;
    private UserCommentAdapter adapter;

    /**
     * Created in initData and cancelled in onDestroyView; loadData and deleteComment both need it
     * to be set.
     */
    EntCommentImpl commentAction;

    /**
     * Sends replyComment with the comment's code and an empty string. On success autoRefresh fires
     * the handler from initViews, which resets to page 1 and reloads, so the list is rebuilt from
     * the server rather than edited locally. On error the API message is shown as a toast.
     */
    private void deleteComment(final EntCommentVO vo){
        commentAction.replyComment(vo.getComment_code(), "", new SimpleActionListener<Void>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast(e.message);
            }

            @Override
            public void onResult(String code, Void result) {
                super.onResult(code, result);
                if (ptrRefresh != null){

                }
                ptrRefresh.autoRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The base value is discarded; this layout supplies the ids that the ViewBinder looks up.
        super.getLayoutId();
        return R.layout.fragment_person_comment;
    }

    @Override
    protected void initViews(Context context) {
        // Offline, only the no-access state is shown, with no retry listener, and nothing is
        // wired. A later NetConnectChangedEvent calls this method again.
        if (!checkNetwork()) {
            netOrDataStatusLinearLayout.setNoAccessNet(null);
            return;
        }

        // Once items are on screen, a repeated call such as one from a network change only reveals
        // the content and does not reload.
        if (comments != null && comments.size() > 0) {
            netOrDataStatusLinearLayout.showContent();
            return;
        }

        // Removing before adding keeps exactly one footer when this method runs more than once.
        lvLists.removeFooterView(footerView);
        lvLists.addFooterView(footerView);
        lvLists.setOnScrollListener(scrollListener);
        ptrRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull starts again from page 1, and passing true makes showComments clear the
                // old items.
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
        // With pull-to-refresh off, the refresh starts on release, and the header stays visible
        // while loading.
        ptrRefresh.setPullToRefresh(false);
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        // Fires onRefreshBegin above without a user gesture, which starts the first load.
        ptrRefresh.autoRefresh();
    }

    /**
     * Merges one page into the list and updates canLoadMore, currentPage and the footer. When
     * isRefresh is true, the pull header is closed and existing items are replaced.
     */
    public void showComments(CommentResultVO resultVO, boolean isRefresh){
        if (isRefresh){
            ptrRefresh.refreshComplete();
        }
        // A null, missing or empty result stops paging and hides the list if it is known to be
        // empty. The footer is removed when fewer than a page of items exist, and otherwise reads
        // no-more, which includes the case where comments is still null.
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

        // Taken from the server's paging data, so the footer checks below compare against the
        // latest page size.
        pageSize = resultVO.getPaging().getPageSize();
        lvLists.setVisibility(View.VISIBLE);

        // The first successful page creates the list and adapter. A first page shorter than
        // pageSize means nothing more will come, so the footer is dropped before the adapter is
        // attached.
        if (adapter == null){
            comments = new ArrayList<>();
            comments.addAll(resultVO.getResult());
            adapter = new UserCommentAdapter(context, comments, publishType);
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

        // More pages exist while pageIndex times pageSize is below totalRecords. With a page size
        // of 10 and 25 records, page 2 gives 20 < 25, so currentPage advances; page 3 gives 30, so
        // paging stops.
        if (resultVO.getPaging().getPageIndex() * resultVO.getPaging().getPageSize() < resultVO.getPaging()
                .getTotalRecords()) {
            currentPage++;
            canLoadMore = true;
        } else {
            canLoadMore = false;
            footerProgressBar.setVisibility(View.GONE);
            // The no-more text appears only after more than one page has been shown; a list that
            // fits in one page gets an empty footer.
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
        // Requests page currentPage; the literal second argument is the only request value that
        // differs from the one UserReplyFragment sends.
        commentAction.getComments(currentPage, "4", "", new SimpleActionListener<CommentResultVO>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Passing null runs the empty-result path, which stops paging and closes the
                // refresh header.
                showComments(null, isRefresh);
                // networkAvailable comes from the base class. The retry calls loadData(true)
                // without resetting currentPage.
                if (!networkAvailable){
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                // showComments has already updated comments, so this chooses between the error
                // view and the content.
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
        // Pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (commentAction != null){
            commentAction.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ComDeleteEvent event){
        // event.position must be a valid index into comments. The item is captured before the
        // dialog opens, so the click deletes that object.
        final EntCommentVO vo = comments.get(event.position);
        showMsgDialog(getString(R.string.dialog_delcomment_title), getString(R.string.dialog_delcomment_message),
                getString(R.string.dialog_btn_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteComment(vo);
                        msgDialog.dismiss();
                    }
                });
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent even){
        // Either shows the no-network state, keeps existing content, or wires the list and starts
        // a refresh.
        initViews(context);
    }

    @Subscribe
    public void onEventMainThread(SeeImageEvent event){
        // Events without an image URL are ignored; otherwise the URL is logged and opened in an
        // image dialog.
        if (event.imageUrl == null){
            return;
        }
        Logger.warn("UserPublishFragment->SeeImageEvent", event.imageUrl);
        ShowImageDialog.Builder builder = new ShowImageDialog.Builder(getActivity());
        builder.setImageUrl(event.imageUrl);
        builder.create().show();
    }
}
