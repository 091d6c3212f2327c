// Stand-in for the app's PictureSelector fork (com.luck.picture.lib), which is not a published
// artifact: the picker's own files. Cropped and compressed copies go to the image cache folder,
// camera shots to the camera folder, both under the app's cache dir.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private static final String IMAGE_CACHE = "picture_cache";
    private static final String CAMERA = "picture_camera";

    private PictureFileUtils() {
    }

    private static File root(Context context) {
        File external = context.getExternalCacheDir();
        return external != null ? external : context.getCacheDir();
    }

    /** Folder for cropped and compressed copies (made if missing). */
    public static File getImageCacheDir(Context context) {
        File dir = new File(root(context), IMAGE_CACHE);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Folder for camera shots (made if missing). */
    public static File getCameraDir(Context context) {
        File dir = new File(root(context), CAMERA);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Deletes the cropped and compressed copies. */
    public static void deleteCacheDirFile(Context context) {
        deleteChildren(new File(root(context), IMAGE_CACHE));
    }

    /** Deletes every file the picker made, camera shots included. */
    public static void deleteAllCacheDirFile(Context context) {
        deleteChildren(new File(root(context), IMAGE_CACHE));
        deleteChildren(new File(root(context), CAMERA));
    }

    private static void deleteChildren(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteChildren(f);
            //noinspection ResultOfMethodCallIgnored
            f.delete();
        }
    }
}
