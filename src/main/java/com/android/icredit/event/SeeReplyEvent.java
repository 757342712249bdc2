/*
 * Carries one reply id string in a public field set by the constructor.
 */
package com.android.icredit.event;

/**
 * 功能：
 *
 * 查看回复
 */
public class SeeReplyEvent {
    public String replyId;

    public SeeReplyEvent(String replyId) {
        this.replyId = replyId;
    }

}
