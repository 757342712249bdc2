package com.android.icredit.ui.enterpirse;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.fragment.SoftAuthorFragment;
import com.android.icredit.fragment.WorkAuthorFragment;
import com.android.icredit.listener.IAuthorListener;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.analytics.MobclickAgent;

public class EntAuthorActivity extends BaseActivity implements IAuthorListener {

    private String companyName;
    private String subpage;

    public static final String SUBPAGE_SOFT = "";
    public static final String SUBPAGE_WORK = "";

    @Bind(R.id.tv_toolbar_title) TextView tvTitle;
    @Bind(R.id.iv_toolbar_rightmenu) ImageView ivRightmenu;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.stl_authortab_viewpager) SmartTabLayout stlViewpager;
    @Bind(R.id.vp_entauthor) ViewPager vpEntauthor;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enterprise_authorship;
    }

    @Override
    protected void initLayout() {
        // Both values come from the intent, and getStringExtra yields null when an extra is
        // absent.
        companyName = getIntent().getStringExtra("comName");
        subpage = getIntent().getStringExtra("subpage");
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.entindex_property_authname));
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        MobclickAgent.onEvent(context,"VIEW_CR_LIST");
    }

    @Override
    protected void initData() {
        SwipeBackHelper.getCurrentPage(this).setClosePercent(0.1f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Tab order matters: the count callbacks below address the software tab as index 0 and the
        // works tab as index 1.
        FragmentPagerItems items = new FragmentPagerItems(this);
        items.add(FragmentPagerItem.of(getString(R.string.entindex_author_softcr), SoftAuthorFragment.class));
        items.add(FragmentPagerItem.of(getString(R.string.entindex_invest_workcr), WorkAuthorFragment.class));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), items);
        vpEntauthor.setAdapter(adapter);
        stlViewpager.setViewPager(vpEntauthor);

        // Calling equals on the constant keeps a null subpage from throwing; a value matching
        // neither branch leaves the pager on its starting item.
        if (SUBPAGE_SOFT.equals(subpage)) {
            vpEntauthor.setCurrentItem(0);
        } else if (SUBPAGE_WORK.equals(subpage)) {
            vpEntauthor.setCurrentItem(1);
        }
    }

    @Override
    public String getAuthorName() {
        // Null when the launching intent carried no "comName" extra.
        return companyName;
    }

    @Override
    public void onAuthorSelected(int authorCount) {
        // A count of zero leaves the tab title unchanged; the cast requires the tab view to be a
        // TextView.
        if (authorCount != 0) {
            TextView tvSoft = (TextView) stlViewpager.getTabAt(0);
            tvSoft.setText(String.format(getString(R.string.entindex_author_softcount),
                    authorCount));
        }
    }

    @Override
    public void onAuthorRemoved(int authorCount) {
        // Updates the works tab at index 1 with the count; a zero count leaves its title as it
        // was.
        if (authorCount != 0) {
            TextView tvWork = (TextView) stlViewpager.getTabAt(1);
            tvWork.setText(String.format(getString(R.string.entindex_invest_workcount),
                    authorCount));
        }
    }
}
