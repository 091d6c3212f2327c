package com.galravan.kaco.common.manager.msg;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 语音消息播放（android.media.MediaPlayer）。One clip plays at a time: starting another stops the
 * current one first (its listener gets onStop).
 */
public class AudioPlayManagerRong {
    private static final String TAG = "AudioPlayManagerRong";
    private static final AudioPlayManagerRong INSTANCE = new AudioPlayManagerRong();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Uri playingUri;
    private IAudioPlayListener listener;

    private AudioPlayManagerRong() {
    }

    public static AudioPlayManagerRong getInstance() {
        return INSTANCE;
    }

    /**
     * Plays the clip at uri (a file or content uri). A clip that can't be opened reports onStop.
     */
    public void startPlay(Context context, Uri uri, IAudioPlayListener playListener) {
        if (context == null || uri == null) {
            return;
        }
        stopPlay();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        playingUri = uri;
        listener = playListener;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mediaPlayer.setOnCompletionListener(mp -> finish(mp, true));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.w(TAG, "play error " + what + "/" + extra + " of " + uri);
                finish(mp, false);
                return true;
            });
            mediaPlayer.setDataSource(context.getApplicationContext(), uri);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Log.w(TAG, "can't play " + uri + ": " + e);
            finish(mediaPlayer, false);
            return;
        }
        if (playListener != null) {
            playListener.onStart(uri);
        }
    }

    /** Stops the clip that is playing (its listener gets onStop); nothing happens when none is. */
    public void stopPlay() {
        if (player != null) {
            finish(player, false);
        }
    }

    public boolean isPlaying() {
        return player != null;
    }

    /** The clip playing now, null when none is. */
    public Uri getPlayingUri() {
        return playingUri;
    }

    private void finish(MediaPlayer mediaPlayer, boolean completed) {
        if (mediaPlayer != player) {
            mediaPlayer.release();
            return;
        }
        Uri uri = playingUri;
        IAudioPlayListener playListener = listener;
        player = null;
        playingUri = null;
        listener = null;
        try {
            mediaPlayer.stop();
        } catch (Exception ignored) {
            // not started or already stopped
        }
        mediaPlayer.release();
        if (playListener != null && uri != null) {
            if (completed) {
                mainHandler.post(() -> playListener.onComplete(uri));
            } else {
                mainHandler.post(() -> playListener.onStop(uri));
            }
        }
    }
}
