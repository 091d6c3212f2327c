// Stand-in for the app's PictureSelector fork (com.luck.picture.lib), which is not a published
// artifact: the settings of one picker run; forResult(requestCode) starts the picker, which returns
// RESULT_OK with the picked media (read with PictureSelector.obtainMultipleResult).
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean cameraOnly) {
        this.selector = selector;
        this.intent = new Intent(selector.getActivity(), PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_CHOOSE_MODE, chooseMode);
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA_ONLY, cameraOnly);
    }

    /** PictureConfig.SINGLE (a tap picks and returns) or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SELECTION_MODE, selectionMode);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_NUM, maxSelectNum);
        return this;
    }

    /** Columns of the grid. */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SPAN_COUNT, imageSpanCount);
        return this;
    }

    /** Aspect ratio of crops (x:y). */
    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        intent.putExtra(PictureSelectorActivity.EXTRA_ASPECT_X, aspectRatioX);
        intent.putExtra(PictureSelectorActivity.EXTRA_ASPECT_Y, aspectRatioY);
        return this;
    }

    /** Crop picked images to the aspect ratio (centred). */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        intent.putExtra(PictureSelectorActivity.EXTRA_CROP, enableCrop);
        return this;
    }

    /** Compress picked images (GIFs are left as they are). */
    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        return this;
    }

    /** Whether GIF images are offered. */
    public PictureSelectionModel isGif(boolean isGif) {
        intent.putExtra(PictureSelectorActivity.EXTRA_GIF, isGif);
        return this;
    }

    /** Whether picked cells shrink a little to show they are picked. */
    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        intent.putExtra(PictureSelectorActivity.EXTRA_ZOOM_ANIM, zoomAnim);
        return this;
    }

    /** Whether the grid starts with a camera cell. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SHOW_CAMERA, isCamera);
        return this;
    }

    /** true: crop and compress before the picker closes; false: in the background, then close. */
    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SYNC, synOrAsy);
        return this;
    }

    /** Whether a long press on a video plays it. */
    public PictureSelectionModel previewVideo(boolean enablePreviewVideo) {
        intent.putExtra(PictureSelectorActivity.EXTRA_PREVIEW_VIDEO, enablePreviewVideo);
        return this;
    }

    /** Media already picked, shown as picked. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        intent.putParcelableArrayListExtra(PictureSelectorActivity.EXTRA_SELECTED,
                selectionMedia == null ? new ArrayList<>() : new ArrayList<>(selectionMedia));
        return this;
    }

    public void forResult(int requestCode) {
        if (selector.getFragment() != null) {
            selector.getFragment().startActivityForResult(intent, requestCode);
        } else {
            selector.getActivity().startActivityForResult(intent, requestCode);
        }
    }
}
