/*
 * Lets the user build a list of product names. It starts from any list passed under
 * "claim_product" and returns the edited list under the same key. products is the state shared
 * with the handler classes: the add handler appends to it, the swipe-delete handler removes from
 * it, and both refresh adapter, which displays that same list object. initData wires the adapter,
 * swipe menu and click streams only when the network check passes, and it runs again on each
 * network-change event. The toolbar icon, the submit button and the back key all reach
 * onBackPressed, which returns products with RESULT_OK.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.adapter.AddProductAdapter;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.view.swipelistview.SwipeMenu;
import com.android.icredit.view.swipelistview.SwipeMenuCreator;
import com.android.icredit.view.swipelistview.SwipeMenuItem;
import com.android.icredit.view.swipelistview.SwipeMenuListView;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddProductActivity extends BaseActivity {

    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivRightmenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_entclaim_product)
    EditText edtIntroduce;
    @Bind(R.id.tv_entclaim_product)
    TextView tvIntroduce;
    @Bind(R.id.lv_entclaim_preview)
    SwipeMenuListView lvPreview;
    @Bind(R.id.btn_entclaim_submit)
    Button btnSubmit;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;
    /**
     * The adapter is built on this instance, so edits made in place appear once
     * notifyDataSetChanged is called.
     */
    ArrayList<String> products = new ArrayList<String>();
    AddProductAdapter adapter;
    private SwipeMenuCreator menuCreator;

    @Override
    protected void initLayout() {
        ArrayList<String> tmpProducts = getIntent().getStringArrayListExtra("claim_product");
        // A missing or empty extra leaves the list empty, never null.
        if (tmpProducts != null && tmpProducts.size() > 0) {
            products.addAll(tmpProducts);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_claim_product;
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        initData();
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.entclaim_addproduct_title));
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        RxToolbar.navigationClicks(toolbar)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new AddProductActivity$1(this));
    }

    @Override
    protected void initData() {
        // Offline, setup stops here. The list, add control and submit button stay unwired until a
        // network-change event runs initData again.
        if (!checkNetwork()) {
            noAccessContainer.setVisibility(View.VISIBLE);
            return;
        } else {
            noAccessContainer.setVisibility(View.GONE);
        }
        adapter = new AddProductAdapter(context, products);
        lvPreview.setAdapter(adapter);
        menuCreator = new AddProductActivity$2(this);
        lvPreview.setMenuCreator(menuCreator);
        lvPreview.setOnMenuItemClickListener(new AddProductActivity$3(this));
        RxView.clicks(tvIntroduce)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new AddProductActivity$4(this));
        RxView.clicks(btnSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new AddProductActivity$5(this));

    }

    /**
     * Builds the delete item for a swipe menu: a colored background, the delete icon, and 45dp
     * converted to pixels for the device's density and passed to setPosition.
     */
    final void createDeleteMenu(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(this.context);
        item.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        item.setPosition(CommonUtils.dpToPx(this.context, 45.0F));
        item.setIcon(R.drawable.collect_item_delete);
        menu.addMenuItem(item);
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The list is returned even if the screen stayed offline and nothing could be edited, so
        // the caller gets back what it passed in.
        data.putStringArrayListExtra("claim_product", products);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initLayout so the bus stops delivering network events to
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
