/*
 * Turns a list of EntCommentVO into list rows showing a commenter's avatar, name, time and text,
 * along with attached pictures, the users who liked the comment and its replies. getView inflates
 * item_comment_postbar only when there is no row to recycle and keeps the bound ViewHolder in the
 * row's tag. It then rewrites every widget from the current item, so nothing is left over from an
 * earlier position. The like, reply and delete icons share one click listener. Each icon's tag
 * holds its row position, and the listener wraps that position in an event posted to EventBus
 * rather than acting on the row itself.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.android.icredit.event.ComLikeEvent;
import com.android.icredit.event.ComReplyEvent;
import com.android.icredit.imageloader.ImageLoaderFactory;
import com.android.icredit.imageloader.ImageLoaderWrapper;
import com.android.icredit.view.NoScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 *评论适配器
 */

public class EntCommentAdapter extends QBaseAdapter<EntCommentVO> {

    /**
     * Avatar options shared by all rows: the profile_default drawable is used for the loading,
     * error and placeholder states.
     */
    private ImageLoaderWrapper.DisplayOption displayOption;

    public EntCommentAdapter(Context context, List<EntCommentVO> items) {
        super(context, items);
        displayOption = new ImageLoaderWrapper.DisplayOption();
        displayOption.loadingResId = R.drawable.profile_default;
        displayOption.errorResId = R.drawable.profile_default;
        displayOption.placeholderResId = R.drawable.profile_default;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EntCommentVO entity = items.get(position);

        ViewHolder holder = null;
        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false because the parent list adds the returned row itself, and the holder
        // is stored as the tag. Otherwise the tag from that first pass is read back, so nothing
        // else may overwrite this row's tag.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_postbar,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // 头像
        if (!TextUtils.isEmpty(entity.getFaceimg())){
            ImageLoaderFactory.getInstance().display(holder.ivPhotourl,entity.getFaceimg(),displayOption,position);
        }else{
            // With no avatar URL the loader is still called, passing null, so both cases go
            // through the same call with the default-profile options and the row position.
            ImageLoaderFactory.getInstance().display(holder.ivPhotourl,null,displayOption,position);
        }

        // 用户名
        if (!TextUtils.isEmpty(entity.getNickname())){
            holder.tvUsername.setText(entity.getNickname());
        }else{
            // Empty text is written on each blank field because a recycled row would otherwise
            // still show the previous comment's value.
            holder.tvUsername.setText("");
        }

        // 评论内容
        if (!TextUtils.isEmpty(entity.getContent())){
            holder.tvitemContent.setText(entity.getContent());
        }else{
            holder.tvitemContent.setText("");
        }

        // 评论时间
        if (!TextUtils.isEmpty(entity.getCdate())){
            holder.tvtemDate.setText(entity.getCdate());
        }else{
            holder.tvtemDate.setText("");
        }

        // 点赞
        if (entity.getIsFavous() == 1){ // 已点赞
            holder.ivLike.setImageResource(R.drawable.comment_liked);
        }else{ // 未点赞
            holder.ivLike.setImageResource(R.drawable.comment_like);
        }

        // 删除
        if (entity.getIsMine() == 1){ // 可删除自己的评论
            holder.ivDeleted.setVisibility(View.VISIBLE);
        }else{
            holder.ivDeleted.setVisibility(View.GONE);
        }

        // 给itemview里的所有控件设置点击事件时，要绑定position
        holder.ivDeleted.setTag(position);
        holder.ivLike.setTag(position);
        holder.ivCommit.setTag(position);

        // 给itemview里的所有控件设置点击事件
        holder.ivDeleted.setOnClickListener(clickListener);
        holder.ivLike.setOnClickListener(clickListener);
        holder.ivCommit.setOnClickListener(clickListener);

        // A new CommentPicAdapter is built on each call so the grid shows this item's pictures.
        // Its item-click listener has an empty body, so tapping a picture posts nothing.
        if (entity.getCommentPics() != null && entity.getCommentPics().size() > 0){
            CommentPicAdapter adapter = new CommentPicAdapter(context,entity.getCommentPics());
            holder.nsgLocalImages.setVisibility(View.VISIBLE);
            holder.nsgLocalImages.setAdapter(adapter);
            holder.nsgLocalImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        }else{
            holder.nsgLocalImages.setVisibility(View.GONE);
        }

        // 点赞
        if (entity.getFavourList() != null && entity.getFavourList().size() > 0){
            StringBuffer sb = new StringBuffer();
            for (EntCommentVO.FavourListBean userlist: entity.getFavourList()){
                sb.append(userlist.getNickname());
                sb.append("、");
            }
            // Removes the trailing 、 left by the loop. The list is non-empty here, so the buffer
            // holds at least that one character. Example: nicknames A and B give A、B、, then A、B.
            sb = sb.deleteCharAt(sb.length() - 1);

            // From three likers on, a count is appended and colored black from the end of the
            // names to the end of the text. Example: A、B、C becomes A、B、C等3人, with the span
            // covering indexes 5 to 8, which is the 等3人 part.
            if (entity.getFavourList().size() >= 3){
                SpannableString ss = new SpannableString(sb.toString() + "等" + entity.getFavourList().size() + "人");
                ss.setSpan(new ForegroundColorSpan(Color.BLACK),sb.toString().length(),ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvFavoursUser.setText(ss);
            }else{
                holder.tvFavoursUser.setText(sb.toString());
            }
            holder.tvFavoursUser.setVisibility(View.VISIBLE);
        }else{
            holder.tvFavoursUser.setVisibility(View.GONE);
        }

        // 评论
        if (entity.getCommentList() != null && entity.getCommentList().size() > 0){
            holder.llReplysParent.setVisibility(View.VISIBLE);
            // Old reply views are removed first, since a recycled row still holds the previous
            // item's replies.
            holder.llReplysParent.removeAllViews();
            for (EntCommentVO.CommentListBean replyList: entity.getCommentList()){
                View replyItem = LayoutInflater.from(context).inflate(R.layout.item_reply_text,holder.llReplysParent,false);
                TextView tvReply = (TextView) replyItem.findViewById(R.id.tv_item_reply);
                // Replies lacking a nickname or content are still inflated and added, but they
                // keep whatever text item_reply_text defines.
                if (!TextUtils.isEmpty(replyList.getNickname()) && !TextUtils.isEmpty(replyList.getContent())){
                    SpannableString sb = new SpannableString(replyList.getNickname().replace(" ","") + "：" + replyList.getContent().replace("\n",""));
                    // The color span runs from 0 through the colon. For nickname Li Ming the
                    // spaces are stripped to LiMing (6 chars), so the end is 7 and the span covers
                    // LiMing：. Newlines are dropped from the content, so no line breaks come from
                    // it.
                    sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.entdetail_parent_itemleft)),0,replyList.getNickname().replace(" ","").length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvReply.setText(sb);
                }
                holder.llReplysParent.addView(replyItem);
            }
        }else{
            holder.llReplysParent.setVisibility(View.GONE);
        }

        // The reply area and its top marker appear when there is at least one like or at least one
        // reply.
        if ((entity.getFavourList() != null && entity.getFavourList().size() > 0) || (entity.getCommentList() != null && entity.getCommentList().size() > 0)){
            holder.ivCommentTop.setVisibility(View.VISIBLE);
            holder.llReplys.setVisibility(View.VISIBLE);
        }else{
            holder.ivCommentTop.setVisibility(View.GONE);
            holder.llReplys.setVisibility(View.GONE);
        }

        // The divider between the likers line and the replies is shown only when both lists are
        // non-empty.
        if ((entity.getFavourList() != null && entity.getFavourList().size() > 0)
                && (entity.getCommentList() != null && entity.getCommentList().size() > 0)){
            holder.vItemdivi.setVisibility(View.VISIBLE);
        }else{
            holder.vItemdivi.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder{

        // 用户头像
        @Bind(R.id.iv_useritem_photourl)
        CircleImageView ivPhotourl;

        // 用户姓名
        @Bind(R.id.tv_exchangeitem_username)
        TextView tvUsername;

        // 时间
        @Bind(R.id.tv_exchangeitem_date)
        TextView tvtemDate;

        // 评论内容
        @Bind(R.id.tv_exchangeitem_content)
        TextView tvitemContent;

        // 评论图片
        @Bind(R.id.nsg_local_images)
        NoScrollGridView nsgLocalImages;

        // 评论的父布局
        @Bind(R.id.rl_exchange_item_main)
        LinearLayout rlemMain;

        // 点赞
        @Bind(R.id.iv_comment_like)
        ImageView ivLike;

        // 评论
        @Bind(R.id.iv_comment_commit)
        ImageView ivCommit;

        // 删除评论
        @Bind(R.id.iv_comment_deleted)
        ImageView ivDeleted;

        /**
         * Top marker of the like/reply area, shown and hidden together with llReplys.
         */
        @Bind(R.id.iv_comment_top)
        ImageView ivCommentTop;

        /**
         * Names of users who liked the comment, joined with 、.
         */
        @Bind(R.id.tv_favours_user)
        TextView tvFavoursUser;

        /**
         * Divider between the likers line and the reply list.
         */
        @Bind(R.id.v_comment_itemdivi)
        View vItemdivi;

        /**
         * Container that receives one inflated item_reply_text view per reply.
         */
        @Bind(R.id.ll_replys_parent)
        LinearLayout llReplysParent;

        /**
         * Outer area holding the likers line and the replies; it is hidden when both lists are
         * empty.
         */
        @Bind(R.id.ll_comment_replys)
        LinearLayout llReplys;


        /**
         * Binding goes through EntCommentAdapter$ViewHolder$$ViewBinder, which fails if any bound
         * id is missing from the row.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag was set in getView to the row position. A view reaching here must carry an
            // Integer tag for this cast, so only the three tagged icons use this listener.
            int position = (int) v.getTag();
            // Dispatch is by view id; ids not listed fall through and nothing is posted.
            switch (v.getId()){
                case R.id.iv_comment_like: // 点赞
                    // Each case hands its event, carrying the row position, to EventBus.getDefault().post.
                    EventBus.getDefault().post(new ComLikeEvent(position));
                    break;
                case R.id.iv_comment_commit: // 评论
                    EventBus.getDefault().post(new ComReplyEvent(position));
                    break;
                case R.id.iv_comment_deleted: // 删除
                    EventBus.getDefault().post(new ComDeleteEvent(position));
                    break;
            }
        }
    };
}
