// Stand-in for the Umeng push SDK: a pushed message, read from the extras of the broadcast that
// brings it (see PushAgent).
package com.umeng.message.entity;

import android.os.Bundle;

public class UMessage {

    /** display_type of a message that the app handles itself; any other is shown as a notification */
    public static final String DISPLAY_TYPE_CUSTOM = "custom";
    /** after_open of a notification whose tap the app handles itself; any other opens the app */
    public static final String AFTER_OPEN_CUSTOM = "go_custom";

    public String display_type;
    public String after_open;
    public String title;
    public String text;

    /**
     * 自定义消息的内容
     */
    public String custom;

    /**
     * 通知栏样式编号
     */
    public int builder_id;

    public UMessage(Bundle fields) {
        display_type = fields.getString("display_type");
        after_open = fields.getString("after_open");
        title = fields.getString("title");
        text = fields.getString("text");
        custom = fields.getString("custom");
        builder_id = fields.getInt("builder_id");
    }

    public Bundle toBundle() {
        Bundle fields = new Bundle();
        fields.putString("display_type", display_type);
        fields.putString("after_open", after_open);
        fields.putString("title", title);
        fields.putString("text", text);
        fields.putString("custom", custom);
        fields.putInt("builder_id", builder_id);
        return fields;
    }
}
