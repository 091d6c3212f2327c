// Stand-in for Agora RTC 3.x io.agora.rtc.RtcEngine (the RTC cloud SDK is native code that can't
// run here and its servers can't be reached). One engine per process that records the settings the
// app makes, joins and leaves a channel (onJoinChannelSuccess / onLeaveChannel on the handler, on
// the main thread), and drives a custom video source's life cycle. The channel's membership is kept
// by the backend stand-in (its plain rtc/<channel> address under the app's "url" setting): while in
// a channel the engine asks it for the members and reports the others' joins and leaves
// (onUserJoined / onUserOffline). No media is sent or received.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_READY = -3;
    private static final int ERR_REFUSED = -5;
    private static RtcEngine engine;

    private IRtcEngineEventHandler handler;
    private int channelProfile;
    private int clientRole;
    private boolean audioEnabled = true;
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private boolean dualStreamMode;
    private boolean speakerphone;
    private boolean localAudioMuted;
    private int recordingVolume = 100;
    private VideoEncoderConfiguration encoderConfiguration;
    private IVideoSource videoSource;
    private boolean sourceStarted;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private final List<String> publishUrls = new ArrayList<>();
    private final FrameSink frameSink = new FrameSink();
    private volatile String channel;
    private int uid;
    /** Talks to the backend stand-in in order: a join (then watching the members until the leave), a leave. */
    private final ExecutorService membership = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rtc-membership");
        t.setDaemon(true);
        return t;
    });
    private long joinedAt;

    private RtcEngine() {
    }

    /** The process's engine; a later call gives the same engine with the new handler. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        if (engine == null) {
            engine = new RtcEngine();
        }
        engine.handler = handler;
        return engine;
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        startSourceIfLive();
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        stopSource();
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        dualStreamMode = enabled;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        if (configuration == null) {
            return ERR_INVALID_ARGUMENT;
        }
        encoderConfiguration = configuration;
        return 0;
    }

    /** Replaces the video source: the old one is stopped and disposed, the new one initialized. */
    public boolean setVideoSource(IVideoSource source) {
        if (videoSource != null && videoSource != source) {
            stopSource();
            videoSource.onDispose();
        }
        videoSource = null;
        if (source != null) {
            if (!source.onInitialize(frameSink)) {
                return false;
            }
            videoSource = source;
            startSourceIfLive();
        }
        return true;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    /** A null canvas (or one without a view) unbinds: all remote views, or that user's. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) {
            remoteCanvases.clear();
        } else if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    /** The engine runs no preview of its own here (the local preview is the capture module's). */
    public int stopPreview() {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return ERR_INVALID_ARGUMENT;
        }
        recordingVolume = volume;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    /**
     * Joins the channel on this device: 0 and then onJoinChannelSuccess, or an error code for an
     * empty channel name or while already in a channel. A uid of 0 gets a random one.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_REFUSED;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        startSourceIfLive();
        IRtcEngineEventHandler h = handler;
        String joined = channel;
        int joinedUid = uid;
        if (h != null) {
            post(() -> h.onJoinChannelSuccess(joined, joinedUid, 0));
        }
        membership.execute(() -> watch(joined, joinedUid));
        return 0;
    }

    /** Leaves the channel (onLeaveChannel with the time spent in it); nothing happens outside one. */
    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        stopSource();
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        stats.users = 1;
        String left = channel;
        int leftUid = uid;
        channel = null;
        membership.execute(() -> {
            try {
                members(left, "leave=" + leftUid);
            } catch (IOException ignored) {
                // the backend stand-in is gone
            }
        });
        remoteCanvases.clear();
        publishUrls.clear();
        IRtcEngineEventHandler h = handler;
        if (h != null) {
            post(() -> h.onLeaveChannel(stats));
        }
        return 0;
    }

    /** Records the push URL while in a channel; no stream is pushed without the RTC network. */
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        if (url == null || url.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel == null) {
            return ERR_NOT_READY;
        }
        if (!publishUrls.contains(url)) {
            publishUrls.add(url);
        }
        return 0;
    }

    /** Joins at the backend stand-in and reports the other members' joins and leaves while this device stays in. */
    private void watch(String joined, int self) {
        Set<Integer> known = new HashSet<>();
        String query = "join=" + self;
        while (joined == channel) {
            try {
                Set<Integer> now = members(joined, query);
                query = null;
                now.remove(self);
                for (Integer other : now) {
                    if (known.add(other)) {
                        int elapsed = (int) (SystemClock.elapsedRealtime() - joinedAt);
                        post(() -> handler.onUserJoined(other, elapsed));
                    }
                }
                for (Integer other : new ArrayList<>(known)) {
                    if (!now.contains(other)) {
                        known.remove(other);
                        post(() -> handler.onUserOffline(other, 0)); // USER_OFFLINE_QUIT
                    }
                }
            } catch (IOException ignored) {
                // the backend stand-in can't be reached: asked again below
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The channel's members at the backend stand-in, after joining or leaving it when the query asks. */
    private static Set<Integer> members(String channel, String query) throws IOException {
        URL url = new URL(MMKV.defaultMMKV().decodeString("url") + "rtc/" + channel + (query == null ? "" : "?" + query));
        Set<Integer> members = new HashSet<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            for (String id : in.readLine().replaceAll("[\\[\\] ]", "").split(",")) {
                if (!id.isEmpty()) {
                    members.add(Integer.valueOf(id));
                }
            }
        }
        return members;
    }

    private void startSourceIfLive() {
        if (videoSource != null && !sourceStarted && channel != null && videoEnabled) {
            sourceStarted = videoSource.onStart();
        }
    }

    private void stopSource() {
        if (videoSource != null && sourceStarted) {
            sourceStarted = false;
            videoSource.onStop();
        }
    }

    private static void post(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }

    /** Takes the custom source's frames; with no RTC network they go no further. */
    private static final class FrameSink implements IVideoFrameConsumer {
        private long frames;

        @Override
        public void consumeByteBufferFrame(ByteBuffer buffer, int format, int width, int height, int rotation,
                                           long timestamp) {
            frames++;
        }

        @Override
        public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation,
                                          long timestamp) {
            frames++;
        }

        @Override
        public void consumeTextureFrame(int textureId, int format, int width, int height, int rotation,
                                        long timestamp, float[] matrix) {
            frames++;
        }
    }
}
