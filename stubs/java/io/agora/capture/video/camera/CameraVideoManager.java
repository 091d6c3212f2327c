// Stand-in for the Agora capture framework's io.agora.capture.video.camera.CameraVideoManager
// (Agora's open-source capture module, not published in a registry). There is no camera here:
// the manager keeps the picture size, frame rate, facing, mirroring and preview views the app sets;
// startCapture reports onFirstCapturedFrame(width, height) with the set size, stopCapture reports
// onCameraClosed (both on the main thread). No frames are produced, so the preprocessor is never
// given one and the preview views stay blank.
package io.agora.capture.video.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import io.agora.capture.framework.modules.processors.IPreprocessor;

public class CameraVideoManager {
    private final IPreprocessor preprocessor;
    private final Map<String, View> previews = new HashMap<>();
    private VideoCapture.VideoCaptureStateListener stateListener;
    private int width = 640;
    private int height = 480;
    private int frameRate = 24;
    /** 0 front, 1 back. */
    private int facing;
    /** 1 mirrored, 2 not mirrored. */
    private int localPreviewMirror = 1;
    private boolean capturing;

    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
        this.preprocessor = preprocessor;
    }

    public IPreprocessor getPreprocessor() {
        return preprocessor;
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        stateListener = listener;
    }

    public void setPictureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getLocalPreviewMirror() {
        return localPreviewMirror;
    }

    public void setLocalPreviewMirror(int mode) {
        localPreviewMirror = mode;
    }

    /** Shows the preview in this view under the given id, replacing the view held under it. */
    public void setLocalPreview(View view, String id) {
        if (view == null) {
            previews.remove(id);
        } else {
            previews.put(id, view);
        }
    }

    public void startCapture() {
        if (capturing) {
            return;
        }
        capturing = true;
        VideoModule.instance().started(this);
        VideoCapture.VideoCaptureStateListener listener = stateListener;
        int w = width;
        int h = height;
        if (listener != null) {
            post(() -> listener.onFirstCapturedFrame(w, h));
        }
    }

    public void stopCapture() {
        if (!capturing) {
            return;
        }
        capturing = false;
        VideoModule.instance().stopped(this);
        VideoCapture.VideoCaptureStateListener listener = stateListener;
        if (listener != null) {
            post(listener::onCameraClosed);
        }
    }

    /** Turns to the other camera. */
    public void switchCamera() {
        facing = facing == 0 ? 1 : 0;
    }

    private static void post(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }
}
