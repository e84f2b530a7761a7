// Stands in for com.google.firebase.auth.GetTokenResult (firebase-auth, a sign-in service that no
// registry serves here): a user's token.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
