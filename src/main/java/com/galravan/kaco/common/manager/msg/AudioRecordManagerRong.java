package com.galravan.kaco.common.manager.msg;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.galravan.kaco.common.R;
import com.galravan.kaco.common.interfaces.SendAudioListener;
import com.galravan.kaco.common.utils.ToastUtils;

import java.io.File;

import io.rong.imlib.model.Conversation;
import io.rong.message.HQVoiceMessage;

/**
 * 语音消息录制（android.media.MediaRecorder，AAC）。Press to start, release to send. While the
 * finger is dragged up the recording is marked to cancel (willCancelRecord) and is dropped on
 * release, unless it comes back (continueRecord). A clip under one second is dropped; at
 * MAX_DURATION_SECONDS the recording ends and is sent. A sent clip reaches the send listener as an
 * HQVoiceMessage with its local file and duration in seconds.
 */
public class AudioRecordManagerRong {
    private static final String TAG = "AudioRecordManagerRong";
    public static final int MAX_DURATION_SECONDS = 60;
    private static final long MIN_DURATION_MS = 1000;
    private static final AudioRecordManagerRong INSTANCE = new AudioRecordManagerRong();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable maxDurationReached = this::stopRecord;
    private MediaRecorder recorder;
    private File outputFile;
    private long startTime;
    private boolean cancelled;
    private View recordingView;
    private SendAudioListener sendListener;

    private AudioRecordManagerRong() {
    }

    public static AudioRecordManagerRong getInstance() {
        return INSTANCE;
    }

    public void setSendListener(SendAudioListener listener) {
        sendListener = listener;
    }

    /**
     * Starts recording a clip for the conversation (type, targetId). rootView is the screen
     * recorded from; it stays on while recording.
     */
    public void startRecord(View rootView, Conversation.ConversationType type, String targetId) {
        if (recorder != null) {
            release(true);
        }
        Context context = rootView.getContext().getApplicationContext();
        File dir = new File(context.getCacheDir(), "voice");
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "can't create " + dir);
            return;
        }
        File file = new File(dir, "voice_" + System.currentTimeMillis() + ".aac");
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            // the recorder writes into this file; it exists from the start of the recording
            file.createNewFile();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(16000);
            mediaRecorder.setAudioEncodingBitRate(32000);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Log.w(TAG, "can't record: " + e);
            mediaRecorder.release();
            file.delete();
            return;
        }
        recorder = mediaRecorder;
        outputFile = file;
        startTime = SystemClock.elapsedRealtime();
        cancelled = false;
        recordingView = rootView;
        rootView.setKeepScreenOn(true);
        mainHandler.postDelayed(maxDurationReached, MAX_DURATION_SECONDS * 1000L);
    }

    /** The finger left the record button upwards: releasing now drops the clip. */
    public void willCancelRecord() {
        cancelled = true;
    }

    /** The finger came back: releasing now sends the clip. */
    public void continueRecord() {
        cancelled = false;
    }

    /** Ends the recording; sends the clip unless it was cancelled or is too short. */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        File file = outputFile;
        boolean stopped = release(false);
        if (!stopped || cancelled || elapsed < MIN_DURATION_MS || file == null || !file.exists()) {
            if (file != null) {
                file.delete();
            }
            if (!cancelled && elapsed < MIN_DURATION_MS) {
                ToastUtils.INSTANCE.show(R.string.message_voice_too_short);
            }
            return;
        }
        int seconds = (int) Math.min(MAX_DURATION_SECONDS, Math.max(1, Math.round(elapsed / 1000.0)));
        HQVoiceMessage message = HQVoiceMessage.obtain(Uri.fromFile(file), seconds);
        SendAudioListener listener = sendListener;
        if (listener != null) {
            listener.sendAudio(message);
        }
    }

    /** Stops and frees the recorder; true when the clip was written completely. */
    private boolean release(boolean deleteFile) {
        mainHandler.removeCallbacks(maxDurationReached);
        MediaRecorder mediaRecorder = recorder;
        recorder = null;
        boolean stopped = true;
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            // stopped right after start: nothing usable was written
            stopped = false;
        }
        mediaRecorder.release();
        if (recordingView != null) {
            recordingView.setKeepScreenOn(false);
            recordingView = null;
        }
        if (deleteFile && outputFile != null) {
            outputFile.delete();
        }
        outputFile = null;
        return stopped;
    }
}
