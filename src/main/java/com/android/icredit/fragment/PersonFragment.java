/*
 * Builds a pull-to-zoom profile page from three inflated layouts, fills its header from the
 * logged-in user's record and sends taps to other activities by class name, to app sharing or to
 * an app-store page. The login state is read once from UserPerference during setup. After that it
 * follows EventBus events: a LoginVO shows the logged-in-only views, and an ExitLoginEvent hides
 * them again. A version request through VIPActionImpl picks one of two dialogs. Confirming the
 * update dialog starts UpdateAppService with the download URL.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.Service.UpdateAppService;
import com.android.icredit.appmodel.person.AppUpdateVO;
import com.android.icredit.appmodel.person.LoginVO;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.event.ExitLoginEvent;
import com.android.icredit.listener.UnLoginListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.UMShareUtils;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class PersonFragment extends BaseFragment {
	TextView tvLoginTip;
	private TextView tvInvoice;
	ImageView ivSetting;
	
	TextView tvUsername;
	CircleImageView  civProfile;
	TextView tvPoint;
	TextView tvBalance;
	
	RelativeLayout rlUserInfo;
	
	private TextView tvPostbar;
	private TextView tvSetting;
	private TextView tvHelp;
	private TextView tvAppShare;
	private TextView tvAppComment;
	private TextView tvAboutUs;
	private TextView tvOrder;
	private View vSetting;
	TextView tvMember;
	private TextView tvUpdate;
	private TextView tvConsumer;
	/**
	 * Created in initData; the share click handlers dereference it, so initData must have run
	 * before those taps arrive.
	 */
	UMShareUtils shareUtils;
	LinearLayout llLogined;
	ImageView ivAuthen;
	private View vRecharge;
	/**
	 * Filled by the view binder; all other view fields are looked up by hand in bindHeaderViews
	 * and bindContentViews.
	 */
	@Bind(R.id.psv_pull_scrollview) PullToZoomScrollViewEx psvScrollview;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_main_person;
	}

	@Override
	protected void initViews(final Context context) {
		// Inflated with no parent and without attaching, because the zoom scroll view takes
		// ownership of each layout through the setters below.
		View headerLayout = LayoutInflater.from(context).inflate(R.layout.include_person_header, null, false);
		View perfileLayout = LayoutInflater.from(context).inflate(R.layout.include_person_perfile, null, false);
		View contentLayout = LayoutInflater.from(context).inflate(R.layout.include_person_content, null, false);
		psvScrollview.setHeaderView(headerLayout);
		psvScrollview.setZoomView(perfileLayout);
		psvScrollview.setScrollContentView(contentLayout);
		// These lookups must come before updateUserInfo and the click subscriptions, since both
		// dereference the fields they assign.
		bindHeaderViews(headerLayout);
		bindContentViews(contentLayout);
		int mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		// Header height is three eighths of the screen width, for example 1080 px wide gives
		// (int)(1080 * 3 / 8) = 405 px.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth, (int) (mScreenWidth * 3.0f / 8.0f));
		psvScrollview.setHeaderLayoutParams(layoutParams);
		psvScrollview.setZoomEnabled(true);
		psvScrollview.setHideHeader(false);
		// Restores an existing session at startup; later changes arrive through the EventBus
		// handlers.
		if (UserPerference.getInstance().isLoggedIn()) {
			updateUserInfo(UserPerference.getInstance().getLoginVO());
		}
		 
		// click action
		 RxView.clicks(tvLoginTip).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
			 @Override
			 public void call(Void aVoid) {
				 startPage("com.android.icredit.ui.person.LoginActivity");
			 }
		 });
		 
		 RxView.clicks(tvInvoice).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

			 @Override
			 public void call(Void aVoid) {
				 startPage("com.android.icredit.ui.person.UserInvoiceActivity");
			 }
		 });
		 
		 RxView.clicks(tvSetting).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
			 @Override
			 public void call(Void aVoid) {
				 startPage("com.android.icredit.ui.person.UserSettingActivity");
			 }
		 });
		 
		 RxView.clicks(tvHelp).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

			 @Override
			 public void call(Void aVoid) {
				 startPage("com.android.icredit.ui.person.HelpFeedActivity");
			 }
		 });
		 
		 RxView.clicks(tvAboutUs).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

			 @Override
			 public void call(Void aVoid) {
				 startPage("com.android.icredit.ui.person.AboutusActivity");
			 }
		 });

		 RxView.clicks(tvMember).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

			 @Override
			 public void call(Void aVoid) {
				 startPage("com.android.icredit.ui.person.UserMemberActivity");
			 }
		 });
		 RxView.clicks(tvOrder).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

			 @Override
			 public void call(Void aVoid) {
				 startPage("com.android.icredit.ui.person.PersonOrderActivity");
			 }
		 });
		 RxView.clicks(tvPostbar).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

			 @Override
			 public void call(Void aVoid) {
				 startPage("com.android.icredit.ui.person.UserCommentActivity");
			 }
		 });
		 RxView.clicks(tvAppShare).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
			 @Override
			 public void call(Void aVoid) {
				 // The share-app row and the points text both trigger this same share call.
				 shareUtils.setShareType("23");
				 shareUtils.shareWithTitle("", "");
			 }
		 });
		 
		 RxView.clicks(tvPoint).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
			 @Override
			 public void call(Void aVoid) {
				 shareUtils.setShareType("23");
				 shareUtils.shareWithTitle("", "");
			 }
		 });
		 
		 RxView.clicks(tvUpdate).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

			 @Override
			 public void call(Void aVoid) {
				 checkAppUpdate();
			 }
		 });
		 
		 RxView.clicks(tvAppComment).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
			 @Override
			 public void call(Void aVoid) {
				 
				 // The market scheme is handled by whatever store app is installed. NEW_TASK lets
				 // the store open in its own task.
				 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.android.icredit"));  
				 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				 // Starting an intent that no app resolves would throw, so availability is checked
				 // first and a toast is shown otherwise.
				 if(CommonUtils.isIntentAvailable(context, intent)){
					 startActivity(intent);  
				 }else{
					 showToast("请先安装一个应用商店！");
				 }
				 
			 }
		 });
		 
		 // Uses a shorter 500 ms window. The target page is chosen at tap time from the current
		 // login state, not from the state at setup.
		 RxView.clicks(civProfile).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
			 @Override
			 public void call(Void aVoid) {
				 if (UserPerference.getInstance().isLoggedIn()) {
					 startPage("com.android.icredit.ui.person.UserSettingActivity");
				 } else {
					 startPage("com.android.icredit.ui.person.LoginActivity");
				 }
			 }
		 });
		 
		 RxView.clicks(ivSetting).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
			 @Override
			 public void call(Void aVoid) {
				 if (UserPerference.getInstance().isLoggedIn()) {
					 startPage("com.android.icredit.ui.person.UserSettingActivity");
				 } else {
					 startPage("com.android.icredit.ui.person.LoginActivity");
				 }
			 }
		 });
		 RxView.clicks(vRecharge).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

			 @Override
			 public void call(Void aVoid) {
				 startPage("com.android.icredit.ui.person.ReChargeActivity");
			 }
		 });
		 RxView.clicks(tvConsumer).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
			 @Override
			 public void call(Void aVoid) {
				 startPage("com.android.icredit.ui.person.VipRecordNewActivity");
			 }
		 });
	}

	/**
	 * Looks up the header views and colours the login prompt in two parts: the first nine
	 * characters are white, and the remainder uses a second colour.
	 */
	private void bindHeaderViews(View view) {
		tvLoginTip = (TextView) view.findViewById(R.id.tv_person_clicklogin);
		String tipMessage = getResources().getString(R.string.person_login_tip);
		SpannableString tipSpanable = new SpannableString(tipMessage);
		// Assumes the person_login_tip string has at least nine characters, or setSpan would be
		// given an end past the text.
		tipSpanable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tipSpanable.setSpan(new ForegroundColorSpan(0xfffec220), 9, tipMessage.length(),
		            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvLoginTip.setText(tipSpanable);
		ivSetting = (ImageView) view.findViewById(R.id.iv_person_setting);
		rlUserInfo = (RelativeLayout) view.findViewById(R.id.rl_person_userinfo);
		civProfile = (CircleImageView) view.findViewById(R.id.civ_person_profile);
		tvUsername = (TextView) view.findViewById(R.id.tv_person_username);
		tvPoint = (TextView) view.findViewById(R.id.tv_person_point);
		tvBalance = (TextView) view.findViewById(R.id.tv_person_balance);
		ivAuthen = (ImageView) view.findViewById(R.id.iv_person_authen);
		// Kept as a plain View because only its clicks are used.
		vRecharge = view.findViewById(R.id.tv_person_recharge);
	}

	/**
	 * Looks up the content views. llLogined, tvSetting and vSetting are the parts shown only while
	 * logged in.
	 */
	private void bindContentViews(View view) {
		llLogined = (LinearLayout) view.findViewById(R.id.ll_person_logined);
		tvInvoice = (TextView) view.findViewById(R.id.tv_person_invoice);
		tvPostbar = (TextView) view.findViewById(R.id.tv_person_postbar);
		tvSetting = (TextView) view.findViewById(R.id.tv_person_setting);
		vSetting = view.findViewById(R.id.v_person_setting);
		tvHelp = (TextView) view.findViewById(R.id.tv_person_help);
		tvAppShare = (TextView) view.findViewById(R.id.tv_person_appshare);
		tvAppComment = (TextView) view.findViewById(R.id.tv_person_appcomment);
		tvAboutUs = (TextView) view.findViewById(R.id.tv_person_aboutus);
		tvUpdate = (TextView) view.findViewById(R.id.tv_person_update);
		tvOrder = (TextView) view.findViewById(R.id.tv_person_order);
		tvMember = (TextView) view.findViewById(R.id.tv_person_member);
		tvConsumer = (TextView) view.findViewById(R.id.tv_person_consumer);
	}

	@Override
	protected void initData() {
		// Pairs with the unregister in onDestroyView, so login events stop reaching views that
		// have been torn down.
		EventBus.getDefault().register(this);
		shareUtils = new UMShareUtils(getActivity());
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Subscribe
	public void onEventMainThread(LoginVO loginVO) {
		updateUserInfo(loginVO);
	}

	@Subscribe
	public void onEventMainThread(ExitLoginEvent event) {
		rlUserInfo.setVisibility(View.GONE);
		tvLoginTip.setVisibility(View.VISIBLE);
		tvSetting.setVisibility(View.GONE);
		vSetting.setVisibility(View.GONE);
		civProfile.setImageResource(R.drawable.icon_porfile_default);
		llLogined.setVisibility(View.GONE);
		ivAuthen.setVisibility(View.GONE);
	}

	/**
	 * Shows the logged-in views and fills them from loginVO. A null loginVO changes nothing except
	 * hiding ivAuthen.
	 */
	private void updateUserInfo(LoginVO loginVO) {
		if (loginVO != null) {
			rlUserInfo.setVisibility(View.VISIBLE);
			
			// An empty nickname or face image keeps whatever the view showed before instead of
			// clearing it.
			if (!TextUtils.isEmpty(loginVO.getNickname())) {
				tvUsername.setText(loginVO.getNickname());
			}
			
			if (!TextUtils.isEmpty(loginVO.getFaceimg())) {
				ImageLoader.getInstance().displayImage(loginVO.getFaceimg(), civProfile);
			}
			
			// Unlike the other fields, empty points clear the text.
			if (!TextUtils.isEmpty(loginVO.getPoints())) {
				String pointStr = String.format(getString(R.string.person_points), loginVO.getPoints());
				// The formatted person_points string must contain the two-character marker 分享. The
				// three spans colour the text before it white, the marker itself in the highlight
				// colour, and the rest white. For example, a marker at index 5 gives the ranges
				// 0–5, 5–7 and 7–end.
				int index = pointStr.indexOf("分享");
	            SpannableString  spannablePoinstString =  new SpannableString(pointStr);
	            spannablePoinstString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	            spannablePoinstString.setSpan(new ForegroundColorSpan(0xfffec220), index, index + 2,
	                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	            spannablePoinstString.setSpan(new ForegroundColorSpan(Color.WHITE), index + 2, spannablePoinstString.length(),
	                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	            tvPoint.setText(spannablePoinstString);
			}else{
				tvPoint.setText("");
			}
			
			// An empty balance leaves the previous balance text in place.
			if (!TextUtils.isEmpty(loginVO.getBalance())) {
				tvBalance.setText(String.format(getString(R.string.person_balance), loginVO.getBalance()));
			}
			
			vSetting.setVisibility(View.VISIBLE);
			tvSetting.setVisibility(View.VISIBLE);
			tvLoginTip.setVisibility(View.GONE);
			llLogined.setVisibility(View.VISIBLE);
		}
		
		// The badge shows only for a non-null user whose group id equals "43". Every other case
		// hides it.
		if(loginVO != null && "43".equals(loginVO.getGroupid())){
			ivAuthen.setVisibility(View.VISIBLE);
		}else{
			ivAuthen.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Requests the server version without needing a login. The listener's callbacks call the base
	 * class first and then react with a toast or a dialog.
	 */
	final void checkAppUpdate() {
		VIPActionImpl myActionImpl = new VIPActionImpl();
		// 获得服务返回版本信息
		myActionImpl.getVersion(new UnLoginListener<AppUpdateVO>(myActionImpl) {

			@Override
			public void onError(ApiException e) {
				super.onError(e);
				showToast("获得版本信息失败");
			}

			@Override
			public void onSuccess(String s, AppUpdateVO apkVO) {
				super.onSuccess(s, apkVO);
				// A null body only shows a toast. Otherwise the is_lastest_version flag "0" opens
				// the update dialog and "1" opens the up-to-date dialog. Any other value shows
				// nothing.
				if (apkVO == null) {
					showToast("版本信息无效，检测服务器返回数据");
					return;
				}
				 // 如果获得的版本大于当前版本
				if ("0".equals(apkVO.getResult().getIs_lastest_version())) {
					// 显示升级对话框
					showUpdateDialog(apkVO);
				}else if("1".equals(apkVO.getResult().getIs_lastest_version())){
					showLatestVersionDialog();
				}
			}
		});
	}
	
	private void showUpdateDialog(final AppUpdateVO versionInfo) {
		String contentString = versionInfo.getResult().getContent();
			 
		// Uses the server's content text as the message. Confirming hands the download URL to
		// UpdateAppService under the "loadUrl" extra, then closes the dialog.
		showMsgDialog("更新提示", contentString, "更新", new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
		
				Intent intent = new Intent(getActivity(), UpdateAppService.class);
				intent.putExtra("loadUrl", versionInfo.getResult().getUrl());
				getActivity().startService(intent);
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Shows a fixed already-up-to-date message whose only button closes the dialog.
	 */
	final void showLatestVersionDialog() {
		String contentString = "当前已经是最新版本，无需更新";
			 
		showTipDialog("更新提示", contentString, "确定", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
		
				dialog.dismiss();
			}
		});
	}
}
