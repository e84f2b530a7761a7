// Stands in for com.google.firebase.auth.FirebaseAuth (firebase-auth, a sign-in service that no
// registry serves here): one instance per app that signs nobody in.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzwd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/** Has no current user; every request that needs the service fails. */
public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new HashMap<>();

    /** The signed-in user: always none. */
    public FirebaseUser f;

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app);
        if (auth == null) {
            auth = new FirebaseAuth();
            INSTANCES.put(app, auth);
        }
        return auth;
    }

    /** A request with a user's token: fails, there is no service. */
    public Task<Void> zzi(ActionCodeSettings settings, String token) {
        return unavailable();
    }

    /** A request with a user's token and an email address: fails, there is no service. */
    public Task<Void> zzr(String token, String email, ActionCodeSettings settings) {
        return unavailable();
    }

    /** Told that the current user's account changed: nobody is signed in, so nothing to do. */
    public void zzC() {
    }

    /** Told of a signed-in user: nobody is signed in here, so the user is not kept. */
    public void zzD(FirebaseUser user, zzwd response, boolean notify) {
    }

    public void signOut() {
        f = null;
    }

    private static Task<Void> unavailable() {
        return Tasks.forException(new IllegalStateException("No sign-in service here"));
    }
}
