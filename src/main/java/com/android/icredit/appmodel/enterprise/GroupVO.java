/*
 * Holds a keyed group: a Key string plus a list of ItemsBean entries, each carrying Value, Desc
 * and Count, and lets both levels be written to and rebuilt from an Android Parcel. GroupVO writes
 * its Key and then hands the list to writeTypedList, which writes each ItemsBean through its own
 * writeToParcel. Reading runs the same path through the protected Parcel constructors, reached
 * through the two CREATOR objects. Each class must read its fields in exactly the order it writes
 * them.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupVO implements Parcelable {

    private String Key;
    private List<ItemsBean> Items;

    public GroupVO() {
    }

    /**
     * Reads Key before Items because writeToParcel writes them in that order; the list is rebuilt
     * element by element through ItemsBean.CREATOR, so ItemsBean's own read and write order must
     * stay paired too.
     */
    protected GroupVO(Parcel in) {
        Key = in.readString();
        Items = in.createTypedArrayList(ItemsBean.CREATOR);
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Key);
        dest.writeTypedList(Items);
    }

    public static class ItemsBean implements Parcelable {

        private String Value;
        private String Desc;
        private int Count;

        public ItemsBean() {
        }

        public ItemsBean(String Value, String Desc, int Count) {
            this.Value = Value;
            this.Desc = Desc;
            this.Count = Count;
        }

        /**
         * Mirrors writeToParcel field for field: two strings, then an int. A new field has to go
         * at the same position in both methods, or every later value is read from the wrong spot.
         */
        protected ItemsBean(Parcel in) {
            Value = in.readString();
            Desc = in.readString();
            Count = in.readInt();
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Value);
            dest.writeString(Desc);
            dest.writeInt(Count);
        }
    }

    /**
     * Android finds this field by the exact name CREATOR when rebuilding a GroupVO from a Parcel,
     * so it must stay public, static and named as it is.
     */
    public static final Creator<GroupVO> CREATOR = new Creator<GroupVO>() {
        @Override
        public GroupVO createFromParcel(Parcel source) {
            return new GroupVO(source);
        }

        @Override
        public GroupVO[] newArray(int size) {
            return new GroupVO[size];
        }
    };
}
