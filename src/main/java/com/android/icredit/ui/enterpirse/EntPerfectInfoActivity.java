/*
 * Collects extra company details after a claim and sends them with submitClaimWithIndustries.
 * Clicking a row starts its sub-page with the current value and a request code. onActivityResult
 * then stores what comes back in industries, introduce or products and shows it in the row. The
 * text inputs are read only at submit time. companyInfo is read in initLayout, and both initView
 * and submitInfo use it.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.CompanyVO;
import com.android.icredit.appmodel.search.IndustryVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.utils.PageConstant;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntClaimActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 认领通过后完善企业信息：行业、简介、产品由 ChooseIndActivity、AddIntroduceActivity、
 * AddProductActivity 选择后带回，其余为联系方式。企业由 "companyInfo" 指定。
 */
public class EntPerfectInfoActivity extends BaseActivity {
    /**
     * Request codes for the three sub-pages; onActivityResult switches on them, so each must stay
     * distinct.
     */
    static final int REQUEST_INDUSTRY = 1;
    static final int REQUEST_INTRODUCE = 2;
    static final int REQUEST_PRODUCT = 3;

    @Bind(R.id.tv_toolbar_rightmenu)
    TextView tvMenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_perfect_industry)
    TextView tvIndustry;
    @Bind(R.id.tv_perfect_introduce)
    TextView tvIntroduce;
    @Bind(R.id.tv_perfect_product)
    TextView tvProduct;
    @Bind(R.id.edt_perfect_shortname)
    EditText edtShortName;
    @Bind(R.id.edt_perfect_website)
    EditText edtWebsite;
    @Bind(R.id.edt_perfect_phone)
    EditText edtPhone;
    @Bind(R.id.edt_perfect_email)
    EditText edtEmail;
    @Bind(R.id.edt_perfect_qq)
    EditText edtQq;
    @Bind(R.id.edt_perfect_wx)
    EditText edtWx;
    @Bind(R.id.edt_perfect_wb)
    EditText edtWb;

    /**
     * Required in the intent: initView calls getName and submitInfo calls getUnique on it
     * directly.
     */
    CompanyVO companyInfo;
    EntClaimActionImpl claimAction;
    /**
     * Both lists start empty and are replaced, not edited, in onActivityResult. The click handlers
     * hand the current lists to the sub-pages.
     */
    ArrayList<IndustryVO> industries = new ArrayList<>();
    ArrayList<String> products = new ArrayList<>();
    /**
     * Empty string until an introduction comes back; submitted as it stands.
     */
    String introduce = "";

    @Override
    protected void initLayout() {
        claimAction = new EntClaimActionImpl();
        companyInfo = getIntent().getParcelableExtra("companyInfo");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ent_perfect_info;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(companyInfo.getName());
        tvMenu.setText(getString(R.string.setting_submit));
        setSupportActionBar(toolbar);
        RxToolbar.navigationClicks(toolbar)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {//返回
            @Override
            public void call(Void aVoid) {
                onBackPressed();
            }
        });
    }

    /**
     * The three row clicks and the submit click each use throttleFirst(500 ms), so repeated taps
     * within half a second start only one sub-page or one submit.
     */
    @Override
    protected void initData() {
        RxView.clicks(tvIndustry).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                // The extra key "industroy" is the same one onActivityResult reads back, so both
                // places must use this exact spelling.
                intent.putParcelableArrayListExtra("industroy", industries);
                startIntentForResult(PageConstant.CHOOSE_IND_ACTIVITY, REQUEST_INDUSTRY, intent);
            }
        });
        RxView.clicks(tvIntroduce).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.putExtra("introduce", introduce);
                startIntentForResult(PageConstant.ADD_INTRODUCE_ACTIVITY, REQUEST_INTRODUCE, intent);
            }
        });
        RxView.clicks(tvProduct).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("claim_product", products);
                startIntentForResult(PageConstant.ADD_PRODUCT_ACTIVITY, REQUEST_PRODUCT, intent);
            }
        });
        //提交完善信息
        RxView.clicks(tvMenu).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submitInfo();
            }
        });
    }

    /**
     * 提交完善信息，成功后关闭页面
     */
    final void submitInfo() {
        // Argument order matters: after the industries list come website, short name, an empty
        // string, phone, email, the edtQq, edtWx and edtWb text, products, introduce and another
        // empty string. Website and short name are both strings, so swapping them would still
        // compile.
        claimAction.submitClaimWithIndustries(companyInfo.getUnique(), industries, edtWebsite.getText().toString(),
                edtShortName.getText().toString(), "", edtPhone.getText().toString(), edtEmail.getText().toString(),
                edtQq.getText().toString(), edtWx.getText().toString(), edtWb.getText().toString(), products, introduce, "",
                new SimpleActionListener<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showToastMessage(e.message);
                    }

                    @Override
                    public void onSuccess(String message, Void result) {
                        super.onSuccess(message, result);
                        showToastMessage("企业信息已提交");
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sub-page or a missing Intent leaves all earlier choices untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_INDUSTRY:
                // The returned list replaces industries outright; nothing is merged with the
                // earlier choice.
                industries = data.getParcelableArrayListExtra("industroy");
                StringBuffer names = new StringBuffer();
                for (IndustryVO industry : industries) {
                    // The separator is added only once names already has text, so A, B and C give
                    // "A、B、C", and an empty list gives an empty row.
                    names.append(names.length() > 0 ? "、" : "").append(industry.getName());
                }
                tvIndustry.setText(names.toString());
                break;
            case REQUEST_INTRODUCE:
                // A missing "introduce" extra sets introduce to null in place of the "" default,
                // and that null is what submitInfo then sends.
                introduce = data.getStringExtra("introduce");
                tvIntroduce.setText(introduce);
                break;
            case REQUEST_PRODUCT:
                products = data.getStringArrayListExtra("claim_product");
                // TextUtils.join gives the same "、"-separated text as the industry row, e.g. ["X",
                // "Y"] shows "X、Y".
                tvProduct.setText(TextUtils.join("、", products));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        claimAction.cancel();
    }
}
