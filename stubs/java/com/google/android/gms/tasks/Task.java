// Stand-in for Google Play services com.google.android.gms.tasks.Task (Google's sign-in service
// can't be reached here): the outcome of a Play services call. The stand-in's tasks are made
// already finished (Tasks.forResult / forException).
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    /** The result; a failure of type exceptionType is thrown as it is, any other one wrapped. */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    /** Calls the listener on the main thread, unless the activity is destroyed by then. */
    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);
}
