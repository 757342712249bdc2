/*
 * Shows the user's followed companies on the home tab as groups in an expandable list, or else a
 * no-network panel or a login prompt. initViews picks the visible panel from connectivity and
 * login state. With no list cached in AppApplication it asks AttentionOperateHelper to fetch one
 * and posts AttentionUpdateEvent when that finishes, which runs initViews again. Otherwise it
 * builds the adapter over the cached list. The adapter callbacks open company details, open a
 * group page, or delete a follow and fix the group's count locally. initViews runs again on
 * resume, on attention updates, on network changes and on switches to tab index 2, and EventBus
 * registration lasts from initData to onDestroy.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.adapter.ScrollDelExpandableListAdapter;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.event.AttentionUpdateEvent;
import com.android.icredit.event.ExitLoginEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.OnTabChangedEvent;
import com.android.icredit.listener.UnLoginListener;
import com.android.icredit.utils.AttentionOperateHelper;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.view.SlideToDelView;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页关注界面
 */
public class AttentionFragment extends BaseFragment {
    @Bind(R.id.attention_operator_tv)
    TextView attentionOperatorTv;
    @Bind(R.id.attention_list)
    ExpandableListView attentionList;
    @Bind(R.id.no_login_attention_container)
    View noLoginView;
    @Bind(R.id.common_back_title)
    ImageView commonBackTitle;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;
    private List<AttentionVO> attentionVoList;
    /**
     * Rebuilt every time initViews finds a cached list; the anonymous callbacks read this field,
     * so they always act on the most recently built adapter.
     */
    ScrollDelExpandableListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_attention;
    }

    @Override
    protected void initViews(final Context context) {
        // INVISIBLE rather than GONE, so the back arrow's space in the title bar is kept while it
        // is hidden.
        commonBackTitle.setVisibility(View.INVISIBLE);
        if (!CommonUtils.isNetworkAvailable(context)) {
            noAccessContainer.setVisibility(View.VISIBLE);
            // Tapping the no-network panel runs initViews again with the same context, re-checking
            // connectivity and login.
            noAccessContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initViews(context);
                }
            });
            noLoginView.setVisibility(View.GONE);
            attentionList.setVisibility(View.GONE);
        } else {
            // A null login record means no user is signed in, so the login prompt replaces the
            // list.
            if (AppApplication.getInstance().getLoginVO() == null) {
                noLoginView.setVisibility(View.VISIBLE);
                attentionList.setVisibility(View.GONE);
                noAccessContainer.setVisibility(View.GONE);
            } else {
                noLoginView.setVisibility(View.GONE);
                attentionList.setVisibility(View.VISIBLE);
                noAccessContainer.setVisibility(View.GONE);
            }
        }

        /*创建下拉列表*/
        if (AppApplication.getInstance().getAttentionList() == null) {
            AttentionOperateHelper.refreshAttentionListWithCallback(new AttentionOperateHelper.onAttentionListUpdateListener() {
                @Override
                public void onAttentionListUpdated(List<AttentionVO> attentionList) {
                    EventBus.getDefault().post(new AttentionUpdateEvent());
                }
            });
        } else {
            adapter = new ScrollDelExpandableListAdapter(getActivity(), new SlideToDelView.OnDelViewBeTouchListener() {


                @Override
                public void onTouchUp() {
                    /**将获得触摸的View的滑出的内容隐藏*/
                    adapter.closeTouchedView();
                }

                @Override
                public void onItemClick(int groupPosition, int childPosition) {
                    Map<String, String> data = new HashMap<>();
                    // Group and child positions index straight into AppApplication's list, which
                    // holds only because that same list is handed to the adapter below; the
                    // company key is passed to the details page under "unique".
                    data.put("unique", AppApplication.getInstance().getAttentionList().get(groupPosition).getFocusList().get(childPosition).getCompany_keyno());
                    startPage("com.android.icredit.ui.enterpirse.EntInfoActivity", data);
                }

                @Override
                public void onSlideViewClick(View touchView) {
                    adapter.setTouchedView(touchView);
                }

                @Override
                public void onDeleteClick(int groupPosition, int childPosition) {
                    // The removal request is asynchronous and the row is removed below without
                    // waiting for it; the toast appears only on success.
                    AttentionOperateHelper.removeAttention(AppApplication.getInstance().getAttentionList().get(groupPosition).getFocusList().get(childPosition).getCompany_keyno(), new UnLoginListener<Void>(null) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onSuccess(String msg, Void value) {
                            super.onSuccess(msg, value);
                            showToast("取消关注成功");
                        }
                    });
                    /**将获得触摸的View的滑出的内容隐藏*/
                    adapter.closeTouchedView();
                    /*刷新ExpandableListView*/
                    int count = Integer.parseInt(AppApplication.getInstance().getAttentionList().get(groupPosition).getFocusPaging().getCount());
                    if (count > 0) {
                        AppApplication.getInstance().getAttentionList().get(groupPosition).getFocusPaging().setCount(String.valueOf(count - 1));
                    }
                    adapter.removeFocusItem(groupPosition, childPosition);
                    // Collapsing and then re-expanding the group forces its children to be redrawn
                    // after the item is removed.
                    attentionList.collapseGroup(groupPosition);
                    attentionList.expandGroup(groupPosition);
                }

                @Override
                public void onItemLongClick(int groupPosition, int childPosition) {
                    Map<String, String> data = new HashMap<>();
                    // A long press on any child opens the page for its whole group, passing the
                    // group's name and id.
                    data.put("comName", AppApplication.getInstance().getAttentionList().get(groupPosition).getGroup_name());
                    data.put("groupId", AppApplication.getInstance().getAttentionList().get(groupPosition).getFollow_group_id());
                    startPage("com.android.icredit.ui.attention.AttentionMoreActivity", data);
                }

            });
            adapter.setAttentionGroups(AppApplication.getInstance().getAttentionList());
            attentionList.setAdapter(adapter);
            // 展开第一个组
            attentionList.expandGroup(0);
        }
    }

    @Override
    protected void initData() {
        // Registration happens here and is undone in onDestroy, so events keep arriving while the
        // view is torn down; the subscribers guard against that with null checks.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view that BaseFragment inflated from getLayoutId.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 点击操作分组
     */
    @OnClick(R.id.attention_operator_tv)
    public void onClick() {
        // Offline taps only show a toast; a signed-out user's tap does nothing.
        if (!CommonUtils.isNetworkAvailable(context)) {
            showToast(R.string.no_access_for_operate);
        } else if (AppApplication.getInstance().getLoginVO() != null) {
            startPage("com.android.icredit.ui.attention.AttentionOperateTestActivity");
        }
    }

    /**
     * 点击去登陆
     */
    @OnClick(R.id.login_btn)
    public void onLoginClick() {
        startPage("com.android.icredit.ui.person.LoginActivity");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates on every resume, so a login or a follow change made on another screen shows
        // up when the user returns.
        initViews(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 关注属性变更
     *
     * @param event {@link AttentionUpdateEvent} 关注属性变更事件
     */
    @Subscribe
    public void onEventMainThread(AttentionUpdateEvent event) {
        // Bound views are null between onDestroyView's unbind and onDestroy's unregister, so
        // events arriving then are ignored.
        if (attentionList == null) {
            return;
        }
        // Forces the list visible before initViews re-checks network and login, which may hide it
        // again.
        noLoginView.setVisibility(View.GONE);
        attentionList.setVisibility(View.VISIBLE);
        initViews(getActivity());
    }

    /**
     * 退出登陆事件
     *
     * @param event {@link ExitLoginEvent} 退出登陆事件
     */
    @Subscribe
    public void onEventMainThread(ExitLoginEvent event) {
        if (attentionList == null) {
            return;
        }
        // Only swaps visibility; the adapter and the cached list are left as they are.
        noLoginView.setVisibility(View.VISIBLE);
        attentionList.setVisibility(View.GONE);
    }

    /**
     * 网络状态改变事件
     *
     * @param event {@link NetConnectChangedEvent} 网络状态改变事件
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        if (attentionList == null) {
            return;
        }
        initViews(context);
    }
    /**
     * 标签页切换
     *
     * @param event {@link OnTabChangedEvent}
     */
    @Subscribe
    public void onEventMainThread(OnTabChangedEvent event) {
        // Only a switch to tab index 2 triggers a refresh, and only while the views are bound.
        if (event.getTabIndex() == 2 && attentionList != null) {
            initViews(context);
        }
    }
}
