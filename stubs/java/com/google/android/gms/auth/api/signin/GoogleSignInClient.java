// Stand-in for Google Play services com.google.android.gms.auth.api.signin.GoogleSignInClient
// (Google's sign-in service can't be reached here): signs in silently with the account signed in
// before, or gives the interactive sign-in intent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** The account signed in before in this process, or a failure (SIGN_IN_REQUIRED, 4). */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.lastAccount;
        if (account == null || (options.serverClientId != null && account.getIdToken() == null)) {
            return Tasks.forException(new ApiException(GoogleSignIn.SIGN_IN_REQUIRED, "sign in required"));
        }
        return Tasks.forResult(account);
    }

    /**
     * The interactive sign-in. No Google page exists here: the intent already carries the answer
     * (chosen by GoogleSignIn.setStandInOutcome), and the one who finishes the started activity
     * returns this same intent as the result data for GoogleSignIn.getSignedInAccountFromIntent.
     */
    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.SIGN_IN_ACTION);
        if (GoogleSignIn.cancelNext) {
            intent.putExtra(GoogleSignIn.EXTRA_CANCELLED, true);
        } else if (options.serverClientId != null) {
            String token = GoogleSignIn.nextToken;
            intent.putExtra(GoogleSignIn.EXTRA_ID_TOKEN, token != null ? token : GoogleSignIn.generatedToken());
        }
        return intent;
    }
}
