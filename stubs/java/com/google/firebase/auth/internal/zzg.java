// Stands in for com.google.firebase.auth.internal.zzg (firebase-auth, a sign-in service that no
// registry serves here): told of a sign-in answer and its user.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzwd;
import com.google.firebase.auth.FirebaseUser;

public interface zzg {
    void zza(zzwd response, FirebaseUser user);
}
