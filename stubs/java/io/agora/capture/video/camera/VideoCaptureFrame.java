// Stand-in for the Agora capture framework's io.agora.capture.video.camera.VideoCaptureFrame
// (Agora's open-source capture module, not published in a registry): one captured camera frame.
package io.agora.capture.video.camera;

public class VideoCaptureFrame {
    public VideoCaptureFormat format;
    /** The pixels in format's pixel format. */
    public byte[] image;
    /** True for a front-camera (mirrored) frame. */
    public boolean mirrored;

    public VideoCaptureFrame(VideoCaptureFormat format, byte[] image, boolean mirrored) {
        this.format = format;
        this.image = image;
        this.mirrored = mirrored;
    }
}
