// Stand-in for GMS client base (binds the service).
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.f_2;

public abstract class h implements a_2.b_2, ServiceConnection {
  private IInterface a;

  public h(Context context, Looper looper, int id, d_2 settings, f_2.a_2 callbacks, f_2.b_2 listener) {
    // Binds at construction and drops the other arguments, where the library's client binds only
    // when connect is called.
    context.bindService(new Intent(u()).setPackage("com.google.android.gms"), this, Context.BIND_AUTO_CREATE);
  }

  protected abstract IInterface a(IBinder binder);

  public abstract int f();

  protected abstract String t();

  protected abstract String u();

  public final IInterface s() {
    return a;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    a = a(binder);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    a = null;
  }
}
