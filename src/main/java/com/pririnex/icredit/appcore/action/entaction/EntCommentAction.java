/*
 * Declares comment operations: fetching comments for a source, posting one with optional image
 * URLs, and liking or replying to a comment.
 */
package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.result.CommentResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import java.util.List;

/**
 * 评论接口
 */
public interface EntCommentAction {

    /**
     * Selects comments by a numeric type together with srcId and key.
     */
    void getComments(int type, String srcId, String key, ActionListener<CommentResultVO> listener);

    /**
     * qrUrls is a list of strings, so several images can go with one comment.
     */
    void submitComment(String desc, String remark, String srcId, String source, String key, List<String> qrUrls, ActionListener<Void> listener);

    /**
     * Liking and replying both address a comment by its replyKey.
     */
    void likeComment(String replyKey, ActionListener<Void> listener);

    void replyComment(String replyKey, String replyContent, ActionListener<Void> listener);

}
