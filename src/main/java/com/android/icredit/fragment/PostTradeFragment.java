/*
 * Shows paged trademark search results for a keyword, with a category filter popup, sorting,
 * sharing and load-more on scroll. Every load goes through searchTrades, which calls the trade
 * action with the current keyword, province, category, page, area code and sort fields. Its
 * callback hands the result to handleSearchResult, which fills the shared trades list, updates the
 * count text, footer, hasMore and pageIndex, and on a refresh rebuilds the category list and
 * popup. A sequence number makes callbacks from superseded requests do nothing. The keyword and
 * filters change through TradeSearchEvent, applySort and category clicks.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.adapter.SearchTradeAdapter;
import com.android.icredit.adapter.TradePopupAdapter;
import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.SearchTradeResultVO;
import com.android.icredit.appmodel.search.SearchTradeVO;
import com.android.icredit.appmodel.search.SortVO;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.db.SearchHistoryOperator;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.SearchEvent;
import com.android.icredit.event.TradeSearchEvent;
import com.android.icredit.listener.IPostSearchListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.DBConstants;
import com.android.icredit.utils.UMShareUtils;
import com.android.icredit.view.NetOrDataStatusLinearLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.searchimpl.TradeActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class PostTradeFragment extends BaseFragment {

	/**
	 * Key of the group whose items become the category filter entries in buildCategoryList.
	 */
	final String groupKey = "intcls"; // 默认group的key
	@Bind(R.id.ll_filter_parent)
	LinearLayout llFilterParent;
	@Bind(R.id.tv_seatrade_intcls)
	TextView tvntcls;
	@Bind(R.id.tv_seatrade_count)
	TextView tvSCount;
	@Bind(R.id.tv_seatrade_share)
	TextView tvShare;
	@Bind(R.id.fl_seatrade_share)
	FrameLayout flShare;
	@Bind(R.id.lv_seatrade_postview)
	ListView lvPostview;
	/**
	 * Host context, cast in onAttach. It is told to hide the soft input, gets onSearchCompleted
	 * when a request starts and gets onSearchCleared when a result is handled.
	 */
	IPostSearchListener listener;
	PopupWindow popupWindow;
	View popupView;
	ListView popupListView;
	View popupSpaceView;
	TradePopupAdapter popupAdapter;
	SearchTradeAdapter postAdapter;
	/**
	 * Backing list of postAdapter. It stays null until the first result with a list arrives, and
	 * after that it is cleared and refilled in place so the adapter keeps the same list.
	 */
	List<SearchTradeVO> trades;
	List<GroupVO> groups = new ArrayList<>();
	List<GroupVO.ItemsBean> categoryItems = new ArrayList<>();
	TradeActionImpl tradeAction;
	UMShareUtils shareUtils;
	NetOrDataStatusLinearLayout statusLayout;
	protected View footerView;
	protected TextView footerText;
	protected ProgressBar footerProgress;
	/**
	 * Starts at 20 and is replaced by the server's page size on each result. It decides whether a
	 * page was full and whether the footer stays.
	 */
	protected int pageSize = 20;
	/**
	 * Together with loading, this gates scroll loading: a next page is requested only when hasMore
	 * is true and loading is false.
	 */
	protected boolean hasMore = false;
	protected boolean loading = false;
	String keyword;
	String province;
	String areaCode;
	/**
	 * Page to request next. It is reset to 1 for refresh or rebuild searches and incremented only
	 * after a full page that leaves records remaining.
	 */
	int pageIndex = 1;
	String sortKey = "appdate";
	String sortOrder = "false";
	GroupVO.ItemsBean selectedCategory;
	/**
	 * Incremented per request. Callbacks whose captured seq differs are ignored, so a slow earlier
	 * response cannot overwrite a newer one.
	 */
	int searchSeq = 0;

	/**
	 * Stores the keyword under "searchkey"; getLayoutId reads it back.
	 */
	public static PostTradeFragment newInstance(String keyword) {
		PostTradeFragment fragment = new PostTradeFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("searchkey", keyword);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Besides returning the layout, reads the keyword argument and inflates the load-more footer.
	 * initViews relies on both.
	 */
	@Override
	protected int getLayoutId() {

		// 获取搜索关键字
		Bundle bundle = getArguments();
		if (null != bundle) {
			keyword = bundle.getString("searchkey");
		}

		//加载更多视图
		footerView = LayoutInflater.from(context).inflate(R.layout.footer_baselist_loadmore, null, false);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pb_listfoot_loadmore);
		footerText = (TextView) footerView.findViewById(R.id.tv_listfoot_loadmore);

		return R.layout.fragment_seatrade_postview;
	}

	@Override
	protected void initViews(Context context) {

		//加载状态容器
		statusLayout = (NetOrDataStatusLinearLayout) getRootView().findViewById(R.id.net_or_data_status_container);

		//网络检测 隐藏视图
		if (!CommonUtils.isNetworkAvailable(context)) {
			// Without network, the filter bar and share area are hidden and the status layout
			// shows its no-network state with no click action.
			statusLayout.setNoAccessNet(null);
			llFilterParent.setVisibility(View.GONE);
			flShare.setVisibility(View.GONE);
		} else {
			statusLayout.showContent();
			llFilterParent.setVisibility(View.VISIBLE);
			flShare.setVisibility(View.VISIBLE);
		}

		// 添加加载更多视图
		lvPostview.addFooterView(footerView);

		//加载第一页数据
		searchTrades(keyword, true, true);

		//商标种类筛选
		RxView.clicks(llFilterParent)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(new Action1<Void>() {
					// Clicks are throttled to one per second, so rapid taps do not toggle the
					// label repeatedly.
					@Override
					public void call(Void aVoid) {
						if (listener != null) {
							listener.onSoftInputHidden();
						}
						// The selected state of the category label marks the popup as open, and
						// popupDismissListener clears it. The popup only exists after a result
						// with category items, so before that a click just toggles the label.
						tvntcls.setSelected(!tvntcls.isSelected());
						if (popupWindow != null && !popupWindow.isShowing()) {
							popupWindow.showAsDropDown(llFilterParent, 0, 2);
						}
					}
				});

		//分享
		RxView.clicks(tvShare)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						if (listener != null) {
							listener.onSoftInputHidden();
						}
						// Sharing requires login. Otherwise the login page opens and nothing is
						// shared.
						if (!UserPerference.getInstance().isLoggedIn()) {
							startPage("com.android.icredit.ui.person.LoginActivity");
							return;
						}
						// The share text names the keyword and either the selected category's
						// value and description or all categories. The legal-person field gets the
						// query string built from the current filters, including pageIndex, which
						// after a full page already points to the next page.
						shareUtils.setShareType("4");
						StringBuffer sb = new StringBuffer("关键字“" + keyword + "”相关商标在“");
						shareUtils.setKeyword(keyword);
						if (selectedCategory != null) {
							sb.append(selectedCategory.getValue() + "" + selectedCategory.getDesc());
						} else {
							sb.append("所有");
						}
						sb.append("”类别的查询结果");
						shareUtils.setLegalPerson(tradeAction.buildQueryString(keyword, province, selectedCategory, pageIndex, areaCode, sortKey, sortOrder));
						shareUtils.shareWithTitle("", sb.toString());
					}
				});

		//商标列表点击事件
		lvPostview.setOnItemClickListener(postItemClickListener);
		lvPostview.setOnScrollListener(scrollListener);
	}

	/**
	 * 商标列表点击事件
	 */
	private AdapterView.OnItemClickListener postItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Opening a detail requires login. For a real item, the keyword is saved to history
			// and a SearchEvent is posted before the detail page starts. The footer row, added
			// without data, yields null and is skipped.
			if (!UserPerference.getInstance().isLoggedIn()) {
				startPage("com.android.icredit.ui.person.LoginActivity");
			} else {
				SearchTradeVO trade = (SearchTradeVO) parent.getItemAtPosition(position);
				if (trade != null) {
					//保存搜索记录
					SearchHistoryOperator.getInstance().saveKeywordHistory(DBConstants.MODULE_CODE_004, keyword);
					EventBus.getDefault().post(new SearchEvent());
					Map<String, Object> params = new HashMap<>();
					params.put("titleName", trade.getName());
					params.put("tradeId", trade.getId());
					params.put("comLogo", trade.getImageUrl());
					// Joins category id, category and applicant. For example, id 25, category
					// "clothing" and applicant "A" give "25-clothing,A".
					params.put("comName", trade.getCategoryId() + "-" + trade.getCategory() + "," + trade.getApplicantCn());
					startPage("com.android.icredit.ui.enterpirse.EntTradeDetailActivity", params);
				}
			}
		}
	};

	protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (listener != null) {
				listener.onSoftInputHidden();
			}
			// Loads the next page only when scrolling stops with the footer as the last visible
			// row, more pages exist and no request is in flight. Exceptions from the position
			// lookup are printed, not thrown.
			try {
				//停止滚动且加载更多视图可见时加载下一页
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& null != footerView
						&& view.getLastVisiblePosition() == view.getPositionForView(footerView)
						&& hasMore
						&& !loading
						) {
					// Passing false for both flags keeps pageIndex, which handleSearchResult
					// already advanced, and appends to the list.
					searchTrades(keyword, false, false);
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	};

	/**
	 * Without network, only a toast is shown. Either flag resets to page 1; shouldBuild later
	 * clears and replaces the list, and shouldRefresh rebuilds the category groups. The captured
	 * seq lets only the latest request's callbacks act.
	 */
	private void searchTrades(String keyword, boolean shouldRefresh, boolean shouldBuild) {
		//没有网络 不请求
		if (!CommonUtils.isNetworkAvailable(context)) {
			showToast(R.string.no_access_net_operate);
			return;
		}
		if (shouldRefresh || shouldBuild) {
			pageIndex = 1;
		}
		Logger.warn("searchTradeLists", keyword);
		final int seq = ++searchSeq;
		tradeAction.searchTrades(keyword, province, selectedCategory, pageIndex, areaCode, sortKey, sortOrder, new SimpleActionListener<SearchTradeResultVO>() {
			@Override
			public void onStart() {
				super.onStart();
				if (listener != null) {
					listener.onSearchCompleted();
				}
				// Cleared in handleSearchResult. A superseded request returns before that, so
				// loading stays true until the newest request finishes.
				loading = true;
			}

			@Override
			public void onError(ApiException e) {
				super.onError(e);
				if (seq != searchSeq) {
					return;
				}
				// An error is handled as an empty result. The status view then shows no-network,
				// or the error state when no trades are held; trades already shown stay visible.
				handleSearchResult(null, shouldRefresh, shouldBuild);
				// 判断是否有网络
				if (!CommonUtils.isNetworkAvailable(context)) {
					statusLayout.setNoAccessNet(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//什么都不做
						}
					});
				} else if (trades == null || trades.size() == 0) {
					statusLayout.showError();
					flShare.setVisibility(View.GONE);
				}
			}

			@Override
			public void onResult(String key, SearchTradeResultVO vo) {
				super.onResult(key, vo);
				if (seq != searchSeq) {
					return;
				}
				handleSearchResult(vo, shouldRefresh, shouldBuild);
				// The error state shows, and share hides, whenever the list is still empty after
				// the result.
				if (trades == null || trades.size() == 0) {
					statusLayout.showError();
					flShare.setVisibility(View.GONE);
				} else {
					statusLayout.showContent();
					flShare.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	public void handleSearchResult(SearchTradeResultVO vo, boolean shouldRefresh, boolean shouldBuild) {
		if (listener != null) {
			listener.onSearchCleared();
		}
		loading = false;
		// A missing result ends paging. On a rebuild the list is hidden. On an append, the footer
		// is removed when fewer than pageSize trades are held; otherwise it shows the no-more
		// text.
		if (vo == null || vo.getResult() == null) {
			hasMore = false;
			if (shouldBuild) {
				lvPostview.setVisibility(View.GONE);
			} else {
				if (trades != null && trades.size() == 0) {
					lvPostview.setVisibility(View.GONE);
				}
				if (trades != null && trades.size() < pageSize) {
					lvPostview.removeFooterView(footerView);
				} else {
					footerText.setText(R.string.footer_load_nomore);
				}
				footerProgress.setVisibility(View.GONE);
			}
			return;
		}

		// Takes the server's page size, so the fullness checks below compare against it.
		pageSize = vo.getPaging().getPageSize();

		lvPostview.setVisibility(View.VISIBLE);

		// The first result creates the list and adapter. If it holds less than a page, the footer
		// is removed because no further page can follow.
		if (postAdapter == null) {
			trades = new ArrayList<>();
			trades.addAll(vo.getResult());
			postAdapter = new SearchTradeAdapter(context, trades);
			lvPostview.setAdapter(postAdapter);
			if (trades.size() < pageSize) {
				lvPostview.removeFooterView(footerView);
			}
		} else {
			// A rebuild clears the list and re-adds the footer if an earlier short page removed
			// it; other results simply append.
			if (shouldBuild) {
				trades.clear();
				if (lvPostview.getFooterViewsCount() == 0) {
					lvPostview.addFooterView(footerView);
				}
			}
			trades.addAll(vo.getResult());
			postAdapter.notifyDataSetChanged();
			//筛选排序滚到顶部
			if (shouldBuild) {
				lvPostview.smoothScrollToPositionFromTop(0, 0);
			}
		}

		//搜索条件的数据
		if (shouldRefresh && vo.getGroupItems() != null) {
			groups.clear();
			groups.addAll(vo.getGroupItems());
			// 加入全部类别
			buildCategoryList();
		}

		StringBuffer sb = new StringBuffer();
		sb.append("搜索到");
		// Totals of 5000 or more show as "over 5000". The number sits in an orange font tag that
		// Html.fromHtml renders.
		if (vo.getPaging().getTotalRecords() >= 5000) {
			sb.append("<font color=\"#ff7e00\">超过 5000 ");
		} else {
			sb.append("<font color=\"#ff7e00\">" + vo.getPaging().getTotalRecords() + "");
		}
		sb.append("</font>个商标");
		tvSCount.setText(Html.fromHtml(sb.toString()));

		// More pages exist when the pages so far do not cover the total and this page was full.
		// With page 2, size 20, total 55 and 20 results, 40 < 55, so hasMore is set and the next
		// request asks for page 3. With total 40, 40 < 40 fails and paging stops.
		if ((vo.getPaging().getPageIndex()) * vo.getPaging().getPageSize() < vo.getPaging().getTotalRecords() && vo.getResult().size() == pageSize) {
			hasMore = true;
			pageIndex++;
			footerProgress.setVisibility(View.VISIBLE);
			footerText.setText(R.string.baselist_listfoot_loadmore);
		} else {
			hasMore = false;
			footerProgress.setVisibility(View.GONE);
			// The no-more text only appears when more than one page is held; a single page leaves
			// the footer text empty.
			if (trades.size() > pageSize) {
				footerText.setText(R.string.footer_load_nomore);
			} else {
				footerText.setText("");
			}
		}
	}

	/**
	 * Collects the items of every group keyed intcls. If there are any, it prepends an
	 * all-categories entry with empty value and count 0 and sets up the popup; with none, the
	 * popup is neither created nor reset.
	 */
	private void buildCategoryList() {
		categoryItems.clear();
		for (GroupVO vo : groups) {
			if (groupKey.equals(vo.getKey())) {
				categoryItems.addAll(vo.getItems());
			}
		}
		if (categoryItems.size() > 0) {
			GroupVO.ItemsBean all = new GroupVO.ItemsBean();
			all.setCount(0);
			all.setDesc("全部类别");
			all.setValue("");
			categoryItems.add(0, all);
			setupPopup();
		}
	}

	/**
	 * The popup is built once. Its adapter holds categoryItems itself, so later calls only reset
	 * the selection to all categories and refresh. Tapping the space view dismisses it.
	 */
	private void setupPopup() {
		if (popupAdapter == null) {
			popupView = LayoutInflater.from(context).inflate(R.layout.popup_trademark, null, false);
			popupListView = (ListView) popupView.findViewById(R.id.lv_popup_content);
			popupSpaceView = popupView.findViewById(R.id.v_popup_space);
			popupSpaceView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (popupWindow != null && popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
				}
			});
			popupAdapter = new TradePopupAdapter(context, categoryItems);
			popupAdapter.setSelectedValue("全部类别");
			popupListView.setAdapter(popupAdapter);
			popupListView.setOnItemClickListener(categoryClickListener);
			popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
			popupWindow.setOnDismissListener(popupDismissListener);
		} else {
			popupAdapter.setSelectedValue("全部类别");
			popupAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Clears the label's selected state however the popup closes, including outside touches.
	 */
	private PopupWindow.OnDismissListener popupDismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			tvntcls.setSelected(false);
		}
	};

	/**
	 * Returns the category, page and sort to defaults ("appdate", "false") and shows all
	 * categories in the label and popup. It runs before a new keyword search.
	 */
	private void resetFilters() {
		selectedCategory = null;
		pageIndex = 1;
		sortKey = "appdate";
		sortOrder = "false";
		if (popupAdapter != null) {
			popupAdapter.setSelectedValue("全部类别");
			popupAdapter.notifyDataSetChanged();
		}
		tvntcls.setText("全部类别");
	}

	/**
	 * Takes the sort key and order from the SortVO's second and third values and reruns as a
	 * rebuild. The category filter is kept and the categories are not rebuilt.
	 */
	public void applySort(SortVO sortVO) {
		this.sortKey = sortVO.getItemValue2();
		this.sortOrder = sortVO.getItemValue3();
		searchTrades(keyword, false, true);
	}

	/**
	 * Choosing the all-categories entry sets selectedCategory to that entry, with its empty value,
	 * rather than to null. The label shows only its description, and value-description for other
	 * entries.
	 */
	private AdapterView.OnItemClickListener categoryClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			GroupVO.ItemsBean item = (GroupVO.ItemsBean) parent.getItemAtPosition(position);
			selectedCategory = item;
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			//更新弹框条件
			if ("全部类别".equals(item.getDesc())) {
				tvntcls.setText(item.getDesc());
			} else {
				tvntcls.setText(item.getValue() + "-" + item.getDesc());
			}
			//更新popup选中条目
			popupAdapter.setSelectedValue(item.getDesc());
			popupAdapter.notifyDataSetChanged();
			//根据筛选条件搜索
			searchTrades(keyword, false, true);
		}
	};

	/**
	 * Registers for events and creates the trade action and share helper used by searches and
	 * sharing. onDestroyView undoes the registration.
	 */
	@Override
	protected void initData() {
		EventBus.getDefault().register(this);
		tradeAction = new TradeActionImpl();
		shareUtils = new UMShareUtils(getActivity());
	}

	/**
	 * The host must implement IPostSearchListener; otherwise attaching fails with a
	 * ClassCastException naming the context.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			listener = (IPostSearchListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + "must implement IPostSearchListener");
		}
	}

	/**
	 * Cancels outstanding trade requests and unregisters from EventBus, pairing with the
	 * registration in initData.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (tradeAction != null) {
			tradeAction.cancel();
		}
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 网络状态改变
	 */
	@Subscribe
	public void onEventMainThread(NetConnectChangedEvent event) {
		// Updates the network-dependent views and reloads page 1 with refresh.
		if (!CommonUtils.isNetworkAvailable(context)) {
			statusLayout.setNoAccessNet(null);
			llFilterParent.setVisibility(View.GONE);
			flShare.setVisibility(View.GONE);
		} else {
			statusLayout.showContent();
			llFilterParent.setVisibility(View.VISIBLE);
			flShare.setVisibility(View.VISIBLE);
		}
		// Always reloads, even without network, where searchTrades only shows a toast.
		searchTrades(keyword, true, true);
	}

	/**
	 * 搜索事件
	 */
	@Subscribe
	public void onEventMainThread(TradeSearchEvent event) {
		// The new keyword is stored first so later pages, sharing and history use it. The filters
		// reset before the refresh search.
		this.keyword = event.getKeyword();
		resetFilters();
		searchTrades(event.getKeyword(), true, true);
	}
}
