// Stand-in for GMS Status.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements l, Parcelable {
  public static final Status a = new Status(0);
  public static final Creator<Status> CREATOR = new Creator<Status>() {
    @Override
    public Status createFromParcel(Parcel in) {
      return new Status(in.readInt());
    }

    @Override
    public Status[] newArray(int size) {
      return new Status[size];
    }
  };
  public final int b;

  public Status(int code) {
    b = code;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Parcels only the code, where the library's Status also carries a message and a resolution.
    out.writeInt(b);
  }
}
