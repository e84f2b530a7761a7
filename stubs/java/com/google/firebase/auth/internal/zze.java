// Stands in for com.google.firebase.auth.internal.zze (firebase-auth, a sign-in service that no
// registry serves here): the outcome of an app-verification step, two optional strings.
package com.google.firebase.auth.internal;

public class zze {
    private final String first;
    private final String token;

    public zze(String first, String token) {
        this.first = first;
        this.token = token;
    }
}
