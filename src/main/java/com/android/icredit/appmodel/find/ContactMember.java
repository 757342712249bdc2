/*
 * Holds one contact's name, phone number, numeric id and a sort key, and lets it travel between
 * Android components as a Parcelable. The fields are public and also have plain getters and
 * setters, so either route reads or changes the same values. The Parcel constructor and
 * writeToParcel must keep one shared field order.
 */
package com.android.icredit.appmodel.find;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactMember implements Parcelable{


    public String contact_name;
    public String contact_phone;
    public int contact_id;
    public String sortKey;

    /**
     * Kept explicit because declaring the Parcel constructor removes Java's implicit no-argument
     * one; all fields start as null or 0.
     */
    public ContactMember (){

    }

    /**
     * Reads in exactly the order writeToParcel writes: name, phone, id, sort key. A changed order
     * here would shift values into the wrong fields.
     */
    protected ContactMember(Parcel in) {
        contact_name = in.readString();
        contact_phone = in.readString();
        contact_id = in.readInt();
        sortKey = in.readString();
    }

    public static final Creator<ContactMember> CREATOR = new Creator<ContactMember>() {
        @Override
        public ContactMember createFromParcel(Parcel in) {
            return new ContactMember(in);
        }

        @Override
        public ContactMember[] newArray(int size) {
            return new ContactMember[size];
        }
    };

    public int getContact_id() {
        return contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setContact_id(int contact_id) {
        this.contact_id = contact_id;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contact_name);
        dest.writeString(contact_phone);
        dest.writeInt(contact_id);
        dest.writeString(sortKey);
    }
}
