/*
 * Sign-out and access-revocation helpers. Both methods log, clear stored sign-in state through
 * clearSignIn, and then either return a result that is already complete (local is true) or enqueue
 * a remote call on the client (k for sign-out, l for revoke). The revoke path reads the stored
 * token before clearing, because clearing would remove it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import java.util.Iterator;

public final class j {
    private static com.google.android.gms.common.a.a_2 logger;
    
    static {
        j.logger = new com.google.android.gms.common.a.a_2("GoogleSignInCommon");
    }
    
    public static com.google.android.gms.common.api.h<Status> a(final com.google.android.gms.common.api.f_2 client,
            final Context context, final boolean local) {
        j.logger.a("Signing out");
        clearSignIn(context);
        if (local) {
            // A local sign-out returns a finished result holding Status.a without contacting the
            // service.
            return com.google.android.gms.common.api.i.a(Status.a, client);
        }
        return client.a(new k(client));
    }
    
    public static com.google.android.gms.common.api.h<Status> b(final com.google.android.gms.common.api.f_2 client,
            final Context context, final boolean local) {
        j.logger.a("Revoking access");
        // The token is read before clearSignIn runs, since stored state is reset there.
        final String storedToken = c_2.a(context).d();
        clearSignIn(context);
        if (local) {
            return g.a(storedToken);
        }
        return client.a(new l(client));
    }
    
    /**
     * Both a and b call this before choosing a branch, so local state is cleared even if the later
     * remote call fails.
     */
    private static void clearSignIn(final Context context) {
        q.a(context).a();
        final Iterator<com.google.android.gms.common.api.f_2> iterator =
                com.google.android.gms.common.api.f_2.a().iterator();
        if (iterator.hasNext()) {
            iterator.next().c();
            throw null;
        }
        com.google.android.gms.common.api.internal.g.a();
    }
}
