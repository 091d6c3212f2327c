// Stand-in for the Agora capture framework's io.agora.capture.framework.modules.processors.IPreprocessor
// (Agora's open-source capture module, not published in a registry): a frame filter (such as a
// beauty effect) that a CameraVideoManager is built with. With no camera the stand-in has no frame
// to pass it, so it only holds it for getPreprocessor().
package io.agora.capture.framework.modules.processors;

import io.agora.capture.framework.modules.channels.VideoChannel;
import io.agora.capture.video.camera.VideoCaptureFrame;

public interface IPreprocessor {
    VideoCaptureFrame onPreProcessFrame(VideoCaptureFrame outFrame, VideoChannel.ChannelContext context);

    void initPreprocessor();

    void enablePreProcess(boolean enabled);

    void releasePreprocessor(VideoChannel.ChannelContext context);
}
