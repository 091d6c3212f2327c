// Stand-in for Facebook Login SDK (<= 12) com.facebook.login.LoginResult (Facebook's sign-in
// service can't be reached here): a successful Facebook login.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
