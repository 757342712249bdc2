package com.android.icredit.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.appmodel.person.LoginVO;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.event.ExitLoginEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.OnTabChangedEvent;
import com.android.icredit.listener.IMainListener;
import com.android.icredit.utils.CommonUtils;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.findimpl.MessageActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发现页面
 */
public class FindFragment extends BaseFragment {

    @Bind(R.id.fl_appfind_message)
    FrameLayout flMessage;

    @Bind(R.id.tv_appfind_connect)
    TextView tvConnect;

    @Bind(R.id.tv_appfind_msgcount)
    TextView tvCount;

    @Bind(R.id.tv_appfind_newent)
    TextView tvNewent;

    @Bind(R.id.v_newent_divider)
    View newDivider;

    @Bind(R.id.tv_appfind_nearby)
    TextView tvNearby;

    @Bind(R.id.tv_appfind_atabase)
    TextView tvDtabase;

    @Bind(R.id.tv_appfind_report)
    TextView tvReport;

    @Bind(R.id.find_container)
    LinearLayout findContainer;

    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;


    @Bind(R.id.common_back_title)
    ImageView commonBackTitle;

    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;

    @Bind(R.id.attention_operator_tv)
    TextView attentionOperatorTv;

    MessageActionImpl messageAction;

    IMainListener mainListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_find;
    }


    /**
     * Shows the page when a network is available, otherwise the no-access panel. It runs again on
     * network and tab events, so each branch must set both containers' visibility.
     */
    @Override
    protected void initViews(final Context context) {
        commonBackTitle.setVisibility(View.GONE);

        commonTitleTv.setText(R.string.main_bottom_find);
        attentionOperatorTv.setVisibility(View.GONE);

        if (!CommonUtils.isNetworkAvailable(context)) {
            findContainer.setVisibility(View.GONE);
            noAccessContainer.setVisibility(View.VISIBLE);
            // Tapping the no-access panel re-checks the network by running initViews again.
            noAccessContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initViews(context);
                }
            });
            return;
        }
        findContainer.setVisibility(View.VISIBLE);
        noAccessContainer.setVisibility(View.GONE);
    }

    /**
     * Requires messageAction from initData, and a host already attached for mainListener.
     */
    public void loadMessageCount() {
        messageAction.getUnreadCount(new SimpleActionListener<Integer>() {
            @Override
            public void onResult(String key, Integer result) {
                super.onResult(key, result);
                // Zero unread hides both the local badge and the host's indicator, so the two
                // always agree.
                if (result != 0) {
                    mainListener.showMessageIndicator(true);
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(result + "");
                } else {
                    tvCount.setVisibility(View.GONE);
                    mainListener.showMessageIndicator(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        messageAction = new MessageActionImpl();
        // Paired with unregister in onDestroyView. Registering again without it would throw in
        // EventBus.
        EventBus.getDefault().register(this);
    }

    /**
     * The host activity must implement IMainListener. Any other host fails here with a
     * ClassCastException carrying the context name.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mainListener = (IMainListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + "must implement IMainListener");
        }
    }

    @OnClick({R.id.fl_appfind_message, R.id.tv_appfind_connect, R.id.tv_appfind_newent, R.id.tv_appfind_nearby, R.id.tv_appfind_atabase, R.id.tv_appfind_report})
    public void onClick(View view) {
        switch (view.getId()) {
            //消息
            case R.id.fl_appfind_message:
                // Opening messages clears the badge and indicator first, because they count unread
                // items. Logged-out users go to login instead.
                if (UserPerference.getInstance().isLoggedIn()) {
                    mainListener.showMessageIndicator(false);
                    tvCount.setVisibility(View.GONE);
                    startPage("com.android.icredit.ui.find.UserMessageActivity");
                } else {
                    startPage("com.android.icredit.ui.person.LoginActivity");
                }
                break;
            //关联公司
            case R.id.tv_appfind_connect:
                if (UserPerference.getInstance().isLoggedIn()) {
                    startPage("com.android.icredit.ui.find.EntConnectActivity");
                } else {
                    startPage("com.android.icredit.ui.person.LoginActivity");
                }
                break;
            //新登记企业
            case R.id.tv_appfind_newent:
                if (UserPerference.getInstance().isLoggedIn()) {
                    startPage("com.android.icredit.ui.find.NewEnterpriseActivity");
                } else {
                    startPage("com.android.icredit.ui.person.LoginActivity");
                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // messageAction is null if initData never ran.
        if (null != messageAction) {
            messageAction.cancel();
        }
        // Unregister before unbinding. An event arriving after unbind would reach handlers that
        // use tvCount after its field is set to null.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onEventMainThread(LoginVO object) {
        if (object != null) {
            loadMessageCount();
        }
    }

    /**
     * 退出登录事件
     */
    @Subscribe
    public void onEventMainThread(ExitLoginEvent event) {
        tvCount.setVisibility(View.GONE);
        mainListener.showMessageIndicator(false);
    }

    /**
     * 网络状态变化时刷新页面
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        initViews(context);
    }

    /**
     * 页面切换先到发现页则刷新页面
     */
    @Subscribe
    public void onEventMainThread(OnTabChangedEvent object) {
        // Only tab index 3 refreshes this page. Other tab switches are ignored.
        if (object.getTabIndex() == 3) {
            initViews(context);
        }

    }

    /**
     * Re-checks login on every resume, so the badge follows login or logout done on other pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserPerference.getInstance().isLoggedIn()) {
            loadMessageCount();
        } else {
            tvCount.setVisibility(View.GONE);
            mainListener.showMessageIndicator(false);
        }
    }
}
