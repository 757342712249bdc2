/*
 * Lists the user's messages page by page and lets the user open one or delete them all. loadData
 * asks MessageActionImpl for currentPage and hands the result to showMessages. showMessages builds
 * the list and adapter when adapter is null and otherwise appends, advances currentPage while
 * records remain, and switches the status view between the list and the empty or error state.
 * Tapping an item marks it read, sends a delete for it and opens a screen chosen by its message
 * type, while the toolbar text asks before deleting everything. A network change event resets to
 * page 1 and reloads.
 */
package com.android.icredit.ui.find;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.adapter.FindMessageAdapter;
import com.android.icredit.appmodel.find.MessageVO;
import com.android.icredit.appmodel.result.MsgResultVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.findimpl.MessageActionImpl;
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

/**
 * 个人消息
 *
 */
public class UserMessageActivity extends BaseEntListActivity {

    @Bind(R.id.tv_toolbar_rightmenu)
    TextView tvRightMenu;

    public String msgTypeEnterprise = "2";// 查看该企业

    public String msgTypeOrder = "6";// 查看订单

    public String msgTypeSearch = "3";// 查看搜索结果

    /**
     * List handed to FindMessageAdapter when the adapter is built; showMessages replaces it only
     * when adapter is null and otherwise appends each new page to it.
     */
    List<MessageVO> messages = new ArrayList<>();

    /**
     * Null means the next successful page starts a new list and adapter instead of appending.
     */
    FindMessageAdapter adapter;

    MessageActionImpl messageAction;


    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        /**
         Adapter视图各个项的点击事件监听

         @param parent Adapter视图
         @param view 项的内容视图
         @param position 项的位置
         @param id 项的ID
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MessageVO message = (MessageVO) parent.getItemAtPosition(position);
            if (message != null) {
                // The local status is changed and the list redrawn right away, without waiting for
                // the server call below.
                message.setStatus("2");

                adapter.notifyDataSetChanged();
                messageAction.deleteMessage(message.getMsg_id(), new SimpleActionListener<Void>());//删除读取过的消息 and 改为已读
                Map<String, Object> params = new HashMap<>();
                // Type 2 opens the enterprise page with object_id as the unique parameter, but
                // only for a logged-in user; others go to the login screen. Type 6 opens the order
                // list, type 3 opens search with link_id as the key, and any other type opens
                // nothing, though the delete above has already been sent.
                if (msgTypeEnterprise.equals(message.getMsg_type())) {// 查看该企业
                    params.put("unique", message.getObject_id());
                    if (UserPerference.getInstance().isLoggedIn()) {
                        startPageWithParams("com.android.icredit.ui.enterpirse.EntInfoActivity", params);
                    } else {
                        startPageNoResult("com.android.icredit.ui.person.LoginActivity");
                    }
                } else {// 查看详情
                    if (msgTypeOrder.equals(message.getMsg_type())) {
                        startPageNoResult("com.android.icredit.ui.person.PersonOrderActivity");


                    } else if (msgTypeSearch.equals(message.getMsg_type())) {
                        params.put("searchkey", message.getLink_id());
                        startPageWithParams("com.android.icredit.ui.entsearch.EntSearchActivity", params);

                    }

                }

            }

        }
    };


    @Override
    protected int getLayoutResId() {
        // The base value is discarded; this screen always uses its own layout.
        super.getLayoutResId();
        return R.layout.activity_find_message;
    }


    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.appfind_message));
        tvRightMenu.setText(R.string.entinvest_clear_connect);

        setSupportActionBar(toolbar);
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        lvBaselists.setOnItemClickListener(itemClickListener);

        // throttleFirst drops further taps for 500 ms after one is accepted, so a double tap opens
        // only one dialog.
        RxView.clicks(tvRightMenu)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {

                        if (messages.size() > 0) {

                            showMessageDialog("提示", "确定删除所有消息？", getString(R.string.dialog_btn_confrim), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteAllMessages();
                                    msgDialog.dismiss();
                                }
                            });

                        } else {
                            showToast(R.string.message_data_empty);
                        }


                    }
                });

        // This runs after the listeners are set up. The network check below runs last, so it decides
        // what the status view shows.
        super.initData();

        if (!checkNetwork()) {
            netOrDataStatusLinearLayout.setNoAccessNet(null);//未登录就不能联网

            // Offline, the list is replaced with an empty one, so the clear-all button shows the
            // empty-data toast instead of the dialog.
            messages = new ArrayList<>();
        } else {
            netOrDataStatusLinearLayout.showContent();// 隐藏状态视图

        }
    }

    @Override
    protected void initLayout() {
        // messageAction is used by loadData, item clicks and deleteAllMessages, and is cancelled
        // in onDestroy; the EventBus registration here is matched by the unregister there.
        messageAction = new MessageActionImpl();
        EventBus.getDefault().register(this);//注册监听
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (messageAction != null) {
            messageAction.cancel();
        }
    }

    /**
     删除所有消息
     */

    final void deleteAllMessages() {
        // On success the list is cleared in place, the adapter is notified and the error view is
        // shown; on failure the status view follows whatever the list still holds.
        messageAction.markMessageRead("", new SimpleActionListener<Void>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                showToastMessage(exception.message);
                if (messages == null || messages.size() == 0) {
                    netOrDataStatusLinearLayout.showError();
                } else {
                    netOrDataStatusLinearLayout.showContent();
                }
            }

            @Override
            public void onResult(String bid, Void result) {
                super.onResult(bid, result);
                messages.clear();
                if (messages == null || messages.size() == 0) {
                    netOrDataStatusLinearLayout.showError();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     重写加载数据方法

     @param isLoadingMore 判断是否为加载更多状态
     */
    @Override
    protected void loadData(boolean isLoadingMore) {

        messageAction.getMessages(currentPage, new SimpleActionListener<MsgResultVO>() {

            @Override
            public void onStart() {
                super.onStart();
                // isLoadingMore stays true from onStart to onFinish of each request.
                UserMessageActivity.this.isLoadingMore = true;
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);

                // Passing null runs the no-data branch of showMessages, which stops further
                // paging, hides the footer spinner and picks the status view from the list as it
                // stands.
                showMessages(null);

                showToastMessage(exception.message);

                // Without network the status view offers a retry that calls loadData(true) with
                // currentPage unchanged; this replaces the view that showMessages just set.
                if (!checkNetwork()) {//未登录去消息里，不在调网络
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });

                } else {// 若个人消息为空的话
                    if (messages == null || messages.size() == 0) {
                        netOrDataStatusLinearLayout.showError();
                    }
                }


            }

            @Override
            public void onResult(String bid, MsgResultVO result) {
                super.onResult(bid, result);

                showMessages(result);


            }

            @Override
            public void onFinish() {
                super.onFinish();
                UserMessageActivity.this.isLoadingMore = false;

            }

        });
    }

    public void showMessages(MsgResultVO result) {
        // A null, missing or empty result means no more pages: canLoadMore is cleared and the list
        // is hidden if nothing was loaded. The footer is removed when the list holds fewer than
        // pageSize items, and otherwise kept with the no-more text.
        if (result == null || result.getResult() == null || result.getResult().size() == 0) {
            canLoadMore = false;

            if (messages != null && messages.size() == 0) {
                lvBaselists.setVisibility(View.GONE);
            }

            if (messages != null && messages.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            } else {

                footerLoadMoreText.setText(R.string.footer_load_nomore);
            }

            footerProgressBar.setVisibility(View.GONE);
        } else {
            // pageSize is taken from the server's paging data on every non-empty page.
            pageSize = result.getPaging().getPageSize();
            lvBaselists.setVisibility(View.VISIBLE);
            if (adapter == null) {
                messages = new ArrayList<>();
                messages.addAll(result.getResult());
                adapter = new FindMessageAdapter(context, messages);
                // Example: a first page of 7 items with pageSize 10 removes the footer before the
                // adapter is set, since no second page is expected.
                if (messages != null && messages.size() < pageSize) {
                    lvBaselists.removeFooterView(footerView);
                }
                lvBaselists.setAdapter(adapter);
            } else {
                messages.addAll(result.getResult());
                adapter.notifyDataSetChanged();
            }

            // More pages remain while pageIndex times pageSize is below totalRecords. For page 2
            // of size 10 with 25 records, 20 < 25, so currentPage advances; with 20 records it
            // stops. The no-more text is shown only when more than one page's worth was loaded,
            // and otherwise the footer text is blanked.
            if ((result.getPaging().getPageIndex() * result.getPaging().getPageSize()) < result.getPaging().getTotalRecords()) {
                currentPage++;
                canLoadMore = true;
            } else {
                canLoadMore = false;
                footerProgressBar.setVisibility(View.GONE);
                if (messages.size() > pageSize) {
                    footerLoadMoreText.setText(R.string.footer_load_nomore);
                } else {
                    footerLoadMoreText.setText("");
                }
            }
        }

        // 若消息为空的话显示为空页面，否则显示消息列表
        if (messages == null || messages.size() == 0) {
            netOrDataStatusLinearLayout.showError();
        } else {
            netOrDataStatusLinearLayout.showContent();
        }
    }

    /**
     * A connectivity change reloads the messages from page 1 into a new list.
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // currentPage goes back to 1 because showMessages advanced it after each loaded page.
        currentPage = 1;
        adapter = null;
        loadData(true);
    }

}
