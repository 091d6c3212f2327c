// Stand-in for the app's PictureSelector fork (com.luck.picture.lib), which is not a published
// artifact: the entry point. From an Activity or a Fragment it opens the gallery picker or the camera
// (configured through the returned PictureSelectionModel), the full-screen image preview, and video or
// audio playback; obtainMultipleResult reads the picked media from the picker's result Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    Activity getActivity() {
        return activity;
    }

    Fragment getFragment() {
        return fragment;
    }

    /** Picks from the device's images (ofImage) or videos (ofVideo). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /** Takes a photo (ofImage) or records a video (ofVideo) with the camera. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    /** Theme of the picture screens opened from now on. */
    public PictureSelector themeStyle(int themeStyleId) {
        PictureSelectionConfig.themeStyleId = themeStyleId;
        return this;
    }

    /** Shows the media full screen, starting at position; they can be swiped through. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST, (Serializable) new ArrayList<>(medias));
        intent.putExtra(PictureConfig.EXTRA_POSITION, position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.picture_anim_enter, 0);
    }

    /** Plays the video full screen. */
    public void externalPictureVideo(LocalMedia media) {
        Intent intent = new Intent(activity, PictureVideoPlayActivity.class);
        intent.putExtra(PictureConfig.EXTRA_MEDIA_PATH, media.getPath());
        activity.startActivity(intent);
    }

    /** Plays the audio file, with play, pause and stop. */
    public void externalPictureAudio(String path) {
        Intent intent = new Intent(activity, PicturePlayAudioActivity.class);
        intent.putExtra(PictureConfig.EXTRA_MEDIA_PATH, path);
        activity.startActivity(intent);
    }

    /** The media picked, from a picker result Intent (empty when there is none). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            ArrayList<LocalMedia> result = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (result != null) return result;
        }
        return new ArrayList<>();
    }
}
