// Stand-in for the app's PictureSelector fork (com.luck.picture.lib), which is not a published
// artifact: media kinds and tests on MIME types and paths.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    /** The media kind of a MIME type: TYPE_IMAGE, TYPE_VIDEO or TYPE_AUDIO (images when unknown). */
    public static int isPictureType(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) return PictureConfig.TYPE_VIDEO;
            if (pictureType.startsWith("audio")) return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }

    /** Whether the MIME type is a GIF (sent as is, never compressed). */
    public static boolean isGif(String pictureType) {
        return pictureType != null && (pictureType.equalsIgnoreCase("image/gif"));
    }

    /** Whether the path is a web address rather than a local file. */
    public static boolean isHttp(String path) {
        if (path == null) return false;
        String p = path.toLowerCase(java.util.Locale.ROOT);
        return p.startsWith("http://") || p.startsWith("https://");
    }

    /** The MIME type of a local file, from its extension. */
    public static String fileToType(String path) {
        String p = path == null ? "" : path.toLowerCase(java.util.Locale.ROOT);
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mkv") || p.endsWith(".webm")) return "video/mp4";
        if (p.endsWith(".mp3") || p.endsWith(".amr") || p.endsWith(".aac") || p.endsWith(".m4a") || p.endsWith(".wav")) return "audio/mpeg";
        return "image/jpeg";
    }
}
