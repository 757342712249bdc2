// Stand-in for the Umeng push SDK: a pushed message. No message ever arrives here.
package com.umeng.message.entity;

public class UMessage {

    /**
     * 自定义消息的内容
     */
    public String custom;

    /**
     * 通知栏样式编号
     */
    public int builder_id;
}
