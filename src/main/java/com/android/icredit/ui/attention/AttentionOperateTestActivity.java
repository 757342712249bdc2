/*
 * Activity for editing groups of followed entries, backed by the attention list held in
 * AppApplication. initData checks the network and either shows noAccessContainer or builds the
 * ListView adapter. attentionOperatorTv toggles edit mode through its tag, "0" for viewing and "1"
 * for editing. The createNewGroup button opens a dialog, and its positive button passes the typed
 * name to AttentionOperateHelper.removeAttentionGroup. On success, refreshGroups fetches groups
 * into the AppApplication singleton, redraws the list and posts an AttentionUpdateEvent. EventBus
 * registration in initLayout is paired with unregistration in onDestroy, and each
 * NetConnectChangedEvent reruns initData.
 */
package com.android.icredit.ui.attention;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.adapter.AttentionOperateAdapter;
import com.android.icredit.adapter.AttentionOperateListViewAdapter;
import com.android.icredit.appmodel.enterprise.AttentionGroupVO;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.AttentionUpdateEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.listener.UnLoginListener;
import com.android.icredit.utils.AttentionOperateHelper;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.view.AddAttentionGroupDialog;
import com.android.icredit.view.ChooseDelView;
import com.pririnex.icredit.appsdk.SdkHelper;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AttentionOperateTestActivity extends BaseActivity {

    /**
     * The tag on this view carries the edit state. initData sets it to "0", and onClick(View)
     * flips it between "0" and "1".
     */
    @Bind(R.id.attention_operator_tv)
    TextView attentionOperatorTv;
    @Bind(R.id.attention_group_operate_recycler_view)
    RecyclerView attentionGroupOperateRecyclerView;
    @Bind(R.id.group_container)
    LinearLayout groupContainer;

    /**
     * Serves as a focus target in hideKeyboard, so focus can be moved off the other inputs.
     */
    @Bind(R.id.blankEditText)
    EditText blankEditText;
    @Bind(R.id.attention_group_operate_list_view)
    ListView attentionGroupOperateListView;
    /**
     * Made visible when checkNetwork fails and hidden once the list is built.
     */
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;

    private AttentionOperateAdapter recyclerAdapter;
    AttentionOperateListViewAdapter listViewAdapter;

    private LinearLayoutManager layoutManager;
    private ChooseDelView chooseDelView;
    AddAttentionGroupDialog groupDialog;
    List<AttentionVO> attentionList;
    /**
     * Kept as a field so the positive-button listener can read the typed name through getMessage.
     * Each call to showAddGroupDialog replaces it.
     */
    AddAttentionGroupDialog.Builder groupDialogBuilder;

    /**
     * 重置软键盘
     */
    private void resetSoftInput(EditText editText) {
        // The keyboard is hidden first and then shown for the given field, so after the call it is
        // open for that field.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        imm.showSoftInput(editText, 0);
    }

    private void setFocusableState(EditText editText, boolean flag) {
        editText.setFocusable(flag);
        editText.setFocusableInTouchMode(flag);
    }

    /**
     * Every child of groupContainer is cast to ChooseDelView, so any other child type throws
     * ClassCastException. Each child and then delView are scrolled to delete and then to hide.
     */
    private void resetDelViews(ChooseDelView delView) {
        for (int i = 0; i < groupContainer.getChildCount(); i++) {
            ChooseDelView view = (ChooseDelView) groupContainer.getChildAt(i);
            view.scrollToDelete();
            view.scrollToHide();
        }
        delView.scrollToDelete();
        delView.scrollToHide();
    }

    /**
     * 设置listView是否修改
     */
    private void setEditMode(boolean editMode) {
        // listViewAdapter is only assigned in initListView, so this throws NullPointerException if
        // initData took the no-network path.
        listViewAdapter.setEditMode(editMode);
    }

    /**
     * listview 初始化
     */
    private void initListView() {
        // The adapter is built over AppApplication's attention list. refreshGroups later updates
        // that singleton and then re-inits and notifies this adapter.
        listViewAdapter = new AttentionOperateListViewAdapter(this, AppApplication.getInstance()
                .getAttentionList());
        attentionGroupOperateListView.setAdapter(listViewAdapter);
        attentionGroupOperateListView.scrollTo(0, 0);
    }

    /**
     * recyclerView 初始化
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        attentionGroupOperateRecyclerView.setLayoutManager(layoutManager);
        recyclerAdapter = new AttentionOperateAdapter(this);
        recyclerAdapter.setAttentions(AppApplication.getInstance().getAttentionList());
        attentionGroupOperateRecyclerView.setAdapter(recyclerAdapter);
        attentionGroupOperateRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Requesting and then clearing focus on blankEditText takes focus away from whichever
        // field held it. The keyboard is then hidden using that view's window token.
        blankEditText.requestFocus();
        blankEditText.clearFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(blankEditText.getWindowToken(),
                0);
    }

    private AlertDialog createNormalMsgDialog() {

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_norma_msg, null, false);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * 获取关注组
     */
    final void refreshGroups() {
        // The listener is built with null. Errors are left entirely to UnLoginListener's own
        // onError.
        AttentionOperateHelper.getAttentionGroups(new UnLoginListener<AttentionGroupVO>(null) {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
            }

            @Override
            public void onResult(String msg, AttentionGroupVO attentionGroup) {
                super.onResult(msg, attentionGroup);
                // A null result leaves the stored groups and the list unchanged.
                if (attentionGroup == null) {
                    return;
                }
                AppApplication.getInstance().addAttentionGroup(attentionGroup);
                // initFlags runs before notifyDataSetChanged so the adapter's per-row flags match
                // the new data when the rows are redrawn. AttentionUpdateEvent then reaches any
                // other EventBus subscribers.
                listViewAdapter.initFlags();
                listViewAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new AttentionUpdateEvent());
            }
        });
    }

    private void updateGroupContainer() {
        groupContainer.removeAllViews();
        // getTag returns an Object, and "0".equals also copes with a null tag. A tag of "0" turns
        // edit mode off and leaves the keyboard alone. Any other tag, null included, turns edit
        // mode on and hides the keyboard.
        if ("0".equals(attentionOperatorTv.getTag())) {
            setEditMode(false);
            return;
        }
        setEditMode(true);
        hideKeyboard();
    }

    @Override
    protected void initLayout() {
        attentionList = AppApplication.getInstance().getAttentionList();
        // Registration is needed for onEventMainThread to receive NetConnectChangedEvent, and it
        // is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    protected void showAddGroupDialog(String title, String positiveContent, String negativeContent,
                                      DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {

        groupDialogBuilder = new AddAttentionGroupDialog.Builder(this).setTitle(title)
                .setNegativeButton(negativeContent, negativeListener);
        // With a null positiveListener the dialog gets only the negative button.
        if (positiveListener != null) {
            groupDialogBuilder.setPositiveButton(positiveContent, positiveListener);
        }
        groupDialog = groupDialogBuilder.create();

        //设置宽度
        int screenWidth = CommonUtils.getScreenWidth((Context) this);
        // Width is three quarters of the screen, multiplied before the integer division. For
        // example, 1080 px gives 1080*3 = 3240, and 3240/4 = 810 px. Height wraps the content.
        groupDialog.getWindow().setLayout((screenWidth * 3 / 4), ViewGroup.LayoutParams.WRAP_CONTENT);
        groupDialog.show();
        // Focus and the keyboard go to the dialog's message field after show, so the name can be
        // typed at once.
        groupDialogBuilder.getMessageView().requestFocus();
        resetSoftInput(groupDialogBuilder.getMessageView());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attention_operate_test;
    }

    @Override
    protected void initView() {
        // initView only initialises the SDK's encrypt listener; the views themselves are bound in
        // onCreate.
        SdkHelper.getInstance().getEncryptListener().init();
    }

    @Override
    protected void initData() {
        //判断是否登陆
        if (!checkNetwork()) {
            // Returning here leaves listViewAdapter unset, which makes onClick(View) ignore
            // clicks.
            noAccessContainer.setVisibility(View.VISIBLE);
            return;
        }
        noAccessContainer.setVisibility(View.GONE);
        // Each run, including each network-change event, builds a new adapter and resets the
        // operator tag to "0".
        initListView();
        //初始tag值
        attentionOperatorTv.setTag("0");
    }

    @OnClick(R.id.common_back_title)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.createNewGroup)
    public void onClick() {
        showAddGroupDialog(getResources().getString(R.string.attention_add_group_dialog_title), getResources()
                        .getString(R.string.attention_add_group_dialog_positive),
                getResources().getString(R.string.attention_add_group_dialog_negative),
                new DialogInterface.OnClickListener() {

                    /**
                     * 提交输入的组名
                     */
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // An empty name shows a toast and returns before dismiss, so the dialog
                        // stays up for another try.
                        String content = groupDialogBuilder.getMessage().toString();
                        if (TextUtils.isEmpty(content)) {
                            showToastMessage("请输入组名");
                            return;
                        }
                        dialog.dismiss();
                        // Loading is shown in onStart and hidden in onFinish. Only a successful
                        // result triggers refreshGroups.
                        AttentionOperateHelper.removeAttentionGroup(content, new UnLoginListener<Void>(null) {
                            @Override
                            public void onStart() {
                                showLoading();
                            }

                            @Override
                            public void onError(ApiException apiException) {
                                super.onError(apiException);
                            }

                            @Override
                            public void onResult(String msg, Void vo) {
                                super.onResult(msg, vo);
                                refreshGroups();
                            }

                            @Override
                            public void onFinish() {
                                hideLoading();
                            }
                        });
                    }
                }, null);
    }

    @OnClick(R.id.attention_operator_tv)
    public void onClick(View view) {
        // A null adapter means initData found no network, so the toggle does nothing.
        if (listViewAdapter == null) {
            return;
        }
        // Tag "0" enters edit mode, with the label "完成" and the tag set to "1". Otherwise edit
        // mode ends, swiped and selected rows are cleared, the label becomes "编辑" and the tag goes
        // back to "0". Both branches finish with notifyDataSetChanged so the rows redraw in the
        // new mode.
        if ("0".equals(view.getTag())) {
            setEditMode(true);
            ((TextView) view).setText("完成");
            view.setTag("1");
            view.requestFocus();
            listViewAdapter.notifyDataSetChanged();
        } else {
            //设置listViewAdapter内的是否修改标记
            listViewAdapter.setEditMode(false);
            setEditMode(false);
            hideKeyboard();
            listViewAdapter.clearSwiped();
            listViewAdapter.clearSelected();
            ((TextView) view).setText("编辑");
            view.setTag("0");
            listViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binder fills the @Bind fields and @OnClick handlers. A missing id in the
        // layout makes findRequiredView fail.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here, paired with initLayout, stops EventBus from delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Plain @Subscribe delivers on the posting thread. A network change reruns initData, which
        // toggles the no-access view and rebuilds the list adapter.
        initData();
    }

}
