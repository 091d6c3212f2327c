// Stand-in for Google Play services com.google.android.gms.auth.api.signin.GoogleSignIn (Google's
// sign-in service can't be reached here). The interactive sign-in intent carries its own answer,
// as setStandInOutcome decides: by default an account with a newly generated id token; or one with
// a given token; or a cancel. The account signed in is remembered for this process, so a later
// silentSignIn gets it.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class GoogleSignIn {
    static final int SIGN_IN_REQUIRED = 4;
    static final int SIGN_IN_CANCELLED = 12501;
    static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.standin.ID_TOKEN";
    static final String EXTRA_CANCELLED = "com.google.android.gms.auth.standin.CANCELLED";
    static volatile boolean cancelNext;
    static volatile String nextToken;
    static volatile GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    /**
     * Stand-in hook, not part of the real SDK: decides how the following interactive sign-ins end.
     * cancel true: the user cancels. Otherwise they succeed with token, or with a generated token
     * when token is null (the default). It also forgets the account signed in before, so the next
     * sign-in really asks.
     */
    public static void setStandInOutcome(boolean cancel, String token) {
        cancelNext = cancel;
        nextToken = token;
        lastAccount = null;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The account from the sign-in result; a cancel (or no data) fails with SIGN_IN_CANCELLED. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !SIGN_IN_ACTION.equals(data.getAction()) || data.getBooleanExtra(EXTRA_CANCELLED, false)) {
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED, "sign in cancelled"));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN));
        lastAccount = account;
        return Tasks.forResult(account);
    }

    static String generatedToken() {
        return "google-" + UUID.randomUUID();
    }
}
