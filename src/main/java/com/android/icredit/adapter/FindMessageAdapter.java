/*
 * Renders MessageVO entries as message rows with a title, date, HTML-parsed content and a status
 * marker. getView reuses the ViewHolder stored in a recycled row's tag, or inflates and binds a
 * new row. Each field is set or cleared on every call. The message's link id is shown in a
 * highlight colour wherever it appears in the content.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.find.MessageVO;
import com.android.icredit.base.QBaseAdapter;

import java.util.List;

public class FindMessageAdapter extends QBaseAdapter<MessageVO> {

    public FindMessageAdapter(Context context, List<MessageVO> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        MessageVO entry = items.get(position);
        ViewHolder holder;
        if(itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_appfind_msglist, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        }else {
            holder = (ViewHolder) itemView.getTag();
        }
        if(!TextUtils.isEmpty(entry.getTitle())) {
            holder.tvMsgtitle.setText(entry.getTitle());
        }else {
            holder.tvMsgtitle.setText("");
        }
        if(!TextUtils.isEmpty(entry.getContent())) {
            // Every occurrence of the link id is wrapped in a font tag before parsing. For
            // example, content "see ABC now" with link id "ABC" becomes "see <font
            // color="#128bed">ABC</font> now". The rest of the content is also read as HTML by
            // Html.fromHtml.
            String orginString = entry.getContent();
            String newString = TextUtils.isEmpty(entry.getLink_id()) ? orginString
                    : orginString.replace(entry.getLink_id(), "<font color=\"#128bed\">" + entry.getLink_id() + "</font>");
            holder.tvMsgcontent.setText(Html.fromHtml(newString));
        }else {
            holder.tvMsgcontent.setText("");
        }
        if(!TextUtils.isEmpty(entry.getCdate())) {
            holder.tvMsgdate.setText(entry.getCdate());
        }else {
            holder.tvMsgdate.setText("");
        }

        // Only a status of exactly "1" shows the marker; any other value, including null, hides
        // it.
        if("1".equals(entry.getStatus())) {
            holder.tvStatus.setVisibility(View.VISIBLE);
        }else {
            holder.tvStatus.setVisibility(View.GONE);
        }
        return itemView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_appfind_msgtitle)
        TextView tvMsgtitle;
        @Bind(R.id.tv_appfind_msgdate)
        TextView tvMsgdate;
        @Bind(R.id.tv_appfind_msgcontent)
        TextView tvMsgcontent;
        @Bind(R.id.iv_appfind_right)
        ImageView ivRight;
        @Bind(R.id.tv_appfind_msgstatus)
        TextView tvStatus;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
