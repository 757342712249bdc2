/*
 * Shows a paged list of purchase records for one tag, filled by pull-to-refresh and by scrolling
 * to a footer row. checkNetworkAndLoad picks one of three paths: the no-network state, the items
 * already loaded, or wiring the list and starting an auto refresh. loadData requests the page at
 * pageIndex, and its callbacks store the reply in recordVO and pass it to onDataLoaded. That
 * method appends the items, advances pageIndex and sets hasMoreData and the footer. isLoading and
 * hasMoreData gate the scroll listener, and an EventBus registration, live from onCreate to
 * onDestroy, rechecks the network on each connectivity event.
 */
package com.android.icredit.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.adapter.VIPRecordAdapter;
import com.android.icredit.appmodel.person.PurchaseRecordVO;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.listener.UnLoginListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.ToolToast;
import com.android.icredit.view.NetOrDataStatusLinearLayout;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonRecordTabFragment extends Fragment
{
    /**
     * Set true after every non-empty page and false after an empty or failed one; the scroll
     * listener asks for more only while it is true.
     */
    protected boolean hasMoreData = false;
    /**
     * True from the start of loadData until either callback runs, so scrolling cannot start a
     * second page request while one is pending.
     */
    protected boolean isLoading = false;
    /**
     * One-based page number sent with the next request; reset to 1 before each refresh and raised
     * after each non-empty page, so after pages 1 and 2 arrive it is 3.
     */
    protected int pageIndex = 1;
    /**
     * Compared with the item count only to decide whether the footer stays, so a first page of 7
     * items removes it.
     */
    protected int pageSize = 10;
    /**
     * Replaced from the "tag" argument in onCreate and sent with every page request.
     */
    String tag = "";
    /**
     * Latest reply, or null after a failed request, which sends onDataLoaded down its no-data
     * path.
     */
    public PurchaseRecordVO recordVO;
    /**
     * List shared with the adapter; stays null until the first non-empty page and is cleared and
     * refilled on later refreshes.
     */
    ArrayList<PurchaseRecordVO.RecordItem.RecordItemPiece> recordItems;
    // Loads the next page once the list has stopped with the footer as the last visible row
    protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener()
    {
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
        }

        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
            try
            {
                // Scroll state 0 is idle, so a load starts only when the list has come to rest
                // with the footer as its last visible row, more data is expected and no request is
                // pending.
                if ((scrollState == 0) && (view != null) && (view.getLastVisiblePosition() == view.getPositionForView(PersonRecordTabFragment.this.footerView)) && (PersonRecordTabFragment.this.hasMoreData) && (!PersonRecordTabFragment.this.isLoading)) {
                    PersonRecordTabFragment.this.loadData(false);
                }
            }
            catch (NullPointerException e) {}catch (Exception e) {}
        }
    };
    PtrClassicFrameLayout refreshLayout;
    View rootView;
    private VIPRecordAdapter adapter;
    private ProgressBar footerProgress;
    private TextView footerText;
    private ListView listView;
    NetOrDataStatusLinearLayout statusLayout;
    View footerView;

    /**
     * Finds the list and refresh container in rootView; the 10 dp left and top padding is
     * converted to pixels for the current screen.
     */
    private void initViews()
    {
        listView = ((ListView)this.rootView.findViewById(R.id.lv_person_order_lists));
        listView.setBackgroundColor(Color.WHITE);
        this.listView.setDividerHeight(0);
        int paddingPx = CommonUtils.dpToPx(getActivity(), 10.0F);
        this.listView.setPadding(paddingPx, paddingPx, 0, 0);
        this.refreshLayout = ((PtrClassicFrameLayout)this.rootView.findViewById(R.id.ptr_pullto_refresh));
    }

    /**
     * isRefresh is carried into onDataLoaded, where it closes the refresh header and clears old
     * items before the new page is added.
     */
    final void loadData(final boolean isRefresh)
    {
        this.isLoading = true;
        VIPActionImpl contact = new VIPActionImpl();
        // A new action object is built per call and also handed to the listener; the page number
        // goes out as a string.
        contact.getPurchaseRecord(String.valueOf(this.pageIndex), this.tag, new UnLoginListener<PurchaseRecordVO>(contact)
        {
            public void onError(ApiException e)
            {
                super.onError(e);
                PersonRecordTabFragment.this.isLoading = false;
                // A page that fails after the fragment has left its screen changes nothing.
                if (!isAdded()) {
                    return;
                }
                // With no reply, onDataLoaded sets hasMoreData false and updates the footer
                // instead of adding rows.
                recordVO = null;
                PersonRecordTabFragment.this.onDataLoaded(isRefresh);
                PersonRecordTabFragment.this.statusLayout = ((NetOrDataStatusLinearLayout)PersonRecordTabFragment.this.rootView.findViewById(R.id.net_or_data_status_container));
                // Offline, the no-network view gets a retry that restarts at page 1 as a refresh;
                // online, the error view appears only if nothing is listed yet, so a failed later
                // page leaves the current rows shown.
                if (!CommonUtils.isNetworkAvailable(PersonRecordTabFragment.this.getActivity())) {
                    PersonRecordTabFragment.this.statusLayout.setNoAccessNet(new View.OnClickListener()
                    {
                        public void onClick(View v)
                        {
                            PersonRecordTabFragment.this.pageIndex = 1;
                            PersonRecordTabFragment.this.loadData(true);
                        }
                    });
                }
                else if ((recordItems == null) || (recordItems.size() == 0)) {
                    statusLayout.showError();
                }
            }

            public void onFinish() {}

            public void onSuccess(String message, PurchaseRecordVO result)
            {
                super.onSuccess(message, result);
                PersonRecordTabFragment.this.isLoading = false;
                recordVO = result;
                PersonRecordTabFragment.this.onDataLoaded(isRefresh);
                PersonRecordTabFragment.this.statusLayout = ((NetOrDataStatusLinearLayout)PersonRecordTabFragment.this.rootView.findViewById(R.id.net_or_data_status_container));
                // A first reply with no records leaves recordItems null, so the error view
                // replaces the empty list.
                if ((recordItems == null) || (recordItems.size() == 0))
                {
                    statusLayout.showError();
                    return;
                }
                statusLayout.showContent();
            }
        });
    }

    /**
     * Called again after a reconnect while nothing is loaded, so the footer count check keeps the
     * footer from being added twice.
     */
    private void setupListAndRefresh()
    {
        if (this.listView.getFooterViewsCount() == 0) {
            this.listView.addFooterView(this.footerView);
        }
        this.listView.setOnScrollListener(this.scrollListener);
        this.refreshLayout.setPtrHandler(new PtrHandler()
        {
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
            {
                // Lets a pull start only when the list content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            public void onRefreshBegin(PtrFrameLayout frame)
            {
                pageIndex = 1;
                loadData(true);
            }
        });
        this.refreshLayout.setResistance(1.7F);
        this.refreshLayout.setRatioOfHeaderHeightToRefresh(1.2F);
        this.refreshLayout.setDurationToClose(200);
        this.refreshLayout.setDurationToCloseHeader(1000);
        this.refreshLayout.setPullToRefresh(false);
        // The header stays visible during loading until onDataLoaded calls refreshComplete.
        this.refreshLayout.setKeepHeaderWhenRefresh(true);
        // Starts a refresh at once, which runs onRefreshBegin and loads page 1.
        this.refreshLayout.autoRefresh();
    }

    /**
     * Runs from onCreateView and on every connectivity event; once items are shown it only reveals
     * them, so a reconnect reloads only a list that is still empty.
     */
    protected void checkNetworkAndLoad()
    {
        if (!CommonUtils.isNetworkAvailable(getActivity()))
        {
            // No retry listener is given here; the next connectivity event calls this method
            // again.
            this.statusLayout.setNoAccessNet(null);
            return;
        }
        if ((this.recordItems != null) && (this.recordItems.size() > 0))
        {
            this.statusLayout.showContent();
            return;
        }
        setupListAndRefresh();
    }

    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments, since getArguments is used without a null
        // check.
        this.tag = getArguments().getString("tag");
        EventBus.getDefault().register(this);
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The footer and statusLayout are set and initViews runs before checkNetworkAndLoad,
        // because that path uses listView, refreshLayout, statusLayout and footerView straight
        // away.
        this.footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_baselist_loadmore, null, false);
        this.footerProgress = ((ProgressBar)this.footerView.findViewById(R.id.pb_listfoot_loadmore));
        this.footerText = ((TextView)this.footerView.findViewById(R.id.tv_listfoot_loadmore));
        this.rootView = inflater.inflate(R.layout.fragment_person_order, null, false);
        this.statusLayout = ((NetOrDataStatusLinearLayout)this.rootView.findViewById(R.id.net_or_data_status_container));
        initViews();
        checkNetworkAndLoad();
        return this.rootView;
    }

    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event)
    {
        checkNetworkAndLoad();
    }

    /**
     * Example: a first page of 7 items builds the adapter, removes the footer (7 < 10), moves
     * pageIndex from 1 to 2 and sets hasMoreData. If 20 items are listed and the next page is
     * empty, hasMoreData becomes false, the footer reads "no more" and its spinner hides.
     */
    public void onDataLoaded(boolean isRefresh)
    {
        if (isRefresh) {
            this.refreshLayout.refreshComplete();
        }
        if ((this.recordVO != null) && (this.recordVO.getResult() != null) && (this.recordVO.getResult().getResult() != null) && (this.recordVO.getResult().getResult().size() > 0))
        {
            this.listView.setVisibility(View.VISIBLE);
            // Only the first non-empty page creates the list and adapter; later pages reuse both
            // and just notify the adapter.
            if (this.adapter == null)
            {
                this.recordItems = new ArrayList();
                this.recordItems.addAll(this.recordVO.getResult().getResult());
                this.adapter = new VIPRecordAdapter(getActivity(), this.recordItems);
                if (this.recordItems.size() < this.pageSize) {
                    this.listView.removeFooterView(this.footerView);
                }
                this.listView.setAdapter(this.adapter);
            }
            else
            {
                if (isRefresh) {
                    this.recordItems.clear();
                }
                this.recordItems.addAll(this.recordVO.getResult().getResult());
                this.adapter.notifyDataSetChanged();
            }
            this.pageIndex += 1;
            this.hasMoreData = true;
            return;
        }
        this.hasMoreData = false;
        if ((this.recordItems != null) && (this.recordItems.size() == 0)) {
            this.listView.setVisibility(View.GONE);
        }
        if ((this.recordItems != null) && (this.recordItems.size() < this.pageSize)) {
            this.listView.removeFooterView(this.footerView);
        } else {
            // Also reached while recordItems is still null, for example when the first request
            // fails.
            this.footerText.setText(getResources().getString(R.string.footer_load_nomore));
        }
        this.footerProgress.setVisibility(View.GONE);
    }

    /**
     * A value set before onCreate is replaced by the "tag" argument; one set later is used by the
     * next request.
     */
    public void setTag(String tag)
    {
        this.tag = tag;
    }

    /**
     * Starts the activity named by className only if the intent resolves; otherwise a short toast
     * is shown.
     */
    protected void openActivity(String className, Map<String, Object> extras)
    {
        Intent intent = new Intent();
        intent.setClassName(getActivity(), className);
        if (CommonUtils.isIntentAvailable(getActivity(), intent))
        {
            if ((extras != null) && (extras.size() > 0))
            {
                Iterator<String> keys = extras.keySet().iterator();
                while (keys.hasNext())
                {
                    String key = keys.next();
                    // Integer and String are tested before Serializable because both are
                    // Serializable, so each gets its own putExtra overload. Values of any other
                    // type, or null, are skipped.
                    if ((extras.get(key) instanceof Integer)) {
                        intent.putExtra(key, (Integer)extras.get(key));
                    }
                    else if ((extras.get(key) instanceof String)) {
                        intent.putExtra(key, (String)extras.get(key));
                    }
                    else if ((extras.get(key) instanceof Serializable)) {
                        intent.putExtra(key, (Serializable)extras.get(key));
                    } else if ((extras.get(key) instanceof Parcelable)) {
                        intent.putExtra(key, (Parcelable)extras.get(key));
                    }
                }
            }
            startActivity(intent);
            return;
        }
        ToolToast.showShort(R.string.toast_page_unable);
    }
}
