/*
 * Searches enterprises from typed or spoken text and shows the size of the shared
 * EntConnectActivity.connectList, returning RESULT_OK when confirmed. Typed text passes a 300 ms
 * debounce, a non-empty check and a network check, then currentPage is reset to 1 and
 * loadData(true) runs; scrolling to the footer runs loadData(false) for the next page. Each
 * response goes through showSearchResult, which replaces or appends to searchResults, builds the
 * adapter on the first data and sets canLoadMore from the paging numbers. EventBus events refresh
 * the count and bottom bar from connectList, and a network change reruns initData.
 */
package com.android.icredit.ui.find;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.adapter.ConnSearchAdapter;
import com.android.icredit.appmodel.result.SearchResultVO;
import com.android.icredit.appmodel.search.EntSearchVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.ConnSearchEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.utils.CommonUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.pririnex.icredit.appcore.actionimpl.searchimpl.EntSearchActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 搜索企业
 */
public class ConnectSearchActivity extends BaseEntListActivity {

    @Bind(R.id.fl_entsearch_parent)
    RelativeLayout flParent;
    @Bind(R.id.ib_entsearch_sort)
    ImageButton ibSort;
    @Bind(R.id.edt_entsearch_query)
    EditText edtQuery;
    @Bind(R.id.ib_entsearch_voice)
    ImageButton ibVoice;
    @Bind(R.id.ib_clear_content)
    ImageButton ibClear;
    @Bind(R.id.pb_search_loading)
    ProgressBar pbLoading;
    @Bind(R.id.fl_connsearch_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.tv_appfind_count)
    TextView tvCount;
    @Bind(R.id.btn_connsearch_confrim)
    Button btnConfrim;
    @Bind(R.id.btn_connsearch_clear)
    Button btnClear;

    /**
     * Backing list shared with the adapter: it is created once in showSearchResult and afterwards
     * only cleared and appended to, so the adapter keeps seeing the same instance.
     */
    List<EntSearchVO> searchResults;
    ConnSearchAdapter adapter;
    /**
     * Kept so that initData, which reruns on every network-change event, can unsubscribe the
     * previous text watcher before making a new one; otherwise each rerun would add another search
     * trigger.
     */
    Subscription textChangeSubscription;
    EntSearchActionImpl searchAction;
    /**
     * 键盘控制器
     */
    InputMethodManager imm;
    /**
     * Set on the list in initData to load the next page when the footer row is the last visible
     * item after scrolling stops.
     */
    protected OnScrollListener scrollListener2 = new OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView lvView, int scrollState) {
            // Any scroll state change, including the start of a fling, hides the soft keyboard.
            hideKeyboard();
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                try {
                    // getPositionForView gives the footer's adapter position; equality with the
                    // last visible position means the bottom was reached, e.g. 20 rows and no
                    // headers put the footer at 20.
                    if (footerView != null && lvView.getLastVisiblePosition() == lvView.getPositionForView(footerView)) {
                        // isLoadingMore is set here and cleared in showSearchResult, so repeated
                        // idle events while a page is in flight start no duplicate request;
                        // canLoadMore is false once the last page has arrived.
                        if (canLoadMore && !isLoadingMore) {
                            isLoadingMore = true;
                            loadData(false);
                        }
                    }
                } catch (NullPointerException npe) {
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Query used by every loadData call, so paging requests reuse the last submitted text.
     */
    String keyword;

    //语言转文字模块
    HashMap<String, String> speechResults = new LinkedHashMap<>();
    SpeechRecognizer speechRecognizer;
    RecognizerDialog recognizerDialog;
    /**
     * 初始化监听。
     */
    private InitListener initListener = new InitListener() {
        // The code is logged in every case; only a non-success code reaches the user as a toast.
        @Override
        public void onInit(int code) {
            Logger.debugMessage("NewIndexFragment", "SpeechRecognizer init() code = " + code);

            if (code != ErrorCode.SUCCESS) {
                showToastMessage("初始化失败，错误码：" + code);
            }
        }
    };
    RecognizerDialogListener recognizerListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // The text comes from CommonUtils while sn is read separately from the same JSON; if
            // parsing throws, sn stays null and the piece is stored under the null key.
            String text = CommonUtils.parseSpeechResult(results.getResultString());
            String sn = null;
            JSONObject resultJson = null;
            try {
                resultJson = new JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            speechResults.put(sn, text);

            // Only the last callback writes the joined text, which fires the text-change stream
            // and so starts a debounced search; the caret is then placed at the end.
            if (isLast) {
                StringBuffer resultBuffer = new StringBuffer();
                for (String key : speechResults.keySet()) {
                    resultBuffer.append(speechResults.get(key));
                }
                edtQuery.setText(resultBuffer.toString());
                edtQuery.setSelection(resultBuffer.toString().length());
            }
        }

        @Override
        public void onError(SpeechError error) {
            showToastMessage(error.getPlainDescription(true));
        }

    };

    @Override
    protected void initLayout() {
        // One search action serves every page and is cancelled in onDestroy.
        searchAction = new EntSearchActionImpl();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both @Subscribe handlers below depend on this registration; onDestroy unregisters.
        EventBus.getDefault().register(this);

        //初始化语音识别
        speechRecognizer = SpeechRecognizer.createRecognizer(context, initListener);
        recognizerDialog = new RecognizerDialog(context, initListener);
    }

    @Override
    protected int getLayoutResId() {
        // The parent's result is discarded; this screen uses its own layout.
        super.getLayoutResId();
        return R.layout.activity_appfind_connsearch;
    }

    @Override
    protected void initView() {
        // The sort button is hidden here and nothing else in this class shows it.
        ibSort.setVisibility(View.GONE);

        setSupportActionBar(toolbar);
    }

    @Override
    protected void initData() {
        // The cast needs flParent to sit inside a Toolbar, or it throws ClassCastException; the
        // margin is 10 dp converted to pixels.
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) this.flParent.getLayoutParams();
        layoutParams.rightMargin = CommonUtils.dpToPx(this, 10.0F);
        this.flParent.setLayoutParams(layoutParams);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Removing before adding leaves one footer even when initData reruns after a network
        // change.
        lvBaselists.removeFooterView(footerView);
        lvBaselists.addFooterView(footerView);
        lvBaselists.setOnScrollListener(scrollListener2);

        //输入防抖后，内容非空且有网络时搜索
        if (textChangeSubscription != null) {
            textChangeSubscription.unsubscribe();
        }
        // Debounce emits only after 300 ms with no new change, so typing "bank" quickly produces a
        // single emission of "bank".
        textChangeSubscription = RxTextView.textChanges(edtQuery)
                .subscribeOn(AndroidSchedulers.mainThread())
                .debounce(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        // Empty text is dropped, so clearing the field neither searches nor clears
                        // the list.
                        if (charSequence.length() < 1) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return CommonUtils.isNetworkAvailable(context);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence s) {
                        // While a query is active the clear button replaces the voice button;
                        // ibClear's click swaps them back.
                        ibClear.setVisibility(View.VISIBLE);
                        ibVoice.setVisibility(View.INVISIBLE);

                        keyword = s.toString();
                        // Resetting to page 1 and passing true makes this a fresh search whose
                        // results replace the list.
                        currentPage = 1;

                        Logger.warn("textChanges", keyword);
                        loadData(true);
                    }
                });
        //点击确认，返回上一Activity
        RxView.clicks(btnConfrim)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        // No intent extras are attached; the static EntConnectActivity.connectList
                        // is the state left behind.
                        setResult(RESULT_OK);
                        finish();
                    }

                });

        RxView.clicks(btnClear)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        // Empties the static list shared with EntConnectActivity, disables confirm
                        // and redraws rows against the emptied list.
                        if (EntConnectActivity.connectList != null) {
                            EntConnectActivity.connectList.clear();
                        }
                        btnConfrim.setEnabled(false);
                        tvCount.setText(EntConnectActivity.connectList.size() + "");

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                });

        lvBaselists.setOnScrollListener(scrollListener2);

        // The one-second throttle ignores repeat taps; setting empty text is dropped by the
        // filter, so the current results stay on screen.
        RxView.clicks(ibClear).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                showKeyboard();

                edtQuery.setText("");
                ibClear.setVisibility(View.INVISIBLE);
                ibVoice.setVisibility(View.VISIBLE);
            }

        });

        //语音识别按钮
        RxView.clicks(ibVoice).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        // An analytics event is recorded before the dialog opens.
                        MobclickAgent.onEvent(context, "XFAUDIO_INPUT");

                        // Clearing earlier pieces makes each dialog session yield only its own
                        // text.
                        speechResults.clear();
                        CommonUtils.configureSpeechRecognizer(speechRecognizer);
                        recognizerDialog.setListener(recognizerListener);
                        recognizerDialog.show();
                        showToast(R.string.speech_text_begin);
                    }
                });

        // Initial bar state from the shared list: 3 entries show "3" with confirm enabled, 0 hides
        // the bar and disables confirm.
        tvCount.setText(EntConnectActivity.connectList.size() + "");
        if (EntConnectActivity.connectList.size() > 0) {
            rlBottom.setVisibility(View.VISIBLE);
            btnConfrim.setEnabled(true);
        } else {
            rlBottom.setVisibility(View.GONE);
            btnConfrim.setEnabled(false);
        }

        //显示键盘
        showKeyboard();
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // currentPage is 1 for a new query and is advanced by showSearchResult after each page
        // that leaves records to fetch.
        searchAction.searchEnterprises(keyword, "", currentPage, new SimpleActionListener<SearchResultVO>() {

            @Override
            public void onStart() {
                super.onStart();
                // The spinner takes the clear button's place during the request; showSearchResult
                // swaps them back.
                ibClear.setVisibility(View.GONE);
                pbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Passing null takes the empty-result path, which resets isLoadingMore and
                // canLoadMore and, for a refresh, empties the list.
                showSearchResult(null, isRefresh);

                // When checkNetwork() is false, the status view offers a retry that reloads as a
                // refresh.
                if (!checkNetwork()) {
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                } else {
                    // With network present, the error view appears only when nothing remains in
                    // the list.
                    if (searchResults == null || searchResults.size() == 0) {
                        netOrDataStatusLinearLayout.showError();
                    } else {
                        netOrDataStatusLinearLayout.showContent();
                    }
                }

            }

            @Override
            public void onSuccess(String requestTag, SearchResultVO entity) {
                super.onSuccess(requestTag, entity);
                showSearchResult(entity, isRefresh);

                // The choice rests on the accumulated list, not on this page's size.
                if (searchResults != null && searchResults.size() != 0) {
                    netOrDataStatusLinearLayout.showContent();
                } else {
                    netOrDataStatusLinearLayout.showError();
                }
            }

        });
    }

    /**
     * Merges each response into the list: hides the spinner, clears isLoadingMore, then either
     * stops paging on an empty result or appends or replaces rows and decides whether another page
     * exists.
     */
    public void showSearchResult(SearchResultVO result, boolean isRefresh) {
        ibClear.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
        isLoadingMore = false;

        // A null, failed or empty response stops paging; a refresh also clears the old rows; the
        // list is then hidden.
        if (result == null || result.getResult() == null || result.getResult().size() == 0) {
            canLoadMore = false;
            if (isRefresh && searchResults != null) {
                searchResults.clear();
                adapter.notifyDataSetChanged();
            }

            // A list already holding a full page keeps the footer with the no-more text, a shorter
            // one loses it: with pageSize 10, 25 rows keep the text, 4 rows drop the footer.
            if (searchResults == null || searchResults.size() >= pageSize) {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            } else {
                lvBaselists.removeFooterView(footerView);
            }
            lvBaselists.setVisibility(View.GONE);
            pbLoading.setVisibility(View.GONE);
            return;
        }

        if (result != null && result.getResult() != null && result.getResult().size() != 0) {
            // pageSize comes from the server's paging and is used by the footer tests here and in
            // the empty branch.
            pageSize = result.getPaging().getPageSize();
            lvBaselists.setVisibility(View.VISIBLE);
            // Re-adding restores a footer the empty branch may have removed, without duplicating
            // it.
            lvBaselists.removeFooterView(footerView);
            lvBaselists.addFooterView(footerView);

            // The first non-empty response builds the list and adapter; later responses reuse
            // them.
            if (adapter == null) {
                searchResults = new ArrayList<EntSearchVO>();
                searchResults.addAll(result.getResult());
                adapter = new ConnSearchAdapter(context, searchResults);
                lvBaselists.setAdapter(adapter);
            } else {
                if (isRefresh) {
                    searchResults.clear();
                }
                searchResults.addAll(result.getResult());
                adapter.notifyDataSetChanged();
                if (isRefresh) {
                    // After a refresh the list scrolls back to its first row.
                    lvBaselists.smoothScrollToPositionFromTop(0, 0);
                }
            }

            // More pages remain while pageIndex × pageSize is below totalRecords: page 2 of size
            // 10 with 35 records gives 20 < 35, so currentPage becomes 3; page 4 gives 40 ≥ 35 and
            // paging stops.
            if (result.getPaging().getPageIndex() * result.getPaging().getPageSize() < result.getPaging().getTotalRecords()) {
                ++currentPage;
                canLoadMore = true;
            } else {
                canLoadMore = false;
                pbLoading.setVisibility(View.GONE);

                // On the last page, more than one page of rows shows the no-more text; a single
                // page leaves the footer blank.
                if (searchResults.size() > pageSize) {
                    footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
                } else {
                    footerLoadMoreText.setText("");
                }

            }
        }

    }

    /**
     * show keayboard
     */
    public void showKeyboard() {
        // SHOW_FORCED opens the keyboard on the query field; called at the end of initData and
        // when the clear button is tapped.
        imm.showSoftInput(edtQuery, InputMethodManager.SHOW_FORCED);
    }

    /**
     * hide keayboard
     */
    public void hideKeyboard() {
        // Hides only while the input method is active, using the query field's window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(edtQuery.getWindowToken(), 0);
        }
    }


    @Override
    protected void onDestroy() {
        // After the parent's teardown, any running search is cancelled and the recognizer
        // released.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (searchAction != null) {
            searchAction.cancel();
        }
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted whenever the selection changes; unlike initData, this handler leaves the bar's
     * visibility alone when the count drops to zero.
     */
    @Subscribe
    public void onEventMainThread(ConnSearchEvent event) {
        tvCount.setText(EntConnectActivity.connectList.size() + "");
        if (EntConnectActivity.connectList.size() > 0) {
            rlBottom.setVisibility(View.VISIBLE);
            btnConfrim.setEnabled(true);
        } else {
            btnConfrim.setEnabled(false);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reruns initData, which replaces the text watcher, re-adds one footer and shows the keyboard
     * again.
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        initData();
    }

}
