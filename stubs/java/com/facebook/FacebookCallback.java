// Stand-in for Facebook Login SDK (<= 12) com.facebook.FacebookCallback (Facebook's sign-in
// service can't be reached here): the outcome of a Facebook call.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
