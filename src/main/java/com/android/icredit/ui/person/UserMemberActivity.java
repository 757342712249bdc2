/*
 * Shows the signed-in user's member page: avatar, name, balance, membership state and end date,
 * plus a list of privileges. initData checks the network, then requests the privileges and redraws
 * the user block from the stored login data. The two callback classes feed results back through
 * shared fields and package-level methods. endDateText links showVipEndDate to refreshUserInfo,
 * and purchaseRecords links the record callback to showRecordList. Login, network-change and
 * payment events re-run initData, and a return from the purchase page redraws the user block, so
 * the page follows state that changes elsewhere.
 */
package com.android.icredit.ui.person;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.adapter.PurchaseRecordAdapter;
import com.android.icredit.appmodel.person.LoginVO;
import com.android.icredit.appmodel.person.PurchaseRecordVO;
import com.android.icredit.appmodel.person.VIPPrivilegeVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.WXPaySuccessEvent;
import com.android.icredit.imageloader.ImageLoaderFactory;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.RecycleViewDivider;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserMemberActivity extends BaseActivity {

    public static final int DELAY_MS = 300;
    /**
     * Passed to startPage when opening the purchase page; onActivityResult does not check it and
     * refreshes for any returning request.
     */
    public static int REQUEST_CODE_RECHARGE = 1001;
    @Bind(R.id.common_back_title)
    ImageView commonBackTitle;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.attention_operator_tv)
    TextView attentionOperatorTv;
    @Bind(R.id.civ_person_profile)
    CircleImageView civPersonProfile;
    @Bind(R.id.user_member_name_tv)
    TextView userMemberNameTv;
    @Bind(R.id.user_member_price_tv)
    TextView userMemberPriceTv;
    @Bind(R.id.rest_price_container)
    LinearLayout restPriceContainer;
    @Bind(R.id.showRecordRecyclerView)
    RecyclerView showRecordRecyclerView;
    @Bind(R.id.see_more_record)
    LinearLayout seeMoreRecord;
    @Bind(R.id.user_member_record_container)
    LinearLayout userMemberRecordContainer;
    @Bind(R.id.open_vip_tv)
    TextView openVipTv;
    @Bind(R.id.vip_tip_container)
    LinearLayout vipTipContainer;
    @Bind(R.id.singleLineTv)
    TextView singleLineTv;
    @Bind(R.id.tv_person_recharge)
    TextView tvRecharge;
    @Bind(R.id.user_date) TextView userDate;
    @Bind(R.id.iv_person_authen) ImageView ivPersonAuthen;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;
    @Bind(R.id.info_container) LinearLayout infoContainer;

    /**
     * Filled by showVipEndDate; refreshUserInfo hides the date view for members while it is still
     * empty.
     */
    private String endDateText = "";

    /**
     * Set only by the record callback, which ensures a non-null, non-empty list before
     * showRecordList reads it.
     */
    List<PurchaseRecordVO.RecordItem.RecordItemPiece> purchaseRecords;
    private PurchaseRecordAdapter recordAdapter;

    @Override
    protected void initLayout() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_member;
    }

    @Override
    protected void initView() {

    }

    /**
     * Re-run by every event subscriber, so it must be safe to call many times on a live page.
     */
    @Override
    protected void initData() {
        // Offline, the placeholder is shown and nothing is requested or redrawn; the next
        // network-change event calls this again and hides it.
        if (!CommonUtils.isNetworkAvailable(this)) {
            noAccessContainer.setVisibility(View.VISIBLE);
            return;
        } else {
            noAccessContainer.setVisibility(View.GONE);
        }
        // The privilege request returns asynchronously, so refreshUserInfo usually runs first with
        // an empty endDateText, and the date is only shown later by showVipEndDate.
        loadVipPrivileges();
        refreshUserInfo();
    }

    /**
     * Redraws the user block from the current login data for any request and result code, then
     * asks the app to refresh the login. A later LoginVO event re-runs initData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshUserInfo();
        AppApplication.getInstance().refreshLogin();
    }

    private void loadVipPrivileges() {
        VIPActionImpl vipAction = new VIPActionImpl();
        // The same action object is given to the callback's base class as well as making the call.
        vipAction.getVIPPrivilege(new UserMemberActivity$2(this, vipAction));
    }

    /**
     * Rebuilds the privilege rows from scratch, so repeated calls do not stack rows. Each
     * privilege gets a row followed by a 1-pixel divider.
     */
    final void showVipTips(VIPPrivilegeVO infoVo) {
        if (infoVo == null || infoVo.getResult() == null || infoVo.getResult().getVIPprivilege().size() == 0) {
            return;
        }
        showVipEndDate(infoVo);
        vipTipContainer.removeAllViews();
        // Example with five privileges: icons go 1, 2, 3, 3, 3, and the dividers after rows 0 to 3
        // are indented while the last one spans the full width.
        for (int i = 0; i < infoVo.getResult().getVIPprivilege().size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_vip_tips, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.user_member_tips_height));
            TextView tipTv1 = (TextView) view.findViewById(R.id.tip_tv_1);
            tipTv1.setText(infoVo.getResult().getVIPprivilege().get(i).getTitle());
            TextView tipTv11 = (TextView) view.findViewById(R.id.tip_tv_1_1);
            tipTv11.setText(infoVo.getResult().getVIPprivilege().get(i).getDesc());
            ImageView tipImg = (ImageView) view.findViewById(R.id.tip_img);
            // Only the first two positions have their own icon; every later row reuses the third.
            if (i == 0) {
                tipImg.setImageResource(R.drawable.vip_tip_1);
            } else if (i == 1) {
                tipImg.setImageResource(R.drawable.vip_tip_2);
            } else {
                tipImg.setImageResource(R.drawable.vip_tip_3);
            }
            vipTipContainer.addView(view, params);
            View line = new View(this);
            line.setBackgroundColor(getResources().getColor(R.color.attention_group_item_line));
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            // Every divider except the one after the last row gets a left margin, so only the
            // final line runs edge to edge.
            if (i != infoVo.getResult().getVIPprivilege().size() - 1) {
                lineParams.setMargins((int) getResources().getDimension(R.dimen.user_member_record_line_margin), 0, 0, 0);
            }
            vipTipContainer.addView(line, lineParams);
        }
    }

    /**
     * When VIPinfo or its end date is missing, neither endDateText nor the date view is changed,
     * so a date from an earlier response stays shown.
     */
    private void showVipEndDate(VIPPrivilegeVO infoVo) {
        if (infoVo.getResult().getVIPinfo() != null && !TextUtils.isEmpty(infoVo.getResult().getVIPinfo().getEnddate())) {
            // keep only the date part before the first space
            String yearMonthDay = infoVo.getResult().getVIPinfo().getEnddate();
            // Example: "A B" gives "A", which is then shown with the expiry suffix; a value of
            // only spaces gives an empty array, and " B" gives an empty first part, and both of
            // those hide the view.
            String[] strings = yearMonthDay.split(" ");
            if (strings.length <= 0 || TextUtils.isEmpty(strings[0])) {
                userDate.setVisibility(View.GONE);
                return;
            }
            endDateText = strings[0] + "到期";
            userDate.setText(endDateText);
            userDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads every value from the application's current LoginVO on each call, so it reflects
     * whatever login data is stored at that moment.
     */
    private void refreshUserInfo() {
        commonBackTitle.setVisibility(View.VISIBLE);
        attentionOperatorTv.setVisibility(View.GONE);
        commonTitleTv.setText("会员功能");
        ImageLoaderFactory.getLoader().displayImage(civPersonProfile, AppApplication.getInstance().getLoginVO().getFaceimg());

        // group "43" is the member group
        if ("43".equals(AppApplication.getInstance().getLoginVO().getGroupid())) {
            // The member branch shows the balance container and shows the date only once
            // showVipEndDate has filled endDateText.
            userMemberNameTv.setText(AppApplication.getInstance().getLoginVO().getNickname());
            restPriceContainer.setVisibility(View.VISIBLE);
            userMemberPriceTv.setText(AppApplication.getInstance().getLoginVO().getBalance() + "元");
            openVipTv.setVisibility(View.VISIBLE);
            tvRecharge.setText("续费");
            userDate.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(endDateText)) {
                userDate.setVisibility(View.GONE);
            }
            ivPersonAuthen.setVisibility(View.VISIBLE);
        } else {
            // The non-member branch does not change restPriceContainer's visibility, so the
            // layout's own setting decides it.
            userMemberNameTv.setText(AppApplication.getInstance().getLoginVO().getNickname());
            userMemberPriceTv.setText(AppApplication.getInstance().getLoginVO().getBalance() + "元");
            openVipTv.setVisibility(View.VISIBLE);
            tvRecharge.setText("购买会员");
            userDate.setVisibility(View.GONE);
            ivPersonAuthen.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the first page of purchase records; the response arrives in the callback class,
     * which calls showRecordList.
     */
    private void loadPurchaseRecords() {
        VIPActionImpl vipAction = new VIPActionImpl();
        vipAction.getPurchaseRecord("1", "", new UserMemberActivity$1(this, vipAction));
    }

    /**
     * The see-more entry appears only when there are more records than the adapter's limit, and
     * this method never hides it again. The adapter is set to limited so the short list stops at
     * that count.
     */
    final void showRecordList() {
        userMemberRecordContainer.setVisibility(View.VISIBLE);
        singleLineTv.setVisibility(View.VISIBLE);
        if (purchaseRecords.size() > PurchaseRecordAdapter.limitCount) {
            seeMoreRecord.setVisibility(View.VISIBLE);
        }
        showRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new PurchaseRecordAdapter(this, purchaseRecords);
        recordAdapter.setLimited(true);
        showRecordRecyclerView.setAdapter(recordAdapter);
        showRecordRecyclerView.setItemAnimator(new DefaultItemAnimator());
        showRecordRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));

    }

    @OnClick(R.id.common_back_title)
    public void onClickFinish() {
        finish();
    }

    @OnClick(R.id.see_more_record)
    public void onSeeMoreClick() {
        startPageNoResult("com.android.icredit.ui.person.VIPRecordActivity");
    }

    /**
     * Checks that some app can handle the view intent before starting it, because startActivity
     * would throw with no handler; otherwise a toast asks the user to install a browser.
     */
    @OnClick(R.id.open_vip_tv)
    public void onOpenClick() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("http://wpa.qq.com/msgrd?v=3&uin=10000001&site=qq&menu=yes");
        intent.setData(uri);
        if (CommonUtils.isIntentAvailable(this, intent)) {
            startActivity(intent);
        } else {
            showToastMessage("请先安装一个浏览器！");
        }
    }

    @OnClick(R.id.tv_person_recharge)
    public void onRechargeClick() {
        // Started for a result, so returning from the purchase page goes through onActivityResult
        // and redraws the balance and membership state.
        startPage("com.android.icredit.ui.person.PurchaseMemberActivity", REQUEST_CODE_RECHARGE);
    }

    @Subscribe
    public void onEventMainThread(LoginVO loginVo) {
        initData();
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate lets events posted during the base setup reach this
        // page. The unregister in onDestroy releases it from the bus.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onEventMainThread(WXPaySuccessEvent event) {
        initData();
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
