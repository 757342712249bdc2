/*
 * Shows a paged list of newly founded companies that can be filtered by province. initData wires
 * up the list and phone button, then loads province options from "params/provincelists.txt"
 * through NewEntActionImpl and builds a province popup from them. Picking a province, or a network
 * change event from EventBus, resets currentPage to 1 and calls loadData(true). loadData runs
 * searchNewEnts with selectedProvince and currentPage, and showResult merges each page into
 * entList, manages the list footer, and advances currentPage while more records remain. The
 * activity registers with EventBus in initLayout and unregisters in onDestroy, where it also
 * cancels pending actions.
 */
package com.android.icredit.ui.find;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.adapter.OutInvestAdapter;
import com.android.icredit.adapter.ProvincePopupAdapter;
import com.android.icredit.appmodel.result.NewEntResultVO;
import com.android.icredit.appmodel.search.EntSearchVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.utils.CommonUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.findimpl.NewEntActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class NewEnterpriseActivity extends BaseEntListActivity {

    PopupWindow provincePopup;
    View popupView, popupSpaceView;
    ListView popupListView;

    List<ParamsVO> provinceParams;
    ProvincePopupAdapter provinceAdapter;

    List<EntSearchVO> entList;
    OutInvestAdapter entAdapter;
    NewEntActionImpl actionImpl;

    /**
     * Starts empty until a province is picked, and is passed to searchNewEnts as is.
     */
    String selectedProvince = "";//选择的省

    @Override
    protected void initLayout() {
        actionImpl = new NewEntActionImpl();
        // This registration matches the unregister in onDestroy and lets onEventMainThread receive
        // NetConnectChangedEvent.
        EventBus.getDefault().register(this);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A user who is not logged in is sent to the login page instead of the details page,
            // and the company's keyNo is passed as "unique".
            if (!UserPerference.getInstance().isLoggedIn()) {
                startPageNoResult("com.android.icredit.ui.person.LoginActivity");
            } else {
                EntSearchVO vo = (EntSearchVO) parent.getItemAtPosition(position);
                if (vo != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("unique", vo.getKeyNo());
                    startPageWithParams("com.android.icredit.ui.enterpirse.EntInfoActivity", params);
                }
            }
        }
    };

    private AdapterView.OnItemClickListener provinceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ParamsVO vo = (ParamsVO) parent.getItemAtPosition(position);

            // Stored before the reload below, because loadData reads selectedProvince when it
            // builds the request.
            selectedProvince = vo.getItemValue1();

            if (provincePopup != null && provincePopup.isShowing()) {
                provincePopup.dismiss();
            }

            provinceAdapter.setSelectedValue(vo.getItemValue1());
            provinceAdapter.notifyDataSetChanged();

            // Resetting to page 1 with isRefresh true makes showResult replace the list instead of
            // appending to it.
            currentPage = 1;
            loadData(true);
        }
    };

    private void loadProvinces() {

        actionImpl.getNewEntParams("params/provincelists.txt", AppApplication.getInstance(), new SimpleActionListener<List<ParamsVO>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToastMessage("解析出错！");
            }

            @Override
            public void onSuccessResult(String message, final List<ParamsVO> paramses) {
                super.onSuccessResult(message, paramses);

                // The list is replaced only when the result is non-empty, so an empty result
                // leaves provinceParams unchanged (null on first load) and leads to the toast
                // below.
                if (paramses != null && paramses.size() > 0) {
                    provinceParams = new ArrayList<ParamsVO>();
                    provinceParams.addAll(paramses);
                }

                if (provinceParams == null || provinceParams.size() <= 0) {
                    showToastMessage("解析出错！");
                } else {
                    showProvincePopup();
                }
            }
        });
    }


    final void showProvincePopup() {
        popupView = getLayoutInflater().inflate(R.layout.popup_trademark, null, false);
        popupListView = (ListView) popupView.findViewById(R.id.lv_popup_content);
        popupSpaceView = popupView.findViewById(R.id.v_popup_space);
        popupSpaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (provincePopup != null && provincePopup.isShowing()) {
                    provincePopup.dismiss();
                }
            }
        });

        provinceAdapter = new ProvincePopupAdapter(context, provinceParams);
        popupListView.setAdapter(provinceAdapter);
        popupListView.setOnItemClickListener(provinceClickListener);

        provincePopup = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        provincePopup.setOutsideTouchable(true);
        provincePopup.setFocusable(true);
        // A background drawable is set so the focusable, outside-touchable popup can be dismissed
        // by touching outside it.
        provincePopup.setBackgroundDrawable(new ColorDrawable(0));
    }


    public void showResult(NewEntResultVO vo, boolean isRefresh) {

        // An empty or null page stops loading more. The list is cleared only on a refresh with a
        // non-null result, so the error path, which passes null, keeps the rows already shown.
        if (vo == null || vo.getResult() == null || vo.getResult().size() == 0) {
            canLoadMore = false;
            if (isRefresh && vo != null && entList != null) {
                entList.clear();
                entAdapter.notifyDataSetChanged();
            }
            if (entList != null && entList.size() == 0) {
                lvBaselists.setVisibility(View.GONE);
            }
            // A list shorter than one page has no footer. Otherwise the footer shows the no-more
            // text.
            if (entList != null && entList.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            } else {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            }
            footerProgressBar.setVisibility(View.GONE);
        } else {
            // pageSize is taken from the server's paging on each non-empty result.
            pageSize = vo.getPaging().getPageSize();
            lvBaselists.setVisibility(View.VISIBLE);
            // The first non-empty result creates entList and the adapter. A first page shorter
            // than pageSize drops the footer before the adapter is set.
            if (entAdapter == null) {
                entList = new ArrayList<EntSearchVO>();
                entList.addAll(vo.getResult());
                entAdapter = new OutInvestAdapter(context, entList);

                if (entList != null && entList.size() < pageSize) {
                    lvBaselists.removeFooterView(footerView);
                }
                lvBaselists.setAdapter(entAdapter);
            } else {
                if (isRefresh) {
                    entList.clear();
                }
                entList.addAll(vo.getResult());
                entAdapter.notifyDataSetChanged();
            }

            // Example: pageIndex 2 × pageSize 10 = 20 < 25 records, so currentPage advances and
            // more can load. At pageIndex 3, 30 ≥ 25, so loading stops. currentPage advances only
            // here.
            if (vo.getPaging().getPageIndex() * vo.getPaging().getPageSize() < vo.getPaging().getTotalRecords()) {
                currentPage += 1;
                canLoadMore = true;
            } else {
                canLoadMore = false;
                footerProgressBar.setVisibility(View.GONE);
                // "No more" appears only when more than one page's worth of rows is loaded. A
                // single page leaves the footer text blank.
                if (entList.size() > pageSize) {
                    footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
                } else {
                    footerLoadMoreText.setText("");
                }
            }
        }
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // isLoadingMore is true from onStart until onFinish, which covers both the success and the
        // error path.
        actionImpl.searchNewEnts(selectedProvince, currentPage, "", "", new SimpleActionListener<NewEntResultVO>() {
            @Override
            public void onStart() {
                super.onStart();
                isLoadingMore = true;
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Passing null stops loading more without clearing the rows already shown.
                showResult(null, isRefresh);
                showToastMessage(e.message);
                if (!checkNetwork()) {
                    // Without a network, the retry button calls loadData(true) with the current
                    // value of currentPage.
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                } else {
                    // The error view replaces the list only when there are no rows to keep on
                    // screen.
                    if (entList == null || entList.size() == 0) {
                        netOrDataStatusLinearLayout.showError();
                    }
                }
            }

            @Override
            public void onSuccessResult(String message, NewEntResultVO newEntResultVO) {
                super.onSuccessResult(message, newEntResultVO);
                showResult(newEntResultVO, isRefresh);

                // A successful but empty result also shows the error view.
                if (entList == null || entList.size() == 0) {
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
        ivRightmenu.setVisibility(View.INVISIBLE);
        tvTitle.setText(getResources().getString(R.string.appfind_newent));
        setSupportActionBar(toolbar);

        //友盟统计 点击[最新成立公司]
        MobclickAgent.onEvent(context, "SEARCH_NEW_COMPANY");
    }

    @Override
    protected void initData() {
        rlMenu.setVisibility(View.GONE);
        tvPhone.setVisibility(View.VISIBLE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        lvBaselists.setOnItemClickListener(itemClickListener);

        loadProvinces();

        // Taps are throttled to one per second. The call intent is started only if some activity
        // can handle it, and otherwise a toast is shown.
        RxView.clicks(tvPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
                if (CommonUtils.isIntentAvailable(context, intent)) {
                    startActivity(intent);
                } else {
                    showToastMessage("暂不能打电话！");
                }
            }
        });

        // The superclass initData runs last, after the listeners are wired and the province load
        // has started.
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in initLayout, and cancel stops any pending province
        // or search request.
        EventBus.getDefault().unregister(this);

        if (actionImpl != null)
            actionImpl.cancel();
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Any network change reloads from the first page and replaces the list.
        currentPage = 1;
        loadData(true);
    }
}
