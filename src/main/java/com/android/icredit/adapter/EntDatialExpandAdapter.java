/*
 * Shows a company's details as an expandable list: each group header is a string in groupNames,
 * and matching it against the six label constants decides what that group holds. getChildrenCount
 * and getGroupView size each group from the CompanyVO lists. getChildView goes through
 * buildChildView to one builder per label, and each builder reuses a convertView only when its tag
 * holds that builder's own holder type. Investor and employee rows share the static
 * EntConnectActivity.connectList: their indicator icon shows whether a matching entry is in it,
 * and a tap adds or removes the entry, calls notifyDataSetChanged and posts a ConnSearchEvent
 * carrying the group position. Other taps start a map, enterprise or search screen through Intents
 * on the stored context.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.BranchVO;
import com.android.icredit.appmodel.enterprise.ChangeRecordVO;
import com.android.icredit.appmodel.enterprise.CompanyVO;
import com.android.icredit.appmodel.enterprise.EmployeeVO;
import com.android.icredit.appmodel.enterprise.ExceptionVO;
import com.android.icredit.appmodel.enterprise.PartnerVO;
import com.android.icredit.appmodel.find.H5ParamsVO;
import com.android.icredit.event.ConnSearchEvent;
import com.android.icredit.ui.enterpirse.EntInfoActivity;
import com.android.icredit.ui.entsearch.EntSearchActivity;
import com.android.icredit.ui.find.EntConnectActivity;
import com.android.icredit.utils.DateFormat;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Group positions follow the order of groupNames. Position 0 is the one group whose header never
 * shows a child count.
 */
public class EntDatialExpandAdapter extends BaseExpandableListAdapter{

    /**
     * Used to inflate layouts, read colours and drawables, and start activities from the click
     * handlers.
     */
    Context context;
    /**
     * Held by reference as passed in. An entry that matches none of the label constants gets zero
     * children, and its header shows "无" unless it sits at position 0.
     */
    private List<String> groupNames;

    /**
     * Every count and every child view is read from this object on each call, so nothing about the
     * company is cached in the adapter.
     */
    CompanyVO company;

    /**
     * These constants serve as case labels in the String switches below, so a group name must
     * equal one of them exactly to get any rows.
     */
    public static final String registerInfoLabel = "登记信息";
    public static final String investorLabel = "投资人";
    public static final String employeeLabel = "主要人员";
    public static final String changeRecordLabel = "变更记录";
    public static final String branchLabel = "分支机构";
    public static final String exceptionLabel = "经营异常";


    /**
     * Only stores the references. No view is built until the list asks for one.
     */
    public EntDatialExpandAdapter(Context context, CompanyVO company, List<String> groupNames) {
        this.context = context;
        this.groupNames = groupNames;
        List list = new ArrayList<String>();
        Logger.warn("EntDatialExpandAdapter-->lists.size()::",list.size()+"");
        this.company = company;

    }

    /**
     * Returns null for every position. Rows are bound straight from company inside the view
     * builders, not through getChild.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions within the group. Together with getGroupId this is what
        // hasStableIds promises.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return buildChildView(groupPosition,childPosition,convertView,parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks up the group's label by position, then counts by label, so the order of groupNames
        // and the counts stay in step.
        return getChildCount(groupNames.get(groupPosition));
    }

    /**
     * Counts rows per label from the company lists; a null list counts as 0. For example, three
     * partners give the investor group 3, and an unknown label gives 0. The registration group
     * always has exactly one row, because it is a single form. getGroupView calls this for its
     * count text as well.
     */
    public int getChildCount(String groupName) {
        int count = 0;
        switch (groupName) {
            case registerInfoLabel:
                count = 1;
                break;
            case investorLabel:
                if (this.company.getPartners() != null) {
                    count = this.company.getPartners().size();
                }
                break;
            case employeeLabel:
                if (this.company.getEmployees() != null && this.company.getEmployees().size() > 0) {
                    count = this.company.getEmployees().size();
                }
                break;
            case changeRecordLabel:
                if (this.company.getChangeRecords() != null) {
                    count = this.company.getChangeRecords().size();
                }
                break;
            case branchLabel:
                if (this.company.getBranches() != null) {
                    count = this.company.getBranches().size();
                }
                break;
            case exceptionLabel:
                if (this.company.getExceptions() != null) {
                    count = this.company.getExceptions().size();
                }
                break;
        }
        Logger.warn("EntDatialExpandAdapter-->getChildCount::",count+"");
        return count;
    }

    public View buildChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {

        // Only non-first children may reuse convertView. Position 0 always passes null, so its
        // builder inflates a fresh layout. The change-record builder depends on this, because it
        // never resets the divider, date colour or marker image for its first row.
        View rtnView = null;
        if(childPosition != 0) {
            rtnView = convertView;
        }
        String name = groupNames.get(groupPosition);
        Logger.warn("EntDatialExpandAdapter-->getChildView::",name);
        // Each branch hands off to the builder for that label. The null checks mirror
        // getChildCount, where a null list means no rows are ever requested.
        switch (name) {
            case registerInfoLabel:
                rtnView = getRegisterInfoView( childPosition, rtnView, parent);
                break;
            case investorLabel:
                if(this.company.getPartners() != null) {
                    rtnView = getInvestorView(groupPosition, childPosition, rtnView, parent);
                }
                break;
            case employeeLabel:
                if(this.company.getEmployees() != null) {
                    rtnView = getEmployeeView(groupPosition, childPosition, rtnView, parent);
                }
                break;
            case changeRecordLabel:
                if(this.company.getChangeRecords() != null) {
                    rtnView = getChangeRecordView(childPosition, rtnView, parent);
                }
                break;
            case branchLabel:
                if(this.company.getBranches() != null) {
                    rtnView = getBranchView(childPosition, rtnView, parent);
                }
                break;
            case exceptionLabel:
                if(this.company.getExceptions() != null) {
                    rtnView = getExceptionView(childPosition, rtnView, parent);
                }
                break;
        }
        // Reached when no builder ran (an unrecognised label). An empty TextView is returned so
        // the list never receives a null view.
        if(rtnView == null) {
            rtnView = new TextView(context);
            Logger.warn("EntDatialExpandAdapter-->getChildView::","null");
        }
        return rtnView;
    }


    /*
    登记信息
     */
    private View getRegisterInfoView( int childPosition, View convertView, ViewGroup parent) {

        // Always inflates a new layout and ignores convertView. This group has one row, so nothing
        // is reused.
        View view = LayoutInflater.from(context).inflate(
                R.layout.entdetail_part_registerinfo, parent, false);

        TextView opernameTV = (TextView) view
                .findViewById(R.id.tv_entregister_opername);
        TextView regicapiTV = (TextView) view
                .findViewById(R.id.tv_entregister_regicapi);
        TextView startdateTV = (TextView) view
                .findViewById(R.id.tv_entregister_startdate);
        TextView statusTV = (TextView) view
                .findViewById(R.id.tv_entregister_status);
        TextView econkindTV = (TextView) view
                .findViewById(R.id.tv_entregister_econkind);
        TextView reginoTV = (TextView) view
                .findViewById(R.id.tv_entregister_regino);
        TextView orgcodeTV = (TextView) view
                .findViewById(R.id.tv_entregister_orgcode);
        TextView icrecodeTV = (TextView) view
                .findViewById(R.id.tv_entregister_icrecode);
        TextView orinameTV = (TextView) view
                .findViewById(R.id.tv_entregister_oriname);
        TextView scopeTV = (TextView) view
                .findViewById(R.id.tv_entregister_scope);
        TextView addressTV = (TextView) view
                .findViewById(R.id.tv_entregister_address);
        TextView termTV = (TextView) view
                .findViewById(R.id.tv_entregister_term);
        TextView checkdateTV = (TextView) view
                .findViewById(R.id.tv_entregister_checkdate);
        TextView belongTV = (TextView) view
                .findViewById(R.id.tv_entregister_belong);

        // Every field follows the same rule: the value when non-empty, otherwise "-".
        if (!TextUtils.isEmpty(company.getOperName())) {
            opernameTV.setText(company.getOperName());
        } else {
            opernameTV.setText("-");
        }
        if (!TextUtils.isEmpty(company.getRegistCapi())) {
            regicapiTV.setText(company.getRegistCapi());
        } else {
            regicapiTV.setText("-");
        }
        // Dates pass through DateFormat with the "yyyy-MM-dd" output pattern; how the raw string
        // is parsed is decided there.
        if (!TextUtils.isEmpty(company.getStartDate())) {
            startdateTV.setText(DateFormat.getInstance().formatDate(
                    company.getStartDate(), "yyyy-MM-dd"));
        } else {
            startdateTV.setText("-");
        }
        if (!TextUtils.isEmpty(company.getShortStatus())) {
            statusTV.setText(company.getShortStatus());
        } else {
            statusTV.setText("-");
        }
        if (!TextUtils.isEmpty(company.getEconKind())) {
            econkindTV.setText(company.getEconKind());
        } else {
            econkindTV.setText("-");
        }
        // Trimming first makes a registration number of only spaces show "-" rather than a blank.
        if (company.getNo() != null && !TextUtils.isEmpty(company.getNo().trim())) {
            reginoTV.setText(company.getNo());
        } else {
            reginoTV.setText("-");
        }
        if (!TextUtils.isEmpty(company.getOrgNo())) {
            orgcodeTV.setText(company.getOrgNo());
        } else {
            orgcodeTV.setText("-");
        }
        if (!TextUtils.isEmpty(company.getCreditCode())) {
            icrecodeTV.setText(company.getCreditCode());
        } else {
            icrecodeTV.setText("-");
        }
        // Joins the former names with commas and drops the trailing one. For example, names A and
        // B build "A,B," and become "A,B". The size check guarantees there is a character to
        // delete.
        if (company.getOriginalName() != null
                && company.getOriginalName().size() > 0) {
            StringBuffer name = new StringBuffer();
            for (CompanyVO.OriginalNameBean n : company.getOriginalName()) {
                name.append(n.getName()).append(",");
            }
            name.deleteCharAt(name.length()-1);
            orinameTV.setText(name.toString());
        } else {
            orinameTV.setText("-");
        }
        if (!TextUtils.isEmpty(company.getScope())) {
            scopeTV.setText(company.getScope());
        } else {
            scopeTV.setText("-");
        }
        if (!TextUtils.isEmpty(company.getAddress())) {
            addressTV.setText(company.getAddress());
        } else {
            addressTV.setText("-");
        }

        // 为地址添加点击事件
        RxView.clicks(addressTV).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.putExtra("comName", company.getName());
                intent.putExtra("address", company.getAddress());
                // The map activity is named by a string, so this class holds no compile-time
                // reference to it.
                intent.setClassName(context, "com.android.icredit.ui.enterpirse.EntBdMapActivity");
                context.startActivity(intent);
            }
        });

        // Builds the business term as start + "至" + end. With both dates it reads start至end; with
        // only a start it reads start至; with neither it is empty. Unlike the other fields, it
        // never shows "-".
        StringBuffer bf = new StringBuffer();
        if (!TextUtils.isEmpty(company.getTermStart())) {
            bf.append(DateFormat.getInstance().formatDate(
                    company.getTermStart(), "yyyy-MM-dd"))
                    .append("至");
        }
        if (!TextUtils.isEmpty(company.getTeamEnd())) {
            bf.append(DateFormat.getInstance().formatDate(
                    company.getTeamEnd(), "yyyy-MM-dd"));
        }
        termTV.setText(bf.toString());

        // Check date and registering authority fall back to "-" like the fields above.
        if (!TextUtils.isEmpty(company.getCheckDate())) {
            checkdateTV.setText(DateFormat.getInstance().formatDate(
                    company.getCheckDate(), "yyyy-MM-dd"));
        } else {
            checkdateTV.setText("-");
        }

        if (!TextUtils.isEmpty(company.getBelongOrg())) {
            belongTV.setText(company.getBelongOrg());
        } else {
            belongTV.setText("-");
        }

        return view;
    }


    /**
     * Returns the first connectList entry whose category is not 1 and whose name equals the
     * employee's name, or null. An employee with an empty name never matches.
     */
    private H5ParamsVO findConnectByEmployee(EmployeeVO vo) {
        for(H5ParamsVO connectvo : EntConnectActivity.connectList) {
            if(connectvo.getCategory() != 1) {
                if(!TextUtils.isEmpty(vo.getName()) && vo.getName().equals(connectvo.getName())) {
                    return connectvo;
                }
            }

        }

        return null;
    }

    /**
     * Category-1 entries match a partner by company id against keyNo, and all other entries match
     * by stock name. The first hit wins. A name-only entry can therefore match both a partner here
     * and an employee with the same name in findConnectByEmployee, so the two rows share one
     * toggle.
     */
    private H5ParamsVO findConnectByPartner(PartnerVO vo) {
        for(H5ParamsVO connectvo: EntConnectActivity.connectList) {
            if(connectvo.getCategory() == 1) {
                if(!TextUtils.isEmpty(vo.getCompanyId())) {
                    if(vo.getCompanyId().equals(connectvo.getKeyNo())) {
                        return connectvo;
                    }
                }
            } else {
                if(!TextUtils.isEmpty(vo.getStockName())) {
                    if(vo.getStockName().equals(connectvo.getName())) {
                        return connectvo;
                    }
                }
            }
        }
        return  null;
    }

    /**
     * 为人员项进行赋值
     */
    private void bindEmployee(EmployeeVO employeeVO, ImageView imageView, TextView nameTV,
                              TextView typeTV) {
        // 1、填充姓名
        if (!TextUtils.isEmpty(employeeVO.getName())) {
            // Every view is set on each call, so a recycled row keeps nothing from its previous
            // employee.
            nameTV.setText(employeeVO.getName());
        } else {
            nameTV.setText("-");
        }
        // 2、填充职位
        String job = employeeVO.getJob();
        // Titles are tested from most to least specific. A job containing 董事长 also contains 董事, so
        // testing 董事 first would give the chairman the second-tier icon. The first match wins, and
        // any other job, or an empty one, gets employee_dgree4.
        if (!TextUtils.isEmpty(employeeVO.getJob())) {
            typeTV.setText(job);

            // 设置头像
            if (job.contains("董事长")) {
                imageView.setImageResource(R.drawable.employee_dgree1);
            } else if (job.contains("董事")) {
                imageView.setImageResource(R.drawable.employee_dgree2);
            } else if (job.contains("经理")) {
                imageView.setImageResource(R.drawable.employee_dgree3);
            } else {
                imageView.setImageResource(R.drawable.employee_dgree4);
            }
        } else {
            typeTV.setText("-");
            imageView.setImageResource(R.drawable.employee_dgree4);
        }
    }


    /*
    投资人
     */
    private View getInvestorView(final int groupPosition, int childPosition, View convertView, ViewGroup parent) {

        View rtnView;
        InvestorViewHolder holder;
        // buildChildView checks only that the partner list is non-null. getChildrenCount keeps
        // childPosition within its size.
        final PartnerVO vo = this.company.getPartners().get(childPosition);

        // A child convertView can come from any group's builder, so the holder type is checked
        // before casting. A view from another group is replaced by a fresh inflate.
        if (convertView != null && convertView.getTag() instanceof InvestorViewHolder) {
            rtnView = convertView;
            holder = (InvestorViewHolder) rtnView.getTag();
        } else {
            rtnView = LayoutInflater.from(context).inflate(R.layout.item_entdetail_investor, parent, false);
            holder = new InvestorViewHolder(rtnView);
            rtnView.setTag(holder);
        }
        if(vo != null) {
            // The icon shows whether this partner is already in the shared connection list.
            if(findConnectByPartner(vo) != null) {
                holder.ivIndicator.setImageResource(R.drawable.icon_connsearch_selected);
            } else {
                holder.ivIndicator.setImageResource(R.drawable.icon_connsearch_add);
            }
            // The click handler reads the partner from the tag rather than from the enclosing
            // variable.
            holder.ivIndicator.setTag(vo);
            holder.ivIndicator.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PartnerVO vo1 = (PartnerVO)v.getTag();
                            // Toggles membership. An existing entry is removed; otherwise a new
                            // one is added.
                            H5ParamsVO param = findConnectByPartner(vo1);
                            if(param != null) {
                                EntConnectActivity.connectList.remove(param);
                            } else {
                                // With a company id the entry gets category 1 and is keyed by that
                                // id; without one it gets category 2 and is keyed by name. These
                                // match the two branches of findConnectByPartner, so the next bind
                                // finds the entry and shows the selected icon.
                                if(!TextUtils.isEmpty(vo1.getCompanyId())) {
                                    param = new H5ParamsVO(vo1.getCompanyId(), vo1.getStockName(), 1,"");
                                } else {
                                    param = new H5ParamsVO("", vo1.getStockName(), 2, "");
                                }
                                EntConnectActivity.connectList.add(param);
                            }
                            // Requests a redraw of the indicators, then posts an event with this
                            // group's position for listeners outside the adapter.
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new ConnSearchEvent(groupPosition));
                        }
                    }
            );
        // Puts each amount on its own line. ",," is replaced first so that a double comma gives
        // one line break, not two. For example, "100,,200 300" becomes "100\n200\n300".
        String shoudcapi = null;
        if (!TextUtils.isEmpty(vo.getShouldCapi())) {
            shoudcapi = vo.getShouldCapi().replaceAll("\\,\\,", "\n")
                    .replaceAll(" ", "\n").replaceAll("\\,", "\n");
        }

        String realcapi = null;
        if (!TextUtils.isEmpty(vo.getRealCapi())) {
            realcapi = vo.getRealCapi().replaceAll("\\,\\,", "\n")
                    .replaceAll(" ", "\n").replaceAll("\\,", "\n");
        }
        // The capital table is hidden only when both the subscribed and the paid-in text are
        // empty. If either one has a value, the table shows and the missing one reads "-".
        if (TextUtils.isEmpty(shoudcapi) && TextUtils.isEmpty(realcapi)) {
            holder.tlEntdetailSubparent.setVisibility(View.GONE);
        } else {
            holder.tlEntdetailSubparent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(shoudcapi)) {
            holder.tvShoudcapi.setText(shoudcapi);
        } else {
            holder.tvShoudcapi.setText("-");
        }
        if (!TextUtils.isEmpty(realcapi)) {
            holder.tvRealcapi.setText(realcapi);
        } else {
            holder.tvRealcapi.setText("-");
        }
        // A partner is shown as tappable (theme colour, click selector) when it has a company id
        // or its name contains 公司. Any other name stays plain with a transparent background.
        if (!TextUtils.isEmpty(vo.getStockName())) {
            holder.tvStockname.setText(vo.getStockName());
            String name = vo.getStockName();
            if (!TextUtils.isEmpty(vo.getCompanyId())) {
                holder.tvStockname.setTextColor(context.getResources().getColor(R.color.common_maintheme_color));
                holder.flEntdetailTop.setBackgroundResource(R.drawable.selector_common_click);
            } else if (name.contains("公司")) {
                holder.tvStockname.setTextColor(context.getResources().getColor(R.color.common_maintheme_color));
                holder.flEntdetailTop.setBackgroundResource(R.drawable.selector_common_click);
            } else {
                holder.tvStockname.setTextColor(context.getResources().getColor(R.color.common_label_main));
                holder.flEntdetailTop.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
            }
            // The shared partnerClickListener reads this tag to decide where the tap goes.
            holder.flEntdetailTop.setTag(vo);

            // 跳转具体企业
            holder.flEntdetailTop.setOnClickListener(partnerClickListener);

        } else {
            holder.tvStockname.setText("-");
            holder.tvStockname.setTextColor(context.getResources().getColor(R.color.common_label_main));
            holder.flEntdetailTop.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
            // A null tag makes the shared listener ignore taps on a row without a name, even if a
            // listener is still attached from an earlier bind.
            holder.flEntdetailTop.setTag(null);
        }

        // 股东类型
        if (!TextUtils.isEmpty(vo.getStockType())) {
            holder.tvNametype.setText(vo.getStockType());
        } else {
            holder.tvNametype.setText("-");
        }
        // 应缴出资日期
        String shoudDate = vo.getShoudDate();
        // Uses the same line splitting as the capital amounts. A null or empty date stays as it is
        // and falls through to "-".
        if (!TextUtils.isEmpty(vo.getShoudDate())) {
            shoudDate = vo.getShoudDate().replaceAll("\\,\\,", "\n")
                    .replaceAll(" ", "\n").replaceAll("\\,", "\n");
        }
        if (!TextUtils.isEmpty(shoudDate)) {
            holder.tvShouddate.setText(shoudDate);
        } else {
            holder.tvShouddate.setText("-");
        }
        // 实缴出资日期
        String capiDate = vo.getCapiDate();
        // Paid-in dates are split the same way.
        if (!TextUtils.isEmpty(capiDate)) {
            capiDate = vo.getCapiDate().replaceAll("\\,\\,", "\n")
                    .replaceAll(" ", "\n").replaceAll("\\,", "\n");
        }
        if (!TextUtils.isEmpty(capiDate)) {
            holder.tvCapidate.setText(capiDate);
        } else {
            holder.tvCapidate.setText("-");
        }

        // The investment type is shown as given, or "-".
        if (!TextUtils.isEmpty(vo.getInvestType())) {
            holder.tvnvesttype.setText(vo.getInvestType());
        } else {
            holder.tvnvesttype.setText("-");
        }
        return rtnView;
        }

        // Reached only when the partner entry itself is null. The view is returned as recycled or
        // freshly inflated, with nothing bound.
        return rtnView;
    }

    /**
     * One instance serves every investor row, so everything it needs comes from the tapped view's
     * tag.
     */
    private View.OnClickListener partnerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PartnerVO partnerVO = (PartnerVO)v.getTag();
            if(partnerVO != null) {
                String name = partnerVO.getStockName();
                // A company id opens that enterprise's page directly. Otherwise a name containing
                // 公司 opens a search with that name as the key, and any other name does nothing.
                // The name is non-null here, because the tag is set only when the stock name is
                // non-empty.
                if(!TextUtils.isEmpty(partnerVO.getCompanyId())) {
                    Intent intent2 = new Intent(context, EntInfoActivity.class);
                    intent2.putExtra("unique", partnerVO
                            .getCompanyId());
                    context.startActivity(intent2);
                } else if (name.contains("公司")) {
                    Intent intent = new Intent(context, EntSearchActivity.class);
                    intent.putExtra("searchkey", name);
                    context.startActivity(intent);
                }
            }
        }
    };

    /**
     * ButterKnife fills each annotated field from the view with that id inside
     * item_entdetail_investor. The holder is stored as the row's tag for reuse.
     */
    static class InvestorViewHolder {
        @Bind(R.id.tv_investor_stockname)
        TextView tvStockname;
        @Bind(R.id.tv_investor_nametype)
        TextView tvNametype;
        @Bind(R.id.iv_click_indicator)
        ImageView ivIndicator;
        @Bind(R.id.fl_entdetail_top)
        FrameLayout flEntdetailTop;
        @Bind(R.id.tv_investor_shouddate)
        TextView tvShouddate;
        @Bind(R.id.tv_investor_shoudcapi)
        TextView tvShoudcapi;
        @Bind(R.id.tv_investor_capidate)
        TextView tvCapidate;
        @Bind(R.id.tv_investor_realcapi)
        TextView tvRealcapi;
        @Bind(R.id.tv_investor_investtype)
        TextView tvnvesttype;
        @Bind(R.id.tl_entdetail_subparent)
        TableLayout tlEntdetailSubparent;

        InvestorViewHolder(View rtnView) {
            ButterKnife.bind(this, rtnView);

        }
    }
    /*
    主要人员
     */
    private View getEmployeeView(final int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        View rtnView;
        EmployeViewHolder holder;
        // Same bounds reasoning as the investor builder: the employee list is non-null and
        // childPosition stays below its size.
        final EmployeeVO vo = this.company.getEmployees().get(childPosition);

        // The holder-type check keeps a convertView from another group from being cast wrongly.
        if (convertView != null && convertView.getTag() instanceof EmployeViewHolder) {
            rtnView = convertView;
            holder = (EmployeViewHolder) rtnView.getTag();
        } else {
            // Inflated with a null parent, unlike the other builders, so the layout_ attributes on
            // the XML root are not applied.
            rtnView = LayoutInflater.from(context).inflate(R.layout.item_entdetail_nemployee, null, false);
            holder = new EmployeViewHolder(rtnView);
            rtnView.setTag(holder);
        }
            // The icon reflects whether a name-keyed entry for this employee is in the shared
            // list.
            if(findConnectByEmployee(vo) != null) {
                holder.ivIndicator.setImageResource(R.drawable.icon_connsearch_selected);
            } else {
                holder.ivIndicator.setImageResource(R.drawable.icon_connsearch_add);
            }
            holder.ivIndicator.setTag(vo);
            holder.ivIndicator.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EmployeeVO connvo = (EmployeeVO)v.getTag();
                            H5ParamsVO param = findConnectByEmployee(connvo);
                            if(param != null) {
                                EntConnectActivity.connectList.remove(param);
                            } else {
                                // Employees are always added as category 2 with an empty key and
                                // their name, which is the only kind of entry
                                // findConnectByEmployee can match.
                                param = new H5ParamsVO("", connvo.getName(), 2, "");
                                EntConnectActivity.connectList.add(param);
                            }
                            // Same redraw-and-notify steps as the investor toggle, carrying this
                            // group's position.
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new ConnSearchEvent(groupPosition));
                        }
                    }
            );

        // The avatar and text fields are filled only after the indicator is set up, on every bind.
        bindEmployee(vo, holder.ivLeft, holder.tvLeftname, holder.tvLefttype);

        return rtnView;
    }


    /**
     * The fields are bound from item_entdetail_nemployee; ivIndicator is the connection toggle.
     */
    static class EmployeViewHolder {
        @Bind(R.id.iv_employee_left)
        ImageView ivLeft;
        @Bind(R.id.tv_employee_leftname)
        TextView tvLeftname;
        @Bind(R.id.tv_employee_lefttype)
        TextView tvLefttype;
        @Bind(R.id.iv_employee_indicator)
        ImageView ivIndicator;

        EmployeViewHolder(View rtnView) {
            ButterKnife.bind(this, rtnView);
        }
    }

    /*
        变更记录
         */
    private View getChangeRecordView(int childPosition, View convertView, ViewGroup parent) {

        View rtnView;
        ChangeViewHolder holder;
        // Each change record is read by position; the neighbour check below also reads the
        // previous record.
        ChangeRecordVO vo = this.company.getChangeRecords().get(childPosition);
        if (convertView != null && convertView.getTag() instanceof ChangeViewHolder) {
            rtnView = convertView;
            holder = (ChangeViewHolder) rtnView.getTag();
        } else {
            rtnView = LayoutInflater.from(context).inflate(R.layout.item_entdetail_changerecord, parent, false);
            holder = new ChangeViewHolder(rtnView);
            rtnView.setTag(holder);
        }

        // Rows after the first draw a timeline: the divider is shown, the date uses the main label
        // colour and the marker is gray. When a record has the same change date as the one before
        // it, the marker and date are hidden, so the records share one date heading. For example,
        // dates A, A, B show the marker on rows 0 and 2 only.
        if (childPosition != 0) {
            holder.vChangerecordDivider.setVisibility(View.VISIBLE);
            holder.tvChangerecordDate.setTextColor(context.getResources().getColor(R.color.common_label_main));
            holder.ivChangerecordCircular.setImageResource(R.drawable.circular_changerecord_gray);
            // TextUtils.equals compares the raw strings and treats two nulls as equal, so
            // consecutive records without a date also merge.
            if (TextUtils.equals(this.company.getChangeRecords().get(childPosition).getChangeDate(),
                            this.company.getChangeRecords().get(childPosition - 1)
                                    .getChangeDate())) {
                holder.ivChangerecordCircular.setVisibility(View.GONE);
                holder.tvChangerecordDate.setVisibility(View.GONE);
            } else {
                holder.ivChangerecordCircular.setVisibility(View.VISIBLE);
                holder.tvChangerecordDate.setVisibility(View.VISIBLE);
            }
        }

        // The date text is set even when it is hidden, so it is correct if a later bind makes it
        // visible.
        if (!TextUtils.isEmpty(vo.getChangeDate())) {
            holder.tvChangerecordDate.setText(DateFormat.getInstance().formatDate(
                    vo.getChangeDate(), "yyyy-MM-dd"));
        } else {
            holder.tvChangerecordDate.setText("-");
        }
        if (!TextUtils.isEmpty(vo.getProjectName())) {
            holder.tvChangerecordName.setText(vo.getProjectName());
        } else {
            holder.tvChangerecordName.setText("-");
        }
        if (!TextUtils.isEmpty(vo.getAfterContent())) {
            holder.tvChangeAfter.setText(vo.getAfterContent());
        } else {
            holder.tvChangeAfter.setText("-");
        }
        if (!TextUtils.isEmpty(vo.getBeforeContent())) {
            holder.tvChangeBefore.setText(vo.getBeforeContent());
        } else {
            holder.tvChangeBefore.setText("-");
        }

        return rtnView;
    }


    /**
     * The fields are bound from item_entdetail_changerecord; the divider and marker make up the
     * timeline.
     */
    static class ChangeViewHolder {
        @Bind(R.id.v_changerecord_divider)
        View vChangerecordDivider;
        @Bind(R.id.iv_changerecord_circular)
        ImageView ivChangerecordCircular;
        @Bind(R.id.tv_changerecord_date)
        TextView tvChangerecordDate;
        @Bind(R.id.tv_changerecord_name)
        TextView tvChangerecordName;
        @Bind(R.id.tv_changerecord_after)
        TextView tvChangeAfter;
        @Bind(R.id.tv_changerecord_before)
        TextView tvChangeBefore;

        ChangeViewHolder(View rtnView) {
            ButterKnife.bind(this, rtnView);
        }

    }


    /*
  分支机构
   */
    private View getBranchView(int childPosition, View convertView, ViewGroup parent) {

        View rtnView;
        BranchViewHolder holder;
        // Branches are read by position from the company's branch list.
        BranchVO vo = this.company.getBranches().get(childPosition);

        if (convertView != null && convertView.getTag() instanceof BranchViewHolder) {
            rtnView = convertView;
            holder = (BranchViewHolder) rtnView.getTag();
        } else {
            rtnView = LayoutInflater.from(context).inflate(R.layout.item_entdetail_braches, parent, false);
            holder = new BranchViewHolder(rtnView);
            rtnView.setTag(holder);
        }

        if (!TextUtils.isEmpty(vo.getName())) {
            holder.tvEntdetailBranch.setText(vo.getName());
        } else {
            holder.tvEntdetailBranch.setText("-");
        }

        // setCompoundDrawables draws using the drawable's own bounds. Setting them to the minimum
        // size is what makes the arrow appear at all.
        Drawable drawable = context.getResources().getDrawable(
                R.drawable.icon_rightgray_arraww);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // Only a branch with a company id gets the arrow and a tap handler. The id travels in the
        // tag.
        if (!TextUtils.isEmpty(vo.getCompanyId())) {
            holder.tvEntdetailBranch.setCompoundDrawables(null, null, drawable, null);
            holder.tvEntdetailBranch.setTag(vo.getCompanyId());
            holder.tvEntdetailBranch.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Records an analytics event, then opens the enterprise screen for the
                    // branch's id under the "unique" extra.
                    MobclickAgent.onEvent(context, "CLICK_VIEW_BRANCH");
                    String compid = (String) v.getTag();
                    Intent intent = new Intent();
                    intent.putExtra("unique", compid);
                    intent.setClassName(context, "com.android.icredit.ui.enterpirse.EntInfoActivity");
                    context.startActivity(intent);
                }
            });
        } else {
            // Without a company id the arrow is removed, so the branch reads as plain text.
            holder.tvEntdetailBranch.setCompoundDrawables(null, null, null, null);
        }


        return rtnView;
    }

    /**
     * The fields are bound from item_entdetail_braches.
     */
    static class BranchViewHolder {
        @Bind(R.id.tv_entdetail_branch)
        TextView tvEntdetailBranch;
        @Bind(R.id.ll_branch_itemparent)
        LinearLayout llItemparent;

        BranchViewHolder(View rtnView) {
            ButterKnife.bind(this, rtnView);
        }
    }


    /*
     经营异常
      */
    private View getExceptionView(int childPosition, View convertView, ViewGroup parent) {
        View rtnView;
        ExceptionViewHolder holder;
        // Each exception is read by position from the company's exception list.
        ExceptionVO vo = this.company.getExceptions().get(childPosition);

        if (convertView != null && convertView.getTag() instanceof ExceptionViewHolder) {
            rtnView = convertView;
            holder = (ExceptionViewHolder) rtnView.getTag();
        } else {
            rtnView = LayoutInflater.from(context).inflate(R.layout.item_entdetail_exception, parent, false);
            holder = new ExceptionViewHolder(rtnView);
            rtnView.setTag(holder);
        }
        // 移除原因
        if (!TextUtils.isEmpty(vo.getRomoveReason())) {
            // A removal reason marks the exception as lifted: the removal section shows with the
            // "out" icon, and the removal date falls back to "-". Without a reason, the section is
            // hidden and the "in" icon shows.
            holder.rlMoveOutReason.setVisibility(View.VISIBLE);
            holder.ivIndicator
                    .setImageResource(R.drawable.entdetail_exception_out);

            holder.tvMoveout.setText(vo.getRomoveReason());
            if (!TextUtils.isEmpty(vo.getRemoveDate())) {
                holder.tvMoveoutdate.setText(DateFormat.getInstance().formatDate(
                        vo.getRemoveDate(), "yyyy-MM-dd"));
            } else {
                holder.tvMoveoutdate.setText("-");
            }
        } else {
            holder.rlMoveOutReason.setVisibility(View.GONE);
            holder.ivIndicator.setImageResource(R.drawable.entdetail_exception_in);
        }
        // The listing reason, date and deciding office always show, each falling back to "-".
        if (!TextUtils.isEmpty(vo.getAddReason())) {
            holder.tvMovein.setText(vo.getAddReason());
        } else {
            holder.tvMovein.setText("-");
        }
        if (!TextUtils.isEmpty(vo.getAddDate())) {
            holder.tvMoveindate.setText(DateFormat.getInstance().formatDate(
                    vo.getAddDate(), "yyyy-MM-dd"));
        } else {
            holder.tvMoveindate.setText("-");
        }
        if (!TextUtils.isEmpty(vo.getDecisionOffice())) {
            holder.tvReaoffice.setText(vo.getDecisionOffice());
        } else {
            holder.tvReaoffice.setText("-");
        }

        return rtnView;
    }


    /**
     * The fields are bound from item_entdetail_exception; rlMoveOutReason wraps the removal
     * details.
     */
    static class ExceptionViewHolder {
        @Bind(R.id.iv_exception_indicator)
        ImageView ivIndicator;
        @Bind(R.id.rl_moveout_reson)
        RelativeLayout rlMoveOutReason;
        @Bind(R.id.tv_exception_moveoutdate)
        TextView tvMoveoutdate;
        @Bind(R.id.tv_exception_moveout)
        TextView tvMoveout;
        @Bind(R.id.tv_exception_moveindate)
        TextView tvMoveindate;
        @Bind(R.id.tv_exception_movein)
        TextView tvMovein;
        @Bind(R.id.tv_exception_reaoffice)
        TextView tvReaoffice;
        ExceptionViewHolder(View rtnView) {
            ButterKnife.bind(this, rtnView);
        }
    }





    /**
     * Returns 0 for every group and child pair.
     */
    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The label string is what getGroupView shows as the header text.
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // One group per entry in groupNames, whether or not the company has data for it.
        return groupNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, matching the child ids returned by getChildId.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ParentViewHolder holder;

        // A new header is inflated only when nothing is recycled; otherwise the holder comes from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entdetail_listparent, parent, false);
            holder = new ParentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }


        holder.tvPartname.setText(getGroup(groupPosition).toString());

        // 第一组不显示数量
        if(groupPosition == 0) {
            // The first group always shows its expand indicator and no count.
            holder.ivIndicator.setVisibility(View.VISIBLE);
            holder.tvPartcount.setVisibility(View.GONE);
        } else {
            holder.tvPartcount.setVisibility(View.VISIBLE);
            // A group with no rows shows "无" and hides the indicator with INVISIBLE, which keeps
            // its space in the header layout. Otherwise the indicator shows next to the row count.
            if(getChildCount(groupNames.get(groupPosition)) == 0) {
                holder.ivIndicator.setVisibility(View.INVISIBLE);
                holder.tvPartcount.setText("无");
            } else {
                holder.ivIndicator.setVisibility(View.VISIBLE);
                holder.tvPartcount.setText(getChildCount(groupNames.get(groupPosition))+"");
            }
        }
        // 最后一个隐藏分割线
        if(groupPosition == groupNames.size()-1)
            holder.divider.setVisibility(View.GONE);

        // The divider is hidden for the last group and for any expanded group. A collapsed group
        // shows it unless it is last. With four groups, group 3 never shows one, and groups 0 to 2
        // show one only while collapsed.
        if (isExpanded) {
            holder.divider.setVisibility(View.GONE);
            holder.ivIndicator.setImageResource(R.drawable.entdetail_parentitem_close);
        } else {
            if(groupPosition != groupNames.size()-1)
                holder.divider.setVisibility(View.VISIBLE);
            holder.ivIndicator.setImageResource(R.drawable.entdetail_parentitem_expand);
        }


        return convertView;
    }


    /**
     * The fields are bound from item_entdetail_listparent.
     */
    static class ParentViewHolder {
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
        ParentViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Declares stable ids, with groups identified by position and children by position within
     * their group.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Every child can be selected. Taps that do something are handled by listeners on views inside
     * the rows.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Not every item is reported as enabled.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Reports non-empty even when groupNames has no entries.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * No extra work on expand or collapse. The header redraws through getGroupView's isExpanded
     * flag.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    /**
     * The observer passed in is not stored, so this adapter keeps no registered observers.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    /**
     * Nothing is stored at registration, so there is nothing to remove here.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }
}
