/*
 * Sits between camera capture and the RTC push. onPreProcessFrame runs for each frame: it
 * optionally passes the frame through STRenderer, hands one frame to UploadFrameManager whenever
 * that flag is raised, and then passes the frame to RtcVideoConsumer.consume. The STEffectListener
 * callbacks only forward beauty-panel choices to the same STRenderer and read its state back, so
 * the UI calls and the frame path share that renderer's state. releasePreprocessor releases the
 * renderer.
 */
package com.galravan.kaco.common.agora;

import android.content.Context;

import com.galravan.kaco.common.agora.checkFrame.UploadFrameManager;
import com.galravan.kaco.common.agora.effects.STEffectListener;
import com.galravan.kaco.common.agora.effects.STRenderer;

import io.agora.capture.framework.modules.channels.VideoChannel;
import io.agora.capture.framework.modules.processors.IPreprocessor;
import io.agora.capture.video.camera.VideoCaptureFrame;

/**
 * 采集画面的预处理器: 美颜面板的选择交给 STRenderer 记下；商汤引擎拿不到，画面原样通过。
 * 每帧处理后按需截一帧送审(UploadFrameManager.uploadTag)，再交给推流的 RtcVideoConsumer。
 */
public class PreprocessorSenseTime implements IPreprocessor, STEffectListener {

    /**
     * There is one renderer per preprocessor, and getSTRenderer exposes that same instance.
     */
    private final STRenderer mSTRenderer = new STRenderer();
    private boolean mEnabled = true;

    public PreprocessorSenseTime(Context context) {
    }

    public STRenderer getSTRenderer() {
        return mSTRenderer;
    }

    @Override
    public VideoCaptureFrame onPreProcessFrame(VideoCaptureFrame outFrame, VideoChannel.ChannelContext context) {
        // When enablePreProcess turns processing off, the frame skips the renderer but is still
        // uploaded when flagged and still pushed.
        VideoCaptureFrame frame = mEnabled ? mSTRenderer.renderFrame(outFrame) : outFrame;
        // 定时器只负责举旗，这里取一帧上传后放下
        if (UploadFrameManager.INSTANCE.getUploadTag()) {
            UploadFrameManager.INSTANCE.setUploadTag(false);
            UploadFrameManager.INSTANCE.uploadFrame(frame);
        }
        // The push happens here, so a frame reaches the RTC engine only when this preprocessor
        // runs.
        RtcVideoConsumer.consume(frame);
        return frame;
    }

    @Override
    public void initPreprocessor() {
    }

    @Override
    public void enablePreProcess(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public void releasePreprocessor(VideoChannel.ChannelContext context) {
        // Only the renderer is released; the upload flag and RtcVideoConsumer's active source are
        // left as they are.
        mSTRenderer.release();
    }

    @Override
    public void onMakeupSelected(int part, String groupType, String makeupType) {
        // part is not passed on; only groupType and makeupType reach the renderer.
        mSTRenderer.setMakeup(groupType, makeupType);
    }

    @Override
    public void onStickerSelected(String stickerType) {
        mSTRenderer.setSticker(stickerType);
    }

    @Override
    public void onFilterSelected(String filterType, float filterAlpha) {
        mSTRenderer.setFilter(filterType, filterAlpha);
    }

    @Override
    public String onGetCurrentFilterPath() {
        return mSTRenderer.getFilterPath();
    }

    @Override
    public void onBeautyParamSelected(int beautyType, float value) {
        mSTRenderer.setBeautyParam(beautyType, value);
    }

    @Override
    public float onGetBeautyParamValue(int beautyType) {
        return mSTRenderer.getBeautyParam(beautyType);
    }

    @Override
    public String onGetCurrentGroupMakeup(String part) {
        return mSTRenderer.getMakeup(part);
    }
}
