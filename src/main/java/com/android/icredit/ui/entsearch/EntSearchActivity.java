/*
 * Runs a search screen where one query box drives two fragments in a shared container: a
 * pre-search page while the text is empty or one character long, and a results page once two or
 * more characters are typed. Typed text, spoken text, text set by a fragment and a key passed in
 * the launching intent all flow through one debounced text-change stream. That stream swaps in the
 * results fragment the first time and posts each query on the event bus. The activity also loads
 * region, industry and extra filter lists from text files under params/ for the fragments to read.
 * It offers a sort popup whose choice goes to the results fragment, and it manages the soft
 * keyboard and speech input.
 */
package com.android.icredit.ui.entsearch;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.content.DialogInterface;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.adapter.SearchSortAdapter;
import com.android.icredit.appmodel.search.IndustryVO;
import com.android.icredit.appmodel.search.MoreParamVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.android.icredit.appmodel.search.SortVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.db.SearchHistoryOperator;
import com.android.icredit.event.EntSearchEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.SearchEvent;
import com.android.icredit.fragment.PostEntSearchFragment;
import com.android.icredit.fragment.PreEntSearchFragment;
import com.android.icredit.listener.IPostSearchListener;
import com.android.icredit.listener.IPreSearchListener;
import com.android.icredit.listener.ISearchParamsListener;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Serves as the callback target for its fragments through the three listener interfaces:
 * search-state and keyboard callbacks, query text pushed back into the box, and the shared filter
 * lists.
 */
public class EntSearchActivity extends BaseActivity implements IPostSearchListener,
    IPreSearchListener, ISearchParamsListener {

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
  @Bind(R.id.pb_search_loading)
  ProgressBar pbLoading;
  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.fl_entsearch_container)
  FrameLayout flContainer;
  @Bind(R.id.no_access_container)
  RelativeLayout noAccessContainer;

  /**
   * These lists are filled asynchronously by the loaders in initData; the getters hand out these
   * same list objects, so callers see entries added after they asked, and see empty lists before
   * loading finishes.
   */
  List<ParamsVO> paramsList = new ArrayList<>();
  List<IndustryVO> industryList = new ArrayList<>();
  List<MoreParamVO> moreParamsList = new ArrayList<>();

  InputMethodManager inputMethodManager;
  PreEntSearchFragment preSearchFragment;
  PostEntSearchFragment postSearchFragment;

  List<SortVO> sortList = new ArrayList<>();
  SearchSortAdapter sortAdapter;
  PopupWindow popupWindow;
  View popupView;
  ListView popupListView;
  View popupSpaceView;
  /**
   * Marks the tapped option as selected and closes the popup. If the results fragment already
   * exists, it also hands that fragment the chosen option; before any search, the choice only
   * changes the highlighted row.
   */
  private AdapterView.OnItemClickListener popupItemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
      SortVO vo = (SortVO) adapterView.getItemAtPosition(i);
      sortAdapter.setSelectedName(vo.getItemValue1());
      sortAdapter.notifyDataSetChanged();
      if (popupWindow != null && popupWindow.isShowing()) {
        popupWindow.dismiss();
      }
      if (postSearchFragment != null) {
        postSearchFragment.applySort(vo);
      }
    }
  };

  /**
   * Stays true until the first query of at least two characters passes both filters; while it is
   * true, the next such query creates or shows the results fragment. Emptying the box sets it back
   * to true.
   */
  boolean firstInput = true;

  EntSearchActionImpl searchActionImpl;
  /**
   * Both values come from the launching intent. scopeType is passed to the results fragment when
   * it is created, and a non-empty searchKey is typed into the box at the end of initData.
   */
  private String scopeType;
  private String searchKey;

  /*
  * 语音识别
  * */
  SpeechRecognizer speechRecognizer;
  /**
   * The recognizer and the dialog share speechInitListener, so an init failure in either shows the
   * same toast.
   */
  RecognizerDialog recognizerDialog;

  /*
  * 语音识别回调
  * */
  HashMap<String, String> voiceResultMap = new LinkedHashMap<>();
  /**
   * 初始化监听器。
   */
  private InitListener speechInitListener = new InitListener() {

    @Override
    public void onInit(int code) {
      Logger.debugMessage("NewIndexFragment", "SpeechRecognizer init() code = " + code);
      // Only failures are shown to the user; a successful init is just logged.
      if (code != ErrorCode.SUCCESS) {
        showToastMessage("初始化失败，错误码：" + code);
      }
    }
  };
  /**
   * Receives speech results in pieces. Each piece is stored in voiceResultMap under the sn value
   * from its raw result JSON; the LinkedHashMap keeps arrival order, and a repeated sn replaces
   * the earlier text in place. When isLast is true, the pieces are joined in that order and
   * written into the query box, which feeds them into the same search stream as typed text.
   */
  RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
    @Override
    public void onError(SpeechError speechError) {
      showToastMessage(speechError.getPlainDescription(true));
    }

    @Override
    public void onResult(RecognizerResult result, boolean isLast) {
      String resultJson = CommonUtils.parseSpeechResult(result.getResultString());
      String speechSerial;
      try {
        JSONObject jsonObject = new JSONObject(result.getResultString());
        speechSerial = jsonObject.optString("sn");
      } catch (JSONException e) {
        e.printStackTrace();
        // A result that is not valid JSON is still kept, stored under a null key, which a
        // LinkedHashMap accepts.
        speechSerial = null;
      }
      voiceResultMap.put(speechSerial, resultJson);
      if (isLast) {
        StringBuffer sb = new StringBuffer();
        for (String key : voiceResultMap.keySet()) {
          sb.append(voiceResultMap.get(key));
        }
        edtQuery.setText(sb.toString());
        edtQuery.setSelection(sb.toString().length());
      }
    }
  };

  /**
   * @param type 1:快速搜索 2:快速搜索结果
   * @param keyword
   */
  private void switchFragment(int type, String keyword) {
    // Hides whichever fragments exist, then adds the wanted one on first use or shows the kept
    // instance, so each fragment is created at most once and keeps its state across switches. Type
    // 1 sets up the toolbar for the pre-search page: sort hidden with a 10dp right margin in its
    // place, voice shown, clear hidden. Type 2 shows sort with no margin and hides voice. The
    // keyword only matters the first time, when it seeds the new results fragment; any other type
    // just hides both fragments.
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    hideFragments(transaction);
    switch (type) {
      case 1:
        ibSort.setVisibility(android.view.View.GONE);
        // This cast holds only while flSearchParent sits directly inside the Toolbar.
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) flSearchParent.getLayoutParams();
        layoutParams.rightMargin = CommonUtils.dpToPx(this, 10.0F);
        flSearchParent.setLayoutParams(layoutParams);
        ibVoice.setVisibility(android.view.View.VISIBLE);
        ibClear.setVisibility(android.view.View.GONE);
        if (preSearchFragment == null) {
          preSearchFragment = new PreEntSearchFragment();
          transaction.add(R.id.fl_entsearch_container, preSearchFragment);
        } else {
          transaction.show(preSearchFragment);
        }
        break;
      case 2:
        ibSort.setVisibility(android.view.View.VISIBLE);
        Toolbar.LayoutParams layoutParams1 = (Toolbar.LayoutParams) flSearchParent.getLayoutParams();
        layoutParams1.rightMargin = 0;
        flSearchParent.setLayoutParams(layoutParams1);
        ibVoice.setVisibility(android.view.View.GONE);
        if (postSearchFragment == null) {
          postSearchFragment = PostEntSearchFragment.newInstance(keyword, scopeType);
          transaction.add(R.id.fl_entsearch_container, postSearchFragment);
        } else {
          transaction.show(postSearchFragment);
        }
        break;
    }
    // Allowing state loss lets the switch run from the text stream even after the activity's state
    // has been saved, where a plain commit would throw; a switch made then may not survive a
    // restore.
    transaction.commitAllowingStateLoss();
  }

  private void hideFragments(FragmentTransaction transaction) {
    if (preSearchFragment != null) {
      transaction.hide(preSearchFragment);
    }
    if (postSearchFragment != null) {
      transaction.hide(postSearchFragment);
    }
  }

  @Override
  protected void initLayout() {
    // Reads the launch extras, creates the search loader and the speech objects, and builds the
    // sort options and the popup. initPopup must come after sortList is filled, because the
    // adapter is built over that list.
    inputMethodManager =
        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    scopeType = getIntent().getStringExtra("scopeType");
    searchKey = getIntent().getStringExtra("searchkey");
    searchActionImpl = new EntSearchActionImpl();
    /**
     * 语音识别
     */
    speechRecognizer = SpeechRecognizer.createRecognizer(context, speechInitListener);
    recognizerDialog = new RecognizerDialog(context, speechInitListener);

    // The first option carries empty sort values; the other four pair startdate or registcapi with
    // "true" or "false".
    sortList.add(new SortVO("", "默认排序", "", ""));
    sortList.add(new SortVO("", "按时间升序", "startdate", "true"));
    sortList.add(new SortVO("", "按时间降序", "startdate", "false"));
    sortList.add(new SortVO("", "按资本升序", "registcapi", "true"));
    sortList.add(new SortVO("", "按资本降序", "registcapi", "false"));

    initPopup();
  }

  @Override
  public void onSearchTextChanged(String query) {
    // Empty text is ignored, so this can fill the box but never clear it; setting the text
    // triggers the debounced search stream.
    if (!TextUtils.isEmpty(query)) {
      edtQuery.setText(query);
      edtQuery.setSelection(query.length());
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_enterprise_search;
  }

  @Override
  public void onSearchStarted(final String query) {
    // Hides the keyboard, then asks for confirmation. Only on confirm does it delete the stored
    // history whose search type equals query and post a SearchEvent so subscribers can refresh.
    onSoftInputHidden();
    showMessageDialog("删除历史", "确定删除所有搜索历史！", "删除", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        SearchHistoryOperator.getInstance().deleteBySearchType(query);
        EventBus.getDefault().post(new SearchEvent());
        msgDialog.dismiss();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy; ButterKnife.bind must run before any bound
    // view is touched.
    EventBus.getDefault().register(this);
    ButterKnife.bind(this);
  }

  @Override
  protected void onDestroy() {
    // The speech objects are released before super.onDestroy; cancel stops any session in progress
    // before destroy frees the recognizer.
    if (recognizerDialog != null && recognizerDialog.isShowing()) {
      recognizerDialog.dismiss();
    }
    if (speechRecognizer != null) {
      speechRecognizer.cancel();
      speechRecognizer.destroy();
    }
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void initView() {
    setSupportActionBar(toolbar);
  }

  @Override
  protected void initData() {
    edtQuery.setHint(getString(R.string.appindex_search_txttip));
    // throttleFirst passes the first navigation click and drops any others within one second, so a
    // burst of taps produces one back press.
    RxToolbar.navigationClicks(toolbar)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            onBackPressed();
          }
        });

    List entEntityList =
        SearchHistoryOperator.getInstance().listRecentBySearchType(DBConstants.MODULE_CODE_001);

    List entGeneralEntityList = SearchHistoryOperator.getInstance()
        .listGeneralHistory();
    // The no-access view is shown only when both history lists are null or empty and the network
    // is unavailable; any saved history or a working connection hides it.
    if ((entEntityList != null && entEntityList.size() > 0) || (entGeneralEntityList != null
        && entGeneralEntityList.size() > 0)) {
      noAccessContainer.setVisibility(android.view.View.GONE);
    } else {
      if (CommonUtils.isNetworkAvailable(context)) {
        noAccessContainer.setVisibility(android.view.View.GONE);
      } else {
        noAccessContainer.setVisibility(android.view.View.VISIBLE);
      }
    }

    // The pre-search page is shown before the text stream is subscribed, so the screen never
    // starts empty.
    switchFragment(1, "");
    // Text changes wait until typing pauses for 250 ms, and only the last text in a burst goes on
    // to the filters.
    RxTextView.textChanges(edtQuery)
        .subscribeOn(AndroidSchedulers.mainThread())
        .debounce(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .filter(new Func1<CharSequence, Boolean>() {
          @Override
          public Boolean call(CharSequence charSequence) {
            // Worked cases: "a" keeps the current page and stops here; "" switches back to
            // pre-search, resets firstInput and stops; "ab" or longer continues to the network
            // check.
            if (!TextUtils.isEmpty(charSequence) && charSequence.length() < 2) {
              // 只输入一个字符时保持当前页面
            } else if (charSequence != null && charSequence.length() == 0) {
              switchFragment(1, "");
              firstInput = true;
            }
            if (charSequence.length() >= 2) {
              return true;
            }
            return false;
          }
        })
        .filter(new Func1<CharSequence, Boolean>() {
          @Override
          public Boolean call(CharSequence charSequence) {
            // Without a network the query is dropped with a toast and firstInput keeps its value,
            // so the results page appears on the next query that gets through.
            boolean isNetAvailable = CommonUtils.isNetworkAvailable(context);
            if (!isNetAvailable) {
              showToastMessage("暂无网络！");
            }
            return isNetAvailable;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<CharSequence>() {
          @Override
          public void call(CharSequence charSequence) {
            Logger.warn("RxTextView.textChanges", charSequence.toString());
            // Example: typing "ab" after an empty box shows the results fragment seeded with "ab"
            // and posts EntSearchEvent("ab"). Typing on to "abc" only posts EntSearchEvent("abc").
            if (firstInput) {
              switchFragment(2, charSequence.toString());
            }
            EventBus.getDefault().post(new EntSearchEvent(charSequence.toString()));
            firstInput = false;
          }
        });

    RxView.clicks(ibClear)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            // Clearing the text goes through the stream as well: after the debounce, the empty
            // text switches back to pre-search and resets firstInput.
            ibVoice.setVisibility(android.view.View.VISIBLE);
            ibClear.setVisibility(android.view.View.GONE);
            onSoftInputShown();
            edtQuery.setText("");
          }
        });

    //获取基本参数
    searchActionImpl.loadRegionParams("params/provincelists.txt", "params/citylists.txt",
        AppApplication.getInstance(), new SimpleActionListener<List<ParamsVO>>() {
          // Only this loader overrides onError to show a toast; the industry and extra-parameter
          // listeners do not override it, so they show no message of their own.
          @Override
          public void onError(ApiException exception) {
            super.onError(exception);
            showToastMessage(exception.message);
          }

          @Override
          public void onResult(String actionId, List<ParamsVO> result) {
            super.onResult(actionId, result);
            // Results are appended rather than replacing the list, and a null result leaves it
            // unchanged.
            if (result != null) {
              paramsList.addAll(result);
            }
          }
        }
    );

    //获取行业参数
    searchActionImpl.loadIndustryParams("params/industrylist.txt", AppApplication.getInstance(),
        new SimpleActionListener<List<IndustryVO>>() {
          @Override
          public void onResult(String actionId, List<IndustryVO> result) {
            super.onResult(actionId, result);
            if (result != null) {
              industryList.addAll(result);
            }
          }
        }
    );

    //更多参数
    searchActionImpl.loadMoreParams("params/paramslists.txt", AppApplication.getInstance(),
        new SimpleActionListener<List<MoreParamVO>>() {
          @Override
          public void onResult(String actionId, List<MoreParamVO> result) {
            super.onResult(actionId, result);
            if (result != null) {
              moreParamsList.addAll(result);
            }
          }
        }
    );

    RxView.clicks(ibVoice)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            // Records an analytics event, then clears earlier pieces so the new session's text
            // does not include the previous one.
            MobclickAgent.onEvent(context, "XFAUDIO_INPUT");
            voiceResultMap.clear();
            // The recognizer is configured on every tap, before the dialog is shown.
            CommonUtils.configureSpeechRecognizer(speechRecognizer);
            recognizerDialog.setListener(recognizerDialogListener);
            recognizerDialog.show();
            showToast(R.string.speech_text_begin);
          }
        });

    //弹出软键盘。
    onSoftInputShown();

    // Placed last so the prefilled key passes through the already-subscribed stream and starts a
    // search just like typed text.
    if(!TextUtils.isEmpty(searchKey)) {
      edtQuery.setText(searchKey);
      edtQuery.setSelection(searchKey.length());
    }
  }

  @Override
  public void onSearchCompleted() {
    // Shows the loading state: spinner visible, clear button hidden, sort disabled;
    // onSearchCleared reverses all three.
    ibClear.setVisibility(android.view.View.GONE);
    pbLoading.setVisibility(android.view.View.VISIBLE);
    ibSort.setEnabled(false);
  }

  @Override
  public void onSearchCleared() {
    ibClear.setVisibility(android.view.View.VISIBLE);
    pbLoading.setVisibility(android.view.View.GONE);
    ibSort.setEnabled(true);
  }

  @Override
  public List<ParamsVO> getParamsList() {
    return paramsList;
  }

  @Override
  public List<IndustryVO> getIndustries() {
    return industryList;
  }

  @Override
  public List<MoreParamVO> getMoreParams() {
    return moreParamsList;
  }

  @Override
  public void onSoftInputShown() {
    // Flag 2 is InputMethodManager.SHOW_FORCED, which keeps the keyboard up until it is explicitly
    // hidden.
    inputMethodManager.showSoftInput(edtQuery, 2);
  }

  @Override
  public void onSoftInputHidden() {
    // isActive() with no argument reports whether any view is currently active in the input
    // method; only then is a hide requested.
    if (inputMethodManager.isActive()) {
      inputMethodManager.hideSoftInputFromWindow(edtQuery.getWindowToken(), 0);
    }
  }

  @Subscribe public void onEventMainThread(NetConnectChangedEvent event) {

  }

  @OnClick({ R.id.ib_entsearch_sort })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ib_entsearch_sort:
        onSoftInputHidden();
        // A null popup, or one already open, is left alone; showAsDropDown anchors the popup below
        // the toolbar, 2 px lower.
        if (popupWindow != null && !popupWindow.isShowing()) {
          popupWindow.showAsDropDown(toolbar, 0, 2);
        }
        break;
    }
  }

  public void initPopup() {
    // Inflated without a parent, so the root's own layout params are not applied; the window size
    // set below decides the popup's size.
    popupView = LayoutInflater.from(context).inflate(R.layout.popup_searchtrade_status, null, false);
    popupListView = (ListView) popupView.findViewById(R.id.lv_popup_content);
    popupSpaceView = popupView.findViewById(R.id.v_popup_space);
    // A tap on the spacer area outside the list closes the popup.
    popupSpaceView.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(View v) {
        if (popupWindow != null && popupWindow.isShowing()) {
          popupWindow.dismiss();
        }
      }
    });
    sortAdapter = new SearchSortAdapter(context, sortList);
    // Preselects the first option's label so the default row shows as chosen before any tap.
    sortAdapter.setSelectedName("默认排序");
    popupListView.setAdapter(sortAdapter);
    popupListView.setOnItemClickListener(popupItemClickListener);
    // The window fills the screen. Being focusable and outside-touchable with a transparent
    // background lets back presses and outside taps dismiss it.
    popupWindow = new PopupWindow(popupView, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
  }
}
