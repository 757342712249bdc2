/*
 * Feeds an expandable list with one enterprise annual report held in an AnReportVO. The
 * constructor fixes nine group titles in order, and each group position maps to a title.
 * getChildrenCount and getChildView pass that title to string switches that route to one create
 * method per section. Single-item sections inflate a fresh layout on each call, while list
 * sections reuse convertView only when its tag holds their own holder type. getGroupView draws
 * each header with a child count or "无" and sets the indicator and divider from the expanded
 * state.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.AnReportVO;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.ToolToast;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 企业年报 ExpandableListView 的适配器
 */
public class EntAnReportAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate layouts, read colors and start activities from the click handlers.
     */
    Context context;
    /**
     * Shared by every count and view method, which call its getters again on each call. Only
     * createBasicInfoView checks it for null; the other methods dereference it directly, so it
     * must be non-null before the list asks for counts or rows.
     */
    AnReportVO report;
    /**
     * Group titles in display order. A group position is an index into this list, and nothing
     * outside the constructor adds to it, so the group count stays at nine.
     */
    private List<String> groupNames;

    /**
     * Adds the nine title constants in header order. The switches below match these exact strings,
     * so a title added here also needs a case in getChildCountForGroup, or its group reports zero
     * children.
     */
    public EntAnReportAdapter(Context context, AnReportVO report) {
        this.context = context;
        groupNames = new ArrayList<>();
        groupNames.add(basicInfoTitle);
        groupNames.add(shareholderTitle);
        groupNames.add(websiteTitle);
        groupNames.add(investmentTitle);
        groupNames.add(assetStatusTitle);
        groupNames.add(stockChangeTitle);
        groupNames.add(changeRecordTitle);
        groupNames.add(guaranteeTitle);
        groupNames.add(adminLicenseTitle);
        Logger.warn("EntDatialExpandAdapter-->lists.size()::", groupNames.size() + "");

        this.report = report;
    }

    /**
     * 获得Group里面有多少个Children
     */
    private int getChildCountForGroup(String name) {
        // Starts at zero, so a title with no matching case yields no children.
        int count = 0;

        // A String switch compares with equals against the constant labels. The basicInfoTitle and
        // assetStatusTitle cases report one child whatever the report holds; list sections report
        // their list size, or 0 when the getter returns null. For example, a partner list of 3
        // gives 3 and a null one gives 0.
        switch (name) {
            case basicInfoTitle:
                count = 1;
                break;
            case shareholderTitle:
                count = report.getPartnerList() == null ? 0 : report.getPartnerList().size();
                break;
            case websiteTitle:
                count = report.getWebSiteList() == null ? 0 : report.getWebSiteList().size();
                break;
            case investmentTitle:
                count = report.getInvestInfoList() == null ? 0 : report.getInvestInfoList().size();
                break;
            case assetStatusTitle:
                count = 1;
                break;
            case stockChangeTitle:
                count = report.getStockChangeList() == null ? 0 : report.getStockChangeList().size();
                break;
            case changeRecordTitle:
                count = report.getChangeList() == null ? 0 : report.getChangeList().size();
                break;
            case guaranteeTitle:
                count = report.getProvideAssuranceList() == null ? 0 : report.getProvideAssuranceList().size();
                break;
            case adminLicenseTitle:
                count = report.getAdministrationLicenseList() == null ? 0 : report.getAdministrationLicenseList().size();
                break;
        }

        return count;
    }

    /**
     * Inflates a new basic-info layout on every call and ignores the view passed in. A field is
     * filled only when its value is non-empty, so an empty value leaves the layout's own text. The
     * phone, email and address fields also get throttled click handlers that dial, compose mail or
     * open a map screen.
     */
    private View createBasicInfoView(int position, View view, ViewGroup parent) {
        view = LayoutInflater.from(context).inflate(R.layout.header_anreport_baseinfo, parent,
                false);

        TextView tv_regino = (TextView) view.findViewById(R.id.tv_basicinfo_regino);
        TextView tv_status = (TextView) view.findViewById(R.id.tv_basicinfo_status);
        TextView tv_employee = (TextView) view.findViewById(R.id.tv_basicinfo_employee);
        TextView tv_transfer = (TextView) view.findViewById(R.id.tv_basicinfo_transfer);
        TextView tv_newstock = (TextView) view.findViewById(R.id.tv_basicinfo_newStock);
        TextView tv_contactno = (TextView) view.findViewById(R.id.tv_basicinfo_contactno);
        TextView tv_email = (TextView) view.findViewById(R.id.tv_basicinfo_email);
        TextView tv_postcode = (TextView) view.findViewById(R.id.tv_basicinfo_postcode);
        TextView tv_address = (TextView) view.findViewById(R.id.tv_basicinfo_address);

        // When the report or its basic-info object is null, the bare layout is returned unfilled.
        if (report != null && report.getBasicInfoData() != null) {

            if (!TextUtils.isEmpty(report.getBasicInfoData().getRegNo())) {
                tv_regino.setText(report.getBasicInfoData().getRegNo());
            }
            if (!TextUtils.isEmpty(report.getBasicInfoData().getStatus())) {
                tv_status.setText(report.getBasicInfoData().getStatus());
            }
            if (!TextUtils.isEmpty(report.getBasicInfoData().getPostCode())) {
                // The postcode is wrapped in full-width parentheses after a label; for example,
                // 100000 shows as （邮编：100000）.
                tv_postcode.setText("（邮编：" + report.getBasicInfoData().getPostCode() + "）");
            }
            // Set with no emptiness check. Concatenating with an empty string turns whatever
            // getEmployeeCount returns into text; for example, 25 becomes "25".
            tv_employee.setText(report.getBasicInfoData().getEmployeeCount() + "");
            if (!TextUtils.isEmpty(report.getBasicInfoData().getIsStockRightTransfer())) {
                tv_transfer.setText(report.getBasicInfoData().getIsStockRightTransfer());
            }
            if (!TextUtils.isEmpty(report.getBasicInfoData().getHasNewStockOrByStock())) {
                tv_newstock.setText(report.getBasicInfoData().getHasNewStockOrByStock());
            }
            if (!TextUtils.isEmpty(report.getBasicInfoData().getContactNo())) {
                tv_contactno.setText(report.getBasicInfoData().getContactNo());
                // throttleFirst passes the first click in each 500 ms window and drops the rest,
                // so a double tap starts only one action.
                RxView.clicks(tv_contactno).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // The number is read again at click time rather than taken from
                                // the text view.
                                String contactNo = report.getBasicInfoData().getContactNo();
                                // A value that contains a comma is ignored on click, so only a
                                // single number is dialled.
                                if (!TextUtils.isEmpty(contactNo) && !contactNo.contains(",")) {
                                    Intent intent = new Intent(Intent.ACTION_CALL,
                                            Uri.parse("tel:" + contactNo));
                                    // When isIntentAvailable returns false, a short toast is shown
                                    // instead of starting an activity.
                                    if (CommonUtils.isIntentAvailable(context, intent)) {
                                        context.startActivity(intent);
                                    } else {
                                        ToolToast.showShort("暂不能打电话！");
                                    }
                                }
                            }
                        });
            }
            if (!TextUtils.isEmpty(report.getBasicInfoData().getEmailAddress())) {
                tv_email.setText(report.getBasicInfoData().getEmailAddress());
                RxView.clicks(tv_email).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // ACTION_SENDTO with a mailto: URI is resolved only by apps that
                                // handle that scheme, with the stored address as the recipient.
                                Intent intent = new Intent(Intent.ACTION_SENDTO);
                                intent.setData(Uri.parse("mailto:" +
                                        report.getBasicInfoData().getEmailAddress()));
                                if (CommonUtils.isIntentAvailable(context, intent)) {
                                    context.startActivity(intent);
                                } else {
                                    ToolToast.showShort("暂不能发送邮件！");
                                }
                            }
                        });
            }
            if (!TextUtils.isEmpty(report.getBasicInfoData().getAddress())) {
                tv_address.setText(report.getBasicInfoData().getAddress());
                // The address handler throttles to one click per second, twice the window used by
                // the phone and email handlers.
                RxView.clicks(tv_address).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Passes the company name and address as extras to an activity
                                // named by a class-name string. The string is not checked when the
                                // code compiles, so it must match the activity's class exactly.
                                Intent intent = new Intent();
                                intent.putExtra("comName", report.getBasicInfoData().getCompanyName());
                                intent.putExtra("address", report.getBasicInfoData().getAddress());
                                intent.setClassName(context, "com.android.icredit.ui.enterpirse.EntBdMapActivity");
                                context.startActivity(intent);
                            }
                        });
            }
        }

        return view;
    }

    /**
     * Fills one shareholder row from the partner at position, which must be below the list size
     * that getChildCountForGroup reports. convertView is reused only when its tag is a
     * ParnterViewHolder, because a recycled child view may come from another group's row type.
     * Otherwise a new row is inflated and its holder is stored as the tag.
     */
    private View createPartnerView(int position, boolean lastChild, View view, ViewGroup parent) {
        AnReportVO.PartnerListBean data = report.getPartnerList().get(position);
        ParnterViewHolder holder;
        if (view != null && view.getTag() instanceof ParnterViewHolder) {
            holder = (ParnterViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_anreport_partners, parent, false);
            holder = new ParnterViewHolder(view);
            view.setTag(holder);
        }

        // Each field falls back to "-" when null or empty, so a reused row never keeps the
        // previous partner's text. When data itself is null, the row keeps whatever text it
        // already had.
        if (data != null) {
            if (!CommonUtils.isNullOrEmpty(data.getName())) {
                holder.tvName.setText(data.getName());
            } else {
                holder.tvName.setText("-");
            }
            if (!CommonUtils.isNullOrEmpty(data.getShouldDate())) {
                holder.tvShouddate.setText(data.getShouldDate());
            } else {
                holder.tvShouddate.setText("-");
            }
            if (!CommonUtils.isNullOrEmpty(data.getRealDate())) {
                holder.tvRRealdate.setText(data.getRealDate());
            } else {
                holder.tvRRealdate.setText("-");
            }
            if (!CommonUtils.isNullOrEmpty(data.getShouldCapi())) {
                holder.tvRShoucapi.setText(data.getShouldCapi());
            } else {
                holder.tvRShoucapi.setText("-");
            }
            if (!CommonUtils.isNullOrEmpty(data.getRealCapi())) {
                holder.tvRealcapi.setText(data.getRealCapi());
            } else {
                holder.tvRealcapi.setText("-");
            }
            if (!CommonUtils.isNullOrEmpty(data.getShouldType())) {
                holder.tvShoutype.setText(data.getShouldType());
            } else {
                holder.tvShoutype.setText("-");
            }
            if (!CommonUtils.isNullOrEmpty(data.getRealType())) {
                holder.tvRealtype.setText(data.getRealType());
            } else {
                holder.tvRealtype.setText("-");
            }
        }

        return view;
    }

    /**
     * Uses the same reuse rule as the partner row, keyed on WebSiteViewHolder. Name and website
     * fall back to "-" when empty.
     */
    private View createWebSiteView(int position, boolean lastChild, View view, ViewGroup parent) {
        AnReportVO.WebSiteListBean data = report.getWebSiteList().get(position);
        WebSiteViewHolder holder;
        if (view != null && view.getTag() instanceof WebSiteViewHolder) {
            holder = (WebSiteViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_anreport_website, parent, false);
            holder = new WebSiteViewHolder(view);
            view.setTag(holder);
        }

        if (!TextUtils.isEmpty(data.getName())) {
            holder.tvName.setText(data.getName());
        } else {
            holder.tvName.setText("-");
        }
        if (!TextUtils.isEmpty(data.getWebSite())) {
            holder.tvWebsite.setText(data.getWebSite());
            // The URL rides in llParent's tag, and the listener reads it from the clicked view
            // rather than from the captured data.
            holder.llParent.setTag(data.getWebSite());
            holder.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) v.getTag();

                    Intent web = new Intent();
                    web.setAction(Intent.ACTION_VIEW);
                    Uri data1 = null;
                    if (!url.contains("http://") && !url.contains("https://")) {
                        data1 = Uri.parse("http://" + url);
                    } else {
                        data1 = Uri.parse(url);
                    }
                    web.setData(data1);
                    // When no installed app handles ACTION_VIEW for the URI, a toast asks the user
                    // to install a browser.
                    if (CommonUtils.isIntentAvailable(context, web)) {
                        context.startActivity(web);
                    } else {
                        ToolToast.showShort("请先安装一个浏览器！");
                    }

                }
            });
        } else {
            // With no website, the row shows "-" and both the tag and the listener are cleared.
            // This stops a reused row from opening the previous row's site.
            holder.tvWebsite.setText("-");
            holder.llParent.setTag(null);
            holder.llParent.setOnClickListener(null);
        }
        return view;
    }

    /**
     * Uses the same holder reuse as the other list rows, keyed on InvestorViewHolder. The position
     * indexes getInvestInfoList directly, so it must be below the size that getChildCountForGroup
     * reports.
     */
    private View createInvestorView(int position, boolean lastChild, View view, ViewGroup parent) {
        AnReportVO.InvestInfoListBean data = report.getInvestInfoList().get(position);
        InvestorViewHolder holder;
        if (view != null && view.getTag() instanceof InvestorViewHolder) {
            holder = (InvestorViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_anreport_inverstor, parent, false);
            holder = new InvestorViewHolder(view);
            view.setTag(holder);
        }


        if (!TextUtils.isEmpty(data.getName())) {
            holder.tvName.setText(data.getName());
        } else {
            holder.tvName.setText("-");
        }
        if (!TextUtils.isEmpty(data.getRegNo())) {
            holder.tvRegino.setText(data.getRegNo());
        } else {
            holder.tvRegino.setText("-");
        }

        return view;
    }

    /**
     * Inflates a fresh asset layout on every call and ignores the passed view. getAssetsData is
     * dereferenced with no null check, so the report must carry asset data before this group is
     * expanded. An empty value leaves the layout's default text in its field.
     */
    private View createAssetDataView(int position, boolean lastChild, View view, ViewGroup parent) {
        view = LayoutInflater.from(context).inflate(R.layout.item_anreport_assertdata, parent, false);

        TextView tv_total = (TextView) view.findViewById(R.id.tv_assetdata_total);
        TextView tv_owners = (TextView) view.findViewById(R.id.tv_assetdata_owners);
        TextView tv_income = (TextView) view.findViewById(R.id.tv_assetdata_income);
        TextView tv_profit = (TextView) view.findViewById(R.id.tv_assetdata_profit);
        TextView tv_mainbusiness = (TextView) view.findViewById(R.id.tv_assetdata_mainbusiness);
        TextView tv_netProfit = (TextView) view.findViewById(R.id.tv_assetdata_netProfit);
        TextView tv_taxAmount = (TextView) view.findViewById(R.id.tv_assetdata_taxAmount);
        TextView tv_liabilities = (TextView) view.findViewById(R.id.tv_assetdata_liabilities);

        if (!TextUtils.isEmpty(report.getAssetsData().getTotalAssets())) {
            tv_total.setText(report.getAssetsData().getTotalAssets());
        }
        if (!TextUtils.isEmpty(report.getAssetsData().getTotalOwnersEquity())) {
            tv_owners.setText(report.getAssetsData().getTotalOwnersEquity());
        }
        if (!TextUtils.isEmpty(report.getAssetsData().getGrossTradingIncome())) {
            tv_income.setText(report.getAssetsData().getGrossTradingIncome());
        }
        if (!TextUtils.isEmpty(report.getAssetsData().getTotalProfit())) {
            tv_profit.setText(report.getAssetsData().getTotalProfit());
        }
        if (!TextUtils.isEmpty(report.getAssetsData().getMainBusinessIncome())) {
            tv_mainbusiness.setText(report.getAssetsData().getMainBusinessIncome());
        }
        if (!TextUtils.isEmpty(report.getAssetsData().getNetProfit())) {
            tv_netProfit.setText(report.getAssetsData().getNetProfit());
        }
        if (!TextUtils.isEmpty(report.getAssetsData().getTotalTaxAmount())) {
            tv_taxAmount.setText(report.getAssetsData().getTotalTaxAmount());
        }
        if (!TextUtils.isEmpty(report.getAssetsData().getTotalLiabilities())) {
            tv_liabilities.setText(report.getAssetsData().getTotalLiabilities());
        }
        return view;
    }

    /**
     * Renders one stock change entry in the shared change-record timeline layout. Entries are
     * drawn in list order, and the date and dot appear only where the date differs from the entry
     * above.
     */
    private View createStockChangeView(int position, boolean lastChild, View view, ViewGroup parent) {
        AnReportVO.StockChangeListBean data = report.getStockChangeList().get(position);
        StockViewHolder holder;
        if (view != null && view.getTag() instanceof StockViewHolder) {
            holder = (StockViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_entdetail_changerecord, parent, false);
            holder = new StockViewHolder(view);
            view.setTag(holder);
        }

        // Position 0 is skipped here because getChildViewForGroup passes a null view for child 0.
        // Its row is therefore freshly inflated and keeps the layout's own divider, color and dot.
        // Example: dates A, A, B hide the dot and date only on row 1.
        if (position != 0) {//非首项显示分割线，同日期只显示一次日期和圆点
            holder.vChangerecordDivider.setVisibility(View.VISIBLE);
            holder.tvChangerecordDate.setTextColor(context.getResources().getColor(R.color.common_label_main));
            holder.ivChangerecordCircular.setImageResource(R.drawable.circular_changerecord_gray);
            // The equals call needs a non-null change date on every entry past the first.
            if (report.getStockChangeList().get(position).getChangeDate().equals(report.getStockChangeList().get(position - 1).getChangeDate())) {
                holder.ivChangerecordCircular.setVisibility(View.GONE);
                holder.tvChangerecordDate.setVisibility(View.GONE);
            } else {
                // Visibility is set back explicitly because a reused row may have been hidden for
                // an earlier duplicate date.
                holder.ivChangerecordCircular.setVisibility(View.VISIBLE);
                holder.tvChangerecordDate.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(data.getChangeDate())) {
            holder.tvChangerecordDate.setText(data.getChangeDate());
        } else {
            holder.tvChangerecordDate.setText("-");
        }
        if (!TextUtils.isEmpty(data.getName())) {
            holder.tvChangerecordName.setText(data.getName());
        } else {
            holder.tvChangerecordName.setText("-");
        }
        if (!TextUtils.isEmpty(data.getAfter())) {
            holder.tvChangeAfter.setText(data.getAfter());
        } else {
            holder.tvChangeAfter.setText("-");
        }
        if (!TextUtils.isEmpty(data.getBefore())) {
            holder.tvChangeBefore.setText(data.getBefore());
        } else {
            holder.tvChangeBefore.setText("-");
        }
        return view;
    }

    /**
     * Mirrors createStockChangeView over getChangeList, using getChangeName for the name line.
     * Both methods inflate the same layout, but the instanceof check on ChangeViewHolder turns
     * down a reused stock row, which leads to a fresh inflate instead.
     */
    private View createChangeRecordView(int position, boolean lastChild, View view, ViewGroup parent) {
        AnReportVO.ChangeListBean data = report.getChangeList().get(position);
        ChangeViewHolder holder;
        if (view != null && view.getTag() instanceof ChangeViewHolder) {
            holder = (ChangeViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_entdetail_changerecord, parent, false);
            holder = new ChangeViewHolder(view);
            view.setTag(holder);
        }

        if (position != 0) {
            holder.vChangerecordDivider.setVisibility(View.VISIBLE);
            holder.tvChangerecordDate.setTextColor(context.getResources().getColor(R.color.common_label_main));
            holder.ivChangerecordCircular.setImageResource(R.drawable.circular_changerecord_gray);
            // Applies the same duplicate-date rule. For example, change dates X, Y, Y show the dot
            // and date on rows 0 and 1 and hide them on row 2.
            if (report.getChangeList().get(position).getChangeDate().equals(report.getChangeList().get(position - 1).getChangeDate())) {
                holder.ivChangerecordCircular.setVisibility(View.GONE);
                holder.tvChangerecordDate.setVisibility(View.GONE);
            } else {
                holder.ivChangerecordCircular.setVisibility(View.VISIBLE);
                holder.tvChangerecordDate.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(data.getChangeDate())) {
            holder.tvChangerecordDate.setText(data.getChangeDate());
        } else {
            holder.tvChangerecordDate.setText("-");
        }
        if (!TextUtils.isEmpty(data.getChangeName())) {
            holder.tvChangerecordName.setText(data.getChangeName());
        } else {
            holder.tvChangerecordName.setText("-");
        }
        if (!TextUtils.isEmpty(data.getAfter())) {
            holder.tvChangeAfter.setText(data.getAfter());
        } else {
            holder.tvChangeAfter.setText("-");
        }
        if (!TextUtils.isEmpty(data.getBefore())) {
            holder.tvChangeBefore.setText(data.getBefore());
        } else {
            holder.tvChangeBefore.setText("-");
        }
        return view;
    }

    private View createProvideAssuranceView(int position, boolean lastChild, View view, ViewGroup parent) {
        // Returns the passed view when one is given; otherwise it inflates the guarantee row
        // layout.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_anreport_provide, parent, false);
        }

        return view;
    }

    /**
     * Uses the same holder reuse, keyed on AdminViewHolder. Name and end date fall back to "-", so
     * a reused row never keeps old text.
     */
    private View createAdminLicenseView(int position, boolean lastChild, View view, ViewGroup parent) {
        AnReportVO.AdminLicenseBean data = report.getAdministrationLicenseList().get(position);
        AdminViewHolder holder;
        if (view != null && view.getTag() instanceof AdminViewHolder) {
            holder = (AdminViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_anreport_adminlicense, parent, false);
            holder = new AdminViewHolder(view);
            view.setTag(holder);
        }

        if (!TextUtils.isEmpty(data.getName())) {
            holder.tvName.setText(data.getName());
        } else {
            holder.tvName.setText("-");
        }
        if (!TextUtils.isEmpty(data.getEndDate())) {
            holder.tvEnddate.setText(data.getEndDate());
        } else {
            holder.tvEnddate.setText("-");
        }

        return view;
    }

    /**
     * These titles are shown in the headers and also serve as switch keys. They must remain
     * compile-time constants, because Java accepts only constant expressions as case labels.
     */
    public static final String basicInfoTitle = "基本信息";
    public static final String shareholderTitle = "股东（发起人）及出资信息";
    public static final String websiteTitle = "网站或网店信息";
    public static final String investmentTitle = "对外投资信息";
    public static final String assetStatusTitle = "企业资产状况信息";
    public static final String stockChangeTitle = "股权变更信息";
    public static final String changeRecordTitle = "修改记录";
    public static final String guaranteeTitle = "对外提供保证担保信息";
    public static final String adminLicenseTitle = "行政许可证";


    /**
     * Dispatches one child row by group title. For child 0 the recycled view is discarded, so the
     * first row of each group is always built from a fresh layout. Later rows pass convertView on,
     * and each create method decides by holder type whether it can reuse it.
     */
    public View getChildViewForGroup(String name, int childPosition, boolean isLastChild,
                                     View view, ViewGroup parent) {
        if (childPosition == 0) {
            view = null;
        }
        Logger.warn("EntDatialExpandAdapter-->getChildView::", name);
        // child starts as the incoming view, so a list section whose getter returns null leaves it
        // unchanged.
        View child = view;
        switch (name) {
            case basicInfoTitle:
                child = createBasicInfoView(childPosition, view, parent);
                break;
            case shareholderTitle:
                if (report.getPartnerList() != null) {
                    child = createPartnerView(childPosition, isLastChild, view, parent);
                }
                break;
            case websiteTitle:
                if (report.getWebSiteList() != null) {
                    child = createWebSiteView(childPosition, isLastChild, view, parent);
                }
                break;
            case investmentTitle:
                if (report.getInvestInfoList() != null) {
                    child = createInvestorView(childPosition, isLastChild, view, parent);
                }
                break;
            case assetStatusTitle:
                child = createAssetDataView(childPosition, isLastChild, view, parent);
                break;
            case stockChangeTitle:
                if (report.getStockChangeList() != null) {
                    child = createStockChangeView(childPosition, isLastChild, view, parent);
                }
                break;
            case changeRecordTitle:
                if (report.getChangeList() != null) {
                    child = createChangeRecordView(childPosition, isLastChild, view, parent);
                }
                break;
            case guaranteeTitle:
                if (report.getProvideAssuranceList() != null) {
                    child = createProvideAssuranceView(childPosition, isLastChild, view, parent);
                }
                break;
            case adminLicenseTitle:
                if (report.getAdministrationLicenseList() != null) {
                    child = createAdminLicenseView(childPosition, isLastChild, view, parent);
                }
                break;
        }

        // A null result, such as child 0 of a section whose list getter returns null, is replaced
        // by an empty TextView, so the list always receives a View.
        if (child == null) {
            child = new TextView(context);
            Logger.warn("EntDatialExpandAdapter-->getChildView::", "null");
        }
        return child;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Rows are built straight from report in getChildViewForGroup, so no child object is
        // handed out.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child's position doubles as its id within its group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // Translates the group position into its title, so the title switch, not the position,
        // picks the row type.
        return getChildViewForGroup(groupNames.get(groupPosition), childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the title; for example, group 1 is shareholderTitle and yields the
        // partner list size.
        return getChildCountForGroup(groupNames.get(groupPosition));
    }


    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Stays at nine, the number of titles added in the constructor.
        return groupNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids equal positions, and these stay fixed because the title list never changes
        // after construction.
        return groupPosition;
    }

    /**
     * Builds a header row showing the title, a count or "无", an indicator that switches between
     * the expand and close images, and a divider. The divider is hidden for the last group and for
     * any expanded group.
     */
    @Override
    public View getGroupView(int gIndex, boolean isExpanded, View view, ViewGroup parent) {
        ParentViewHolder holder;
        // A non-null view is taken to be one built here earlier, and its tag is cast to
        // ParentViewHolder without a type check.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_entdetail_listparent, parent, false);
            holder = new ParentViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ParentViewHolder) view.getTag();
        }

        holder.tvPartname.setText(getGroup(gIndex).toString());
        // Group 0 never shows a count, and its indicator is always visible.
        if (gIndex == 0) {
            holder.ivIndicator.setVisibility(View.VISIBLE);
            holder.tvPartcount.setVisibility(View.GONE);
        } else {
            holder.tvPartcount.setVisibility(View.VISIBLE);
            // A group with children shows its count; for example, 3 partners display "3". An empty
            // group shows "无" with an INVISIBLE indicator, which keeps its layout space, unlike
            // GONE.
            if (getChildCountForGroup(groupNames.get(gIndex)) != 0) {
                holder.ivIndicator.setVisibility(View.VISIBLE);
                holder.tvPartcount.setText(getChildCountForGroup(groupNames.get(gIndex)) + "");
            } else {
                holder.ivIndicator.setVisibility(View.INVISIBLE);
                holder.tvPartcount.setText("无");
            }
        }

        // The last group, index 8, never gets a divider. The collapsed branch below also skips it,
        // so a reused header cannot turn the divider back on.
        if (gIndex == groupNames.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        }

        // Both branches set the indicator image on every call, so a reused header never keeps the
        // image of its previous group.
        if (isExpanded) {
            holder.divider.setVisibility(View.GONE);
            holder.ivIndicator.setImageResource(R.drawable.entdetail_parentitem_close);
        } else {
            if (gIndex != groupNames.size() - 1) {
                holder.divider.setVisibility(View.VISIBLE);
            }
            holder.ivIndicator.setImageResource(R.drawable.entdetail_parentitem_expand);
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is reported as selectable, so the list passes child clicks to its listeners.
        return true;
    }

    /**
     * Views of a header row, assigned by ButterKnife.bind in the constructor through the matching
     * ViewBinder.
     */
    static
    class ParentViewHolder {
        @Bind(R.id.rl_part_listparent)
        RelativeLayout rlPartList;
        @Bind(R.id.tv_listparent_partname)
        TextView tvPartname;
        @Bind(R.id.iv_listparent_indicator)
        ImageView ivIndicator;
        @Bind(R.id.tv_listparent_partcount)
        TextView tvPartcount;
        @Bind(R.id.v_entdetail_divider)
        View divider;

        ParentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one shareholder row. The field names stand as spelled and must match the binder
     * that assigns them.
     */
    static
    class ParnterViewHolder {
        @Bind(R.id.tv_repartners_name)
        TextView tvName;
        @Bind(R.id.tv_reparnter_shouddate)
        TextView tvShouddate;
        @Bind(R.id.tv_reparnter_realdate)
        TextView tvRRealdate;
        @Bind(R.id.tv_reparnter_shoucapi)
        TextView tvRShoucapi;
        @Bind(R.id.tv_reparnter_realcapi)
        TextView tvRealcapi;
        @Bind(R.id.tv_reparnter_shoutype)
        TextView tvShoutype;
        @Bind(R.id.tv_reparnter_realtype)
        TextView tvRealtype;

        ParnterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * llParent is the clickable container whose tag carries the row's URL.
     */
    static
    class WebSiteViewHolder {
        @Bind(R.id.tv_rewebsite_name)
        TextView tvName;
        @Bind(R.id.tv_rewebsite_website)
        TextView tvWebsite;
        @Bind(R.id.ll_rewebsite_parent)
        LinearLayout llParent;

        WebSiteViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Name and tvRegino views of one investor row.
     */
    static
    class InvestorViewHolder {
        @Bind(R.id.tv_reinvestor_name)
        TextView tvName;
        @Bind(R.id.tv_reinvestor_regino)
        TextView tvRegino;

        InvestorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has the same layout ids as ChangeViewHolder, but as a separate type it makes each timeline
     * section's instanceof check reuse only its own rows.
     */
    static
    class StockViewHolder {
        @Bind(R.id.v_changerecord_divider)
        View vChangerecordDivider;//分割线
        @Bind(R.id.iv_changerecord_circular)
        ImageView ivChangerecordCircular;//日期左侧小圆点
        @Bind(R.id.tv_changerecord_date)
        TextView tvChangerecordDate;//日期
        @Bind(R.id.tv_changerecord_name)
        TextView tvChangerecordName;//名称
        @Bind(R.id.tv_changerecord_after)
        TextView tvChangeAfter;//变更-后
        @Bind(R.id.tv_changerecord_before)
        TextView tvChangeBefore;//变更-前

        StockViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has the same fields as StockViewHolder; the distinct type keeps createChangeRecordView from
     * reusing stock change rows.
     */
    static
    class ChangeViewHolder {

        @Bind(R.id.v_changerecord_divider)
        View vChangerecordDivider;//分割线
        @Bind(R.id.iv_changerecord_circular)
        ImageView ivChangerecordCircular;//日期左侧小圆点
        @Bind(R.id.tv_changerecord_date)
        TextView tvChangerecordDate;//日期
        @Bind(R.id.tv_changerecord_name)
        TextView tvChangerecordName;//名称
        @Bind(R.id.tv_changerecord_after)
        TextView tvChangeAfter;//变更-后
        @Bind(R.id.tv_changerecord_before)
        TextView tvChangeBefore;//变更-前

        ChangeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Name and end-date views of one admin license row.
     */
    static
    class AdminViewHolder {

        @Bind(R.id.tv_readmin_name)
        TextView tvName;
        @Bind(R.id.tv_readmin_enddate)
        TextView tvEnddate;

        AdminViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
