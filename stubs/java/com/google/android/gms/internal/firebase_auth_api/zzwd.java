// Stands in for com.google.android.gms.internal.firebase_auth_api.zzwd (firebase-auth, a sign-in
// service that no registry serves here): the service's answer to a sign-in; the code reads none of it.
package com.google.android.gms.internal.firebase_auth_api;

public class zzwd {
}
