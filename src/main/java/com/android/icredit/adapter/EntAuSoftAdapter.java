/*
 * Fills list rows from SoftAuthorVO items. getView takes the item at the position from the
 * inherited items list, reuses or inflates a row, and writes the name with version, short name,
 * registration number and approval date into the ViewHolder's TextViews. A missing value shows as
 * a dash after its label, and every field is overwritten so recycled rows show no stale text.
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
import com.android.icredit.appmodel.enterprise.SoftAuthorVO;
import com.android.icredit.base.QBaseAdapter;

import java.util.List;

public class EntAuSoftAdapter extends QBaseAdapter<SoftAuthorVO> {

    public EntAuSoftAdapter(Context context, List<SoftAuthorVO> softauthor) {
        super(context, softauthor);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // items and context come from QBaseAdapter, and position must lie within items.
        final SoftAuthorVO softAuthor = items.get(position);
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so one is inflated, a holder is
        // bound and the holder is stored as the tag. Otherwise the tag set here is read back,
        // which relies on every recycled row having come from this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entindex_softauthor, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Name and version are joined: name "Foo" with version "2.0" gives "Foo（2.0）" in
        // full-width brackets. An empty name gives just "（2.0）", and if both are empty the text is
        // blank rather than a dash.
        StringBuffer name = new StringBuffer();
        if (!TextUtils.isEmpty(softAuthor.getName())) {
            name.append(softAuthor.getName());
        }
        if (!TextUtils.isEmpty(softAuthor.getVersionNo())) {
            name.append("（").append(softAuthor.getVersionNo()).append("）");
        }
        holder.tvName.setText(name.toString());

        // Both branches set text, so a recycled row never keeps the previous item's short name.
        if (!TextUtils.isEmpty(softAuthor.getShortName())) {
            holder.tvShortname.setText("软件简称：" + softAuthor.getShortName());
        } else {
            holder.tvShortname.setText("软件简称：-");
        }

        if (!TextUtils.isEmpty(softAuthor.getRegisterNo())) {
            holder.tvRegino.setText("登记号：" + softAuthor.getRegisterNo());
        } else {
            holder.tvRegino.setText("登记号：-");
        }

        if (!TextUtils.isEmpty(softAuthor.getRegisterAperDate())) {
            holder.tvAperdate.setText("登记批准日期：" + softAuthor.getRegisterAperDate());
        } else {
            holder.tvAperdate.setText("登记批准日期：-");
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_softauthor_name)
        TextView tvName;
        @Bind(R.id.tv_softauthor_shortname)
        TextView tvShortname;
        @Bind(R.id.tv_softauthor_regino)
        TextView tvRegino;
        @Bind(R.id.tv_softauthor_aperdate)
        TextView tvAperdate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
