/*
 * Builds the home tab: it fetches the home payload through HomeActionImpl, then fills in hot
 * search words, one news item, up to two albums and up to two comments, keeping each item as its
 * view's tag. Tap handlers read those tags and open search or detail pages by class-name string,
 * and some pages first check the stored login state. Voice search shows the recognizer dialog,
 * collects partial results keyed by their "sn" field and, on the last one, joins them into a
 * search key. initData must run before initViews, because initViews loads data through actionImpl.
 * Network-change and tab-change events re-run initViews to reload the page.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.appmodel.result.HomeResultVO;
import com.android.icredit.appmodel.search.HotKeyVO;
import com.android.icredit.appmodel.search.IndexAlbumVO;
import com.android.icredit.appmodel.search.IndexCommentVO;
import com.android.icredit.appmodel.search.IndexNewsVO;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.OnTabChangedEvent;
import com.android.icredit.imageloader.ImageLoaderFactory;
import com.android.icredit.listener.ScrollViewListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.view.ObservableScrollView;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.searchimpl.HomeActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 首页
 */
public class IndexFragment extends BaseFragment {

    //私有域
    private HomeActionImpl actionImpl;
    /**
     * Full hot-word list from the latest successful load; refreshHotKeys shows a random subset of
     * it by index.
     */
    List<HotKeyVO> hotKeys = new ArrayList<>();
    /**
     * Stays null until a load with a non-null hot-word list arrives; hotKeys only becomes
     * non-empty in that same branch, so any size check on hotKeys also guarantees random is set.
     */
    Random random;

    //语音相关
    SpeechRecognizer speechRecognizer;
    /**
     * The dialog shown for voice input; it shares initListener with speechRecognizer, and its
     * result listener is set again on every voice tap.
     */
    RecognizerDialog recognizerDialog;
    /**
     * A LinkedHashMap, so iteration follows insertion order and fragments join in the order they
     * arrived; a repeated sn overwrites its earlier text without moving its place.
     */
    HashMap<String, String> speechResults = new LinkedHashMap<>();

    //绑定的控件
    @Bind(R.id.osv_appindex_parent)
    ObservableScrollView osvParent;
    @Bind(R.id.tv_appindex_search)
    TextView tvSearch;
    @Bind(R.id.ib_appindex_voice)
    ImageButton ibVoice;
    @Bind(R.id.ll_appindex_top)
    LinearLayout llTop;
    @Bind(R.id.ll_appindex_searchtop)
    LinearLayout llSearchTop;
    @Bind(R.id.ll_appindex_hotparent)
    LinearLayout llHotparent;
    @Bind(R.id.tv_appindex_enterprise)
    TextView tvEntSearch;
    @Bind(R.id.tv_appindex_hotsearch)
    TextView tvHotRefresh;
    @Bind(R.id.rl_appindex_newsparent)
    RelativeLayout rlNews;
    @Bind(R.id.tv_appindex_newsdate)
    TextView tvNewsdate;
    @Bind(R.id.tv_appindex_newstitle)
    TextView tvNewstitle;
    @Bind(R.id.tv_appindex_newscontent)
    TextView tvNewscontent;
    @Bind(R.id.tv_appindex_newsscan)
    TextView tvNewScan;
    @Bind(R.id.ll_indexalbum_content)
    LinearLayout llAlbumContent;
    @Bind(R.id.ll_indexalbum_left)
    LinearLayout llAlbumLeft;
    @Bind(R.id.ll_indexalbum_right)
    LinearLayout llAlbumRight;
    @Bind(R.id.rl_indexcomment_top)
    RelativeLayout rlCommentTop;
    @Bind(R.id.rl_indexcomment_bottom)
    RelativeLayout rlCommentBottom;
    @Bind(R.id.iv_appindex_newsimg)
    ImageView ivNewsimg;
    @Bind(R.id.iv_indexalbum_imgleft)
    ImageView ivAlbumImgleft;
    @Bind(R.id.tv_indexalbum_titleleft)
    TextView tvAlbumTitleleft;
    @Bind(R.id.tv_indexalbum_contentleft)
    TextView tvAlbumContentleft;
    @Bind(R.id.tv_indexalbum_titleright)
    TextView tvAbumTitleright;
    @Bind(R.id.tv_indexalbum_contentright)
    TextView tvAlbumContentright;
    @Bind(R.id.iv_indexalbum_imgright)
    ImageView ivAlbumImgright;
    @Bind(R.id.tv_indexcomment_toptitle)
    TextView tvToptitle;
    @Bind(R.id.tv_indexcomment_topcontent)
    TextView tvTopcontent;
    @Bind(R.id.tv_indexcomment_bottomtitle)
    TextView tvBottomtitle;
    @Bind(R.id.tv_indexcomment_bottomcontent)
    TextView tvBottomcontent;
    @Bind(R.id.civ_indexcomment_topprofile)
    CircleImageView civTopprofile;
    @Bind(R.id.civ_indexcomment_bottomrofile)
    CircleImageView civBottomrofile;
    @Bind(R.id.rl_appindex_trademark)
    RelativeLayout rlTrademark;
    @Bind(R.id.rl_appindex_lawsuit)
    RelativeLayout rlLawsuit;
    @Bind(R.id.tv_appnews_more)
    TextView tvNewsMore;
    @Bind(R.id.tv_appcomment_more)
    TextView tvCommentMore;
    @Bind(R.id.rl_appindex_newent)
    RelativeLayout rlNetent;
    @Bind(R.id.rl_appindex_operator)
    RelativeLayout rlOperator;
    @Bind(R.id.rl_appindex_connect)
    RelativeLayout rlConnect;
    @Bind(R.id.rl_appindex_dishonest)
    RelativeLayout rlDishonest;
    @Bind(R.id.tv_appindex_lperson)
    TextView tvLPerson;
    @Bind(R.id.tv_appindex_scope)
    TextView tvScope;
    @Bind(R.id.tv_appindex_product)
    TextView tvProduct;
    @Bind(R.id.tv_appalbum_more)
    TextView tvAlbumMore;
    /**
     * Measured height of the top block in pixels, 0 until the posted runnable in initViews runs;
     * the scroll listener compares the scroll offset against it.
     */
    int topHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_index;
    }

    /**
     * Starts the home-data request and then attaches every tap, scroll and voice handler; context
     * is final so the anonymous listeners can use it.
     */
    @Override
    protected void initViews(final Context context) {

        // Runs asynchronously, so the views below are wired before any data is bound; tag-based
        // handlers ignore taps until bindHomeResult sets their tags.
        loadHomeData();

        //首页搜索框-企业搜索
        RxView.clicks(tvSearch)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // throttleFirst passes the first tap in each 300 ms window and drops the
                        // rest until the window ends, so a fast double tap opens only one page; an
                        // analytics event is logged before the entity search opens.
                        MobclickAgent.onEvent(context, "CLICK_SEARCH_BOX");
                        startPage("com.android.icredit.ui.entsearch.EntSearchActivity");
                    }
                });
        //首页搜索框-企业搜索
        RxView.clicks(tvEntSearch)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same destination as the main search box, tagged with a different
                        // analytics event.
                        startPage("com.android.icredit.ui.entsearch.EntSearchActivity");
                        MobclickAgent.onEvent(context, "CLICK_MENU_ENT");
                    }
                });
        //首页顶部随滚动固定搜索框
        RxView.clicks(llSearchTop)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The pinned search bar appears only after scrolling (see the scroll
                        // listener) and opens the same entity search page.
                        startPage("com.android.icredit.ui.entsearch.EntSearchActivity");
                    }
                });
        //首页搜索-姓名查询
        RxView.clicks(tvLPerson)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A one-second throttle here and on later entries gives a wider window
                        // than the 300 ms search taps.
                        startPage("com.android.icredit.ui.entsearch.PersonSearchActivity");
                        MobclickAgent.onEvent(context, "CLICK_MENU_PERSON");
                    }
                });
        //首页搜索-经营范围搜索
        RxView.clicks(tvScope)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the shared entity search page with scopeType "scope"; the product
                        // entry below uses "featurelist" on the same page.
                        Map<String, String> params = new HashMap<>();
                        params.put("scopeType", "scope");
                        startPage("com.android.icredit.ui.entsearch.EntSearchActivity", params);
                    }
                });
        //首页搜索-产品搜索
        RxView.clicks(tvProduct)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same page as the scope search, distinguished only by scopeType
                        // "featurelist".
                        Map<String, String> params = new HashMap<>();
                        params.put("scopeType", "featurelist");
                        startPage("com.android.icredit.ui.entsearch.EntSearchActivity", params);
                    }
                });
        //首页搜索-商标查询
        RxView.clicks(rlTrademark)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Logs the trademark analytics event before opening the trademark search
                        // page.
                        MobclickAgent.onEvent(context, "CLICK_TM_SEARCH");
                        startPage("com.android.icredit.ui.entsearch.TradeSearchActivity");
                    }
                });
        //首页搜索-诉讼类查询，searchType为1
        RxView.clicks(rlOperator)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // LawsuitSearchActivity is shared by three entries, told apart only by
                        // searchType: lawsuit "0", this one "1", dishonest "2".
                        Map<String, String> params = new HashMap<>();
                        params.put("searchType", "1");
                        startPage("com.android.icredit.ui.entsearch.LawsuitSearchActivity", params);
                    }
                });
        //首页搜索-新企入驻
        RxView.clicks(rlNetent)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The login state is read at tap time, so a user who logs in and comes
                        // back reaches the page on the next tap without reloading.
                        if (UserPerference.getInstance().isLoggedIn()) {
                            startPage("com.android.icredit.ui.find.NewEnterpriseActivity");
                        } else {
                            startPage("com.android.icredit.ui.person.LoginActivity");
                        }
                    }
                });
        //首页搜索-企业关联
        RxView.clicks(rlConnect)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same login gate as the new-enterprise entry: the target page if logged
                        // in, otherwise the login page.
                        if (UserPerference.getInstance().isLoggedIn()) {
                            startPage("com.android.icredit.ui.find.EntConnectActivity");
                        } else {
                            startPage("com.android.icredit.ui.person.LoginActivity");
                        }
                    }
                });
        //首页搜索-诉讼查询
        RxView.clicks(rlLawsuit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // searchType "0" selects the lawsuit query on the shared
                        // LawsuitSearchActivity.
                        MobclickAgent.onEvent(context, "CLICK_MENU_LAW");
                        Map<String, String> params = new HashMap<>();
                        params.put("searchType", "0");
                        startPage("com.android.icredit.ui.entsearch.LawsuitSearchActivity", params);
                    }
                });
        //首页搜索-失信被执行
        RxView.clicks(rlDishonest)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // searchType "2" selects the dishonest-debtor query on the shared
                        // LawsuitSearchActivity.
                        Map<String, String> params = new HashMap<>();
                        params.put("searchType", "2");
                        startPage("com.android.icredit.ui.entsearch.LawsuitSearchActivity", params);
                    }
                });
        //首页推送-新闻更多
        RxView.clicks(tvNewsMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the full news list; it needs no tag, so it works before the home
                        // data arrives.
                        startPage("com.android.icredit.ui.entsearch.MoreNewsActivity");
                    }
                });
        //首页推送-相册更多
        RxView.clicks(tvAlbumMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        startPage("com.android.icredit.ui.entsearch.MoreAlbumActivity");
                    }
                });
        //首页推送-点评更多
        RxView.clicks(tvCommentMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        startPage("com.android.icredit.ui.entsearch.MoreCommentActivity");
                    }
                });
        //首页推送-相册1
        RxView.clicks(llAlbumLeft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // bindHomeResult sets the tag to the first album. Before that the tag is
                        // null, so the instanceof check makes the tap do nothing instead of
                        // failing the cast.
                        if (llAlbumLeft.getTag() != null && llAlbumLeft.getTag() instanceof IndexAlbumVO) {
                            // The map holds Object values because the whole IndexAlbumVO is passed
                            // along with its id.
                            Map<String, Object> params = new HashMap<>();
                            IndexAlbumVO albumVO = (IndexAlbumVO) llAlbumLeft.getTag();
                            params.put("albumId", albumVO.getId());
                            params.put("albumJson", albumVO);
                            startPage("com.android.icredit.ui.entsearch.AlbumDetailActivity", params);
                        }
                    }
                });
        //首页推送-相册2
        RxView.clicks(llAlbumRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The right card gets a tag only when the payload has at least two albums;
                        // otherwise the tap is ignored, unless an earlier load left a tag behind.
                        if (llAlbumRight.getTag() != null && llAlbumRight.getTag() instanceof IndexAlbumVO) {
                            Map<String, Object> params = new HashMap<>();
                            IndexAlbumVO albumVO = (IndexAlbumVO) llAlbumRight.getTag();
                            params.put("albumId", albumVO.getId());
                            params.put("albumJson", albumVO);
                            startPage("com.android.icredit.ui.entsearch.AlbumDetailActivity", params);
                        }
                    }
                });
        //首页推送-点评1
        RxView.clicks(rlCommentTop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Login is checked before the tag, so a logged-out user goes to the login
                        // page even if no comment has loaded yet.
                        if (UserPerference.getInstance().isLoggedIn()) {
                            if (rlCommentTop.getTag() != null && rlCommentTop.getTag() instanceof IndexCommentVO) {
                                IndexCommentVO commentVO = (IndexCommentVO) rlCommentTop.getTag();
                                Map<String, String> params = new HashMap<>();
                                // The comment's id is passed under "unique" together with the
                                // company name.
                                params.put("unique", commentVO.getId());
                                params.put("comName", commentVO.getCompanyName());
                                startPage("com.android.icredit.ui.enterpirse.EntCommentActivity", params);
                            }
                        } else {
                            startPage("com.android.icredit.ui.person.LoginActivity");
                        }
                    }
                });
        //首页推送-点评2
        RxView.clicks(rlCommentBottom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same flow as the top comment, but reads the second comment stored on the
                        // bottom panel.
                        if (UserPerference.getInstance().isLoggedIn()) {
                            if (rlCommentBottom.getTag() != null && rlCommentBottom.getTag() instanceof IndexCommentVO) {
                                IndexCommentVO commentVO = (IndexCommentVO) rlCommentBottom.getTag();
                                Map<String, String> params = new HashMap<>();
                                params.put("unique", commentVO.getId());
                                params.put("comName", commentVO.getCompanyName());
                                startPage("com.android.icredit.ui.enterpirse.EntCommentActivity", params);
                            }
                        } else {
                            startPage("com.android.icredit.ui.person.LoginActivity");
                        }
                    }
                });

        // Deferred with post so it runs after layout has measured llTop; reading the height
        // directly here would give 0.
        llTop.post(new Runnable() {
            @Override
            public void run() {
                // Only the height is stored, taken from the layout pass that ran just before; it
                // is not updated if llTop later changes size.
                topHeight = llTop.getMeasuredHeight();
            }
        });

        //首页滚动效果实现
        osvParent.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Shows the pinned search bar once the scroll offset passes the top block: with
                // topHeight 200, y 250 makes it visible and y 150 hides it.
                if (y - topHeight >= 0) {
                    llSearchTop.setVisibility(View.VISIBLE);
                } else {
                    llSearchTop.setVisibility(View.GONE);
                }
            }
        });
        //热搜词刷新
        RxView.clicks(tvHotRefresh)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // refreshHotKeys calls random.nextInt(hotKeys.size()), and nextInt(0)
                        // throws, so an empty list (for example before any data loads) must skip
                        // the refresh.
                        if (hotKeys.size() > 0) {
                            refreshHotKeys();
                        }
                    }
                });
        // 语音
        RxView.clicks(ibVoice)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Clears fragments from the previous utterance so the joined search key
                        // holds only this session.
                        speechResults.clear();
                        // Recognition parameters are applied before the dialog is shown, so each
                        // session starts with the same settings.
                        CommonUtils.configureSpeechRecognizer(speechRecognizer);  //语音识别配置
                        recognizerDialog.setListener(recognizerListener);         //语音监听
                        recognizerDialog.show();
                        showToast(R.string.speech_text_begin);
                    }
                });
    }

    @Override
    protected void initData() {
        // Must exist before initViews, because loadHomeData calls straight into it.
        actionImpl = new HomeActionImpl();
        // initListener is a field initializer, so it is already set when this runs; both speech
        // objects report their init result through it.
        speechRecognizer = SpeechRecognizer.createRecognizer(context, initListener); //语音识别
        recognizerDialog = new RecognizerDialog(context, initListener);
        // Enables the @Subscribe handlers below; onDestroyView balances this with unregister.
        EventBus.getDefault().register(this);
    }

    /**
     * Butter Knife routes only the news panel here; its tag is the news id String that
     * bindHomeResult stores.
     */
    @OnClick({R.id.rl_appindex_newsparent})
    public void onClick(final View view) {

        Map<String, String> params = new HashMap<>();

        switch (view.getId()) {
            case R.id.rl_appindex_newsparent:
                // The tag is cast to String because bindHomeResult stores the news id, not the
                // IndexNewsVO.
                params.put("newsId", (String) view.getTag());
                startPage("com.android.icredit.ui.entsearch.NewsDetailActivity", params);
                break;
        }
    }

    // 热词刷新
    final void refreshHotKeys() {
        // Picks random distinct indices until three are picked, or all of them if there are fewer
        // than three. It adds one view per pick, then adds one extra word when fewer than three
        // picks are longer than 3 characters. Example: 5 words, picks 2, 0, 4 with key lengths 2,
        // 5, 6 gives len 2, so a fourth, ellipsized view is added. Callers must ensure hotKeys is
        // non-empty and random is set.
        llHotparent.removeAllViews(); //先移除原有控件
        // Holds picked indices in draw order; contains() is what keeps the picks distinct.
        List<Integer> randomNums = new ArrayList<>();
        int i = 0, len = 0;
        while (true) {
            // Rejection sampling: an index already in randomNums is simply drawn again, and the
            // loop ends because it stops once every distinct index is used.
            int rand = random.nextInt(hotKeys.size());
            if (!randomNums.contains(rand)) {
                randomNums.add(rand);
                HotKeyVO hotKey = hotKeys.get(rand);
                // len counts picked words longer than 3 characters; a null or empty key does not
                // count.
                if (!TextUtils.isEmpty(hotKey.getKey()) && hotKey.getKey().length() > 3)
                    len++;
                i++;
                // 热词不足3个时，取完全部即可
                if (i >= 3 || i >= hotKeys.size()) {
                    for (int randNum : randomNums) {
                        HotKeyVO hotKeyVO = hotKeys.get(randNum);
                        TextView hotview = new TextView(context);
                        // Picked words are white at 13sp with a 5dp right margin, and each carries
                        // its HotKeyVO as the tag that hotKeyClickListener reads.
                        hotview.setTextColor(getResources().getColor(R.color.common_white));
                        hotview.setTextSize(13F);
                        hotview.setTag(hotKeyVO);
                        if (!TextUtils.isEmpty(hotKeyVO.getKey()))
                            hotview.setText(hotKeyVO.getKey());
                        hotview.setOnClickListener(hotKeyClickListener);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, CommonUtils.dpToPx(context, 5F), 0);
                        llHotparent.addView(hotview, params);
                    }
                    // This draw does not check randomNums, so the extra word can repeat one
                    // already shown; with only 1 or 2 hot words len is below 3, so an extra view
                    // is always added.
                    if (len < 3) {
                        int randNum = random.nextInt(hotKeys.size());
                        HotKeyVO hotKeyVO = hotKeys.get(randNum);
                        TextView hotview = new TextView(context);
                        hotview.setTextColor(getResources().getColor(R.color.common_white));
                        hotview.setTextSize(13F);
                        hotview.setTag(hotKeyVO);
                        // Unlike the picked words, the extra word is limited to one line and ends
                        // with an ellipsis, so a long key cannot wrap the row.
                        hotview.setSingleLine(true);
                        hotview.setEllipsize(TextUtils.TruncateAt.END);
                        if (!TextUtils.isEmpty(hotKeyVO.getKey()))
                            hotview.setText(hotKeyVO.getKey());
                        hotview.setOnClickListener(hotKeyClickListener);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, CommonUtils.dpToPx(context, 5F), 0);
                        llHotparent.addView(hotview, params);
                    }
                    // Leaves the while(true) loop once the views are built; it is the loop's only
                    // exit.
                    break;
                }
            }
        }
    }

    //加载首页数据
    private void loadHomeData(){
        // Both callbacks call super first to keep the base listener's handling, then show the
        // error message or bind the payload.
        actionImpl.getHomeData(new SimpleActionListener<HomeResultVO>(){
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast(e.message);
            }

            @Override
            public void onResult(String tag, HomeResultVO homeResultVO) {
                super.onResult(tag, homeResultVO);
                // Binding happens inside the callback, so the views fill in whenever the request
                // finishes.
                bindHomeResult(homeResultVO);
            }
        });
    }

    /**
     * A null payload leaves every section as it was. Each section below only writes fields that
     * are present and non-empty, so missing values keep the text from the layout or an earlier
     * load.
     */
    private void bindHomeResult(HomeResultVO homeResultVO) {
        if (homeResultVO == null) {

        } else {

            /**
             * 首页热词
             */
            if (homeResultVO.getSearchHotKey() != null) {
                // Each successful load replaces the words already held. random
                // is created here, before the first refreshHotKeys call that needs it.
                hotKeys.clear();
                hotKeys.addAll(homeResultVO.getSearchHotKey());
                random = new Random();
                // Draws the first random set straight away; a non-null but empty list clears
                // hotKeys but leaves the row untouched.
                if (hotKeys.size() > 0) {
                    refreshHotKeys();
                }
            }

            /**
             * 首页推送-新闻
             */
            if (homeResultVO.getNews() != null && homeResultVO.getNews().size() > 0) {
                // Only the first news item is shown; its id goes into the panel tag for onClick.
                IndexNewsVO newsVO = homeResultVO.getNews().get(0);
                rlNews.setVisibility(View.VISIBLE);
                rlNews.setTag(newsVO.getId());
                if (!TextUtils.isEmpty(newsVO.getTitle())) tvNewstitle.setText(newsVO.getTitle());
                if (!TextUtils.isEmpty(newsVO.getSummary())) tvNewscontent.setText(newsVO.getSummary());
                // Unlike the text fields, the image is passed on without an emptiness check.
                ImageLoaderFactory.getInstance().displayImage(ivNewsimg, newsVO.getImageURL());
                if (!TextUtils.isEmpty(newsVO.getTime())) tvNewsdate.setText(newsVO.getTime());
                if (!TextUtils.isEmpty(newsVO.getViewCount())) tvNewScan.setText(newsVO.getViewCount());
            }

            /**
             * 首页推送-相册
             */
            if (homeResultVO.getAlbum() != null && homeResultVO.getAlbum().size() > 0) {
                // The album block is shown for one or more albums; the left card always takes the
                // first one.
                llAlbumContent.setVisibility(View.VISIBLE);
                IndexAlbumVO albumVO1 = homeResultVO.getAlbum().get(0);
                llAlbumLeft.setTag(albumVO1);
                if (!TextUtils.isEmpty(albumVO1.getTitle())) tvAlbumTitleleft.setText(albumVO1.getTitle());
                if (!TextUtils.isEmpty(albumVO1.getSummary())) tvAlbumContentleft.setText(albumVO1.getSummary());
                // Picasso loads the image asynchronously into the view, so the card may show its
                // text before its picture.
                Picasso.with(context).load(albumVO1.getImageURL()).into(ivAlbumImgleft);
                // The second album is optional; with a single album the right card's text, image
                // and tag are left as they were.
                IndexAlbumVO albumVO2 = (homeResultVO.getAlbum().size() > 1) ? homeResultVO.getAlbum().get(1) : null;
                if (albumVO2 != null) {
                    llAlbumRight.setTag(albumVO2);
                    if (!TextUtils.isEmpty(albumVO2.getTitle())) tvAbumTitleright.setText(albumVO2.getTitle());
                    if (!TextUtils.isEmpty(albumVO2.getSummary())) tvAlbumContentright.setText(albumVO2.getSummary());
                    Picasso.with(context).load(albumVO2.getImageURL()).into(ivAlbumImgright);
                }
            }

            /**
             * 首页推送-点评
             */
            if (homeResultVO.getComment() != null && homeResultVO.getComment().size() > 0) {
                // The first comment fills the top panel and stays its tag for the login-gated tap
                // handler.
                IndexCommentVO commentVO1 = homeResultVO.getComment().get(0);
                rlCommentTop.setVisibility(View.VISIBLE);
                rlCommentTop.setTag(commentVO1);
                if (!TextUtils.isEmpty(commentVO1.getTitle())) tvToptitle.setText(commentVO1.getTitle());
                if (!TextUtils.isEmpty(commentVO1.getCompanyName())) tvTopcontent.setText(commentVO1.getCompanyName());
                ImageLoaderFactory.getInstance().displayImage(civTopprofile, commentVO1.getImageURL());
                // The bottom panel is made visible only when a second comment exists; otherwise it
                // keeps its earlier state.
                IndexCommentVO commentVO2 = (homeResultVO.getComment().size() > 1) ? homeResultVO.getComment().get(1) : null;
                if (commentVO2 != null) {
                    rlCommentBottom.setVisibility(View.VISIBLE);
                    rlCommentBottom.setTag(commentVO2);
                    if (!TextUtils.isEmpty(commentVO2.getTitle())) tvBottomtitle.setText(commentVO2.getTitle());
                    if (!TextUtils.isEmpty(commentVO2.getCompanyName()))
                        tvBottomcontent.setText(commentVO2.getCompanyName());
                    ImageLoaderFactory.getInstance().displayImage(civBottomrofile, commentVO2.getImageURL());
                }
            }
        }
    }

    /**
     * Reads the HotKeyVO tag set by refreshHotKeys. The network check comes first, so offline taps
     * only show a toast.
     */
    private View.OnClickListener hotKeyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(context, "CLICK_HOTWORD");
            if (!CommonUtils.isNetworkAvailable(context)) {
                showToast(R.string.no_access_for_operate);
            } else {
                HotKeyVO vo = (HotKeyVO) v.getTag();
                if (vo != null) {
                    Map<String, String> params = new HashMap<>();
                    // A url containing "firm_CN_" names an enterprise: every occurrence of that
                    // marker is removed and the rest is passed as "unique" (url "firm_CN_abc"
                    // gives "abc"). Any other url runs a keyword search with the word's key.
                    if (vo.getUrl().contains("firm_CN_")) {
                        params.put("unique", vo.getUrl().replace("firm_CN_", ""));
                        // Only the enterprise-detail path needs login; the keyword search opens
                        // for anyone.
                        if (UserPerference.getInstance().isLoggedIn()) {
                            startPage("com.android.icredit.ui.enterpirse.EntInfoActivity", params);
                        } else {
                            startPage("com.android.icredit.ui.person.LoginActivity");
                        }
                    } else {
                        params.put("searchkey", vo.getKey());
                        startPage("com.android.icredit.ui.entsearch.EntSearchActivity", params);
                    }
                }
            }
        }
    };

    /**
     * 语音相关配置
     */
    // 语音初始化监听器
    private InitListener initListener = new InitListener() {
        // Receives the init result for both the recognizer and the dialog; any code other than
        // ErrorCode.SUCCESS is logged and shown to the user with the code.
        @Override
        public void onInit(int code) {
            Logger.debugMessage("NewIndexFragment", "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                showToast("初始化失败，错误码：" + code);
            }
        }
    };

    // 语音监听器
    RecognizerDialogListener recognizerListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            // Each partial result is parsed twice: once by CommonUtils for its text and once as
            // JSON for its "sn" field.
            String text = CommonUtils.parseSpeechResult(recognizerResult.getResultString());
            String sn = null;
            try {
                JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
                // If the JSON cannot be parsed, sn stays null and the text is stored under a null
                // key, which LinkedHashMap accepts.
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Storing by sn keeps one entry per sequence number; a later result with the same sn
            // replaces the earlier text.
            speechResults.put(sn, text);
            // Only the final callback triggers the search, joining every stored fragment in
            // insertion order into one searchkey.
            if (isLast) {
                StringBuffer resultBuffer = new StringBuffer();
                for (String key : speechResults.keySet()) {
                    resultBuffer.append(speechResults.get(key));
                }
                Map<String, String> params = new HashMap<>();
                params.put("searchkey", resultBuffer.toString());
                startPage("com.android.icredit.ui.entsearch.EntSearchActivity", params);
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // Shows the SDK's plain error description; no search is started and collected
            // fragments stay until the next voice tap clears them.
            showToast(speechError.getPlainDescription(true));
        }
    };

    /**
     * 网络变化监听
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event){
        // When connectivity returns, initViews runs again, which reloads the home data and wires
        // the handlers again.
        if(CommonUtils.isNetworkAvailable(context)){
            initViews(context);
        }
    }

    /**
     * 切换事件监听
     */
    @Subscribe
    public void onEventMainThread(OnTabChangedEvent event){
        // Reloads the page when the tab with index 1 is selected; any other tab index is ignored.
        if(event.getTabIndex() == 1 ){
            initViews(context);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in initData so events no longer reach this fragment after its
        // views are destroyed.
        EventBus.getDefault().unregister(this);
        if (actionImpl != null) {
            // Lets the action object release its resources; the null check covers initData never
            // having run.
            actionImpl.destroy();
        }
        if (speechRecognizer != null) {
            // Cancels any recognition in progress before destroying the recognizer.
            speechRecognizer.cancel();
            speechRecognizer.destroy();
        }
    }
}
