/*
 * Shows the reports on sale for one company, named by the "unique" and "companyName" extras.
 * initData checks the network and either shows the no-access panel or calls loadReports.
 * loadReports fetches the "report" goods list and hands it to setupRecycler. Row clicks go to
 * onReportClick: "N_RPT" items go through buyReport, which fetches investment info and then opens
 * the purchase page. Other items open an email dialog and send the report. The activity registers
 * on EventBus in initLayout and reruns initData on each network change event until onDestroy
 * unregisters it.
 */
package com.android.icredit.ui.enterpirse;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.adapter.EntReportAdapter;
import com.android.icredit.appmodel.enterprise.InvestInfoVO;
import com.android.icredit.appmodel.enterprise.SendReportVO;
import com.android.icredit.appmodel.person.GoodsListVO;
import com.android.icredit.appmodel.person.GoodsListVO.GoodsList;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.listener.UnLoginListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.RecycleViewDivider;
import com.android.icredit.view.SendEmailDialog;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntReportActivity extends BaseActivity {
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.attention_operator_tv)
    TextView attentionOperatorTv;
    @Bind(R.id.report_recycler)
    RecyclerView reportRecycler;
    @Bind(R.id.common_back_title)
    ImageView commonBackTitle;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;

    private EntReportAdapter adapter;
    private RecycleViewDivider reportDivider;
    /**
     * Replaced as a whole by loadReports; adapter positions index straight into it, so it must be
     * set before any row click.
     */
    List<GoodsList.GoodsItem> goodsList;

    String uniqueKey;
    String companyName;
    /**
     * Rebuilt on every showSendDialog call; the positive button listener reads the typed address
     * and the stored row index back from it.
     */
    SendEmailDialog.Builder emailDialogBuilder;
    private SendEmailDialog emailDialog;
    /**
     * Set true when the investment info has any investment or partner entry; only the error
     * callback of that request sets it back to false.
     */
    boolean hasInvest = false;

    /**
     * Fetches investment info for the company, then starts PurchaseReportPayActivity whether or
     * not any was found. The intent carries the company, the item's price, points, goods id and
     * remark, the hasInvest flag and an "order" extra.
     */
    private void buyReport(final GoodsList.GoodsItem item) {
        final VIPActionImpl impl = new VIPActionImpl();
        impl.getInvestInfo(uniqueKey, companyName, new UnLoginListener<InvestInfoVO>(impl) {
            @Override
            public void onResult(String result, InvestInfoVO t) {
                MobclickAgent.onEvent(context, "CLICK_BUY_REPORT");
                super.onResult(result, t);
                // A non-empty invest list or a non-empty partner list sets the flag; when both are
                // empty or null it keeps its earlier value.
                if(t.getResult() != null) {
                            if (t.getResult().getInvestList() != null &&
                                    t.getResult().getInvestList().size() > 0) {
                                hasInvest = true;
                            }

                            if (t.getResult().getPartnerList() != null &&
                                    t.getResult().getPartnerList().size() > 0) {
                                hasInvest = true;
                            }
                        }

                        Intent intent = new Intent();

                        intent.putExtra("unique", uniqueKey);
                        intent.putExtra("companyName", companyName);
                        intent.putExtra("simplePrice", item.getPrice());
                        intent.putExtra("simplePoints", item.getNeed_points());
                        intent.putExtra("goodId", item.getGoods_id());
                        intent.putExtra("remark", item.getRemark());
                        intent.putExtra("hasInvest", hasInvest);

                        // The order extra is a one-element JSON array whose object holds
                        // company_keyno and company_name.
                        JSONArray array = new JSONArray();
                        JSONObject object = new JSONObject();
                        try {
                            object.put("company_keyno", uniqueKey);
                            object.put("company_name", companyName);
                            array.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        intent.putExtra("order", array.toString());
                        startIntent("com.android.icredit.ui.enterpirse.PurchaseReportPayActivity", intent);
                }


            // Overridden without calling super, so UnLoginListener's own finish handling does not
            // run for this request.
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hasInvest = false;
            }
        });

    }

    /**
     * The position comes from the adapter's sample click; the page is titled "样本报告" (sample
     * report) and loads the item's sample URL.
     */
    final void showSample(int position) {
        MobclickAgent.onEvent(this, "CLICK_RPT_SAMPLE");
        Map<String, String> map = new HashMap<>();
        map.put("titleName", "样本报告");
        map.put("loadUrl", goodsList.get(position).getGoods_sample());
        startPageWithParams("com.android.icredit.ui.enterpirse.LoadH5Activity", map);
    }

    /**
     * Items of type "N_RPT" go to purchase; every other type opens the send-by-email dialog with
     * this row's position stored in it.
     */
    final void onReportClick(int position) {
        GoodsList.GoodsItem item = goodsList.get(position);

        if("N_RPT".equals(item.getGoods_type())) {
            buyReport(item);
        }
        else {
            showSendDialog("发送报告", "发送", position, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // An empty or malformed address only shows a toast; dismiss is called only in
                    // the valid branch.
                    if (TextUtils.isEmpty(emailDialogBuilder.getMessage()) ||
                            !com.pririnex.icredit.appcore.utils.CommonUtils.isEmail(emailDialogBuilder.getMessage())) {
                        showToastMessage("请输入合法邮箱地址");
                    } else {
                        dialogInterface.dismiss();
                        VIPActionImpl impl = new VIPActionImpl();
                        // The row index was stored through setInputType in showSendDialog and is
                        // read back here.
                        int index = emailDialogBuilder.getInputType();
                        GoodsList.GoodsItem item = goodsList.get(index);

                        impl.sendReport(emailDialogBuilder.getMessage(),
                                "rpt", uniqueKey,
                                new UnLoginListener<SendReportVO>(impl) {
                                    @Override
                                    public void onResult(String result, SendReportVO t) {
                                        super.onResult(result, t);
                                        // 服务器拒绝时（如尚未购买该报告）显示它的说明
                                        showToastMessage(t.getStatus() == 200 ? "发送报告成功" : t.getMessage());
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        super.onError(e);
                                        showToastMessage("发送报告失败");
                                    }
                                }
                        );
                    }
                }
            });
        }
    }

    /**
     * Requests goods of type "report" and shows loading on start. The recycler is built only when
     * the response, its result and the inner result are all non-null; otherwise the previous list
     * stays. Loading is hidden on success, finish and error, so it may be hidden more than once.
     */
    private void loadReports() {
        VIPActionImpl impl = new VIPActionImpl();
        impl.getGoodsList("report", new UnLoginListener<GoodsListVO>(impl) {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onResult(String result, GoodsListVO t) {
                super.onResult(result, t);

                if(t != null) {
                    if (t.getResult() != null) {
                        if (t.getResult().getResult() != null) {
                            // Replacing the list means each reload rebuilds the adapter through
                            // setupRecycler rather than updating the old one.
                            goodsList = t.getResult().getResult();
                            setupRecycler();
                            hideLoading();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading();
            }
        });
    }

    /**
     * Each call builds a new layout manager and adapter; the divider decoration is added to the
     * recycler only once.
     */
    final void setupRecycler() {
        reportRecycler.setLayoutManager(new LinearLayoutManager(this));

        adapter = new EntReportAdapter(this, goodsList);
        // Both callbacks pass the adapter position, which onReportClick and showSample use
        // directly as an index into goodsList.
        adapter.setItemClickListener(new EntReportAdapter.OnItemClickListener() {
            @Override
            public void onActionClick(int position) {
                onReportClick(position);
            }

            @Override
            public void onTempleClick(int position) {
                showSample(position);
            }
        });

        reportRecycler.setAdapter(adapter);
        reportRecycler.setItemAnimator(new DefaultItemAnimator());

        // A second call, such as after a network change, finds reportDivider set and skips adding
        // another decoration.
        if (reportDivider == null) {
            RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL);
            divider.setLeftOffset((int) getResources().getDimension(R.dimen.recycler_line_padding_left));
            reportRecycler.addItemDecoration(divider);
            reportDivider = divider;
        }

    }

    @Override
    protected void initLayout() {
        Intent intent = getIntent();

        uniqueKey = intent.getStringExtra("unique");
        companyName = intent.getStringExtra("companyName");

        EventBus.getDefault().register(this);
    }

    /**
     * Builds a fresh builder and dialog. The row index is stored as the builder's input type so
     * the positive button listener can find the row. The logged-in user's email is filled in when
     * there is one, the window width is set, then the dialog is shown and the input focused.
     */
    protected void showSendDialog(String title, String positiveString,
                                 int index,
                                 DialogInterface.OnClickListener listener)
    {
        emailDialogBuilder = new SendEmailDialog
                .Builder(this)
                .setTitle(title);
        emailDialogBuilder.setInputType(index);

        // With a null listener no positive button is set.
        if(listener != null) {
            emailDialogBuilder.setPositiveButton(positiveString, listener);

        }

        emailDialog = emailDialogBuilder.create();

        // Prefill only happens when a login exists and its email is non-empty; otherwise the field
        // is left empty.
        if(AppApplication.getInstance().getLoginVO() != null &&
                !TextUtils.isEmpty(AppApplication.getInstance().getLoginVO().getEmail())) {
            emailDialogBuilder.getMessageEdit().setText(
                    AppApplication.getInstance().getLoginVO().getEmail()
            );

        }


        int screenWidth = CommonUtils.getScreenWidth(this);

        // Width is three quarters of the screen with integer division, so a width of 1080 gives
        // 810 and 1081 also gives 810.
        emailDialog.getWindow().setLayout(
                screenWidth * 3 / 4,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );


        emailDialog.show();

        // Focus is requested after show, once the dialog is on screen.
        emailDialogBuilder.getMessageEdit().requestFocus();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        commonTitleTv.setText("决策报告");
        attentionOperatorTv.setVisibility(View.GONE);
        commonBackTitle.setVisibility(View.VISIBLE);

        MobclickAgent.onEvent(context, "CLICK_ENT_REPORT");
    }

    /**
     * Without a network only the no-access panel shows and nothing loads. Since every network
     * change event calls this again, regaining a connection hides the panel and loads reports.
     */
    @Override
    protected void initData() {
        if(!checkNetwork()) {
            noAccessContainer.setVisibility(View.VISIBLE);
        }
        else {
            noAccessContainer.setVisibility(View.GONE);
            loadReports();
        }
    }

    @OnClick(R.id.common_back_title)
    public void onClick() {
        onBackPressed();
    }
    /**
     * Unregisters from EventBus so no more network events reach this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread; each event reruns
     * initData and may rebuild the list.
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        initData();
    }
}
