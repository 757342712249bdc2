/*
 * Shows one tab of the signed-in user's order list, fetched page by page for the tag given in the
 * fragment arguments, with pull-to-refresh and a load-more footer. onCreateView inflates the views
 * and calls checkNetworkAndInit, which either shows a no-network state, shows rows already loaded,
 * or wires up the list and starts an automatic refresh. Each load calls loadOrders, whose
 * callbacks store the page in orderList and call updateList to merge it into orderResults, the
 * list the adapter displays. Adapter callbacks open report, evaluation or company screens, or a
 * resend dialog whose button validates the email before calling resendReport.
 */
package com.android.icredit.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.adapter.OrderListAdapter;
import com.android.icredit.appmodel.person.OrderListVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.listener.UnLoginListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.ToolToast;
import com.android.icredit.view.NetOrDataStatusLinearLayout;
import com.android.icredit.view.ReSendReportDialog;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonOrderTabFragment extends Fragment {


    /**
     * 是否有更过
     */
    protected boolean canLoadMore = false;

    /**
     * True from the start of loadOrders until one of its callbacks runs, so an idle scroll that
     * lands on the footer during a request does not send a second one.
     */
    protected boolean loading = false;

    /**
     * Next page to request; reset to 1 before every refresh and incremented only after a non-empty
     * page, e.g. after pages 1 and 2 load it holds 3.
     */
    protected int pageNo = 1;

    /**
     * Used only to decide whether the footer stays, e.g. a first page of 7 rows is under 10, so
     * the footer is removed.
     */
    protected int pageSize = 10;


    /**
     * Filter sent with every page request; onCreate replaces it with the "tag" argument.
     */
    String tag = "";


    private ListView listView;

    PtrClassicFrameLayout pullToRefreshLayout;


    /**
     * Load-more footer inflated in onCreateView; the scroll listener compares the last visible
     * position against its position in the list.
     */
    View footerView;

    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreText;
    private OrderListAdapter adapter;

    /**
     * Last page response, or null after an error; updateList reads it to choose between appending
     * rows and ending paging.
     */
    public OrderListVO orderList;


    /**
     * Requests the next page only when scrolling has stopped with the footer as the last visible
     * row, paging is still enabled and no request is running.
     */
    protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            try {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view != null
                        && view.getLastVisiblePosition() == view
                        .getPositionForView(footerView) && canLoadMore &&
                        !loading) {
                    loadOrders(false);
                }
            } catch (NullPointerException e) {

            } catch (Exception e) {

            }

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Needs contentView already inflated, which is why onCreateView calls it right after inflating
     * the layout.
     */
    private void initViews() {

        listView = (ListView) contentView.findViewById(R.id.lv_person_order_lists);

        pullToRefreshLayout = (PtrClassicFrameLayout) contentView.findViewById(R.id.ptr_pullto_refresh);
    }

    /**
     * Fetches page pageNo for the current tag; refresh tells updateList to close the pull header
     * and clear old rows before appending, and callers set pageNo to 1 before passing true.
     */
    private void loadOrders(final boolean refresh) {
        loading = true;
        VIPActionImpl vipAction = new VIPActionImpl();
        vipAction.getOrderListPage(String.valueOf(pageNo), this.tag, new UnLoginListener<OrderListVO>(vipAction) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                loading = false;
                // A page that answers after the fragment has left its screen changes nothing.
                if (!isAdded()) {
                    return;
                }
                // Clearing orderList makes updateList treat the failure like an empty page, so
                // paging stops.
                orderList = null;
                updateList(refresh);
                // Offline, the status layout gets a retry that restarts from page 1; online, the
                // error view appears only when no rows are loaded, so a failed load-more keeps the
                // list already shown.
                if (!CommonUtils.isNetworkAvailable(getActivity())) {

                    statusLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pageNo = 1;
                            loadOrders(true);
                        }
                    });
                } else {
                    // 排除 加载更多 数据的错误处理
                    if(orderResults == null || orderResults.size() == 0) {
                        statusLayout.showError();
                    }
                    return;
                }

            }

            @Override
            public void onResult(String s, OrderListVO orderListVO) {
                super.onResult(s, orderListVO);
                loading = false;
                if (!isAdded()) {
                    return;
                }
                orderList = orderListVO;
                updateList(refresh);
                // Checked after updateList has merged the page, so a first page that comes back
                // empty shows the error view instead of an empty list.
                if(orderResults == null || orderResults.size() == 0) {
                    statusLayout.showError();
                } else {
                    statusLayout.showContent();
                }
            }
        });
    }

    /**
     * 去掉末尾的管道符
     */
    private String stripTrailingPipe(String orderID) {
        // Removes only the single last pipe, e.g. "a|b|" becomes "a|b" and "a||" becomes "a|";
        // null or empty input comes back unchanged.
        if (TextUtils.isEmpty(orderID)) {
            return orderID;
        }
        if (!orderID.endsWith("|")) {
            return orderID;
        }

        return orderID.substring(0, orderID.lastIndexOf("|"));
    }

    /**
     * The footer-count check keeps repeated calls, one per network change while no rows exist,
     * from adding a second footer.
     */
    private void setupViews() {

        // 加载更多的FootView
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footerView);
        }


        listView.setOnScrollListener(scrollListener);

        //下拉刷新布局
        pullToRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each pull starts again from page 1 and passes refresh as true, so the old rows
                // are replaced rather than appended to.
                pageNo = 1;
                loadOrders(true);

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the content can be pulled down, i.e. it is scrolled
                // to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

            }
        });
        pullToRefreshLayout.setResistance(1.7f);
        pullToRefreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        pullToRefreshLayout.setDurationToClose(200);
        pullToRefreshLayout.setDurationToCloseHeader(1000);
        pullToRefreshLayout.setPullToRefresh(false);
        pullToRefreshLayout.setKeepHeaderWhenRefresh(true);
        // Starts the refresh from code, which runs onRefreshBegin and so loads the first page.
        pullToRefreshLayout.autoRefresh();
    }

    /**
     * Set by showResendDialog and read back by resendReport for the selected companies, the order
     * index and the typed email.
     */
    ReSendReportDialog.Builder dialogBuilder;
    private ReSendReportDialog dialog;
    /**
     * Null until the first non-empty page; the same list object is handed to the adapter, so later
     * pages are added in place and followed by notifyDataSetChanged.
     */
    ArrayList<OrderListVO.ResultBean.OrderResult> orderResults;
    NetOrDataStatusLinearLayout statusLayout;

    View contentView;

    /**
     * 重新发送报告
     */
    final void resendReport() {
        //拿到公司的ID
        String companyID = dialogBuilder.getAdapter().getSelectedIds();
        //检测公司的ID
        String cid = stripTrailingPipe(companyID);
        // Any trailing pipe is stripped first; if nothing remains the user is asked to choose a
        // company and no request is sent.
        if (TextUtils.isEmpty(cid)) {
            showToast("请选择发送的公司");
            return;
        }
        VIPActionImpl vipAction = new VIPActionImpl();
        // Index of the order the dialog was opened for, stored by showResendDialog.
        int item = dialogBuilder.getSelectedIndex();
        // 当前的用户账号
        String userName = AppApplication.getInstance().getLoginVO().getPhone();
        String orderNo = orderResults.get(item).getOrder_code();
        // Orders whose is_old flag is "0" are sent with an underscore appended to the order code,
        // e.g. "A100" goes out as "A100_".
        if ("0".equals(orderResults.get(item).getIs_old())) {
            orderNo = orderNo+"_";
        }
        vipAction.getOrderList(orderNo, dialogBuilder.getInputText(), cid, userName, new UnLoginListener<Void>(vipAction) {
            @Override
            public void onStart() {
                // getActivity returns null once the fragment is detached, hence the null checks;
                // the cast requires the host to be a BaseActivity.
                BaseActivity baseActivity = (BaseActivity) getActivity();
                if (baseActivity != null) {
                    baseActivity.showLoading();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                BaseActivity baseActivity = (BaseActivity) getActivity();
                if (baseActivity != null) {
                    baseActivity.hideLoading();
                }
                showToast(e.message);
            }

            @Override
            public void onResult(String resultCode, Void unused) {
                super.onResult(resultCode, unused);
                BaseActivity baseActivity = (BaseActivity) getActivity();
                if (baseActivity != null) {
                    baseActivity.hideLoading();
                }
                showToast("重新发送报告成功");
            }
        });
        // The dialog closes at once while the request is still running; success or failure is
        // reported later by toast.
        dialog.dismiss();
    }

    //检测是否有网, 如果初始化
    protected void checkNetworkAndInit() {
        // Runs on view creation and on every network-change event; offline it shows the no-network
        // state without a retry handler, and with rows already loaded it only shows them.
        if (!CommonUtils.isNetworkAvailable(getActivity())) {
            statusLayout.setNoAccessNet(null);
            return;
        }

        if(orderResults != null && orderResults.size() > 0) {
            statusLayout.showContent();
            return;
        }

        setupViews();
    }

    protected void showToast(int res) {
        ToolToast.showShort(res);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The email field is prefilled with the account email, or the email stored on the order when
     * the account has none; listener is attached to the positive button only when it is non-null.
     */
    protected void showResendDialog(final String messageText, int item, DialogInterface.OnClickListener listener) {

        dialogBuilder = new ReSendReportDialog.Builder(getActivity());
        dialogBuilder.setSelectedIndex(item);
        dialogBuilder.setGoodsList(orderResults.get(item).getGoodsList());
        if(listener != null) {
            dialogBuilder.setPositiveButton(messageText, listener);
        }

        // 带出自己的Email，可修改
        String userEmail = AppApplication.getInstance().getLoginVO().getEmail();
        if (TextUtils.isEmpty(userEmail)) {
            userEmail = orderResults.get(item).getOrder_email();
        }
        dialogBuilder.setMessage(userEmail);
        dialog = dialogBuilder.build();
        //获取屏幕宽度
        int width = CommonUtils.getScreenWidth(getActivity());
        //dialog的宽度改为屏幕的 3/4
        dialog.getWindow().setLayout(width * 3 / 4,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        // Shown after the width is set; integer arithmetic applies, e.g. a 1080-pixel screen gives
        // an 810-pixel dialog.
        dialog.show();

        // Focus moves to the email field only after the dialog is shown.
        dialogBuilder.getMessageInput().requestFocus();

    }


    /**
     * The class is resolved by name first, and a toast replaces the launch when no activity
     * matches it.
     */
    protected void openActivity(String className, Map<String, Object> extraData) {

        Intent intent = new Intent();
        intent.setClassName(getActivity(), className);
        if (!CommonUtils.isIntentAvailable(getActivity(), intent)) {
            ToolToast.showShort(R.string.toast_page_unable);
            return;
        }

        if (extraData != null && extraData.size() > 0) {

            for (String key : extraData.keySet()) {

                // Values are copied by runtime type in the order Integer, String, Serializable,
                // Parcelable; a Boolean such as IsSample goes through the Serializable branch, and
                // a null or any other type is dropped.
                if (extraData.get(key) instanceof Integer) {
                    intent.putExtra(key, (Integer) extraData.get(key));
                } else if (extraData.get(key) instanceof String) {
                    intent.putExtra(key, (String) extraData.get(key));
                } else if (extraData.get(key) instanceof Serializable) {
                    intent.putExtra(key, (Serializable) extraData.get(key));
                } else if (extraData.get(key) instanceof Parcelable) {
                    intent.putExtra(key, (Parcelable) extraData.get(key));
                }
            }

        }

        startActivity(intent);
    }

    /**
     * 更新列表数据，刷新
     */
    public void updateList(boolean refresh) {

        if (refresh) {
            // Only refresh loads close the pull header; load-more uses the footer instead.
            pullToRefreshLayout.refreshComplete();

        }

        //加载完了，或者没有数据，取消加载更多
        if (orderList == null ||
                orderList.getResult() == null ||
                orderList.getResult().getResult() == null ||
                orderList.getResult().getResult().size() <= 0) {
            // With rows loaded, the footer goes when fewer than a page are shown and otherwise
            // shows the no-more text, e.g. 6 rows remove it and 25 keep it; with orderResults
            // still null it also takes the no-more text.
            canLoadMore = false;
            if (orderResults != null && orderResults.size() == 0) {
                listView.setVisibility(View.GONE);
            }
            if(orderResults != null && orderResults.size() < pageSize) {
                listView.removeFooterView(footerView);
            } else {
                loadMoreText.setText(getResources().getString(
                        R.string.footer_load_nomore));
            }

            loadMoreProgressBar.setVisibility(View.GONE);
        } else {

            listView.setVisibility(View.VISIBLE);

            // The first non-empty page copies its rows into a new list and builds the adapter;
            // later pages reuse both.
            if (adapter == null) {
                orderResults = new ArrayList<>();
                orderResults.addAll(orderList.getResult().getResult());
                adapter = new OrderListAdapter(getActivity(), orderResults);

                adapter.setListener(new OrderListAdapter.OnOrderListListener() {
                    @Override
                    public void onCheckButtonClicked(int orderIndex, int goodsIndex) {
                        // The report address uses the tapped goods item's order code; when is_old
                        // is "0" the goods id follows after an underscore, e.g. code X1 and id G9
                        // give orderNo X1_G9, and keyNo carries the goods id in both cases.
                        Map<String, Object> extras = new HashMap<String, Object>();
                        extras.put("titleName", "企业报告");
                        String urlString = "";
                        if ("0".equals(orderResults.get(orderIndex).getIs_old())) {
                            urlString = "http://api.company-report.example/report?" + "orderNo=" + orderResults.get(orderIndex).getGoodsList().get(goodsIndex).getOrder_code();

                            urlString += "_" + orderResults.get(orderIndex).getGoodsList().get(goodsIndex).getGoods_id();

                        } else {
                            urlString = "http://api.company-report.example/report?" + "orderNo=" + orderResults.get(orderIndex).getGoodsList().get(goodsIndex).getOrder_code();
                        }
                        extras.put("loadUrl", urlString + "&keyNo=" + orderResults.get(orderIndex).getGoodsList().get(goodsIndex).getGoods_id());
                        extras.put("comName", orderResults.get(orderIndex).getGoodsList().get(goodsIndex).getGoods_name());
                        extras.put("IsSample", false);


                        openActivity("com.android.icredit.ui.enterpirse.LoadH5Activity", extras);
                    }

                    /**
                     * 评论订单
                     */
                    @Override
                    public void onCommentClicked(int orderIndex) {
                        Map<String, Object> extrasData = new HashMap<String, Object>();
                        extrasData.put("titleName", "评价订单");
                        // The evaluation screen receives the order's code, not a goods item's.
                        extrasData.put("orderNo", orderResults.get(orderIndex).getOrder_code());
                        openActivity("com.android.icredit.ui.person.OrderEvaluateActivity", extrasData);
                    }

                    /**
                     * 重新发送报告到邮箱
                     */
                    @Override
                    public void onResendClicked(int position) {
                        // The positive button checks for an empty email, then its format, and only
                        // then calls resendReport, which reads the same builder.
                        showResendDialog("发送", position, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (TextUtils.isEmpty(dialogBuilder.getMessageText())) {
                                    Toast.makeText(getActivity(), "请输入Email地址", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                if (!com.pririnex.icredit.appcore.utils.CommonUtils.isEmail(dialogBuilder.getMessageText())) {
                                    Toast.makeText(getActivity(), "请输入有效的Email地址", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                resendReport();

                            }
                        });
                    }

                    @Override
                    public void onCompanyClicked(int orderIndex, int companyIndex) {
                        Map<String, Object> extrasData1 = new HashMap<String, Object>();
                        // The tapped goods id is passed as the company's unique key.
                        extrasData1.put("unique", orderResults.get(orderIndex).getGoodsList().get(companyIndex).getGoods_id());
                        openActivity("com.android.icredit.ui.enterpirse.EntInfoActivity", extrasData1);
                    }
                });
                // 如果不足一页数据那么就去掉FootView
                if (orderResults.size() < pageSize) {
                    listView.removeFooterView(footerView);
                }
                listView.setAdapter(adapter);
            } else {
                // On refresh the old rows are cleared first, so a pull-down replaces them instead
                // of duplicating them.
                if (refresh) {
                    orderResults.clear();
                }
                orderResults.addAll(orderList.getResult().getResult());
                adapter.notifyDataSetChanged();
            }
            // Advanced only after a non-empty page, so a failed load-more asks for the same page
            // again next time.
            pageNo++;
            //页面可以加载更多了
            canLoadMore = true;
        }
    }

    protected void showToast(String res) {
        ToolToast.showShort(res);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read without a null check, so they must be set before creation; this also
        // overwrites any tag given earlier through setTag.
        tag = getArguments().getString("tag");

        // 注册事件，在 onDestroy 中注销
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The footer is inflated before checkNetworkAndInit runs, because setupViews adds it to
        // the list.
        footerView = LayoutInflater.from(getContext()).inflate(
                R.layout.footer_baselist_loadmore, null, false);
        loadMoreProgressBar = (ProgressBar) footerView
                .findViewById(R.id.pb_listfoot_loadmore);
        loadMoreText = (TextView) footerView.findViewById(R.id.tv_listfoot_loadmore);

        contentView = inflater.inflate(R.layout.fragment_person_order, null, false);

        statusLayout = (NetOrDataStatusLinearLayout) contentView.findViewById(R.id.net_or_data_status_container);

        initViews();

        // When online with no rows, this adds the footer and starts the first page load through
        // the automatic refresh.
        checkNetworkAndInit();

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 注销事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听网络状态变化
     *
     * @param event 网络状态变化事件
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        //检测是否有网, 如果初始化
        checkNetworkAndInit();
    }
}
