/*
 * Plain holder for one message record: ids of the message, sender, receiver, linked object and
 * link, plus type, status, weight, title, content, dates and extra data. Every field is a String
 * with a getter and setter and no checks, so numbers and dates arrive unparsed and any of them may
 * be null. Unlike ContactMember, it is not Parcelable.
 */
package com.android.icredit.appmodel.find;

public class MessageVO {







    /**
     * Dates such as cdate and update are kept as raw text; any comparison or display formatting
     * must parse them first.
     */
    private String cdate;
    private String msg_id;
    private String msg_type;
    private String to_uid;
    private String status;
    /**
     * msg_weight is text too, so sorting on it compares strings, where "10" comes before "9",
     * unless callers convert it first.
     */
    private String msg_weight;
    private String from_uid;
    private String content;
    private String title;
    private String object_id;
    private String update;
    private String link_id;
    /**
     * msg_data is stored as one opaque string; nothing here splits or decodes it.
     */
    private String msg_data;

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }


    public String getMsg_data() {
        return msg_data;
    }

    public void setMsg_data(String msg_data) {
        this.msg_data = msg_data;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg_weight() {
        return msg_weight;
    }

    public void setMsg_weight(String msg_weight) {
        this.msg_weight = msg_weight;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }
}
