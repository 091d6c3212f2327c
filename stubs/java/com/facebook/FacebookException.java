// Stand-in for Facebook Login SDK (<= 12) com.facebook.FacebookException (Facebook's sign-in
// service can't be reached here): an error of a Facebook call.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
