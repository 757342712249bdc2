package com.android.icredit.ui.find;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.adapter.ContactWithHeaderAdapter;
import com.android.icredit.appmodel.find.ContactMember;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.AddContactEvent;
import com.android.icredit.event.DeleteContactEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.view.DividerDecoration;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.findimpl.ContactActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Contact picker screen. The selection lives in EntConnectActivity.connectList, which is shared
 * with that activity, so the count and confirm state here are always read from that list.
 */
public class ConnContactActivity extends BaseActivity implements OnQuickSideBarTouchListener {

	@Bind(R.id.iv_toolbar_rightmenu)
	ImageView ivRightmenu;
	@Bind(R.id.tv_toolbar_title)
	TextView tvTitle;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.rv_contact_list)
	RecyclerView rvContactList;
	@Bind(R.id.qs_contact_tips)
	QuickSideBarTipsView qsContactTips;
	@Bind(R.id.qs_contact_slidebar)
	QuickSideBarView qsContactSlidebar;
	@Bind(R.id.tv_contact_count)
	TextView tvContactCount;
	@Bind(R.id.tv_contact_confirm)
	Button tvContactConfirm;
	@Bind(R.id.btn_contact_clear)
	Button btnClear;
	@Bind(R.id.no_access_container)
	RelativeLayout noAccessContainer;
	// first list position of each sort key
	HashMap<String, Integer> sortIndexes = new HashMap<String, Integer>();
	List<ContactMember> contacts = new ArrayList<ContactMember>();
	ContactWithHeaderAdapter adapter;
	ContactActionImpl contactAction;
	StickyRecyclerHeadersDecoration headersDecor;
	DividerDecoration dividerDecor;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_connect_contact;
	}

	@Override
	protected void initView() {
		toolbar.setTitle("");
		tvTitle.setText(getString(R.string.appfind_connect_addcontact));
		ivRightmenu.setVisibility(View.INVISIBLE);
		setSupportActionBar(toolbar);
		RxToolbar.navigationClicks(toolbar).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				ConnContactActivity.this.onBackPressed();
			}
		});
	}

	@Override
	protected void initData() {
		// Without a login only the no-access view is shown. The side bar listener, adapter,
		// contact query and buttons are then skipped, so adapter stays null, which the null checks
		// below allow for.
		if (!checkNetwork()) {
			noAccessContainer.setVisibility(View.VISIBLE);
			return;
		} else {
			noAccessContainer.setVisibility(View.GONE);
		}
		qsContactSlidebar.setOnQuickSideBarTouchListener(this);
		adapter = new ContactWithHeaderAdapter();
		LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		rvContactList.setLayoutManager(manager);
		// populateContacts runs in this callback and uses adapter, so the adapter must already
		// exist when the query starts.
		contactAction.findContacts(ConnContactActivity.this.getContentResolver(), new SimpleActionListener<List<ContactMember>>() {
			@Override
			public void onResult(String type, List<ContactMember> data) {
				super.onResult(type, data);
				populateContacts(data);
			}
		});
		RxView.clicks(tvContactConfirm).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// Confirm only reports RESULT_OK, because the chosen contacts are already in the
				// shared list.
				setResult(RESULT_OK);
				finish();
			}
		});
		RxView.clicks(btnClear).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (EntConnectActivity.connectList != null) {
					EntConnectActivity.connectList.clear();
				}
				// The list is empty after clearing, so confirm is disabled and the count shows 0.
				tvContactConfirm.setEnabled(false);
				tvContactCount.setText(EntConnectActivity.connectList.size() + "");
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		});
		// Confirm is enabled only while at least one contact is selected; both event handlers
		// repeat this rule.
		if (EntConnectActivity.connectList.size() > 0) {
			tvContactConfirm.setEnabled(true);
		} else {
			tvContactConfirm.setEnabled(false);
		}
		tvContactCount.setText(EntConnectActivity.connectList.size() + "");
	}

	private void populateContacts(List<ContactMember> contact) {
		// A null or empty result leaves the list, side bar and adapter untouched.
		if (contact != null && contact.size() > 0) {
			contacts.addAll(contact);
			int i = 0;
			List<String> letters = new ArrayList<String>();
			// Maps each sort key to the position of its first member, and letters keep first-seen
			// order. For example, keys A, A, B give A→0 and B→2, with letters [A, B].
			for (ContactMember c : contacts) {
				String letter = c.getSortKey();
				if (!sortIndexes.containsKey(letter)) {
					sortIndexes.put(letter, i);
					letters.add(letter);
				}
				i++;
			}
			//初始化滑动bar
			qsContactSlidebar.setLetters(letters);
			adapter.addMembers(contacts);
			rvContactList.setAdapter(adapter);
			if (headersDecor != null) {
				rvContactList.removeItemDecoration(headersDecor);
				rvContactList.removeItemDecoration(dividerDecor);
			}
			headersDecor = new StickyRecyclerHeadersDecoration(adapter);
			rvContactList.addItemDecoration(headersDecor);
			dividerDecor = new DividerDecoration(this);
			rvContactList.addItemDecoration(dividerDecor);
		}
	}

	@Override
	public void onLetterChanged(String letter, int position, int y) {
		qsContactTips.setText(letter, position, y);
		// A letter with no contacts is ignored and the list does not scroll.
		if (sortIndexes.containsKey(letter)) {
			rvContactList.scrollToPosition(sortIndexes.get(letter));
		}
	}

	@Override
	public void onLetterTouching(boolean touching) {
		qsContactTips.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	protected void initLayout() {
		// initData calls contactAction without a null check, so it must be created here first.
		contactAction = new ContactActionImpl();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (contactAction != null) {
			contactAction.release();
		}
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEventMainThread(AddContactEvent event) {
		if (EntConnectActivity.connectList.size() > 0) {
			tvContactConfirm.setEnabled(true);
		} else {
			tvContactConfirm.setEnabled(false);
		}
		tvContactCount.setText(EntConnectActivity.connectList.size() + "");
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Subscribe
	public void onEventMainThread(DeleteContactEvent event) {
		if (EntConnectActivity.connectList.size() > 0) {
			tvContactConfirm.setEnabled(true);
		} else {
			tvContactConfirm.setEnabled(false);
		}
		tvContactCount.setText(EntConnectActivity.connectList.size() + "");
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Subscribe
	public void onEventMainThread(NetConnectChangedEvent netConnectChangedEvent) {
		// A network change reruns initData, which checks the login again and queries contacts
		// again into an empty list.
		contacts.clear();
		sortIndexes.clear();
		initData();
	}


}
