/*
 * Carries one Bundle through a Parcel: writeToParcel writes only that Bundle, and CREATOR, an
 * instance of class b, reads it back into a new item in the same order.
 */
package com.baidu.platform.comjni.tools;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelItem
  implements Parcelable
{
  public static final Parcelable.Creator<ParcelItem> CREATOR = new b();
  private Bundle b;

  public int describeContents()
  {
    return 0;
  }

  public Bundle getBundle()
  {
    return this.b;
  }

  public void setBundle(Bundle bundle)
  {
    this.b = bundle;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeBundle(this.b);
  }
}
