// Stand-in for GMS GoogleSignInOptions.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptions implements Parcelable {
  public static final GoogleSignInOptions f = new a_2().a();
  public static final Creator<GoogleSignInOptions> CREATOR = new Creator<GoogleSignInOptions>() {
    @Override
    public GoogleSignInOptions createFromParcel(Parcel in) {
      return new GoogleSignInOptions(in.createStringArrayList(), in.readString());
    }

    @Override
    public GoogleSignInOptions[] newArray(int size) {
      return new GoogleSignInOptions[size];
    }
  };
  public final ArrayList<String> a;
  public final String b;

  GoogleSignInOptions(ArrayList<String> scopes, String logSessionId) {
    a = scopes;
    b = logSessionId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Parcels only scope names and one string, where the library's options also carry the account,
    // flags and server client id.
    out.writeStringList(a);
    out.writeString(b);
  }

  public static final class a_2 {
    private final ArrayList<String> a = new ArrayList<>();
    private String b;

    public a_2() {}

    public a_2(GoogleSignInOptions options) {
      a.addAll(options.a);
      b = options.b;
    }

    public void a(String logSessionId) {
      b = logSessionId;
    }

    public void a(Scope scope) {
      a.add(scope.a);
    }

    public GoogleSignInOptions a() {
      return new GoogleSignInOptions(new ArrayList<>(a), b);
    }
  }
}
