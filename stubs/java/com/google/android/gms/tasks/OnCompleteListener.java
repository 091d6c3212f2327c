// Stand-in for Google Play services com.google.android.gms.tasks.OnCompleteListener (Google's
// sign-in service can't be reached here): told when a Task ends.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
