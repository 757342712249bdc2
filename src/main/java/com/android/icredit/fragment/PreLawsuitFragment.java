/*
 * Shows the keyword history for MODULE_CODE_003 as tappable tags, or an empty view when there is
 * none. initViews and each SearchEvent clear keywordHistory and reload it from
 * SearchHistoryOperator, rebuilding every tag. A tag tap sends its keyword, and the delete button
 * sends the module code, to the host activity set in onAttach. EventBus registration lasts from
 * initData to onDestroyView.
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

public class PreLawsuitFragment extends BaseFragment {
    @Bind(R.id.ib_scankey_delete)
    ImageButton ibDelete;
    @Bind(R.id.fl_common_scankey)
    FrameLayout flScankey;
    @Bind(R.id.fl_scankey_contianer)
    FlowLayout flContianer;
    @Bind(R.id.rl_searchdata_empty)
    RelativeLayout rlEmpty;

    /**
     * Keyword entries shown as tags; each tag view keeps its entry as the view tag for
     * historyClickListener.
     */
    List<SearchHistory> keywordHistory = new ArrayList<>();
    IPreSearchListener listener;

    /**
     * Sends the tapped tag's keyword to the host through onSearchTextChanged.
     */
    private View.OnClickListener historyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SearchHistory history = (SearchHistory)v.getTag();
            if(listener != null)
                listener.onSearchTextChanged(history.getKeyword());
        }
    };

    private void loadKeywordHistory() {
        List<SearchHistory> histories = SearchHistoryOperator.getInstance()
                .listRecentBySearchType(DBConstants.MODULE_CODE_003);
        // This appends without clearing, so callers must empty keywordHistory first. The
        // SearchEvent handler does, and so does initViews. A null result
        // leaves the list unchanged.
        if(histories != null)
            keywordHistory.addAll(histories);

        // The tags are this page's only content, so the empty view is toggled here together with
        // the tag section.
        if(keywordHistory.size() > 0) {
            rlEmpty.setVisibility(View.GONE);
            flScankey.setVisibility(View.VISIBLE);
            flContianer.setVisibility(View.VISIBLE);
            // Old tags are removed before new ones are added, so each load shows every entry once.
            flContianer.removeAllViews();
            for (SearchHistory searchHistory : keywordHistory) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_history_search, null, false);
                tv.setTag(searchHistory);
                if (!TextUtils.isEmpty(searchHistory.getKeyword())) {
                    tv.setText(searchHistory.getKeyword());
                }
                tv.setOnClickListener(historyClickListener);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only a 10 dp right margin is set here, so wrapped rows get no bottom gap.
                params.setMargins(0, 0, CommonUtils.dpToPx(context, 10), 0);
                flContianer.addView(tv, params);
            }
        }
        else {
            rlEmpty.setVisibility(View.VISIBLE);
            flScankey.setVisibility(View.GONE);
            flContianer.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_presearch_lawsuit;
    }

    @Override
    protected void initViews(Context context) {
        keywordHistory.clear();
        loadKeywordHistory();

        ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports MODULE_CODE_003 to the host through onSearchStarted.
                if(listener != null)
                    listener.onSearchStarted(DBConstants.MODULE_CODE_003);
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
        try{
            // Attaching fails with a ClassCastException unless the host implements
            // IPreSearchListener.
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
    public void onEventMainThread(SearchEvent event) {
        // No thread mode is set, so this runs on the posting thread; it clears and then reloads,
        // so the stored keywords appear without duplicates.
        if(keywordHistory != null)
            keywordHistory.clear();
        loadKeywordHistory();
    }
}
