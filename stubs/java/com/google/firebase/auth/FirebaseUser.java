// Stands in for com.google.firebase.auth.FirebaseUser (firebase-auth, a sign-in service that no
// registry serves here): a user of an app.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzwd;
import com.google.firebase.FirebaseApp;

public class FirebaseUser {
    private final FirebaseApp app;
    private final String uid;
    private zzwd response;

    public FirebaseUser(FirebaseApp app, String uid) {
        this.app = app;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** The app the user belongs to. */
    public FirebaseApp zza() {
        return app;
    }

    /** Keeps the service's latest answer for the user. */
    public void zzh(zzwd response) {
        this.response = response;
    }
}
