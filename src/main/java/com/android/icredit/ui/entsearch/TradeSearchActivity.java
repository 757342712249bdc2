/*
 * A search screen that switches between a pre-search fragment and a result fragment, driven by
 * what is in the query box. Text changes are debounced, then filtered by length and network
 * availability. The first text that passes shows the result fragment, and every text that passes
 * is posted as a TradeSearchEvent on EventBus. Voice dictation from an iFlytek recognizer dialog
 * is written into the same box, so it goes through the same pipeline. A popup list of sort options
 * hands the chosen SortVO to the result fragment, and the listener callbacks toggle the clear
 * button, progress bar, keyboard and a history-delete dialog.
 */
package com.android.icredit.ui.entsearch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.adapter.SearchSortAdapter;
import com.android.icredit.appmodel.search.SortVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.db.SearchHistoryOperator;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.SearchEvent;
import com.android.icredit.event.TradeSearchEvent;
import com.android.icredit.fragment.PostTradeFragment;
import com.android.icredit.fragment.PreTradeFragment;
import com.android.icredit.listener.IPostSearchListener;
import com.android.icredit.listener.IPreSearchListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.DBConstants;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import android.content.DialogInterface;

public class TradeSearchActivity extends BaseActivity implements IPostSearchListener,IPreSearchListener {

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
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fl_entsearch_parent)
    RelativeLayout flSearchParent;
    @Bind(R.id.fl_entsearch_container)
    FrameLayout flContainer;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;


    /**
     * Both fragments are created lazily by showFragment and are then only hidden or shown, so each
     * is created at most once per activity instance.
     */
    PreTradeFragment preTradeFragment;
    PostTradeFragment postTradeFragment;

    /**
     * Filled in initLayout before initPopupWindow builds the adapter over it; the first two
     * entries carry identical field values and differ only in their label.
     */
    List<SortVO> sortList = new ArrayList<>();
    SearchSortAdapter sortAdapter;
    //界面的Views部分
    PopupWindow popupWindow;
    ListView popupListView;
    View popupView;
    View popupSpace;

    /**
     * True until the result fragment has been shown for the current typing run; it is set back to
     * true whenever the box becomes empty, so the next qualifying text shows the result fragment
     * again.
     */
    boolean firstInput = true;

    /**
     * 排序列表PopupWindow列表项单击事件
     */
    private AdapterView.OnItemClickListener sortItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter marks the selection by name; initPopupWindow seeds it with the default
            // label, and here it takes getItemValue1 of the tapped entry before the list is
            // redrawn.
            SortVO sort = (SortVO) parent.getItemAtPosition(position);
            sortAdapter.setSelectedName(sort.getItemValue1());
            sortAdapter.notifyDataSetChanged();
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Sorting only reaches the result fragment once it exists; before the first qualifying
            // search there is nothing to sort.
            if (postTradeFragment != null) {
                postTradeFragment.applySort(sort);
            }
        }
    };

    InputMethodManager inputMethodManager;

    SpeechRecognizer speechRecognizer;

    /**
     * 语音识别初始化回调
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Logger.debugMessage("NewIndexFragment", "SpeechRecognizer init() code = " + code);
            // Only a non-success init code reaches the user, as a toast that includes the code.
            if (code != ErrorCode.SUCCESS) {
                showToastMessage("初始化失败，错误码：" + code);
            }
        }
    };

    RecognizerDialog recognizerDialog;


    /**
     * LinkedHashMap keeps insertion order, so joining the values rebuilds the dictated text in
     * arrival order; a repeated "sn" key overwrites its earlier chunk instead of appending it. The
     * map is cleared on each voice button press.
     */
    HashMap<String, String> resultMap = new LinkedHashMap<>();


    RecognizerDialogListener recognizerListener = new RecognizerDialogListener() {

        @Override
        public void onError(SpeechError error) {
            showToastMessage(error.getPlainDescription(true));
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            String text = CommonUtils.parseSpeechResult(recognizerResult.getResultString());
            // If the JSON cannot be parsed, sn stays null and the chunk is stored under the null
            // key, which LinkedHashMap accepts; optString yields an empty string when "sn" is
            // absent.
            String sn = null;
            try {
                JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            resultMap.put(sn, text);

            // Only the final callback writes to the box. For example, chunks with sn 1 "ab" and sn
            // 2 "cd" give "abcd", and the cursor goes to position 4. Setting the text feeds the
            // textChanges pipeline as typing would.
            if (isLast) {
                StringBuffer resultBuffer = new StringBuffer();
                for (String key : resultMap.keySet()) {
                    resultBuffer.append(resultMap.get(key));
                }
                edtQuery.setText(resultBuffer.toString());
                edtQuery.setSelection(resultBuffer.toString().length());
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enterprise_search;
    }

    @Override
    protected void initLayout() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The recognizer and the dialog share one init listener; the recognizer is configured
        // again on each voice press and is destroyed in onDestroy.
        speechRecognizer = SpeechRecognizer.createRecognizer(context, initListener);

        recognizerDialog = new RecognizerDialog(context, initListener);

        sortList.add(new SortVO("", "默认排序", "appdate", "false"));
        sortList.add(new SortVO("", "申请日期降序", "appdate", "false"));
        sortList.add(new SortVO("", "申请日期升序", "appdate", "true"));

        initPopupWindow();
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);

        //返回按钮的侦听
        RxToolbar.navigationClicks(toolbar).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        edtQuery.setHint(getString(R.string.hint_seatrade_search));

        List dbSearchList = SearchHistoryOperator.getInstance().listRecentBySearchType(DBConstants.MODULE_CODE_001);
        List generalHistory = SearchHistoryOperator.getInstance().listGeneralHistory();

        // The no-access panel is shown only when both history lists are null or empty and there is
        // no network; any history, or a connection, hides it.
        if((dbSearchList != null && dbSearchList.size()>0) || (generalHistory != null && generalHistory.size() >0)){
            noAccessContainer.setVisibility(View.GONE);
        }else{
            if (CommonUtils.isNetworkAvailable(context)) {
                noAccessContainer.setVisibility(View.GONE);
            }else {
                noAccessContainer.setVisibility(View.VISIBLE);
            }
        };

        // The screen always opens in pre-search mode.
        showFragment(1,"");

        // Each change waits for 200 ms without further edits. The first filter handles the box
        // being emptied: it switches back to pre-search and resets firstInput. It passes text only
        // when it has at least two characters, so "" and "a" stop here and "ab" goes on.
        RxTextView.textChanges(edtQuery).subscribeOn(AndroidSchedulers.mainThread()).debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        if (charSequence != null && charSequence.length() == 0) {
                            showFragment(1,"");
                            firstInput = true;
                        }
                        return charSequence.length() >= 2;
                    }
                }).filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        // When offline the text is dropped with a toast, so no search event is
                        // posted until the text changes again while connected.
                        boolean networkAvaiable = CommonUtils.isNetworkAvailable(context);
                        if (!networkAvaiable) {
                            showToastMessage("暂无网络！");
                        }
                        return networkAvaiable;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                Logger.warn("RxTextView.textChanges", charSequence.toString());
                // The first qualifying text brings up the result fragment, which is created with
                // that text if it does not exist yet. Every qualifying text, the first included,
                // is then posted as an event. After firstInput turns false, later texts only post
                // events.
                if (firstInput) {
                    showFragment(2,charSequence.toString());
                }
                EventBus.getDefault().post(new TradeSearchEvent(charSequence.toString()));
                firstInput = false;
            }
        });
        // The buttons are swapped and the keyboard is requested before the text is cleared. The
        // empty text then passes through the debounced pipeline, which switches back to pre-search
        // mode.
        RxView.clicks(ibClear).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ibVoice.setVisibility(View.VISIBLE);
                ibClear.setVisibility(View.GONE);
                onSoftInputShown();
                edtQuery.setText("");
            }

        });
        ibVoice.setEnabled(true);
        RxView.clicks(ibVoice).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clearing resultMap keeps chunks from an earlier dictation out of the new result;
                // the recognizer is reconfigured and the listener attached before the dialog is
                // shown.
                MobclickAgent.onEvent(context, "XFAUDIO_INPUT");
                resultMap.clear();
                CommonUtils.configureSpeechRecognizer(speechRecognizer);
                recognizerDialog.setListener(recognizerListener);
                recognizerDialog.show();
                showToast(R.string.speech_text_begin);
            }

        });


        // Requests the keyboard for the query box as soon as the screen is set up.
        onSoftInputShown();
    }


    @Override
    public void onSearchStarted(final String keyword) {
        // The keyboard is hidden before the confirmation dialog. On confirm, history is deleted
        // using the received argument as the search type, a SearchEvent is posted and msgDialog is
        // dismissed.
        onSoftInputHidden();
        showMessageDialog("删除历史", "确定删除所有搜索历史！", "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SearchHistoryOperator.getInstance().deleteBySearchType(keyword);
                EventBus.getDefault().post(new SearchEvent());
                msgDialog.dismiss();
            }
        });
    }

    @Override
    public void onSearchCompleted() {
        // Hides the clear button and shows the progress bar; onSearchCleared below does the
        // reverse.
        ibClear.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchCleared() {
        ibClear.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * 通过子fragment传递回来的clickText的值改变搜索框的内容.
     */
    @Override
    public void onSearchTextChanged(String clickText) {
        // Null or empty text is ignored; otherwise the box is filled, the cursor is moved to the
        // end and the text change runs the search pipeline.
        if (!TextUtils.isEmpty(clickText)) {
            edtQuery.setText(clickText);
            edtQuery.setSelection(clickText.length());
        }
    }

    /**
     * 初始化排序列表PopupWindow
     */
    public void initPopupWindow() {
        // The popup fills the whole screen. Tapping its spacer view dismisses it, and the list
        // inside drives the sort selection.
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_searchtrade_status, null, false);
        popupListView = (ListView) popupView.findViewById(R.id.lv_popup_content);
        popupSpace = popupView.findViewById(R.id.v_popup_space);
        popupSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        sortAdapter = new SearchSortAdapter(context, sortList);
        sortAdapter.setSelectedName("默认排序");
        popupListView.setAdapter(sortAdapter);
        popupListView.setOnItemClickListener(sortItemClickListener);

        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable with a transparent background drawable, so touches outside the content and the
        // back key can dismiss the popup without dimming the screen.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onSoftInputShown() {
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, for example by
        // onSoftInputHidden.
        inputMethodManager.showSoftInput(edtQuery, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onSoftInputHidden() {
        // The null check covers calls made before initLayout sets the manager; hiding is keyed to
        // the query box's window token.
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(edtQuery.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.ib_entsearch_sort)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_entsearch_sort:
                onSoftInputHidden();
                // The keyboard is hidden first so it does not cover the list; the popup opens only
                // if it is not already showing, dropped below the toolbar with a 2-pixel vertical
                // offset.
                if ((popupWindow != null) && !popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(toolbar, 0, 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus.register requires the class to declare at least one @Subscribe method; the
        // NetConnectChangedEvent handler at the end provides it. onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the recognizer created in initLayout.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }

    // 1: 搜索前页面, 2: 搜索结果页面
    private void showFragment(int index,String queryText) {
        // Both fragments are hidden first, so at most one is visible after the commit; an index
        // other than 1 or 2 leaves both hidden.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 1: {
                ibSort.setVisibility(View.GONE);
                // The cast assumes the search box's parent is the Toolbar; a 10 dp right margin
                // leaves room beside the box in pre-search mode, while result mode sets it to 0
                // for the sort button.
                Toolbar.LayoutParams param = (Toolbar.LayoutParams) flSearchParent.getLayoutParams();
                param.rightMargin = CommonUtils.dpToPx(this, 10);
                flSearchParent.setLayoutParams(param);
                ibVoice.setVisibility(View.VISIBLE);
                ibClear.setVisibility(View.GONE);
                if (preTradeFragment == null) {
                    preTradeFragment = new PreTradeFragment();
                    transaction.add(R.id.fl_entsearch_container, preTradeFragment);
                } else {
                    transaction.show(preTradeFragment);
                }
                break;
            }
            case 2: {
                Toolbar.LayoutParams param = (Toolbar.LayoutParams) flSearchParent.getLayoutParams();
                param.rightMargin = 0;
                flSearchParent.setLayoutParams(param);
                ibVoice.setVisibility(View.GONE);
                ibSort.setVisibility(View.VISIBLE);
                if (postTradeFragment == null) {
                    // queryText only matters on first creation; later switches reuse the existing
                    // fragment and receive new text through TradeSearchEvent.
                    postTradeFragment = PostTradeFragment.newInstance(queryText);
                    transaction.add(R.id.fl_entsearch_container, postTradeFragment);
                } else {
                    transaction.show(postTradeFragment);
                }
                break;
            }
            default:
                break;
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved,
        // which can happen because this runs from the delayed, debounced text callbacks.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        // On the first call both fragments are still null, so nothing is hidden.
        if (preTradeFragment != null) {
            transaction.hide(preTradeFragment);
        }
        if (postTradeFragment != null) {
            transaction.hide(postTradeFragment);
        }
    }

    /**
     * 网络状态改变
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent netConnectChangedEvent) {
    }
}
