// Stand-in for Facebook Login SDK (<= 12) com.facebook.login.LoginManager (Facebook's sign-in
// service can't be reached here). No Facebook page is opened: a login completes at once (on the
// main thread) through the callback registered with registerCallback, as setStandInOutcome decides:
// by default with a newly generated token, which becomes AccessToken.getCurrentAccessToken(); or
// with a given token; or as cancelled by the user.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static volatile boolean cancelNext;
    private static volatile String nextToken;
    private volatile CallbackManagerImpl callbackManager;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stand-in hook, not part of the real SDK: decides how the following logins end. cancel true:
     * the user cancels. Otherwise they succeed with token, or with a generated token when token is
     * null (the default). It also forgets the current access token, so the next login really asks.
     */
    public static void setStandInOutcome(boolean cancel, String token) {
        cancelNext = cancel;
        nextToken = token;
        AccessToken.setCurrentAccessToken(null);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        CallbackManagerImpl manager = (CallbackManagerImpl) callbackManager;
        manager.setLoginCallback(callback);
        this.callbackManager = manager;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        CallbackManagerImpl manager = callbackManager;
        FacebookCallback<LoginResult> callback = manager == null ? null : manager.getLoginCallback();
        if (cancelNext) {
            if (callback != null) {
                post(callback::onCancel);
            }
            return;
        }
        String token = nextToken != null ? nextToken : "fb-" + UUID.randomUUID();
        AccessToken accessToken = new AccessToken(token, new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)));
        AccessToken.setCurrentAccessToken(accessToken);
        if (callback != null) {
            post(() -> callback.onSuccess(new LoginResult(accessToken)));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
