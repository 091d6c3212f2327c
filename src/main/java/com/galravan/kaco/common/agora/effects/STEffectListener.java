/*
 * Callbacks through which an effects UI reports makeup, sticker, filter and beauty choices, and
 * reads back the current filter, beauty values and makeup.
 */
package com.galravan.kaco.common.agora.effects;

public interface STEffectListener {

    void onMakeupSelected(int part, String groupType, String makeupType);
    void onStickerSelected(String stickerType);
    void onFilterSelected(String filterType, float filterAlpha);
    String onGetCurrentFilterPath();
    void onBeautyParamSelected(int beautyType, float value);
    float onGetBeautyParamValue(int beautyType);

    /**
     * Takes the part as a String, unlike the int part passed to onMakeupSelected.
     */
    String onGetCurrentGroupMakeup(String part);
}
