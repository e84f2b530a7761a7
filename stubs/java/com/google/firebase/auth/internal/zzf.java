// Stands in for com.google.firebase.auth.internal.zzf (firebase-auth, a sign-in service that no
// registry serves here): the app-verification helper's one instance.
package com.google.firebase.auth.internal;

public class zzf {
    public static final zzf a = new zzf();
}
