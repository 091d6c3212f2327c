/*
 * Launches PictureSelector gallery, camera and preview screens with fixed option sets for single,
 * avatar, multi and video picking, and turns a returned result Intent into file paths. Every
 * gallery and camera launch uses the same request code, so the caller's result handler gets them
 * all under one code and then passes the Intent to getSelectedList. Launchers taking a Context do
 * nothing unless it is an Activity. Launchers taking an Object accept an Activity or a Fragment,
 * and otherwise return without opening anything.
 */
package com.galravan.kaco.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galravan.kaco.common.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PhotoPickerUtils {

    // 选择器的请求码
    public static final int REQUEST_SELECT_IMAGE = 188;

    /**
     * 预览媒体
     *
     * @param selectedList    媒体列表
     * @param previewPosition 预览的位置
     */
    public static void PreviewMedia(Activity activity, int previewPosition, List<LocalMedia> selectedList) {
        // 预览
        LocalMedia media = selectedList.get(previewPosition);
        // previewPosition must be a valid index into selectedList, or the get above throws. Type 1
        // opens the swipeable preview over the whole list, starting at that position. Type 2 plays
        // only this item as video, and type 3 plays its path as audio. Any other value matches no
        // case and opens nothing.
        int mediaType = com.luck.picture.lib.config.PictureMimeType.isPictureType(media.getPictureType());
        switch (mediaType) {
            case 1:
                // 看大图
                PictureSelector.create(activity)
                        .themeStyle(R.style.picture_me_style_multi)
                        .openExternalPreview(previewPosition, selectedList);
                break;
            case 2:
                PictureSelector.create(activity).externalPictureVideo(media);
                break;
            case 3:
                PictureSelector.create(activity).externalPictureAudio(media.getPath());
                break;
        }
    }

    /**
     * Returns one path per returned item, in result order. It prefers the compressed file, then
     * the cropped file, then the original; for example, an item flagged both cut and compressed
     * yields its compress path.
     */
    public static ArrayList<String> getSelectedList(Intent data) {
        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
        ArrayList<String> selectedList = new ArrayList<>();
        for (LocalMedia media : localMedia) {
            selectedList.add(media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath());
        }
        return selectedList;
    }

    /**
     * 打开图片选择器，单选不裁剪的图片
     */
    public static void pickerSingleNoCropMode(Context context) {
        // A Context that is not an Activity, such as an application context, is silently ignored,
        // so no picker opens and no result ever arrives.
        if (context instanceof Activity) {
            com.luck.picture.lib.PictureSelectionModel model = PictureSelector.create((Activity) context)
                    .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
            model.selectionMode(1);
            // Cropping off is the only setting that differs from pickerAvatarMode.
            model.enableCrop(false);
            model.compress(true);
            model.isGif(false);
            model.isZoomAnim(false);
            model.withAspectRatio(1, 1);
            model.isCamera(true);
            model.synOrAsy(true);
            model.forResult(REQUEST_SELECT_IMAGE);
        }
    }

    /**
     * 打开图片选择器，单选头像模式
     */
    public static void pickerAvatarMode(Context context) {
        if (context instanceof Activity) {
            com.luck.picture.lib.PictureSelectionModel model = PictureSelector.create((Activity) context)
                    .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
            model.selectionMode(1);
            // Cropping is on here, together with the 1:1 ratio set below; this is the only setting
            // that differs from pickerSingleNoCropMode.
            model.enableCrop(true);
            model.compress(true);
            model.isGif(false);
            model.isZoomAnim(false);
            model.withAspectRatio(1, 1);
            model.isCamera(true);
            model.synOrAsy(true);
            model.forResult(REQUEST_SELECT_IMAGE);
        }
    }

    /**
     * @param delegate    activity or fragment
     * @param maxNum      最大可选数量
     * @param isOpenCamera 可不可以拍照
     */
    public static void pickerMultiMode(Object delegate, int maxNum, boolean isOpenCamera) {
        PictureSelector uxCarmera = null;
        if (delegate instanceof Activity) {
            uxCarmera = PictureSelector.create((Activity) delegate);
        } else if (delegate instanceof Fragment) {
            uxCarmera = PictureSelector.create((Fragment) delegate);
        }
        // Reached when the delegate is neither an Activity nor a Fragment; nothing opens and no
        // result is delivered.
        if (uxCarmera == null) {
            return;
        }
        com.luck.picture.lib.PictureSelectionModel model = uxCarmera
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
        model.imageSpanCount(4);
        // maxNum is passed through unchecked.
        model.maxSelectNum(maxNum); // 最大图片选择数量
        model.withAspectRatio(3, 4);
        model.enableCrop(true);
        model.compress(true);
        model.isGif(false);
        model.isZoomAnim(false);
        model.selectionMode(2);
        model.isCamera(isOpenCamera);
        model.synOrAsy(true);
        model.forResult(REQUEST_SELECT_IMAGE);
    }

    /**
     * @param delegate     activity or fragment
     * @param maxNum       最大可选数量
     * @param selectedList 已经选中的列表
     * @param isOpenCamera 可不可以拍照
     */
    public static void pickerMultiMode(Object delegate, int maxNum, List<LocalMedia> selectedList, boolean isOpenCamera) {
        PictureSelector uxCarmera = null;
        if (delegate instanceof Activity) {
            uxCarmera = PictureSelector.create((Activity) delegate);
        } else if (delegate instanceof Fragment) {
            uxCarmera = PictureSelector.create((Fragment) delegate);
        }
        if (uxCarmera == null) {
            return;
        }
        com.luck.picture.lib.PictureSelectionModel model = uxCarmera
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
        model.imageSpanCount(4);
        model.maxSelectNum(maxNum); // 最大图片选择数量
        model.withAspectRatio(3, 4);
        model.selectionMode(2);
        model.isCamera(isOpenCamera);
        model.enableCrop(true);
        model.compress(true);
        model.isGif(false);
        // Hands the caller's current selection to the picker so those items start out chosen; this
        // is what sets this overload apart from the three-argument one.
        model.selectionMedia(selectedList);
        model.synOrAsy(true);
        model.forResult(REQUEST_SELECT_IMAGE);
    }

    /**
     * 打开图片选择器，单选视频
     */
    public static void pickerVideoMode(Context context) {
        // Opens a video-only gallery with no camera entry, yet reports back under the same image
        // request code as the picture pickers.
        if (context instanceof Activity) {
            com.luck.picture.lib.PictureSelectionModel model = PictureSelector.create((Activity) context)
                    .openGallery(com.luck.picture.lib.config.PictureMimeType.ofVideo());
            model.selectionMode(1);
            model.previewVideo(true);
            model.isCamera(false);
            model.forResult(REQUEST_SELECT_IMAGE);
        }
    }

    /**
     * @param delegate activity or fragment
     */
    public static void startCaptureImage(Object delegate) {
        PictureSelector uxCarmera = null;
        if (delegate instanceof Activity) {
            uxCarmera = PictureSelector.create((Activity) delegate);
        } else if (delegate instanceof Fragment) {
            uxCarmera = PictureSelector.create((Fragment) delegate);
        }
        if (uxCarmera == null) {
            return;
        }
        // Opens the camera directly instead of the gallery, reporting under the shared request
        // code.
        uxCarmera.openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .forResult(REQUEST_SELECT_IMAGE);
    }
}
