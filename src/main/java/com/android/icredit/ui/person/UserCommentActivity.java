/*
 * Shows the user's posts in two tabs, published and replied, using a SmartTabLayout over a
 * ViewPager in the activity_enterprise_investment layout. initView sets up the toolbar and hides
 * its right menu. initData sets the swipe-back threshold, wires the navigation button to Back, and
 * builds the pager. Each tab's fragment class is created by the pager adapter.
 */
package com.android.icredit.ui.person;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.fragment.UserPublishFragment;
import com.android.icredit.fragment.UserReplyFragment;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 帖吧
 */
public class UserCommentActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.stl_investtab_viewpager)
    SmartTabLayout stlTabViewpager;

    @Bind(R.id.vp_entinvest)
    ViewPager vpInvest;

    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;

    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivRightmenu;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enterprise_investment;
    }

    /**
     * No extras are read; the screen needs no input.
     */
    @Override
    protected void initLayout() {
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.person_function_postbar));
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initData() {
        // Swipe-back closes the page once the drag passes 0.1 of the threshold range, so a short
        // swipe is enough.
        SwipeBackHelper.getCurrentPage(this).setClosePercent(0.1f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // Tab order follows insertion order: published is position 0 and reply is position 1.
        pages.add(FragmentPagerItem.of(getString(R.string.usercomment_publish), UserPublishFragment.class));
        pages.add(FragmentPagerItem.of(getString(R.string.usercomment_reply), UserReplyFragment.class));

        // The adapter creates each fragment from its class for its position, and the tab titles
        // come from the page titles above.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        vpInvest.setAdapter(adapter);
        // Called after setAdapter because the tab strip builds its tabs from the pager's adapter.
        stlTabViewpager.setViewPager(vpInvest);
    }
}
