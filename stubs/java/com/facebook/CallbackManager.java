// Stand-in for Facebook Login SDK (<= 12) com.facebook.CallbackManager (Facebook's sign-in
// service can't be reached here): holds the login callback registered through LoginManager.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    /**
     * Hands an activity result to the registered callbacks. The stand-in's logins open no
     * activity, so no result is ever one of them: always false.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
