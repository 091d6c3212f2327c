// Stand-in for the app's PictureSelector fork (com.luck.picture.lib), which is not a published
// artifact: the theme the picture screens take, as set by PictureSelector.themeStyle.
package com.luck.picture.lib.config;

public final class PictureSelectionConfig {
    /** Theme for the picture screens; 0 keeps the manifest's. */
    public static int themeStyleId;

    private PictureSelectionConfig() {
    }
}
