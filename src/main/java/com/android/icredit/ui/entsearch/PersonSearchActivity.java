/*
 * Drives a person search screen: one container swaps between a history fragment before a search
 * and a results fragment during it. Typing flows through a debounced pipeline that filters by
 * length and network state, then switches fragments and posts the keyword as an event. Voice input
 * from the recognition dialog writes into the same query field and so enters the same pipeline.
 * The fragments talk back through the two listener interfaces to fill the query, toggle the clear
 * button and progress bar, control the keyboard, and confirm history deletion. The pipeline
 * callbacks share preSearchMode, the fragment fields and the voice result map with this class.
 */
package com.android.icredit.ui.entsearch;

import android.content.Context;
import android.os.Bundle;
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
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.fragment.PostPersonFragment;
import com.android.icredit.fragment.PrePersonFragment;
import com.android.icredit.listener.IPostSearchListener;
import com.android.icredit.listener.IPreSearchListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.DBConstants;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;

public class PersonSearchActivity extends BaseActivity implements IPostSearchListener, IPreSearchListener {

    @Bind(R.id.fl_entsearch_parent)
    RelativeLayout flSearchParent;
    @Bind(R.id.ib_entsearch_sort)
    ImageButton ibSort;
    @Bind(R.id.edt_entsearch_query)
    EditText edtQuery;
    @Bind(R.id.ib_entsearch_voice)
    ImageButton ibVoice;
    @Bind(R.id.ib_clear_content)
    ImageButton ibClear;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.pb_search_loading)
    ProgressBar pbLoading;
    @Bind(R.id.fl_entsearch_container)
    FrameLayout flContainer;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;
    /**
     * Created lazily by switchFragment and then only shown or hidden, so each stays a single
     * instance for the activity's life.
     */
    PostPersonFragment postPersonFragment;
    PrePersonFragment prePersonFragment;
    InputMethodManager inputMethodManager;
    SpeechRecognizer speechRecognizer;
    RecognizerDialog recognizerDialog;
    /**
     * Declared as HashMap but built as LinkedHashMap so iteration follows the order results
     * arrived in.
     */
    HashMap<String, String> voiceResults = new LinkedHashMap<>();
    /**
     * Starts true because initData first shows the history fragment; the first accepted query then
     * switches to results.
     */
    boolean preSearchMode = true;
    private InitListener initListener = new PersonSearchActivity$8(this);
    RecognizerDialogListener recognizerListener = new PersonSearchActivity$9(this);

    public PersonSearchActivity() {
    }

    /**
     * Type 1 shows the history fragment and type 2 the results fragment; any other value only
     * hides both. The keyword is used only when the results fragment is first created; later
     * switches reuse the existing fragment and the new keyword reaches it only through the posted
     * search event.
     */
    void switchFragment(int type, String keyword) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hiding both first guarantees at most one fragment is visible after the transaction.
        hideFragments(ft);
        switch (type) {
            case 1:
                ibVoice.setVisibility(View.VISIBLE);
                ibClear.setVisibility(View.GONE);
                if (prePersonFragment == null) {
                    prePersonFragment = new PrePersonFragment();
                    ft.add(R.id.fl_entsearch_container, prePersonFragment);
                } else {
                    ft.show(prePersonFragment);
                }
                break;
            case 2:
                ibVoice.setVisibility(View.GONE);
                if (postPersonFragment == null) {
                    postPersonFragment = PostPersonFragment.newInstance(keyword);
                    ft.add(R.id.fl_entsearch_container, postPersonFragment);
                } else {
                    ft.show(postPersonFragment);
                }
                break;
        }
        // Allowing state loss lets the switch run even after the activity state is saved, where a
        // plain commit throws; the change may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (prePersonFragment != null) {
            ft.hide(prePersonFragment);
        }
        if (postPersonFragment != null) {
            ft.hide(postPersonFragment);
        }
    }

    @Override
    protected void initLayout() {
        // Creates the keyboard manager and both speech objects; they share one init listener, so a
        // failure of either shows the same toast.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        speechRecognizer = SpeechRecognizer.createRecognizer(context, initListener);
        recognizerDialog = new RecognizerDialog(context, initListener);
    }

    @Override
    public void onSearchTextChanged(String keyword) {
        // Empty keywords are ignored; a non-empty one goes into the field and re-enters the text
        // pipeline like typed input.
        if (!TextUtils.isEmpty(keyword)) {
            edtQuery.setText(keyword);
            edtQuery.setSelection(keyword.length());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enterprise_search;
    }

    @Override
    public void onSearchStarted(final String keyword) {
        onSoftInputHidden();
        // The keyword is handed to the dialog handler, which deletes history for it only if the
        // user confirms.
        showMessageDialog("删除历史", "确定删除所有搜索历史！", "删除", new PersonSearchActivity$7(this, keyword));
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        ibSort.setVisibility(View.GONE);
        edtQuery.setHint(getString(R.string.hint_seaperson_search));
        // The cast requires the search box's parent to be a Toolbar; a different parent throws
        // ClassCastException here.
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) flSearchParent.getLayoutParams();
        layoutParams.rightMargin = CommonUtils.dpToPx(this, 10.0F);
        flSearchParent.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        // A one-second throttle keeps rapid taps on the navigation icon from triggering several
        // back presses.
        RxToolbar.navigationClicks(toolbar).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new PersonSearchActivity$1(this));
        //如果用户之前有查询记录，默认显示本地化记录，隐藏“无记录提醒”
        List historyEnts = SearchHistoryOperator.getInstance().listRecentBySearchType(DBConstants.MODULE_CODE_001);
        List forbiddens = SearchHistoryOperator.getInstance().listGeneralHistory();
        // The no-records notice stays hidden when either history list has entries, or when the
        // network is up; it shows only with no history and no network.
        if ((null != historyEnts && historyEnts.size() > 0) || (null != forbiddens && forbiddens.size() > 0)) {
            noAccessContainer.setVisibility(View.GONE);
        } else if (CommonUtils.isNetworkAvailable(context)) {
            //有网络情况下隐藏“无记录提醒”
            noAccessContainer.setVisibility(View.GONE);
        } else {
            noAccessContainer.setVisibility(View.VISIBLE);
        }
        switchFragment(1, "");
        // Order matters: the length filter runs before the network filter, so clearing the field
        // still resets the screen while offline, and only text of two or more characters triggers
        // the network check and toast.
        RxTextView.textChanges(edtQuery).subscribeOn(AndroidSchedulers.mainThread()).debounce(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new PersonSearchActivity$4(this)).filter(new PersonSearchActivity$3(this)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonSearchActivity$2(this));
        RxView.clicks(ibClear).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new PersonSearchActivity$5(this));
        ibVoice.setEnabled(true);
        // Voice clicks use a shorter half-second throttle than the other buttons.
        RxView.clicks(ibVoice).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new PersonSearchActivity$6(this));
        // The keyboard is requested at the end so the field is ready for typing when the screen
        // opens.
        onSoftInputShown();
    }

    @Override
    public void onSearchCompleted() {
        // Swaps the clear button for the progress bar; onSearchCleared below makes the opposite
        // swap.
        ibClear.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchCleared() {
        ibClear.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);

    }

    @Override
    public void onSoftInputShown() {
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as onSoftInputHidden
        // does.
        inputMethodManager.showSoftInput(edtQuery, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onSoftInputHidden() {
        // Hiding is attempted only while the input method is active.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(edtQuery.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for events right after the base setup; onDestroy unregisters, so the bus does
        // not keep the activity after it is destroyed.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The recognizer is released only if initLayout created it.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }

    /**
     * This empty handler is the class's only subscriber method; EventBus refuses to register a
     * class that has none.
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
    }
}
