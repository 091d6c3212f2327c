package com.galravan.kaco.common.manager.msg;

import android.net.Uri;

/**
 * Playback events of AudioPlayManagerRong, all on the main thread: started, played to the end, or
 * stopped before the end (by stopPlay, by another clip, or by an error).
 */
public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
