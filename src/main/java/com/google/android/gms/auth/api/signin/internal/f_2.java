/*
 * A sign-in loader whose load runs against a set of API clients and a semaphore with a five-second
 * timeout. onStartLoading drains the semaphore and forces a load, and loadInBackground then runs
 * on a background thread. With an empty client set, the load calls tryAcquire with a five-second
 * limit and returns null.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class f_2 extends c.l.b.a_2 implements com.google.android.gms.common.api.internal.n {
  private Semaphore semaphore = new Semaphore(0);
  private Set<com.google.android.gms.common.api.f_2> clients;

  public f_2(Context context, Set<com.google.android.gms.common.api.f_2> clients) {
    super(context);
    this.clients = clients;
  }

  @Override
  protected final void onStartLoading() {
    // Permits left over from an earlier load are discarded so they do not count toward this one.
    this.semaphore.drainPermits();
    forceLoad();
  }

  @Override
  public final Object loadInBackground() {
    Iterator<com.google.android.gms.common.api.f_2> iterator = this.clients.iterator();
    if (iterator.hasNext()) {
      iterator.next().a(this);
      throw null;
    }
    try {
      this.semaphore.tryAcquire(0, 5L, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
      // The interrupt flag is restored, so the loader's thread still sees the interruption after
      // null is returned.
      Thread.currentThread().interrupt();
    }
    return null;
  }
}
