/*
 * Binds each comment record to a recycled row showing avatar, nickname, content, date, attached
 * pictures, the list of users who liked it and its inline replies. The mode given to the
 * constructor switches behavior: in "publish" mode the content carries a tappable "@company"
 * suffix that opens the company screen, pictures use image mode true, and the user's own comments
 * show a delete icon. Delete taps do not change the data here; they post a ComDeleteEvent with the
 * row position on the default EventBus for a subscriber to act on. Every branch sets each view it
 * touches, so recycled rows carry no stale state.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.EntCommentVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.event.ComDeleteEvent;
import com.android.icredit.imageloader.ImageLoaderFactory;
import com.android.icredit.view.NoScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class UserCommentAdapter extends QBaseAdapter<EntCommentVO> {
    private String publishTag = "publish";
    private String replyTag = "reply";
    /**
     * Compared with publishTag on every bind; any value other than "publish", including null,
     * takes the non-publish branches.
     */
    private String mode;

    public UserCommentAdapter(Context context, List<EntCommentVO> data, String mode) {
        super(context, data);
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The item is looked up before the recycle check so every branch below binds from the same
        // record.
        final EntCommentVO item = items.get(position);
        // Standard view recycling: a new row is inflated and its ViewHolder stored as the tag only
        // the first time, and later calls reuse both.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_comment_postbar, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty avatar URL falls back to the default profile drawable, so a recycled row never
        // shows the previous user's photo.
        if (!TextUtils.isEmpty(item.getFaceimg()))
            ImageLoaderFactory.getLoader().displayImage(holder.ivPhotourl, item.getFaceimg(), position);
        else
            holder.ivPhotourl.setImageResource(R.drawable.profile_default);
        if (!TextUtils.isEmpty(item.getNickname()))
            holder.tvUsername.setText(item.getNickname());
        else
            holder.tvUsername.setText("");
        if (!TextUtils.isEmpty(item.getContent())) {
            // The content is parsed as HTML so the appended font tag colors the "@company" suffix,
            // e.g. content "Good" and company "X" render "Good@X" with "@X" in blue.
            if (publishTag.equals(mode)) {
                String contnet = item.getContent()
                        + "<font color=\"#128bed\">@" + item.getCompany_name()
                        + "</font>";
                holder.tvitemContent.setText(Html.fromHtml(contnet));
                // The item rides on the view's tag so the click handler reads the record currently
                // bound to this row rather than one captured when the listener was created.
                holder.tvitemContent.setTag(item);
                holder.tvitemContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EntCommentVO temp = (EntCommentVO) v.getTag();
                        Intent i = new Intent();
                        i.setClassName(context, "com.android.icredit.ui.enterpirse.EntInfoActivity");
                        i.putExtra("unique",temp.getCompany_keyno());
                        context.startActivity(i);
                    }
                });
            } else
                holder.tvitemContent.setText(item.getContent());
        } else {
            holder.tvitemContent.setText("");
            // Clears the tag and listener in publish mode so a recycled row with empty content
            // cannot open the previous item's company.
            if (publishTag.equals(mode)) {
                holder.tvitemContent.setTag(null);
                holder.tvitemContent.setOnClickListener(null);
            }
        }

        if (!TextUtils.isEmpty(item.getCdate()))
            holder.tvtemDate.setText(item.getCdate());
        else
            holder.tvtemDate.setText("");
        // Like and reply icons are hidden for every row in both modes.
        holder.ivLike.setVisibility(View.GONE);
        holder.ivCommit.setVisibility(View.GONE);
        if (publishTag.equals(mode)) {
            //只有自己的评论可删除
            if (item.getIsMine()== 1) {
                holder.ivDeleted.setVisibility(View.VISIBLE);
            } else {
                holder.ivDeleted.setVisibility(View.GONE);
            }
            holder.ivDeleted.setTag(position);
            holder.ivDeleted.setOnClickListener(deleteListener);
        } else {
            holder.ivDeleted.setVisibility(View.GONE);
        }

        //图片展示
        if (item.getCommentPics() != null && item.getCommentPics().size()>0) {
            // A new picture adapter is built on every bind; image mode is true only in publish
            // mode.
            CommentPicAdapter mPostAdapter = new CommentPicAdapter(context, item.getCommentPics());
            if (publishTag.equals(mode))
                mPostAdapter.setImageMode(true);
            else
                mPostAdapter.setImageMode(false);

            holder. nsgLocalImages.setVisibility(View.VISIBLE);
            holder. nsgLocalImages.setAdapter(mPostAdapter);
            // Picture taps are consumed with no action.
            holder.nsgLocalImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
        } else {
            holder.nsgLocalImages.setVisibility(View.GONE);
        }

        //点赞人字段
        if (item.getFavourList() != null && item.getFavourList().size()>0) {
            StringBuffer sb = new StringBuffer();
            for(EntCommentVO.FavourListBean favour:item.getFavourList()){
                // Each nickname is followed by the "、" separator; the final one is removed after
                // the loop.
                sb.append(favour.getNickname()).append("、");
            }

            sb.deleteCharAt(sb.length() - 1);
            // With three or more likers a count suffix is added and colored black, e.g. A, B, C
            // give "A、B、C等3人" with the span starting at offset 5, after the joined names; two
            // likers give just "A、B".
            if (item.getFavourList().size() >= 3) {
                SpannableString sbu=new SpannableString(sb.toString()+"等"+item.getFavourList().size()+"人");
                sbu.setSpan(new ForegroundColorSpan(Color.BLACK), sb.toString().length(), sbu.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvFavoursUser.setText(sbu);
            }else{
                holder.tvFavoursUser.setText(sb.toString());
            }
            holder.tvFavoursUser.setVisibility(View.VISIBLE);
        } else {
            holder.tvFavoursUser.setVisibility(View.GONE);
        }

        //评论显示
        if (item.getCommentList() != null && item.getCommentList().size()>0) {
            holder.llReplysParent.setVisibility(View.VISIBLE);
            // Replies from a previous binding of this recycled row are removed before the current
            // ones are added.
            holder.llReplysParent.removeAllViews();
            for(EntCommentVO.CommentListBean comment:item.getCommentList()){
                View replyItem = LayoutInflater.from(context).inflate(R.layout.item_reply_text, holder.llReplysParent, false);
                TextView tvReplyContent = (TextView) replyItem.findViewById(R.id.tv_item_reply);
                // Rows whose reply lacks a nickname or content are still added but keep the
                // layout's default text.
                if (!TextUtils.isEmpty(comment.getNickname()) && !TextUtils.isEmpty(comment.getContent())) {
                    SpannableString spannableString = new SpannableString(comment.getNickname().replace(" ","")+"："+comment.getContent().replace("\n", ""));
                    // The span covers the space-stripped nickname plus the full-width colon, e.g.
                    // "Li Ming" becomes "LiMing" (6 chars) and offsets 0 to 7 are colored.
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_maintheme_color)),0, comment.getNickname().replace(" ","").length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvReplyContent.setText(spannableString);
                }
                holder.llReplysParent.addView(replyItem);
            }
        }else{
            holder.llReplysParent.setVisibility(View.GONE);
        }

        //底部显示
        if ((item.getFavourList() != null && item.getFavourList().size()>0) || (item.getCommentList() != null && item.getCommentList().size()>0)) {
            holder.ivCommentTop.setVisibility(View.VISIBLE);
            holder.llReplys.setVisibility(View.VISIBLE);
        } else {
            holder.ivCommentTop.setVisibility(View.GONE);
            holder.llReplys.setVisibility(View.GONE);
        }

        // The divider between likes and replies shows only when both are present.
        if ((item.getFavourList() != null && item.getFavourList().size()>0) && (item.getCommentList() != null && item.getCommentList().size()>0)) {
            holder.vItemdivi.setVisibility(View.VISIBLE);
        } else {
            holder.vItemdivi.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife from the row layout when the holder is constructed.
     */
    static class ViewHolder {
        @Bind(R.id.iv_useritem_photourl)
        CircleImageView ivPhotourl;

        @Bind(R.id.tv_exchangeitem_username)
        TextView tvUsername;

        @Bind(R.id.tv_exchangeitem_date)
        TextView tvtemDate;

        @Bind(R.id.tv_exchangeitem_content)
        TextView tvitemContent;

        @Bind(R.id.nsg_local_images)
        NoScrollGridView nsgLocalImages;


        @Bind(R.id.rl_exchange_item_main)
        LinearLayout rlemMain;

        @Bind(R.id.iv_comment_like)
        ImageView ivLike;

        @Bind(R.id.iv_comment_commit)
        ImageView ivCommit;

        @Bind(R.id.iv_comment_deleted)
        ImageView ivDeleted;

        @Bind(R.id.iv_comment_top)
        ImageView ivCommentTop;

        @Bind(R.id.tv_favours_user)
        TextView tvFavoursUser;

        @Bind(R.id.v_comment_itemdivi)
        View vItemdivi;

        @Bind(R.id.ll_replys_parent)
        LinearLayout llReplysParent;

        @Bind(R.id.ll_comment_replys)
        LinearLayout llReplys;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by all rows; the position comes from the Integer tag set during binding, so it
     * matches the row's latest bind.
     */
    private View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int postion = (int) v.getTag();
            EventBus.getDefault().post(new ComDeleteEvent(postion));
        }
    };
}
