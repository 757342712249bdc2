/*
 * Shows an enterprise's investment data in two tabs: an outward-investment fragment and a partner
 * fragment. The partner tab's title carries the partner count when there are partners. The company
 * comes from a Parcelable extra read in initLayout, and the activity exposes it through the
 * IEntIvestListener methods getEnterpriseName and getPartners. The listener callbacks
 * onInvestSelected and onInvestRemoved rewrite the first tab's title and switch pages. initData
 * and both getters read company, so initLayout must run before any of them.
 */
package com.android.icredit.ui.enterpirse;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.CompanyVO;
import com.android.icredit.appmodel.enterprise.PartnerVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.fragment.EntInvestFragment;
import com.android.icredit.fragment.OutInvestFragment;
import com.android.icredit.listener.IEntIvestListener;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class EntInvestActivity
        extends BaseActivity
        implements IEntIvestListener {
    /**
     * Read from the companyInfo extra. It is null if that extra is missing, and then initData and
     * both getters throw.
     */
    private CompanyVO company;
    @Bind({R.id.iv_toolbar_rightmenu})
    ImageView ivRightmenu;
    @Bind({R.id.stl_investtab_viewpager})
    SmartTabLayout stlTabViewpager;
    @Bind({R.id.toolbar})
    Toolbar toolbar;
    @Bind({R.id.tv_toolbar_title})
    TextView tvTitle;
    @Bind({R.id.vp_entinvest})
    ViewPager vpInvest;

    @Override
    protected void initLayout() {
        this.company = ((CompanyVO) getIntent().getParcelableExtra("companyInfo"));
    }

    @Override
    public void onInvestSelected(int count) {
        // A count of zero keeps the current title. Tab 0 is the outward-investment tab added first
        // in initData; with a count of 3, the entindex_invest_outincount format string is filled
        // with 3. The cast relies on the tab view being a TextView, as SmartTabLayout's default
        // tabs are.
        if (count != 0) {
            ((TextView) this.stlTabViewpager.getTabAt(0)).setText(String.format(getString(R.string.entindex_invest_outincount), new Object[]{Integer.valueOf(count)}));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enterprise_investment;
    }

    @Override
    public void onInvestRemoved(int position) {
        // position is a page index in the two-page adapter, so 0 or 1.
        this.vpInvest.setCurrentItem(position);
    }

    @Override
    protected void initView() {
        // Clearing the toolbar's own title leaves tvTitle as the only visible title.
        this.toolbar.setTitle("");
        this.tvTitle.setText(getString(R.string.entdetial_multi_investment));
        this.ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(this.toolbar);
        // Both Umeng analytics events are logged each time initView runs.
        MobclickAgent.onEvent(this.context, "CLICK_SEARCH_GUDONG");
        MobclickAgent.onEvent(this.context, "CLICK_VIEW_INVESTED_ENT");
    }

    @Override
    protected void initData() {
        // Sets the swipe-back close threshold for this page to 0.1.
        SwipeBackHelper.getCurrentPage(this).setClosePercent(0.1F);
        this.toolbar.setNavigationOnClickListener(new EntInvestActivity$1(this));
        FragmentPagerItems pagerItems = new FragmentPagerItems(this);

        pagerItems.add(FragmentPagerItem.of(getString(R.string.entindex_invest_outinvest), OutInvestFragment.class));
        // With 4 partners the second tab reads the entinvest label followed by (4). With no
        // partners it shows the label alone.
        if (this.company.getPartners().size() > 0) {
            pagerItems.add(FragmentPagerItem.of(getString(R.string.entindex_invest_entinvest) + "(" + this.company.getPartners().size() + ")", EntInvestFragment.class));
        } else {
            pagerItems.add(FragmentPagerItem.of(getString(R.string.entindex_invest_entinvest), EntInvestFragment.class));
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems);

        // setViewPager builds its tabs from the pager's adapter, so the adapter is set first.
        this.vpInvest.setAdapter(adapter);
        this.stlTabViewpager.setViewPager(this.vpInvest);
    }

    @Override
    public String getEnterpriseName() {
        // Returns the name from the company read in initLayout.
        return this.company.getName();
    }

    @Override
    public List<PartnerVO> getPartners() {
        // Returns the company's partner list as it is, so the caller sees the same list the tab
        // title counted.
        return this.company.getPartners();
    }
}
