// Stand-in for the Agora capture framework's io.agora.capture.video.camera.VideoModule (Agora's
// open-source capture module, not published in a registry): the process-wide video module, here
// only keeping the capture channels that run so that stopAllChannels can stop them.
package io.agora.capture.video.camera;

import java.util.ArrayList;
import java.util.List;

public class VideoModule {
    private static final VideoModule INSTANCE = new VideoModule();
    private final List<CameraVideoManager> running = new ArrayList<>();

    public static VideoModule instance() {
        return INSTANCE;
    }

    /** Stops every running capture. */
    public void stopAllChannels() {
        List<CameraVideoManager> all;
        synchronized (running) {
            all = new ArrayList<>(running);
        }
        for (CameraVideoManager manager : all) {
            manager.stopCapture();
        }
    }

    void started(CameraVideoManager manager) {
        synchronized (running) {
            if (!running.contains(manager)) {
                running.add(manager);
            }
        }
    }

    void stopped(CameraVideoManager manager) {
        synchronized (running) {
            running.remove(manager);
        }
    }
}
