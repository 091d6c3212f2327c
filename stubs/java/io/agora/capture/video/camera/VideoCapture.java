// Stand-in for the Agora capture framework's io.agora.capture.video.camera.VideoCapture (Agora's
// open-source capture module, not published in a registry): only its camera state listener.
package io.agora.capture.video.camera;

public abstract class VideoCapture {
    public interface VideoCaptureStateListener {
        void onFirstCapturedFrame(int width, int height);

        void onCameraCaptureError(int error, String message);

        void onCameraClosed();
    }
}
