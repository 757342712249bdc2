/*
 * Creator for ParcelItem; createFromParcel and newArray delegate to the overloaded a methods.
 */
package com.baidu.platform.comjni.tools;

import android.os.Parcel;
import android.os.Parcelable;

final class b
  implements Parcelable.Creator<ParcelItem>
{
  public ParcelItem[] a(int size)
  {
    return new ParcelItem[size];
  }

  public ParcelItem a(Parcel parcel)
  {
    ParcelItem item = new ParcelItem();
    // Reads the one Bundle that ParcelItem.writeToParcel wrote, restoring the item's only field.
    item.setBundle(parcel.readBundle());
    return item;
  }

  @Override
  public ParcelItem createFromParcel(Parcel parcel)
  {
    return a(parcel);
  }

  @Override
  public ParcelItem[] newArray(int size)
  {
    return a(size);
  }
}
