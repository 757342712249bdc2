/*
 * Runs a lawsuit search screen built around a toolbar query box. Debounced text shows a pre-search
 * fragment, or, once at least two characters are typed and a network is available, a results
 * fragment that receives each query as a LawsuitSearchEvent. Speech input through a recognizer
 * dialog writes into the same box, so spoken text goes through the same text pipeline as typed
 * text. The fragments call back through the listener interfaces this class implements to toggle
 * the clear button, progress bar, keyboard and history deletion. The firstInput flag and the two
 * fragment fields are the shared state that decides whether a fragment is created, shown or left
 * alone.
 */
package com.android.icredit.ui.entsearch;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.db.SearchHistoryOperator;
import com.android.icredit.event.LawsuitSearchEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.SearchEvent;
import com.android.icredit.fragment.PostLawsuitFragment;
import com.android.icredit.fragment.PreLawsuitFragment;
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

public class LawsuitSearchActivity extends BaseActivity implements IPostSearchListener, IPreSearchListener {

    @Bind(R.id.fl_entsearch_parent) RelativeLayout flSearchParent;
    @Bind(R.id.ib_entsearch_sort) ImageButton ibSort;
    @Bind(R.id.edt_entsearch_query) EditText edtQuery;
    @Bind(R.id.ib_entsearch_voice) ImageButton ibVoice;
    @Bind(R.id.ib_clear_content) ImageButton ibClear;
    @Bind(R.id.pb_search_loading) ProgressBar pbLoading;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.fl_entsearch_container) FrameLayout flContainer;
    /** 无搜索权限 */
    @Bind(R.id.no_access_container) RelativeLayout noAccessContainer;

    /**
     * Each fragment is created at most once and is afterwards only hidden and shown, so its state
     * survives switching. Null means the fragment has not been added yet.
     */
    PreLawsuitFragment preFragment;
    PostLawsuitFragment postFragment;

    /**
     * True until the first query reaches the subscriber in initData, and set back to true when the
     * box is emptied. Only while it is true does a query switch to the results fragment.
     */
    boolean firstInput=true;
    private String searchType;

    InputMethodManager inputMethodManager;
    SpeechRecognizer speechRecognizer;
    RecognizerDialog recognizerDialog;
    /**
     * Keyed by each speech segment's sn field. The linked map keeps arrival order, so segments
     * join in the order they were received, and a repeated sn replaces the earlier text.
     */
    HashMap<String, String> voiceResults = new LinkedHashMap<>();//存放语音识别结果

    /**
     * Shared by the recognizer and its dialog. Any init code other than success is shown to the
     * user together with the code.
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Logger.debugMessage("NewIndexFragment", "SpeechRecognizer init() code = "
                    + code);
            if (code != ErrorCode.SUCCESS) {
                showToastMessage("初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * Type 1 shows the pre-search fragment and the voice button. Type 2 shows the results
     * fragment, and query is used only when that fragment is first created, so later queries reach
     * it only through LawsuitSearchEvent. Any other type hides both fragments and shows nothing.
     * commitAllowingStateLoss avoids an exception if this runs after the activity's state has been
     * saved.
     */
    private void loadFragment(int type, String query) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideAllFragments(ft);
        switch (type) {
            case 1:
                ibVoice.setVisibility(View.VISIBLE);
                ibClear.setVisibility(View.GONE);
                if (preFragment == null) {
                    preFragment = new PreLawsuitFragment();
                    ft.add(R.id.fl_entsearch_container, preFragment);
                } else {
                    ft.show(preFragment);
                }
                break;
            case 2:
                ibVoice.setVisibility(View.GONE);
                if (postFragment == null) {
                    postFragment = PostLawsuitFragment.newInstance(query, searchType);
                    ft.add(R.id.fl_entsearch_container, postFragment);
                } else {
                    ft.show(postFragment);
                }
                break;
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides whichever fragments exist, so the caller can then show exactly one within the same
     * transaction.
     */
    private void hideAllFragments(FragmentTransaction ft) {
        if (preFragment != null) {
            ft.hide(preFragment);
        }
        if (postFragment != null) {
            ft.hide(postFragment);
        }
    }

    @Override protected void initLayout() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // searchType comes from the launching intent and is handed to the results fragment when
        // that fragment is created. It is null if the extra is absent.
        searchType = getIntent().getStringExtra("searchType");

        speechRecognizer = SpeechRecognizer.createRecognizer(context, initListener);
        recognizerDialog = new RecognizerDialog(context, initListener);
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_enterprise_search;
    }

    /**
     * Hides the keyboard and asks the user to confirm deleting all search history of the given
     * type. On confirm, it deletes that history, posts a SearchEvent so subscribers can refresh,
     * and dismisses the dialog.
     */
    @Override public void onSearchStarted(final String type) {
        onSoftInputHidden();

        showMessageDialog("删除历史","确定删除所有搜索历史！","删除", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                SearchHistoryOperator.getInstance().deleteBySearchType(type);
                EventBus.getDefault().post(new SearchEvent());
                msgDialog.dismiss();
            }
        });
    }

    @Override protected void initView() {
        setSupportActionBar(toolbar);
        ibSort.setVisibility(View.GONE);

        // The cast requires the search box's parent to sit directly inside the Toolbar. A 10dp
        // right margin is added after the sort button is hidden.
        Toolbar.LayoutParams lp = (Toolbar.LayoutParams) flSearchParent.getLayoutParams();
        lp.rightMargin = CommonUtils.dpToPx(this, 10);
        flSearchParent.setLayoutParams(lp);
    }

    @Override protected void initData() {
        edtQuery.setHint(getString(R.string.hint_sealawsuit_search));

        // throttleFirst drops repeated navigation taps within one second, so a double tap triggers
        // only one back press.
        RxToolbar.navigationClicks(toolbar).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                onBackPressed();
            }
        });

        List historyByType = SearchHistoryOperator.getInstance().listRecentBySearchType(DBConstants.MODULE_CODE_003);
        List generalHistory = SearchHistoryOperator.getInstance().listGeneralHistory();//获取通用搜索历史
        //如果没历史，且没网，显示无权限提示
        if ((historyByType != null && historyByType.size() > 0) || generalHistory != null && generalHistory.size() > 0) {
            noAccessContainer.setVisibility(View.GONE);
        } else {
            if (CommonUtils.isNetworkAvailable(context)) {
                noAccessContainer.setVisibility(View.GONE);
            } else {
                noAccessContainer.setVisibility(View.VISIBLE);
            }
        }

        // Starts on the pre-search fragment before the text pipeline subscribes.
        loadFragment(1, "");

        // The 200 ms debounce means only the text present after typing pauses is processed.
        // Example: typing "ab" then "abc" quickly yields one event, for "abc". If typing pauses
        // after "ab", then "ab" loads the results fragment and posts an event, and "abc"
        // afterwards only posts an event.
        RxTextView.textChanges(edtQuery).subscribeOn(AndroidSchedulers.mainThread())
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override public Boolean call(CharSequence charSequence) {
                        // Emptying the box returns to the pre-search fragment and sets firstInput
                        // back to true. One-character text is dropped here without changing the
                        // visible fragment.
                        if (charSequence != null && charSequence.length() == 0) {
                            loadFragment(1, "");
                            firstInput = true;
                        }
                        return charSequence.length() >= 2;
                    }
                })
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override public Boolean call(CharSequence charSequence) {
                        // Checked per query after the length filter, so the offline toast appears
                        // only for queries that would otherwise be searched.
                        boolean isNetConnected = CommonUtils.isNetworkAvailable(context);
                        if (!isNetConnected) {
                            showToastMessage("暂无网络！");
                        }
                        return isNetConnected;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override public void call(CharSequence charSequence) {
                        String strQuery = charSequence.toString();
                        Logger.warn("RxTextView.textChanges", strQuery);
                        if (firstInput) {
                            loadFragment(2, charSequence.toString());
                        }
                        // Posted for every query, including the first one, which also created the
                        // results fragment with the same text.
                        EventBus.getDefault().post(new LawsuitSearchEvent(strQuery));
                        firstInput = false;
                    }
                });

        // Setting the text to empty flows through the text pipeline above, which switches back to
        // the pre-search fragment after the debounce.
        RxView.clicks(ibClear).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                ibVoice.setVisibility(View.VISIBLE);
                ibClear.setVisibility(View.GONE);
                onSoftInputShown();
                edtQuery.setText("");
            }
        });
        
        // 设置语音识别按钮的监听器
        ibVoice.setEnabled(true);
        // Each tap clears the previous segments before showing the dialog, so results never mix
        // across sessions. Taps within 500 ms of an accepted tap are ignored.
        RxView.clicks(ibVoice).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                MobclickAgent.onEvent(context, "XFAUDIO_INPUT");//友盟统计语音输入使用次数
                //清空上次语音识别结果
                voiceResults.clear();

                CommonUtils.configureSpeechRecognizer(speechRecognizer);
                recognizerDialog.setListener(recognizerListener);
                recognizerDialog.show();

                showToast(R.string.speech_text_begin);
            }
        });
        //弹出软键盘
        onSoftInputShown();

    }

    /**
     * Results arrive as segments. Each one is stored by sn, and only the last one writes the
     * joined text into the box, which then passes through the debounced text pipeline like typed
     * input.
     */
    RecognizerDialogListener recognizerListener = new RecognizerDialogListener() {
        @Override public void onError(SpeechError speechError) {
            showToastMessage(speechError.getPlainDescription(true));
        }

        @Override public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            String text = CommonUtils.parseSpeechResult(recognizerResult.getResultString());// 解析讯飞语音识别结果

            String sn = null;
            // 读取json结果中的sn字段
            try {
                // If the result is not valid JSON, sn stays null and the segment is stored under a
                // null key, which the linked map accepts. Each such segment overwrites the
                // previous one stored under that key.
                JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            voiceResults.put(sn, text);// 每得到一句，存入结果

            if (isLast) {// 如果是最后一句了
                StringBuffer results = new StringBuffer();
                for (String key : voiceResults.keySet()) {
                    results.append(voiceResults.get(key));
                }
                edtQuery.setText(results.toString());// 设置输入框的文本
                // Moves the cursor to the end of the joined text.
                edtQuery.setSelection(results.toString().length());// 把光标移到最后
            }
        }

    };

    /**
     * Hides the clear button and shows the progress bar. onSearchCleared does the reverse.
     */
    @Override public void onSearchCompleted() {
        ibClear.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override public void onSearchCleared() {
        ibClear.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * SHOW_FORCED keeps the keyboard up until it is explicitly hidden, as onSoftInputHidden does.
     */
    @Override public void onSoftInputShown() {
        inputMethodManager.showSoftInput(edtQuery, InputMethodManager.SHOW_FORCED);
    }

    @Override public void onSoftInputHidden() {
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(edtQuery.getWindowToken(), 0);
        }
    }

    /**
     * Registers with EventBus and then binds the views. onDestroy unregisters before calling
     * super, so no event is delivered after teardown.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Destroying the recognizer releases the speech engine. The null check covers the case
        // where initLayout never created it.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    /**
     * Setting the text feeds the debounced pipeline. Empty or null names are ignored, so they do
     * not switch back to the pre-search fragment.
     */
    @Override public void onSearchTextChanged(String strEntName) {
        if (!TextUtils.isEmpty(strEntName)) {
            edtQuery.setText(strEntName);
            edtQuery.setSelection(strEntName.length());
        }
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent e) {
    }
}
