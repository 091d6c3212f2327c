// Stand-in for the Agora capture framework's io.agora.capture.video.camera.VideoCaptureFormat
// (Agora's open-source capture module, not published in a registry): size and pixel format of a
// captured frame.
package io.agora.capture.video.camera;

public class VideoCaptureFormat {
    private final int width;
    private final int height;
    private final int pixelFormat;

    public VideoCaptureFormat(int width, int height, int pixelFormat) {
        this.width = width;
        this.height = height;
        this.pixelFormat = pixelFormat;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    /** An android.graphics.ImageFormat value, e.g. NV21. */
    public int getPixelFormat() { return pixelFormat; }
}
