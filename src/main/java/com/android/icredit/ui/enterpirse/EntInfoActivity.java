/*
 * Shows the detail page of one enterprise, whose id comes from the "unique" intent extra read in
 * initLayout. BaseActivity's hooks set things up: initLayout creates the EntDetailActionImpl,
 * initView installs the toolbar, and initData wires click streams, builds the popup menu and calls
 * loadEntDetail. bindEntIndex then fills the header, the expandable contact block and four section
 * views from an EntIndexVO, replacing earlier sections on each call. Following the enterprise
 * works through tvAttention's selected state, the attentionBusy flag, and a group-picker dialog
 * that the new-group dialog can replace and later bring back.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.CompanyVO;
import com.android.icredit.appmodel.result.EntIndexVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.db.SearchHistoryOperator;
import com.android.icredit.event.ScanEvent;
import com.android.icredit.imageloader.ImageLoaderFactory;
import com.android.icredit.utils.AttentionOperateHelper;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.DateFormat;
import com.android.icredit.utils.UMShareUtils;
import com.android.icredit.view.AddAttentionCompanyDialog;
import com.android.icredit.view.AddAttentionGroupDialog;
import com.android.icredit.view.ExpandableLayout;
import com.android.icredit.view.ObservableScrollView;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntDetailActionImpl;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class EntInfoActivity extends BaseActivity {
	@Bind(R.id.toolbar)
	protected Toolbar toolbar;
	@Bind(R.id.fl_entindex_expand)
	FrameLayout flExpand;
	@Bind(R.id.fl_entindex_close)
	FrameLayout flClose;
	@Bind(R.id.fl_entdetail_content)
	FrameLayout flContent;
	@Bind(R.id.el_entdetail_container)
	ExpandableLayout expandLayout;
	@Bind(R.id.sv_entindex_content)
	ObservableScrollView svContainer;

	@Bind(R.id.iv_entindex_menu)
	ImageView ivMenu;
	@Bind(R.id.tv_entindex_update)
	TextView tvUpdate;
	@Bind(R.id.iv_entindex_update)
	ImageView ivUpdate;
	@Bind(R.id.rl_entindex_update)
	RelativeLayout rlUpdate;
	@Bind(R.id.civ_entindex_comlogo)
	CircleImageView civComlogo;
	@Bind(R.id.tv_entindex_name)
	TextView tvComName;
	@Bind(R.id.tv_entindex_status)
	TextView tvStatus;
	@Bind(R.id.tv_entindex_type)
	TextView tvType;
	@Bind(R.id.tv_entindex_opername)
	TextView tvOpername;
	@Bind(R.id.tv_entindex_regicapi)
	TextView tvRegicapi;
	@Bind(R.id.tv_entindex_regidate)
	TextView tvRegidate;
	@Bind(R.id.tv_entindex_favourcount)
	TextView tvFavour;
	@Bind(R.id.tv_entindex_viewcount)
	TextView tvViewCount;
	@Bind(R.id.tv_entclaim_indicator)
	TextView tvClaimcate;

	@Bind(R.id.tv_entindex_phone)
	TextView tvPhone;
	@Bind(R.id.tv_entindex_email)
	TextView tvEmail;
	@Bind(R.id.tv_entindex_website)
	TextView tvWebsite;
	@Bind(R.id.tv_entindex_address)
	TextView tvAddress;
	@Bind(R.id.tv_entindex_engname)
	TextView tvEngName;
	@Bind(R.id.ll_entindex_engparent)
	LinearLayout llEngParent;
	@Bind(R.id.tv_entindex_oriname)
	TextView tvOriname;
	@Bind(R.id.ll_entmudle_parent)
	LinearLayout llMudleParent;
	@Bind(R.id.ll_entindex_oriparent)
	LinearLayout llOriParent;
	@Bind(R.id.ll_entindex_proparent)
	LinearLayout llProParent;
	@Bind(R.id.tv_entindex_introduce)
	TextView tvIntroduce;
	@Bind(R.id.tv_entindex_product)
	TextView tvProduct;
	@Bind(R.id.tv_entindex_scope)
	TextView tvScope;
	@Bind(R.id.tv_bottombar_attention)
	TextView tvAttention;
	@Bind(R.id.tv_bottombar_evaluate)
	TextView tvEvaluate;
	@Bind(R.id.tv_bottombar_share)
	TextView tvShare;
	@Bind(R.id.tv_bottombar_report)
	TextView tvReport;
	/**
	 * Created in initLayout. Every network call in this class goes through it, and onDestroy
	 * releases it.
	 */
	EntDetailActionImpl actionImpl;

	CompanyVO company;

	/**
	 * Measured sizes of the header frames. Posting to a view in initData delays work until after
	 * layout, when these sizes are known.
	 */
	int contentWidth;
	int expandWidth;
	int contentHeight; // flContent 测量后的高度
	int expandHeight; // flExpand 测量后的高度

	/**
	 * Reset to false by updateAttentionStatus.
	 */
	private boolean attentionBusy = false; //关注标记的接口请求忙
	AddAttentionCompanyDialog.Builder addCompanyBuilder;
	AddAttentionCompanyDialog addCompanyDialog;

	AddAttentionGroupDialog.Builder addGroupBuilder;
	AddAttentionGroupDialog addGroupDialog;


	/**
	 * Parses the date part of the update timestamp in showUpdateTime, with the default locale and
	 * lenient parsing.
	 */
	SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Null when the intent carries no "unique" extra. It is used for the index load, search
	 * history, unfollowing and the claim status request.
	 */
	String entUniqueId;

	UMShareUtils shareUtils;
	/**
	 * Built once in initPopupMenu. popupView and the three menu TextViews belong to it.
	 */
	PopupWindow popupMenu;
	View popupView;
	TextView menuIndexText;
	TextView menuErrorText;
	TextView menuClaimText;
	/**
	 * Read by showUpdateTime. While it is true, the refresh icon stays hidden even when the last
	 * update was not today.
	 */
	boolean updateNotified = false; // 是否已经通过API获取到了最新的，如果获取过了就不再显示提醒


	/**
	 * Fills the page from one index response and may run more than once, after the first load and
	 * after refreshes. It re-enables the update row before doing anything else, so even a null
	 * response leaves the row usable. Scalar fields either keep their old text or fall back to "-"
	 * when empty. Contact rows are hidden when empty, and the section list is rebuilt from scratch
	 * each time.
	 */
	void bindEntIndex(final EntIndexVO entVO) {
		hideLoading();
		//恢复刷新
		rlUpdate.setEnabled(true);
		// Stops any animation running on the refresh icon, which a refresh tap may have started.
		ivUpdate.clearAnimation();
		//刷新UI
		if(entVO == null || entVO.getCompany() == null){
			// A null response or a null company shows an error toast and returns, so the page
			// keeps whatever it showed before.
			showToastMessage("\u8fd4\u56de\u6570\u636e\u51fa\u9519\uff01");
			return;
		}
		// Kept in the field for the other handlers. Everything below may assume a non-null
		// company.
		company = entVO.getCompany();
		if (entVO.getCompany() != null && !TextUtils.isEmpty(entVO.getCompany().getName())) {
			tvComName.setText(entVO.getCompany().getName());
		}
		//每次进入到公司详情刷新公司名称到db中
		SearchHistoryOperator.getInstance().saveUniqueHistory(entUniqueId, entVO.getCompany().getName());
		//每次进入到公司详情发送浏览事件
		EventBus.getDefault().post(new ScanEvent());
		// Status and type keep their earlier text when empty, while operator name, capital and
		// start date below fall back to "-".
		if (entVO.getCompany() != null && !TextUtils.isEmpty(entVO.getCompany().getShortStatus())) {
			tvStatus.setText(entVO.getCompany().getShortStatus());
		}
		if (entVO.getCompany() != null && !TextUtils.isEmpty(entVO.getCompany().getShortEconKind())) {
			tvType.setText(entVO.getCompany().getShortEconKind());
		}
		if (entVO.getCompany() != null && !TextUtils.isEmpty(entVO.getCompany().getOperName())) {
			tvOpername.setText(entVO.getCompany().getOperName());
		} else {
			tvOpername.setText("-");
		}

		if (entVO.getCompany() != null && !TextUtils.isEmpty(entVO.getCompany().getRegistCapi())) {
			tvRegicapi.setText(entVO.getCompany().getRegistCapi());
		} else {
			tvRegicapi.setText("-");
		}
		if (entVO.getCompany() != null && !TextUtils.isEmpty(entVO.getCompany().getStartDate())) {
			tvRegidate.setText(entVO.getCompany().getStartDate());
		} else {
			tvRegidate.setText("-");
		}
		if (entVO.getCountInfo() != null) {
			// Appending "" turns the int count into text, so a count of 0 is shown as "0".
			tvFavour.setText(entVO.getCountInfo().getCommentCount() + "");
		}
		if (entVO.getCountInfo() != null) {
			tvViewCount.setText(entVO.getCountInfo().getViewCount() + "");
		}


			//在这里设置认证标识
		if("1".equals(entVO.getCompany().getIsCert())){
			// The tag is shown only when isCert is exactly the string "1". Any other value, null
			// included, hides it.
			tvClaimcate.setVisibility(View.VISIBLE);
		}else {
			tvClaimcate.setVisibility(View.GONE);
		}

		//是否已经关注
		tvAttention.setSelected(entVO.getCompany().isFocus());
		//最后同步日期
		showUpdateTime(entVO.getCompany().getUpdatedDate());
		// The listener is replaced on every bind so the refresh uses the name from the latest
		// response. A tap that sends the update disables the row until it is re-enabled by a later
		// bind or a failed update.
		rlUpdate.setOnClickListener(new EntInfoActivity$23(this, entVO));

		// A missing contact object hides all three contact rows. Otherwise each row is shown or
		// hidden on its own.
		if (entVO.getCompany() != null && entVO.getCompany().getContactInfo() != null) {
			if (!TextUtils.isEmpty(entVO.getCompany().getContactInfo().getPhoneNumber())) {
				tvPhone.setVisibility(View.VISIBLE);
				tvPhone.setText(entVO.getCompany().getContactInfo().getPhoneNumber());
			} else {
				tvPhone.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(entVO.getCompany().getContactInfo().getEmail())) {
				tvEmail.setText(entVO.getCompany().getContactInfo().getEmail());
				tvEmail.setVisibility(View.VISIBLE);
			} else {
				tvEmail.setVisibility(View.GONE);
			}

			if (entVO.getCompany().getContactInfo().getWebSite() != null && entVO.getCompany().getContactInfo().getWebSite().size() > 0) {
				// Only the first website in the list is shown. The others are ignored.
				tvWebsite.setText(entVO.getCompany().getContactInfo().getWebSite().get(0).getUrl());
				tvWebsite.setVisibility(View.VISIBLE);
			} else {
				tvWebsite.setVisibility(View.GONE);

			}
		} else {
			tvPhone.setVisibility(View.GONE);
			tvWebsite.setVisibility(View.GONE);
			tvEmail.setVisibility(View.GONE);
		}

		//设置公司logo
		if (!TextUtils.isEmpty(entVO.getCompany().getImageUrl())) {
			// The image loader runs for every non-empty URL, the default image included.
			ImageLoaderFactory.getInstance().displayImage(civComlogo, entVO.getCompany().getImageUrl());
			// logoUrl is assigned only when the URL differs from the fixed default image address.
			// For the default image it keeps its earlier value, which is null before any real logo
			// has been bound.
			if(!"http://co-image.qichacha.com/CompanyImage/default.jpg".equals(entVO.getCompany().getImageUrl())){
				logoUrl = entVO.getCompany().getImageUrl();
			}
		}

		if (!TextUtils.isEmpty(entVO.getCompany().getAddress())) {
			tvAddress.setVisibility(View.VISIBLE);
			tvAddress.setText(entVO.getCompany().getAddress());
		} else {
			tvAddress.setVisibility(View.GONE);
		}

		// Only null hides this row. An empty English name still shows it, with empty text.
		if (entVO.getCompany().getEnglishName() != null) {
			llEngParent.setVisibility(View.VISIBLE);
			tvEngName.setText(entVO.getCompany().getEnglishName());
		} else {
			llEngParent.setVisibility(View.GONE);
		}


		if (entVO.getCompany().getOriginalName() != null && entVO.getCompany().getOriginalName().size() > 0) {
			llOriParent.setVisibility(View.VISIBLE);
			// The names are joined with commas. For names A and B the buffer grows to "A,B," and
			// the trailing comma is removed, giving "A,B". The size check above keeps the buffer
			// from being empty at the deleteCharAt step.
			StringBuffer sbuffer = new StringBuffer();
			for (CompanyVO.OriginalNameBean item : entVO.getCompany().getOriginalName()) {
				sbuffer.append(item.getName()).append(",");
			}
			sbuffer.deleteCharAt(sbuffer.length() - 1);
			tvOriname.setText(sbuffer.toString());
		} else {
			llOriParent.setVisibility(View.GONE);
		}

		//有时候profile是null
		if (entVO.getCompany() != null && entVO.getCompany().getProfile() != null) {
			// When the profile is null, both the industry row and the introduction keep their
			// previous state and text.
			if (!TextUtils.isEmpty(entVO.getCompany().getProfile().getIndustry())) {
				llProParent.setVisibility(View.VISIBLE);
				tvProduct.setText(entVO.getCompany().getProfile().getIndustry());
			} else {
				llProParent.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(entVO.getCompany().getProfile().getProfileDesc())) {
				// The description is rendered as HTML markup, not as plain text.
				tvIntroduce.setText(Html.fromHtml(entVO.getCompany().getProfile().getProfileDesc()));
			} else {
				tvIntroduce.setText("-");
			}
		}

		// An empty scope leaves the earlier text in place.
		if (entVO.getCompany() != null && !TextUtils.isEmpty(entVO.getCompany().getScope())) {
			tvScope.setText(entVO.getCompany().getScope());
		}

		// A count of 0 leaves the evaluate label at its layout text. onActivityResult updates it
		// later from the evaluation page.
		if (entVO.getCountInfo() != null && entVO.getCountInfo().getCommentCount() != 0) {
			tvEvaluate.setText(String.format(getString(R.string.entdetial_bottom_evacount), entVO.getCountInfo().getCommentCount()));
		}

		//按模块加载
		llMudleParent.removeAllViews();
		// The four sections are always added in this order: basic info, monitoring, property,
		// development. Removing all views first keeps a second bind from stacking duplicate
		// sections.
		llMudleParent.addView(createBasicInfoSection(entVO));
		llMudleParent.addView(createMonitorSection(entVO));
		llMudleParent.addView(createPropertySection(entVO));
		llMudleParent.addView(createDevelopSection(entVO));
	}

	/**
	 * Reloads the follow list into AppApplication (the dialog is shown again when focused is
	 * true), and then clears attentionBusy.
	 */
	void updateAttentionStatus(final boolean focused) {
		// attentionBusy is reset as soon as refreshAttentionListWithCallback returns, without
		// waiting for the callback object built with focused.
		AttentionOperateHelper.refreshAttentionListWithCallback(new EntInfoActivity$45(this, focused));
		attentionBusy = false;
	}

	/**
	 * Inflates one four-row section without a parent, so llMudleParent supplies the layout params
	 * when it is added. Each row gets an icon, a label and a subtitle built from the title's
	 * markers. When clickFlag is true, '#' becomes "<b>" and '$' becomes "</b>", so "#3$ items"
	 * turns into "<b>3</b> items" and the number renders bold. Without the flag, <font> tags are
	 * used, so the same text renders unbolded. '$' is escaped because replaceAll takes a regex,
	 * where a bare $ is an anchor.
	 */
	private View createBasicInfoSection(final EntIndexVO entIndexVO) {
		View view = LayoutInflater.from(EntInfoActivity.this).inflate(R.layout.entindex_section_multinfo, null, false);
		TextView tvMulTitle = (TextView) view.findViewById(R.id.tv_multinfo_title);
		//工商信息
		RelativeLayout rlBusiness = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_business);
		ImageView ivBusiness = (ImageView) view.findViewById(R.id.iv_mutinfo_business);
		TextView tvBusiName = (TextView) view.findViewById(R.id.tv_mutinfo_businame);
		TextView tvBusiness = (TextView) view.findViewById(R.id.tv_mutinfo_business);
		//主要人员
		RelativeLayout rlInvestment = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_investment);
		ImageView ivInvestment = (ImageView) view.findViewById(R.id.iv_mutinfo_investment);
		TextView tvInvestName = (TextView) view.findViewById(R.id.tv_mutinfo_investname);
		TextView tvInvestment = (TextView) view.findViewById(R.id.tv_mutinfo_investment);
		//年报数据
		RelativeLayout rlAnnualreport = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_annreport);
		ImageView ivAnnualreport = (ImageView) view.findViewById(R.id.iv_mutinfo_annreport);
		TextView tvReportname = (TextView) view.findViewById(R.id.tv_mutinfo_reportname);
		TextView tvAnnualreport = (TextView) view.findViewById(R.id.tv_mutinfo_annreport);
		//企业图谱
		RelativeLayout rlEntmap = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_entmap);
		ImageView ivEntmap = (ImageView) view.findViewById(R.id.iv_mutinfo_entmap);
		TextView tvEntmapname = (TextView) view.findViewById(R.id.tv_mutinfo_mapname);
		TextView tvEntmap = (TextView) view.findViewById(R.id.tv_mutinfo_entmap);

		tvMulTitle.setText(R.string.entindex_label_basicinfo);

		ivBusiness.setImageResource(R.drawable.selector_entindex_business);
		tvBusiName.setText(R.string.entdetial_multi_businessinfo);
		// When the subtitle or this entry is missing, the row keeps the layout's text and stays
		// unselected.
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getInfo() != null) {
			final String busimapping = entIndexVO.getSubtitle().getInfo().isClickFlag() ?
					entIndexVO.getSubtitle().getInfo().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getInfo().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvBusiness.setText(Html.fromHtml(busimapping));
			rlBusiness.setSelected(entIndexVO.getSubtitle().getInfo().isClickFlag());
		}
		// A row opens its page only while it is selected, that is while its subtitle has the click
		// flag. The other rows in all four sections follow this same pattern with their own target
		// activity.
		RxView.clicks(rlBusiness).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$24(this, rlBusiness, entIndexVO));

		ivInvestment.setImageResource(R.drawable.selector_entindex_investment);
		tvInvestName.setText(R.string.entdetial_multi_investment);
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getInvestRelation() != null) {
			final String investMapping = entIndexVO.getSubtitle().getInvestRelation().isClickFlag() ?
					entIndexVO.getSubtitle().getInvestRelation().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getInvestRelation().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvInvestment.setText(Html.fromHtml(investMapping));
			rlInvestment.setSelected(entIndexVO.getSubtitle().getInvestRelation().isClickFlag());
		}
		RxView.clicks(rlInvestment).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$25(this, rlInvestment, entIndexVO));

		ivAnnualreport.setImageResource(R.drawable.selector_entindex_annualreport);
		tvReportname.setText(R.string.entdetial_multi_annualreport);
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getAnnualReport() != null) {
			final String annuReport = entIndexVO.getSubtitle().getAnnualReport().isClickFlag() ?
					entIndexVO.getSubtitle().getAnnualReport().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getAnnualReport().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvAnnualreport.setText(Html.fromHtml(annuReport));
			rlAnnualreport.setSelected(entIndexVO.getSubtitle().getAnnualReport().isClickFlag());
		}
		// Unlike the other rows, this listener is built without the response object.
		RxView.clicks(rlAnnualreport).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$26(this, rlAnnualreport));

		ivEntmap.setImageResource(R.drawable.selector_entindex_entmap);
		tvEntmapname.setText(R.string.entdetial_multi_entmap);
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getPicMap() != null) {
			final String entmap = entIndexVO.getSubtitle().getPicMap().isClickFlag() ?
					entIndexVO.getSubtitle().getPicMap().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getPicMap().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvEntmap.setText(Html.fromHtml(entmap));
			rlEntmap.setSelected(entIndexVO.getSubtitle().getPicMap().isClickFlag());
		}
		RxView.clicks(rlEntmap).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$27(this, rlEntmap, entIndexVO));


		return view;
	}

	/**
	 * Reuses the basic section's layout and view ids, so the variable names here refer to the same
	 * slots but hold monitoring content: the CTA, Zhixing, Shixin and Judgement entries.
	 */
	private View createMonitorSection(final EntIndexVO entIndexVO) {
		View view = LayoutInflater.from(EntInfoActivity.this).inflate(R.layout.entindex_section_multinfo, null, false);
		TextView tvMulTitle = (TextView) view.findViewById(R.id.tv_multinfo_title);
		//经营异常
		RelativeLayout rlBusiness = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_business);
		ImageView ivBusiness = (ImageView) view.findViewById(R.id.iv_mutinfo_business);
		TextView tvBusiName = (TextView) view.findViewById(R.id.tv_mutinfo_businame);
		TextView tvBusiness = (TextView) view.findViewById(R.id.tv_mutinfo_business);
		//司法执行
		RelativeLayout rlInvestment = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_investment);
		ImageView ivInvestment = (ImageView) view.findViewById(R.id.iv_mutinfo_investment);
		TextView tvInvestName = (TextView) view.findViewById(R.id.tv_mutinfo_investname);
		TextView tvInvestment = (TextView) view.findViewById(R.id.tv_mutinfo_investment);
		//失信被执行
		RelativeLayout rlAnnualreport = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_annreport);
		ImageView ivAnnualreport = (ImageView) view.findViewById(R.id.iv_mutinfo_annreport);
		TextView tvReportname = (TextView) view.findViewById(R.id.tv_mutinfo_reportname);
		TextView tvAnnualreport = (TextView) view.findViewById(R.id.tv_mutinfo_annreport);
		//裁判文书
		RelativeLayout rlEntmap = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_entmap);
		ImageView ivEntmap = (ImageView) view.findViewById(R.id.iv_mutinfo_entmap);
		TextView tvEntmapname = (TextView) view.findViewById(R.id.tv_mutinfo_mapname);
		TextView tvEntmap = (TextView) view.findViewById(R.id.tv_mutinfo_entmap);

		tvMulTitle.setText(R.string.entindex_label_monitor);

		ivBusiness.setImageResource(R.drawable.selector_entindex_notice);
		tvBusiName.setText(R.string.entindex_monitor_notname);
		// Uses the same marker conversion and selected-state rule as createBasicInfoSection.
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getCTA() != null) {
			final String busimapping = entIndexVO.getSubtitle().getCTA().isClickFlag() ?
					entIndexVO.getSubtitle().getCTA().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getCTA().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvBusiness.setText(Html.fromHtml(busimapping));
			rlBusiness.setSelected(entIndexVO.getSubtitle().getCTA().isClickFlag());
		}
		RxView.clicks(rlBusiness).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$28(this, rlBusiness, entIndexVO));

		ivInvestment.setImageResource(R.drawable.selector_entindex_operator);
		tvInvestName.setText(R.string.entindex_monitor_opername);
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getZhixing() != null) {
			final String investMapping = entIndexVO.getSubtitle().getZhixing().isClickFlag() ?
					entIndexVO.getSubtitle().getZhixing().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getZhixing().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvInvestment.setText(Html.fromHtml(investMapping));
			rlInvestment.setSelected(entIndexVO.getSubtitle().getZhixing().isClickFlag());
		}
		RxView.clicks(rlInvestment).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$29(this, rlInvestment, entIndexVO));


		ivAnnualreport.setImageResource(R.drawable.selector_entindex_dishonest);
		tvReportname.setText(R.string.entindex_monitor_disname);
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getShixin() != null) {
			final String annuReport = entIndexVO.getSubtitle().getShixin().isClickFlag() ?
					entIndexVO.getSubtitle().getShixin().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getShixin().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvAnnualreport.setText(Html.fromHtml(annuReport));
			rlAnnualreport.setSelected(entIndexVO.getSubtitle().getShixin().isClickFlag());
		}
		RxView.clicks(rlAnnualreport).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$30(this, rlAnnualreport, entIndexVO));

		ivEntmap.setImageResource(R.drawable.selector_entindex_sentence);
		tvEntmapname.setText(R.string.entindex_monitor_senname);
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getJudgement() != null) {
			final String entmap = entIndexVO.getSubtitle().getJudgement().isClickFlag() ?
					entIndexVO.getSubtitle().getJudgement().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getJudgement().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvEntmap.setText(Html.fromHtml(entmap));
			rlEntmap.setSelected(entIndexVO.getSubtitle().getJudgement().isClickFlag());
		}
		RxView.clicks(rlEntmap).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$31(this, rlEntmap, entIndexVO));

		return view;
	}

	/**
	 * Fills the same four-row layout with the Patent, SAIC, CR and Website entries, using the same
	 * marker conversion, selection rule and one-second click throttle.
	 */
	private View createPropertySection(final EntIndexVO entIndexVO) {
		View view = LayoutInflater.from(EntInfoActivity.this).inflate(R.layout.entindex_section_multinfo, null, false);
		TextView tvMulTitle = (TextView) view.findViewById(R.id.tv_multinfo_title);
		//专利
		RelativeLayout rlBusiness = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_business);
		ImageView ivBusiness = (ImageView) view.findViewById(R.id.iv_mutinfo_business);
		TextView tvBusiName = (TextView) view.findViewById(R.id.tv_mutinfo_businame);
		TextView tvBusiness = (TextView) view.findViewById(R.id.tv_mutinfo_business);
		//商标信息
		RelativeLayout rlInvestment = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_investment);
		ImageView ivInvestment = (ImageView) view.findViewById(R.id.iv_mutinfo_investment);
		TextView tvInvestName = (TextView) view.findViewById(R.id.tv_mutinfo_investname);
		TextView tvInvestment = (TextView) view.findViewById(R.id.tv_mutinfo_investment);
		//著作权
		RelativeLayout rlAnnualreport = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_annreport);
		ImageView ivAnnualreport = (ImageView) view.findViewById(R.id.iv_mutinfo_annreport);
		TextView tvReportname = (TextView) view.findViewById(R.id.tv_mutinfo_reportname);
		TextView tvAnnualreport = (TextView) view.findViewById(R.id.tv_mutinfo_annreport);
		//网站备案
		RelativeLayout rlEntmap = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_entmap);
		ImageView ivEntmap = (ImageView) view.findViewById(R.id.iv_mutinfo_entmap);
		TextView tvEntmapname = (TextView) view.findViewById(R.id.tv_mutinfo_mapname);
		TextView tvEntmap = (TextView) view.findViewById(R.id.tv_mutinfo_entmap);

		tvMulTitle.setText(R.string.entindex_label_property);

		ivBusiness.setImageResource(R.drawable.selector_entindex_patent);
		tvBusiName.setText(R.string.entindex_property_patname);
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getPatent() != null) {
			final String busimapping = entIndexVO.getSubtitle().getPatent().isClickFlag() ?
					entIndexVO.getSubtitle().getPatent().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getPatent().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvBusiness.setText(Html.fromHtml(busimapping));
			rlBusiness.setSelected(entIndexVO.getSubtitle().getPatent().isClickFlag());
		}
		RxView.clicks(rlBusiness).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$32(this, rlBusiness, entIndexVO));

		ivInvestment.setImageResource(R.drawable.selector_entindex_trademark);
		tvInvestName.setText(R.string.entindex_property_tradename);
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getSAIC() != null) {
			final String investMapping = entIndexVO.getSubtitle().getSAIC().isClickFlag() ?
					entIndexVO.getSubtitle().getSAIC().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getSAIC().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvInvestment.setText(Html.fromHtml(investMapping));
			rlInvestment.setSelected(entIndexVO.getSubtitle().getSAIC().isClickFlag());
		}
		RxView.clicks(rlInvestment).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$33(this, rlInvestment, entIndexVO));

		ivAnnualreport.setImageResource(R.drawable.selector_entindex_copyright);
		tvReportname.setText(R.string.entindex_property_authname);
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getCR() != null) {
			final String annuReport = entIndexVO.getSubtitle().getCR().isClickFlag() ?
					entIndexVO.getSubtitle().getCR().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getCR().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvAnnualreport.setText(Html.fromHtml(annuReport));
			rlAnnualreport.setSelected(entIndexVO.getSubtitle().getCR().isClickFlag());
		}
		RxView.clicks(rlAnnualreport).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$34(this, rlAnnualreport, entIndexVO));


		ivEntmap.setImageResource(R.drawable.selector_entindex_regiweb);
		tvEntmapname.setText(R.string.entindex_property_webname);
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getWebsite() != null) {
			final String entmap = entIndexVO.getSubtitle().getWebsite().isClickFlag() ?
					entIndexVO.getSubtitle().getWebsite().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getWebsite().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvEntmap.setText(Html.fromHtml(entmap));
			rlEntmap.setSelected(entIndexVO.getSubtitle().getWebsite().isClickFlag());
		}
		RxView.clicks(rlEntmap).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$35(this, rlEntmap, entIndexVO));

		return view;
	}

	/**
	 * Uses a separate six-row layout whose titles and icons come from the XML. Only the subtitles
	 * and selected states are set here, from RoadMap, News, Recruit, Certificate, FinancingReport
	 * and ProductInfo.
	 */
	private View createDevelopSection(final EntIndexVO entIndexVO) {
		View view = LayoutInflater.from(EntInfoActivity.this).inflate(R.layout.enindex_section_multinfos, null, false);
		//发展历程
		RelativeLayout rlBusiness = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_develop);
		TextView tvBusiness = (TextView) view.findViewById(R.id.tv_mutinfo_develop);
		//新闻资讯
		RelativeLayout rlInvestment = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_news);
		TextView tvInvestment = (TextView) view.findViewById(R.id.tv_mutinfo_news);
		//招聘信息
		RelativeLayout rlAnnualreport = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_recruit);
		TextView tvAnnualreport = (TextView) view.findViewById(R.id.tv_mutinfo_recruit);
		//资质证书
		RelativeLayout rlEntmap = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_certificate);
		TextView tvEntmap = (TextView) view.findViewById(R.id.tv_mutinfo_certificate);
		//融资信息
		RelativeLayout rlFinance = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_finance);
		TextView tvFinance = (TextView) view.findViewById(R.id.tv_mutinfo_finance);
		//产品信息
		RelativeLayout rlProduct = (RelativeLayout) view.findViewById(R.id.rl_mulinfo_product);
		TextView tvProduct = (TextView) view.findViewById(R.id.tv_mutinfo_product);

		// The same marker rule applies, and any missing entry leaves its row at its layout state.
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getRoadMap() != null) {
			final String busimapping = entIndexVO.getSubtitle().getRoadMap().isClickFlag() ?
					entIndexVO.getSubtitle().getRoadMap().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getRoadMap().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvBusiness.setText(Html.fromHtml(busimapping));
			rlBusiness.setSelected(entIndexVO.getSubtitle().getRoadMap().isClickFlag());
		}
		RxView.clicks(rlBusiness).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$36(this, rlBusiness, entIndexVO));

		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getNews() != null) {
			final String investMapping = entIndexVO.getSubtitle().getNews().isClickFlag() ?
					entIndexVO.getSubtitle().getNews().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getNews().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvInvestment.setText(Html.fromHtml(investMapping));
			rlInvestment.setSelected(entIndexVO.getSubtitle().getNews().isClickFlag());
		}
		RxView.clicks(rlInvestment).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$37(this, rlInvestment, entIndexVO));

		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getRecruit() != null) {
			final String annuReport = entIndexVO.getSubtitle().getRecruit().isClickFlag() ?
					entIndexVO.getSubtitle().getRecruit().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getRecruit().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvAnnualreport.setText(Html.fromHtml(annuReport));
			rlAnnualreport.setSelected(entIndexVO.getSubtitle().getRecruit().isClickFlag());
		}
		RxView.clicks(rlAnnualreport).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$38(this, rlAnnualreport, entIndexVO));


		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getCertificate() != null) {
			final String entmap = entIndexVO.getSubtitle().getCertificate().isClickFlag() ?
					entIndexVO.getSubtitle().getCertificate().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getCertificate().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvEntmap.setText(Html.fromHtml(entmap));
			rlEntmap.setSelected(entIndexVO.getSubtitle().getCertificate().isClickFlag());
		}
		RxView.clicks(rlEntmap).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$39(this, rlEntmap, entIndexVO));

		// The finance and product rows reuse the local name entmap. Each one is a separate final
		// variable in its own block.
		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getFinancingReport() != null) {
			final String entmap = entIndexVO.getSubtitle().getFinancingReport().isClickFlag() ?
					entIndexVO.getSubtitle().getFinancingReport().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getFinancingReport().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvFinance.setText(Html.fromHtml(entmap));
			rlFinance.setSelected(entIndexVO.getSubtitle().getFinancingReport().isClickFlag());
		}
		RxView.clicks(rlFinance).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$40(this, rlFinance, entIndexVO));

		if (entIndexVO.getSubtitle() != null && entIndexVO.getSubtitle().getProductInfo() != null) {
			final String entmap = entIndexVO.getSubtitle().getProductInfo().isClickFlag() ?
					entIndexVO.getSubtitle().getProductInfo().getTitle().replaceAll("#", "<b>").replaceAll("\\$", "</b>") :
					entIndexVO.getSubtitle().getProductInfo().getTitle().replaceAll("#", "<font>").replaceAll("\\$", "</font>");
			tvProduct.setText(Html.fromHtml(entmap));
			rlProduct.setSelected(entIndexVO.getSubtitle().getProductInfo().isClickFlag());
		}
		RxView.clicks(rlProduct).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$41(this, rlProduct, entIndexVO));


		return view;
	}

	/**
	 * An empty date changes nothing, so the label keeps its earlier text. The label always shows
	 * the relative date. Only the refresh icon depends on whether the date is today and on
	 * updateNotified.
	 */
	private void showUpdateTime(String updateDate) {
		if (!TextUtils.isEmpty(updateDate)) {
			try {
				// parse reads from the start of the string and ignores trailing text, so a
				// timestamp with a time after the date still parses. Text that does not start with
				// the pattern throws, and the exception is only logged, leaving the label
				// unchanged.
				Date updateDa = ymdFormat.parse(updateDate);
				if (!DateFormat.getInstance().isToday(updateDa) && !updateNotified) {
					tvUpdate.setText("\u66f4\u65b0\uff1a" + DateFormat.getInstance().formatRelativeDate(updateDa));
					ivUpdate.setVisibility(View.VISIBLE);
				} else {
					tvUpdate.setText("\u66f4\u65b0\uff1a" + DateFormat.getInstance().formatRelativeDate(updateDa));
					ivUpdate.setVisibility(View.GONE);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Called once from initData. A second call would subscribe every listener again and build a
	 * new popup. It also wires the bottom bar and contact rows, so all bound views must exist by
	 * then.
	 */
	private void initPopupMenu() {
		popupView = getLayoutInflater().inflate(R.layout.popup_entinfo_menu, null, false);
		//Views
		menuIndexText = (TextView) popupView.findViewById(R.id.tv_rightmenu_index);
		menuErrorText = (TextView) popupView.findViewById(R.id.tv_rightmenu_error);
		menuClaimText = (TextView) popupView.findViewById(R.id.tv_rightmenu_claim);
		//Listeners
		RxView.clicks(menuIndexText).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$8(this));
		RxView.clicks(menuErrorText).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$9(this));
		RxView.clicks(menuClaimText).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$10(this));
		// The width is 120 dp converted to pixels for this screen, and the height wraps the menu
		// content.
		popupMenu = new PopupWindow(popupView, CommonUtils.dpToPx(this, 120.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupMenu.setOutsideTouchable(true);
		popupMenu.setFocusable(true);
		// A fully transparent background drawable is set because PopupWindow only dismisses on
		// outside touches when it has a background on older platform versions.
		popupMenu.setBackgroundDrawable(new ColorDrawable(0));
		//bottombar listeners
		RxView.clicks(tvEvaluate).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$11(this));
		RxView.clicks(tvReport).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$12(this));
		RxView.clicks(tvPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$13(this));
		RxView.clicks(tvEmail).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$14(this));
		RxView.clicks(tvWebsite).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$15(this));
		RxView.clicks(tvAddress).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$16(this));
	}

	private void onAttentionClick() {
		// The selected state stands for "followed". It is cleared before the remove request is
		// sent, so the icon changes at once, whatever the request returns.
		if (tvAttention.isSelected()) {
			tvAttention.setSelected(false);
           AttentionOperateHelper.removeAttention(entUniqueId, new EntInfoActivity$17(this, actionImpl));
		}
		else {
			showAttentionDialog();
		}
	}

	/**
	 * Fetches the claim status and opens the claim status page, or the claim page when the
	 * enterprise is not claimed yet.
	 */
	final void requestAttentionList(){
		// Sends entUniqueId and hands the result to a callback object built with this activity.
		actionImpl.getEntClaimStatus(entUniqueId, new EntInfoActivity$19(this));
	}

	/**
	 * Builds the builder once, so its title, buttons and listeners are fixed at the first call.
	 */
	private void showAttentionDialog() {
		// The builder is made once; each create() lists the groups of AppApplication's follow
		// list.
		if (addCompanyBuilder == null) {
			addCompanyBuilder = new AddAttentionCompanyDialog.Builder(EntInfoActivity.this);
			addCompanyBuilder.setTitle("\u9009\u62e9\u5206\u7ec4");
			addCompanyBuilder.setPositiveButton("\u786e\u5b9a", new EntInfoActivity$42(this));
			addCompanyBuilder.setNegativeButton("\u53d6\u6d88", new EntInfoActivity$43(this));
			addCompanyBuilder.setContentClickListener(new EntInfoActivity$44(this));
		}
		// The dialog is recreated whenever it has been set to null, by the follow result or by
		// the new-group dialog.
		if (addCompanyDialog == null) {
			// The window is set to three quarters of the screen width using integer division: a
			// 1080 px screen gives 810 px, and 1081 px also gives 810.
			addCompanyDialog = addCompanyBuilder.create();
			int screenWidth = CommonUtils.getScreenWidth((Context) this);
			addCompanyDialog.getWindow().setLayout(screenWidth*3/4, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// A dialog that is already showing is left as it is, so repeated taps do not stack
		// dialogs.
		if (!addCompanyDialog.isShowing()) {
			addCompanyDialog.show();
		}
	}

	/**
	 * 展示添加到分组Dialog
	 */
	 final void reshowAttentionDialog() {
		// Shows a hidden but existing picker again, or rebuilds it when it has been set to null.
		// When the picker is already showing, nothing happens.
		if (addCompanyDialog != null && !addCompanyDialog.isShowing()) {
			addCompanyDialog.show();
		}else{
			if (addCompanyDialog == null) {
				showAttentionDialog();
			}
		}
	}

	/**
	 * 请求网络，获取分组列表
	 */
	final void fetchAttentionGroups(){
		// The callback object is built with null as its second argument.
		AttentionOperateHelper.getAttentionGroups(new EntInfoActivity$47(this, null));
	}

	/**
	 * Replaces the group picker with the new-group dialog. The picker is cancelled and nulled, so
	 * the next reshow builds a fresh one. The builder is created only on the first call, so later
	 * calls keep the first title, button texts and listeners and ignore the new arguments. The
	 * positive button is added only when a positive listener is given.
	 */
	public void showAttentionGroupDialog(String title,String positiveString,String negativeString, DialogInterface.OnClickListener positiveListener,DialogInterface.OnClickListener negativeListener){
		//消滅前一個Dialog
		if(addCompanyDialog != null){
			addCompanyDialog.cancel();
			addCompanyDialog = null;
		}
		if(addGroupBuilder == null){
			addGroupBuilder =
					new AddAttentionGroupDialog.Builder(this)
							.setTitle(title)
							.setNegativeButton(negativeString, negativeListener);
			if(positiveListener != null){
				addGroupBuilder.setPositiveButton(positiveString, positiveListener);
			}
		}
		if(addGroupDialog == null){
			addGroupDialog = addGroupBuilder.create();
		}
		int screenWidth = CommonUtils.getScreenWidth((Context) this);
		// The size and dismiss listener are applied on every call, even when the dialog is reused.
		// Width is three quarters of the screen, as for the picker.
		addGroupDialog.getWindow().setLayout(screenWidth*3/4, ViewGroup.LayoutParams.WRAP_CONTENT);
		addGroupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Dismissing the new-group dialog always tries to bring the picker back. Because
				// the picker was nulled above, this ends in showAttentionDialog building a new
				// one.
				EntInfoActivity.this.reshowAttentionDialog();
			}
		});
		if(!addGroupDialog.isShowing()){
			addGroupDialog.show();
		}
		//开启输入法
		addGroupBuilder.getMessageView().requestFocus();
	}

	@Override
	protected void initLayout() {
		// The other methods use actionImpl and entUniqueId without null checks, so this must run
		// before them.
		actionImpl = new EntDetailActionImpl();
		entUniqueId = getIntent().getStringExtra("unique");
		shareUtils = new UMShareUtils(this);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_enterprise_index;
	}

	@Override
	protected void initView() {
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		// Records an analytics event each time the page view is set up.
		MobclickAgent.onEvent(context,"VIEW_ENT_DETAIL");

	}

	@Override
	protected void initData() {
		// ButterKnife is also bound on the header and content views of the expandable layout.
		ButterKnife.bind(expandLayout.getHeaderLayout());
		ButterKnife.bind(expandLayout.getContentLayout());
		//MENU
		RxView.clicks(ivMenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$1(this));
		//LOGO
		RxView.clicks(civComlogo).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$2(this));
		//toolbar被多点击
		RxToolbar.navigationClicks(toolbar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
			@Override
			public void call(Void menuItem) {
				if(svContainer != null){
					svContainer.scrollTo(0, 0);
				}
			}
		});
		// Posted runnables run after the views have been laid out, when their measured sizes are
		// available.
		flContent.post(new EntInfoActivity$4(this));
		flExpand.post(new EntInfoActivity$5(this));
		svContainer.setScrollViewListener(new EntInfoActivity$6(this));
		RxView.clicks(tvShare).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EntInfoActivity$7(this));
		// The popup and its listeners are set up before the first load, so they are wired before
		// any response arrives.
		initPopupMenu();
		loadEntDetail();
	}

	/**
	 * Polls the update job by its id and binds the page again with the result.
	 */
	public void fetchEntInfo(final String unique){
		// Uses the id passed in, not entUniqueId, and hands the result to a callback object built
		// with this activity.
		actionImpl.getEntDetail(unique, new EntInfoActivity$22(this));
	}

	/**
	 * Polls the detail job by its id, when the first load answered one, and binds the page.
	 */
	public void fetchEntGroup(final String unique){
		// Like fetchEntInfo, this uses the given id rather than entUniqueId.
		actionImpl.getEntBrief(unique, new EntInfoActivity$20(this));
	}

	/**
	 * Asks the server to update the enterprise's data (unique id, name). A pending job goes on in
	 * fetchEntInfo.
	 */
	public void requestAttentionGroup(final String text, String entAttentionGroupUnique){
		// Passes both strings unchanged, together with a callback object built with this activity.
		actionImpl.getEntIndexByKeyword(text, entAttentionGroupUnique, new EntInfoActivity$21(this));
	}

    public void loadEntDetail(){
    	// The first load of the page, started at the end of initData. Its callback object leads to
    	// bindEntIndex.
    	actionImpl.getEntIndex(entUniqueId, new EntInfoActivity$18(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Request code 101 returns the evaluation count in "evaluatecount". A missing extra
			// reads as 0, and 0 leaves the label unchanged. A count of 5 is formatted into the
			// evaluate-count string resource.
			case 101:
				if (resultCode == RESULT_OK && data != null) {
					int count = data.getIntExtra("evaluatecount", 0);
					if (count != 0) {
						tvEvaluate.setText(String.format(getString(R.string.entdetial_bottom_evacount), count));
					}
				}
				break;
		}
	}

	@OnClick({R.id.fl_entindex_close, R.id.tv_bottombar_attention, R.id.fl_entindex_expand})
	public void onClick(View view){
		// Close and expand swap which of the two buttons is visible and collapse or expand the
		// layout, so exactly one of them shows at a time.
		switch (view.getId()){
			case R.id.fl_entindex_close:
				flExpand.setVisibility(View.VISIBLE);
				flClose.setVisibility(View.GONE);
				expandLayout.collapse();
				break;
			case R.id.tv_bottombar_attention:
				onAttentionClick();
				break;
			case R.id.fl_entindex_expand:
				flExpand.setVisibility(View.GONE);
				flClose.setVisibility(View.VISIBLE);
				expandLayout.expand();
				// Expanding records two analytics events, one for contact info and one for the
				// description.
				MobclickAgent.onEvent(context,"VIEW_CONTACT_INFO");
				MobclickAgent.onEvent(context,"VIEW_ENT_DESC");

				break;
		}
	}


	/**
	 * Set only in bindEntIndex, to the last non-default logo URL. It stays null until such a logo
	 * arrives.
	 */
	String logoUrl;

	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the action object after super.onDestroy. The null checks cover a destroy that
        // happens before setup has finished.
        if(actionImpl != null){
            actionImpl.destroy();
        }
        if(expandLayout != null){
			ButterKnife.unbind(expandLayout.getHeaderLayout());
			ButterKnife.unbind(expandLayout.getContentLayout());
		}
		if(ivUpdate != null){
        	// Stops the refresh animation so it does not keep running on a view of a destroyed
        	// activity.
        	ivUpdate.clearAnimation();
		}
    }
}
