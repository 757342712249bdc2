/*
 * Shows a search start page with two histories from SearchHistoryOperator: keyword tags for
 * MODULE_CODE_001 in a flow layout, and a swipeable list of general history rows. The tags and
 * section headers sit in a header view inflated in getLayoutId, which must run before initViews
 * adds that header to the list and loads both histories. Tag taps, the keyword button and
 * scrolling are reported to the host activity through IPreSearchListener, which is set in
 * onAttach. A row tap opens the enterprise page, or the login page when no user is logged in.
 * ScanEvent and SearchEvent, received while registered with EventBus, reload the matching history.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.adapter.ScanHistoryAdapter;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.db.SearchHistoryOperator;
import com.android.icredit.event.ScanEvent;
import com.android.icredit.event.SearchEvent;
import com.android.icredit.listener.IPreSearchListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.DBConstants;
import com.android.icredit.view.swipelistview.SwipeMenu;
import com.android.icredit.view.swipelistview.SwipeMenuCreator;
import com.android.icredit.view.swipelistview.SwipeMenuItem;
import com.android.icredit.view.swipelistview.SwipeMenuListView;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.zhy.view.flowlayout.FlowLayout;

import credit.bean.SearchHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PreEntSearchFragment extends BaseFragment {
    @Bind(R.id.lv_entsearch_preview)
    SwipeMenuListView lvPreview;
    @Bind(R.id.rl_searchdata_empty)
    RelativeLayout rlEmpty;
    /**
     * These five header views are looked up in getLayoutId rather than bound by ButterKnife, and
     * they stay null until that method runs.
     */
    ImageButton historyDeleteButton;
    ImageButton keyDeleteButton;
    FrameLayout scanKeyLayout;
    FlowLayout scanKeyContainer;
    FrameLayout scanHistoryLayout;
    /**
     * Keyword history for MODULE_CODE_001, rendered as tags in scanKeyContainer.
     */
    List<SearchHistory> searchHistories = new ArrayList<>();
    /**
     * Rows behind the list; this one instance is refilled in place and handed to the adapter once.
     */
    List<SearchHistory> scanHistories = new ArrayList<>();
    ScanHistoryAdapter scanHistoryAdapter;
    private View headerView;
    private SwipeMenuCreator menuCreator;
    /**
     * Host activity, cast in onAttach; every callback checks it for null before use.
     */
    IPreSearchListener listener;

    /**
     * Shared by every tag. Each tag view carries its SearchHistory as the view tag, so a tap sends
     * that entry's keyword to the host.
     */
    private View.OnClickListener historyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SearchHistory history = (SearchHistory)v.getTag();
            if(listener != null)
                listener.onSearchTextChanged(history.getKeyword());
        }
    };

    /**
     * Adds the single swipe action, a 45 dp delete item, which is why onMenuItemClick treats index
     * 0 as delete.
     */
    private void buildDeleteMenuItem(SwipeMenu menu){
        SwipeMenuItem deleteItem = new SwipeMenuItem(context);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        deleteItem.setWidth(CommonUtils.dpToPx(context, 45));
        deleteItem.setIcon(R.drawable.collect_item_delete);
        menu.addMenuItem(deleteItem);
    }

    /**
     * The list stays visible while either history has entries, because the keyword tags live in
     * its header. The keyword area is shown only when searchHistories has entries.
     */
    final void refreshEmptyView() {
        if(searchHistories.size() > 0 || scanHistories.size() > 0) {
            if(searchHistories != null && searchHistories.size() > 0) {
                scanKeyLayout.setVisibility(View.VISIBLE);
            }
            else {
                scanKeyLayout.setVisibility(View.GONE);
            }
            lvPreview.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        }
        else {
            lvPreview.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces searchHistories only when the query returns non-null, so a null result keeps the
     * current entries; then it rebuilds every tag from the list.
     */
    private void loadSearchHistory() {
        List<SearchHistory> histories = SearchHistoryOperator.getInstance()
                .listRecentBySearchType(DBConstants.MODULE_CODE_001);
        if(histories != null) {
            searchHistories.clear();
            searchHistories.addAll(histories);
        }

        if(searchHistories.size() > 0) {
            scanKeyLayout.setVisibility(View.VISIBLE);
            scanKeyContainer.setVisibility(View.VISIBLE);
            // Removing the old tags first keeps repeated loads from stacking duplicates.
            scanKeyContainer.removeAllViews();
            for (SearchHistory searchHistory : searchHistories) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_history_search, null, false);
                tv.setTag(searchHistory);
                // An empty keyword leaves whatever text the inflated layout already has.
                if (!TextUtils.isEmpty(searchHistory.getKeyword())) {
                    tv.setText(searchHistory.getKeyword());
                }
                tv.setOnClickListener(historyClickListener);

                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 10 dp right and bottom margins space tags apart along a row and between rows
                // of the flow layout.
                params.setMargins(0, 0, CommonUtils.dpToPx(context, 10), CommonUtils.dpToPx(context, 10));
                scanKeyContainer.addView(tv, params);
            }
        }
        else {
            scanKeyLayout.setVisibility(View.GONE);
            scanKeyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter is created on the first load. Later loads refill scanHistories in
     * place and notify the existing adapter.
     */
    final void loadScanHistory() {
        List<SearchHistory> histories = SearchHistoryOperator.getInstance().listGeneralHistory();
        if(histories != null) {
            scanHistories.clear();
            scanHistories.addAll(histories);
        }
        if(scanHistoryAdapter == null) {
            scanHistoryAdapter = new ScanHistoryAdapter(context, scanHistories);
            lvPreview.setAdapter(scanHistoryAdapter);
        }
        else
            scanHistoryAdapter.notifyDataSetChanged();
        // Only the scan section header is hidden when there are no rows, because keyword tags may
        // still keep the list visible.
        if(scanHistories.size() > 0)
            scanHistoryLayout.setVisibility(View.VISIBLE);
        else
            scanHistoryLayout.setVisibility(View.GONE);

        // Called here because the row count may have changed; loadSearchHistory leaves this step
        // to its callers.
        refreshEmptyView();
    }

    @Override
    protected int getLayoutId() {
        // The header is inflated with no parent, and its views are kept in fields because
        // initViews and both load methods use them.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_entsearch_preview,
                null, false);

        historyDeleteButton = (ImageButton) headerView.findViewById(R.id.ib_scanhistory_delete);
        keyDeleteButton = (ImageButton) headerView.findViewById(R.id.ib_scankey_delete);
        scanKeyLayout = (FrameLayout) headerView.findViewById(R.id.fl_entsearch_scankey);
        scanKeyContainer = (FlowLayout) headerView.findViewById(R.id.fl_scankey_contianer);
        scanHistoryLayout = (FrameLayout) headerView.findViewById(R.id.fl_entsearch_scanhistory);
        return R.layout.fragment_entsearch_preview;
    }

    @Override
    protected void initViews(Context context) {
        // The header is added before loadScanHistory sets the adapter, since older Android
        // versions reject addHeaderView after setAdapter.
        lvPreview.addHeaderView(headerView);
        scanKeyContainer.setDuplicateParentStateEnabled(false);
        loadSearchHistory();
        loadScanHistory();
        refreshEmptyView();

        menuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                buildDeleteMenuItem(menu);
            }
        };
        lvPreview.setMenuCreator(menuCreator);
        lvPreview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // The position indexes scanHistories directly. The entry is deleted from the
                // store, then removed from the list, and then the adapter and the empty view are
                // refreshed.
                final SearchHistory history = scanHistories.get(position);
                switch (index) {
                    case 0:
                        SearchHistoryOperator.getInstance().deleteHistory(history);
                        scanHistories.remove(history);
                        scanHistoryAdapter.notifyDataSetChanged();
                        refreshEmptyView();
                        break;
                }
                return false;
            }
        });
        keyDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports MODULE_CODE_001 to the host through onSearchStarted.
                if(listener != null)
                    listener.onSearchStarted(DBConstants.MODULE_CODE_001);
            }
        });
        historyDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; only the dialog's confirm callback deletes
                // anything.
                showMsgDialog("删除历史", "确定删除所有浏览历史！", "删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After the stored rows are deleted, loadScanHistory rereads them and
                        // updates the list, the section header and the empty view.
                        SearchHistoryOperator.getInstance().deleteUniqueHistories();
                        loadScanHistory();
                        msgDialog.dismiss();
                    }
                });
            }
        });
        lvPreview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hides the keyboard before any navigation.
                if(listener != null)
                    listener.onSoftInputHidden();
                if (!UserPerference.getInstance().isLoggedIn()) {
                    startPage("com.android.icredit.ui.person.LoginActivity");
                } else {
                    // getItemAtPosition counts the header, so a tap on the header yields null and
                    // does nothing; a row tap passes the row's unique value to the enterprise
                    // page.
                    SearchHistory item = (SearchHistory) parent.getItemAtPosition(position);
                    if (item != null) {
                        Map<String, String> params = new HashMap<>();
                        params.put("unique", item.getUnique());
                        startPage("com.android.icredit.ui.enterpirse.EntInfoActivity",
                                params);
                    }
                }
            }
        });

        lvPreview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state, including the start of a drag, hides the keyboard.
                if(listener != null)
                    listener.onSoftInputHidden();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {

            }
        });
    }

    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // The host activity must implement IPreSearchListener; otherwise attaching fails with
            // a ClassCastException that names the context.
            listener = (IPreSearchListener)context;
        }catch(ClassCastException e){
            throw new ClassCastException(context.toString() + "must implement IPreSearchListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**《《《《《《《《《《《《《《《《事件处理方法》》》》》》》》》》》》》》》》》》》》》》》**/

    @Subscribe
    public void onEventMainThread(ScanEvent event) {
        // No thread mode is set, so EventBus calls this on the posting thread. Clearing first
        // means a null query result leaves the list empty rather than stale.
        if(scanHistories != null)
            scanHistories.clear();
        loadScanHistory();
        refreshEmptyView();
    }

    @Subscribe
    public void onEventMainThread(SearchEvent event) {
        // Clearing before the reload drops old keywords even if the query returns null.
        // refreshEmptyView follows because loadSearchHistory does not update the list or the empty
        // view.
        if(searchHistories != null)
            searchHistories.clear();
        loadSearchHistory();
        refreshEmptyView();
    }
}
