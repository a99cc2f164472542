/*
 * Checks Google sign-in sign-out and access revocation, both locally and through a service bound
 * from com.google.android.gms, along with the revocation binder's caller check and the transaction
 * codes the callbacks answer. stored() writes an account and token into the store that each test
 * reads back. gms() registers GmsSignInService for binding and idles the main looper, so that
 * queued binding work runs before the client is wrapped. data() builds each Parcel with an
 * interface token under this package and, when one is given, a Status.
 */
package com.google.android.gms.auth.api.signin.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.d_2;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SignInInternalTest {
  /**
   * Prefix of the interface descriptors; data() appends the interface name to it.
   */
  private static final String S = "com.google.android.gms.auth.api.signin.internal.";
  private final Application app = RuntimeEnvironment.getApplication();

  private h client(GoogleSignInOptions options) {
    // A single email scope is passed in, and the scope test expects it back from z().a.
    return new h(app, Looper.getMainLooper(), new d_2(Collections.singleton(new Scope("email"))), options, null, null);
  }

  private com.google.android.gms.common.api.f_2 gms() {
    // Robolectric hands GmsSignInService to any bind for this com.google.android.gms component.
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "S"),
        new GmsSignInService());
    h c = client(null);
    shadowOf(Looper.getMainLooper()).idle();
    return new com.google.android.gms.common.api.f_2(c);
  }

  private c_2 stored() {
    c_2.a(app).a(new GoogleSignInAccount("a@b.c"), GoogleSignInOptions.f, "token");
    return c_2.a(app);
  }

  private static Parcel data(String descriptor, Status status) {
    Parcel p = Parcel.obtain();
    p.writeInterfaceToken(S + descriptor);
    if (status != null) {
      d.c.a.c.d.c.e_2.a(p, status);
    }
    return p;
  }

  private void revocation(int code) throws Exception {
    Parcel reply = Parcel.obtain();
    // Each call sends the transaction to a new v. readException then rethrows any exception
    // written to the reply, so a refused caller surfaces as SecurityException.
    new v(app).transact(code, data("IRevocationService", null), reply, 0);
    reply.readException();
  }

  private static String lastLog() {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GoogleSignInCommon");
    return logs.get(logs.size() - 1).msg;
  }

  @Test
  public void signOutLocallyAndThroughTheService() {
    c_2 store = stored();
    // Passing null and true must clear the store without the service; passing gms() and false must
    // give status code 0 and clear it as well.
    assertSame(Status.a, j.a(null, app, true).await());
    assertNull(store.b());
    stored();
    assertEquals(0, j.a(gms(), app, false).await().b);
    assertNull(store.b());
  }

  @Test
  public void revokeAccessLocallyWithTheStoredTokenAndThroughTheService() {
    c_2 store = stored();
    assertEquals(0, j.b(null, app, true).await().b);
    assertNull(store.d());
    assertEquals(0, j.b(gms(), app, false).await().b);
  }

  @Test
  public void revocationServiceServesOnlyGooglePlayServices() throws Exception {
    // Caller uid 4321 is mapped to com.google.android.gms, so its calls pass. Uid 1234 has no
    // package and must get a SecurityException.
    ShadowBinder.setCallingUid(4321);
    shadowOf(app.getPackageManager()).setPackagesForUid(4321, "com.google.android.gms");
    c_2 store = stored();
    // With an account stored, the first code-1 call logs "Revoking access"; once the account is
    // cleared, the same call logs "Signing out"; code 2 clears the store again.
    revocation(1);
    assertEquals("Revoking access", lastLog());
    assertNull(store.b());
    revocation(1);
    assertEquals("Signing out", lastLog());
    stored();
    revocation(2);
    assertNull(store.b());
    ShadowBinder.setCallingUid(1234);
    assertThrows(SecurityException.class, () -> revocation(1));
  }

  @Test
  public void signInClientTakesScopesAndTurnsBindersIntoTheService() {
    h c = client(GoogleSignInOptions.f);
    assertEquals(Collections.singletonList("email"), c.z().a);
    assertNotNull(c.z().b);
    Binder binder = new Binder();
    // A plain Binder with no local interface gives a new w. Once w is attached under the
    // ISignInService descriptor, that same instance comes back, and null gives null.
    assertTrue(c.a(binder) instanceof w);
    w local = new w(binder);
    binder.attachInterface(local, S + "ISignInService");
    assertSame(local, c.a(binder));
    assertNull(c.a(null));
  }

  @Test
  public void callbacksAnswerTheirTransactionsAndLoaderWithoutClientsGivesNull() throws Exception {
    k signOut = new k(null);
    l revoke = new l(null);
    // Code 102 completes the first callback's result with status 7 and code 103 the second's with
    // status 8; code 104 is not handled, so transact returns false.
    assertTrue(new m(signOut).transact(102, data("ISignInCallbacks", new Status(7)), Parcel.obtain(), 0));
    assertEquals(7, signOut.await().b);
    o callbacks = new o(revoke);
    assertTrue(callbacks.transact(103, data("ISignInCallbacks", new Status(8)), Parcel.obtain(), 0));
    assertEquals(8, revoke.await().b);
    assertFalse(callbacks.transact(104, data("ISignInCallbacks", null), Parcel.obtain(), 0));
    // A loader given an empty client set returns null.
    assertNull(new f_2(app, Collections.emptySet()).loadInBackground());
  }
}
