/*
 * Declares message-reminder operations: paged listing, marking a message read, counting unread
 * messages, and deleting a message by id.
 */
package com.pririnex.icredit.appcore.action.findaction;

import com.android.icredit.appmodel.result.MsgResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * 消息提醒接口
 */
public interface MessageAction {

    void getMessages(int page, ActionListener<MsgResultVO> listener);

    void markMessageRead(String msgId, ActionListener<Void> listener);

    /**
     * Reports the count as an Integer rather than as a message list.
     */
    void getUnreadCount(ActionListener<Integer> listener);

    void deleteMessage(String msgId, ActionListener<Void> listener);

}
