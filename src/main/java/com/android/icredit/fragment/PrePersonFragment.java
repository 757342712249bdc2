/*
 * Shows recent person-search keywords as tappable chips, or an empty-state panel when there are
 * none. showHistory adds database results onto historyList and rebuilds the chip container from
 * it, so every caller clears the list first. Chip taps and the ibDelete button report to the host
 * through IPreSearchListener, which is captured in onAttach. EventBus events delivered between
 * initData and onDestroyView rebuild the chips.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.db.SearchHistoryOperator;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.SearchEvent;
import com.android.icredit.listener.IPreSearchListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.DBConstants;
import com.zhy.view.flowlayout.FlowLayout;

import credit.bean.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *  描述：到人模块搜索前页面
 */
public class PrePersonFragment extends BaseFragment {

    @Bind(R.id.fl_scankey_contianer)
    FlowLayout flContianer;
    @Bind(R.id.ib_scankey_delete)
    ImageButton ibDelete;
    @Bind(R.id.fl_common_scankey)
    FrameLayout flScankey;
    @Bind(R.id.rl_searchdata_empty)
    RelativeLayout rlEmpty;

    /**
     * Holds the entries last drawn as chips. Nothing here removes entries from it, so callers
     * empty it before each refresh to avoid duplicates.
     */
    List<SearchHistory> historyList = new ArrayList<>();

    IPreSearchListener listener;

    private void showHistory() {
        // Reads recent history for MODULE_CODE_002. A null result adds nothing, and if the list is
        // then empty the else branch shows rlEmpty instead.
        List<SearchHistory> his = SearchHistoryOperator.getInstance().listRecentBySearchType(DBConstants.MODULE_CODE_002);
        if (his != null)
            historyList.addAll(his);
        if (historyList.size() > 0) {
            flScankey.setVisibility(View.VISIBLE);
            flContianer.setVisibility(View.VISIBLE);
            // Old chips are removed before new ones are added; otherwise each refresh would stack
            // a second copy of every keyword.
            flContianer.removeAllViews();
            rlEmpty.setVisibility(View.GONE);
            for (SearchHistory history : historyList) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_history_search, null, false);
                // The tag carries the whole SearchHistory, so clickListener can read its keyword
                // back on tap.
                tv.setTag(history);
                // An empty keyword leaves the chip showing whatever text the inflated layout gives
                // it.
                if (!TextUtils.isEmpty(history.getKeyword()))
                    tv.setText(history.getKeyword());
                tv.setOnClickListener(clickListener);
                ViewGroup.MarginLayoutParams lps = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // A 10dp right margin spaces the chips horizontally; the other margins are zero.
                lps.setMargins(0, 0, CommonUtils.dpToPx(context, 10.0F), 0);
                flContianer.addView(tv, lps);
            }
        } else {
            flScankey.setVisibility(View.GONE);
            flContianer.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_presearch_commen;
    }

    @Override
    protected void initViews(Context context) {
        historyList.clear();
        showHistory();
        ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View ibDelete) {
                if (listener != null)
                    listener.onSearchStarted(DBConstants.MODULE_CODE_002);
            }
        });
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement IPreSearchListener fails here, at attach time, rather
            // than on the first tap.
            listener = (IPreSearchListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement IPreSearchListener");
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SearchHistory history = (SearchHistory) v.getTag();
            if (listener != null)
                listener.onSearchTextChanged(history.getKeyword());
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        if (historyList != null)
            historyList.clear();
        // The list is cleared above, and initViews clears it again, redraws the chips and sets the
        // ibDelete click listener again.
        initViews(context);
    }

    @Subscribe
    public void onEventMainThread(SearchEvent event) {
        if (historyList != null)
            historyList.clear();
        showHistory();
    }
}
