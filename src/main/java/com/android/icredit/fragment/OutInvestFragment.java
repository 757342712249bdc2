package com.android.icredit.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.icredit.R;
import com.android.icredit.adapter.OutInvestAdapter;
import com.android.icredit.appmodel.result.SearchResultVO;
import com.android.icredit.appmodel.search.EntSearchVO;
import com.android.icredit.base.BaseEntListFragment;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.listener.IEntIvestListener;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntInvestActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Paged list of investments for the enterprise name supplied by the host activity.
 */
public class OutInvestFragment extends BaseEntListFragment {
    private EntInvestActionImpl entInvestAction;

    private OutInvestAdapter adapter;

    List<EntSearchVO> resultList;

    private IEntIvestListener investListener;

    @Override
    protected void initViews(Context context) {
        // initViews runs again on network changes; register only once
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The base list setup runs only when the host supplies a non-empty enterprise name.
        if (!TextUtils.isEmpty(investListener.getEnterpriseName())) {
            super.initViews(context);
        }
        // Opening an item requires login. Otherwise the login page opens. The item's keyNo is
        // passed under the key "unique".
        lvBaselists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!UserPerference.getInstance().isLoggedIn()) {
                    startPage("com.android.icredit.ui.person.LoginActivity");
                } else {
                    EntSearchVO vo = (EntSearchVO) parent.getItemAtPosition(position);
                    if (vo != null) {
                        Map<String, String> param = new HashMap<String, String>();
                        param.put("unique", vo.getKeyNo());
                        startPage("com.android.icredit.ui.enterpirse.EntInfoActivity", param);
                    }
                }


            }
        });
    }

    /**
     * A null result, or one with a null list, counts as no data: loading more stops and the list
     * is hidden.
     */
    public void showResult(SearchResultVO result, boolean isRefresh) {
        if (result != null && result.getResult() != null) {
            // pageSize comes from the server on every page, and the footer checks below depend on
            // it.
            pageSize = result.getPaging().getPageSize();
            if (investListener != null) {
                investListener.onInvestSelected(result.getPaging().getTotalRecords());
            }
            lvBaselists.setVisibility(View.VISIBLE);
            // The adapter is created once, on the first page. A first page shorter than pageSize
            // means no more pages, so the footer is removed.
            if (adapter == null) {//创建一个适配器
                resultList = new ArrayList<EntSearchVO>();
                resultList.addAll(result.getResult());

                adapter = new OutInvestAdapter(context, resultList);
                if (resultList.size() < pageSize) {
                    lvBaselists.removeFooterView(footerView);
                }
                lvBaselists.setAdapter(adapter);
            } else {
                // A refresh clears the old rows before appending, so pages are not duplicated.
                if (isRefresh) {
                    resultList.clear();
                }
                resultList.addAll(result.getResult());
                adapter.notifyDataSetChanged();
            }

            // More pages remain while pageIndex * pageSize < totalRecords. For example, page 2 of
            // size 10 with 25 records gives 20 < 25, so currentPage advances.
            if (result.getPaging().getPageIndex() * result.getPaging().getPageSize() < result.getPaging().getTotalRecords()) {//还有下一页
                currentPage += 1;
                canLoadMore = true;
            } else {
                canLoadMore = false;
                footerProgressBar.setVisibility(View.GONE);
                // "No more" text appears only after more than one page has loaded. A single page
                // leaves the footer blank.
                if (resultList.size() > pageSize) {
                    footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
                } else {
                    footerLoadMoreText.setText("");
                }

            }
        } else {
            canLoadMore = false;
            if (resultList != null && resultList.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            } else {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            }
            lvBaselists.setVisibility(View.GONE);
            footerProgressBar.setVisibility(View.GONE);
        }

        // An empty or never-created list notifies the host through onInvestRemoved(1).
        if (resultList == null || (resultList != null && resultList.size() == 0)) {
            if (investListener != null) {
                investListener.onInvestRemoved(1);
            }
        }
    }


    @Override
    protected void loadData(final boolean isRefresh) {
        // Requests currentPage, which showResult advances only when more pages remain.
        entInvestAction.searchInvestments(investListener.getEnterpriseName(), "", "", currentPage, new SimpleActionListener<SearchResultVO>() {
            @Override
            public void onStart() {
                super.onStart();
                // isLoadingMore stays true from start until onFinish, covering both the success
                // and error paths.
                isLoadingMore = true;
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // Errors go through showResult(null) so loading more stops before the status view
                // is chosen.
                showResult(null, isRefresh);
                if (!networkAvailable) {
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                } else {
                    if (resultList == null || resultList.size() == 0) {
                        netOrDataStatusLinearLayout.showError();
                    }
                }

            }


            @Override
            public void onResult(String key, SearchResultVO result) {
                super.onResult(key, result);
                showResult(result, isRefresh);
                if (resultList == null || resultList.size() == 0) {
                    netOrDataStatusLinearLayout.showError();
                } else {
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
        entInvestAction = new EntInvestActionImpl();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement IEntIvestListener. Any other host fails here with a
            // ClassCastException.
            investListener = (IEntIvestListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + "must implement IPostSearchListener");
        }
    }

    /**
     * Unregistering in onDestroy, not onDestroyView, matches the register-once guard. The
     * subscription outlives view recreation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // entInvestAction is null if initData never ran.
        if (null != entInvestAction) {
            entInvestAction.cancel();
        }
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Safe to repeat because initViews skips registering when already registered.
        initViews(context);
    }
}
