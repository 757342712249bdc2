/*
 * Lists a company's partners and lets the user build a selection kept in the static
 * EntConnectActivity.connectList. initViews copies the partners from the host's IEntIvestListener
 * into a local list for EntInvestAdapter, then wires throttled clear and confirm clicks to
 * EntInvestFragment$1 and $2. Because the selection lives outside the fragment, the count, confirm
 * button and bottom bar are worked out from its size in initViews, in onResume and on each
 * ConnSearchEvent. The fragment registers with EventBus in initData and unregisters in
 * onDestroyView.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.adapter.EntInvestAdapter;
import com.android.icredit.appmodel.enterprise.PartnerVO;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.event.ConnSearchEvent;
import com.android.icredit.listener.IEntIvestListener;
import com.android.icredit.ui.find.EntConnectActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EntInvestFragment extends BaseFragment {


    @Bind(R.id.lv_baselists_enterprise)
    ListView lvEnterprise;
    @Bind(R.id.tv_entinvest_count)
    TextView tvCount;
    @Bind(R.id.btn_entinvest_confrim)
    Button btnConfrim;
    @Bind(R.id.btn_entinvest_clear)
    Button btnClear;
    @Bind(R.id.fl_entinvest_bottom)
    RelativeLayout flBottom;

    /**
     * This local copy backs the adapter, and initViews refills it so the adapter sees the host's
     * current partners.
     */
    private List<PartnerVO> partnerList = new ArrayList<PartnerVO>();
    private IEntIvestListener listener;
    /**
     * Package-private so EntInvestFragment$1 can refresh it; it stays null until initViews finds
     * partners.
     */
    EntInvestAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_entinvest_common;
    }

    @Override
    protected void initViews(Context context) {
        flBottom.setVisibility(View.GONE);
        // Partners are copied afresh each time the views are built. Without a listener or with a
        // null list, adapter stays null, which is why later code checks it.
        if (listener != null &&listener.getPartners()!=null){
            partnerList.clear();
            partnerList.addAll(listener.getPartners());
            adapter = new EntInvestAdapter(context,partnerList);
            lvEnterprise.setAdapter(adapter);
        }
        RxView.clicks(btnClear)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new EntInvestFragment$1(this));

        RxView.clicks(btnConfrim)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new EntInvestFragment$2(this, context));

        // The bar starts hidden and is shown only for a non-empty selection; for example, 2
        // entries show the bar with the count "2".
        if (EntConnectActivity.connectList.size() > 0) {
            btnConfrim.setEnabled(true);
            flBottom.setVisibility(View.VISIBLE);
        } else {
            flBottom.setVisibility(View.GONE);
            btnConfrim.setEnabled(false);
        }
        tvCount.setText(EntConnectActivity.connectList.size() + "");
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView; the handler below writes to bound
        // views, so it must not run once they are gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (IEntIvestListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement IEntIvestListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Unlike initViews, an empty selection here only disables confirm, and the bottom bar keeps
     * whatever visibility it had.
     */
    @Subscribe
    public void onEventMainThread(ConnSearchEvent searchEvent) {
        tvCount.setText(EntConnectActivity.connectList.size() + "");
        if (EntConnectActivity.connectList.size() > 0) {
            btnConfrim.setEnabled(true);
            flBottom.setVisibility(View.VISIBLE);
        }else{
            btnConfrim.setEnabled(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Recomputed on every resume because connectList is static and is watched here only through
     * ConnSearchEvent.
     */
    @Override
    public void onResume() {
        super.onResume();
        tvCount.setText(EntConnectActivity.connectList.size() + "");
        if (EntConnectActivity.connectList.size() > 0) {
            btnConfrim.setEnabled(true);
            flBottom.setVisibility(View.VISIBLE);
        }else{
            btnConfrim.setEnabled(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


}
