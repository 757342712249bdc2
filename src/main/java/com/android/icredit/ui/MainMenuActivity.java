/*
 * Hosts the four bottom-bar tabs, each backed by a fragment that is created on first selection and
 * afterwards hidden or shown in one container. A tab click clears the selected state of all bar
 * items, marks the clicked one and calls showTab, which posts an OnTabChangedEvent carrying the
 * tab number on EventBus. initData enables push messaging, disables swipe-back, opens tab 1 and
 * asks the server for version data. Depending on that reply, the app either starts
 * UpdateAppService at once or shows a dialog offering the update. Child screens toggle a message
 * indicator through IMainListener.
 */
package com.android.icredit.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.Service.UpdateAppService;
import com.android.icredit.appmodel.person.AppUpdateVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.OnTabChangedEvent;
import com.android.icredit.fragment.AttentionFragment;
import com.android.icredit.fragment.FindFragment;
import com.android.icredit.fragment.IndexFragment;
import com.android.icredit.fragment.PersonFragment;
import com.android.icredit.listener.IMainListener;
import com.android.icredit.listener.UnLoginListener;
import com.android.icredit.utils.Constants;
import com.android.icredit.view.ICreditTipDialog;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.umeng.common.message.UmengMessageDeviceConfig;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

public class MainMenuActivity extends BaseActivity implements IMainListener {

    /**
     * Set in initData. The register callback and updatePushStatus both read it, so they rely on
     * initData having run.
     */
    PushAgent pushAgent;
    @Bind(R.id.fl_main_container)
    FrameLayout flMainContainer;
    @Bind(R.id.tv_bottombar_index)
    TextView tvIndex;
    @Bind(R.id.tv_bottombar_attention)
    TextView tvAttention;
    @Bind(R.id.rl_bottombar_find)
    RelativeLayout rlFind;
    @Bind(R.id.tv_appfind_msgstatus)
    TextView tvIndicate;
    @Bind(R.id.tv_bottombar_person)
    TextView tvPerson;
    /**
     * Tab fragments stay null until their tab is first shown; showTab creates and adds each one
     * once, then reuses it.
     */
    private IndexFragment indexFragment;
    private AttentionFragment attentionFragment;
    private FindFragment findFragment;
    private PersonFragment personFragment;
    /**
     * Passed to pushAgent.enable. Once registration succeeds, it switches to the UI thread to
     * record and log the push status.
     */
    public IUmengRegisterCallback registerCallback = new IUmengRegisterCallback() {

        @Override
        public void onRegistered(String registrationId) {
            pushAgent.getRegistrationId();
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    updatePushStatus();
                }
            });
        }

    };
    private ICreditTipDialog tipDialog2;

    @Override
    public void showMessageIndicator(boolean isShow) {
        // GONE rather than INVISIBLE, so the indicator takes no space while hidden.
        if (isShow) {
            tvIndicate.setVisibility(View.VISIBLE);
        } else {
            tvIndicate.setVisibility(View.GONE);
        }
    }
//===========================life===============================================//

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mainmenu;
    }

    @Override
    protected void initLayout() {

    }

//===========================init===============================================//

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // The agent must be obtained before enable is called, and registerCallback later reads
        // this same agent.
        pushAgent = PushAgent.getInstance(context);
        pushAgent.enable(registerCallback); // 初始化Push推送服务
        // Swipe-back is turned off so the main screen cannot be dismissed by a swipe.
        SwipeBackHelper.getCurrentPage(MainMenuActivity.this).setSwipeBackEnable(false);
        // Marks the first tab as selected to match showTab(1) below; later clicks reset this state
        // and set it again.
        tvIndex.setSelected(true);
        showTab(1);
        loadVipInfo();
    }

//===========================listener===============================================//

    @OnClick({R.id.tv_bottombar_index, R.id.tv_bottombar_attention, R.id.rl_bottombar_find, R.id.tv_bottombar_person})
    public void onClick(View view) {
        // Clears all four bar items so that only the one set below ends up selected.
        resetTabSelection();
        switch (view.getId()) {
            case R.id.tv_bottombar_index:
                tvIndex.setSelected(true);
                showTab(1);
                break;
            case R.id.tv_bottombar_attention:
                tvAttention.setSelected(true);
                showTab(2);
                break;
            case R.id.rl_bottombar_find:
                rlFind.setSelected(true);
                showTab(3);
                break;
            case R.id.tv_bottombar_person:
                tvPerson.setSelected(true);
                showTab(4);
                break;
            default:
                break;
        }
    }

//===========================override===============================================//
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hides every fragment that exists so that only the one shown next stays visible; null
     * fragments have not been added yet and are skipped.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (indexFragment != null) {
            ft.hide(indexFragment);
        }
        if (attentionFragment != null) {
            ft.hide(attentionFragment);
        }
        if (findFragment != null) {
            ft.hide(findFragment);
        }
        if (personFragment != null) {
            ft.hide(personFragment);
        }
    }

    /**
     * Used for a non-forced update: the dialog's update button hands the download URL to
     * UpdateAppService as the loadUrl extra and closes the dialog.
     */
    private void showUpdateDialog(final AppUpdateVO vo) {
        // 首页版本升级
        showTipDialog("更新提示", vo.getResult().getContent(), "更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MainMenuActivity.this, UpdateAppService.class);
                intent.putExtra("loadUrl", vo.getResult().getUrl());
                startService(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * Tab numbers run from 1 to 4 (index, attention, find, person); any other number only hides
     * everything and still posts the event.
     */
    private void showTab(int num) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragments(ft);
        switch (num) {
            case 1:
                // The first visit adds a new fragment to the container; later visits show the
                // existing instance instead of creating another one.
                if (indexFragment == null) {
                    indexFragment = new IndexFragment();
                    ft.add(R.id.fl_main_container, indexFragment);
                } else {
                    ft.show(indexFragment);
                }
                break;
            case 2:
                if (attentionFragment == null) {
                    attentionFragment = new AttentionFragment();
                    ft.add(R.id.fl_main_container, attentionFragment);
                } else {
                    ft.show(attentionFragment);
                }
                break;
            case 3:
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    ft.add(R.id.fl_main_container, findFragment);
                } else {
                    ft.show(findFragment);
                }
                break;
            case 4:
                if (personFragment == null) {
                    personFragment = new PersonFragment();
                    ft.add(R.id.fl_main_container, personFragment);
                } else {
                    ft.show(personFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of losing that change if the activity is later restored.
        ft.commitAllowingStateLoss();

        // Tells subscribers which tab is now shown, for example 2 after the attention tab is
        // tapped.
        EventBus.getDefault().post(new OnTabChangedEvent(num));
    }

    /**
     * Asks the server for app version data through VIPActionImpl. The UnLoginListener base ends
     * the request, and opens login on the not-logged-in error code, before the overrides run their
     * own code.
     */
    private void loadVipInfo() {
        VIPActionImpl vipAction = new VIPActionImpl();
        vipAction.getVersion(new UnLoginListener<AppUpdateVO>(vipAction) {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
            }

            @Override
            public void onResult(String resultCode, AppUpdateVO data) {
                super.onResult(resultCode, data);
                Logger.warn("MainMenuActivity->updateApp", GsonUtils.gson.toJson(data));
                // Stops on a missing reply or result, or when is_lastest_version is anything but
                // the string "0"; only "0" goes on to the update branches.
                if (data == null || data.getResult() == null || !"0".equals(data.getResult().getIs_lastest_version())) {
                    return;
                }
                // A Force_update value of "1" starts the download service at once without asking;
                // any other value shows the optional update dialog.
                if ("1".equals(data.getResult().getForce_update())) {
                    // 强制升级
                    Intent intent = new Intent(MainMenuActivity.this, UpdateAppService.class);
                    intent.putExtra("loadUrl", data.getResult().getUrl());
                    startService(intent);
                } else {
                    showUpdateDialog(data);
                }
            }
        });
    }

    /**
     * Deselects all four bar items; callers then select only the chosen one.
     */
    private void resetTabSelection() {
        tvIndex.setSelected(false);
        tvAttention.setSelected(false);
        rlFind.setSelected(false);
        tvPerson.setSelected(false);
    }

    /**
     * Builds a readable push status string for the log and stores the agent's current registration
     * id in Constants.SESSION_ID.
     */
    final void updatePushStatus() {
        String status = String.format("enabled:%s\nisRegistered:%s\nDeviceToken:%s\n"
                        + "SdkVersion:%s\nAppVersionCode:%s\nAppVersionName:%s",
                pushAgent.isEnabled(), pushAgent.isRegistered(), pushAgent.getRegistrationId(),
                "2.8.1", UmengMessageDeviceConfig.getAppVersionCode(this),
                UmengMessageDeviceConfig.getAppVersionName(this)
        );
        Constants.SESSION_ID = pushAgent.getRegistrationId();
        Logger.warn("updateStatus", status);
    }
}
