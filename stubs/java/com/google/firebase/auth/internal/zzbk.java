// Stands in for com.google.firebase.auth.internal.zzbk (firebase-auth, a sign-in service that no
// registry serves here): told of a failed status.
package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.Status;

public interface zzbk {
    void zzb(Status status);
}
