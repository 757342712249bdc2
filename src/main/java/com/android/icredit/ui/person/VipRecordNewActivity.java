/*
 * Hosts three record tabs (all, consumption and recharge). Each tab is a PersonRecordTabFragment
 * that learns which records to show from a "tag" string: empty, "1" or "2". initData builds the
 * pages and links the ViewPager to the tab strip, and onClick handles the back icon and the hidden
 * operator text.
 */
package com.android.icredit.ui.person;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.fragment.PersonRecordTabFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 消费记录
 */
public class VipRecordNewActivity extends BaseActivity{

    @Bind(R.id.common_back_title)
    ImageView commonBackTitle;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.attention_operator_tv)
    TextView attentionOperatorTv;
    @Bind(R.id.stl_investtab_viewpager)
    SmartTabLayout stlInvesttabViewpager;
    @Bind(R.id.vp_entinvest)
    ViewPager vpEntinvest;


    @Override
    protected void initLayout() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_layout;
    }

    @Override
    protected void initView() {
        // The title is set in code and the operator text is hidden, which leaves only the back
        // icon active in the header.
        commonTitleTv.setText("消费记录");
        attentionOperatorTv.setVisibility(View.GONE);
        commonBackTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        initTabs();
    }



    private void initTabs(){
        // The order in which pages are added fixes pager positions 0, 1 and 2, which the getItem
        // casts rely on.
        FragmentPagerItems pages = new FragmentPagerItems(this);

        Bundle bundle = new Bundle();
        // The "all" tab passes an empty tag; the other two tabs pass "1" and "2".
        bundle.putString("tag","");
        pages.add(FragmentPagerItem.of(getString(R.string.person_order_all), PersonRecordTabFragment.class, bundle));

        Bundle bundle1 = new Bundle();
        bundle1.putString("tag", "1");
        pages.add(FragmentPagerItem.of("消费", PersonRecordTabFragment.class, bundle1));

        Bundle bundle2 = new Bundle();
        bundle2.putString("tag", "2");
        pages.add(FragmentPagerItem.of("充值", PersonRecordTabFragment.class, bundle2));

        // The adapter creates the fragments from the page items, and each one then gets the same
        // tag again directly through setTag.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);

        ((PersonRecordTabFragment) adapter.getItem(0)).setTag("");
        ((PersonRecordTabFragment) adapter.getItem(1)).setTag("1");
        ((PersonRecordTabFragment) adapter.getItem(2)).setTag("2");

        vpEntinvest.setAdapter(adapter);
        // A limit of 2 keeps all three tabs alive, since the other two tabs are always within two
        // pages of the current one.
        vpEntinvest.setOffscreenPageLimit(2);

        // The tab strip is attached last, once the pager has its adapter and page titles.
        stlInvesttabViewpager.setViewPager(vpEntinvest);
    }

    @OnClick({R.id.common_back_title,R.id.attention_operator_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back_title:
                onBackPressed();;
                break;
            case R.id.attention_operator_tv:
                // Opens a page by its class-name string and expects no result back.
                startPageNoResult("com.android.icredit.ui.person.UserInvoiceActivity");
                break;
            default:
                break;
        }
    }
}
