// Stand-in for Google Play services com.google.android.gms.auth.api.signin.GoogleSignInAccount
// (Google's sign-in service can't be reached here): the signed-in Google account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /** Null unless the sign-in options asked for an id token. */
    public String getIdToken() {
        return idToken;
    }
}
