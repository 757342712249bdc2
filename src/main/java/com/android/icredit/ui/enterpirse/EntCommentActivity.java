/*
 * Shows one enterprise's comments, picked by the "unique" intent extra, as a paged list with
 * pull-to-refresh, and lets the user like, delete or reply to comments or open a screen to post a
 * new one. initLayout, getLayoutResId and initData set up the API object, the list footer, the
 * refresh header and the scroll listener, then call autoRefresh for the first load. Each load goes
 * through loadComments, and its EntCommentRequestListener passes the page to showComments.
 * showComments merges the page into the shared comments list and uses the paging totals to decide
 * whether scrolling to the footer may fetch another page. List rows report back through EventBus
 * events that carry a position into comments. Reply and delete results trigger a fresh reload, and
 * likes update the list in place.
 */
package com.android.icredit.ui.enterpirse;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.adapter.EntCommentAdapter;
import com.android.icredit.appmodel.enterprise.EntCommentVO;
import com.android.icredit.appmodel.result.CommentResultVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.ComDeleteEvent;
import com.android.icredit.event.ComLikeEvent;
import com.android.icredit.event.ComReplyEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.SeeImageEvent;
import com.android.icredit.view.ShowImageDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntCommentImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class EntCommentActivity extends BaseActivity {
    /**
     * Passed when opening the post screen; onActivityResult matches it and reloads the list only
     * when that screen returns RESULT_OK.
     */
    static final int PUB_COMMENT_REQUEST_CODE = 11;
    @Bind(R.id.tv_toolbar_rightmenu)
    TextView tvRightmenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_entcomment_lists)
    ListView lvLists;
    @Bind(R.id.ptr_pullto_refresh)
    PtrClassicFrameLayout ptrRefresh;
    @Bind(R.id.edt_commounity_cotent)
    EditText edtCotent;
    @Bind(R.id.ll_comment_bottom)
    LinearLayout llBottom;
    @Bind(R.id.ll_comment_bottomstyle)
    LinearLayout llBottomstyle;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;
    @Bind(R.id.no_data_container)
    RelativeLayout noDataContainer;

    InputMethodManager inputMethodManager;

    private String enterpriseName;
    String uniqueId;
    /**
     * The footer is inflated in getLayoutResId and added or removed by showComments depending on
     * whether more pages remain; the scroll listener uses its position to detect that the user
     * reached the end.
     */
    protected View footerView;
    protected ProgressBar footerProgress;
    protected TextView footerText;
    /**
     * Starts at 10 and is replaced by the server's page size from each non-empty result;
     * showComments compares the loaded count with it to decide whether to drop the footer.
     */
    protected int pageSize = 10;
    /**
     * hasMore and loading gate scroll-triggered loads: loading is set just before a load-more
     * request and cleared at the start of showComments, which runs on both success and error.
     */
    protected boolean hasMore = false;
    protected boolean loading = false;
    /**
     * Makes the one-time wiring in initData happen once; later calls, such as from a connectivity
     * change, only trigger autoRefresh.
     */
    private boolean dataInitialized = false;
    /**
     * One-based page to request next; reset to 1 on pull-to-refresh and incremented in
     * showComments whenever more records remain.
     */
    protected int pageIndex = 1;
    EntCommentImpl commentApi;
    /**
     * Stays null until the first non-empty page arrives; every row event indexes into it by
     * position.
     */
    List<EntCommentVO> comments;
    EntCommentAdapter commentAdapter;
    /**
     * Set when the user taps reply on a row; its user id and comment code are sent by
     * submitComment.
     */
    EntCommentVO replyTarget;

    @Override
    protected void initLayout() {
        uniqueId = getIntent().getStringExtra("unique");
        enterpriseName = getIntent().getStringExtra("comName");
        commentApi = new EntCommentImpl();
        // Registration is paired with the unregister call in onDestroy so the activity receives
        // row and network events only while alive.
        EventBus.getDefault().register(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }


    @Override
    protected int getLayoutResId() {
        // Inflated without a parent because the ListView itself attaches the footer later through
        // addFooterView.
        footerView = LayoutInflater.from(context).inflate(
                R.layout.footer_baselist_loadmore, null, false);
        footerProgress = (ProgressBar) footerView
                .findViewById(R.id.pb_listfoot_loadmore);
        footerText = (TextView) footerView
                .findViewById(R.id.tv_listfoot_loadmore);
        return R.layout.activity_enterprise_comment;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvRightmenu.setText(getString(R.string.hint_entcomment_postbar));
        tvbarTitle.setText(enterpriseName);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // When offline, only the no-access view is shown; on a first run nothing else is wired
        // yet, so a later NetConnectChangedEvent comes back here to finish setup.
        if (!checkNetwork()) {
            noAccessContainer.setVisibility(View.VISIBLE);
            return;
        }
        noAccessContainer.setVisibility(View.GONE);
        if (dataInitialized) {
            ptrRefresh.autoRefresh();
            return;
        }
        dataInitialized = true;

        // throttleFirst lets one title tap through and drops further taps for 500 ms, so a quick
        // double tap opens one page; logged-out users are sent to login instead of the info page.
        RxView.clicks(tvbarTitle).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("unique", uniqueId);
                        if (!UserPerference.getInstance().isLoggedIn()) {
                            startPageNoResult("com.android.icredit.ui.person.LoginActivity");
                        } else {
                            startPageWithParams("com.android.icredit.ui.enterpirse.EntInfoActivity", params);
                        }

                    }
                });

        // The footer is added before any adapter is set; older Android versions require
        // addFooterView to precede setAdapter.
        lvLists.addFooterView(footerView);
        lvLists.setOnScrollListener(scrollListener);

        ptrRefresh.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull starts again from page 1 and passes true so showComments replaces the
                // list instead of appending.
                pageIndex = 1;
                loadComments(true);
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame,
                                             final View content, final View header) {
                // Allows pulling only when the list content is already scrolled to its top.
                return PtrDefaultHandler
                        .checkContentCanBePulledDown(frame, content, header);

            }
        });
        ptrRefresh.setResistance(1.7f);
        ptrRefresh.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrRefresh.setDurationToClose(200);
        ptrRefresh.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh fires on release after pulling past 1.2 times the
        // header height; the header stays visible while loading, and autoRefresh runs
        // onRefreshBegin for the first load.
        ptrRefresh.setPullToRefresh(false);
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        ptrRefresh.autoRefresh();
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // SHOW_FORCED asks for the keyboard even though the focus came from code rather than a
        // user tap.
        inputMethodManager.showSoftInput(edtCotent, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 关闭键盘
     */
    public void hideKeyboard() {
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(edtCotent.getWindowToken(), 0);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PUB_COMMENT_REQUEST_CODE:
                if (ptrRefresh != null && resultCode == RESULT_OK) {
                    ptrRefresh.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The count reported is the number of comments loaded so far, not the server total, and
        // the extra is omitted when the list is empty or was never loaded; RESULT_OK is set either
        // way.
        if (comments != null && comments.size() > 0) {
            intent.putExtra("evaluatecount", comments.size());
        }
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @OnClick({R.id.ll_comment_bottomstyle, R.id.tv_toolbar_rightmenu, R.id.btn_submit_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_comment_bottomstyle:
            // The bottom prompt bar and the toolbar menu both open the post screen for the same
            // enterprise and wait for its result.
            case R.id.tv_toolbar_rightmenu:
                Map<String, Object> choosePosition = new HashMap<String, Object>();
                choosePosition.put("unique", uniqueId);
                startPageForResultWithParams("com.android.icredit.ui.enterpirse.EntPubCommentActivity",
                        PUB_COMMENT_REQUEST_CODE, choosePosition);
                break;
            case R.id.btn_submit_comment:
                submitComment();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the @OnClick handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (commentApi != null) {
            // Cancels any requests still pending in the API object before the activity stops
            // listening for events.
            commentApi.cancelAll();
        }
        EventBus.getDefault().unregister(this);

    }


    /**
     * 点击查看图片
     */
    @Subscribe
    public void onEventMainThread(SeeImageEvent event) {
        // Events without an image URL are ignored; otherwise a dialog shows the image.
        if (event.imageUrl == null) {
            return;
        }
        ShowImageDialog.Builder dialogBuilder = new ShowImageDialog.Builder(
                this);
        dialogBuilder.setImageUrl(event.imageUrl);
        dialogBuilder.create().show();
    }


    /**
     * 加载评论列表
     */
    private void loadComments(boolean isRefresh) {
        // The listener remembers whether this is a refresh so showComments knows to clear or
        // append; pageIndex must already hold the page wanted.
        commentApi.getComments(pageIndex, "2", uniqueId, new EntCommentRequestListener(isRefresh));
    }

    /**
     * 点击回复
     */
    @Subscribe
    public void onEventMainThread(ComReplyEvent event) {
        // Swaps the bottom prompt bar for the inline input and focuses it with the keyboard, so
        // the reply is typed here rather than on the post screen.
        llBottomstyle.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        edtCotent.requestFocus();
        edtCotent.setFocusable(true);
        edtCotent.setFocusableInTouchMode(true);
        edtCotent.requestFocus();
        showKeyboard();
        // The event position indexes comments directly, so row positions and list order must
        // match.
        replyTarget = comments.get(event.position);
        edtCotent.setHint("回复：" + replyTarget.getNickname());
    }

    /**
     * 删除回复
     */
    @Subscribe
    public void onEventMainThread(ComDeleteEvent event) {
        // The comment is captured before the dialog opens, so the confirm button deletes the row
        // the user tapped.
        final EntCommentVO entCommentVO = comments.get(event.position);
        showMessageDialog(getString(R.string.dialog_delcomment_title), getString(R.string.dialog_delcomment_message),
                getString(R.string.dialog_btn_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteComment(entCommentVO);
                        msgDialog.dismiss();
                    }
                });
    }

    /**
     * 点赞
     */
    @Subscribe
    public void onEventMainThread(ComLikeEvent event) {
        // Liking requires a login; logged-out users are sent to the login screen and nothing is
        // sent.
        if(UserPerference.getInstance().isLoggedIn()) {
            final EntCommentVO comment = comments.get(event.position);
            commentApi.likeComment(comment.getComment_code(), new SimpleActionListener<Void>() {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    showToastMessage(e.message);
                }

                @Override
                public void onResult(String tag, Void aVoid) {
                    super.onResult(tag, aVoid);
                    List<EntCommentVO.FavourListBean> favourLists = comment.getFavourList();
                    // The flag is toggled locally after the server call succeeds: if it is 1, the
                    // current user's entry is removed from the favour list; otherwise a new entry
                    // is added. Example: flag 1 with three entries including the user's gives two
                    // entries and flag 0.
                    if (comment.getIsFavous() == 1) {
                        for (EntCommentVO.FavourListBean li : favourLists) {
                            if (AppApplication.getInstance().getLoginVO().getGuid().equals(li.getUser_id())) {
                                // Stopping right after the removal means the loop never keeps
                                // iterating a list it has just changed.
                                favourLists.remove(li);
                                break;
                            }
                        }
                    } else {
                        EntCommentVO.FavourListBean favData = new EntCommentVO.FavourListBean();
                        favData.setUser_id(AppApplication.getInstance().getLoginVO().getGuid());
                        favData.setNickname(AppApplication.getInstance().getLoginVO().getNickname());
                        favData.setObject_id(comment.getComment_code());
                        favourLists.add(favData);
                    }
                    comment.setIsFavous(comment.getIsFavous() == 1 ? 0 : 1);
                    if (commentAdapter != null) {
                        commentAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        else{
            startPageNoResult("com.android.icredit.ui.person.LoginActivity");
        }
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // A connectivity change runs the network check again and reloads the list.
        initData();
    }

    private void deleteComment(EntCommentVO comment) {
        // The deletion is identified by the comment code and the company key carried on the
        // comment.
        commentApi.deleteComment(comment.getComment_code(), comment.getCompany_keyno(), new SimpleActionListener<Void>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToastMessage(e.message);
            }

            @Override
            public void onResult(String tag, Void aVoid) {
                super.onResult(tag, aVoid);
                if (ptrRefresh != null) {
                }
                // On success, the whole list reloads from page 1.
                ptrRefresh.autoRefresh();
            }
        });
    }


    protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            try {
                // A page is requested only once scrolling stops with the footer as the last
                // visible row, and only if more pages exist and no load is running.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view != null &&
                        view.getLastVisiblePosition() == view.getPositionForView(footerView)) {
                    if (hasMore && !loading) {
                        loading = true;
                        loadComments(false);
                    }
                }
            } catch (NullPointerException e) {

            } catch (Exception e) {

            }
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };


    /**
     * Routes every list response into showComments together with the refresh flag it was created
     * with, then toggles the no-data view on whether any comments are held.
     */
    class EntCommentRequestListener extends SimpleActionListener<CommentResultVO> {
        final boolean refresh;

        public EntCommentRequestListener(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onError(ApiException e) {
            super.onError(e);
            // An error is treated as an empty page: the current list is kept, since nothing is
            // cleared for a null result, and hasMore becomes false.
            showComments(null, refresh);
            if (comments == null || comments.size() == 0) {
                noDataContainer.setVisibility(View.VISIBLE);
            } else {
                noDataContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onResult(String tag, CommentResultVO result) {
            super.onResult(tag, result);
            showComments(result, refresh);
            if (comments == null || comments.size() == 0) {
                noDataContainer.setVisibility(View.VISIBLE);
            } else {
                noDataContainer.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 填充评论列表
     */
    public void showComments(CommentResultVO commentVOs, boolean refresh) {
        loading = false;
        if (refresh) {
            ptrRefresh.refreshComplete();
        }
        // When the page is empty, a refresh with a real but empty result clears the list; the
        // footer is removed if fewer than pageSize comments remain, otherwise it shows the no-more
        // text.
        if (commentVOs == null || commentVOs.getResult() == null
                || commentVOs.getResult().size() <= 0) {
            hasMore = false;
            if (refresh && commentVOs != null && comments != null) {
                comments.clear();
                commentAdapter.notifyDataSetChanged();
            }
            if (comments != null && comments.size() == 0) {
                lvLists.setVisibility(View.GONE);
            }
            if (comments != null && comments.size() < pageSize) {
                lvLists.removeFooterView(footerView);
            } else {
                footerText.setText(getResources().getString(
                        R.string.footer_load_nomore));
            }
            footerProgress.setVisibility(View.GONE);
            return;
        }
        pageSize = commentVOs.getPaging().getPageSize();
        lvLists.setVisibility(View.VISIBLE);
        // The first non-empty page creates the list and adapter; if that page is shorter than
        // pageSize, there can be no next page, so the footer is removed.
        if (commentAdapter == null) {
            comments = new ArrayList<EntCommentVO>();
            comments.addAll(commentVOs.getResult());
            commentAdapter = new EntCommentAdapter(context,
                    comments);
            if (comments.size() < pageSize) {
                lvLists.removeFooterView(footerView);
            }
            lvLists.setAdapter(commentAdapter);
        } else {
            if (refresh) {
                comments.clear();
            }
            comments.addAll(commentVOs.getResult());
            commentAdapter.notifyDataSetChanged();
        }

        // More pages remain while pageIndex times pageSize is below the total. Example: page 2
        // with size 10 gives 20, which is below 35 records, so pageIndex becomes 3; page 4 gives
        // 40, which ends paging.
        if ((commentVOs.getPaging().getPageIndex() * commentVOs.getPaging().getPageSize()) < commentVOs.getPaging().getTotalRecords()) {
            pageIndex++;
            hasMore = true;
            if (lvLists.getFooterViewsCount() == 0) {
                lvLists.addFooterView(footerView);
            }
        } else {
            hasMore = false;
            footerProgress.setVisibility(View.GONE);
            // The no-more text is shown only once more than one page's worth is loaded; shorter
            // lists get a blank footer.
            if (comments.size() > pageSize) {
                footerText.setText(getResources().getString(
                        R.string.footer_load_nomore));
            } else {
                footerText.setText("");
            }
        }
    }

    /**
     * 发表评论
     */
    private void submitComment() {
        // The text is sent as typed, with no trimming or empty check here.
        String replyContent = edtCotent.getText().toString();

        // replyTarget, set by the last reply tap, supplies the user id and comment code that make
        // this a reply to that comment.
        commentApi.submitComment(replyContent, "3", uniqueId, replyTarget.getUser_id(), replyTarget.getComment_code(), null, new SimpleActionListener<Void>() {
            @Override
            public void onResult(String tag, Void aVoid) {
                super.onResult(tag, aVoid);
                // After a successful reply, the list reloads, the prompt bar returns, and the
                // input is cleared and hidden along with the keyboard.
                if (replyTarget != null) {
                    if (ptrRefresh != null) {
                    }
                    ptrRefresh.autoRefresh();
                    llBottomstyle.setVisibility(View.VISIBLE);
                    edtCotent.setText("");
                    hideKeyboard();
                    llBottom.setVisibility(View.GONE);
                }
            }
        });
    }

}
