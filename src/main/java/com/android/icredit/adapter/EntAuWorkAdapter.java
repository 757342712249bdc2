/*
 * Fills list rows from WorkAuthorVO items. getView picks the item at the position from the
 * inherited items list, reuses a row through its tagged ViewHolder or inflates a new one, and
 * writes the name, category and three dates plus a registration number into six labelled
 * TextViews. Each value falls back to a dash when it is null or empty, so every field of a
 * recycled row is overwritten.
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
import com.android.icredit.appmodel.enterprise.WorkAuthorVO;
import com.android.icredit.base.QBaseAdapter;

import java.util.List;

/**
 * 作品著作权适配器
 */
public class EntAuWorkAdapter extends QBaseAdapter<WorkAuthorVO> {
    /**
     * The list is handed to QBaseAdapter, which exposes it as items.
     */
    public EntAuWorkAdapter(Context context, List<WorkAuthorVO> workAuthorVOList) {
        super(context, workAuthorVOList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // position must be within the inherited items list.
        final WorkAuthorVO workAuthorVO = items.get(position);
        ViewHolder holder;

        // A new row gets a holder stored as its tag, and the else branch depends on recycled rows
        // always carrying that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entindex_workauthor, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Unlike the labelled fields, the name has no prefix, so the empty case shows a bare "-".
        if (!TextUtils.isEmpty(workAuthorVO.getName())) {
            holder.tvName.setText(workAuthorVO.getName());
        } else {
            holder.tvName.setText("-");
        }

        if (!TextUtils.isEmpty(workAuthorVO.getCategory())) {
            holder.tvCategory.setText("类型：" + workAuthorVO.getCategory());
        } else {
            holder.tvCategory.setText("类型：-");
        }

        // TextUtils.isEmpty treats null and "" alike, so both show "登记号：-".
        if (!TextUtils.isEmpty(workAuthorVO.getRegisterNo())) {
            holder.tvRegino.setText("登记号：" + workAuthorVO.getRegisterNo());
        } else {
            holder.tvRegino.setText("登记号：-");
        }

        if (!TextUtils.isEmpty(workAuthorVO.getRegisterDate())) {
            holder.tvRegidate.setText("登记日期：" + workAuthorVO.getRegisterDate());
        } else {
            holder.tvRegidate.setText("登记日期：-");
        }

        if (!TextUtils.isEmpty(workAuthorVO.getFinishDate())) {
            holder.tvFinishdate.setText("完成日期：" + workAuthorVO.getFinishDate());
        } else {
            holder.tvFinishdate.setText("完成日期：-");
        }

        // The last field is written like the others, so no branch leaves a recycled value behind.
        if (!TextUtils.isEmpty(workAuthorVO.getPublishDate())) {
            holder.tvPublidate.setText("首次发表日期：" + workAuthorVO.getPublishDate());
        } else {
            holder.tvPublidate.setText("首次发表日期：-");
        }

        return convertView;
    }

    /**
     * One TextView per shown field; the trailing comments give the VO property each one displays.
     */
    static class ViewHolder {
        @Bind(R.id.tv_workauthor_name)
        TextView tvName;       //workAuthor.name
        @Bind(R.id.tv_workauthor_category)
        TextView tvCategory;    //workAuthor.category
        @Bind(R.id.tv_workauthor_regino)
        TextView tvRegino;      //workAuthor.registerNo
        @Bind(R.id.tv_workauthor_regidate)
        TextView tvRegidate;    //workAuthor.registerDate
        @Bind(R.id.tv_workauthor_finishdate)
        TextView tvFinishdate;  //workAuthor.finishDate
        @Bind(R.id.tv_workauthor_publidate)
        TextView tvPublidate;   //workAuthor.publishDate

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
