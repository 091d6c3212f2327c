/*
 * Keeps the chosen effect settings in memory: beauty values by parameter id, one filter path and
 * strength, one sticker path and one makeup type per part. The setters and getters only read and
 * write these fields and maps. renderFrame does not use any of them. The face-count listener is
 * only stored, and release clears it.
 */
package com.galravan.kaco.common.agora.effects;

import com.galravan.kaco.common.interfaces.FaceCountListener;

import java.util.HashMap;
import java.util.Map;

import io.agora.capture.video.camera.VideoCaptureFrame;

/**
 * 商汤(SenseTime)特效渲染器。商汤的特效引擎(native 库和授权)在这里拿不到，所以这里只记下
 * 选中的美颜参数、滤镜、贴纸和美妆，画面原样通过；也没有人脸检测，人脸数监听不会被回调。
 */
public class STRenderer {

    /**
     * 美颜参数: defaultBeautyParams 是面板里各项参数的 id，顺序即整套预设数组的顺序
     */
    public static class STEffectParameters {
        // 基础美颜(美白、红润、磨皮)、脸型、五官微整、调整(对比度、饱和度、锐化)
        private final int[] defaultBeautyParams = {
                17, 1, 3, 6, 5, 7, 11, 12,
                26, 22, 25, 35, 20, 21, 30, 23, 24, 27, 28, 29, 31, 32, 33, 34, 13, 36,
                8, 9, 14
        };
        /**
         * Holds only the ids that were set; a later setValue for the same id overwrites the
         * earlier value.
         */
        private final Map<Integer, Float> values = new HashMap<>();

        public int[] getDefaultBeautyParams() {
            // Returns the array itself rather than a copy, so changing an element changes the
            // order seen by every later caller.
            return defaultBeautyParams;
        }

        float getValue(int type) {
            Float value = values.get(type);
            // An id that was never set reads as 0, e.g. getValue(17) before any setValue(17, ...)
            // returns 0f.
            return value == null ? 0f : value;
        }

        void setValue(int type, float value) {
            values.put(type, value);
        }
    }

    private final STEffectParameters mEffectParameters = new STEffectParameters();
    private final Map<String, String> mMakeups = new HashMap<>();
    private FaceCountListener mFaceCountListener;
    private String mFilterPath = "";
    private float mFilterStrength = 0f;
    private String mStickerPath = "";

    public STEffectParameters getSTEffectParameters() {
        return mEffectParameters;
    }

    public void setmFaceCountListener(FaceCountListener listener) {
        mFaceCountListener = listener;
    }

    public void setBeautyParam(int type, float value) {
        mEffectParameters.setValue(type, value);
    }

    public float getBeautyParam(int type) {
        return mEffectParameters.getValue(type);
    }

    /**
     * 空路径表示不用滤镜
     */
    public void setFilter(String path, float strength) {
        mFilterPath = path == null ? "" : path;
        // Strength is forced to 0 when there is no path, e.g. setFilter(null, 0.8f) stores "" and
        // 0f.
        mFilterStrength = mFilterPath.isEmpty() ? 0f : strength;
    }

    public String getFilterPath() {
        return mFilterPath;
    }

    /**
     * 空路径或 null 表示去掉贴纸
     */
    public void setSticker(String path) {
        // null is stored as "", so mStickerPath is never null.
        mStickerPath = path == null ? "" : path;
    }

    public void setMakeup(String part, String makeupType) {
        // A null or empty type removes the part, so getMakeup(part) afterwards returns "".
        if (makeupType == null || makeupType.isEmpty()) {
            mMakeups.remove(part);
        } else {
            mMakeups.put(part, makeupType);
        }
    }

    public String getMakeup(String part) {
        String makeup = mMakeups.get(part);
        // Parts with no makeup read as "" rather than null.
        return makeup == null ? "" : makeup;
    }

    /**
     * 没有特效引擎，画面原样返回
     */
    public VideoCaptureFrame renderFrame(VideoCaptureFrame frame) {
        return frame;
    }

    public void release() {
        // Only the listener is dropped; beauty values, filter, sticker and makeup stay as they
        // were.
        mFaceCountListener = null;
    }
}
