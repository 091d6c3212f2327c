// Stand-in for the app's PictureSelector fork (com.luck.picture.lib), which is not a published
// artifact: shared constants (request code, media kinds, selection modes, intent keys).
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** The request code pickers report their result under. */
    public static final int CHOOSE_REQUEST = 188;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_MEDIA_PATH = "media_path";

    private PictureConfig() {
    }
}
