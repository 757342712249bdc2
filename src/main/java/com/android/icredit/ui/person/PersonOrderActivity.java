/*
 * Shows the user's orders as three swipeable tabs under a title bar, and its right-hand text opens
 * the invoice page. Each tab is a PersonOrderTabFragment that is told which orders to list by a
 * "tag" string: empty for all, "1" and "2" for the other two tabs. The tag is given to the
 * fragment in its arguments Bundle and is also set directly on the instances the adapter returns.
 * initView and initData both use the view fields, so they must run after the views are bound.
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
import com.android.icredit.fragment.PersonOrderTabFragment;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.analytics.MobclickAgent;

public class PersonOrderActivity extends BaseActivity {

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
        // The title, the invoice text and the back image are set up here, and each time this runs
        // an analytics event for the order list is logged.
        commonTitleTv.setText("订单列表");
        attentionOperatorTv.setVisibility(View.VISIBLE);
        attentionOperatorTv.setText("发票");
        commonBackTitle.setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(this, "VIEW_ORDER_LIST");
    }

    @Override
    protected void initData() {
        // 0.1f sets how far the page must be swiped before swipe-back closes it, here a tenth of
        // the way.
        SwipeBackHelper.getCurrentPage(this).setClosePercent(0.1f);
        setupTabs();
    }

    //页卡标题集合
    private void setupTabs() {
        FragmentPagerItems adapter = new FragmentPagerItems(this);
        Bundle bundle=new Bundle();
        // The empty tag belongs to the "all" tab; the fragment reads it from this arguments
        // Bundle.
        bundle.putString("tag", "");
        adapter.add(FragmentPagerItem.of(getString(R.string.person_order_all), PersonOrderTabFragment.class,bundle));
        Bundle bundle1=new Bundle();
        bundle1.putString("tag", "1");
        adapter.add(FragmentPagerItem.of(getString(R.string.person_order_wait), PersonOrderTabFragment.class,bundle1));
        Bundle bundle2=new Bundle();
        bundle2.putString("tag", "2");
        adapter.add(FragmentPagerItem.of(getString(R.string.person_order_complete), PersonOrderTabFragment.class,bundle2));
        // The adapter creates fragments from the three items in the order they were added, so
        // getItem positions 0, 1 and 2 match tags "", "1" and "2".
        FragmentPagerItemAdapter pagerItemAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), adapter);
        ((PersonOrderTabFragment)pagerItemAdapter.getItem(0)).setTag("");
        ((PersonOrderTabFragment)pagerItemAdapter.getItem(1)).setTag("1");
        ((PersonOrderTabFragment)pagerItemAdapter.getItem(2)).setTag("2");
        vpEntinvest.setAdapter(pagerItemAdapter);
        // A limit of 2 keeps up to two pages on each side alive, so with three tabs all three
        // fragments stay loaded whichever tab is showing.
        vpEntinvest.setOffscreenPageLimit(2);
        // The tab strip is attached after the adapter is set, so it can read the three page titles
        // from it.
        stlInvesttabViewpager.setViewPager(vpEntinvest);

    }

    @OnClick({R.id.common_back_title, R.id.attention_operator_tv})
    public void onClick(View view) {
        // Both bound views share this handler, so the view id decides whether to go back or to
        // open the invoice page.
        switch (view.getId()) {
            case R.id.common_back_title:
                onBackPressed();
                break;
            case R.id.attention_operator_tv:
                // The invoice page is opened by its class name through BaseActivity's
                // startPageNoResult.
                startPageNoResult("com.android.icredit.ui.person.UserInvoiceActivity");
                break;
        }
    }
}
