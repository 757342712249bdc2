/*
 * Renders lawsuit search results, one LawSuitVO per item_search_lawsuit row, reusing each row's
 * cached ViewHolder. getView first sets the name and the type label, using "-" for blanks. It then
 * branches on the record's type string to decide which fields show, how the filing date is
 * formatted and which background the type label gets. The three instance strings at the top are
 * the type codes it compares against.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.search.LawSuitVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.DateFormat;

import java.util.List;

public class SearchLawsuitAdapter extends QBaseAdapter<LawSuitVO> {

    /**
     * Used as judgmentType.equals(type), so a null type from the record matches no branch instead
     * of throwing.
     */
    public final String judgmentType = "0";    //裁决书
    public final String executionType = "1";   //被执行人
    public final String dishonestType = "2";   //失信人

    //民事  刑事   行政   知识产权   赔偿   执行
    public static final String CIVIL_CODE = "ms";
    public static final String CRIMINAL_CODE = "xs";
    public static final String ADMINISTRATIVE_CODE = "xz";
    public static final String IP_CODE = "zscq";
    public static final String COMPENSATION_CODE = "pc";
    public static final String EXECUTION_CODE = "zx";

    public SearchLawsuitAdapter(Context context, List<LawSuitVO> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LawSuitVO lawSuitVO = items.get(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_lawsuit, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // "-" stands in for each empty or null text field, so a recycled row does not keep another
        // record's name.
        if (!TextUtils.isEmpty(lawSuitVO.getName())) {
            holder.tvName.setText(lawSuitVO.getName());
        } else {
            holder.tvName.setText("-");
        }

        // The generic type name is written first. The judgment branch below replaces it with the
        // case type name.
        if (!TextUtils.isEmpty(lawSuitVO.getTypeName())) {
            holder.tvType.setText(lawSuitVO.getTypeName());
        } else {
            holder.tvType.setText("-");
        }

        // Judgment records hide the amount line, and they are the only branch that also overwrites
        // the type label text.
        if (judgmentType.equals(lawSuitVO.getType())) {
            if (!TextUtils.isEmpty(lawSuitVO.getAnno())) {
                holder.tvAnno.setText(lawSuitVO.getAnno());
            } else {
                holder.tvAnno.setText("-");
            }
            // GONE makes the amount view take no space in the row at all.
            holder.tvBiaoDi.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(lawSuitVO.getExecuteGov())) {
                holder.tvExecutegov.setText(lawSuitVO.getExecuteGov());
            } else {
                holder.tvExecutegov.setText("-");
            }
            if (!TextUtils.isEmpty(lawSuitVO.getLiAnDate())) {
                // The raw date string goes to the project's DateFormat helper with the yyyy-MM-dd
                // pattern, and its result is shown as returned.
                holder.tvPubdate.setText(DateFormat.getInstance().formatDate(lawSuitVO.getLiAnDate(), "yyyy-MM-dd"));
            } else {
                holder.tvPubdate.setText("-");
            }
            holder.tvType.setBackgroundResource(R.drawable.shape_lawtype_panjue);

            if (TextUtils.isEmpty(lawSuitVO.getCaseTypeName())) {
                holder.tvType.setText("-");
            } else {
                holder.tvType.setText(lawSuitVO.getCaseTypeName());
            }

        } else if (executionType.equals(lawSuitVO.getType())) {
            if (!TextUtils.isEmpty(lawSuitVO.getAnno())) {
                // Prefixing "" only turns the value into a String, so the shown text matches what
                // the judgment branch would show.
                holder.tvAnno.setText("" + lawSuitVO.getAnno());
            } else {
                holder.tvAnno.setText("-");
            }
            holder.tvBiaoDi.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(lawSuitVO.getBiaoDi())) {
                // A non-empty amount gets a unit character appended, so "5000" shows as "5000"
                // followed by that character.
                holder.tvBiaoDi.setText(lawSuitVO.getBiaoDi()+"元");
            } else {
                holder.tvBiaoDi.setText("-");
            }
            if (!TextUtils.isEmpty(lawSuitVO.getExecuteGov())) {
                holder.tvExecutegov.setText(lawSuitVO.getExecuteGov());
            } else {
                holder.tvExecutegov.setText("-");
            }
            if (!TextUtils.isEmpty(lawSuitVO.getLiAnDate())) {
                holder.tvPubdate.setText("" + DateFormat.getInstance().formatDate(lawSuitVO.getLiAnDate(), "yyyy-MM-dd"));
            } else {
                holder.tvPubdate.setText("-");
            }
            holder.tvType.setBackgroundResource(R.drawable.shape_lawtype_operator);
        } else if (dishonestType.equals(lawSuitVO.getType())) {
            if (!TextUtils.isEmpty(lawSuitVO.getAnno())) {
                holder.tvAnno.setText("" + lawSuitVO.getAnno());
            } else {
                holder.tvAnno.setText("-");
            }
            holder.tvBiaoDi.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(lawSuitVO.getExecuteGov())) {
                holder.tvExecutegov.setText("" + lawSuitVO.getExecuteGov());
            } else {
                holder.tvExecutegov.setText("-");
            }
            if (!TextUtils.isEmpty(lawSuitVO.getLiAnDate())) {
                holder.tvPubdate.setText("" + DateFormat.getInstance().formatDate(lawSuitVO.getLiAnDate(), "yyyy-MM-dd"));
            } else {
                holder.tvPubdate.setText("-");
            }
            holder.tvType.setBackgroundResource(R.drawable.shape_lawtype_dishonest);
        }

        return convertView;
    }

    /**
     * Holds the six views, found once when a row is inflated, so reused rows skip the id lookups.
     */
    static class ViewHolder {

        @Bind(R.id.tv_lawsuit_name) TextView tvName;
        @Bind(R.id.tv_lawsuit_anno) TextView tvAnno;
        @Bind(R.id.tv_lawsuit_biaodi) TextView tvBiaoDi;
        @Bind(R.id.tv_lawsuit_executegov) TextView tvExecutegov;
        @Bind(R.id.tv_lawsuit_pubdate) TextView tvPubdate;
        @Bind(R.id.tv_lawsuit_type) TextView tvType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
