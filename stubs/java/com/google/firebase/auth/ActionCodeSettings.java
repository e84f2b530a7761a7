// Stands in for com.google.firebase.auth.ActionCodeSettings (firebase-auth, a sign-in service that
// no registry serves here): settings passed along with an email action; the code reads none.
package com.google.firebase.auth;

public class ActionCodeSettings {
}
