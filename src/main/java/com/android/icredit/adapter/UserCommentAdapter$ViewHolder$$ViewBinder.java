/*
 * Binds the fourteen views of a UserCommentAdapter comment row. They are the photo; the user name,
 * date and content texts; nsgLocalImages; the main container; the like, commit, deleted and top
 * images; the favours text; a divider; and the two reply containers. bind looks each id up under
 * the source view and casts it to the field type, except vItemdivi, which is taken as a plain
 * View. unbind clears the same fourteen fields. A missing id stops bind at that view and leaves
 * the later fields unset.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds UserCommentAdapter.ViewHolder's views by id.
 */
public class UserCommentAdapter$ViewHolder$$ViewBinder<T extends UserCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_useritem_photourl, "field 'ivPhotourl'");
        target.ivPhotourl = finder.castView(view, R.id.iv_useritem_photourl, "field 'ivPhotourl'");
        // The name, date and content ids use the exchangeitem prefix, as does the main container's
        // id, so this holder needs a layout carrying those ids.
        view = finder.findRequiredView(source, R.id.tv_exchangeitem_username, "field 'tvUsername'");
        target.tvUsername = finder.castView(view, R.id.tv_exchangeitem_username, "field 'tvUsername'");
        view = finder.findRequiredView(source, R.id.tv_exchangeitem_date, "field 'tvtemDate'");
        target.tvtemDate = finder.castView(view, R.id.tv_exchangeitem_date, "field 'tvtemDate'");
        view = finder.findRequiredView(source, R.id.tv_exchangeitem_content, "field 'tvitemContent'");
        target.tvitemContent = finder.castView(view, R.id.tv_exchangeitem_content, "field 'tvitemContent'");
        view = finder.findRequiredView(source, R.id.nsg_local_images, "field 'nsgLocalImages'");
        // The view is cast to nsgLocalImages' declared class, so the view at nsg_local_images must
        // be that class.
        target.nsgLocalImages = finder.castView(view, R.id.nsg_local_images, "field 'nsgLocalImages'");
        view = finder.findRequiredView(source, R.id.rl_exchange_item_main, "field 'rlemMain'");
        target.rlemMain = finder.castView(view, R.id.rl_exchange_item_main, "field 'rlemMain'");
        view = finder.findRequiredView(source, R.id.iv_comment_like, "field 'ivLike'");
        target.ivLike = finder.castView(view, R.id.iv_comment_like, "field 'ivLike'");
        view = finder.findRequiredView(source, R.id.iv_comment_commit, "field 'ivCommit'");
        target.ivCommit = finder.castView(view, R.id.iv_comment_commit, "field 'ivCommit'");
        view = finder.findRequiredView(source, R.id.iv_comment_deleted, "field 'ivDeleted'");
        target.ivDeleted = finder.castView(view, R.id.iv_comment_deleted, "field 'ivDeleted'");
        view = finder.findRequiredView(source, R.id.iv_comment_top, "field 'ivCommentTop'");
        target.ivCommentTop = finder.castView(view, R.id.iv_comment_top, "field 'ivCommentTop'");
        view = finder.findRequiredView(source, R.id.tv_favours_user, "field 'tvFavoursUser'");
        target.tvFavoursUser = finder.castView(view, R.id.tv_favours_user, "field 'tvFavoursUser'");
        view = finder.findRequiredView(source, R.id.v_comment_itemdivi, "field 'vItemdivi'");
        // Assigned directly, because the field is a plain View.
        target.vItemdivi = view;
        // llReplysParent and llReplys come from two separate ids, ll_replys_parent and
        // ll_comment_replys, and both must be present in the row.
        view = finder.findRequiredView(source, R.id.ll_replys_parent, "field 'llReplysParent'");
        target.llReplysParent = finder.castView(view, R.id.ll_replys_parent, "field 'llReplysParent'");
        view = finder.findRequiredView(source, R.id.ll_comment_replys, "field 'llReplys'");
        target.llReplys = finder.castView(view, R.id.ll_comment_replys, "field 'llReplys'");
    }

    /**
     * Clears the fields in the same order bind sets them, so a new field has to be added to both
     * methods.
     */
    @Override public void unbind(T target) {
        target.ivPhotourl = null;
        target.tvUsername = null;
        target.tvtemDate = null;
        target.tvitemContent = null;
        target.nsgLocalImages = null;
        target.rlemMain = null;
        target.ivLike = null;
        target.ivCommit = null;
        target.ivDeleted = null;
        target.ivCommentTop = null;
        target.tvFavoursUser = null;
        target.vItemdivi = null;
        target.llReplysParent = null;
        target.llReplys = null;
    }
}
