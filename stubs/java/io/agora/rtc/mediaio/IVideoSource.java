// Stand-in for Agora RTC 3.x io.agora.rtc.mediaio.IVideoSource (the RTC cloud SDK can't run here):
// a custom video source; RtcEngine initializes it when it is set, starts it while the engine is in
// a channel with video on, stops it on leaving and disposes it when it is replaced.
package io.agora.rtc.mediaio;

public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();

    int getBufferType();

    int getCaptureType();

    int getContentHint();
}
