/*
 * Shows a paged list of sentence records for one company in the list view inherited from
 * BaseEntListActivity. loadData requests one page by company name and case type and passes the
 * response to onSentenceResult. That method creates the adapter on the first page, appends later
 * pages, and updates currentPage, canLoadMore and the footer. Tapping a row opens
 * EntJudgmentActivity, and the right menu button shares the company at most once per second. A
 * network change event resets paging to page 1 and reloads.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;
import android.widget.AdapterView;

import com.android.icredit.R;
import com.android.icredit.adapter.EntSentenceAdapter;
import com.android.icredit.appmodel.enterprise.SentenceVO;
import com.android.icredit.appmodel.result.SenResultVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntSentActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class EntSentenceActivity extends BaseEntListActivity {

	List<SentenceVO> sentenceList;
	EntSentenceAdapter sentenceAdapter;
	EntSentActionImpl actionImpl;
	UMShareUtils shareUtils;
	String comName, uniqueKey, comLogo;
	private String titleName;
	private String caseType;
	/**
	 * Reads the tapped SentenceVO from the adapter and ignores null. The case number becomes the
	 * title, the case name the share text and the record id "judgeid", plus the company logo and
	 * name.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			SentenceVO sentenceVO = (SentenceVO) parent.getItemAtPosition(position);
			if (sentenceVO != null) {
				Map<String, String> params = new HashMap<>();
				params.put("titleName", sentenceVO.getCaseNo());
				params.put("sharecontent", sentenceVO.getCaseName());
				params.put("judgeid", sentenceVO.getId());
				params.put("comLogo", comLogo);
                params.put("comName",comName);
				startPageWithParams("com.android.icredit.ui.enterpirse.EntJudgmentActivity", params);
			}
		}
	};

	@Override
	protected void initLayout() {
		actionImpl = new EntSentActionImpl();
		comName = getIntent().getStringExtra("comName");
		uniqueKey = getIntent().getStringExtra("unique");
		comLogo = getIntent().getStringExtra("comLogo");
		titleName = getIntent().getStringExtra("titleName");
		caseType = getIntent().getStringExtra("casetype");
		shareUtils = new UMShareUtils(this);
	}

	/**
	 * A non-empty result sets pageSize from its paging. The first call creates the list and
	 * adapter, removing the footer when that page is shorter than a page; later calls append and
	 * notify the adapter.
	 */
	public void onSentenceResult(SenResultVO senResultVO) {
		if (senResultVO != null && senResultVO.getResult() != null && senResultVO.getResult().size() != 0) {

			pageSize = senResultVO.getPaging().getPageSize();

			lvBaselists.setVisibility(View.VISIBLE);
			if (sentenceAdapter == null) {
				sentenceList = new ArrayList<>();
				sentenceList.addAll(senResultVO.getResult());
				sentenceAdapter = new EntSentenceAdapter(context, sentenceList);
				if (sentenceList != null && sentenceList.size() < pageSize) {
					lvBaselists.removeFooterView(footerView);
				}
				lvBaselists.setAdapter(sentenceAdapter);
			} else {
				sentenceList.addAll(senResultVO.getResult());
				sentenceAdapter.notifyDataSetChanged();
			}

			// Example: pageIndex 2, pageSize 10, totalRecords 25 gives 20 < 25, so currentPage
			// advances and more can load; with totalRecords 20 loading stops.
			if (senResultVO.getPaging().getPageIndex() * senResultVO.getPaging().getPageSize() < senResultVO.getPaging().getTotalRecords()) {
				currentPage++;
				canLoadMore = true;
			} else {
				canLoadMore = false;
				footerProgressBar.setVisibility(View.GONE);
				// "No more" text is shown only when more than one page was loaded; a single page
				// leaves the footer text empty.
				if (sentenceList.size() > pageSize) {
					footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
				} else {
					footerLoadMoreText.setText("");
				}
			}
		} else {
			// A null or empty result stops paging and hides the list when nothing is held. The
			// last setText leaves the footer at the "no more" text in both branches.
			canLoadMore = false;
			if (sentenceList != null && sentenceList.size() < pageSize) {
				lvBaselists.removeFooterView(footerView);
			} else {
				footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
			}
			if (sentenceList == null || sentenceList.size() == 0) {
				lvBaselists.setVisibility(View.GONE);
			}
			footerProgressBar.setVisibility(View.GONE);
			footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
		}

	}

	@Override
	protected void loadData(boolean isFinishAdd) {
		actionImpl.searchSentencesByType(comName, "", currentPage, caseType, new SimpleActionListener<SenResultVO>() {
			@Override
			public void onStart() {
				super.onStart();
				isLoadingMore = true;
			}

			@Override
			public void onError(ApiException e) {
				super.onError(e);
				// Passing null makes the paging state end as for an empty result. Then, with no
				// network, the no-network view is shown with a retry that calls loadData(true).
				// With a network but nothing loaded, the error view is shown.
				onSentenceResult(null);
				EntSentenceActivity.this.showToastMessage(e.message);
				if (!checkNetwork()) {

					netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							loadData(true);
						}
					});
				} else {
					if (sentenceList == null || sentenceList.size() == 0) {
						netOrDataStatusLinearLayout.showError();
					}
				}
			}

			@Override
			public void onResult(String result, SenResultVO senResultVO) {
				super.onResult(result, senResultVO);
				onSentenceResult(senResultVO);

				// After each result, an empty list shows the error view and any loaded rows show
				// the content.
				if (sentenceList == null || sentenceList.size() == 0) {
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
	protected void initView() {
		toolbar.setTitle("");
		tvTitle.setText(titleName);
		setSupportActionBar(toolbar);
	}

	@Override
	protected void initData() {
		EventBus.getDefault().register(this);
        rlMenu.setVisibility(View.GONE);
		lvBaselists.setOnItemClickListener(itemClickListener);

		// throttleFirst keeps the first click and drops any others within the next second.
		RxView.clicks(ivRightmenu).throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(new Action1<Void>() {

					@Override
					public void call(Void aVoid) {
						shareUtils.setShareType("6");
						shareUtils.setCompanyName(comName);
						shareUtils.setKeyword(uniqueKey);
						shareUtils.shareContent(comLogo, comName, "工商注册信息，涉诉信息，知识产权，全维呈现");
					}
				});

		super.initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (actionImpl != null) {
			actionImpl.cancelRequests();
		}
	}

	@Subscribe
	public void onEventMainThread(NetConnectChangedEvent event) {
		// Clearing the adapter makes the next onSentenceResult build a new list, so the reload
		// replaces the rows rather than appending to them.
		currentPage = 1;
		sentenceAdapter = null;
		loadData(true);
	}
}
