// Stands in for com.google.firebase.auth.internal.zzan (firebase-auth, a sign-in service that no
// registry serves here): told that an account changed, or of a failed status.
package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.Status;

public interface zzan {
    void zza();

    void zzb(Status status);
}
